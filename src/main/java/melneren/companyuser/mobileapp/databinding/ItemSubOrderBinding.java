/*
 * Binds one sub-order row of item_sub_order. It exposes that layout's sixteen views as final
 * fields and keeps a bindable SubOrderItem. Callers obtain an instance through bind or inflate,
 * which resolve to the library with this layout id and return the concrete
 * ItemSubOrderBindingImpl. They then call setItem; the subclass stores the item, marks itself
 * dirty and, on the next rebind, copies the item's texts and costs into the row's text views.
 * getItem returns whatever setItem last stored.
 */
package melneren.companyuser.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import melneren.companyuser.mobileapp.R;
import melneren.companyuser.mobileapp.model.SubObjOrder;

public abstract class ItemSubOrderBinding extends ViewDataBinding {
  @NonNull
  public final View border;

  @NonNull
  public final View border2;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final ConstraintLayout layDriverInfo;

  @NonNull
  public final LinearLayout layLocateInfo;

  @NonNull
  public final TextView tvwArvLocateAddress;

  @NonNull
  public final TextView tvwArvLocateMemo;

  @NonNull
  public final TextView tvwCompanyName;

  @NonNull
  public final TextView tvwDriverName;

  @NonNull
  public final TextView tvwExternDataString;

  @NonNull
  public final TextView tvwOrderNum;

  @NonNull
  public final TextView tvwShopAdditionalCostBody;

  @NonNull
  public final TextView tvwShopAdditionalCostHead;

  @NonNull
  public final TextView tvwShopCostBody;

  @NonNull
  public final TextView tvwShopCostHead;

  @Bindable
  protected SubObjOrder.SubOrderItem mItem;

  /**
   * The subclass passes the views after mapping them. Each one is stored in the matching field as
   * given, and the leading three arguments go to ViewDataBinding.
   */
  protected ItemSubOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View border, View border2, CardView cardView, ConstraintLayout constraint,
      ConstraintLayout layDriverInfo, LinearLayout layLocateInfo, TextView tvwArvLocateAddress,
      TextView tvwArvLocateMemo, TextView tvwCompanyName, TextView tvwDriverName,
      TextView tvwExternDataString, TextView tvwOrderNum, TextView tvwShopAdditionalCostBody,
      TextView tvwShopAdditionalCostHead, TextView tvwShopCostBody, TextView tvwShopCostHead) {
    super(_bindingComponent, _root, _localFieldCount);
    this.border = border;
    this.border2 = border2;
    this.cardView = cardView;
    this.constraint = constraint;
    this.layDriverInfo = layDriverInfo;
    this.layLocateInfo = layLocateInfo;
    this.tvwArvLocateAddress = tvwArvLocateAddress;
    this.tvwArvLocateMemo = tvwArvLocateMemo;
    this.tvwCompanyName = tvwCompanyName;
    this.tvwDriverName = tvwDriverName;
    this.tvwExternDataString = tvwExternDataString;
    this.tvwOrderNum = tvwOrderNum;
    this.tvwShopAdditionalCostBody = tvwShopAdditionalCostBody;
    this.tvwShopAdditionalCostHead = tvwShopAdditionalCostHead;
    this.tvwShopCostBody = tvwShopCostBody;
    this.tvwShopCostHead = tvwShopCostHead;
  }

  /**
   * The implementation stores the item and schedules a rebind rather than updating views at once.
   * A null item clears the bound texts and passes 0 as both costs on that rebind.
   */
  public abstract void setItem(@Nullable SubObjOrder.SubOrderItem item);

  /**
   * Returns the stored reference, which is null until setItem has been called.
   */
  @Nullable
  public SubObjOrder.SubOrderItem getItem() {
    return mItem;
  }

  /**
   * Binds an already inflated row. The view must be the root of item_sub_order, since the library
   * picks the binding class from its layout tag.
   */
  public static ItemSubOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Adapters normally pass the parent with attachToRoot false, so the row gets the parent's layout
   * params but is added by the list itself.
   */
  @NonNull
  public static ItemSubOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSubOrderBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSubOrderBinding)ViewDataBinding.bind(component, view, R.layout.item_sub_order);
  }

  @Deprecated
  @NonNull
  public static ItemSubOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemSubOrderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_sub_order, root, attachToRoot, component);
  }

  /**
   * Inflates detached and without a parent; the row's root layout params then have no parent to
   * resolve against.
   */
  @NonNull
  public static ItemSubOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSubOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemSubOrderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_sub_order, null, false, component);
  }
}
