/*
 * Binds the toolbar layout's views by id for LayoutToolbarSubBinding. The layout has no
 * expressions, so a binding pass only clears a dirty flag. sViewsWithIds gives each id its slot in
 * the array that mapBindings fills, with slot 0 holding the toolbar root. The constructor passes
 * those slots on to the superclass.
 */
package melneren.companyuser.mobileapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import melneren.companyuser.mobileapp.R;

public class LayoutToolbarSubBindingImpl extends LayoutToolbarSubBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // These are slots 1 to 6; with the root in slot 0 they make up the 7 slots that
        // mapBindings is asked for.
        sViewsWithIds.put(R.id.toolbar_btn_back, 1);
        sViewsWithIds.put(R.id.view_btn_back, 2);
        sViewsWithIds.put(R.id.toolbar_title, 3);
        sViewsWithIds.put(R.id.toolbar_driver_call, 4);
        sViewsWithIds.put(R.id.toolbar_shop_call, 5);
        sViewsWithIds.put(R.id.toolbar_photo_limit, 6);
    }

    public LayoutToolbarSubBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LayoutToolbarSubBindingImpl(DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
        // The superclass takes the views in its own order, not in slot order: after the toolbar
        // and slot 1 come slots 4, 6, 5, 3 and 2. A new id therefore needs both a slot in
        // sViewsWithIds and a place in this list.
        super(bindingComponent, root[0], 0
            , (androidx.appcompat.widget.Toolbar) bindings[0]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            );
        // Drops the tag that mapBindings used to find the root; setRootTag then tags the root
        // views with this binding.
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag. A new binding starts with all bits set and is narrowed to
                // 0x1 here, and requestRebind schedules executeBindings to clear it.
                mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
