/*
 * Base binding type for the list_item_shop_tel layout, exposing its tvw_value TextView as
 * tvwValue. Each inflate overload builds that layout through ViewDataBinding.inflateInternal; the
 * three-argument one passes DataBindingUtil's default component.
 */
package melneren.companyuser.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import melneren.companyuser.mobileapp.R;

public abstract class ListItemShopTelBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvwValue;

  /**
   * The TextView is passed in already found, so tvwValue never changes after construction.
   */
  protected ListItemShopTelBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvwValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvwValue = tvwValue;
  }

  @NonNull
  public static ListItemShopTelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemShopTelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The inflated row is added to root only when attachToRoot is true, and the result is cast to
    // this base type.
    return (ListItemShopTelBinding)ViewDataBinding.inflateInternal(inflater, R.layout.list_item_shop_tel, root, attachToRoot, component);
  }
}
