/*
 * Gives typed access to the photo-add item layout, whose only exposed view is the image view
 * btnPhotoAdd. The constructor stores that view; a subclass supplies it from the inflated tree.
 * The bind and inflate factories all delegate to ViewDataBinding with the item_component_photo_add
 * layout id, and the non-deprecated ones use DataBindingUtil's default component.
 */
package melneren.companyuser.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import melneren.companyuser.mobileapp.R;

public abstract class ItemComponentPhotoAddBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView btnPhotoAdd;

  /**
   * _localFieldCount passes through to the parent and tells it how many observed fields the
   * subclass watches.
   */
  protected ItemComponentPhotoAddBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView btnPhotoAdd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPhotoAdd = btnPhotoAdd;
  }

  /**
   * Binds a view already inflated from item_component_photo_add using the default component.
   */
  public static ItemComponentPhotoAddBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemComponentPhotoAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemComponentPhotoAddBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemComponentPhotoAddBinding)ViewDataBinding.bind(component, view, R.layout.item_component_photo_add);
  }

  @Deprecated
  @NonNull
  public static ItemComponentPhotoAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemComponentPhotoAddBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_component_photo_add, root, attachToRoot, component);
  }

  @NonNull
  public static ItemComponentPhotoAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the caller adds the view to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemComponentPhotoAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemComponentPhotoAddBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_component_photo_add, null, false, component);
  }
}
