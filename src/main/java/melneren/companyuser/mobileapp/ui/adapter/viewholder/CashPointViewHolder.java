/*
 * Renders one cash point ledger row in a RecyclerView list: the constructor looks up the row's
 * views once, onBind fills them from an ObjCashPointList.Item, and taps go to the adapter's
 * listener with the stored view type and current layout position. The signed amount is split
 * across the deposit and withdraw columns, and the counterparty fields fall back to "-" when
 * blank.
 */
package melneren.companyuser.mobileapp.ui.adapter.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import melneren.companyuser.mobileapp.R;
import melneren.companyuser.mobileapp.object.ObjCashPointList;
import melneren.companyuser.mobileapp.tsutility.TsUtil;
import melneren.companyuser.mobileapp.ui.adapter.CashPointAdapter;

public class CashPointViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public LinearLayout         m_lay_cash_point_item                   = null;
    public TextView             m_tvw_item_cash_point_date              = null;
    public TextView             m_tvw_item_cash_point_company_name      = null;
    public TextView             m_tvw_item_cash_point_type              = null;
    public TextView             m_tvw_item_cash_point_deposit           = null;
    public TextView             m_tvw_item_cash_point_withdraw          = null;
    public TextView             m_tvw_item_cash_point_new_amount        = null;
    public TextView             m_tvw_item_cash_point_memo              = null;
    public TextView             m_tvw_item_cash_point_reg_user          = null;
    public TextView             m_tvw_item_cash_point_counterparty_type = null;
    public TextView             m_tvw_item_cash_point_counterparty_id   = null;
    public TextView             m_tvw_item_cash_point_counterparty_name = null;

    /**
     * View type given by the adapter at creation; it is reported back unchanged on each click and
     * by getmViewType.
     */
    private       int mViewType;
    private CashPointAdapter.OnEntryClickListener mOnEntryClickListener;

    public CashPointViewHolder(View _v, int _viewType, CashPointAdapter.OnEntryClickListener _clickListener) {
        super(_v);

        mViewType = _viewType;

        mOnEntryClickListener = _clickListener;
        // Row taps are wired only when a listener exists, so with a null listener this holder sets
        // no click handler on the row view.
        if (_clickListener != null)
            _v.setOnClickListener(this);

        m_lay_cash_point_item = _v.findViewById(R.id.lay_cash_point_list_item);

        m_tvw_item_cash_point_date              = _v.findViewById(R.id.tvw_item_cash_point_date);
        m_tvw_item_cash_point_company_name      = _v.findViewById(R.id.tvw_item_cash_point_company_name);
        m_tvw_item_cash_point_type              = _v.findViewById(R.id.tvw_item_cash_point_type);
        m_tvw_item_cash_point_deposit           = _v.findViewById(R.id.tvw_item_cash_point_deposit);
        m_tvw_item_cash_point_withdraw          = _v.findViewById(R.id.tvw_item_cash_point_withdraw);
        m_tvw_item_cash_point_new_amount        = _v.findViewById(R.id.tvw_item_cash_point_new_amount);
        m_tvw_item_cash_point_memo              = _v.findViewById(R.id.tvw_item_cash_point_memo);
        m_tvw_item_cash_point_reg_user          = _v.findViewById(R.id.tvw_item_cash_point_reg_user);
        m_tvw_item_cash_point_counterparty_type = _v.findViewById(R.id.tvw_item_cash_point_counterparty_type);
        m_tvw_item_cash_point_counterparty_id   = _v.findViewById(R.id.tvw_item_cash_point_counterparty_id);
        m_tvw_item_cash_point_counterparty_name = _v.findViewById(R.id.tvw_item_cash_point_counterparty_name);
    }

    public void onBind(ObjCashPointList.Item item) {

        // A null item binds nothing. Every view keeps the text from its previous
        // bind.
        if (item != null) {

            m_tvw_item_cash_point_date.setText(item.reg_datetime);
            m_tvw_item_cash_point_company_name.setText(item.company_name);

            m_tvw_item_cash_point_type.setText(item.deposit_type_name);

            // Long.signum gives one of three cases, so exactly one branch runs. For example, -1500
            // shows an empty deposit and 1500 in withdraw, 2000 shows 2000 in deposit and an empty
            // withdraw, and 0 shows "0" in both. The raw number is printed here, while new_amount
            // below goes through TsUtil.formatMoney.
            switch (Long.signum(item.deposit_amount)) {
                case -1: //출금(-)
                    m_tvw_item_cash_point_deposit.setText("");
                    m_tvw_item_cash_point_withdraw.setText(Math.abs(item.deposit_amount) + "");
                    break;
                case 0: //0
                    m_tvw_item_cash_point_deposit.setText("0");
                    m_tvw_item_cash_point_withdraw.setText("0");
                    break;
                case 1: //입금(+)
                    m_tvw_item_cash_point_deposit.setText(Math.abs(item.deposit_amount) + "");
                    m_tvw_item_cash_point_withdraw.setText("");
                    break;
            }

            m_tvw_item_cash_point_new_amount.setText(TsUtil.formatMoney(item.new_amount));
            m_tvw_item_cash_point_memo.setText(item.memo);
            m_tvw_item_cash_point_reg_user.setText(item.reg_person_name);

            // Maps the three known counterparty codes to fixed Korean labels and anything else to
            // "-". The code must be non-null, because a switch on a null String throws
            // NullPointerException before the default branch is reached.
            switch (item.counterparty_type){
                case "COM":
                    m_tvw_item_cash_point_counterparty_type.setText("대리점");
                    break;
                case "DRV":
                    m_tvw_item_cash_point_counterparty_type.setText("기사");
                    break;
                case "SHP":
                    m_tvw_item_cash_point_counterparty_type.setText("가맹점");
                    break;
                default:
                    m_tvw_item_cash_point_counterparty_type.setText("-");
                    break;
            }

            // An id that is null, empty or exactly "0" counts as no counterparty and shows "-".
            // Any other value, including "00", is shown as is.
            if(item.counterparty_id == null || item.counterparty_id.isEmpty() || item.counterparty_id.contentEquals("0"))
                m_tvw_item_cash_point_counterparty_id.setText("-");
            else
                m_tvw_item_cash_point_counterparty_id.setText(item.counterparty_id);

            // The name falls back to "-" only when it is null or empty; unlike the id, no sentinel
            // value is checked.
            if(item.counterpaty_name == null || item.counterpaty_name.isEmpty())
                m_tvw_item_cash_point_counterparty_name.setText("-");
            else
                m_tvw_item_cash_point_counterparty_name.setText(item.counterpaty_name);

        }
    }


    /**
     * Passes the clicked view, the stored view type and getLayoutPosition, which reflects the
     * latest layout pass and can be RecyclerView.NO_POSITION while the holder is not laid out.
     */
    @Override
    public void onClick (View v){

        if (mOnEntryClickListener != null){
            mOnEntryClickListener.onEntryClick(v, mViewType, getLayoutPosition());
        }
    }

    public int getmViewType () {
        return mViewType;
    }
}
