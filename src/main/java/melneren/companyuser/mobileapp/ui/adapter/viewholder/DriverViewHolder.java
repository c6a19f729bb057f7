/*
 * Binds one driver card in a RecyclerView list: the constructor looks up the views and routes
 * clicks from the card and four action views to this holder, and onBind fills in text, background
 * colour and action visibility from a Driver. The background follows the working state unless the
 * app skin is 15, and two action views are shown or hidden on each bind according to the user's
 * current permissions. Every click reaches the adapter's listener with the tapped view, so the
 * listener can tell the actions apart by the view it receives.
 */
package melneren.companyuser.mobileapp.ui.adapter.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import melneren.companyuser.mobileapp.R;
import melneren.companyuser.mobileapp.appmain.AppCore;
import melneren.companyuser.mobileapp.model.ModelAuthority;
import melneren.companyuser.mobileapp.object.Driver;
import melneren.companyuser.mobileapp.tsutility.TsUtil;
import melneren.companyuser.mobileapp.ui.adapter.DriverAdapter;

public class DriverViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public CardView m_card_view;
    public LinearLayout m_lay_driver_view;
    public TextView             m_tvw_company_name      = null;
    public TextView             m_tvw_driver_name       = null;
    public TextView             m_tvw_driver_info       = null;
    public TextView             m_tvw_driver_state       = null;
    public TextView             m_tvw_driver_tel        = null;
    public TextView             m_tvw_driver_call       = null;
    public TextView             m_tvw_driver_location   = null;
    public TextView             m_tvw_driver_point_amount   = null;
    public TextView             m_tvw_driver_is_login   = null;
    public TextView             m_tvw_driver_order_count= null;
    public TextView             m_tvw_driver_baecha = null;

    private final DriverAdapter.OnEntryClickListener mOnEntryClickListener;

    public DriverViewHolder(final View _v, int _viewType, DriverAdapter.OnEntryClickListener _clickListener){
        super(_v);

        mOnEntryClickListener = _clickListener;

        if(_clickListener != null){
            _v.setOnClickListener(this);
        }

        m_card_view             = _v.findViewById(R.id.card_view);
        m_lay_driver_view       = _v.findViewById(R.id.lay_background_view);
        m_tvw_company_name      = _v.findViewById(R.id.tvw_driver_company_name);
        m_tvw_driver_name       = _v.findViewById(R.id.tvw_driver_name);
        m_tvw_driver_info       = _v.findViewById(R.id.tvw_driver_info);
        m_tvw_driver_state      = _v.findViewById(R.id.tvw_driver_state);
        m_tvw_driver_tel        = _v.findViewById(R.id.tvw_driver_tel);
        m_tvw_driver_call       = _v.findViewById(R.id.tvw_driver_call);
        m_tvw_driver_location   = _v.findViewById(R.id.tvw_driver_location);
        m_tvw_driver_point_amount   = _v.findViewById(R.id.tvw_driver_point_amount);
        m_tvw_driver_is_login   = _v.findViewById(R.id.tvw_driver_is_login);
        m_tvw_driver_order_count= _v.findViewById(R.id.tvw_driver_order_count);
        m_tvw_driver_baecha     = _v.findViewById(R.id.tvw_driver_baecha);

        // The card and the call, location, point amount and m_tvw_driver_baecha views all report
        // through the same onClick, and the View argument is what tells them apart.
        m_card_view.setOnClickListener(this);
        m_tvw_driver_call.setOnClickListener(this);
        m_tvw_driver_location.setOnClickListener(this);
        m_tvw_driver_point_amount.setOnClickListener(this);
        m_tvw_driver_baecha.setOnClickListener(this);

    }

    public void onBind(final Driver item) {

        m_tvw_company_name.setText(item.getCompanyName());
        // Name and id are joined as "name (id)"; for example, name A with id 12 shows "A (12)".
        m_tvw_driver_name.setText(item.getDriverName() + " (" + item.getDriverId() + ")");

        // Info and state text are set only when present. Otherwise the view keeps whatever text a
        // previous bind left on this recycled holder.
        if (item.getWorkingStateCd() != null) {
            if (item.getWorkingStateCd().getWorking_state() != null){
                m_tvw_driver_info.setText(item.getWorkingStateCd().getWorking_state());
            }
        }

        if (item.getContractState() != null){
            if (item.getContractState().name() != null){
                m_tvw_driver_state.setText(item.getContractState().name());
            }
        }

        m_tvw_driver_tel.setText(item.getDriverContactNum());

        int nResourceColor;

        // Skin 15 forces a black background and skips the state switch entirely. Otherwise BREAK
        // and ACTIVE get their own colours, ACTIVE splits on isDriverRunning, and every other
        // state uses the finish colour. The switch needs a non-null working state, because an enum
        // switch on null throws NullPointerException.
        if (AppCore.getInstance().getAppDoc().mSkin == 15){
            nResourceColor = R.color.md_black_1000;
            m_lay_driver_view.setBackgroundResource(nResourceColor);
        }else{
            switch (item.getWorkingStateCd()) {
                case BREAK:
                    nResourceColor = R.color.driver_info_background_break;
                    break;
                case ACTIVE:
                    if (item.isDriverRunning()) {
                        nResourceColor = R.color.driver_info_background_running;
                    } else {
                        nResourceColor = R.color.driver_info_background_active;
                    }
                    break;
                default:
                    nResourceColor = R.color.driver_info_background_finish;
                    break;
            }
            m_lay_driver_view.setBackgroundResource(nResourceColor);
        }

        // 관제 권한이 허용 되었을 경우, 기사 위치 아이콘을 보여줌.
        if (AppCore.getInstance().getAppAuth().isHaveAuthority(ModelAuthority.ORDER_DRIVER_CONTROL)) {
            // Visibility is set on every bind in both directions, so a recycled card always
            // reflects the permission at bind time.
            m_tvw_driver_location.setVisibility(View.VISIBLE);
        } else {
            m_tvw_driver_location.setVisibility(View.GONE);
        }

        // A login value of 0 shows log_off; any other value shows log_on.
        m_tvw_driver_is_login.setText(item.getLogin() == 0 ? R.string.log_off : R.string.log_on);

        // A known amount is shown formatted inside brackets with 원 after it. A null amount shows
        // the request_point_amount string instead.
        if (item.getDriverPointAmount() != null){
            m_tvw_driver_point_amount.setText("[ " + TsUtil.formatMoney(item.getDriverPointAmount().longValue()) + "원 ]");
        }else {
            m_tvw_driver_point_amount.setText(R.string.request_point_amount);
        }

        // For example, 3 done and 1 running render as "완:3,진:1".
        m_tvw_driver_order_count.setText(String.format("완:%d,진:%d", item.getDoneCount(), item.getRunningCount()));

        if (AppCore.getInstance().getAppAuth().isHaveAuthority(ModelAuthority.ORDER_OBJ_LIST)) {
            m_tvw_driver_baecha.setVisibility(View.VISIBLE);
        } else {
            m_tvw_driver_baecha.setVisibility(View.GONE);
        }

    }

    @Override
    public void onClick(View v) {
        if( mOnEntryClickListener != null ){
            // Reports the view type RecyclerView assigned to this holder, not the constructor's
            // _viewType argument, together with the latest layout position.
            mOnEntryClickListener.onEntryClick(v, getItemViewType(), getLayoutPosition() );
        }
    }
}
