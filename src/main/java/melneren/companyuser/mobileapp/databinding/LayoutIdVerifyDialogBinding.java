/*
 * Holds direct references to the dialog's views: two border views, a close button, two description
 * labels, the title, the row that contains the channel buttons, and three nested channel button
 * bindings, one per included button. The constructor only stores these references; filling the
 * buttons and wiring the nested bindings is left to the subclass. The static inflate and bind
 * overloads follow the same pattern as the channel button holder and forward to DataBindingUtil's
 * default component and the dialog layout resource.
 */
package melneren.companyuser.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import melneren.companyuser.mobileapp.R;

public abstract class LayoutIdVerifyDialogBinding extends ViewDataBinding {
  @NonNull
  public final View border1;

  @NonNull
  public final View border2;

  @NonNull
  public final Button btnClose;

  /**
   * Each of the three button fields is a whole nested binding, not a view. Its views are itemImage
   * and itemTitle, and its icon and text are changed through setItemImageSrc and setItemTitleText.
   */
  @NonNull
  public final LayoutIdVerifyChannelButtonBinding btnVerifyChannelKakao;

  @NonNull
  public final LayoutIdVerifyChannelButtonBinding btnVerifyChannelNaver;

  @NonNull
  public final LayoutIdVerifyChannelButtonBinding btnVerifyChannelPass;

  @NonNull
  public final TextView labelIdVerifyDescription1;

  @NonNull
  public final TextView labelIdVerifyDescription2;

  /**
   * This is the parent of the three included channel buttons.
   */
  @NonNull
  public final LinearLayout layVerifyChannelButtons;

  @NonNull
  public final TextView tvwDlgTitle;

  /**
   * _localFieldCount is the number of observable field slots; the subclass passes 3, one per
   * nested button binding.
   */
  protected LayoutIdVerifyDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View border1, View border2, Button btnClose,
      LayoutIdVerifyChannelButtonBinding btnVerifyChannelKakao,
      LayoutIdVerifyChannelButtonBinding btnVerifyChannelNaver,
      LayoutIdVerifyChannelButtonBinding btnVerifyChannelPass,
      TextView labelIdVerifyDescription1, TextView labelIdVerifyDescription2,
      LinearLayout layVerifyChannelButtons, TextView tvwDlgTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.border1 = border1;
    this.border2 = border2;
    this.btnClose = btnClose;
    this.btnVerifyChannelKakao = btnVerifyChannelKakao;
    this.btnVerifyChannelNaver = btnVerifyChannelNaver;
    this.btnVerifyChannelPass = btnVerifyChannelPass;
    this.labelIdVerifyDescription1 = labelIdVerifyDescription1;
    this.labelIdVerifyDescription2 = labelIdVerifyDescription2;
    this.layVerifyChannelButtons = layVerifyChannelButtons;
    this.tvwDlgTitle = tvwDlgTitle;
  }

  @NonNull
  public static LayoutIdVerifyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutIdVerifyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutIdVerifyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_id_verify_dialog, null, false, component);
  }

  @Deprecated
  @NonNull
  public static LayoutIdVerifyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_id_verify_dialog, root, attachToRoot, component);
  }

  /**
   * Looks up the binding for view under the dialog layout resource, and the result is cast to this
   * holder type.
   */
  public static LayoutIdVerifyDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutIdVerifyDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutIdVerifyDialogBinding)bind(component, view, R.layout.layout_id_verify_dialog);
  }
}
