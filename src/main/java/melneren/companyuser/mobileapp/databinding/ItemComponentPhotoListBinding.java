/*
 * Gives typed access to the views of the item_component_photo_list layout: a delete button, an
 * image, two text views and the root container, each held in a final field. Every static bind or
 * inflate overload ends in ViewDataBinding.bind or ViewDataBinding.inflateInternal with this
 * layout's id. The library then builds the concrete subclass, such as
 * ItemComponentPhotoListBindingImpl, which finds the views and fills the fields through the
 * protected constructor. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(), so any globally registered component is applied.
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

public abstract class ItemComponentPhotoListBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView btnDelete;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatTextView imageDescription;

  @NonNull
  public final AppCompatTextView imageType;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * The subclass calls this after it has located the views. The first three arguments go straight
   * to ViewDataBinding, and the view arguments are stored in the matching fields as given.
   */
  protected ItemComponentPhotoListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView btnDelete, AppCompatImageView image, AppCompatTextView imageDescription,
      AppCompatTextView imageType, ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDelete = btnDelete;
    this.image = image;
    this.imageDescription = imageDescription;
    this.imageType = imageType;
    this.rootLayout = rootLayout;
  }

  /**
   * Binds a view that is already inflated. The view should be the root of
   * item_component_photo_list, because the library picks the binding class from the view's layout
   * tag.
   */
  public static ItemComponentPhotoListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, the parent only supplies layout params, and the caller adds the view
   * itself, as a list adapter does when it creates item views.
   */
  @NonNull
  public static ItemComponentPhotoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemComponentPhotoListBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemComponentPhotoListBinding)ViewDataBinding.bind(component, view, R.layout.item_component_photo_list);
  }

  @Deprecated
  @NonNull
  public static ItemComponentPhotoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemComponentPhotoListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_component_photo_list, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the root's XML layout params are not
   * resolved against any parent.
   */
  @NonNull
  public static ItemComponentPhotoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemComponentPhotoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemComponentPhotoListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_component_photo_list, null, false, component);
  }
}
