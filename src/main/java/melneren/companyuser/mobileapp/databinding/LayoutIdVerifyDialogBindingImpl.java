/*
 * Connects the dialog layout to its three nested channel button bindings and fills each button
 * with an icon and title loaded from resources. The static block describes how the eleven view
 * slots are filled: slot 1 holds three includes at slots 2 to 4, and six views are found by id at
 * slots 5 to 10. The lifecycle owner, invalidateAll and hasPendingBindings are each passed down to
 * the three nested bindings. On a full rebind, executeBindings loads the drawables and strings
 * through the root view's context and resources, then runs each nested binding's pending work in
 * the same pass.
 */
package melneren.companyuser.mobileapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import melneren.companyuser.mobileapp.R;

public class LayoutIdVerifyDialogBindingImpl extends LayoutIdVerifyDialogBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final ConstraintLayout mboundView0;

  // 0x1: btnVerifyChannelPass, 0x2: btnVerifyChannelNaver, 0x4: btnVerifyChannelKakao, 0x8: rebind everything
  private long mDirtyFlags = -1L;

  static {
    // There are eleven slots: 0 is the root, 1 the button row, 2 to 4 the included buttons, and 5
    // to 10 the views listed in sViewsWithIds.
    sIncludes = new ViewDataBinding.IncludedLayouts(11);
    // Each included layout name is paired with its target slot and layout resource, and the order
    // here decides which slot each included button lands in.
    sIncludes.setIncludes(1, 
            new String[] {"layout_id_verify_channel_button", "layout_id_verify_channel_button", "layout_id_verify_channel_button"},
            new int[] {2, 3, 4},
            new int[] {melneren.companyuser.mobileapp.R.layout.layout_id_verify_channel_button,
                melneren.companyuser.mobileapp.R.layout.layout_id_verify_channel_button,
                melneren.companyuser.mobileapp.R.layout.layout_id_verify_channel_button});
    // The ids map to slots that the constructor casts to concrete view types, so any change here
    // must match those casts.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tvw_dlg_title, 5);
    sViewsWithIds.put(R.id.border1, 6);
    sViewsWithIds.put(R.id.labelIdVerifyDescription1, 7);
    sViewsWithIds.put(R.id.labelIdVerifyDescription2, 8);
    sViewsWithIds.put(R.id.border2, 9);
    sViewsWithIds.put(R.id.btn_close, 10);
  }

  public LayoutIdVerifyDialogBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private LayoutIdVerifyDialogBindingImpl(DataBindingComponent bindingComponent, @NonNull View root,
      Object[] bindings) {
    // There are three observable field slots; onFieldChange maps slot 0 to bit 0x1, slot 1 to 0x2
    // and slot 2 to 0x4.
    super(bindingComponent, root, 3
        , (android.view.View) bindings[6]
        , (android.view.View) bindings[9]
        , (android.widget.Button) bindings[10]
        , (melneren.companyuser.mobileapp.databinding.LayoutIdVerifyChannelButtonBinding) bindings[2]
        , (melneren.companyuser.mobileapp.databinding.LayoutIdVerifyChannelButtonBinding) bindings[3]
        , (melneren.companyuser.mobileapp.databinding.LayoutIdVerifyChannelButtonBinding) bindings[4]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.TextView) bindings[5]
        );
    // Links each nested binding to this one, so a rebind that a nested binding requests is
    // scheduled through this binding.
    setContainedBinding(this.btnVerifyChannelKakao);
    setContainedBinding(this.btnVerifyChannelNaver);
    setContainedBinding(this.btnVerifyChannelPass);
    this.layVerifyChannelButtons.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets bit 0x8, which makes the first executeBindings load all icons and titles.
    invalidateAll();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The nested bindings get the same owner as the dialog, so they observe against the same
    // lifecycle.
    this.btnVerifyChannelKakao.setLifecycleOwner(lifecycleOwner);
    this.btnVerifyChannelNaver.setLifecycleOwner(lifecycleOwner);
    this.btnVerifyChannelPass.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 alone marks a full rebind. The nested bindings are invalidated as well, so their own
        // views are rewritten.
        mDirtyFlags = 0x8L;
    }
    this.btnVerifyChannelKakao.invalidateAll();
    this.btnVerifyChannelNaver.invalidateAll();
    this.btnVerifyChannelPass.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in any nested binding makes the dialog count as pending too.
    if (this.btnVerifyChannelKakao.hasPendingBindings()) {
        return true;
    }
    if (this.btnVerifyChannelNaver.hasPendingBindings()) {
        return true;
    }
    if (this.btnVerifyChannelPass.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot ids outside 0 to 2 are ignored and return false.
    switch (localFieldId) {
      case 0 :
        return onChangeBtnVerifyChannelPass((melneren.companyuser.mobileapp.databinding.LayoutIdVerifyChannelButtonBinding) object, fieldId);
      case 1 :
        return onChangeBtnVerifyChannelNaver((melneren.companyuser.mobileapp.databinding.LayoutIdVerifyChannelButtonBinding) object, fieldId);
      case 2 :
        return onChangeBtnVerifyChannelKakao((melneren.companyuser.mobileapp.databinding.LayoutIdVerifyChannelButtonBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeBtnVerifyChannelKakao(LayoutIdVerifyChannelButtonBinding BtnVerifyChannelKakao, int fieldId) {
    switch (fieldId) {
      // Field id 0 is the data binding library's id for a change to all properties; a change to a
      // single property returns false and marks nothing.
      case 0 : {
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeBtnVerifyChannelNaver(LayoutIdVerifyChannelButtonBinding BtnVerifyChannelNaver, int fieldId) {
    switch (fieldId) {
      case 0 : {
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeBtnVerifyChannelPass(LayoutIdVerifyChannelButtonBinding BtnVerifyChannelPass, int fieldId) {
    switch (fieldId) {
      case 0 : {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
      // Only the full-rebind bit loads resources; the per-button bits 0x1, 0x2 and 0x4 cause no
      // work in this method.
      if ((dirtyFlags & 0x8L) != 0) {
          this.btnVerifyChannelKakao.setItemImageSrc(AppCompatResources.getDrawable(getRoot().getContext(),melneren.companyuser.mobileapp.R.drawable.ic_id_verify_channel_kakao));
          this.btnVerifyChannelKakao.setItemTitleText(getRoot().getResources().getString(melneren.companyuser.mobileapp.R.string.id_verify_channel_kakao));
          this.btnVerifyChannelNaver.setItemImageSrc(AppCompatResources.getDrawable(getRoot().getContext(),melneren.companyuser.mobileapp.R.drawable.ic_id_verify_channel_naver));
          this.btnVerifyChannelNaver.setItemTitleText(getRoot().getResources().getString(melneren.companyuser.mobileapp.R.string.id_verify_channel_naver));
          this.btnVerifyChannelPass.setItemImageSrc(AppCompatResources.getDrawable(getRoot().getContext(),melneren.companyuser.mobileapp.R.drawable.ic_id_verify_channel_pass));
          this.btnVerifyChannelPass.setItemTitleText(getRoot().getResources().getString(melneren.companyuser.mobileapp.R.string.id_verify_channel_pass));
      }
    // Runs each nested binding's pending bindings now, so the icon and text set above reach the
    // button views in this same pass.
    executeBindingsOn(this.btnVerifyChannelKakao);
    executeBindingsOn(this.btnVerifyChannelNaver);
    executeBindingsOn(this.btnVerifyChannelPass);
  }
}
