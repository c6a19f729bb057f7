/*
 * Declares the view handles for the photo-save fragment layout and the static ways to obtain them.
 * The constructor only stores the views and the nested toolbar binding it receives; a subclass
 * resolves them from the inflated tree and passes them in. Every bind and inflate factory ends in
 * ViewDataBinding.bind or inflateInternal with the fragment_photo_save layout id. The
 * non-deprecated overloads supply DataBindingUtil's default component. Callers then reach the
 * description field, the type radio buttons, the image pager and its tab indicator, and the save
 * and delete buttons through the public final fields.
 */
package melneren.companyuser.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import melneren.companyuser.mobileapp.R;

public abstract class FragmentPhotoSaveBinding extends ViewDataBinding {
  @NonNull
  public final View border;

  @NonNull
  public final AppCompatButton btnDelete;

  @NonNull
  public final AppCompatButton btnSave;

  @NonNull
  public final AppCompatEditText etDescription;

  @NonNull
  public final TabLayout indicatorTab;

  @NonNull
  public final AppCompatRadioButton rbTypeEtc;

  @NonNull
  public final AppCompatRadioButton rbTypeOrderDone;

  @NonNull
  public final AppCompatRadioButton rbTypeOverload;

  @NonNull
  public final RadioGroup rgPhotoType;

  @NonNull
  public final CoordinatorLayout rootLayout;

  /**
   * This is the binding object of the included sub-toolbar layout, not a plain view; the toolbar
   * widgets are reached through its own fields.
   */
  @NonNull
  public final LayoutToolbarSubBinding toolbar;

  @NonNull
  public final ViewPager2 vpImages;

  /**
   * A subclass must pass views in exactly this parameter order, which is alphabetical by field
   * name and not their position in the layout. _localFieldCount tells the parent how many observed
   * fields the subclass tracks.
   */
  protected FragmentPhotoSaveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View border, AppCompatButton btnDelete, AppCompatButton btnSave,
      AppCompatEditText etDescription, TabLayout indicatorTab, AppCompatRadioButton rbTypeEtc,
      AppCompatRadioButton rbTypeOrderDone, AppCompatRadioButton rbTypeOverload,
      RadioGroup rgPhotoType, CoordinatorLayout rootLayout, LayoutToolbarSubBinding toolbar,
      ViewPager2 vpImages) {
    super(_bindingComponent, _root, _localFieldCount);
    this.border = border;
    this.btnDelete = btnDelete;
    this.btnSave = btnSave;
    this.etDescription = etDescription;
    this.indicatorTab = indicatorTab;
    this.rbTypeEtc = rbTypeEtc;
    this.rbTypeOrderDone = rbTypeOrderDone;
    this.rbTypeOverload = rbTypeOverload;
    this.rgPhotoType = rgPhotoType;
    this.rootLayout = rootLayout;
    this.toolbar = toolbar;
    this.vpImages = vpImages;
  }

  /**
   * Binds a view tree already inflated from fragment_photo_save, using the default component, and
   * casts the result to this type.
   */
  public static FragmentPhotoSaveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the inflated tree is added to root. With false, root only supplies
   * layout parameters and may be null.
   */
  @NonNull
  public static FragmentPhotoSaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPhotoSaveBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding class to build for this view.
    return (FragmentPhotoSaveBinding)ViewDataBinding.bind(component, view, R.layout.fragment_photo_save);
  }

  @Deprecated
  @NonNull
  public static FragmentPhotoSaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentPhotoSaveBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_photo_save, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the returned root is detached and has no parent-derived layout
   * parameters until the caller adds it somewhere.
   */
  @NonNull
  public static FragmentPhotoSaveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPhotoSaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above but with a caller-chosen component, fixed to a null parent and no
    // attaching.
    return (FragmentPhotoSaveBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_photo_save, null, false, component);
  }
}
