/*
 * Gives typed access to the item_component_photo_pager layout: a photo, a register-info container
 * holding two text views, and the root container. Each static overload resolves to
 * ViewDataBinding.bind or ViewDataBinding.inflateInternal with this layout id, and the library
 * returns the concrete ItemComponentPhotoPagerBindingImpl, which assigns the fields through the
 * protected constructor. Overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package melneren.companyuser.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import melneren.companyuser.mobileapp.R;

public abstract class ItemComponentPhotoPagerBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout layoutRegisterInfo;

  @NonNull
  public final AppCompatImageView photo;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatTextView tvRegUserName;

  @NonNull
  public final AppCompatTextView tvUpdateAt;

  /**
   * The subclass supplies the views it has already located. The constructor stores each one as
   * given, and the first three arguments go to ViewDataBinding unchanged.
   */
  protected ItemComponentPhotoPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout layoutRegisterInfo, AppCompatImageView photo, ConstraintLayout rootLayout,
      AppCompatTextView tvRegUserName, AppCompatTextView tvUpdateAt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutRegisterInfo = layoutRegisterInfo;
    this.photo = photo;
    this.rootLayout = rootLayout;
    this.tvRegUserName = tvRegUserName;
    this.tvUpdateAt = tvUpdateAt;
  }

  /**
   * The view must be the inflated root of item_component_photo_pager, since the library chooses
   * the binding class from that root's layout tag.
   */
  public static ItemComponentPhotoPagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Pass attachToRoot false inside pager or list adapters, where the container adds the page view
   * itself; the parent still supplies layout params.
   */
  @NonNull
  public static ItemComponentPhotoPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemComponentPhotoPagerBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemComponentPhotoPagerBinding)ViewDataBinding.bind(component, view, R.layout.item_component_photo_pager);
  }

  @Deprecated
  @NonNull
  public static ItemComponentPhotoPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemComponentPhotoPagerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_component_photo_pager, root, attachToRoot, component);
  }

  /**
   * Inflates detached and without a parent, so root layout params from the XML get no parent to
   * resolve against.
   */
  @NonNull
  public static ItemComponentPhotoPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemComponentPhotoPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemComponentPhotoPagerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_component_photo_pager, null, false, component);
  }
}
