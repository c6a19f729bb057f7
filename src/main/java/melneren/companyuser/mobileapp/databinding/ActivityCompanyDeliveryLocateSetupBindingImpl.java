/*
 * Binds the delivery locate setup screen's views to a LocateSetupViewModel and a
 * LocateSetupActivity. The view model's five state flows are observed in slots 0 to 4. A change in
 * any of them, or a new vm or activity, sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings then reads only the flows whose bits are set and pushes their values into the
 * views. Nine listener objects each carry a source id and route clicks and the checkbox change
 * back into _internalCallbackOnClick or _internalCallbackOnCheckedChanged, which call the vm or
 * finish the activity.
 */
package melneren.companyuser.mobileapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBindingKtx;

import java.util.ArrayList;

import kotlin.Pair;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

import melneren.companyuser.mobileapp.R;
import melneren.companyuser.mobileapp.model.LocateAreaItem;

public class ActivityCompanyDeliveryLocateSetupBindingImpl extends ActivityCompanyDeliveryLocateSetupBinding implements melneren.companyuser.mobileapp.generated.callback.OnClickListener.Listener, melneren.companyuser.mobileapp.generated.callback.OnCheckedChangeListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression are located by id into slots 13 to 22 of
        // the bindings array. Slots 0 to 12 hold the views that this class binds.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 13);
        sViewsWithIds.put(R.id.view_btn_back, 14);
        sViewsWithIds.put(R.id.toolbar_title, 15);
        sViewsWithIds.put(R.id.border, 16);
        sViewsWithIds.put(R.id.lay_company_select, 17);
        sViewsWithIds.put(R.id.border2, 18);
        sViewsWithIds.put(R.id.border3, 19);
        sViewsWithIds.put(R.id.tvwSettingLocateOtherOrder, 20);
        sViewsWithIds.put(R.id.border4, 21);
        sViewsWithIds.put(R.id.lay_bottom_sheet, 22);
    }
    /**
     * mboundView0 is the root layout and mboundView7 the target type label. The superclass
     * constructor receives neither of them, so this class keeps its own references.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView7;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback23;
    @Nullable
    private final android.view.View.OnClickListener mCallback19;
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback24;
    @Nullable
    private final android.view.View.OnClickListener mCallback25;
    @Nullable
    private final android.view.View.OnClickListener mCallback21;
    @Nullable
    private final android.view.View.OnClickListener mCallback20;
    @Nullable
    private final android.view.View.OnClickListener mCallback26;
    @Nullable
    private final android.view.View.OnClickListener mCallback22;
    @Nullable
    private final android.view.View.OnClickListener mCallback18;

    public ActivityCompanyDeliveryLocateSetupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the inflated view tree into a 23-slot array, indices 0 to 22, and hands it to the
        // private constructor, which casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ActivityCompanyDeliveryLocateSetupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the count of observed local fields, matching the registration slots 0 to 4 used
        // by executeBindings and onFieldChange. The array entries are passed in the order the
        // superclass constructor declares its view parameters.
        super(bindingComponent, root, 5
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[21]
            , (android.widget.Button) bindings[12]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[11]
            , (android.widget.CheckBox) bindings[9]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.appcompat.widget.Toolbar) bindings[13]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            );
        // Clearing each tag removes the binding marker left on the view, so the tag is free once
        // the view has been mapped.
        this.btnClose.setTag(null);
        this.btnLocateCompany.setTag(null);
        this.btnLocateGroup.setTag(null);
        this.btnLocateShop.setTag(null);
        this.btnSave.setTag(null);
        this.chkSettingLocateOtherOrderImpossible.setTag(null);
        this.layTargetUser.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.rvLocate.setTag(null);
        this.toolbarBtnBack.setTag(null);
        this.tvwCompanyName.setTag(null);
        this.tvwTargetName.setTag(null);
        // Stores this binding on the root view so a later lookup on the same view can find it.
        setRootTag(root);
        // listeners
        mCallback23 = new melneren.companyuser.mobileapp.generated.callback.OnClickListener(this, 6);
        mCallback19 = new melneren.companyuser.mobileapp.generated.callback.OnClickListener(this, 2);
        mCallback24 = new melneren.companyuser.mobileapp.generated.callback.OnCheckedChangeListener(this, 7);
        mCallback25 = new melneren.companyuser.mobileapp.generated.callback.OnClickListener(this, 8);
        mCallback21 = new melneren.companyuser.mobileapp.generated.callback.OnClickListener(this, 4);
        mCallback20 = new melneren.companyuser.mobileapp.generated.callback.OnClickListener(this, 3);
        mCallback26 = new melneren.companyuser.mobileapp.generated.callback.OnClickListener(this, 9);
        mCallback22 = new melneren.companyuser.mobileapp.generated.callback.OnClickListener(this, 5);
        mCallback18 = new melneren.companyuser.mobileapp.generated.callback.OnClickListener(this, 1);
        // Schedules the first full bind. It must come after the listeners are created, because
        // that bind is the one that attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which also replaces the all-ones starting value. 0x80
                // alone is enough, because every mask tested in executeBindings includes 0x80, so
                // all flows are re-read and all listeners re-attached.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as a pending bind, whether it came from a flow, a setter or
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only ids 8 and 1 are accepted here. For any other id nothing is stored and false is
        // returned, so the caller can tell the variable was not taken.
        if (8 == variableId) {
            setVm((melneren.companyuser.mobileapp.ui.locate.LocateSetupViewModel) variable);
        }
        else if (1 == variableId) {
            setActivity((melneren.companyuser.mobileapp.ui.locate.LocateSetupActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable melneren.companyuser.mobileapp.ui.locate.LocateSetupViewModel Vm) {
        // 0x20 marks a new vm. Every flow mask contains 0x20, so the next bind re-reads and
        // re-registers all five flows against this vm; a null vm registers null for each slot.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setActivity(@Nullable melneren.companyuser.mobileapp.ui.locate.LocateSetupActivity Activity) {
        // No view update depends on 0x40. The click callbacks read mActivity at the moment they
        // fire, so a new activity takes effect without re-attaching listeners.
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateStateFlowRegistration in executeBindings. A true
        // return reports the change as relevant, and the base class then schedules a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVmSelCompany((kotlinx.coroutines.flow.MutableStateFlow<kotlin.Pair<java.lang.Integer, java.lang.String>>) object, fieldId);
            case 1 :
                return onChangeVmTargetTypeCode((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeVmLocateAreaList((kotlinx.coroutines.flow.StateFlow<java.util.ArrayList<melneren.companyuser.mobileapp.model.LocateAreaItem>>) object, fieldId);
            case 3 :
                return onChangeVmTargetName((kotlinx.coroutines.flow.MutableStateFlow<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVmIsSettingLocateOtherOrderImpossible((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmSelCompany(kotlinx.coroutines.flow.MutableStateFlow<kotlin.Pair<java.lang.Integer, java.lang.String>> VmSelCompany, int fieldId) {
        // Only fieldId 0, a change of the flow's value, sets bit 0x1, which refreshes the company
        // name. Any other id is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTargetTypeCode(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Integer> VmTargetTypeCode, int fieldId) {
        // Bit 0x2 drives the three type buttons, the target row visibility and the type label.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmLocateAreaList(kotlinx.coroutines.flow.StateFlow<java.util.ArrayList<melneren.companyuser.mobileapp.model.LocateAreaItem>> VmLocateAreaList, int fieldId) {
        // Bit 0x4 resubmits the area list to rvLocate.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTargetName(kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> VmTargetName, int fieldId) {
        // Bit 0x8 refreshes tvwTargetName.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsSettingLocateOtherOrderImpossible(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> VmIsSettingLocateOtherOrderImpossible, int fieldId) {
        // Bit 0x10 refreshes the checkbox state.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A flow change that arrives while the
        // views are being updated then sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ArrayList<LocateAreaItem> vmLocateAreaListGetValue = null;
        java.lang.String vmSelCompanyGetValueSecond = null;
        java.lang.String vmTargetNameGetValue = null;
        // mVm is read once, so every flow below comes from the same vm even if setVm runs
        // meanwhile.
        melneren.companyuser.mobileapp.ui.locate.LocateSetupViewModel vm = mVm;
        int vmTargetTypeCodeGetValue = 0;
        int layTargetUserVisibility = 0;
        boolean vmTargetTypeCodeIsCompany = false;
        boolean vmTargetTypeCodeIsGroup = false;
        boolean vmTargetTypeCodeIsShop = false;
        boolean vmIsSettingLocateOtherOrderImpossibleGetValue = false;

        // 0xbf is every bit except the activity bit 0x40. Each block below uses a mask made of its
        // own flow bit plus 0x20 and 0x80; for example, 0xa1 for selCompany is 0x1, 0x20 and 0x80.
        if ((dirtyFlags & 0xbfL) != 0) {

                if ((dirtyFlags & 0xa1L) != 0) {
                        // read vm.selCompany
                        MutableStateFlow<Pair<Integer, String>> vmSelCompany = null;
                        if (vm != null) {
                            vmSelCompany = vm.getSelCompany();
                        }
                        // Registering on every pass moves the observation to the current vm's
                        // flow; with no vm, null is registered for slot 0.
                        ViewDataBindingKtx.updateStateFlowRegistration(this, 0, vmSelCompany);
                        // read vm.selCompany.getValue()
                        Pair<Integer, String> vmSelCompanyGetValue = null;
                        if (vmSelCompany != null) {
                            vmSelCompanyGetValue = vmSelCompany.getValue();
                        }
                        // read vm.selCompany.getValue().getSecond()
                        if (vmSelCompanyGetValue != null) {
                            // Only the pair's second element is shown. A missing vm, flow or pair
                            // leaves the company text null.
                            vmSelCompanyGetValueSecond = vmSelCompanyGetValue.getSecond();
                        }
                }
                if ((dirtyFlags & 0xa2L) != 0) {
                        // read vm.targetTypeCode
                        MutableStateFlow<Integer> vmTargetTypeCode = null;
                        if (vm != null) {
                            vmTargetTypeCode = vm.getTargetTypeCode();
                        }
                        ViewDataBindingKtx.updateStateFlowRegistration(this, 1, vmTargetTypeCode);
                        // read vm.targetTypeCode.getValue()
                        vmTargetTypeCodeGetValue = safeUnbox(vmTargetTypeCode != null ? vmTargetTypeCode.getValue() : null);

                        // safeUnbox turns a missing vm, flow or value into 0, which counts as the
                        // company type. Example: a code of 1 gives isCompany false, isGroup true
                        // and isShop false, and the target row is visible.
                        vmTargetTypeCodeIsCompany = vmTargetTypeCodeGetValue == 0;
                        vmTargetTypeCodeIsGroup = vmTargetTypeCodeGetValue == 1;
                        vmTargetTypeCodeIsShop = vmTargetTypeCodeGetValue == 2;

                        if((dirtyFlags & 0xa2L) != 0) {
                            if(vmTargetTypeCodeIsCompany) {
                                    dirtyFlags |= 0x200L;
                            }
                            else {
                                    dirtyFlags |= 0x100L;
                            }
                        }

                        // the target user row is hidden while the company type is selected
                        layTargetUserVisibility = vmTargetTypeCodeIsCompany ? View.GONE : View.VISIBLE;
                }
                if ((dirtyFlags & 0xa4L) != 0) {
                        // read vm.locateAreaList
                        StateFlow<ArrayList<LocateAreaItem>> vmLocateAreaList = null;
                        if (vm != null) {
                            vmLocateAreaList = vm.getLocateAreaList();
                        }
                        ViewDataBindingKtx.updateStateFlowRegistration(this, 2, vmLocateAreaList);
                        // read vm.locateAreaList.getValue()
                        if (vmLocateAreaList != null) {
                            // A missing flow leaves the list null, and that null is passed on to
                            // bindSubmitList as is.
                            vmLocateAreaListGetValue = vmLocateAreaList.getValue();
                        }
                }
                if ((dirtyFlags & 0xa8L) != 0) {
                        // read vm.targetName
                        MutableStateFlow<String> vmTargetName = null;
                        if (vm != null) {
                            vmTargetName = vm.getTargetName();
                        }
                        ViewDataBindingKtx.updateStateFlowRegistration(this, 3, vmTargetName);
                        // read vm.targetName.getValue()
                        if (vmTargetName != null) {
                            vmTargetNameGetValue = vmTargetName.getValue();
                        }
                }
                if ((dirtyFlags & 0xb0L) != 0) {
                        // read vm.isSettingLocateOtherOrderImpossible
                        MutableStateFlow<Boolean> vmIsSettingLocateOtherOrderImpossible = null;
                        if (vm != null) {
                            vmIsSettingLocateOtherOrderImpossible = vm.isSettingLocateOtherOrderImpossible();
                        }
                        // A missing flow or value unboxes to false, so the checkbox is shown
                        // unchecked.
                        ViewDataBindingKtx.updateStateFlowRegistration(this, 4, vmIsSettingLocateOtherOrderImpossible);
                        // read vm.isSettingLocateOtherOrderImpossible.getValue()
                        vmIsSettingLocateOtherOrderImpossibleGetValue = safeUnbox(vmIsSettingLocateOtherOrderImpossible != null ? vmIsSettingLocateOtherOrderImpossible.getValue() : null);
                }
        }
        // Listeners are attached only on a full invalidation (0x80), which the constructor
        // triggers. Each callback looks up mVm and mActivity when it fires, so neither setter
        // needs the listeners re-attached.
        if ((dirtyFlags & 0x80L) != 0) {
            this.btnClose.setOnClickListener(mCallback26);
            this.btnLocateCompany.setOnClickListener(mCallback20);
            this.btnLocateGroup.setOnClickListener(mCallback21);
            this.btnLocateShop.setOnClickListener(mCallback22);
            this.btnSave.setOnClickListener(mCallback25);
            // The checkbox gets only a change listener, with a null inverse listener. The checked
            // state therefore reaches the vm only through setCheck in
            // _internalCallbackOnCheckedChanged.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.chkSettingLocateOtherOrderImpossible, mCallback24, (androidx.databinding.InverseBindingListener)null);
            this.toolbarBtnBack.setOnClickListener(mCallback18);
            this.tvwCompanyName.setOnClickListener(mCallback19);
            this.tvwTargetName.setOnClickListener(mCallback23);
        }
        if ((dirtyFlags & 0xa2L) != 0) {
            // Each type button is told whether it is the selected one, so exactly one flag is true
            // for codes 0, 1 or 2 and none for any other code. The label receives the raw code.
            melneren.companyuser.mobileapp.binding.ItemBinding.bindSetUserTargetTypeBackGround(this.btnLocateCompany, vmTargetTypeCodeIsCompany);
            melneren.companyuser.mobileapp.binding.ItemBinding.bindSetUserTargetTypeBackGround(this.btnLocateGroup, vmTargetTypeCodeIsGroup);
            melneren.companyuser.mobileapp.binding.ItemBinding.bindSetUserTargetTypeBackGround(this.btnLocateShop, vmTargetTypeCodeIsShop);
            this.layTargetUser.setVisibility(layTargetUserVisibility);
            melneren.companyuser.mobileapp.binding.ItemBinding.bindSetUserTargetTypeText(this.mboundView7, vmTargetTypeCodeGetValue);
        }
        if ((dirtyFlags & 0xb0L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.chkSettingLocateOtherOrderImpossible, vmIsSettingLocateOtherOrderImpossibleGetValue);
        }
        if ((dirtyFlags & 0xa4L) != 0) {
            // A missing vm or flow submits null to the RecyclerView helper.
            melneren.companyuser.mobileapp.binding.RecyclerViewBinding.bindSubmitList(this.rvLocate, vmLocateAreaListGetValue);
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvwCompanyName, vmSelCompanyGetValueSecond);
        }
        if ((dirtyFlags & 0xa8L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvwTargetName, vmTargetNameGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // activity
        melneren.companyuser.mobileapp.ui.locate.LocateSetupActivity activity = mActivity;
        // vm
        melneren.companyuser.mobileapp.ui.locate.LocateSetupViewModel vm = mVm;

        // sourceId is the id fixed when the callback was built in the constructor. Ids with no
        // case here, such as 7, do nothing.
        switch(sourceId) {
            case 1: {
                // activity != null
                boolean activityJavaLangObjectNull = false;
                // activity
                activity = mActivity;

                // The click is dropped if no activity has been set. Cases 1 and 9 both close the
                // screen.
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {

                    activity.finish();
                }
                break;
            }
            case 2: {
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                vm = mVm;

                // Each vm case skips its call while no vm is set.
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {

                    vm.showCompanyList();
                }
                break;
            }
            case 3: {
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                vm = mVm;

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {

                    // The company, group and shop buttons set codes 0, 1 and 2. These are the
                    // values executeBindings tests to highlight a button and to show or hide the
                    // target row.
                    vm.setTargetTypeCode(0);
                }
                break;
            }
            case 4: {
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                vm = mVm;

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {

                    vm.setTargetTypeCode(1);
                }
                break;
            }
            case 5: {
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                vm = mVm;

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {

                    vm.setTargetTypeCode(2);
                }
                break;
            }
            case 6: {
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                vm = mVm;

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {

                    vm.showUserList();
                }
                break;
            }
            case 8: {
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                vm = mVm;

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {

                    vm.saveDeliveryLocateAreaFlag();
                }
                break;
            }
            case 9: {
                // activity != null
                boolean activityJavaLangObjectNull = false;
                // activity
                activity = mActivity;

                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {

                    activity.finish();
                }
                break;
            }
        }
    }
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // localize variables for thread safety
        // vm
        melneren.companyuser.mobileapp.ui.locate.LocateSetupViewModel vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;

        // Only one checked-change callback exists, so sourceId is not examined. The new checked
        // state goes to the vm, and nothing happens while no vm is set.
        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {

            vm.setCheck(callbackArg_1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
