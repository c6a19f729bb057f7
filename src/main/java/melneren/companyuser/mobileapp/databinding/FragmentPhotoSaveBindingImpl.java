/*
 * Binds the photo-save fragment layout to its typed fields. The static tables describe where the
 * included sub-toolbar layout and eleven id'd widgets sit in a thirteen-slot array. The
 * constructor fills the array through mapBindings, passes the entries to the parent and registers
 * the toolbar as watched field 0. One dirty-flag word then drives rebinding: invalidateAll and
 * toolbar changes set bits and request a rebind, hasPendingBindings also consults the toolbar, and
 * executeBindings clears the flags and runs only the toolbar's bindings.
 */
package melneren.companyuser.mobileapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import melneren.companyuser.mobileapp.R;

public class FragmentPhotoSaveBindingImpl extends FragmentPhotoSaveBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Thirteen slots: 0 is the root, 1 the included toolbar, and 2 to 12 the views with ids
        // below. The count must equal the size passed to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar_sub"},
            new int[] {1},
            new int[] {R.layout.layout_toolbar_sub});
        // Each entry maps a view id to its slot. For example, btnDelete lands in slot 12, so the
        // constructor reads bindings[12] for it.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.border, 2);
        sViewsWithIds.put(R.id.rootLayout, 3);
        sViewsWithIds.put(R.id.vpImages, 4);
        sViewsWithIds.put(R.id.indicatorTab, 5);
        sViewsWithIds.put(R.id.rgPhotoType, 6);
        sViewsWithIds.put(R.id.rbTypeOrderDone, 7);
        sViewsWithIds.put(R.id.rbTypeOverload, 8);
        sViewsWithIds.put(R.id.rbTypeEtc, 9);
        sViewsWithIds.put(R.id.etDescription, 10);
        sViewsWithIds.put(R.id.btnSave, 11);
        sViewsWithIds.put(R.id.btnDelete, 12);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentPhotoSaveBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentPhotoSaveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order. For example,
        // btnDelete and btnSave are the second and third arguments but come from slots 12 and 11,
        // so reordering either table means redoing these indices.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[2]
            , (androidx.appcompat.widget.AppCompatButton) bindings[12]
            , (androidx.appcompat.widget.AppCompatButton) bindings[11]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[10]
            , (com.google.android.material.tabs.TabLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[9]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[7]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[8]
            , (android.widget.RadioGroup) bindings[6]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[3]
            , (melneren.companyuser.mobileapp.databinding.LayoutToolbarSubBinding) bindings[1]
            , (androidx.viewpager2.widget.ViewPager2) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag on the root ConstraintLayout; setRootTag then attaches this binding to
        // the root view.
        this.mboundView0.setTag(null);
        // With the toolbar as a child binding, its changes reach onFieldChange as local field 0
        // and its own rebinding can be driven from here.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-invalidate bit, replacing whatever was there, including the
                // all-ones initial value.
                mDirtyFlags = 0x2L;
        }
        // Without this, executeBindings would forward to a toolbar with nothing pending, and its
        // bindings would not be refreshed.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // This binding still counts as pending when only the included toolbar has work queued.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Any local field id other than 0 is not registered here, so it is reported as
                // unhandled.
                return onChangeToolbar((melneren.companyuser.mobileapp.databinding.LayoutToolbarSubBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(melneren.companyuser.mobileapp.databinding.LayoutToolbarSubBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0 records that the toolbar changed; OR-ing keeps a pending
                    // full-invalidate bit set alongside it.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing under the lock before forwarding means a change raised while the toolbar
            // binds leaves a new bit rather than being lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
    }
    /**
     * Starts with all bits set; the constructor's invalidateAll narrows this to the
     * full-invalidate bit.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
