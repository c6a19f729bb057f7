/*
 * Holds typed references to the views of the activity_company_delivery_locate_setup layout and to
 * two bindable variables, a LocateSetupActivity and a LocateSetupViewModel. Each static bind and
 * inflate method funnels into ViewDataBinding, using DataBindingUtil's default component unless
 * one is passed in. Because the class is abstract, the object returned and cast to this type is a
 * concrete subclass, which implements setActivity and setVm. Callers get an instance from bind or
 * inflate, then supply the activity and view model for the layout's expressions to read.
 */
package melneren.companyuser.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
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
import melneren.companyuser.mobileapp.ui.locate.LocateSetupActivity;
import melneren.companyuser.mobileapp.ui.locate.LocateSetupViewModel;

public abstract class ActivityCompanyDeliveryLocateSetupBinding extends ViewDataBinding {
  /**
   * Each view field is final and set once in the constructor, so its reference never changes for
   * the life of the binding.
   */
  @NonNull
  public final View border;

  @NonNull
  public final View border2;

  @NonNull
  public final View border3;

  @NonNull
  public final View border4;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final Button btnLocateCompany;

  @NonNull
  public final Button btnLocateGroup;

  @NonNull
  public final Button btnLocateShop;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final CheckBox chkSettingLocateOtherOrderImpossible;

  @NonNull
  public final LinearLayout layBottomSheet;

  @NonNull
  public final LinearLayout layCompanySelect;

  @NonNull
  public final LinearLayout layTargetUser;

  @NonNull
  public final RecyclerView rvLocate;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout toolbarBtnBack;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvwCompanyName;

  @NonNull
  public final TextView tvwSettingLocateOtherOrder;

  @NonNull
  public final TextView tvwTargetName;

  @NonNull
  public final AppCompatImageView viewBtnBack;

  /**
   * Returned by getActivity; it is null until a value has been stored here, since Java initializes
   * object fields to null.
   */
  @Bindable
  protected LocateSetupActivity mActivity;

  /**
   * Returned by getVm; it is null until a value has been stored here, for the same reason as
   * mActivity.
   */
  @Bindable
  protected LocateSetupViewModel mVm;

  protected ActivityCompanyDeliveryLocateSetupBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View border, View border2, View border3, View border4, Button btnClose,
      Button btnLocateCompany, Button btnLocateGroup, Button btnLocateShop, Button btnSave,
      CheckBox chkSettingLocateOtherOrderImpossible, LinearLayout layBottomSheet,
      LinearLayout layCompanySelect, LinearLayout layTargetUser, RecyclerView rvLocate,
      Toolbar toolbar, LinearLayout toolbarBtnBack, TextView toolbarTitle, TextView tvwCompanyName,
      TextView tvwSettingLocateOtherOrder, TextView tvwTargetName, AppCompatImageView viewBtnBack) {
    // The superclass takes the binding component, root view and local field count; the other
    // arguments are the layout's views, copied one-to-one into the fields with matching names.
    super(_bindingComponent, _root, _localFieldCount);
    this.border = border;
    this.border2 = border2;
    this.border3 = border3;
    this.border4 = border4;
    this.btnClose = btnClose;
    this.btnLocateCompany = btnLocateCompany;
    this.btnLocateGroup = btnLocateGroup;
    this.btnLocateShop = btnLocateShop;
    this.btnSave = btnSave;
    this.chkSettingLocateOtherOrderImpossible = chkSettingLocateOtherOrderImpossible;
    this.layBottomSheet = layBottomSheet;
    this.layCompanySelect = layCompanySelect;
    this.layTargetUser = layTargetUser;
    this.rvLocate = rvLocate;
    this.toolbar = toolbar;
    this.toolbarBtnBack = toolbarBtnBack;
    this.toolbarTitle = toolbarTitle;
    this.tvwCompanyName = tvwCompanyName;
    this.tvwSettingLocateOtherOrder = tvwSettingLocateOtherOrder;
    this.tvwTargetName = tvwTargetName;
    this.viewBtnBack = viewBtnBack;
  }

  public static ActivityCompanyDeliveryLocateSetupBinding bind(@NonNull View view) {
    // Delegates to the two-argument overload with the default component, for a view that has
    // already been inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCompanyDeliveryLocateSetupBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id lets ViewDataBinding produce the binding for this layout, which is then cast
    // to this abstract type.
    return (ActivityCompanyDeliveryLocateSetupBinding)ViewDataBinding.bind(component, view, R.layout.activity_company_delivery_locate_setup);
  }

  @NonNull
  public static ActivityCompanyDeliveryLocateSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Standard LayoutInflater rules apply: when attachToRoot is true the new view is added to
    // root, and when it is false root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCompanyDeliveryLocateSetupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must place binding.getRoot() in
    // the view hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCompanyDeliveryLocateSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false attach flag mean the inflated root receives no parent layout
    // parameters.
    return (ActivityCompanyDeliveryLocateSetupBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_company_delivery_locate_setup, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityCompanyDeliveryLocateSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here or at the parentless variant above, each passing this
    // layout's id to inflateInternal.
    return (ActivityCompanyDeliveryLocateSetupBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_company_delivery_locate_setup, root, attachToRoot, component);
  }

  @Nullable
  public LocateSetupActivity getActivity() {
    return mActivity;
  }

  @Nullable
  public LocateSetupViewModel getVm() {
    return mVm;
  }

  /**
   * Implemented by the concrete subclass; the annotation allows null, so the layout must cope with
   * a missing activity.
   */
  public abstract void setActivity(@Nullable LocateSetupActivity activity);

  /**
   * Implemented by the concrete subclass; the annotation allows null, so the layout must cope with
   * a missing view model.
   */
  public abstract void setVm(@Nullable LocateSetupViewModel vm);
}
