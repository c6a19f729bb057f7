/*
 * Binds one shop card in a selection list: name badges, company and shop names, a done-count and
 * cost summary, phone, points, addresses, and an online or offline mark with a matching
 * background. The constructor looks up each view and wires the root view (only when a listener
 * exists), the card, the call text and the location text to one onClick. That onClick passes the
 * tapped view, the stored view type and the layout position to ShopAdapter's listener. onBind sets
 * every badge and visibility it controls on each call, so a recycled holder does not keep the
 * previous shop's state.
 */
package melneren.companyuser.mobileapp.ui.adapter.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import melneren.companyuser.mobileapp.R;
import melneren.companyuser.mobileapp.appmain.AppCore;
import melneren.companyuser.mobileapp.object.ObjShopList;
import melneren.companyuser.mobileapp.tsutility.TsUtil;
import melneren.companyuser.mobileapp.ui.adapter.ShopAdapter;

/**
 * 가맹점 선택 콘텐츠
 */
public class ShopViewHolder extends RecyclerView.ViewHolder
        implements View.OnClickListener {

    // Global Variables ===============================================
    private int mViewType;

    private ShopAdapter.OnEntryClickListener mOnEntryClickListener;

    public CardView     m_card_view                 = null;         // 카드뷰
    public LinearLayout m_lay_background            = null;
    public TextView     m_tvw_company_name          = null;         // 회사명
    public TextView     m_tvw_shop_name             = null;         // 가맹점명

    public TextView     m_tvw_shop_online           = null;         // 온라인
    public TextView     m_tvw_shop_offline          = null;         // 오프라인

    public TextView     m_tvw_shop_sum              = null;         // 누적 배차 정보 구역
    public TextView     m_tvw_shop_tel              = null;         // 가맹점 전화번호
    public TextView     m_tvw_shop_call             = null;         // 가맹점 전화 걸기
    public TextView     m_tvw_shop_cash             = null;         // 가맹점 적립금
    public TextView     m_tvw_shop_address          = null;         // 지번 주소
    public TextView     m_tvw_shop_road_address     = null;         // 도로명 주소
    public TextView     m_tvw_shop_location         = null;         // 위치 정보
    // ================================================================

    /**
     * 생성자
     * @param _v 항목 뷰
     * @param _viewType 뷰타입
     * @param _clickListener 클릭 리스너
     */
    public ShopViewHolder(@NonNull View _v, int _viewType, ShopAdapter.OnEntryClickListener _clickListener) {
        super(_v);
        // The view type comes from the creator, not from getItemViewType, and it is what clicks
        // report.
        this.mViewType = _viewType;
        this.mOnEntryClickListener = _clickListener;
        if( _clickListener != null )
            _v.setOnClickListener(this);

        m_card_view                 =   _v.findViewById(R.id.card_view);
        m_lay_background            =   _v.findViewById(R.id.lay_background_view);

        m_tvw_company_name          =   _v.findViewById(R.id.tvw_shop_company_name);
        m_tvw_shop_name             =   _v.findViewById(R.id.tvw_shop_name);

        m_tvw_shop_online              =    _v.findViewById(R.id.tvw_shop_online);
        m_tvw_shop_offline             =    _v.findViewById(R.id.tvw_shop_offline);

        m_tvw_shop_sum              =   _v.findViewById(R.id.tvw_shop_sum);
        m_tvw_shop_tel              =   _v.findViewById(R.id.tvw_shop_tel);
        m_tvw_shop_call             =   _v.findViewById(R.id.tvw_shop_call);
        m_tvw_shop_cash             =   _v.findViewById(R.id.tvw_shop_cash);
        m_tvw_shop_address          =   _v.findViewById(R.id.tvw_shop_address);
        m_tvw_shop_road_address     =   _v.findViewById(R.id.tvw_shop_road_address);
        m_tvw_shop_location         =   _v.findViewById(R.id.tvw_shop_location);

        // These three listeners are set even when the listener is null; onClick then does nothing
        // because of its own null check. Passing the view lets the listener tell a call tap from a
        // location or card tap.
        m_card_view.setOnClickListener(this);

        m_tvw_shop_call.setOnClickListener(this);
        m_tvw_shop_location.setOnClickListener(this);
    }

    /**
     * 선택 시 화면 표시
     */
    public void onBind(ObjShopList.Item item) {

        // Badges: verifyStateCode 1 with a positive extra-cost flag shows the cost icon on the
        // left and the check on the right. The code alone shows the check on the left, and the
        // flag alone shows the cost icon. Neither clears all drawables, which also removes icons
        // left over from a recycled row.
        if( item.verifyStateCode == 1 && item.additionalCostFlag > 0 ){
            m_tvw_shop_name.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_additional_cost, 0, R.drawable.content_checked, 0);
        } else if( item.verifyStateCode == 1 ){
            m_tvw_shop_name.setCompoundDrawablesWithIntrinsicBounds(R.drawable.content_checked, 0, 0, 0);
        } else if( item.additionalCostFlag > 0 ){
            m_tvw_shop_name.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_additional_cost, 0, 0, 0);
        } else {
            m_tvw_shop_name.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }

        // 회사명
        m_tvw_company_name.setText(item.company_name);

        // 가맹점명
        m_tvw_shop_name.setText(item.shop_name);

        // 누적 배차 정보
        m_tvw_shop_sum.setText(String.format("%d건/%s원", item.done_cnt, TsUtil.formatMoney(item.done_cost)));

        // 전화번호
        m_tvw_shop_tel.setText(item.tel_num);

        // 캐쉬 정보, 가맹점 포인트
        m_tvw_shop_cash.setText(String.format("적립금:%s", item.shop_point_amount));


        // Both address views are hidden first, and the switch below reveals only what the chosen
        // mode allows; a result outside 0 to 3 leaves both hidden.
        m_tvw_shop_address.setVisibility(View.GONE);
        m_tvw_shop_road_address.setVisibility(View.GONE);

        // 주소의 경우, 구주소 신주소 모두 제공되는 경우와 어느 한쪽만 제공되는 경우를 감안한다.
        m_tvw_shop_address.setText(TsUtil.isEmptyString(item.locate_memo) ? item.locate_address : item.locate_address + " " + item.locate_memo);
        // As with the lot address above, the memo is appended after a single space only when it is
        // not empty, e.g. "A" and "2F" give "A 2F".
        m_tvw_shop_road_address.setText(TsUtil.isEmptyString(item.locate_memo) ? item.locate_alternative_address : item.locate_alternative_address + " " + item.locate_memo);
        // When both addresses are empty, the first view falls back to the location name, replacing
        // any memo text set above.
        if(TsUtil.isEmptyString(item.locate_address) && TsUtil.isEmptyString(item.locate_alternative_address))
            m_tvw_shop_address.setText(item.locate_name);

        // Without AppCore or its document, the mode defaults to 2 instead of failing.
        int addressCmd = AppCore.getInstance() == null || AppCore.getInstance().getAppDoc() == null ?
                2 :
                AppCore.getInstance().getAppDoc().mAddressViewType;

        // TsUtil picks which views to show from the mode and from which addresses exist; case 3
        // shows the same single view as case 0.
        switch(TsUtil.getAddressTypeVisibleOperator(addressCmd, item.locate_address, item.locate_alternative_address)) {
            case 0:
                m_tvw_shop_address.setVisibility(View.VISIBLE);
                break;
            case 1:
                m_tvw_shop_road_address.setVisibility(View.VISIBLE);
                break;
            case 2:
                m_tvw_shop_address.setVisibility(View.VISIBLE);
                m_tvw_shop_road_address.setVisibility(View.VISIBLE);
                break;
            case 3:
                m_tvw_shop_address.setVisibility(View.VISIBLE);
                break;
        }

        // Skin 15 forces a black background. Otherwise the colour depends on whether is_login is
        // 0, and the same AppCore null checks as above guard this read.
        if(AppCore.getInstance() != null && AppCore.getInstance().getAppDoc() != null && AppCore.getInstance().getAppDoc().mSkin == 15)
            m_lay_background.setBackgroundResource(R.color.md_black_1000);
        else
            m_lay_background.setBackgroundResource(ObjShopList.getInfoStateBackgroundColor(item.is_login == 0));

        // 온 오프라인
        if( item.is_login == 0 ){
            // Only is_login 0 counts as offline; any other value, not just 1, shows the online
            // mark.
            m_tvw_shop_online.setVisibility(View.GONE);
            m_tvw_shop_offline.setVisibility(View.VISIBLE);
        } else {
            m_tvw_shop_online.setVisibility(View.VISIBLE);
            m_tvw_shop_offline.setVisibility(View.GONE);
        }
    }

    // 클릭 리스너 ===========================
    @Override
    public void onClick(View v) {
        if( mOnEntryClickListener != null ) {
            mOnEntryClickListener.onEntryClick(v, mViewType, getLayoutPosition());
        }
    }

    public int getmViewType() { return mViewType; }
    // ==========================================
}
