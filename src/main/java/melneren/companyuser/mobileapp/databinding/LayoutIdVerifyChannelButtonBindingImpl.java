/*
 * Applies the two channel button properties to their views lazily and tracks what changed in a bit
 * mask. Each setter stores its value, sets its bit under the object's lock, reports its property
 * id and requests a rebind. executeBindings later takes and clears the mask and updates only the
 * views whose bits are set. The constructor maps three slots (root at 0, image at 1, title at 2)
 * and invalidates everything, so the first pass writes both views.
 */
package melneren.companyuser.mobileapp.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LayoutIdVerifyChannelButtonBindingImpl extends LayoutIdVerifyChannelButtonBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final ConstraintLayout mboundView0;

  // 0x1: itemTitleText, 0x2: itemImageSrc, 0x4: rebind everything
  private long mDirtyFlags = -1L;

  public LayoutIdVerifyChannelButtonBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private LayoutIdVerifyChannelButtonBindingImpl(DataBindingComponent bindingComponent,
      @NonNull View root, Object[] bindings) {
    // There are zero observable fields, so onFieldChange has nothing to handle and returns false.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
    this.itemImage.setTag(null);
    this.itemTitle.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This assigns rather than ORs, and 0x4 alone passes both the 0x6 and 0x5 tests in
        // executeBindings, so both views are written.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
      // Ids 5 and 4 match the ones the setters pass to notifyPropertyChanged; a value of the wrong
      // type throws ClassCastException at the cast.
      if (5 == variableId) {
          setItemTitleText((String) variable);
      }
      else if (4 == variableId) {
          setItemImageSrc((Drawable) variable);
      }
      else {
          variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setItemTitleText(@Nullable String ItemTitleText) {
    this.itemTitleText = ItemTitleText;
    synchronized(this) {
        // Example: setting only the title leaves the mask at 0x1, which passes the 0x5 test but
        // not 0x6, so the image is left as it was.
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  @Override
  public void setItemImageSrc(@Nullable Drawable ItemImageSrc) {
    this.itemImageSrc = ItemImageSrc;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Reading and clearing under the setters' lock means a setter running during this pass
        // sets a bit for the next pass instead of losing it.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    java.lang.String itemTitleText = this.itemTitleText;
    android.graphics.drawable.Drawable itemImageSrc = this.itemImageSrc;
    if ((dirtyFlags & 0x6L) != 0) {
      melneren.companyuser.mobileapp.BindingAdapterKt.srcCompat(this.itemImage, itemImageSrc);
    }
    if ((dirtyFlags & 0x5L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemTitle, itemTitleText);
    }
  }
}
