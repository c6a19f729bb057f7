/*
 * Abstract binding for the fragment_photo_list layout that exposes its border view, its photo
 * RecyclerView and the included toolbar layout's own binding. Every inflate and bind overload ends
 * in ViewDataBinding.inflateInternal or bind with R.layout.fragment_photo_list, and the shorter
 * overloads supply DataBindingUtil.getDefaultComponent() as the component.
 */
package melneren.companyuser.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import melneren.companyuser.mobileapp.R;

public abstract class FragmentPhotoListBinding extends ViewDataBinding {
  @NonNull
  public final View border;

  @NonNull
  public final RecyclerView rvPhotoList;

  /**
   * Holds the included toolbar layout's binding, so the toolbar's views are reached through this
   * field.
   */
  @NonNull
  public final LayoutToolbarSubBinding toolbar;

  protected FragmentPhotoListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View border, RecyclerView rvPhotoList, LayoutToolbarSubBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.border = border;
    this.rvPhotoList = rvPhotoList;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FragmentPhotoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPhotoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPhotoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The caller chooses the parent and whether the inflated root is attached to it.
    return ViewDataBinding.<FragmentPhotoListBinding>inflateInternal(inflater, R.layout.fragment_photo_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentPhotoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root is left detached for
    // the caller to place.
    return ViewDataBinding.<FragmentPhotoListBinding>inflateInternal(inflater, R.layout.fragment_photo_list, null, false, component);
  }

  public static FragmentPhotoListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPhotoListBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from this layout and casts the result to this type.
    return (FragmentPhotoListBinding)bind(component, view, R.layout.fragment_photo_list);
  }
}
