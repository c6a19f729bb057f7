/*
 * Lists registered companies as checkboxes labelled with name and number, and tracks the ones the
 * user ticks. Tick state is stored on each item's is_show flag, and mIsSelected collects the items
 * ticked through the checkboxes. clearSelected resets both, and getSelected hands the set to
 * callers. Dataset edits are guarded by mLockDataset, and, as with the unpaid-cash list, notifying
 * the RecyclerView is left to the caller.
 */
package melneren.companyuser.mobileapp.ui.adapter;

import android.content.Context;
import android.util.ArraySet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Set;

import melneren.companyuser.mobileapp.R;
import melneren.companyuser.mobileapp.appmain.AppCore;
import melneren.companyuser.mobileapp.object.ObjRegCompanyList;
import melneren.companyuser.mobileapp.ui.base.BaseActivity;

/** 업체 체크 목록 리사이클러뷰 어댑터. */
public class RecycleViewCompanyCheckListAdapter
        extends RecyclerView.Adapter<RecycleViewCompanyCheckListAdapter.RecyclerItemViewHolder> {

    private BaseActivity mActivity;
    private final Object mLockDataset = new Object();
    private ArrayList<ObjRegCompanyList.Item> mDataset = new ArrayList<>();
    /**
     * Holds only items ticked through a checkbox since the last clearSelected; an item that
     * arrives with is_show already true joins only once it is toggled.
     */
    private Set<ObjRegCompanyList.Item> mIsSelected = new ArraySet<>();

    public RecycleViewCompanyCheckListAdapter(BaseActivity _activity,
                                ArrayList<ObjRegCompanyList.Item> dataset) {
        this.mActivity = _activity;
        mDataset.clear();
        if (dataset != null)
            mDataset.addAll(dataset);
    }

    /** 항목 추가. */
    public void addItem(ObjRegCompanyList.Item _new_item) {
        synchronized (mLockDataset) {
            this.mDataset.add(_new_item);
        }
    }

    /** 항목 초기화. */
    public void clearItem() {
        synchronized (mLockDataset){
            this.mDataset.clear();
        }
    }

    /** 선택된 항목의 표시 여부를 모두 해제하고 선택 목록을 비운다. */
    public void clearSelected() {
        // Unticks the flags of selected items only; rows already on screen keep their check mark
        // until they are rebound.
        mIsSelected.stream().forEach(item -> item.is_show = false);
        mIsSelected.clear();
    }

    /** index 위치의 항목을 가져온다. */
    public ObjRegCompanyList.Item getItemAt(int position) {
        if (null == mDataset) return null;
        synchronized (mLockDataset) {
            // Position must not be negative; a position past the end yields null.
            if (position >= mDataset.size()) return null;
            else return mDataset.get(position);
        }
    }

    @Override
    public RecyclerItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context _context = parent.getContext();
        /** 리사이클러뷰 아이템 모양 레이아웃 */
        View _v = LayoutInflater.from(_context).inflate(R.layout.list_item_check_key_value, parent, false);
        /** 아이템 클릭 리스너 설정 */
        return new RecyclerItemViewHolder(_v, viewType, mOnEntryClickListener);
    }

    /** 각 항목에 대한 데이터 설정. */
    @Override
    public void onBindViewHolder(RecyclerItemViewHolder holder, int position) {
        final ObjRegCompanyList.Item item;

        synchronized (mLockDataset) {
            // Unlike getItemAt, this throws if position is past the end.
            item = mDataset.get(position);
        }

        if (null == item) return;             // 에러
        // An early return leaves a recycled holder showing the previous company and its check
        // state.
        if (null == AppCore.getInstance()) return;   // 에러

        holder.getCheckBox().setText(item.company_name + "("+item.company_num+")");
        // The old listener is removed first, because setting the check state on a recycled holder
        // would otherwise change the previous item's flag and selection.
        holder.getCheckBox().setOnCheckedChangeListener(null);
        holder.getCheckBox().setChecked(item.is_show);
        // The new listener captures this row's item, so a tick updates that item's flag and its
        // membership in mIsSelected.
        holder.getCheckBox().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                item.is_show = isChecked;
                if (isChecked) {
                    mIsSelected.add(item);
                } else {
                    mIsSelected.remove(item);
                }
            }
        });
    }

    /** 항목 갯수 반환. */
    @Override
    public int getItemCount() {
        return mDataset.size();
    }

    /**
     * Returns the live set rather than a copy, so later ticks change what the caller holds.
     */
    public Set<ObjRegCompanyList.Item> getSelected() {return this.mIsSelected;}

    public interface OnEntryClickListener { void onEntryClick(View view, int viewType, final int position); }

    private OnEntryClickListener mOnEntryClickListener = null;

    public void setOnEntryClickListener(OnEntryClickListener onEntryClickListener) {
        this.mOnEntryClickListener = onEntryClickListener;
    }

    /** 리사이클러뷰 항목 뷰 홀더 */
    public static class RecyclerItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private int mViewType;
        private OnEntryClickListener mOnEntryClickListener;

        private CheckBox m_chk_value;

        public RecyclerItemViewHolder(View _v, int _viewType, OnEntryClickListener _clickListener) {
            super(_v);
            this.mViewType = _viewType;
            this.mOnEntryClickListener = _clickListener;
            // A tap on the row goes to the entry listener, separately from the checkbox's own tick
            // handling.
            if (null != _clickListener)
                _v.setOnClickListener(this);

            m_chk_value = (CheckBox)_v.findViewById(R.id.chk_value);
        }
        /** 항목 클릭 리스너. */
        @Override
        public void onClick(View v) {
            if (null != mOnEntryClickListener)
                mOnEntryClickListener.onEntryClick(v, mViewType, getLayoutPosition());
        }

        public CheckBox getCheckBox() {return this.m_chk_value;}

        public int getmViewType() { return mViewType; }
    }
}
