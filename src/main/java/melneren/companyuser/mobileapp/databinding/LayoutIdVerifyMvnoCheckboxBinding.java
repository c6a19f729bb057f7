/*
 * Holds references to the checkbox layout's border view, checkbox and list text view, together
 * with two bindable String properties: a type name and a list text. The setters are abstract, and
 * the getters return the protected fields as last written. The static inflate and bind overloads
 * forward to DataBindingUtil's default component and the checkbox layout resource, like the other
 * holders.
 */
package melneren.companyuser.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import melneren.companyuser.mobileapp.R;

public abstract class LayoutIdVerifyMvnoCheckboxBinding extends ViewDataBinding {
  @NonNull
  public final View border;

  @NonNull
  public final AppCompatCheckBox ispTypeCheckbox;

  @NonNull
  public final AppCompatTextView mvnoListTextView;

  /**
   * Both fields are null until a subclass setter writes them, and the getters never read back from
   * the views.
   */
  @Bindable
  protected String ispTypeName;

  @Bindable
  protected String mvnoListText;

  protected LayoutIdVerifyMvnoCheckboxBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View border, AppCompatCheckBox ispTypeCheckbox,
      AppCompatTextView mvnoListTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.border = border;
    this.ispTypeCheckbox = ispTypeCheckbox;
    this.mvnoListTextView = mvnoListTextView;
  }

  /**
   * The subclass that implements this setter decides how the name reaches the checkbox.
   */
  public abstract void setIspTypeName(@Nullable String ispTypeName);

  @Nullable
  public String getIspTypeName() {
    return ispTypeName;
  }

  public abstract void setMvnoListText(@Nullable String mvnoListText);

  @Nullable
  public String getMvnoListText() {
    return mvnoListText;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters for the inflated view.
   */
  @NonNull
  public static LayoutIdVerifyMvnoCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutIdVerifyMvnoCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutIdVerifyMvnoCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_id_verify_mvno_checkbox, null, false, component);
  }

  @Deprecated
  @NonNull
  public static LayoutIdVerifyMvnoCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_id_verify_mvno_checkbox, root, attachToRoot, component);
  }

  public static LayoutIdVerifyMvnoCheckboxBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Asks ViewDataBinding for the binding of view under the checkbox layout resource and casts it
   * to this holder type.
   */
  @Deprecated
  public static LayoutIdVerifyMvnoCheckboxBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutIdVerifyMvnoCheckboxBinding)bind(component, view, R.layout.layout_id_verify_mvno_checkbox);
  }
}
