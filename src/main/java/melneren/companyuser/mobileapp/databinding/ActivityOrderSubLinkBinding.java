/*
 * Declares the view fields and the two bound variables for the sub-order link layout, together
 * with the static entry points that create a binding for it. The constructor only stores views
 * that a subclass has already looked up. The abstract setters for the activity and the view model
 * are left to that subclass, which writes the protected fields that the getters return. Every
 * inflate or bind overload ends in ViewDataBinding with the activity_order_sub_link layout id,
 * using either the default binding component or one the caller passes.
 */
package melneren.companyuser.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import melneren.companyuser.mobileapp.R;
import melneren.companyuser.mobileapp.ui.link.OrderSubLinkListActivity;
import melneren.companyuser.mobileapp.ui.link.OrderSubLinkListViewModel;

public abstract class ActivityOrderSubLinkBinding extends ViewDataBinding {
    @NonNull
    public final View border;
    @NonNull
    public final View border2;
    @NonNull
    public final Button btnApply;
    @NonNull
    public final Button btnSearch;
    @NonNull
    public final EditText edtSearch;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final Spinner spinner;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final LinearLayout toolbarBtnBack;
    @NonNull
    public final TextView toolbarTitle;
    @NonNull
    public final TextView tvwBaseOrderInfo;
    @NonNull
    public final TextView tvwOrderBizDate;
    @NonNull
    public final TextView tvwSubOrderCompanyNameBody;
    @NonNull
    public final TextView tvwSubOrderCompanyNameHead;
    @NonNull
    public final TextView tvwSubOrderInfo;
    @NonNull
    public final TextView tvwSubOrderNumBody;
    @NonNull
    public final TextView tvwSubOrderNumHead;
    @NonNull
    public final TextView tvwSubOrderShopNameBody;
    @NonNull
    public final TextView tvwSubOrderShopNameHead;
    @NonNull
    public final AppCompatImageView viewBtnBack;
    /**
     * Read by the subclass's click handling when a click happens; the subclass setter assigns it
     * and asks for a rebind.
     */
    @Bindable
    protected OrderSubLinkListActivity activity;
    /**
     * Supplies the state flows the subclass observes and the action run by the apply button's
     * click.
     */
    @Bindable
    protected OrderSubLinkListViewModel vm;

    protected ActivityOrderSubLinkBinding(Object _bindingComponent, View _root, int _localFieldCount,
        View border, View border2, Button btnApply, Button btnSearch, EditText edtSearch,
        RecyclerView recyclerView, Spinner spinner, Toolbar toolbar, LinearLayout toolbarBtnBack,
        TextView toolbarTitle, TextView tvwBaseOrderInfo, TextView tvwOrderBizDate,
        TextView tvwSubOrderCompanyNameBody, TextView tvwSubOrderCompanyNameHead,
        TextView tvwSubOrderInfo, TextView tvwSubOrderNumBody, TextView tvwSubOrderNumHead,
        TextView tvwSubOrderShopNameBody, TextView tvwSubOrderShopNameHead,
        AppCompatImageView viewBtnBack) {
        // _localFieldCount tells the base class how many observable fields the subclass tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.border = border;
        this.border2 = border2;
        this.btnApply = btnApply;
        this.btnSearch = btnSearch;
        this.edtSearch = edtSearch;
        this.recyclerView = recyclerView;
        this.spinner = spinner;
        this.toolbar = toolbar;
        this.toolbarBtnBack = toolbarBtnBack;
        this.toolbarTitle = toolbarTitle;
        this.tvwBaseOrderInfo = tvwBaseOrderInfo;
        this.tvwOrderBizDate = tvwOrderBizDate;
        this.tvwSubOrderCompanyNameBody = tvwSubOrderCompanyNameBody;
        this.tvwSubOrderCompanyNameHead = tvwSubOrderCompanyNameHead;
        this.tvwSubOrderInfo = tvwSubOrderInfo;
        this.tvwSubOrderNumBody = tvwSubOrderNumBody;
        this.tvwSubOrderNumHead = tvwSubOrderNumHead;
        this.tvwSubOrderShopNameBody = tvwSubOrderShopNameBody;
        this.tvwSubOrderShopNameHead = tvwSubOrderShopNameHead;
        this.viewBtnBack = viewBtnBack;
    }

    public abstract void setActivity(@Nullable OrderSubLinkListActivity activity);

    @Nullable
    public OrderSubLinkListActivity getActivity() {
        // Returns the last value given to setActivity, or null before one has been set.
        return activity;
    }

    public abstract void setVm(@Nullable OrderSubLinkListViewModel vm);

    @Nullable
    public OrderSubLinkListViewModel getVm() {
        return vm;
    }

    @NonNull
    public static ActivityOrderSubLinkBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component set through DataBindingUtil, which is null if none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityOrderSubLinkBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityOrderSubLinkBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflation and the lookup of child views happen inside inflateInternal, which returns the
        // binding instance for this layout id.
        return ViewDataBinding.<ActivityOrderSubLinkBinding>inflateInternal(inflater, R.layout.activity_order_sub_link, null, false, component);
    }

    @Deprecated
    @NonNull
    public static ActivityOrderSubLinkBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityOrderSubLinkBinding>inflateInternal(inflater, R.layout.activity_order_sub_link, root, attachToRoot, component);
    }

    public static ActivityOrderSubLinkBinding bind(@NonNull View view) {
        // Expects a view already inflated from activity_order_sub_link; the layout id passed below
        // selects the binding class.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityOrderSubLinkBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only because the layout id given maps to this binding type.
        return (ActivityOrderSubLinkBinding)bind(component, view, R.layout.activity_order_sub_link);
    }
}
