/*
 * Binds the shared-setting detail screen's layout to its activity. The constructor maps the view
 * tree into numbered slots, passes them to the base binding, and creates five click callbacks that
 * route back through _internalCallbackOnClick by numeric id. Pending work is a dirty-flag bitmask
 * guarded by synchronized(this): setters and change notices OR bits in, and executeBindings swaps
 * the mask to zero and acts on the bits it took. The included toolbar binding is invalidated,
 * given the lifecycle owner and executed alongside this one. Click handlers read the activity when
 * the click happens and do nothing if none is set.
 */
package melneren.companyuser.mobileapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivitySharedSettingDetailBindingImpl extends ActivitySharedSettingDetailBinding implements melneren.companyuser.mobileapp.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The capacity 23 matches the binding slots 0 through 22, the same count passed to
        // mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(23);
        // The root view in slot 0 includes layout_toolbar_sub, and that include's binding lands in
        // slot 6, which the constructor casts to LayoutToolbarSubBinding.
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar_sub"},
            new int[] {6},
            new int[] {melneren.companyuser.mobileapp.R.layout.layout_toolbar_sub});
        // Gives views with no binding expressions fixed slots 7 to 22, so mapBindings puts them
        // where the private constructor reads them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(melneren.companyuser.mobileapp.R.id.border, 7);
        sViewsWithIds.put(melneren.companyuser.mobileapp.R.id.tvw_company_name, 8);
        sViewsWithIds.put(melneren.companyuser.mobileapp.R.id.edt_share_delay_sec, 9);
        sViewsWithIds.put(melneren.companyuser.mobileapp.R.id.share_order_show_flag, 10);
        sViewsWithIds.put(melneren.companyuser.mobileapp.R.id.scrollView, 11);
        sViewsWithIds.put(melneren.companyuser.mobileapp.R.id.chk_share_send_fee_option_flag, 12);
        sViewsWithIds.put(melneren.companyuser.mobileapp.R.id.edt_share_send_fee, 13);
        sViewsWithIds.put(melneren.companyuser.mobileapp.R.id.switch_share_config_flag_allow_obtain_company_share_jasa_order_view, 14);
        sViewsWithIds.put(melneren.companyuser.mobileapp.R.id.chk_share_recv_fee_option_flag, 15);
        sViewsWithIds.put(melneren.companyuser.mobileapp.R.id.edt_share_recv_fee, 16);
        sViewsWithIds.put(melneren.companyuser.mobileapp.R.id.edt_share_recv_driver_fee, 17);
        sViewsWithIds.put(melneren.companyuser.mobileapp.R.id.edt_memo, 18);
        sViewsWithIds.put(melneren.companyuser.mobileapp.R.id.is_not_share_with_target_company, 19);
        sViewsWithIds.put(melneren.companyuser.mobileapp.R.id.switch_is_not_share_with_target_company, 20);
        sViewsWithIds.put(melneren.companyuser.mobileapp.R.id.border2, 21);
        sViewsWithIds.put(melneren.companyuser.mobileapp.R.id.btn_close, 22);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * All five callbacks are built once in the constructor, each with a source id from 1 to 5;
     * that id, not the field name, decides which activity method a click runs.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Starting at -1 sets every bit, so the binding reports pending work even before invalidateAll
     * runs; the bit meanings are listed at the end of the class.
     */
    private long mDirtyFlags = -1;

    public ActivitySharedSettingDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns a 23-element array indexed by the slot numbers
        // registered in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ActivitySharedSettingDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields: only the toolbar binding, local field 0,
        // which onFieldChange handles.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[21]
            , (android.widget.Button) bindings[22]
            , (android.widget.Button) bindings[5]
            , (android.widget.CheckBox) bindings[15]
            , (android.widget.CheckBox) bindings[12]
            , (android.widget.EditText) bindings[18]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[17]
            , (android.widget.EditText) bindings[16]
            , (android.widget.EditText) bindings[13]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.ScrollView) bindings[11]
            , (android.widget.CheckBox) bindings[10]
            , (android.widget.Switch) bindings[20]
            , (android.widget.Switch) bindings[14]
            , (melneren.companyuser.mobileapp.databinding.LayoutToolbarSubBinding) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Views that were located through their binding tags have those tags cleared once they are
        // captured.
        this.btnSave.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the toolbar include as a child binding, so its changes are reported to this
        // binding through onFieldChange.
        setContainedBinding(this.toolbar);
        this.tvwShareCompanyName.setTag(null);
        this.tvwShareRecvDriverFeeMeasure.setTag(null);
        this.tvwShareRecvFeeMeasure.setTag(null);
        this.tvwShareSendFeeMeasure.setTag(null);
        // Tags the root with this binding, so later lookups on the root view return this instance.
        setRootTag(root);
        // listeners
        mCallback4 = new melneren.companyuser.mobileapp.generated.callback.OnClickListener(this, 4);
        mCallback2 = new melneren.companyuser.mobileapp.generated.callback.OnClickListener(this, 2);
        mCallback5 = new melneren.companyuser.mobileapp.generated.callback.OnClickListener(this, 5);
        mCallback3 = new melneren.companyuser.mobileapp.generated.callback.OnClickListener(this, 3);
        mCallback1 = new melneren.companyuser.mobileapp.generated.callback.OnClickListener(this, 1);
        // Sets bit 0x4 so that the first executeBindings attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, dropping bits 0x1 and 0x2; executeBindings only tests
                // 0x4, so those bits do no extra work there.
                mDirtyFlags = 0x4L;
        }
        // Invalidates the included toolbar too, so a full rebind covers both trees.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending; if there is none, the toolbar is asked, so pending
            // work in either binding gives true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the activity; any other id returns false, meaning the variable does not
        // belong to this layout. A value of the wrong type fails on the cast.
        if (1 == variableId) {
            setActivity((melneren.companyuser.mobileapp.ui.sharedSetting.SharedSettingDetailActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable melneren.companyuser.mobileapp.ui.sharedSetting.SharedSettingDetailActivity Activity) {
        // Click handlers read mActivity directly, so a new activity is used from the next click
        // on. Bit 0x2 is not tested in executeBindings, so the rebind this requests only re-runs
        // the toolbar.
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the toolbar binding; any other id is ignored and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((melneren.companyuser.mobileapp.databinding.LayoutToolbarSubBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(melneren.companyuser.mobileapp.databinding.LayoutToolbarSubBinding Toolbar, int fieldId) {
        // Field id 0 marks the toolbar dirty and returns true so a rebind follows; any other field
        // id returns false and is ignored.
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
        long dirtyFlags = 0;
        // Reading and clearing under the lock means a bit set while bindings run is kept for the
        // next pass, not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only invalidateAll sets 0x4, so listeners are attached after construction or a full
        // invalidation. Example: after setActivity alone the mask is 0x2, and 0x2 & 0x4 is 0, so
        // this block is skipped.
        if ((dirtyFlags & 0x4L) != 0) {
            this.btnSave.setOnClickListener(mCallback5);
            this.tvwShareCompanyName.setOnClickListener(mCallback1);
            this.tvwShareRecvDriverFeeMeasure.setOnClickListener(mCallback4);
            this.tvwShareRecvFeeMeasure.setOnClickListener(mCallback3);
            this.tvwShareSendFeeMeasure.setOnClickListener(mCallback2);
        }
        // The toolbar's bindings run on every pass, whatever bits were set.
        executeBindingsOn(toolbar);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids follow the constructor: 1 is the company name text, 2 to 4 are the send,
        // receive and receive-driver fee measure texts, and 5 is the save button.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // activity
                melneren.companyuser.mobileapp.ui.sharedSetting.SharedSettingDetailActivity activity = mActivity;
                // activity != null
                boolean activityJavaLangObjectNull = false;
                activityJavaLangObjectNull = (activity) != (null);
                // With no activity set, the click is dropped without any effect.
                if (activityJavaLangObjectNull) {
                    activity.showRegCompanyList();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // activity
                melneren.companyuser.mobileapp.ui.sharedSetting.SharedSettingDetailActivity activity = mActivity;
                // activity != null
                boolean activityJavaLangObjectNull = false;
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    // The three fee measure texts share one activity method and differ only by
                    // this argument: 0 here, 1 and 2 below.
                    activity.showShareSendFeeMeasure(0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // activity
                melneren.companyuser.mobileapp.ui.sharedSetting.SharedSettingDetailActivity activity = mActivity;
                // activity != null
                boolean activityJavaLangObjectNull = false;
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.showShareSendFeeMeasure(1);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // activity
                melneren.companyuser.mobileapp.ui.sharedSetting.SharedSettingDetailActivity activity = mActivity;
                // activity != null
                boolean activityJavaLangObjectNull = false;
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    // Argument 2 comes from the receive-driver fee measure text (mCallback4).
                    activity.showShareSendFeeMeasure(2);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // activity
                melneren.companyuser.mobileapp.ui.sharedSetting.SharedSettingDetailActivity activity = mActivity;
                // activity != null
                boolean activityJavaLangObjectNull = false;
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    // btnSave's listener (mCallback5) ends here.
                    activity.saveBtn();
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): activity
        flag 2 (0x4L): null
    flag mapping end*/
}
