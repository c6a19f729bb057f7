/*
 * Fills one row of the dispatch-control order list from an OrderSmallItem and lets the owning list
 * mark the row as selectable and selected. The constructor looks up each child view once and makes
 * this holder the click listener of the checkbox and the order layout, and of the root view only
 * when a listener is given. onBind derives the remaining-minutes text, the state label, a
 * dispatch-type badge from driver_order_flag bits, and the departure and arrival texts. The four
 * selection methods touch only the checkbox and the row background, so they can be called after
 * onBind without rebinding.
 */
package melneren.companyuser.mobileapp.ui.adapter.viewholder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import melneren.companyuser.mobileapp.R;
import melneren.companyuser.mobileapp.appmain.AppCore;
import melneren.companyuser.mobileapp.appmain.AppDoc;
import melneren.companyuser.mobileapp.event.OnEntryClickListener;
import melneren.companyuser.mobileapp.object.ObjOrder;
import melneren.companyuser.mobileapp.object.OrderSmallItem;
import melneren.companyuser.mobileapp.tsutility.TsUtil;

public class OrderControlViewHolder extends OrderViewHolder<OrderSmallItem>
{
	private final TextView                        m_tvw_residual_time;        ///< 잔여시간
	private final TextView                        m_tvw_shop_req_time;        ///< 요청시간
	private final TextView                        m_tvw_state_name;           ///< 상태
	private final LinearLayout                    m_lay_order_item;
	private final CheckBox mItemIsChecked;

	private final TextView m_tvw_dpt_name;/// 출발지이름
	private final TextView m_tvw_arv_name;/// 도착지이름
	private final TextView m_tvw_request_type;/// 배차구분

	public OrderControlViewHolder (
			@NonNull View _view,
			OnEntryClickListener _clickListener)
	{
		super (_view, _clickListener);

		// The root view gets clicks only when a listener exists, while the checkbox and order
		// layout below are wired in every case.
		if (null != _clickListener)
		{
			_view.setOnClickListener(this);
		}

		m_lay_order_item = _view.findViewById (R.id.lay_order_item);
		m_tvw_residual_time = _view.findViewById (R.id.tvw_residual_time);
		m_tvw_shop_req_time = _view.findViewById (R.id.tvw_shop_req_time);
		m_tvw_state_name = _view.findViewById (R.id.tvw_state_name);

		m_tvw_dpt_name = _view.findViewById(R.id.tvw_dpt_name);
		m_tvw_arv_name = _view.findViewById(R.id.tvw_arv_name);
		m_tvw_request_type = _view.findViewById(R.id.tvw_request_type);
		mItemIsChecked = _view.findViewById(R.id.is_selected_item);
		mItemIsChecked.setOnClickListener(this);
		m_lay_order_item.setOnClickListener(this);
	}

	/**
	 * 배차관제에서 배차요청후 선택 표시 지정
	 */
	public void setItemIsSelected(OrderSmallItem item)
	{
		// Both this method and unsetItemIsSelected repaint the background from the item's state
		// color, so the checkbox is the only difference between a selected and an unselected row.
		m_lay_order_item.setBackgroundColor(AppCore.getInstance().getOrderStateColor(item.state_cd));
		mItemIsChecked.setChecked(true);
	}

	/**
	 * 배차관제에서 배차요청 선택 표시 해제
	 */
	public void unsetItemIsSelected(OrderSmallItem item)
	{
		m_lay_order_item.setBackgroundColor(AppCore.getInstance().getOrderStateColor(item.state_cd));
		mItemIsChecked.setChecked(false);
	}

	/**
	 * 배차 체크목록 보이기
	 */
	public void setItemIsSelectable()
	{
		mItemIsChecked.setVisibility(View.VISIBLE);
	}

	public void unsetItemIsSelectable()
	{
		mItemIsChecked.setVisibility(View.GONE);
	}

	@Override
	public void onBind (OrderSmallItem _item)
	{
		String residual_time;

		// Remaining minutes are the shop request time minus whole minutes since receipt;
		// date_2_ticks is in seconds like date_now, and integer division drops partial minutes.
		int date_now = TsUtil.getCurrentTimeStampSecond ();

		if ((ObjOrder.ORDER_STATE.STATE_6.ordinal () == _item.state_cd) ||
			(ObjOrder.ORDER_STATE.STATE_7.ordinal () == _item.state_cd))
		{
			// 접수거부, 취소
			residual_time = "□";
		}
		else if (0 < _item.date_2_ticks)
		{
			// 접수시간이 있으면 계산한다.
			// 현재시간 - 접수 시간
			long now_time = (date_now - _item.date_2_ticks) / 60L;
			// Example: a receipt 750 s ago gives 12 minutes, and with shop_request_time 20 the
			// remainder is 8, shown as "08"; a remainder of exactly 0 falls to the last branch and
			// shows "0".
			long remain_time = _item.shop_request_time - now_time;

			if (10 <= remain_time)
			{
				residual_time = String.valueOf(remain_time);
			}
			else if (0 < remain_time)
			{
				// 10보다 작고 양수이면 0을 붙여서 표시
				residual_time = "0" + String.valueOf(remain_time);
			}
			else
			{
				// 음수에 대한 예외처리 합니다.
				// -100 이하이면 -99로 표시한다.
				if (-100 >= remain_time)
				{
					// A remainder of -100 or lower is capped at "-99", while -99 through -1 are
					// shown unchanged.
					residual_time = "-99";
				}
				else
				{
					residual_time = String.valueOf(remain_time);
				}
			}
		}
		else
		{
			// 접수시간이 없으면 표시 하지 않는다.
			residual_time = "□";
		}

		m_tvw_residual_time.setText(residual_time);

		// 요청 시간
		m_tvw_shop_req_time.setText (String.valueOf (_item.shop_request_time));
		m_tvw_state_name.setBackgroundResource (ObjOrder.getStateDrawableID (_item.state_cd));
		m_tvw_state_name.setText(itemView.getResources().getString(ObjOrder.getStateStringId(_item.state_cd)));

		// 배차구분 ///////////////////////////////////////
		/////////////////////////////////////////////////////////////////////
		int flag = _item.driver_order_flag;

		// With CHECKED set, the badge uses the opposite text color and a drawable per kind; when
		// REQUESTED and APPOINT are both set, the APPOINT drawable is applied last and wins.
		if ((ObjOrder.DRIVER_ORDER_FLAG.CHECKED.flag_bit & flag) > 0)
		{
			m_tvw_request_type.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.appThemeTextOpposite));
			m_tvw_request_type.setVisibility(View.VISIBLE);
			if ((_item.driver_order_flag & ObjOrder.DRIVER_ORDER_FLAG.REQUESTED.flag_bit) > 0)
			{
				m_tvw_request_type.setBackground(ContextCompat.getDrawable(itemView.getContext(), R.drawable.shape_order_proc_state_3_check));
			}
			if ((_item.driver_order_flag & ObjOrder.DRIVER_ORDER_FLAG.APPOINT.flag_bit) > 0)
			{
				m_tvw_request_type.setBackground(ContextCompat.getDrawable(itemView.getContext(), R.drawable.shape_order_proc_state_4_designate));
			}
		}
		else if ((ObjOrder.DRIVER_ORDER_FLAG.APPOINT.flag_bit & flag) > 0 || (flag & ObjOrder.DRIVER_ORDER_FLAG.REQUESTED.flag_bit) > 0)
		{
			// Without CHECKED, either REQUESTED or APPOINT shows the badge on the neutral drawable
			// with the primary text color.
			m_tvw_request_type.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.appThemeTextPrimary));
			m_tvw_request_type.setBackground(ContextCompat.getDrawable(itemView.getContext(), R.drawable.shape_order_proc_state_none));
			m_tvw_request_type.setVisibility(View.VISIBLE);
		}
		else // 배차구분 있고 지명/지정/실시간 해당하는값이 아닐 경우
		{
			m_tvw_request_type.setVisibility(View.GONE);
		}

		// APPOINT is checked after REQUESTED, so its label overrides the request label when both
		// bits are set.
		if ((_item.driver_order_flag & ObjOrder.DRIVER_ORDER_FLAG.REQUESTED.flag_bit) > 0)
		{
			m_tvw_request_type.setText(R.string.text_request); // 배차 요청건 표시
		}

		if ((_item.driver_order_flag & ObjOrder.DRIVER_ORDER_FLAG.APPOINT.flag_bit) > 0)
		{
			m_tvw_request_type.setText(R.string.designate); // 지명 & 지정건 표시
		}
		/////////////////////////////////////////////////////////////////////

		// 출발지
		m_tvw_dpt_name.setText(_item.dpt_locate_name);

		// Background color and arrival text change only when AppCore exists; skins 15 and 16 keep
		// the layout's own background.
		AppCore app_core = AppCore.getInstance();
		if (null != app_core)
		{
			AppDoc app_doc = app_core.getAppDoc();

			if ((app_doc.mSkin != 15) && (app_doc.mSkin != 16))
			{
				m_lay_order_item.setBackgroundColor(AppCore.getInstance().getOrderStateColor(_item.state_cd));
			}

			// 도착지 display ////////////////////////////////////////////////////////////////////////////////////////////
			int address_view_type = app_core.getAppDoc().mAddressViewType;
			// Arrival text is the place name, a space, then the address TsUtil.getLocateAddress
			// picks from the main and alternative addresses for the user's address view type.
			String arv_locate_address =
				_item.arv_locate_name + " "
					+ TsUtil.getLocateAddress(address_view_type, _item.arv_locate_address, _item.arv_locate_alternative_address);
			m_tvw_arv_name.setText(arv_locate_address);
		}
	}
}
