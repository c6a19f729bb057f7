/*
 * Base binding for a delivery-area row. It holds the LocateAreaItem bound as userItem, and the
 * subclass's setUserItem stores it, marks it dirty and rebinds.
 */
package melneren.companyuser.mobileapp.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import melneren.companyuser.mobileapp.model.LocateAreaItem;

public abstract class RvItemLocateAreaBinding extends ViewDataBinding {
  @Bindable
  protected LocateAreaItem mUserItem;

  protected RvItemLocateAreaBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * A null item is accepted and leaves the row's text empty.
   */
  public abstract void setUserItem(@Nullable LocateAreaItem userItem);

  @Nullable
  public LocateAreaItem getUserItem() {
    return mUserItem;
  }
}
