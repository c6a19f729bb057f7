/*
 * Fills one compact order row in a list: the last four characters of the order number, the state
 * label, a time chosen by state, the arrival place with its address, and a departure line built
 * from pay type, place name and lead time. The constructor looks up each child view once, and
 * onBind writes an item into them on every bind. Display settings come from AppCore's document.
 * order_num must be non-null and at least four characters long.
 */
package melneren.companyuser.mobileapp.ui.adapter.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import melneren.companyuser.mobileapp.R;
import melneren.companyuser.mobileapp.appmain.AppCore;
import melneren.companyuser.mobileapp.event.OnEntryClickListener;
import melneren.companyuser.mobileapp.object.ObjOrder;
import melneren.companyuser.mobileapp.object.OrderSmallItem;
import melneren.companyuser.mobileapp.tsutility.TsUtil;

/**
 * 목록에서 보이는 단일 항목.
 * 주문 번호, 주문 상태, 출도착 위치, 상태별 시간 포함
 */
public class OrderSmallViewHolder extends OrderViewHolder<OrderSmallItem> {

    // UIs =================================
    private LinearLayout m_lay_order_state  = null;     // 주문 상태 레이아웃
    private TextView     m_tvw_order_num    = null;     // 주문번호
    private TextView     m_tvw_state_name   = null;     // 상태명

    private TextView     m_tvw_order_time    = null;     // 시간

    private TextView     m_tvw_dpt_name     = null;     // 출발지 명
    private TextView     m_tvw_order_arv_name    = null;     // 도착지 명
    // =====================================

    public OrderSmallViewHolder(@NonNull View _v, OnEntryClickListener _clickListener) {
        super(_v, _clickListener);
        m_lay_order_state = (LinearLayout)_v.findViewById(R.id.lay_order_state);
        m_tvw_order_num = (TextView)_v.findViewById(R.id.tvw_order_item_num);
        m_tvw_state_name = (TextView)_v.findViewById(R.id.tvw_order_item_state);

        m_tvw_dpt_name        = (TextView)_v.findViewById(R.id.tvw_order_dpt_name);
        m_tvw_order_arv_name       = (TextView)_v.findViewById(R.id.tvw_order_arv_name);

        m_tvw_order_time = (TextView)_v.findViewById(R.id.tvw_order_item_time);
    }

    @Override
    public void onBind(OrderSmallItem item) {
        // A null item or a missing AppCore returns before any view is touched, so a recycled
        // holder keeps the text of its previous item.
        if (item == null)
            return;

        if (AppCore.getInstance() == null)
            return;

        // 주문번호
        m_tvw_order_num.setText(item.order_num.substring(item.order_num.length() - 4, item.order_num.length()));

        // 상태값
        m_tvw_state_name.setText(ObjOrder.getStateStringId(item.state_cd));

        String tickToTime;
        // Only STATE_4, STATE_5 and STATE_6 show a time, each read from its own ticks field and
        // multiplied by 1000 as a long before TsUtil formats it, e.g. 1,700,000,000 becomes
        // 1,700,000,000,000.
        switch(ObjOrder.ORDER_STATE.fromOrdinal(item.state_cd)) {
            case STATE_4:
                tickToTime = TsUtil.getTimeStampToDateTime(item.date_4_ticks* 1000L);
                break;
            case STATE_5:
                tickToTime = TsUtil.getTimeStampToDateTime(item.date_5_ticks* 1000L);
                break;
            case STATE_6:
                tickToTime = TsUtil.getTimeStampToDateTime(item.date_6_ticks* 1000L);
                break;
            default:
                // Any other state clears the time so a recycled row does not show a stale one.
                tickToTime = "";
                break;
        }
        m_tvw_order_time.setText(tickToTime);

        int addressViewType = AppCore.getInstance().getAppDoc().mAddressViewType;

        // 도착 장소.
        String order_arv_name = String.format("%s %s", item.arv_locate_name, TsUtil.getLocateAddress(addressViewType, item.arv_locate_address, item.arv_locate_alternative_address));
        m_tvw_order_arv_name.setText(order_arv_name);

        String payType = ObjOrder.getCustPayTypeShortName(item.customer_pay_type_cd);
        // For example, shop_request_time 20 gives "(20분)", while zero or less puts the fixed word
        // inside the parentheses in place of a number.
        String leadTime = "(" + (item.shop_request_time > 0 ? item.shop_request_time : "즉시") + "분)";
        String locationName = TsUtil.isEmptyString(item.dpt_locate_name)?item.shop_name:item.dpt_locate_name;
        // The parts are joined with no separator: pay-type short name, then the departure name (or
        // the shop name when that is empty), then the lead time.
        String combined = payType + locationName + leadTime;

        m_tvw_dpt_name.setText(combined);

        // 상태값에 따른 백그라운드 컬러
        if (AppCore.getInstance().getAppDoc().mSkin == 15)
            m_lay_order_state.setBackgroundResource(R.drawable.md_transparent);
        else
            m_lay_order_state.setBackgroundColor(AppCore.getInstance().getOrderStateColor(item.state_cd));
    }

}
