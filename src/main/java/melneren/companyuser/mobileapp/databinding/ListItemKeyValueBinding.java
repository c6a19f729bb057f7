/*
 * Base binding type for the list_item_key_value layout, exposing its tvw_value TextView as
 * tvwValue. Both inflate overloads go through ViewDataBinding.inflateInternal with that layout;
 * the shorter one passes DataBindingUtil's default component.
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

public abstract class ListItemKeyValueBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvwValue;

  /**
   * The TextView arrives already found, so tvwValue is fixed for the life of the binding.
   */
  protected ListItemKeyValueBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvwValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvwValue = tvwValue;
  }

  @NonNull
  public static ListItemKeyValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemKeyValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated row is added to root; the result is cast to this base
    // type.
    return (ListItemKeyValueBinding)ViewDataBinding.inflateInternal(inflater, R.layout.list_item_key_value, root, attachToRoot, component);
  }
}
