/*
 * Binds the photo-viewer fragment layout to its typed fields. Static tables place the included
 * sub-toolbar layout and seven id'd widgets in a nine-slot array. The constructor fills the array
 * through mapBindings, hands the entries to the parent and registers the toolbar as watched field
 * 0. Rebinding runs on one dirty-flag word: invalidateAll and toolbar changes set bits and request
 * a rebind, hasPendingBindings also asks the toolbar, and executeBindings clears the flags and
 * then runs only the toolbar's pending bindings.
 */
package melneren.companyuser.mobileapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import melneren.companyuser.mobileapp.R;

public class FragmentPhotoViewerBindingImpl extends FragmentPhotoViewerBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine slots: 0 is the root, 1 the included toolbar, and 2 to 8 the id'd views below.
        // mapBindings is called with the same size.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar_sub"},
            new int[] {1},
            new int[] {R.layout.layout_toolbar_sub});
        // View id to slot; for example, tvPhotoType goes to slot 6 and btnDelete to slot 8,
        // matching the indices read in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.border, 2);
        sViewsWithIds.put(R.id.rootLayout, 3);
        sViewsWithIds.put(R.id.vpImages, 4);
        sViewsWithIds.put(R.id.indicatorTab, 5);
        sViewsWithIds.put(R.id.tvPhotoType, 6);
        sViewsWithIds.put(R.id.tvDescription, 7);
        sViewsWithIds.put(R.id.btnDelete, 8);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentPhotoViewerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentPhotoViewerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's alphabetical parameter order, so slot indices jump.
        // For example, btnDelete comes second but reads slot 8, and tvPhotoType reads slot 6.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[8]
            , (com.google.android.material.tabs.TabLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (melneren.companyuser.mobileapp.databinding.LayoutToolbarSubBinding) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (androidx.viewpager2.widget.ViewPager2) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Makes the toolbar a child binding watched as local field 0, which is what onFieldChange
        // dispatches on.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The full-invalidate bit replaces all earlier bits, including the all-ones start
                // value set before the constructor body ran.
                mDirtyFlags = 0x2L;
        }
        // The toolbar is invalidated too, so the forward in executeBindings has work to run.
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
        // Reports pending work that exists only in the included toolbar.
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
                // Local field 0 is the only one registered; any other id returns false and
                // requests no rebind.
                return onChangeToolbar((melneren.companyuser.mobileapp.databinding.LayoutToolbarSubBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(melneren.companyuser.mobileapp.databinding.LayoutToolbarSubBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Marks the toolbar bit without clearing a pending full-invalidate bit.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are reset before the toolbar runs, so a change raised meanwhile is kept as
            // a new bit.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
    }
    /**
     * Bit 0 is the toolbar change and bit 1 the full invalidate; the constructor's invalidateAll
     * replaces this all-ones value.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
