/*
 * Declares the view handles for the photo-viewer fragment layout and the factories that bind or
 * inflate it. The constructor just stores the given views and the nested toolbar binding, in the
 * order of its parameter list. Each factory delegates to ViewDataBinding.bind or inflateInternal
 * with the fragment_photo_viewer layout id, using DataBindingUtil's default component unless a
 * component is passed explicitly. Callers then use the public fields, such as the image pager with
 * its tab indicator, the description text, the photo-type button and the delete image button.
 */
package melneren.companyuser.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import melneren.companyuser.mobileapp.R;

public abstract class FragmentPhotoViewerBinding extends ViewDataBinding {
  @NonNull
  public final View border;

  @NonNull
  public final AppCompatImageButton btnDelete;

  @NonNull
  public final TabLayout indicatorTab;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Binding of the included sub-toolbar layout; its widgets are reached through its own fields,
   * not this class's.
   */
  @NonNull
  public final LayoutToolbarSubBinding toolbar;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatButton tvPhotoType;

  @NonNull
  public final ViewPager2 vpImages;

  /**
   * Subclasses must supply views in this parameter order, which is alphabetical by field name
   * rather than layout order.
   */
  protected FragmentPhotoViewerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View border, AppCompatImageButton btnDelete, TabLayout indicatorTab,
      ConstraintLayout rootLayout, LayoutToolbarSubBinding toolbar, AppCompatTextView tvDescription,
      AppCompatButton tvPhotoType, ViewPager2 vpImages) {
    super(_bindingComponent, _root, _localFieldCount);
    this.border = border;
    this.btnDelete = btnDelete;
    this.indicatorTab = indicatorTab;
    this.rootLayout = rootLayout;
    this.toolbar = toolbar;
    this.tvDescription = tvDescription;
    this.tvPhotoType = tvPhotoType;
    this.vpImages = vpImages;
  }

  /**
   * Binds a tree already inflated from fragment_photo_viewer with the default component.
   */
  public static FragmentPhotoViewerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPhotoViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPhotoViewerBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding picks the concrete binding class from the layout id; the cast narrows the
    // result to this type.
    return (FragmentPhotoViewerBinding)ViewDataBinding.bind(component, view, R.layout.fragment_photo_viewer);
  }

  @Deprecated
  @NonNull
  public static FragmentPhotoViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentPhotoViewerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_photo_viewer, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPhotoViewerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller must add the root view to a
    // container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPhotoViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentPhotoViewerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_photo_viewer, null, false, component);
  }
}
