/*
 * Writes a LocateAreaItem's locateName into the row's TextView. With no view ids, mapBindings
 * finds the root LinearLayout and the TextView by their tags and puts them in slots 0 and 1. Two
 * dirty flags drive the binding: 0x1 is set when userItem changes and 0x2 on a full invalidate.
 * executeBindings writes the text whenever either flag is set.
 */
package melneren.companyuser.mobileapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class RvItemLocateAreaBindingImpl extends RvItemLocateAreaBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public RvItemLocateAreaBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private RvItemLocateAreaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A new binding starts with all bits set and is narrowed to 0x2 here, so the first
                // pass writes the text even before any item is given.
                mDirtyFlags = 0x2L;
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
        // Id 7 is the one routed to setUserItem; any other id is refused with false.
        if (7 == variableId) {
            setUserItem((melneren.companyuser.mobileapp.model.LocateAreaItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUserItem(@Nullable melneren.companyuser.mobileapp.model.LocateAreaItem UserItem) {
        // The item is stored before the flag is set and the rebind requested, so the next pass
        // reads the new item. notifyPropertyChanged(7) tells this binding's listeners that
        // userItem changed.
        this.mUserItem = UserItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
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
            // The flags are copied and cleared under the lock, so a setUserItem arriving during
            // the pass sets a fresh flag and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        melneren.companyuser.mobileapp.model.LocateAreaItem userItem = mUserItem;
        java.lang.String userItemLocateName = null;

        // 0x3 covers both flags: flags of 0x2 after construction or 0x1 after setUserItem both
        // lead to a text write. A null userItem leaves the text null.
        if ((dirtyFlags & 0x3L) != 0) {

                if (userItem != null) {
                    // read userItem.locateName
                    userItemLocateName = userItem.getLocateName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, userItemLocateName);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): userItem
        flag 1 (0x2L): null
    flag mapping end*/
}
