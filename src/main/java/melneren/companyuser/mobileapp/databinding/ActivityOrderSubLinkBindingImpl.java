/*
 * Binds the sub-order link screen: it maps the layout into 21 slots, watches six state flows of
 * the view model, and writes their values into the apply button, the order list and four text
 * views. Setting vm, or any flow emission, sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings then reads only the flows whose bits (or the vm or full-refresh bits) are set,
 * and updates only the views that depend on them. Two click listeners are created once in the
 * constructor and attached on the first full binding. They route through _internalCallbackOnClick
 * to the activity or the view model as read at click time.
 */
package melneren.companyuser.mobileapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityOrderSubLinkBindingImpl extends ActivityOrderSubLinkBinding implements melneren.companyuser.mobileapp.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts. Slots 7 to 20 are views found by id, while slots 0 to 6
        // are the root and the views that carry bound expressions.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(melneren.companyuser.mobileapp.R.id.toolbar, 7);
        sViewsWithIds.put(melneren.companyuser.mobileapp.R.id.toolbar_btn_back, 8);
        sViewsWithIds.put(melneren.companyuser.mobileapp.R.id.view_btn_back, 9);
        sViewsWithIds.put(melneren.companyuser.mobileapp.R.id.toolbar_title, 10);
        sViewsWithIds.put(melneren.companyuser.mobileapp.R.id.border, 11);
        sViewsWithIds.put(melneren.companyuser.mobileapp.R.id.edtSearch, 12);
        sViewsWithIds.put(melneren.companyuser.mobileapp.R.id.btnSearch, 13);
        sViewsWithIds.put(melneren.companyuser.mobileapp.R.id.border2, 14);
        sViewsWithIds.put(melneren.companyuser.mobileapp.R.id.tvwSubOrderInfo, 15);
        sViewsWithIds.put(melneren.companyuser.mobileapp.R.id.tvwSubOrderNumHead, 16);
        sViewsWithIds.put(melneren.companyuser.mobileapp.R.id.tvwSubOrderCompanyNameHead, 17);
        sViewsWithIds.put(melneren.companyuser.mobileapp.R.id.tvwSubOrderShopNameHead, 18);
        sViewsWithIds.put(melneren.companyuser.mobileapp.R.id.tvwBaseOrderInfo, 19);
        sViewsWithIds.put(melneren.companyuser.mobileapp.R.id.spinner, 20);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback29;
    @Nullable
    private final android.view.View.OnClickListener mCallback30;

    public ActivityOrderSubLinkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the slot count, one more than the highest slot index, 20.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityOrderSubLinkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observed local fields, one per view model flow, numbered 0 to 5 as in
        // onFieldChange.
        super(bindingComponent, root, 6
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[14]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[13]
            , (android.widget.EditText) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.Spinner) bindings[20]
            , (androidx.appcompat.widget.Toolbar) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            );
        // Clears the tags used to locate bound views during mapping, so those tags are not left on
        // the views.
        this.btnApply.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView.setTag(null);
        this.tvwOrderBizDate.setTag(null);
        this.tvwSubOrderCompanyNameBody.setTag(null);
        this.tvwSubOrderNumBody.setTag(null);
        this.tvwSubOrderShopNameBody.setTag(null);
        setRootTag(root);
        // listeners
        mCallback29 = new melneren.companyuser.mobileapp.generated.callback.OnClickListener(this, 1);
        mCallback30 = new melneren.companyuser.mobileapp.generated.callback.OnClickListener(this, 2);
        // Sets only the full-refresh bit and schedules the first pass, in which the listeners are
        // attached and every flow is read.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is the full-refresh bit. Every mask tested in executeBindings includes it,
                // so every view is updated on the next pass.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // There are no included bindings, so only this binding's own flags decide.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 8 goes to setVm and id 1 to setActivity, matching the ids each setter passes to
        // notifyPropertyChanged. Any other id is rejected by returning false.
        if (8 == variableId) {
            setVm((melneren.companyuser.mobileapp.ui.link.OrderSubLinkListViewModel) variable);
        }
        else if (1 == variableId) {
            setActivity((melneren.companyuser.mobileapp.ui.link.OrderSubLinkListActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable melneren.companyuser.mobileapp.ui.link.OrderSubLinkListViewModel Vm) {
        // Bit 0x40 is part of every flow mask, so a new view model makes the next pass re-register
        // and re-read all six flows.
        this.vm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setActivity(@Nullable melneren.companyuser.mobileapp.ui.link.OrderSubLinkListActivity Activity) {
        // Bit 0x80 is in none of the masks in executeBindings. The activity is read only when a
        // click happens, so a new one needs no view update.
        this.activity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each local field id is the index the flow was registered under in executeBindings, and
        // the cast must match that flow's type.
        switch (localFieldId) {
            case 0 :
                return onChangeVmSelOrderItem((kotlinx.coroutines.flow.MutableStateFlow<melneren.companyuser.mobileapp.model.SubObjOrder.SubOrderItem>) object, fieldId);
            case 1 :
                return onChangeVmSearchDfFlow((kotlinx.coroutines.flow.StateFlow<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmCompanyNameFlow((kotlinx.coroutines.flow.MutableStateFlow<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmShopNameFlow((kotlinx.coroutines.flow.MutableStateFlow<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVmOrderList((kotlinx.coroutines.flow.StateFlow<java.util.List<melneren.companyuser.mobileapp.model.SubObjOrder.SubOrderItem>>) object, fieldId);
            case 5 :
                return onChangeVmOrderNumFlow((kotlinx.coroutines.flow.MutableStateFlow<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmSelOrderItem(kotlinx.coroutines.flow.MutableStateFlow<melneren.companyuser.mobileapp.model.SubObjOrder.SubOrderItem> VmSelOrderItem, int fieldId) {
        // fieldId 0 means the flow emitted a new value. The bit set marks which flow to re-read on
        // the next pass, and returning true asks for a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSearchDfFlow(kotlinx.coroutines.flow.StateFlow<java.lang.String> VmSearchDfFlow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCompanyNameFlow(kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> VmCompanyNameFlow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmShopNameFlow(kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> VmShopNameFlow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmOrderList(kotlinx.coroutines.flow.StateFlow<java.util.List<melneren.companyuser.mobileapp.model.SubObjOrder.SubOrderItem>> VmOrderList, int fieldId) {
        // Bit 0x10 drives both the read of the order list and its submission to the recycler view.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmOrderNumFlow(kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> VmOrderNumFlow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock. A flow that emits while the views
            // are being set therefore raises a new bit and another pass, and the change is not
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // vm is read once into a local, so the whole pass works on one instance even if setVm runs
        // meanwhile.
        melneren.companyuser.mobileapp.ui.link.OrderSubLinkListViewModel vm = this.vm;
        boolean vmSelOrderItemOrderIdHasActive = false;
        java.util.List<melneren.companyuser.mobileapp.model.SubObjOrder.SubOrderItem> vmOrderListValue = null;
        java.lang.String vmSearchDfFlowValue = null;
        java.lang.String vmOrderNumFlowValue = null;
        java.lang.String vmCompanyNameFlowValue = null;
        java.lang.String vmShopNameFlowValue = null;
        melneren.companyuser.mobileapp.model.SubObjOrder.SubOrderItem vmSelOrderItemValue = null;
        // Stays 0 when the view model, the flow or its value is null, which leaves the apply
        // button disabled.
        long androidxDatabindingViewDataBindingSafeUnboxVmSelOrderItemValueOrderId0 = 0L;
        kotlinx.coroutines.flow.MutableStateFlow<melneren.companyuser.mobileapp.model.SubObjOrder.SubOrderItem> vmSelOrderItem = null;
        kotlinx.coroutines.flow.StateFlow<java.lang.String> vmSearchDfFlow = null;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> vmCompanyNameFlow = null;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> vmShopNameFlow = null;
        kotlinx.coroutines.flow.StateFlow<java.util.List<melneren.companyuser.mobileapp.model.SubObjOrder.SubOrderItem>> vmOrderList = null;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> vmOrderNumFlow = null;

        // 0x17f covers the six flow bits, vm and full refresh, but not the activity bit, so an
        // activity change alone skips all reads.
        if ((dirtyFlags & 0x17fL) != 0) {


            if ((dirtyFlags & 0x141L) != 0) {
                    if (vm != null) {
                        // read vm.selOrderItem
                        vmSelOrderItem = vm.getSelOrderItem();
                    }
                    // Registers the flow under local field 0 so its emissions reach onFieldChange;
                    // a null flow drops any earlier registration.
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, vmSelOrderItem);


                    if (vmSelOrderItem != null) {
                        // read vm.selOrderItem.getValue()
                        vmSelOrderItemValue = vmSelOrderItem.getValue();
                    }


                    if (vmSelOrderItemValue != null) {
                        // read vm.selOrderItem.getValue().orderId
                        androidxDatabindingViewDataBindingSafeUnboxVmSelOrderItemValueOrderId0 = vmSelOrderItemValue.getOrderId();
                    }


                    // For example, an order id of 5 gives true and enables the button, while 0, a
                    // negative id or no selected item gives false.
                    vmSelOrderItemOrderIdHasActive = androidxDatabindingViewDataBindingSafeUnboxVmSelOrderItemValueOrderId0 > 0L;
            }
            // Mask 0x142 is the search flow bit 0x2 combined with vm and full refresh. The later
            // blocks follow the same pattern for bits 0x4, 0x8, 0x10 and 0x20.
            if ((dirtyFlags & 0x142L) != 0) {

                    if (vm != null) {
                        // read vm.searchDfFlow
                        vmSearchDfFlow = vm.getSearchDfFlow();
                    }
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 1, vmSearchDfFlow);


                    if (vmSearchDfFlow != null) {
                        // read vm.searchDfFlow.getValue()
                        vmSearchDfFlowValue = vmSearchDfFlow.getValue();
                    }
            }
            if ((dirtyFlags & 0x144L) != 0) {

                    if (vm != null) {
                        // read vm.companyNameFlow
                        vmCompanyNameFlow = vm.getCompanyNameFlow();
                    }
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 2, vmCompanyNameFlow);


                    if (vmCompanyNameFlow != null) {
                        // read vm.companyNameFlow.getValue()
                        vmCompanyNameFlowValue = vmCompanyNameFlow.getValue();
                    }
            }
            if ((dirtyFlags & 0x148L) != 0) {

                    if (vm != null) {
                        // read vm.shopNameFlow
                        vmShopNameFlow = vm.getShopNameFlow();
                    }
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 3, vmShopNameFlow);


                    if (vmShopNameFlow != null) {
                        // read vm.shopNameFlow.getValue()
                        vmShopNameFlowValue = vmShopNameFlow.getValue();
                    }
            }
            if ((dirtyFlags & 0x150L) != 0) {

                    if (vm != null) {
                        // read vm.orderList
                        vmOrderList = vm.getOrderList();
                    }
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 4, vmOrderList);


                    if (vmOrderList != null) {
                        // read vm.orderList.getValue()
                        vmOrderListValue = vmOrderList.getValue();
                    }
            }
            if ((dirtyFlags & 0x160L) != 0) {

                    if (vm != null) {
                        // read vm.orderNumFlow
                        vmOrderNumFlow = vm.getOrderNumFlow();
                    }
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 5, vmOrderNumFlow);


                    if (vmOrderNumFlow != null) {
                        // read vm.orderNumFlow.getValue()
                        vmOrderNumFlowValue = vmOrderNumFlow.getValue();
                    }
            }
        }
        // For example, if only selOrderItem emitted, dirtyFlags is 0x1, so this is the only view
        // update that runs and the text views and list are left as they were.
        if ((dirtyFlags & 0x141L) != 0) {

            this.btnApply.setEnabled(vmSelOrderItemOrderIdHasActive);
        }
        if ((dirtyFlags & 0x100L) != 0) {

            // Listeners are attached only on a full refresh. Because they read activity and vm at
            // click time, later variable changes need no re-attach.
            this.btnApply.setOnClickListener(mCallback30);
            this.tvwOrderBizDate.setOnClickListener(mCallback29);
        }
        if ((dirtyFlags & 0x150L) != 0) {

            // The list, which is null if vm or the flow is null, is handed to
            // RecyclerViewBinding.bindSubmitList for the recycler view.
            melneren.companyuser.mobileapp.binding.RecyclerViewBinding.bindSubmitList(this.recyclerView, vmOrderListValue);
        }
        if ((dirtyFlags & 0x142L) != 0) {

            // If vm or the flow is missing, the null value is passed to setText as it is.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvwOrderBizDate, vmSearchDfFlowValue);
        }
        if ((dirtyFlags & 0x144L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvwSubOrderCompanyNameBody, vmCompanyNameFlowValue);
        }
        if ((dirtyFlags & 0x160L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvwSubOrderNumBody, vmOrderNumFlowValue);
        }
        if ((dirtyFlags & 0x148L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvwSubOrderShopNameBody, vmShopNameFlowValue);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source id 1 is the order date text view's listener and 2 is the apply button's, as
        // attached in executeBindings.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // activity != null
                boolean activityJavaLangObjectNull = false;
                // activity
                melneren.companyuser.mobileapp.ui.link.OrderSubLinkListActivity activity = this.activity;



                // With a null activity, the click does nothing.
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {




                    activity.showOrderBizDate();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // vm
                melneren.companyuser.mobileapp.ui.link.OrderSubLinkListViewModel vm = this.vm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                // With no view model set, the apply click is ignored.
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {




                    vm.onClickOrderSubLink();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.selOrderItem
        flag 1 (0x2L): vm.searchDfFlow
        flag 2 (0x4L): vm.companyNameFlow
        flag 3 (0x8L): vm.shopNameFlow
        flag 4 (0x10L): vm.orderList
        flag 5 (0x20L): vm.orderNumFlow
        flag 6 (0x40L): vm
        flag 7 (0x80L): activity
        flag 8 (0x100L): null
    flag mapping end*/
}
