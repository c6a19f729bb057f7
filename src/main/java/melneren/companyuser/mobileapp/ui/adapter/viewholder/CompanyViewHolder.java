/*
 * Holds the views of one company row in a RecyclerView list and forwards taps to the adapter's
 * listener with the stored view type and layout position. The constructor looks up every text view
 * and also applies the point-exposure permission, hiding the cash column when the current user
 * lacks it. The holder has no bind method of its own, and its views are public fields.
 */
package melneren.companyuser.mobileapp.ui.adapter.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import melneren.companyuser.mobileapp.R;
import melneren.companyuser.mobileapp.appmain.AppCore;
import melneren.companyuser.mobileapp.model.ModelAuthority;
import melneren.companyuser.mobileapp.ui.adapter.CompanyAdapter;

public class CompanyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

    public TextView             m_tvw_company_level         = null;
    public TextView             m_tvw_company_name          = null;
    public TextView             m_tvw_company_num           = null;
    public TextView             m_tvw_company_state         = null;
    public TextView             m_tvw_company_biz_num       = null;
    public TextView             m_tvw_company_ceo_name      = null;
    public TextView             m_tvw_company_tel           = null;
    public TextView             m_tvw_company_phone         = null;
    public TextView             m_tvw_company_cash          = null;
    public TextView             m_tvw_company_shop_cost     = null;
    public TextView             m_tvw_company_driver_order_fee  = null;


    public LinearLayout m_lay_company_item = null;

    /**
     * View type supplied at creation; getmViewType returns it and each click passes it to the
     * listener.
     */
    private int mViewType;
    private CompanyAdapter.OnEntryClickListener mOnEntryClickListener;

    public CompanyViewHolder(View _v, int _viewType, CompanyAdapter.OnEntryClickListener _clickListener) {
        super(_v);

        mViewType = _viewType;
        mOnEntryClickListener = _clickListener;

        if(_clickListener != null){
            _v.setOnClickListener(this);
        }

        // company area
        m_lay_company_item      = _v.findViewById(R.id.lay_company_item);
        m_tvw_company_level     = _v.findViewById(R.id.tvw_item_company_level);
        m_tvw_company_name      = _v.findViewById(R.id.tvw_item_company_name);
        m_tvw_company_num       = _v.findViewById(R.id.tvw_item_company_num);
        m_tvw_company_state     = _v.findViewById(R.id.tvw_item_company_state);
        m_tvw_company_biz_num   = _v.findViewById(R.id.tvw_item_company_biz_num);
        m_tvw_company_ceo_name  = _v.findViewById(R.id.tvw_item_company_ceo_name);
        m_tvw_company_tel       = _v.findViewById(R.id.tvw_item_company_tel);
        m_tvw_company_phone     = _v.findViewById(R.id.tvw_item_company_phone);
        m_tvw_company_cash      = _v.findViewById(R.id.tvw_item_company_cash);
        m_tvw_company_shop_cost = _v.findViewById(R.id.tvw_item_company_shop_cost);
        m_tvw_company_driver_order_fee = _v.findViewById(R.id.tvw_item_company_driver_order_fee);

        // event
        m_lay_company_item.setOnClickListener(this);

        // 권한에 따른 세팅
        boolean isHaveAuth = AppCore.getInstance().getAppAuth().isHaveAuthority(ModelAuthority.COMPANY_EXPOSE_POINT);

        // The permission is read once per holder at construction, so a recycled holder keeps the
        // visibility it got when created. This code only ever hides the cash view and never shows
        // it again.
        if (!isHaveAuth) {
            m_tvw_company_cash.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {

        // getLayoutPosition gives the position from the latest layout pass, which may be
        // NO_POSITION if the holder is not laid out.
        if(mOnEntryClickListener != null){
            mOnEntryClickListener.onEntryClick(v, mViewType, getLayoutPosition());
        }
    }

    public int getmViewType(){
        return mViewType;
    }
}
