/*
 * Fills the select dialog's three included checkbox rows with an ispTypeName and an mvnoListText
 * loaded from string resources, and rebinds those rows together with itself. The constructor maps
 * a nine-slot array, registers the three row bindings as contained children and invalidates
 * everything. A full invalidation sets bit 3 here and invalidates each child. executeBindings then
 * pushes the six strings into the children and runs each child's pending bindings in the same
 * pass. hasPendingBindings and setLifecycleOwner likewise consult or forward to all three rows.
 */
package melneren.companyuser.mobileapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import melneren.companyuser.mobileapp.R;

public class LayoutIdVerifyMvnoSelectDialogBindingImpl extends LayoutIdVerifyMvnoSelectDialogBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine slots: 0 is the root, 1 the list container, 2 to 4 the included rows and 5 to 8 the
        // views found by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        // All three rows include the same checkbox layout inside slot 1; the constructor's casts
        // make slot 2 the KT row, 3 the SKT row and 4 the LG row.
        sIncludes.setIncludes(1, 
            new String[] {"layout_id_verify_mvno_checkbox", "layout_id_verify_mvno_checkbox", "layout_id_verify_mvno_checkbox"},
            new int[] {2, 3, 4},
            new int[] {R.layout.layout_id_verify_mvno_checkbox,
                    R.layout.layout_id_verify_mvno_checkbox,
                    R.layout.layout_id_verify_mvno_checkbox});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvw_dlg_title, 5);
        sViewsWithIds.put(R.id.border1, 6);
        sViewsWithIds.put(R.id.border2, 7);
        sViewsWithIds.put(R.id.btnOk, 8);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    // bit 0: LG layout, bit 1: KT layout, bit 2: SKT layout, bit 3: rebind everything
    private long mDirtyFlags = -1L;

    public LayoutIdVerifyMvnoSelectDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LayoutIdVerifyMvnoSelectDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 3: the row bindings are observed fields 0 (LG), 1 (KT) and 2 (SKT),
        // matching the switch in onFieldChange.
        super(bindingComponent, root, 3
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[7]
            , (android.widget.Button) bindings[8]
            , (melneren.companyuser.mobileapp.databinding.LayoutIdVerifyMvnoCheckboxBinding) bindings[2]
            , (melneren.companyuser.mobileapp.databinding.LayoutIdVerifyMvnoCheckboxBinding) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (melneren.companyuser.mobileapp.databinding.LayoutIdVerifyMvnoCheckboxBinding) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links each row to this binding as its container; the rows are then rebound through
        // executeBindingsOn below.
        setContainedBinding(this.mvnoTypeKTLayout);
        setContainedBinding(this.mvnoTypeLGLayout);
        this.mvnoTypeList.setTag(null);
        setContainedBinding(this.mvnoTypeSKTLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // Children are invalidated too, so a full rebind rewrites every row's texts even when the
        // strings are unchanged.
        mvnoTypeKTLayout.invalidateAll();
        mvnoTypeSKTLayout.invalidateAll();
        mvnoTypeLGLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any row counts as pending for the dialog, since the rows are flushed
        // from this binding's executeBindings.
        if (mvnoTypeKTLayout.hasPendingBindings()) {
            return true;
        }
        if (mvnoTypeSKTLayout.hasPendingBindings()) {
            return true;
        }
        if (mvnoTypeLGLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared; the id and value are ignored and true is returned.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Each row receives the same owner as the dialog binding.
        mvnoTypeKTLayout.setLifecycleOwner(lifecycleOwner);
        mvnoTypeSKTLayout.setLifecycleOwner(lifecycleOwner);
        mvnoTypeLGLayout.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMvnoTypeLGLayout((melneren.companyuser.mobileapp.databinding.LayoutIdVerifyMvnoCheckboxBinding) object, fieldId);
            case 1 :
                return onChangeMvnoTypeKTLayout((melneren.companyuser.mobileapp.databinding.LayoutIdVerifyMvnoCheckboxBinding) object, fieldId);
            case 2 :
                return onChangeMvnoTypeSKTLayout((melneren.companyuser.mobileapp.databinding.LayoutIdVerifyMvnoCheckboxBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMvnoTypeLGLayout(melneren.companyuser.mobileapp.databinding.LayoutIdVerifyMvnoCheckboxBinding MvnoTypeLGLayout, int fieldId) {
        // Only field id 0 marks the row dirty; any other id is reported as unhandled.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMvnoTypeKTLayout(melneren.companyuser.mobileapp.databinding.LayoutIdVerifyMvnoCheckboxBinding MvnoTypeKTLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMvnoTypeSKTLayout(melneren.companyuser.mobileapp.databinding.LayoutIdVerifyMvnoCheckboxBinding MvnoTypeSKTLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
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
        // Strings are loaded only on a full rebind; bits 0 to 2 on their own do not reload them.
        if ((dirtyFlags & 0x8L) != 0) {
            // Each setter sets bits in the row and requests its rebind. On the first pass a row's
            // mask is 0x4 from invalidateAll, the two setters make it 0x7, and the row's
            // executeBindings then writes both texts.
            this.mvnoTypeKTLayout.setIspTypeName(getRoot().getResources().getString(R.string.isp_type_kt));
            this.mvnoTypeKTLayout.setMvnoListText(getRoot().getResources().getString(R.string.mvno_list_kt));
            this.mvnoTypeLGLayout.setIspTypeName(getRoot().getResources().getString(R.string.isp_type_lg));
            this.mvnoTypeLGLayout.setMvnoListText(getRoot().getResources().getString(R.string.mvno_list_lg));
            this.mvnoTypeSKTLayout.setIspTypeName(getRoot().getResources().getString(R.string.isp_type_skt));
            this.mvnoTypeSKTLayout.setMvnoListText(getRoot().getResources().getString(R.string.mvno_list_skt));
        }
        // Runs each row's pending bindings now, in this fixed order, instead of leaving them to a
        // separate pass.
        executeBindingsOn(mvnoTypeKTLayout);
        executeBindingsOn(mvnoTypeSKTLayout);
        executeBindingsOn(mvnoTypeLGLayout);
    }
}
