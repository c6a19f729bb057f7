/*
 * Holds the view references of the map screen layout and the static entry points that inflate or
 * bind it. Every inflate and bind overload ends in a call using R.layout.activity_kakao_v2_map.
 * The shorter forms supply DataBindingUtil's default component. The returned object is a subclass
 * that fills these fields through the protected constructor.
 */
package melneren.companyuser.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.kakao.vectormap.MapView;

import melneren.companyuser.mobileapp.R;

public abstract class ActivityKakaoV2MapBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSaveLocation;

  @NonNull
  public final FloatingActionButton buttonViewMap;

  @NonNull
  public final FloatingActionButton buttonViewMapZoomIn;

  @NonNull
  public final FloatingActionButton buttonViewMapZoomOut;

  @NonNull
  public final ConstraintLayout layoutSaveLocation;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final View toolbarDivider;

  /**
   * toolbarLayout is the nested binding of an included toolbar layout rather than a plain view.
   */
  @NonNull
  public final LayoutToolbarSubBinding toolbarLayout;

  @NonNull
  public final TextView tvSaveLocation;

  /**
   * _localFieldCount goes straight to ViewDataBinding, and each view argument is stored unchanged
   * in its public final field.
   */
  protected ActivityKakaoV2MapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSaveLocation, FloatingActionButton buttonViewMap,
      FloatingActionButton buttonViewMapZoomIn, FloatingActionButton buttonViewMapZoomOut,
      ConstraintLayout layoutSaveLocation, MapView mapView, View toolbarDivider,
      LayoutToolbarSubBinding toolbarLayout, TextView tvSaveLocation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSaveLocation = btnSaveLocation;
    this.buttonViewMap = buttonViewMap;
    this.buttonViewMapZoomIn = buttonViewMapZoomIn;
    this.buttonViewMapZoomOut = buttonViewMapZoomOut;
    this.layoutSaveLocation = layoutSaveLocation;
    this.mapView = mapView;
    this.toolbarDivider = toolbarDivider;
    this.toolbarLayout = toolbarLayout;
    this.tvSaveLocation = tvSaveLocation;
  }

  @NonNull
  public static ActivityKakaoV2MapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityKakaoV2MapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityKakaoV2MapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // attachToParent decides whether the inflated root is added to parent. With a null parent, as
    // in the two-argument form, the root is returned unattached.
    return ViewDataBinding.<ActivityKakaoV2MapBinding>inflateInternal(inflater, R.layout.activity_kakao_v2_map, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ActivityKakaoV2MapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityKakaoV2MapBinding>inflateInternal(inflater, R.layout.activity_kakao_v2_map, null, false, component);
  }

  public static ActivityKakaoV2MapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityKakaoV2MapBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build for view, and the result is cast to
    // this type.
    return (ActivityKakaoV2MapBinding)bind(component, view, R.layout.activity_kakao_v2_map);
  }
}
