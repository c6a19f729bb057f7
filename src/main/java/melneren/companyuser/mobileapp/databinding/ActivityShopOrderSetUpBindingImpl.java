/*
 * Connects the shop order cost setup screen's views to a ShopCostSetupViewModel and a
 * ShopCostSetupActivity. Setting either object, or a change in one of six view model state flows,
 * ORs a bit into mDirtyFlags under a lock and requests a rebind. executeBindings then takes and
 * clears those bits, rereads only the flows whose bits are set, re-registers them and writes their
 * values to the views. Clicks and checkbox toggles return through listener objects tagged with a
 * source id, and two switch methods route them to the activity or the view model. Each checkbox
 * mirrors one bit of additionalConfigFlag and hands that bit to vm.setChecked when toggled.
 */
package melneren.companyuser.mobileapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import kotlin.Pair;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

import melneren.companyuser.mobileapp.R;
import melneren.companyuser.mobileapp.binding.ItemBinding;
import melneren.companyuser.mobileapp.generated.callback.OnCheckedChangeListener;
import melneren.companyuser.mobileapp.generated.callback.OnClickListener;
import melneren.companyuser.mobileapp.model.ShopOrderCostSetup;
import melneren.companyuser.mobileapp.ui.additional.ShopCostSetupActivity;
import melneren.companyuser.mobileapp.ui.additional.ShopCostSetupViewModel;

/**
 * Implements both listener interfaces so that each wrapper listener built in the constructor calls
 * back into this object with its own source id.
 */
public class ActivityShopOrderSetUpBindingImpl extends ActivityShopOrderSetUpBinding implements OnClickListener.Listener, OnCheckedChangeListener.Listener {

    /**
     * No included layouts are declared, so the bindings array is filled only from this layout's
     * own views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no bound expressions, each mapped to its slot in the bindings
        // array; for example the toolbar lands in slot 16 and is cast to Toolbar when passed to
        // the superclass constructor. Slots 0 to 15 are the views whose tags the constructor
        // resets.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 16);
        sViewsWithIds.put(R.id.view_btn_back, 17);
        sViewsWithIds.put(R.id.toolbar_title, 18);
        sViewsWithIds.put(R.id.border, 19);
        sViewsWithIds.put(R.id.scrollView, 20);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback15;
    /**
     * Each listener field wraps this binding with a fixed source id that the callback switches
     * use, and the number in a field's name is not that id: mCallback15 is created with id 10 and
     * serves tvwAdditionalCostMeasure.
     */
    @Nullable
    private final CompoundButton.OnCheckedChangeListener mCallback11;
    @Nullable
    private final View.OnClickListener mCallback6;
    @Nullable
    private final View.OnClickListener mCallback16;
    @Nullable
    private final CompoundButton.OnCheckedChangeListener mCallback12;
    @Nullable
    private final CompoundButton.OnCheckedChangeListener mCallback9;
    @Nullable
    private final View.OnClickListener mCallback17;
    @Nullable
    private final CompoundButton.OnCheckedChangeListener mCallback13;
    @Nullable
    private final View.OnClickListener mCallback8;
    @Nullable
    private final CompoundButton.OnCheckedChangeListener mCallback14;
    @Nullable
    private final CompoundButton.OnCheckedChangeListener mCallback10;
    @Nullable
    private final View.OnClickListener mCallback7;

    /**
     * mapBindings walks the root view hierarchy into a 21-slot array, one slot per view index used
     * below, and hands it to the private constructor.
     */
    public ActivityShopOrderSetUpBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityShopOrderSetUpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the count of observed local fields, slots 0 to 5, which match the cases in
        // onFieldChange and the updateStateFlowRegistration calls in executeBindings; each array
        // slot is cast to the view type the superclass field expects.
        super(bindingComponent, root, 6
            , (View) bindings[19]
            , (Button) bindings[15]
            , (Button) bindings[14]
            , (CheckBox) bindings[5]
            , (CheckBox) bindings[6]
            , (CheckBox) bindings[10]
            , (CheckBox) bindings[9]
            , (CheckBox) bindings[7]
            , (CheckBox) bindings[8]
            , (EditText) bindings[11]
            , (EditText) bindings[13]
            , (EditText) bindings[3]
            , (ScrollView) bindings[20]
            , (Toolbar) bindings[16]
            , (LinearLayout) bindings[1]
            , (TextView) bindings[18]
            , (TextView) bindings[12]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (AppCompatImageView) bindings[17]
            );
        // Each bound view's tag is reset to null once its slot has been read, and this covers
        // every slot from 0 to 15.
        this.btnClose.setTag(null);
        this.btnCompanySave.setTag(null);
        this.chkAdditionalCost.setTag(null);
        this.chkAdditionalCostByDay.setTag(null);
        this.chkAdditionalCostByExtra.setTag(null);
        this.chkAdditionalCostByPickup.setTag(null);
        this.chkAdditionalCostByTime.setTag(null);
        this.chkAdditionalCostByWeather.setTag(null);
        this.edtAdditionalCost.setTag(null);
        this.edtAdditionalCostMemo.setTag(null);
        this.edtShopFind.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.toolbarBtnBack.setTag(null);
        this.tvwAdditionalCostMeasure.setTag(null);
        this.tvwSelectCompany.setTag(null);
        this.tvwShopFind.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback15 = new OnClickListener(this, 10);
        // Source ids 1 to 3 and 10 to 12 go to click listeners and ids 4 to 9 to checked-change
        // listeners. Each id must match a case in _internalCallbackOnClick or
        // _internalCallbackOnCheckedChanged, or its event is dropped without effect.
        mCallback11 = new OnCheckedChangeListener(this, 6);
        mCallback6 = new OnClickListener(this, 1);
        mCallback16 = new OnClickListener(this, 11);
        mCallback12 = new OnCheckedChangeListener(this, 7);
        mCallback9 = new OnCheckedChangeListener(this, 4);
        mCallback17 = new OnClickListener(this, 12);
        mCallback13 = new OnCheckedChangeListener(this, 8);
        mCallback8 = new OnClickListener(this, 3);
        mCallback14 = new OnCheckedChangeListener(this, 9);
        mCallback10 = new OnCheckedChangeListener(this, 5);
        mCallback7 = new OnClickListener(this, 2);
        // Marks everything dirty, so the first executeBindings attaches the listeners and reads
        // every flow.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the full-rebind bit 0x100 rather than ORing it in. That is enough
                // because every mask tested in executeBindings includes 0x100; for example 0x100 &
                // 0x141 is nonzero, so all flows are reread and the listeners are attached.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including those ORed in by setVm, setActivity or a flow change, means
            // executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 8 selects the view model and id 1 the activity, the same ids the setters
        // pass to notifyPropertyChanged. Any other id returns false, telling the caller this
        // layout does not use it.
        if (8 == variableId) {
            setVm((ShopCostSetupViewModel) variable);
        }
        else if (1 == variableId) {
            setActivity((ShopCostSetupActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable ShopCostSetupViewModel Vm) {
        // The field is written before the dirty bit is set, so the pass triggered by that bit
        // reads the new view model.
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x40 falls inside every flow mask (0x141 through 0x160) but is not the 0x100
            // bit. A new view model therefore makes all six flows be reread and re-registered from
            // it, while the listeners stay as they were attached, since they read mVm only when an
            // event fires.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setActivity(@Nullable ShopCostSetupActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Bit 0x80 is not part of any mask tested in executeBindings, so setting the activity
            // updates no view; the activity is only read when a click arrives in
            // _internalCallbackOnClick.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot a flow was registered under in executeBindings. Every handler
        // reacts only to fieldId 0, and returning true reports to the base class that the binding
        // is now dirty; an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmSelCompany((MutableStateFlow<Pair<Integer, String>>) object, fieldId);
            case 1 :
                return onChangeVmAdditionalCostMeasureText((StateFlow<String>) object, fieldId);
            case 2 :
                return onChangeVmAdditionalCost((MutableStateFlow<Integer>) object, fieldId);
            case 3 :
                return onChangeVmAdditionalConfigFlag((MutableStateFlow<Integer>) object, fieldId);
            case 4 :
                return onChangeVmSelShop((MutableStateFlow<Pair<Integer, String>>) object, fieldId);
            case 5 :
                return onChangeVmAdditionalCostMemo((MutableStateFlow<String>) object, fieldId);
        }
        return false;
    }
    /**
     * A new selCompany value sets bit 0x1, which only the 0x141 mask contains, so tvwSelectCompany
     * is the only view rewritten.
     */
    private boolean onChangeVmSelCompany(MutableStateFlow<Pair<Integer, String>> VmSelCompany, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 is tested only by mask 0x142, so only tvwAdditionalCostMeasure is rewritten.
     */
    private boolean onChangeVmAdditionalCostMeasureText(StateFlow<String> VmAdditionalCostMeasureText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 is tested only by mask 0x144, so only edtAdditionalCost is rewritten.
     */
    private boolean onChangeVmAdditionalCost(MutableStateFlow<Integer> VmAdditionalCost, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 falls in mask 0x148, so the option bit values are reread and all six checkboxes are
     * recomputed from the new flag.
     */
    private boolean onChangeVmAdditionalConfigFlag(MutableStateFlow<Integer> VmAdditionalConfigFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 is tested only by mask 0x150, so only edtShopFind is rewritten.
     */
    private boolean onChangeVmSelShop(MutableStateFlow<Pair<Integer, String>> VmSelShop, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 is tested only by mask 0x160, so only edtAdditionalCostMemo is rewritten.
     */
    private boolean onChangeVmAdditionalCostMemo(MutableStateFlow<String> VmAdditionalCostMemo, int fieldId) {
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
        // Copying and zeroing the flags inside one lock means a flow change that lands while views
        // are being written sets a fresh bit and schedules another pass, instead of being cleared
        // unseen.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading mVm once keeps the whole pass on a single view model even if setVm runs during
        // it.
        ShopCostSetupViewModel vm = mVm;
        // These defaults stand when a block is skipped. Each view is written only under the same
        // mask that fills its value, so a skipped default never reaches a view.
        int additionalCostByPickupValue = 0;
        int additionalCostByExtraValue = 0;
        int additionalCostByTimeValue = 0;
        int additionalCostByDayValue = 0;
        int additionalCostByWeatherValue = 0;
        int additionalCostUseValue = 0;
        MutableStateFlow<Pair<Integer, String>> vmSelCompany = null;
        Pair<Integer, String> vmSelCompanyGetValue = null;
        String vmSelCompanyGetValueComponent2 = null;
        StateFlow<String> vmAdditionalCostMeasureText = null;
        String vmAdditionalCostMeasureTextGetValue = null;
        MutableStateFlow<Integer> vmAdditionalCost = null;
        Integer vmAdditionalCostGetValue = null;
        int androidDatabindingViewDataBindingSafeUnboxVmAdditionalCostGetValue = 0;
        MutableStateFlow<Integer> vmAdditionalConfigFlag = null;
        Integer vmAdditionalConfigFlagGetValue = null;
        int androidDatabindingViewDataBindingSafeUnboxVmAdditionalConfigFlagGetValue = 0;
        boolean userAdditionalCostUseVmAdditionalConfigFlagGetValueBoolean = false;
        boolean userAdditionalCostByDayVmAdditionalConfigFlagGetValueBoolean = false;
        boolean userAdditionalCostByTimeVmAdditionalConfigFlagGetValueBoolean = false;
        boolean userAdditionalCostByExtraVmAdditionalConfigFlagGetValueBoolean = false;
        boolean userAdditionalCostByPickupVmAdditionalConfigFlagGetValueBoolean = false;
        boolean userAdditionalCostByWeatherVmAdditionalConfigFlagGetValueBoolean = false;
        MutableStateFlow<Pair<Integer, String>> vmSelShop = null;
        Pair<Integer, String> vmSelShopGetValue = null;
        String vmSelShopGetValueComponent2 = null;
        MutableStateFlow<String> vmAdditionalCostMemo = null;
        String vmAdditionalCostMemoGetValue = null;

        // Mask 0x148 is flag 3 (additionalConfigFlag), flag 6 (vm) and flag 8 (full rebind). The
        // per-option bit values are needed only when the checkboxes are recomputed further down
        // under that same mask.
        if ((dirtyFlags & 0x148L) != 0) {
            // read the bit of each additional cost option
            additionalCostByPickupValue = ShopOrderCostSetup.ADDITIONAL_CONFIG_FLAG.ADDITIONAL_COST_BY_PICKUP.getValue();
            additionalCostByExtraValue = ShopOrderCostSetup.ADDITIONAL_CONFIG_FLAG.ADDITIONAL_COST_BY_EXTRA.getValue();
            additionalCostByTimeValue = ShopOrderCostSetup.ADDITIONAL_CONFIG_FLAG.ADDITIONAL_COST_BY_TIME.getValue();
            additionalCostByDayValue = ShopOrderCostSetup.ADDITIONAL_CONFIG_FLAG.ADDITIONAL_COST_BY_DAY.getValue();
            additionalCostByWeatherValue = ShopOrderCostSetup.ADDITIONAL_CONFIG_FLAG.ADDITIONAL_COST_BY_WEATHER.getValue();
            additionalCostUseValue = ShopOrderCostSetup.ADDITIONAL_CONFIG_FLAG.ADDITIONAL_COST_USE.getValue();
        }

        // Mask 0x17f covers flags 0 to 6 and flag 8, that is any flow, a new vm or a full rebind,
        // but not flag 7, since the activity feeds no view.
        if ((dirtyFlags & 0x17fL) != 0) {


            // Runs for a selCompany change, a new vm or a full rebind.
            if ((dirtyFlags & 0x141L) != 0) {

                    if (vm != null) {
                        // read vm.selCompany
                        vmSelCompany = vm.getSelCompany();
                    }
                    // The flow is re-registered on slot 0 on every pass, so a replaced vm or flow
                    // object is observed from then on. With a null vm the call receives null,
                    // which drops the slot's previous subscription.
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 0, vmSelCompany);


                    if (vmSelCompany != null) {
                        // read vm.selCompany.getValue()
                        vmSelCompanyGetValue = vmSelCompany.getValue();
                    }


                    // component2() is the String half of the Pair. A null vm, flow or Pair leaves
                    // the text null, which empties tvwSelectCompany.
                    if (vmSelCompanyGetValue != null) {
                        // read vm.selCompany.getValue().component2()
                        vmSelCompanyGetValueComponent2 = vmSelCompanyGetValue.component2();
                    }
            }
            // Same pattern on slot 1. This flow is typed as a read-only StateFlow, unlike the
            // mutable flows in the other slots.
            if ((dirtyFlags & 0x142L) != 0) {

                    if (vm != null) {
                        // read vm.additionalCostMeasureText
                        vmAdditionalCostMeasureText = vm.getAdditionalCostMeasureText();
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 1, vmAdditionalCostMeasureText);


                    if (vmAdditionalCostMeasureText != null) {
                        // read vm.additionalCostMeasureText.getValue()
                        vmAdditionalCostMeasureTextGetValue = vmAdditionalCostMeasureText.getValue();
                    }
            }
            if ((dirtyFlags & 0x144L) != 0) {

                    if (vm != null) {
                        // read vm.additionalCost
                        vmAdditionalCost = vm.getAdditionalCost();
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 2, vmAdditionalCost);


                    // safeUnbox below turns a null Integer into 0, so with no vm, flow or value
                    // the cost field is bound with 0 instead of failing on unboxing.
                    if (vmAdditionalCost != null) {
                        // read vm.additionalCost.getValue()
                        vmAdditionalCostGetValue = vmAdditionalCost.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.additionalCost.getValue())
                    androidDatabindingViewDataBindingSafeUnboxVmAdditionalCostGetValue = ViewDataBinding.safeUnbox(vmAdditionalCostGetValue);
            }
            if ((dirtyFlags & 0x148L) != 0) {

                    if (vm != null) {
                        // read vm.additionalConfigFlag
                        vmAdditionalConfigFlag = vm.getAdditionalConfigFlag();
                    }
                    // Slot 3 holds the config flag flow, whose change sets bit 0x8.
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 3, vmAdditionalConfigFlag);


                    // As with the cost, a missing flag is unboxed to 0 below, and 0 & anything is
                    // 0, so every checkbox is computed as unchecked.
                    if (vmAdditionalConfigFlag != null) {
                        // read vm.additionalConfigFlag.getValue()
                        vmAdditionalConfigFlagGetValue = vmAdditionalConfigFlag.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.additionalConfigFlag.getValue())
                    androidDatabindingViewDataBindingSafeUnboxVmAdditionalConfigFlagGetValue = ViewDataBinding.safeUnbox(vmAdditionalConfigFlagGetValue);


                    // an option is checked when its bit is set in vm.additionalConfigFlag
                    userAdditionalCostByDayVmAdditionalConfigFlagGetValueBoolean = (androidDatabindingViewDataBindingSafeUnboxVmAdditionalConfigFlagGetValue & additionalCostByDayValue) > 0;
                    // Worked case: with a flag of 5 and an option value of 4, 5 & 4 = 4 > 0, so
                    // the box is checked; an option value of 2 gives 5 & 2 = 0, so it is
                    // unchecked. The operand order differs between these lines, but & gives the
                    // same result either way.
                    userAdditionalCostByPickupVmAdditionalConfigFlagGetValueBoolean = (additionalCostByPickupValue & androidDatabindingViewDataBindingSafeUnboxVmAdditionalConfigFlagGetValue) > 0;
                    userAdditionalCostByExtraVmAdditionalConfigFlagGetValueBoolean = (additionalCostByExtraValue & androidDatabindingViewDataBindingSafeUnboxVmAdditionalConfigFlagGetValue) > 0;
                    userAdditionalCostByTimeVmAdditionalConfigFlagGetValueBoolean = (androidDatabindingViewDataBindingSafeUnboxVmAdditionalConfigFlagGetValue & additionalCostByTimeValue) > 0;
                    userAdditionalCostUseVmAdditionalConfigFlagGetValueBoolean = (androidDatabindingViewDataBindingSafeUnboxVmAdditionalConfigFlagGetValue & additionalCostUseValue) > 0;
                    userAdditionalCostByWeatherVmAdditionalConfigFlagGetValueBoolean = (androidDatabindingViewDataBindingSafeUnboxVmAdditionalConfigFlagGetValue & additionalCostByWeatherValue) > 0;
            }
            // Mask 0x150 covers selShop, vm and full rebind; slot 4 feeds edtShopFind with the
            // Pair's second value.
            if ((dirtyFlags & 0x150L) != 0) {

                    if (vm != null) {
                        // read vm.selShop
                        vmSelShop = vm.getSelShop();
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 4, vmSelShop);


                    if (vmSelShop != null) {
                        // read vm.selShop.getValue()
                        vmSelShopGetValue = vmSelShop.getValue();
                    }


                    if (vmSelShopGetValue != null) {
                        // read vm.selShop.getValue().component2()
                        vmSelShopGetValueComponent2 = vmSelShopGetValue.component2();
                    }
            }
            // Mask 0x160 covers additionalCostMemo, vm and full rebind; slot 5 feeds the memo
            // field.
            if ((dirtyFlags & 0x160L) != 0) {

                    if (vm != null) {
                        // read vm.additionalCostMemo
                        vmAdditionalCostMemo = vm.getAdditionalCostMemo();
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 5, vmAdditionalCostMemo);


                    if (vmAdditionalCostMemo != null) {
                        // read vm.additionalCostMemo.getValue()
                        vmAdditionalCostMemoGetValue = vmAdditionalCostMemo.getValue();
                    }
            }
        }
        // Listeners are attached only on a full rebind. Later setVm or setActivity calls need no
        // reattachment because each callback reads mVm or mActivity when it fires.
        if ((dirtyFlags & 0x100L) != 0) {

            this.btnClose.setOnClickListener(mCallback17);
            this.btnCompanySave.setOnClickListener(mCallback16);
            // A null InverseBindingListener means checkbox state reaches the view model only
            // through the callbacks, not through two-way binding.
            CompoundButtonBindingAdapter.setListeners(this.chkAdditionalCost, mCallback9, (androidx.databinding.InverseBindingListener)null);
            CompoundButtonBindingAdapter.setListeners(this.chkAdditionalCostByDay, mCallback10, (androidx.databinding.InverseBindingListener)null);
            CompoundButtonBindingAdapter.setListeners(this.chkAdditionalCostByExtra, mCallback14, (androidx.databinding.InverseBindingListener)null);
            CompoundButtonBindingAdapter.setListeners(this.chkAdditionalCostByPickup, mCallback13, (androidx.databinding.InverseBindingListener)null);
            CompoundButtonBindingAdapter.setListeners(this.chkAdditionalCostByTime, mCallback11, (androidx.databinding.InverseBindingListener)null);
            CompoundButtonBindingAdapter.setListeners(this.chkAdditionalCostByWeather, mCallback12, (androidx.databinding.InverseBindingListener)null);
            this.toolbarBtnBack.setOnClickListener(mCallback6);
            this.tvwAdditionalCostMeasure.setOnClickListener(mCallback15);
            this.tvwSelectCompany.setOnClickListener(mCallback7);
            this.tvwShopFind.setOnClickListener(mCallback8);
        }
        // CompoundButtonBindingAdapter.setChecked calls setChecked only when the state differs, so
        // rewriting a box that already matches the flag does not fire its listener. A box that
        // does change still fires it, which passes the same state back to vm.setChecked.
        if ((dirtyFlags & 0x148L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.chkAdditionalCost, userAdditionalCostUseVmAdditionalConfigFlagGetValueBoolean);
            CompoundButtonBindingAdapter.setChecked(this.chkAdditionalCostByDay, userAdditionalCostByDayVmAdditionalConfigFlagGetValueBoolean);
            CompoundButtonBindingAdapter.setChecked(this.chkAdditionalCostByExtra, userAdditionalCostByExtraVmAdditionalConfigFlagGetValueBoolean);
            CompoundButtonBindingAdapter.setChecked(this.chkAdditionalCostByPickup, userAdditionalCostByPickupVmAdditionalConfigFlagGetValueBoolean);
            CompoundButtonBindingAdapter.setChecked(this.chkAdditionalCostByTime, userAdditionalCostByTimeVmAdditionalConfigFlagGetValueBoolean);
            CompoundButtonBindingAdapter.setChecked(this.chkAdditionalCostByWeather, userAdditionalCostByWeatherVmAdditionalConfigFlagGetValueBoolean);
        }
        if ((dirtyFlags & 0x144L) != 0) {

            // The unboxed amount, 0 for a missing value, goes through
            // ItemBinding.bindSetTextMoneyS rather than through a plain setText.
            ItemBinding.bindSetTextMoneyS(this.edtAdditionalCost, androidDatabindingViewDataBindingSafeUnboxVmAdditionalCostGetValue);
        }
        if ((dirtyFlags & 0x160L) != 0) {

            // TextViewBindingAdapter.setText returns early when the text is unchanged, so the memo
            // field is not reset while the user's text already matches the flow.
            TextViewBindingAdapter.setText(this.edtAdditionalCostMemo, vmAdditionalCostMemoGetValue);
        }
        if ((dirtyFlags & 0x150L) != 0) {

            // The shop field shows the second value of the selShop Pair, or nothing when it is
            // missing.
            TextViewBindingAdapter.setText(this.edtShopFind, vmSelShopGetValueComponent2);
        }
        if ((dirtyFlags & 0x142L) != 0) {

            TextViewBindingAdapter.setText(this.tvwAdditionalCostMeasure, vmAdditionalCostMeasureTextGetValue);
        }
        if ((dirtyFlags & 0x141L) != 0) {

            TextViewBindingAdapter.setText(this.tvwSelectCompany, vmSelCompanyGetValueComponent2);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId , CompoundButton callbackArg_0, boolean callbackArg_1) {
        // localize variables for thread safety
        // vm
        ShopCostSetupViewModel vm = mVm;


        // Source ids 4 to 9 belong, in order, to chkAdditionalCost, chkAdditionalCostByDay,
        // chkAdditionalCostByTime, chkAdditionalCostByWeather, chkAdditionalCostByPickup and
        // chkAdditionalCostByExtra. callbackArg_1 is the new checked state, and with no view model
        // a toggle changes only the box itself.
        switch(sourceId) {
            case 4: {
                if (vm != null) {
                    ShopOrderCostSetup.ADDITIONAL_CONFIG_FLAG flag = ShopOrderCostSetup.ADDITIONAL_CONFIG_FLAG.ADDITIONAL_COST_USE;
                    if (flag != null) {
                        // read vm.setChecked(callbackArg_1, ADDITIONAL_COST_USE.getValue())
                        vm.setChecked(callbackArg_1, flag.getValue());
                    }
                }
                break;
            }
            case 5: {
                if (vm != null) {
                    ShopOrderCostSetup.ADDITIONAL_CONFIG_FLAG flag = ShopOrderCostSetup.ADDITIONAL_CONFIG_FLAG.ADDITIONAL_COST_BY_DAY;
                    if (flag != null) {
                        // read vm.setChecked(callbackArg_1, ADDITIONAL_COST_BY_DAY.getValue())
                        vm.setChecked(callbackArg_1, flag.getValue());
                    }
                }
                break;
            }
            case 6: {
                if (vm != null) {
                    ShopOrderCostSetup.ADDITIONAL_CONFIG_FLAG flag = ShopOrderCostSetup.ADDITIONAL_CONFIG_FLAG.ADDITIONAL_COST_BY_TIME;
                    if (flag != null) {
                        // read vm.setChecked(callbackArg_1, ADDITIONAL_COST_BY_TIME.getValue())
                        vm.setChecked(callbackArg_1, flag.getValue());
                    }
                }
                break;
            }
            case 7: {
                if (vm != null) {
                    ShopOrderCostSetup.ADDITIONAL_CONFIG_FLAG flag = ShopOrderCostSetup.ADDITIONAL_CONFIG_FLAG.ADDITIONAL_COST_BY_WEATHER;
                    if (flag != null) {
                        // read vm.setChecked(callbackArg_1, ADDITIONAL_COST_BY_WEATHER.getValue())
                        vm.setChecked(callbackArg_1, flag.getValue());
                    }
                }
                break;
            }
            case 8: {
                if (vm != null) {
                    ShopOrderCostSetup.ADDITIONAL_CONFIG_FLAG flag = ShopOrderCostSetup.ADDITIONAL_CONFIG_FLAG.ADDITIONAL_COST_BY_PICKUP;
                    if (flag != null) {
                        // read vm.setChecked(callbackArg_1, ADDITIONAL_COST_BY_PICKUP.getValue())
                        vm.setChecked(callbackArg_1, flag.getValue());
                    }
                }
                break;
            }
            case 9: {
                if (vm != null) {
                    ShopOrderCostSetup.ADDITIONAL_CONFIG_FLAG flag = ShopOrderCostSetup.ADDITIONAL_CONFIG_FLAG.ADDITIONAL_COST_BY_EXTRA;
                    if (flag != null) {
                        // read vm.setChecked(callbackArg_1, ADDITIONAL_COST_BY_EXTRA.getValue())
                        vm.setChecked(callbackArg_1, flag.getValue());
                    }
                }
                break;
            }
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        ShopCostSetupViewModel vm = mVm;
        // A null activity or vm turns the clicks that need it into no-ops.
        ShopCostSetupActivity activity = mActivity;

        // Ids map to views as follows: 1 toolbarBtnBack, 2 tvwSelectCompany, 3 tvwShopFind, 10
        // tvwAdditionalCostMeasure, 11 btnCompanySave and 12 btnClose. Both 1 and 12 finish the
        // activity, 2 and 10 go to the view model, and 3 and 11 go to the activity.
        switch(sourceId) {
            case 1: {
                if (activity != null) {
                    // read activity.finish()
                    activity.finish();
                }
                break;
            }
            case 10: {
                if (vm != null) {
                    // read vm.clickMeasure()
                    vm.clickMeasure();
                }
                break;
            }
            case 3: {
                if (activity != null) {
                    // read activity.searchShopList()
                    activity.searchShopList();
                }
                break;
            }
            case 2: {
                if (vm != null) {
                    // read vm.showCompanyList()
                    vm.showCompanyList();
                }
                break;
            }
            case 12: {
                if (activity != null) {
                    // read activity.finish()
                    activity.finish();
                }
                break;
            }
            case 11: {
                if (activity != null) {
                    // read activity.saveShopOrderSetup()
                    activity.saveShopOrderSetup();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.selCompany
        flag 1 (0x2L): vm.additionalCostMeasureText
        flag 2 (0x4L): vm.additionalCost
        flag 3 (0x8L): vm.additionalConfigFlag
        flag 4 (0x10L): vm.selShop
        flag 5 (0x20L): vm.additionalCostMemo
        flag 6 (0x40L): vm
        flag 7 (0x80L): activity
        flag 8 (0x100L): null
    flag mapping end*/
}
