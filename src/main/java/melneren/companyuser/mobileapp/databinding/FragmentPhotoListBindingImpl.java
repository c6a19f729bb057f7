/*
 * Binds the photo-list fragment layout. The constructor maps the inflated view tree into a
 * four-slot array, passes the border view, the RecyclerView and the nested toolbar binding to the
 * parent class, and registers the toolbar as watched local field 0. After that, one dirty-flag
 * word drives rebinding: invalidateAll or a toolbar change sets bits and asks for a rebind, and
 * hasPendingBindings reports them together with the toolbar's own. executeBindings clears the bits
 * and forwards to the toolbar, because the layout has no bound expressions of its own.
 */
package melneren.companyuser.mobileapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import melneren.companyuser.mobileapp.R;

public class FragmentPhotoListBindingImpl extends FragmentPhotoListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four slots: 0 is the root ConstraintLayout, 1 the included toolbar layout, and 2 and 3
        // the views with ids listed below; mapBindings sizes its result array from the same count.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar_sub"},
            new int[] {1},
            new int[] {R.layout.layout_toolbar_sub});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.border, 2);
        sViewsWithIds.put(R.id.rvPhotoList, 3);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentPhotoListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentPhotoListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 covers the toolbar binding, watched as field 0. Each
        // argument's array index comes from the slot tables above, for example rvPhotoList from
        // slot 3.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (melneren.companyuser.mobileapp.databinding.LayoutToolbarSubBinding) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the toolbar as a child binding, so its changes arrive in onFieldChange as
        // local field 0.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 marks a full invalidate. Assigning rather than OR-ing also drops the
                // all-ones start value from the field initializer, which has already run when the
                // constructor body reaches this call.
                mDirtyFlags = 0x2L;
        }
        // The toolbar is invalidated too, because executeBindings only forwards to it and would
        // otherwise find nothing pending there.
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
        // A change pending only in the toolbar still makes this return true while this binding's
        // own flags are zero.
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
                // Only local field 0, the contained toolbar, is watched; any other id falls
                // through and returns false.
                return onChangeToolbar((melneren.companyuser.mobileapp.databinding.LayoutToolbarSubBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(melneren.companyuser.mobileapp.databinding.LayoutToolbarSubBinding Toolbar, int fieldId) {
        // Field id 0 sets the toolbar bit and returns true so a rebind is requested; any other
        // field id leaves the flags unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are reset before forwarding, so a toolbar change that arrives during the
            // forward sets a fresh bit instead of being wiped by this reset.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
    }
    /**
     * Bit 0 tracks toolbar changes and bit 1 a full invalidate; the constructor's invalidateAll
     * call replaces the all-ones start value.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
