/*
 * Shows company user records in a RecyclerView, one row per item, each row inflated from a single
 * layout. The adapter keeps its own ArrayList of items. Adds, clears, sorts, indexed reads and
 * binding all synchronize on mLockDataset before touching that list. A tap on a row reaches the
 * OnEntryClickListener with the row's layout position, and getItemAt turns that position back into
 * an item. Each holder receives the listener when it is created, so the listener has to be set
 * before the rows are first laid out.
 */
package melneren.companyuser.mobileapp.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import melneren.companyuser.mobileapp.R;
import melneren.companyuser.mobileapp.appmain.AppCore;
import melneren.companyuser.mobileapp.object.ObjCompanyUserList;
import melneren.companyuser.mobileapp.ui.base.BaseActivity;

public class RecycleViewCompanyUserListAdapter extends RecyclerView.Adapter<RecycleViewCompanyUserListAdapter.RecyclerItemViewHolder> 
{
    private BaseActivity 							mActivity 						= null;
    /**
     * Monitor that guards mDataset, so that an add, clear or sort cannot run in the middle of
     * another one or in the middle of a bind.
     */
    private final Object          					mLockDataset 					= new Object(); // DataSetTag
    private ArrayList<ObjCompanyUserList.Item>		mDataset						= new ArrayList<>();
    /**
     * Handed to each holder in onCreateViewHolder. A holder keeps the value it was given, so
     * replacing this field later only reaches holders created afterwards.
     */
    private OnEntryClickListener 					mOnEntryClickListener			= null;
    
    public static class RecyclerItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
    {
        public LinearLayout m_lay_company_user_item = null;

        public TextView m_tvw_company_user_company = null;
        public TextView m_tvw_company_user_level = null;
        public TextView m_tvw_company_user_state = null;
        public TextView m_tvw_company_user_num = null;
        public TextView m_tvw_company_user_name = null;
        public TextView m_tvw_company_user_id = null;
        public TextView m_tvw_company_user_social = null;
        public TextView m_tvw_company_user_tel = null;
        public TextView m_tvw_company_user_real_name = null;
        public TextView m_tvw_company_user_birthday = null;
        public ImageView m_ivw_company_user_id_verify = null;
        
        private int mViewType;
        private OnEntryClickListener mOnEntryClickListener;
        
        public RecyclerItemViewHolder(View _v, int _viewType, OnEntryClickListener _clickListener)
        {
            super(_v);
            mViewType = _viewType;
            mOnEntryClickListener = _clickListener;

            // The root view gets the click handler only when a listener exists, but the item
            // layout below always gets it. onClick checks for null again, so a holder built
            // without a listener ignores taps.
            if(_clickListener != null)
            {
                _v.setOnClickListener(this);
            }
            m_lay_company_user_item = (LinearLayout) _v.findViewById(R.id.lay_company_user_item);

            m_tvw_company_user_company = (TextView) _v.findViewById(R.id.tvw_item_company_user_company);
            m_tvw_company_user_level = (TextView) _v.findViewById(R.id.tvw_item_company_user_level);
            m_tvw_company_user_state = (TextView) _v.findViewById(R.id.tvw_item_company_user_state);
            m_tvw_company_user_num = (TextView) _v.findViewById(R.id.tvw_item_company_user_num);
            m_tvw_company_user_name = (TextView) _v.findViewById(R.id.tvw_item_company_user_name);
            m_tvw_company_user_id = (TextView) _v.findViewById(R.id.tvw_item_company_user_id);
            m_tvw_company_user_social = (TextView) _v.findViewById(R.id.tvw_item_company_user_social);
            m_tvw_company_user_tel = (TextView) _v.findViewById(R.id.tvw_item_company_user_tel);
            m_tvw_company_user_real_name = (TextView) _v.findViewById(R.id.tvw_item_company_user_real_name);
            m_tvw_company_user_birthday = (TextView) _v.findViewById(R.id.tvw_item_company_user_birthday);
            m_ivw_company_user_id_verify = (ImageView) _v.findViewById(R.id.ivw_item_company_user_id_verify);

            m_lay_company_user_item.setOnClickListener(this);
        }
        
        @Override
        public void onClick(View v) 
        {
            if(mOnEntryClickListener != null) 
            {
                // getLayoutPosition is the row's index in the last layout pass. It matches
                // mDataset as long as the adapter was notified of each change to the list.
                mOnEntryClickListener.onEntryClick(v, mViewType, getLayoutPosition());
            }
        }
        
        public int getmViewType()
        {
            return mViewType;
        }
    }
    
    public interface OnEntryClickListener 
    {
        void onEntryClick(View v, int viewType, int childPosition);
    }
    
    /**
     * Copies the element references from the given list into the adapter's own list, so later adds
     * or removes on the caller's list do not change what is shown. A null list gives an empty
     * adapter.
     */
    public RecycleViewCompanyUserListAdapter(BaseActivity _activity, ArrayList<ObjCompanyUserList.Item> dataset) 
    {
        mActivity = _activity;
        mDataset.clear();
        if(dataset != null) mDataset.addAll(dataset);
    }
    
    // DataSet Item 추가
    public void addItem(ObjCompanyUserList.Item _new_item)
    {
        synchronized (mLockDataset)
        {
            mDataset.add(_new_item);
        }
    }
    
    // DataSet Item 모두 삭제
    public void clearItem()
    {
        synchronized (mLockDataset)
        {
            mDataset.clear();
        }
    }
    
    // 해당 index의 DataSet Item 가져오기
    public ObjCompanyUserList.Item getItemAt(int position)
    {
        ObjCompanyUserList.Item ret_value = null;
        if(mDataset == null)
        {
            return ret_value;
        }
        
        synchronized (mLockDataset)
        {
            // A position at or past the end returns null instead of throwing. For example,
            // position 3 on a three-item list returns null.
            if(position >= mDataset.size())
            {
                return ret_value;
            }
            ret_value = mDataset.get(position);
        }
        return ret_value;
    }
    
    // DataSet 정렬
    public void sort(Comparator<ObjCompanyUserList.Item> _compare)
    {
        synchronized (mLockDataset)
        {
            // An empty list is not sorted. Sorting reorders the list in place and does not notify
            // the RecyclerView, so rows that are already bound keep their old order until the
            // adapter is notified.
            if(mDataset.size() > 0)
            {
                Collections.sort(mDataset, _compare);
            }
        }
    }
    
    @Override
    public void onBindViewHolder(RecyclerItemViewHolder holder, int position)
    {
        synchronized (mLockDataset)
        {
            ObjCompanyUserList.Item item = mDataset.get(position);

            if(item != null && AppCore.getInstance() != null)
            {
                holder.m_tvw_company_user_company.setText(item.company_name);
                holder.m_tvw_company_user_level.setText(item.level_name);
                holder.m_tvw_company_user_state.setText(ObjCompanyUserList.getStateType(item.state_cd));
                holder.m_tvw_company_user_num.setText(item.company_user_num);
                holder.m_tvw_company_user_name.setText(item.company_user_name);
                holder.m_tvw_company_user_id.setText(item.login_id);
                holder.m_tvw_company_user_social.setText(item.social_num);
                holder.m_tvw_company_user_tel.setText(item.contact_num);
                holder.m_tvw_company_user_real_name.setText(item.company_user_real_name);
                holder.m_tvw_company_user_birthday.setText(item.company_user_birthday);

                // Only a verify code of 1 shows the check drawable. Any other code clears the
                // image, so a recycled holder does not keep a check mark left over from the item
                // it showed before.
                if(item.verifyStateCode == 1)
                {
                    holder.m_ivw_company_user_id_verify.setImageResource(R.drawable.content_checked);
                }
                else
                {
                    holder.m_ivw_company_user_id_verify.setImageDrawable(null);
                }
            }
        }
    }
    
    @Override
    public RecyclerItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // attachToRoot is false because RecyclerView adds the row view itself. The parent is still
        // passed so that the row's layout parameters are resolved against it.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_item_company_user_list, parent, false);
        return new RecyclerItemViewHolder(v, viewType, mOnEntryClickListener);
    }
    
    @Override
    public int getItemCount()
    {
        return mDataset.size();
    }
    
    /**
     * Call this before the RecyclerView creates its holders. Holders that already exist keep
     * whatever listener, or null, they were given in onCreateViewHolder.
     */
    public void setOnEntryClickListener(OnEntryClickListener onEntryClickListener)
    {
        mOnEntryClickListener = onEntryClickListener;
    }
}
