/*
 * Backs a RecyclerView with company records, writing each field of an ObjCompanyList.Item directly
 * into the text views of a CompanyViewHolder. The list is filled one item at a time with addItem
 * or replaced as a whole with setList. None of the mutators notifies the RecyclerView, so callers
 * must trigger the refresh themselves. Level and state codes are turned into text through
 * ObjCompanyList, and money amounts through TsUtil.formatMoney.
 */
package melneren.companyuser.mobileapp.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import melneren.companyuser.mobileapp.R;
import melneren.companyuser.mobileapp.appmain.AppCore;
import melneren.companyuser.mobileapp.object.ObjCompanyList;
import melneren.companyuser.mobileapp.tsutility.TsUtil;
import melneren.companyuser.mobileapp.ui.adapter.viewholder.CompanyViewHolder;

public class CompanyAdapter extends RecyclerView.Adapter<CompanyViewHolder> {

    public interface OnEntryClickListener {
        void onEntryClick(View v, int type, int pos);
    }

    /**
     * Starts empty; after setList it is the caller's own list, so addItem, clearItem and sort then
     * change that list.
     */
    private List<ObjCompanyList.Item> mDataset = new ArrayList<>();
    private OnEntryClickListener mOnEntryClickListener = null;

    public CompanyAdapter() {
    }

    public void addItem(ObjCompanyList.Item _new_item) {
        mDataset.add(_new_item);
    }

    public void clearItem() {
        mDataset.clear();
    }

    /**
     * Returns null, not an exception, for any idx at or beyond the list size.
     */
    public ObjCompanyList.Item getItemAt(int idx) {

        ObjCompanyList.Item res_item = null;

        if (idx < mDataset.size())
            res_item = mDataset.get(idx);

        return res_item;
    }

    public void sort(Comparator<ObjCompanyList.Item> _compare) {
        if(mDataset.size() > 0) {
            Collections.sort(mDataset, _compare);
        }
    }


    /**
     * Keeps the given list object without copying it; it must be non-null, because getItemCount
     * calls size on it.
     */
    public void setList(final List<ObjCompanyList.Item> list) {
        mDataset = list;
    }

    /**
     * Each holder receives the listener that is current when it is created, so set the listener
     * before rows are created.
     */
    @Override
    public CompanyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.rv_item_company_list, parent, false);

        return new CompanyViewHolder(view, viewType, mOnEntryClickListener);
    }

    @Override
    public void onBindViewHolder(CompanyViewHolder holder, int position) {

        // A null item or a missing AppCore ends binding early, and the holder keeps the text from
        // its previous bind.
        ObjCompanyList.Item item = mDataset.get(position);

        if (item == null || AppCore.getInstance() == null)
            return;

        // company
        holder.m_tvw_company_level.setText(ObjCompanyList.getCompanyLevelString(item.company_level_cd));
        holder.m_tvw_company_name.setText(item.company_name);
        holder.m_tvw_company_num.setText(item.company_num);
        // Level and state are stored as codes and are turned into display text by the
        // ObjCompanyList lookups.
        holder.m_tvw_company_state.setText(ObjCompanyList.getStateType(item.state_cd));
        holder.m_tvw_company_biz_num.setText(item.business_number);
        holder.m_tvw_company_ceo_name.setText(item.ceo_name);
        holder.m_tvw_company_tel.setText(item.tel_num);
        holder.m_tvw_company_phone.setText(item.manager_contact_num);
        // Formats three amounts as money: the point balance, the basic order cost and the basic
        // driver order fee.
        holder.m_tvw_company_cash.setText(TsUtil.formatMoney(item.point_amount));
        holder.m_tvw_company_shop_cost.setText(TsUtil.formatMoney(item.basic_order_cost));
        holder.m_tvw_company_driver_order_fee.setText(TsUtil.formatMoney(item.basic_driver_order_fee));
    }

    @Override
    public int getItemCount() {
        return mDataset.size();
    }

    public void setOnEntryClickListener(OnEntryClickListener onEntryClickListener) {
        mOnEntryClickListener = onEntryClickListener;
    }
}
