/*
 * Gives typed access to R.layout.activity_shared_setting: public final references to its button,
 * containers, RecyclerView, labels and a nested LayoutToolbarSubBinding, plus two bindable
 * variables, a SharedSettingViewModel and a SharedSettingActivity. The setters for those variables
 * are abstract, so a subclass decides how setting them schedules a rebind, while the getters here
 * just return the stored fields. The static inflate and bind overloads all reach
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id, using
 * DataBindingUtil.getDefaultComponent() when no component is given.
 */
package melneren.companyuser.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import melneren.companyuser.mobileapp.R;
import melneren.companyuser.mobileapp.ui.sharedSetting.SharedSettingActivity;
import melneren.companyuser.mobileapp.ui.sharedSetting.SharedSettingViewModel;

public abstract class ActivitySharedSettingBinding extends ViewDataBinding {

    @NonNull
    public final View borderButton;
    @NonNull
    public final Button btnClose;
    @NonNull
    public final LinearLayout rayCompanySel;
    @NonNull
    public final LinearLayout rayRecyclerView;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * The toolbar comes from an included layout, so it is a separate binding object rather than a
     * plain view; callers reach its views through it.
     */
    @NonNull
    public final LayoutToolbarSubBinding toolbar;
    @NonNull
    public final View toolbarDivider;
    @NonNull
    public final TextView tvwCompanySel;
    @NonNull
    public final TextView tvwCompanyShareAdd;
    /**
     * ActivitySharedSettingBindingImpl reads this field when it recomputes the tvwCompanySel text;
     * it stays null until setVm is called.
     */
    @Bindable
    protected SharedSettingViewModel viewModel;
    /**
     * Target of both click callbacks in ActivitySharedSettingBindingImpl; while it is null, those
     * clicks do nothing.
     */
    @Bindable
    protected SharedSettingActivity activity;

    /**
     * The view arguments come after the three base arguments, in alphabetical order by name;
     * several share a type, so a swapped argument would still compile and bind the wrong view.
     */
    protected ActivitySharedSettingBinding(Object _bindingComponent, View _root, int _localFieldCount, View borderButton, Button btnClose, LinearLayout rayCompanySel, LinearLayout rayRecyclerView, RecyclerView recyclerView, LayoutToolbarSubBinding toolbar, View toolbarDivider, TextView tvwCompanySel, TextView tvwCompanyShareAdd) {
        super(_bindingComponent, _root, _localFieldCount);
        this.borderButton = borderButton;
        this.btnClose = btnClose;
        this.rayCompanySel = rayCompanySel;
        this.rayRecyclerView = rayRecyclerView;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.toolbarDivider = toolbarDivider;
        this.tvwCompanySel = tvwCompanySel;
        this.tvwCompanyShareAdd = tvwCompanyShareAdd;
    }

    /**
     * In ActivitySharedSettingBindingImpl, this stores the value, sets dirty bit 0x4 and requests
     * a rebind.
     */
    public abstract void setActivity(@Nullable SharedSettingActivity activity);
    @Nullable
    public SharedSettingActivity getActivity() {
        return activity;
    }

    @NonNull
    public static ActivitySharedSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                       boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySharedSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivitySharedSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null root with attachToRoot false returns a detached view tree.
        return (ActivitySharedSettingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_shared_setting, null, false, component);
    }

    @Deprecated
    @NonNull
    public static ActivitySharedSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                       boolean attachToRoot, @Nullable Object component) {
        return (ActivitySharedSettingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_shared_setting, root, attachToRoot, component);
    }
    /**
     * setVm writes the field named viewModel, and getVm reads the same field back.
     */
    public abstract void setVm(@Nullable SharedSettingViewModel vm);
    @Nullable
    public SharedSettingViewModel getVm() {
        return viewModel;
    }

    public static ActivitySharedSettingBinding bind(@NonNull View view) {
        // Attaches a binding to a view that was already inflated from this layout, using the
        // default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySharedSettingBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivitySharedSettingBinding)ViewDataBinding.bind(component, view, R.layout.activity_shared_setting);
    }
}
