/*
 * Binds two strings onto a row made of a checkbox and a text view. setIspTypeName and
 * setMvnoListText, or setVariable with ids 2 and 6, store a value, set a dirty bit and request a
 * rebind. executeBindings later copies into the views only the values whose bits are set. The
 * constructor maps the inflated tree into a four-slot array and calls invalidateAll, so the first
 * pass writes both texts; the dirty mask is read and written under the instance lock.
 */
package melneren.companyuser.mobileapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import melneren.companyuser.mobileapp.R;

public class LayoutIdVerifyMvnoCheckboxBindingImpl extends LayoutIdVerifyMvnoCheckboxBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The border has no binding expression, so it is found by its id and put in slot 3 of the
        // array that mapBindings builds.
        sViewsWithIds.put(R.id.border, 3);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    // bit 0: ispTypeName, bit 1: mvnoListText, bit 2: rebind everything
    private long mDirtyFlags = -1L;

    public LayoutIdVerifyMvnoCheckboxBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutIdVerifyMvnoCheckboxBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.ispTypeCheckbox.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mvnoListTextView.setTag(null);
        setRootTag(root);
        // Replaces the initial all-ones mask with the full-rebind bit alone.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // Any other id leaves the state untouched and returns false; a non-String value for ids 2
        // or 6 throws ClassCastException.
        if (2 == variableId) {
            setIspTypeName((java.lang.String) variable);
        }
        else if (6 == variableId) {
            setMvnoListText((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIspTypeName(@Nullable java.lang.String IspTypeName) {
        this.ispTypeName = IspTypeName;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setMvnoListText(@Nullable java.lang.String MvnoListText) {
        this.mvnoListText = MvnoListText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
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
            dirtyFlags = mDirtyFlags;
            // Flags are copied and cleared under the lock, so a setter that runs after this point
            // sets its bit again and gets its own pass.
            mDirtyFlags = 0;
        }
        java.lang.String type = ispTypeName;
        java.lang.String mvnoListText = this.mvnoListText;
        // 0x5 covers bit 0 and the full-rebind bit. After only setIspTypeName the mask is 0x1, so
        // 0x1 & 0x5 is nonzero and the checkbox text updates, while 0x1 & 0x6 is 0 and the list
        // text is left alone.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ispTypeCheckbox, type);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mvnoListTextView, mvnoListText);
        }
    }
}
