/*
 * Concrete binding for the photo pager item. Its constructor maps the inflated views into slots by
 * id and passes them to the parent's fields. The layout binds no expressions, so invalidateAll
 * sets a dirty bit, requestRebind schedules executeBindings, and that pass only clears the bit.
 */
package melneren.companyuser.mobileapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import melneren.companyuser.mobileapp.R;

public class ItemComponentPhotoPagerBindingImpl extends ItemComponentPhotoPagerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, found through its binding tag. The four ids take slots 1 to 4, which
        // is why the array size is 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.photo, 1);
        sViewsWithIds.put(R.id.layoutRegisterInfo, 2);
        sViewsWithIds.put(R.id.tvRegUserName, 3);
        sViewsWithIds.put(R.id.tvUpdateAt, 4);
    }

    public ItemComponentPhotoPagerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemComponentPhotoPagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the slot table, not the parameter order. layoutRegisterInfo is slot 2
        // and rootLayout is slot 0, so reordering either side breaks the field assignment.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        // Removes the mapping tag from the root, then stores this binding as the root's tag so it
        // can be found from the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Queues the first rebind, which makes hasPendingBindings true until a frame runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because nothing but invalidation marks this binding dirty.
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

    /**
     * With no observable fields tracked, a change callback never triggers a rebind.
     */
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
