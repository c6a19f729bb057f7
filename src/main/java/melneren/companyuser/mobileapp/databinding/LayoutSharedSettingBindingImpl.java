/*
 * Connects the shared-setting item's views to their fields without binding any values. The
 * constructor maps seven slots, with the root at 0 and the six text views at 1 to 6 by id, and
 * passes them to the superclass in its parameter order. The dirty mask only records that a pass is
 * due; executeBindings clears it and writes nothing.
 */
package melneren.companyuser.mobileapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import melneren.companyuser.mobileapp.R;

public class LayoutSharedSettingBindingImpl extends LayoutSharedSettingBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvw_item_company_name, 1);
        sViewsWithIds.put(R.id.tvw_item_share_company_name, 2);
        sViewsWithIds.put(R.id.tvw_item_share_state_cd, 3);
        sViewsWithIds.put(R.id.tvw_item_share_delay_sec, 4);
        sViewsWithIds.put(R.id.tvw_item_upd_person_name, 5);
        sViewsWithIds.put(R.id.tvw_item_upd_datetime, 6);
    }

    private long mDirtyFlags = -1L;

    public LayoutSharedSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LayoutSharedSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass order differs from the slot order: tvwItemShareDelaySec is slot 4,
        // tvwItemShareStateCd slot 3, tvwItemUpdDatetime slot 6 and tvwItemUpdPersonName slot 5,
        // following the id table above.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        this.layCompanyUserItem.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit covers the whole layout, since there is nothing finer to track.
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
        // No variables exist; any id is accepted and ignored.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass, after which hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
}
