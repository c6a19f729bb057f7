/*
 * Declares the abstract binding for activity_shop_order_set_up. It keeps final references to the
 * layout's 20 views and two bindable variables, an activity and a view model, whose setters a
 * concrete subclass implements. The static inflate and bind factories build the binding through
 * ViewDataBinding using this layout's resource id, and overloads without a component pass
 * DataBindingUtil's default component.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import melneren.companyuser.mobileapp.R;
import melneren.companyuser.mobileapp.ui.additional.ShopCostSetupActivity;
import melneren.companyuser.mobileapp.ui.additional.ShopCostSetupViewModel;

public abstract class ActivityShopOrderSetUpBinding extends ViewDataBinding {
  @NonNull
  public final View border;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final Button btnCompanySave;

  @NonNull
  public final CheckBox chkAdditionalCost;

  @NonNull
  public final CheckBox chkAdditionalCostByDay;

  @NonNull
  public final CheckBox chkAdditionalCostByExtra;

  @NonNull
  public final CheckBox chkAdditionalCostByPickup;

  @NonNull
  public final CheckBox chkAdditionalCostByTime;

  @NonNull
  public final CheckBox chkAdditionalCostByWeather;

  @NonNull
  public final EditText edtAdditionalCost;

  @NonNull
  public final EditText edtAdditionalCostMemo;

  @NonNull
  public final EditText edtShopFind;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout toolbarBtnBack;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvwAdditionalCostMeasure;

  @NonNull
  public final TextView tvwSelectCompany;

  @NonNull
  public final TextView tvwShopFind;

  @NonNull
  public final AppCompatImageView viewBtnBack;

  /**
   * Read back unchanged by getActivity and null until a value is stored; mVm below works the same
   * way for getVm.
   */
  @Bindable
  protected ShopCostSetupActivity mActivity;

  @Bindable
  protected ShopCostSetupViewModel mVm;

  /**
   * Only stores views that the caller has already located; _localFieldCount tells the base class
   * how many observed fields the subclass tracks.
   */
  protected ActivityShopOrderSetUpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View border, Button btnClose, Button btnCompanySave, CheckBox chkAdditionalCost,
      CheckBox chkAdditionalCostByDay, CheckBox chkAdditionalCostByExtra,
      CheckBox chkAdditionalCostByPickup, CheckBox chkAdditionalCostByTime,
      CheckBox chkAdditionalCostByWeather, EditText edtAdditionalCost,
      EditText edtAdditionalCostMemo, EditText edtShopFind, ScrollView scrollView, Toolbar toolbar,
      LinearLayout toolbarBtnBack, TextView toolbarTitle, TextView tvwAdditionalCostMeasure,
      TextView tvwSelectCompany, TextView tvwShopFind, AppCompatImageView viewBtnBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.border = border;
    this.btnClose = btnClose;
    this.btnCompanySave = btnCompanySave;
    this.chkAdditionalCost = chkAdditionalCost;
    this.chkAdditionalCostByDay = chkAdditionalCostByDay;
    this.chkAdditionalCostByExtra = chkAdditionalCostByExtra;
    this.chkAdditionalCostByPickup = chkAdditionalCostByPickup;
    this.chkAdditionalCostByTime = chkAdditionalCostByTime;
    this.chkAdditionalCostByWeather = chkAdditionalCostByWeather;
    this.edtAdditionalCost = edtAdditionalCost;
    this.edtAdditionalCostMemo = edtAdditionalCostMemo;
    this.edtShopFind = edtShopFind;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.toolbarBtnBack = toolbarBtnBack;
    this.toolbarTitle = toolbarTitle;
    this.tvwAdditionalCostMeasure = tvwAdditionalCostMeasure;
    this.tvwSelectCompany = tvwSelectCompany;
    this.tvwShopFind = tvwShopFind;
    this.viewBtnBack = viewBtnBack;
  }

  public abstract void setActivity(@Nullable ShopCostSetupActivity activity);

  @Nullable
  public ShopCostSetupActivity getActivity() {
    return mActivity;
  }

  public abstract void setVm(@Nullable ShopCostSetupViewModel vm);

  @Nullable
  public ShopCostSetupViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityShopOrderSetUpBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes the default binding component on to the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityShopOrderSetUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflating with a null parent and attachToRoot false returns a detached root, and the root
    // element's own layout parameters are not applied.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_shop_order_set_up, null, false, component);
  }

  @NonNull
  public static ActivityShopOrderSetUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component on to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityShopOrderSetUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is non-null and attachToRoot is false, root only supplies layout parameters and
    // the returned view stays unattached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_shop_order_set_up, root, attachToRoot, component);
  }

  /**
   * Wraps a view that is already inflated instead of inflating a new one, using the default
   * component.
   */
  public static ActivityShopOrderSetUpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityShopOrderSetUpBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to build for the view, and the cast holds
    // for views inflated from activity_shop_order_set_up.
    return (ActivityShopOrderSetUpBinding)ViewDataBinding.bind(component, view, R.layout.activity_shop_order_set_up);
  }
}
