/*
 * Binds the map screen's layout: it maps the root view tree into ten slots, hands the named
 * children and an included toolbar binding to the superclass, and keeps one dirty-flag word. The
 * screen has no bound variables of its own, so its work is to pass invalidation, the lifecycle
 * owner and pending-binding checks on to the included toolbar binding. When the toolbar binding as
 * a whole changes, bit 0x1 is set. invalidateAll sets bit 0x2 and asks for a rebind, and
 * executeBindings clears the flags and runs the toolbar binding's pending work.
 */
package melneren.companyuser.mobileapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityKakaoV2MapBindingImpl extends ActivityKakaoV2MapBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ten slots match the size passed to mapBindings: slot 0 holds the root, slot 1 the
        // toolbar binding included under it, and slots 2 to 9 the views listed below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar_sub"},
            new int[] {1},
            new int[] {melneren.companyuser.mobileapp.R.layout.layout_toolbar_sub});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(melneren.companyuser.mobileapp.R.id.toolbar_divider, 2);
        sViewsWithIds.put(melneren.companyuser.mobileapp.R.id.layout_save_location, 3);
        sViewsWithIds.put(melneren.companyuser.mobileapp.R.id.tv_save_location, 4);
        sViewsWithIds.put(melneren.companyuser.mobileapp.R.id.btn_save_location, 5);
        sViewsWithIds.put(melneren.companyuser.mobileapp.R.id.mapView, 6);
        sViewsWithIds.put(melneren.companyuser.mobileapp.R.id.button_view_map, 7);
        sViewsWithIds.put(melneren.companyuser.mobileapp.R.id.button_view_map_zoom_in, 8);
        sViewsWithIds.put(melneren.companyuser.mobileapp.R.id.button_view_map_zoom_out, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityKakaoV2MapBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills one array of ten views or bindings from the tree, and the private
        // constructor then casts each slot to the type the superclass expects, so a slot number
        // here must stay in step with the tables above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityKakaoV2MapBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; only the toolbar binding is watched, as
        // local field 0.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[5]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[7]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[8]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.kakao.vectormap.MapView) bindings[6]
            , (android.view.View) bindings[2]
            , (melneren.companyuser.mobileapp.databinding.LayoutToolbarSubBinding) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the toolbar binding as a child so that its changes reach onFieldChange under
        // local field 0.
        setContainedBinding(this.toolbarLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for a full refresh. The toolbar binding is invalidated as well
                // because it keeps its own separate flags.
                mDirtyFlags = 0x2L;
        }
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // No variable is stored here; the method reports true for any id.
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so that the included toolbar binding observes with the same lifecycle owner.
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarLayout((melneren.companyuser.mobileapp.databinding.LayoutToolbarSubBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarLayout(melneren.companyuser.mobileapp.databinding.LayoutToolbarSubBinding ToolbarLayout, int fieldId) {
        // fieldId 0 means the whole toolbar binding changed. Any other field is ignored and
        // returns false, so no rebind follows.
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
            // Flags are cleared under the lock before the toolbar binding runs, so a change that
            // arrives during that run sets a fresh bit.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbarLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
