/*
 * Shows unpaid-cash entries, one row per ObjCashMisuList.Item, with the formatted charge amount,
 * date, memo and depositor name. The adapter keeps its own list filled from the constructor
 * argument and changes it through addItem, clearItem and sort under mLockDataset. None of these
 * calls notifies the RecyclerView, so callers must report changes themselves. Row taps reach an
 * optional OnEntryClickListener, which each view holder captures when it is created.
 */
package melneren.companyuser.mobileapp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import melneren.companyuser.mobileapp.R;
import melneren.companyuser.mobileapp.appmain.AppCore;
import melneren.companyuser.mobileapp.object.ObjCashMisuList;
import melneren.companyuser.mobileapp.tsutility.TsUtil;
import melneren.companyuser.mobileapp.ui.base.BaseActivity;

/** 미수 목록 리사이클러뷰 어댑터. */
public class RecycleViewCashMisuListAdapter extends RecyclerView.Adapter<RecycleViewCashMisuListAdapter.RecyclerItemViewHolder> {

    private BaseActivity mActivity;
    /**
     * Guards mDataset for adds, clears, sorts and reads; getItemCount reads the size without it.
     */
    private final Object mLockDataset = new Object();
    private ArrayList<ObjCashMisuList.Item> mDataset = new ArrayList<>();

    /**
     * Copies the given elements into its own list, and a null dataset gives an empty list.
     */
    public RecycleViewCashMisuListAdapter(BaseActivity _activity, ArrayList<ObjCashMisuList.Item> dataset) {
        this.mActivity = _activity;
        mDataset.clear();
        if (dataset != null)
            mDataset.addAll(dataset);
    }

    /** 항목 추가. */
    public void addItem(ObjCashMisuList.Item _new_item) {
        synchronized (mLockDataset) {
            // No notify call follows, so the new row shows only after the caller notifies the
            // adapter.
            this.mDataset.add(_new_item);
        }
    }

    /** 항목 초기화. */
    public void clearItem() {
        synchronized (mLockDataset) {
            this.mDataset.clear();
        }
    }

    /** index 위치의 항목을 가져온다. */
    public ObjCashMisuList.Item getItemAt(int position) {
        if (null == mDataset) return null;
        synchronized (mLockDataset) {
            // Position must not be negative; a position past the end yields null instead of
            // throwing.
            if (position >= mDataset.size()) return null;
            else return mDataset.get(position);
        }
    }

    /** 데이터셑 정렬. */
    public void sort(Comparator<ObjCashMisuList.Item> _compare) {
        synchronized (mLockDataset) {
            // Collections.sort is stable, so entries the comparator treats as equal keep their
            // current order.
            if (mDataset.size() > 0)
                Collections.sort(mDataset, _compare);
        }
    }

    @Override
    public RecyclerItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The listener held at this moment goes into the holder, so set it before rows are
        // created.
        Context _context = parent.getContext();
        /** 리사이클러뷰 아이템 모양 레이아웃 */
        View _v = LayoutInflater.from(_context).inflate(R.layout.rv_item_cash_misu, parent, false);
        /** 아이템 클릭 리스너 설정 */
        return new RecyclerItemViewHolder(_v, viewType, mOnEntryClickListener);
    }

    /** 각 항목에 대한 데이터 설정. */
    @Override
    public void onBindViewHolder(RecyclerItemViewHolder holder, int position) {
        ObjCashMisuList.Item item = null;

        synchronized (mLockDataset) {
            // Unlike getItemAt, this throws if position is past the end.
            item = mDataset.get(position);
        }

        if (null == item) return;             // 에러
        // An early return leaves a recycled holder showing the previous row's text.
        if (null == AppCore.getInstance()) return;   // 에러

        // The amount is shown through TsUtil.formatMoney, while the other fields are shown as
        // stored.
        holder.m_tvw_item_cash_misu_point.setText(TsUtil.formatMoney(item.charge_amount));
        holder.m_tvw_item_cash_misu_date.setText(item.charge_datetime);
        holder.m_tvw_item_cash_misu_memo.setText(item.charge_memo);
        holder.m_tvw_item_cash_misu_deposit_name.setText(item.deposit_user_name);
    }


    /** 항목 갯수 반환. */
    @Override
    public int getItemCount() {
        return mDataset.size();
    }

    /**
     * The callback receives the tapped view, the holder's view type and the row's layout position.
     */
    public interface OnEntryClickListener { void onEntryClick(View view, int viewType, final int position); }

    private OnEntryClickListener mOnEntryClickListener = null;

    public void setOnEntryClickListener(OnEntryClickListener onEntryClickListener) {
        this.mOnEntryClickListener = onEntryClickListener;
    }

    /** 리사이클러뷰 항목 뷰 홀더 */
    public static class RecyclerItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private int mViewType;
        private OnEntryClickListener mOnEntryClickListener;

        public TextView m_tvw_item_cash_misu_point;
        public TextView m_tvw_item_cash_misu_date;
        public TextView m_tvw_item_cash_misu_memo;
        public TextView m_tvw_item_cash_misu_deposit_name;

        public RecyclerItemViewHolder(View _v, int _viewType, OnEntryClickListener _clickListener) {
            super(_v);
            this.mViewType = _viewType;
            this.mOnEntryClickListener= _clickListener;
            // Rows are clickable only when a listener was supplied at creation.
            if (null != _clickListener) _v.setOnClickListener(this);

            m_tvw_item_cash_misu_point = (TextView)_v.findViewById(R.id.tvw_cash_misu_point);
            m_tvw_item_cash_misu_date = (TextView)_v.findViewById(R.id.tvw_cash_misu_date);
            m_tvw_item_cash_misu_memo = (TextView)_v.findViewById(R.id.tvw_cash_misu_memo);
            m_tvw_item_cash_misu_deposit_name = (TextView)_v.findViewById(R.id.tvw_cash_misu_deposit_name);

        }

        /** 항목 클릭 리스너. */
        @Override
        public void onClick(View v) {
            // getLayoutPosition reports where the row sits in the current layout at the time of
            // the tap.
            if (null != mOnEntryClickListener)
                mOnEntryClickListener.onEntryClick(v, mViewType, getLayoutPosition());
        }

        public int getmViewType() { return mViewType; }
    }
}
