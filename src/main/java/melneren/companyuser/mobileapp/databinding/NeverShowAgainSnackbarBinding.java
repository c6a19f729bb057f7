/*
 * Base binding type for the never-show-again snackbar layout. It holds the message TextView plus
 * the close and never-show-again buttons, each set once by the constructor.
 */
package melneren.companyuser.mobileapp.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class NeverShowAgainSnackbarBinding extends ViewDataBinding {
  @NonNull
  public final Button btnClose;

  @NonNull
  public final Button btnNeverShowAgain;

  @NonNull
  public final TextView tvMessage;

  protected NeverShowAgainSnackbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnClose, Button btnNeverShowAgain, TextView tvMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnNeverShowAgain = btnNeverShowAgain;
    this.tvMessage = tvMessage;
  }
}
