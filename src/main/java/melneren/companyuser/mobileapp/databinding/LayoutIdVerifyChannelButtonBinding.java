/*
 * Holds references to the channel button's image and title views and two bindable properties, the
 * title text and the image drawable, whose setters a subclass must supply. The static factories
 * come in pairs: each overload without a component argument forwards to one that passes
 * DataBindingUtil's default component, and those call ViewDataBinding.inflateInternal or bind with
 * the channel button layout resource. Getters return the protected fields as last written by a
 * setter, so they stay null until a value is set.
 */
package melneren.companyuser.mobileapp.databinding;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import melneren.companyuser.mobileapp.R;

public abstract class LayoutIdVerifyChannelButtonBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView itemImage;

  @NonNull
  public final AppCompatTextView itemTitle;

  /**
   * Null until setItemTitleText runs; the getter does no lookup on the view, so it reports the
   * last value set even before the view has been redrawn.
   */
  @Bindable
  protected String itemTitleText;

  @Bindable
  protected Drawable itemImageSrc;

  protected LayoutIdVerifyChannelButtonBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView itemImage, AppCompatTextView itemTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemImage = itemImage;
    this.itemTitle = itemTitle;
  }

  /**
   * The subclass stores the value and schedules a rebind, so the title view changes on the next
   * binding pass rather than during this call.
   */
  public abstract void setItemTitleText(@Nullable String itemTitleText);

  @Nullable
  public String getItemTitleText() {
    return itemTitleText;
  }

  public abstract void setItemImageSrc(@Nullable Drawable itemImageSrc);

  @Nullable
  public Drawable getItemImageSrc() {
    return itemImageSrc;
  }

  /**
   * With attachToRoot true the inflated layout is added to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static LayoutIdVerifyChannelButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutIdVerifyChannelButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutIdVerifyChannelButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_id_verify_channel_button, null, false, component);
  }

  @Deprecated
  @NonNull
  public static LayoutIdVerifyChannelButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_id_verify_channel_button, root, attachToRoot, component);
  }

  public static LayoutIdVerifyChannelButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutIdVerifyChannelButtonBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutIdVerifyChannelButtonBinding)bind(component, view, R.layout.layout_id_verify_channel_button);
  }
}
