/*
 * Fills one row of the main order list from an OrderMainItem and routes its clicks. The
 * constructor resolves each child view once, builds the shared static image getter on first use,
 * and wires the root and the driver area to onClick. onClick sends taps on the driver area to
 * onDriverClick and all others to onEntryClick, along with the view type and layout position.
 * onBind reads AppCore and its AppDoc for address view type, option bits, skin, login authority
 * and text size. It then sets the state, the time texts through getPassTime, departure, arrival,
 * memo, driver, cost, distance and icons, choosing each visibility on every path past its two null
 * checks.
 */
package melneren.companyuser.mobileapp.ui.adapter.viewholder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;

import melneren.companyuser.mobileapp.R;
import melneren.companyuser.mobileapp.appmain.AppCore;
import melneren.companyuser.mobileapp.appmain.AppDoc;
import melneren.companyuser.mobileapp.event.OnEntryClickListener;
import melneren.companyuser.mobileapp.object.ObjOrder;
import melneren.companyuser.mobileapp.object.OrderMainItem;
import melneren.companyuser.mobileapp.tsutility.TsCommon;
import melneren.companyuser.mobileapp.tsutility.TsUtil;

public class OrderMainViewHolder extends OrderViewHolder<OrderMainItem>
{
	private TextView                        m_tvw_state_name              = null;//상태명//상태 => 예약 / 즉시 / 배차대기 / 배차중/
	private TextView                        m_tvw_order_time              = null;//상태 => 예약 / 즉시 / 배차대기 / 배차중/
	private TextView                        m_tvw_order_request_time      = null;//접수후 경과시간   예약(예약시간) 즉시 (접수경과시간/설정된배차시간)
	private TextView                        m_tvw_dpt_company_name        = null;//출발지고객사명
	private TextView                        m_tvw_dpt_name                = null;//출발지명
	private TextView                        m_tvw_customer_cost            = null; // 고객사 청구 금액
	private TextView                        m_tvw_arv_name                = null;//도착지명
	private TextView                        m_tvw_arv_road_name           = null;//도착지명
	private TextView                        m_tvw_driver_company_name     = null;//기사사명
	private TextView                        m_tvw_driver_name             = null;//기사명
	private TextView                        m_tvw_driver_process          = null;//기사명
	private TextView                        m_tvw_shop_cost               = null; // 배송비
	private TextView                        m_tvw_order_distance          = null;//주문거리
	private ImageView                       m_ivw_customer_pay_type       = null;
	private ImageView                       m_ivw_food_type               = null;//주문유형
	private ImageView                       m_ivw_share                   = null;//공유
	private ImageView                       m_ivw_warn                    = null;//경고
	private ImageView                       ivw_order_responsibility_call = null;//책임콜 플래그
	private TextView                        m_tvw_order_memo              = null;//메모
	private ConstraintLayout                m_constl_memo                 = null;//메모 View ConstraintLayout

	/**
	 * Shared by every instance and built only by the first holder created. Its resources and
	 * context come from the application context of that first holder's view.
	 */
	private static Html.ImageGetter mImageGetter;

	/**
	 * @param view       layout view
	 * @param _viewType  뷰 타입
	 * @param _clickListener 클릭 리스너
	 */
	public OrderMainViewHolder(View view, int _viewType, OnEntryClickListener _clickListener)
	{
		super(view, _clickListener);

		// The application context is used so that the static field does not keep the first
		// holder's activity alive.
		if (null == mImageGetter)
		{
			mImageGetter = createImageGetter (view.getContext ().getApplicationContext ());
		}

		if (null != _clickListener)
		{
			view.setOnClickListener (this);
			// Without a listener neither the root nor the driver area is clickable; onClick checks
			// clickListener for null as well.
			view.findViewById(R.id.lv_driver_layout).setOnClickListener (this);
		}

		//상단 //////
		m_tvw_state_name              = view.findViewById (R.id.tvw_order_item_state);//상태
		m_tvw_order_time              = view.findViewById (R.id.tvw_order_item_time);//예약일자
		m_tvw_order_request_time      = view.findViewById (R.id.tvw_order_request_time);//접수후 경과시간   예약(예약시간) 즉시 (접수경과시간/설정된배차시간)
		m_ivw_customer_pay_type       = view.findViewById(R.id.ivw_customer_pay_type);
		//하단 //////

		//출발 /////
		m_tvw_dpt_company_name        = view.findViewById (R.id.tvw_order_dpt_company_name); //회사명
		m_tvw_dpt_name                = view.findViewById (R.id.tvw_order_dpt_name);//출발지이름
		m_tvw_customer_cost           = view.findViewById (R.id.tvw_customer_cost); // 고객사 청구 금액

		//도착 /////
		m_tvw_arv_name                = view.findViewById (R.id.tvw_order_arv_name);//대표
		m_tvw_arv_road_name           = view.findViewById (R.id.tvw_order_arv_road_name);//도로명
		//기사 //////
		m_tvw_driver_company_name     = view.findViewById (R.id.tvw_driver_company_name);//회사명
		m_tvw_driver_name             = view.findViewById (R.id.tvw_driver_name);//대표기사명
		m_tvw_driver_process          = view.findViewById (R.id.tvw_driver_process);
		m_ivw_warn = view.findViewById(R.id.ivw_warn);
		ivw_order_responsibility_call = view.findViewById(R.id.ivw_order_responsibility_call);

		//최하단 //////
		m_tvw_shop_cost = view.findViewById (R.id.tvw_shop_cost); // 배송비
		m_tvw_order_distance = view.findViewById (R.id.tvw_order_distance);//목적거리
		m_ivw_share = view.findViewById (R.id.ivw_share);//공유
		m_ivw_food_type = view.findViewById(R.id.ivw_food_type); // 음식 유형 이미지
		m_tvw_order_memo = view.findViewById (R.id.tvw_order_memo);//메모
		m_constl_memo = view.findViewById (R.id.constl_memo);//메모 View ConstraintLayout
	}

	/**
	 * Builds an Html.ImageGetter that maps an img tag's source to a pay-type drawable: "prepay",
	 * "card" and "cash" are known, and any other source yields null.
	 */
	private static Html.ImageGetter createImageGetter(final Context context)
	{
		return new Html.ImageGetter() {
			@Override
			public Drawable getDrawable(String source) {
				int resId;

				if (source.equals("prepay")) {
					resId = R.drawable.ic_prefix_prepay;
				} else if (source.equals ("card")) {
					resId = R.drawable.ic_prefix_card;
				} else if (source.equals ("cash")) {
					resId = R.drawable.ic_prefix_cash;
				} else {
					resId = -1;
				}

				if (resId == -1) {
					return null;
				} else {
					Drawable drawable = ResourcesCompat.getDrawable (
						context.getResources(), resId, null);

					// Html needs bounds on the returned drawable to lay it out; width and height
					// use the same value, so each icon is square.
					int baseWidth = TsCommon.getDimension (context, 21);
					drawable.setBounds(
						0, 0,
						baseWidth,
						baseWidth
					);
					return drawable;
				}
			}
		};
	}

	/**
	 * Returns the time text for the top row: minutes left or overdue for orders with a receipt
	 * time, the reject date-time for state 6, and "-" otherwise. States 6 and 7 pass through the
	 * empty first branch, skipping the minute calculation and reaching the checks at the end.
	 */
	private String getPassTime(OrderMainItem item)
	{
		int date_now = TsUtil.getCurrentTimeStampSecond ();

		// - 1. 현재 시간에서 접수 서버시간을 빼서 몇분이 지났는지 알아냄.
		// - 2. 요청시간에서 지난 시간을 빼서 결과가 음수인지 양수인지 판단
		// - 3. 양수인 경우 남은시간
		if ((ObjOrder.ORDER_STATE.STATE_6.ordinal () == item.state_cd) ||
			(ObjOrder.ORDER_STATE.STATE_7.ordinal () == item.state_cd))
		{
		}
		else if (0 < item.date_2_ticks)
		{
			// 접수시간이 있으면 계산한다.
			// 현재시간 - 접수 시간
			long now_time = (date_now - item.date_2_ticks) / 60L;
			// Example: a receipt 25 min ago with shop_request_time 30 gives 5, shown as "05분"; an
			// immediate order (request 0) received 3 min ago gives "-3분".
			long residual_time = item.shop_request_time - now_time;
			String result = null;

			// 몇 분 지났다 or 몇 분 남았다
			if (10 <= residual_time)
			{
				result = String.valueOf(residual_time) + "분";
			}
			else if (0 < residual_time)
			{
				// 10보다 작고 양수이면 0을 붙여서 표시
				result = "0" + String.valueOf(residual_time) + "분";
			}
			else
			{
				// -99보다 작으면 -99로 표시한다.
				if (-99 > residual_time)
				{
					// Only values below -99 are clamped, so -99 and anything above keep their
					// value.
					residual_time = -99;
				}

				result = String.valueOf(residual_time) + "분";
			}

			return result;
		}

		// 접수거절이면 거절 시간을 표시한다.
		if (ObjOrder.ORDER_STATE.STATE_6.ordinal () == item.state_cd)
		{
			// date_6_ticks is in seconds and is multiplied by 1000 before formatting; a state 7
			// order ends at the "-" below.
			return TsUtil.getTimeStampToDateTime(item.date_6_ticks * 1000L);
		}

		return "-";
	}

	@Override
	public void onClick (View v)
	{
		if (null != clickListener)
		{
			if (v.getId () == R.id.lv_driver_layout)
			{
				// The position comes from getLayoutPosition, so the listener gets the row's
				// current place in the layout.
				clickListener.onDriverClick(v, getItemViewType (), getLayoutPosition ());
			}
			else
			{
				clickListener.onEntryClick(v, getItemViewType (), getLayoutPosition ());
			}
		}
	}

	/**
	 *
	 * @param item
	 */
	@Override
	public void onBind (OrderMainItem item)
	{
		AppCore app_core = null;
		AppDoc appDoc = null;

		// Without AppCore or its AppDoc the bind returns early, and the row keeps whatever the
		// previous bind showed.
		app_core = AppCore.getInstance ();
		if (null == app_core)
		{
			return;
		}

		appDoc = app_core.getAppDoc ();
		if (null == appDoc)
		{
			return;
		}

		String func_name = new Object () {}.getClass ().getEnclosingMethod ().getName ();

		if (true == item.is_shared)
		{
			m_ivw_share.setVisibility (View.VISIBLE);
		}
		else
		{
			m_ivw_share.setVisibility (View.GONE);
		}

		//상태 표시
		if (item.order_type_cd == 1) {
			// Order type 1 replaces the state name with the self-movement label.
			m_tvw_state_name.setText(itemView.getResources().getString(R.string.text_self));// 자기 이동
		} else {
			m_tvw_state_name.setText(ObjOrder.getStateStringId(item.state_cd));//상태 표시
		}

		String date_time = null;

		if (0 < item.date_2_ticks) // 접수시간이 있으면...
		{
			date_time = TsUtil.getTimeStampToDateTime(item.date_2_ticks * 1000L);
		}

		if (ObjOrder.ORDER_STATE.STATE_1.ordinal () == item.state_cd)
		{// 예약
			// Reservations (state 1) split the formatted reservation date-time at spaces: token 0
			// goes to the time view and token 1 to the request-time view, so the formatter's
			// output must contain a space or index 1 throws.
			date_time = TsUtil.getReservationDateTime (item.date_1_ticks * 1000L);
			m_tvw_order_time.setText(date_time.split(" ")[0]);
			m_tvw_order_request_time.setText(date_time.split(" ")[1]);
		}
		else
		{
			if (ObjOrder.ORDER_STATE.STATE_6.ordinal () == item.state_cd)
			{// 접수 거절
				m_tvw_order_time.setText(getPassTime(item));
				// Rejected orders show the reject date-time and the minutes from receipt to
				// rejection; for example, 300 s apart gives "(5분)".
				m_tvw_order_request_time.setText("(" + ((item.date_6_ticks - item.date_2_ticks) / 60L) + "분)");

			}
			else
			{
				m_tvw_order_time.setText(getPassTime(item));

				// A request time of 0 or less shows the immediate label: 30 gives "(30분)" and 0
				// gives "(즉시)".
				String req_time = "(" + ((0 < item.shop_request_time) ? (String.valueOf(item.shop_request_time) + "분") : "즉시") + ")";
				m_tvw_order_request_time.setText(req_time);
			}

		}

		//고객사 회사명
		if ((null != item.company_name) && (!item.company_name.isEmpty ())) {
			m_tvw_dpt_company_name.setVisibility(View.VISIBLE);
			m_tvw_dpt_company_name.setText(item.company_name);
		} else {
			m_tvw_dpt_company_name.setVisibility(View.GONE);
			m_tvw_dpt_company_name.setText(null);
		}

		//출발지 이름이 비어있을 경우 상점명을 보여줌
		String departName = TsUtil.isEmptyString (item.dpt_locate_name) ? item.shop_name : item.dpt_locate_name;
		// getCustPayTypeDrawableID returns -1 when no icon exists; the icon is then hidden and the
		// short pay-type name is put before the departure text instead.
		int red = ObjOrder.getCustPayTypeDrawableID (item.customer_pay_type_cd);
		if (-1 == red) {
			// 마크 그림을 표시할 수 없으면, 일반적인 글자를 출력한다.
			m_ivw_customer_pay_type.setVisibility (View.GONE);
			departName = ObjOrder.getCustPayTypeShortName (item.customer_pay_type_cd) + " " + departName;
		} else {
			m_ivw_customer_pay_type.setImageDrawable (ResourcesCompat.getDrawable (itemView.getResources (), red, null));
			m_ivw_customer_pay_type.setVisibility (View.VISIBLE);
		}
		m_tvw_dpt_name.setText (departName);

		// 고객사 청구 금액
		String customer_cost = TsUtil.formatMoney (item.customer_cost) + "원";
		m_tvw_customer_cost.setText (customer_cost);

		// Both arrival views start hidden on each bind and only the switch below reveals them, so
		// a result outside 0 to 3 leaves both hidden; the memo is appended to each address when
		// present.
		m_tvw_arv_name.setVisibility(View.GONE);
		m_tvw_arv_road_name.setVisibility(View.GONE);
		m_tvw_arv_name.setText (TsUtil.isEmptyString (item.arv_locate_memo) ? item.arv_locate_address : item.arv_locate_address + " " + item.arv_locate_memo);
		m_tvw_arv_road_name.setText (TsUtil.isEmptyString (item.arv_locate_memo) ? item.arv_locate_alternative_address : item.arv_locate_alternative_address + " " + item.arv_locate_memo);

		if (TsUtil.isEmptyString (item.arv_locate_address) && TsUtil.isEmptyString (item.arv_locate_alternative_address))
		{
			// When both addresses are empty, the main line falls back to the place name plus the
			// memo.
			m_tvw_arv_name.setText (TsUtil.isEmptyString (item.arv_locate_memo) ? item.arv_locate_name : item.arv_locate_name + " " + item.arv_locate_memo);
		}

		int ret = TsUtil.getAddressTypeVisibleOperator (appDoc.mAddressViewType, item.arv_locate_address, item.arv_locate_alternative_address);

		switch (ret)
		{
			case 0:
			{
				m_tvw_arv_name.setVisibility (View.VISIBLE);
				break;
			}

			case 1:
			{
				m_tvw_arv_road_name.setVisibility(View.VISIBLE);
				break;
			}

			case 2:
			{
				m_tvw_arv_name.setVisibility(View.VISIBLE);
				m_tvw_arv_road_name.setVisibility(View.VISIBLE);
				break;
			}

			case 3:
			{
				m_tvw_arv_name.setVisibility(View.VISIBLE);
				break;
			}
		}

		// 메세지가 있는 경우 표시한다.
		String order_memo = "";
		if (false == TsUtil.isEmptyString (item.shop_request_memo))
		{
			order_memo = item.shop_request_memo;
		}

		m_tvw_order_memo.setText (order_memo);
		// The memo text is always set, but its area is shown only when bit 0x00008000 of mOption
		// is on and the memo is not empty.
		m_constl_memo.setVisibility (View.GONE);

		if (0 < (AppCore.getInstance ().getAppDoc ().mOption & 0x00008000)) {
			// 메모 표시 옵션이 켜져 있으면 메모 영역을 보여준다.
			if (!TsUtil.isEmptyString(item.shop_request_memo)) {
				m_constl_memo.setVisibility(View.VISIBLE);
			}
		}

		// 주소의 좌표값이 0,0값인 경우 경고 아이콘을 보여준다.
		if ((0 >= item.arv_locate_crypt_x) || (0 >= item.arv_locate_crypt_y))
		{
			// The warning appears when either coordinate is zero or negative, not only when both
			// are.
			m_ivw_warn.setVisibility (View.VISIBLE);
		}
		else
		{
			m_ivw_warn.setVisibility(View.GONE);
		}

		String driver_company_name = item.driver_company_name;

		// 회사명이 비어있으면 태그를 보이지 않게 함.
		if ((null != driver_company_name) && (!driver_company_name.isEmpty ()))
		{
			m_tvw_driver_company_name.setVisibility(View.VISIBLE);
		}
		else
		{
			m_tvw_driver_company_name.setVisibility (View.GONE);
		}
		m_tvw_driver_company_name.setText (driver_company_name);

		String orderDriverText = "";

		if (0 != item.driver_id) {
			orderDriverText = item.driver_name;
		}

		orderDriverText = String.format("%s", orderDriverText);
		// The driver name shows only for an assigned driver (driver_id not 0) with a non-empty
		// name; otherwise the view is hidden.
		m_tvw_driver_name.setVisibility(orderDriverText.isEmpty() ? View.GONE : View.VISIBLE);

		m_tvw_driver_name.setText(orderDriverText);

		// 15번 스킨은 투명 배경을 사용한다.
		if (appDoc.mSkin != 15)
		{
			// Only skin 15 gets a transparent background here; every other skin, including 16,
			// gets the state color.
			itemView.setBackgroundColor(AppCore.getInstance().getOrderStateColor(item.state_cd));
		}
		else
		{
			itemView.setBackgroundResource(R.drawable.md_transparent);
		}

		int shopCost = item.shop_cost;

		// 마진 권한이면 마진을 포함한다.
		if (AppCore.getInstance().getAppDoc().mLoginInfoHttp.authority_level == 44) {
			// Authority level 44 sees the shop cost with the margin added.
			shopCost += item.margin_cost;
		}

		// 운임
		String shopCostText = String.format ("%d.%d", shopCost / 1000, (shopCost % 1000) / 100);
		shopCostText = String.format("%s", shopCostText);
		m_tvw_shop_cost.setText(shopCostText);

		// 주문 거리
		m_tvw_order_distance.setText (TsUtil.formatDistance (item.locate_distance));

		//책임콜 true 면 보이기 넣기
		if (ObjOrder.EXTRA_FLAG.EXTRA_INFO_FLAG_RESPONSIBILITY_CALL.isEnabled (item.extra_flag))
		{
			// 책임콜 표시 여부 설정.
			ivw_order_responsibility_call.setVisibility (View.VISIBLE);
		}
		else
		{
			ivw_order_responsibility_call.setVisibility (View.GONE);
		}

		// The food-type icon is limited to states strictly between STATE_0 and STATE_5;
		// getExtraFlagImage returns 0 when the flags have no icon, and a drawable resource id
		// otherwise.
		if ((item.state_cd <= ObjOrder.ORDER_STATE.STATE_0.ordinal ()) || (item.state_cd >= ObjOrder.ORDER_STATE.STATE_5.ordinal ()))
		{
			// 해당 상태 범위 밖이면 음식유형 아이콘을 표시하지 않는다.
			m_ivw_food_type.setVisibility (View.GONE);
		}
		else if (0 != TsUtil.getExtraFlagImage(item.extra_flag))
		{
			// 음식유형 아이콘 있음
			m_ivw_food_type.setVisibility (View.VISIBLE);
			m_ivw_food_type.setImageResource (TsUtil.getExtraFlagImage (item.extra_flag));
		}
		else
		{
			// 음식유형 아이콘 없음
			m_ivw_food_type.setVisibility (View.GONE);
		}

		// 사용자 설정된 글자크기 적용.
		int textSize = appDoc.mOrderTextSize;
		// A size of 0 or less leaves the current text sizes as they are, and the two company name
		// views are never resized here.
		if (0 < textSize) {
			m_tvw_state_name		.setTextSize (TypedValue.COMPLEX_UNIT_SP, textSize);
			m_tvw_order_time		.setTextSize (TypedValue.COMPLEX_UNIT_SP, textSize);
			m_tvw_order_request_time.setTextSize (TypedValue.COMPLEX_UNIT_SP, textSize);
			m_tvw_dpt_name			.setTextSize (TypedValue.COMPLEX_UNIT_SP, textSize);
			m_tvw_customer_cost		.setTextSize (TypedValue.COMPLEX_UNIT_SP, textSize);
			m_tvw_arv_name			.setTextSize (TypedValue.COMPLEX_UNIT_SP, textSize);
			m_tvw_arv_road_name		.setTextSize (TypedValue.COMPLEX_UNIT_SP, textSize);
			m_tvw_driver_name		.setTextSize (TypedValue.COMPLEX_UNIT_SP, textSize);
			m_tvw_shop_cost			.setTextSize (TypedValue.COMPLEX_UNIT_SP, textSize);
			m_tvw_order_distance	.setTextSize (TypedValue.COMPLEX_UNIT_SP, textSize);
			m_tvw_order_memo		.setTextSize (TypedValue.COMPLEX_UNIT_SP, textSize);
		}
	}
}
