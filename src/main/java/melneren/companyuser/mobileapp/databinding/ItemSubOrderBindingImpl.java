/*
 * Concrete binding for a sub-order row. The constructor maps the inflated views into slots,
 * assigns them to the parent's fields and queues a full rebind. Two dirty bits drive updates: 0x1
 * is set by setItem and 0x2 by invalidateAll. executeBindings takes and clears both under the
 * object's lock, reads the item's fields into locals, and writes six strings with
 * TextViewBindingAdapter.setText and two integer costs with ItemBinding.bindSetTextMoney. The
 * views are written only inside executeBindings, which requestRebind schedules rather than running
 * at once.
 */
package melneren.companyuser.mobileapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import melneren.companyuser.mobileapp.R;

public class ItemSubOrderBindingImpl extends ItemSubOrderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 9 to 16 hold views reached only by id. Slots 1 to 8 are the views that carry bound
        // expressions and binding tags, and slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cardView, 9);
        sViewsWithIds.put(R.id.constraint, 10);
        sViewsWithIds.put(R.id.tvwShopCostHead, 11);
        sViewsWithIds.put(R.id.tvwShopAdditionalCostHead, 12);
        sViewsWithIds.put(R.id.border, 13);
        sViewsWithIds.put(R.id.layDriverInfo, 14);
        sViewsWithIds.put(R.id.border2, 15);
        sViewsWithIds.put(R.id.layLocateInfo, 16);
    }
    /**
     * The root has no field in the parent class, so it is kept here from slot 0.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemSubOrderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // An array size of 17 covers the root, the eight tagged views and the eight id-only views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ItemSubOrderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts are ordered to match the parent's parameters, not the slots. For example,
        // tvwOrderNum is slot 1 and tvwShopCostHead is slot 11, so each index must stay in step
        // with the table above.
        super(bindingComponent, root, 0
            , (View) bindings[13]
            , (View) bindings[15]
            , (androidx.cardview.widget.CardView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[11]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root and the eight bound text views carried binding tags that mapBindings needed.
        // Those tags are cleared here, and the root's tag is then replaced with this binding.
        this.mboundView0.setTag(null);
        this.tvwArvLocateAddress.setTag(null);
        this.tvwArvLocateMemo.setTag(null);
        this.tvwCompanyName.setTag(null);
        this.tvwDriverName.setTag(null);
        this.tvwExternDataString.setTag(null);
        this.tvwOrderNum.setTag(null);
        this.tvwShopAdditionalCostBody.setTag(null);
        this.tvwShopCostBody.setTag(null);
        setRootTag(root);
        // Sets the invalidate-all bit so the first frame writes every view, even before an item is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is separate from the item bit 0x1, so the mask 0x3 in executeBindings
                // treats a full invalidate and an item change the same way.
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
        // 3 is the variable id of "item"
        if (3 == variableId) {
            setItem((melneren.companyuser.mobileapp.model.SubObjOrder.SubOrderItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the item, sets bit 0x1, notifies listeners of property 3 and schedules a rebind.
     * Example: after the first frame the flags are 0; setItem makes them 0x1, and 0x1 & 0x3 is
     * nonzero, so the next pass rewrites all eight views.
     */
    @Override
    public void setItem(@Nullable melneren.companyuser.mobileapp.model.SubObjOrder.SubOrderItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so field callbacks
        // never request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means a setItem that arrives during this
        // pass sets a fresh bit and schedules another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            // Reads mItem once, so every view in this pass comes from the same item even if
            // setItem runs concurrently.
            melneren.companyuser.mobileapp.model.SubObjOrder.SubOrderItem item = mItem;
        java.lang.String tvwDriverNameItemDriverName = null;
        java.lang.String tvwCompanyNameItemDriverCompanyName = null;
        java.lang.String tvwExternDataStringItemExternDataString = null;
        java.lang.String tvwArvLocateAddressItemArvLocateAddress = null;
        java.lang.String tvwArvLocateMemoItemArvLocateMemo = null;
        // Costs default to 0 and strings to null, which is what the views receive when the item is
        // null.
        int tvwShopCostBodyItemShopCost = 0;
        java.lang.String tvwOrderNumItemOrderNum = null;
        int tvwShopAdditionalCostBodyItemShopAdditionalCost = 0;

        // The mask covers both bits, so the item is read after either setItem or invalidateAll.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item the getters are skipped and the defaults above stand, which
                // clears the row instead of failing.
                if (item != null) {
                    // read item.driverName
                    tvwDriverNameItemDriverName = item.getDriverName();
                    // read item.driverCompanyName
                    tvwCompanyNameItemDriverCompanyName = item.getDriverCompanyName();
                    // read item.externDataString
                    tvwExternDataStringItemExternDataString = item.getExternDataString();
                    // read item.shopAdditionalCost
                    tvwShopAdditionalCostBodyItemShopAdditionalCost = item.getShopAdditionalCost();
                    // read item.arvLocateAddress
                    tvwArvLocateAddressItemArvLocateAddress = item.getArvLocateAddress();
                    // read item.orderNum
                    tvwOrderNumItemOrderNum = item.getOrderNum();
                    // read item.shopCost
                    tvwShopCostBodyItemShopCost = item.getShopCost();
                    // read item.arvLocateMemo
                    tvwArvLocateMemoItemArvLocateMemo = item.getArvLocateMemo();
                }
        }
        // Same condition as the read block, so the views are written exactly when fresh values
        // were read.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvwArvLocateAddress, tvwArvLocateAddressItemArvLocateAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvwArvLocateMemo, tvwArvLocateMemoItemArvLocateMemo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvwCompanyName, tvwCompanyNameItemDriverCompanyName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvwDriverName, tvwDriverNameItemDriverName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvwExternDataString, tvwExternDataStringItemExternDataString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvwOrderNum, tvwOrderNumItemOrderNum);
                // The two costs are ints passed to the app's ItemBinding.bindSetTextMoney instead
                // of setText, so their display is decided there.
                melneren.companyuser.mobileapp.binding.ItemBinding.bindSetTextMoney(this.tvwShopAdditionalCostBody, tvwShopAdditionalCostBodyItemShopAdditionalCost);
                melneren.companyuser.mobileapp.binding.ItemBinding.bindSetTextMoney(this.tvwShopCostBody, tvwShopCostBodyItemShopCost);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
