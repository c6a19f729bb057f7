/*
 * Shows the fare breakdown for one order. onCreate loads the layout, sets up the toolbar, reads
 * the order id from the intent and sends an ORDER_COST_DETAIL request through the app core. The
 * reply arrives later as a WEB_RECV_JSON controller event. That event is routed to
 * onRecvCostDetail, which reads the shared static OrderCostDetail.result and fills the text views.
 * Both back buttons go through onClick to onBackPressed.
 */
package melneren.companyuser.mobileapp.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;

import melneren.companyuser.mobileapp.ProjectColor;
import melneren.companyuser.mobileapp.R;
import melneren.companyuser.mobileapp.event.IAppNotify;
import melneren.companyuser.mobileapp.object.OrderCostDetail;
import melneren.companyuser.mobileapp.protocol.ProtocolHttpRest;
import melneren.companyuser.mobileapp.tsutility.TsUtil;
import melneren.companyuser.mobileapp.ui.base.BaseActivity;

public class CostDetailActivity extends BaseActivity implements View.OnClickListener {

    /**
     * 상단 toolbar 초기화
     */
    private void initToolbarSub() {
        // setContentView must already have run, or the toolbar and every later view lookup would
        // find nothing.
        Toolbar _toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(_toolbar);

        ActionBar _bar = getSupportActionBar();
        // Without an action bar the method stops here, so the title text, back listener and button
        // tint are not set.
        if (_bar == null) return;

        // Default logo, title and home icons are hidden so that only the toolbar's own title view
        // and back button show.
        _bar.setDisplayUseLogoEnabled(false);
        _bar.setDisplayShowTitleEnabled(false);
        _bar.setDisplayShowHomeEnabled(false);
        _bar.setDisplayHomeAsUpEnabled(false);

        ((TextView) _toolbar.findViewById(R.id.toolbar_title)).setText(R.string.title_activity_cost_detail);

        // The back button is handled by this activity's onClick.
        _toolbar.findViewById(R.id.toolbar_btn_back).setOnClickListener(this);

        ProjectColor.setButtonTint(
                this, ((AppCompatImageView) findViewById(R.id.view_btn_back)), getAppCore().getAppDoc().mSkin);
    }

    /**
     *
     * @param _what APP_NOTIFY
     * @param _obj  ProtocolHttpRest
     */
    private void onNotifyParsingWebRecvJson(IAppNotify.APP_NOTIFY _what, Object _obj) {
        // A null payload is ignored, and the views keep their layout values.
        if (_obj == null) return;

        // The cast assumes that every WEB_RECV_JSON payload is a ProtocolHttpRest.
        ProtocolHttpRest _proc = (ProtocolHttpRest) _obj;

        // Only the fare detail reply is handled; replies for other procedures fall through and are
        // ignored.
        switch (_proc.getProcName()) {
            case ORDER_COST_DETAIL: {   //주문 요금 상세
                onRecvCostDetail();
                break;
            }
        }
    }

    private void onRecvCostDetail() {
        // The data comes from the static result field, not from the event object; if it is null
        // the screen closes.
        OrderCostDetail _info = OrderCostDetail.result;
        if (_info == null) {
            finish();
            return;
        }

        // All six surcharge parts are added together. For example, 1000 + 0 + 500 + 0 + 0 + 200
        // gives 1700.
        int _sumExtraCost = _info.extra_cost + _info.weekday_extra_cost + _info.time_extra_cost + _info.weather_extra_cost + _info.pickup_extra_cost + _info.something_extra_cost;
        // A nonzero area amount is appended in parentheses. For example, added 3000 and area 500
        // gives formatted 3000 followed by "(+" formatted 500 ")"; with area 0 only formatted 3000
        // is shown.
        String _valAddedCost = _info.area_added_cost != 0 ? TsUtil.formatMoney(_info.added_cost) + "(+" + TsUtil.formatMoney(_info.area_added_cost) + ")" : TsUtil.formatMoney(_info.added_cost);
        // Uses the same pattern as the added cost, but on the surcharge sum from above.
        String _valExtraCost = _info.area_extra_cost != 0 ? TsUtil.formatMoney(_sumExtraCost) + "(+" + TsUtil.formatMoney(_info.area_extra_cost) + ")" : TsUtil.formatMoney(_sumExtraCost);

        // 마진 관련
        if (getAppCore().getAppDoc().mLoginInfoHttp.authority_level == 44) {
            // 매장 요금(마진요금 포함)
            ((TextView) findViewById(R.id.tvw_cost_detail_total)).setText(TsUtil.formatMoney(_info.shop_cost + _info.margin_cost));
        } else {
            // 매장 요금
            ((TextView) findViewById(R.id.tvw_cost_detail_total)).setText(TsUtil.formatMoney(_info.shop_cost));
        }

        // 매장 요청 금액 선택시 요금 상세 미표시
        if (!_info.shop_request_option) {
            // Level 44 sees the margin added to the base fare, matching the total shown above.
            if (getAppCore().getAppDoc().mLoginInfoHttp.authority_level == 44) {
                // 기본요금(마진요금 포함)
                ((TextView) findViewById(R.id.tvw_cost_detail_base)).setText(TsUtil.formatMoney(_info.basic_cost + _info.margin_cost));
            } else {
                // 기본요금
                ((TextView) findViewById(R.id.tvw_cost_detail_base)).setText(TsUtil.formatMoney(_info.basic_cost));
            }
            // 추가요금
            ((TextView) findViewById(R.id.tvw_cost_detail_additional)).setText(_valAddedCost);
            // 할증요금
            ((TextView) findViewById(R.id.tvw_cost_detail_surcharge)).setText(_valExtraCost);
            // 할증요금(계약별)
            ((TextView) findViewById(R.id.tvw_cost_detail_by_contract)).setText(TsUtil.formatMoney(_info.extra_cost));
            // 할증요금(요일별)
            ((TextView) findViewById(R.id.tvw_cost_detail_by_day_of_week)).setText(TsUtil.formatMoney(_info.weekday_extra_cost));
            // 할증요금(시간대별)
            ((TextView) findViewById(R.id.tvw_cost_detail_by_time)).setText(TsUtil.formatMoney(_info.time_extra_cost));
            // 할증요금(기상별)
            ((TextView) findViewById(R.id.tvw_cost_detail_by_weather)).setText(TsUtil.formatMoney(_info.weather_extra_cost));
            // 할증요금(픽업건수별)
            ((TextView) findViewById(R.id.tvw_cost_detail_by_pickup)).setText(TsUtil.formatMoney(_info.pickup_extra_cost));
            // 할증요금(기타)
            ((TextView) findViewById(R.id.tvw_cost_detail_by_extra)).setText(TsUtil.formatMoney(_info.something_extra_cost));
            //기타 요금 메모
            String _extraCostMemo = _info.something_extra_cost_memo;
            // The memo view is shown only for a non-empty memo; otherwise it keeps the visibility
            // set in the layout.
            if (_extraCostMemo != null && !_extraCostMemo.isEmpty()) {
                TextView _extra_memo_view = findViewById(R.id.tvw_extra_cost_memo);
                _extra_memo_view.setText(String.valueOf(_info.something_extra_cost_memo));
                _extra_memo_view.setVisibility(View.VISIBLE);
            }
        }
        ((TextView) findViewById(R.id.tvw_shop_cost_memo)).setText(_info.shop_cost_memo);
    }

    /**
     * 탁송 요금 상세 요청
     * @param order_id long 	주문번호
     */
    private void requestOrderCostDetail(long order_id) {
        // Zero is the default when the intent carries no order id, so no request is sent and the
        // fields are never filled.
        if (order_id == 0) return;

        // Parameters are passed as "name=value" strings.
        String[] _params = {"order_id=" + order_id};
        getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.ORDER_COST_DETAIL, null, _params, null, false, null);
    }

    @Override
    public void onClick(View v) {
        // btn_close falls through to the same back handling as the toolbar button.
        switch (v.getId()) {
            case R.id.btn_close:        //뒤로
            case R.id.toolbar_btn_back: {
                onBackPressed();
                break;
            }

            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_cost_detail);

        initToolbarSub();

        // The extra's key comes from a string resource, so the sending screen must use the same
        // resource.
        long _orderId = getIntent().getLongExtra(getString(R.string.key_order_id), 0);
        requestOrderCostDetail(_orderId);
    }

    /**
     *
     * @param _what APP_NOTIFY
     * @param _obj  Object
     */
    @Override
    public void onRecvControllerEvent(IAppNotify.APP_NOTIFY _what, Object _obj) {
        // If the app core is missing, the app is exiting or this screen is not visible, the base
        // class gets the event and no views are updated.
        if (getAppCore() == null || getAppCore().isAppExit() || !isActivityVisible()) {
            super.onRecvControllerEvent(_what, _obj);
        } else {
            switch (_what) {
                // Network replies are handled here; every other event type goes to the base class.
                case WEB_RECV_JSON: {
                    onNotifyParsingWebRecvJson(_what, _obj);
                    break;
                }

                default: {
                    super.onRecvControllerEvent(_what, _obj);
                    break;
                }
            }
        }
    }
}
