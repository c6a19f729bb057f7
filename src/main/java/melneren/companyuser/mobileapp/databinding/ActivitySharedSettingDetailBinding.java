/*
 * Gives typed access to R.layout.activity_shared_setting_detail, which holds five EditText inputs,
 * three CheckBoxes, two Switches, five TextViews, two Buttons, a ScrollView, a LinearLayout, two
 * plain Views and a nested LayoutToolbarSubBinding. Every view reference is public and final and
 * is set once in the constructor, so callers read and change the widgets directly. The only
 * bindable variable is a SharedSettingDetailActivity held in mActivity; its setter is abstract and
 * left to a subclass. The static inflate and bind overloads all reach
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id, and use
 * DataBindingUtil.getDefaultComponent() when no component is passed.
 */
package melneren.companyuser.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import melneren.companyuser.mobileapp.R;
import melneren.companyuser.mobileapp.ui.sharedSetting.SharedSettingDetailActivity;

public abstract class ActivitySharedSettingDetailBinding extends ViewDataBinding {

    /**
     * Plain View references with no widget subtype, so only View methods apply unless the caller
     * casts.
     */
    @NonNull
    public final View border;
    @NonNull
    public final View border2;
    @NonNull
    public final Button btnClose;
    /**
     * Neither button gets a click handler in this class, so any wiring has to happen elsewhere.
     */
    @NonNull
    public final Button btnSave;
    @NonNull
    public final CheckBox chkShareRecvFeeOptionFlag;
    @NonNull
    public final CheckBox chkShareSendFeeOptionFlag;
    /**
     * These inputs hold text, read through getText(), so any number typed into them has to be
     * parsed by the code that reads it, including the empty case.
     */
    @NonNull
    public final EditText edtMemo;
    @NonNull
    public final EditText edtShareDelaySec;
    @NonNull
    public final EditText edtShareRecvDriverFee;
    @NonNull
    public final EditText edtShareRecvFee;
    @NonNull
    public final EditText edtShareSendFee;
    @NonNull
    public final LinearLayout isNotShareWithTargetCompany;
    @NonNull
    public final ScrollView scrollView;
    /**
     * This is a CheckBox like the chk fields, even though its name lacks that prefix.
     */
    @NonNull
    public final CheckBox shareOrderShowFlag;
    /**
     * Switch state is read and set through isChecked() and setChecked().
     */
    @NonNull
    public final Switch switchIsNotShareWithTargetCompany;
    @NonNull
    public final Switch switchShareConfigFlagAllowObtainCompanyShareJasaOrderView;
    /**
     * A binding of an included layout rather than a view; the toolbar's own views sit behind it.
     */
    @NonNull
    public final LayoutToolbarSubBinding toolbar;
    @NonNull
    public final TextView tvwCompanyName;
    @NonNull
    public final TextView tvwShareCompanyName;
    @NonNull
    public final TextView tvwShareRecvDriverFeeMeasure;
    @NonNull
    public final TextView tvwShareRecvFeeMeasure;
    @NonNull
    public final TextView tvwShareSendFeeMeasure;
    /**
     * Stays null until setActivity runs, and getActivity returns it unchanged; here the field is
     * named mActivity, while ActivitySharedSettingBinding uses activity.
     */
    @Bindable
    protected SharedSettingDetailActivity mActivity;

    /**
     * The view arguments follow the three base arguments in alphabetical order by name; many share
     * a type, so a subclass that swaps two of them would still compile and bind the wrong views.
     */
    protected ActivitySharedSettingDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, View border, View border2, Button btnClose, Button btnSave, CheckBox chkShareRecvFeeOptionFlag, CheckBox chkShareSendFeeOptionFlag, EditText edtMemo, EditText edtShareDelaySec, EditText edtShareRecvDriverFee, EditText edtShareRecvFee, EditText edtShareSendFee, LinearLayout isNotShareWithTargetCompany, ScrollView scrollView, CheckBox shareOrderShowFlag, Switch switchIsNotShareWithTargetCompany, Switch switchShareConfigFlagAllowObtainCompanyShareJasaOrderView, LayoutToolbarSubBinding toolbar, TextView tvwCompanyName, TextView tvwShareCompanyName, TextView tvwShareRecvDriverFeeMeasure, TextView tvwShareRecvFeeMeasure, TextView tvwShareSendFeeMeasure) {
        super(_bindingComponent, _root, _localFieldCount);
        this.border = border;
        this.border2 = border2;
        this.btnClose = btnClose;
        this.btnSave = btnSave;
        this.chkShareRecvFeeOptionFlag = chkShareRecvFeeOptionFlag;
        this.chkShareSendFeeOptionFlag = chkShareSendFeeOptionFlag;
        this.edtMemo = edtMemo;
        this.edtShareDelaySec = edtShareDelaySec;
        this.edtShareRecvDriverFee = edtShareRecvDriverFee;
        this.edtShareRecvFee = edtShareRecvFee;
        this.edtShareSendFee = edtShareSendFee;
        this.isNotShareWithTargetCompany = isNotShareWithTargetCompany;
        this.scrollView = scrollView;
        this.shareOrderShowFlag = shareOrderShowFlag;
        this.switchIsNotShareWithTargetCompany = switchIsNotShareWithTargetCompany;
        this.switchShareConfigFlagAllowObtainCompanyShareJasaOrderView = switchShareConfigFlagAllowObtainCompanyShareJasaOrderView;
        this.toolbar = toolbar;
        this.tvwCompanyName = tvwCompanyName;
        this.tvwShareCompanyName = tvwShareCompanyName;
        this.tvwShareRecvDriverFeeMeasure = tvwShareRecvDriverFeeMeasure;
        this.tvwShareRecvFeeMeasure = tvwShareRecvFeeMeasure;
        this.tvwShareSendFeeMeasure = tvwShareSendFeeMeasure;
    }

    /**
     * Abstract, so the concrete subclass decides whether setting the activity marks anything dirty
     * or requests a rebind.
     */
    public abstract void setActivity(@Nullable SharedSettingDetailActivity activity);
    @Nullable
    public SharedSettingDetailActivity getActivity() {
        return mActivity;
    }

    @NonNull
    public static ActivitySharedSettingDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                             boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySharedSettingDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent through the component overload, which passes a null root and
        // attachToRoot false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivitySharedSettingDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivitySharedSettingDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_shared_setting_detail, null, false, component);
    }

    @Deprecated
    @NonNull
    public static ActivitySharedSettingDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                             boolean attachToRoot, @Nullable Object component) {
        // The cast depends on the layout id resolving to this binding type.
        return (ActivitySharedSettingDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_shared_setting_detail, root, attachToRoot, component);
    }

    public static ActivitySharedSettingDetailBinding bind(@NonNull View view) {
        // Attaches a binding to a view already inflated from this layout, using the default
        // component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySharedSettingDetailBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivitySharedSettingDetailBinding)ViewDataBinding.bind(component, view, R.layout.activity_shared_setting_detail);
    }
}
