/*
 * Concrete binding for the shared-setting screen, which records pending work in the bitmask
 * mDirtyFlags: 0x1 for a toolbar change, 0x2 for a new view model, 0x4 for a new activity and 0x8
 * for full invalidation. Setters and invalidateAll raise bits and request a rebind.
 * executeBindings takes and clears the mask under the lock, updates only what the bits call for,
 * and then runs the nested toolbar binding. Two OnClickListener instances send clicks on the two
 * company labels through _internalCallbackOnClick to the activity that is current at click time.
 */
package melneren.companyuser.mobileapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import melneren.companyuser.mobileapp.R;
import melneren.companyuser.mobileapp.generated.callback.OnClickListener;
import melneren.companyuser.mobileapp.object.ObjRegCompanyList;
import melneren.companyuser.mobileapp.ui.sharedSetting.SharedSettingActivity;
import melneren.companyuser.mobileapp.ui.sharedSetting.SharedSettingViewModel;

public class ActivitySharedSettingBindingImpl extends ActivitySharedSettingBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eleven slots: the root, two bound TextViews, a LinearLayout, the included toolbar and
        // six views found by id alone.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // The toolbar layout is included under the root (slot 0), and its binding ends up in
        // bindings[4].
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar_sub"},
            new int[] {4},
            new int[] {R.layout.layout_toolbar_sub});
        // Views that need only an id lookup, mapped to slots 5 to 10 to match the casts in the
        // constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_divider, 5);
        sViewsWithIds.put(R.id.ray_company_sel, 6);
        sViewsWithIds.put(R.id.ray_recycler_view, 7);
        sViewsWithIds.put(R.id.recycler_view, 8);
        sViewsWithIds.put(R.id.border_button, 9);
        sViewsWithIds.put(R.id.btn_close, 10);
    }

    /**
     * The initial -1 keeps hasPendingBindings true until the first executeBindings, before
     * invalidateAll narrows the mask to 0x8.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView3;
    /**
     * Both listeners are created once in the constructor with ids 1 and 2, and that id selects the
     * branch in _internalCallbackOnClick.
     */
    @Nullable
    private final View.OnClickListener mCallback27;
    @Nullable
    private final View.OnClickListener mCallback28;

    public ActivitySharedSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivitySharedSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is tracked: the toolbar, which appears as localFieldId 0 in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (View) bindings[9]
            , (Button) bindings[10]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[7]
            , (RecyclerView) bindings[8]
            , (LayoutToolbarSubBinding) bindings[4]
            , (View) bindings[5]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        // Registers the toolbar as a child binding so that its changes reach onFieldChange.
        setContainedBinding(this.toolbar);
        this.tvwCompanySel.setTag(null);
        this.tvwCompanyShareAdd.setTag(null);
        setRootTag(root);
        // listeners
        mCallback27 = new OnClickListener(this, 1);
        // The listeners must exist before invalidateAll, because the first executeBindings
        // attaches them.
        mCallback28 = new OnClickListener(this, 2);
        // invalidate all to run the bindings
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, leaving only 0x8; that bit triggers both the label
                // update and the listener setup.
                mDirtyFlags = 8L;
        }
        // Invalidates the included toolbar as well, so a full refresh also reaches its views.
        this.toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending here, even when this mask is 0.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable ids 8 and 1 select vm and activity; any other id leaves both untouched and
        // returns false.
        if (8 == variableId) {
            setVm((SharedSettingViewModel) variable);
        }
        else if (1 == variableId) {
            setActivity((SharedSettingActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable SharedSettingViewModel Vm) {
        this.viewModel = Vm;
        synchronized(this) {
            // Bit 0x2 falls inside the 0xa mask, so a new view model refreshes the company label
            // on the next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setActivity(@Nullable SharedSettingActivity Activity) {
        this.activity = Activity;
        synchronized(this) {
            // Bit 0x4 matches no check in executeBindings; the callbacks read activity when a
            // click happens, so there is nothing to reapply.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included toolbar observes the same lifecycle.
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a setter that runs during this pass sets
            // fresh bits for the next pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String companyName = null;
        ObjRegCompanyList.Item vmSelCompany = null;
        SharedSettingViewModel vm = viewModel;

        // The label is recomputed on a new view model or on full invalidation; for example, after
        // setVm alone the mask is 0x2, and 0x2 & 0xa is nonzero.
        if ((dirtyFlags & 0xaL) != 0) {

                if (vm != null) {
                    // read vm.selCompany
                    vmSelCompany = vm.getSelCompany();
                }

                // A null view model or a null selection leaves companyName null, and that null is
                // what setText applies.
                if (vmSelCompany != null) {
                    // read vm.selCompany.company_name
                    companyName = vmSelCompany.company_name;
                }
        }
        // Listeners are attached only on full invalidation; after setVm alone (0x2), 0x2 & 0x8 is
        // 0, so this step is skipped.
        if ((dirtyFlags & 0x8L) != 0) {

            this.tvwCompanySel.setOnClickListener(mCallback27);
            this.tvwCompanyShareAdd.setOnClickListener(mCallback28);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            TextViewBindingAdapter.setText(this.tvwCompanySel, companyName);
        }
        // Runs the toolbar's pending bindings on every pass, whatever bits are set here.
        ViewDataBinding.executeBindingsOn(toolbar);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // The ids come from the constructor: 1 belongs to tvwCompanySel and 2 to
        // tvwCompanyShareAdd.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                SharedSettingActivity currentActivity = this.activity;
                // If no activity has been set, the click is dropped.
                if (currentActivity != null) {
                    currentActivity.startCompanyShareAdd();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                SharedSettingActivity currentActivity = this.activity;
                if (currentActivity != null) {
                    currentActivity.showRegCompanyList();
                }
                break;
            }
        }
    }

    private boolean onChangeToolbar(LayoutToolbarSubBinding Toolbar, int fieldId) {
        // Field id 0 sets bit 0x1 and returns true; any other id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the toolbar, is observed; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((LayoutToolbarSubBinding) object, fieldId);
        }
        return false;
    }
}
