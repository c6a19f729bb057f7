/*
 * Lets a user view and change, for one company, which delivery order request-time options are
 * enabled, shown as a set of checkboxes. The company id and name come from intent extras, and
 * without a positive id the screen closes at once. Every onResume sends a GET request; its reply
 * reaches onRecvControllerEvent, is read from the shared app document and unpacked bit by bit into
 * the checkboxes. Saving packs the checked boxes back into one integer mask plus a separate
 * all-shops value and sends a SET request, whose result message is shown in a dialog.
 */
package melneren.companyuser.mobileapp.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import melneren.companyuser.mobileapp.ProjectColor;
import melneren.companyuser.mobileapp.R;
import melneren.companyuser.mobileapp.custom.CustomDialog;
import melneren.companyuser.mobileapp.custom.CustomDialogListener;
import melneren.companyuser.mobileapp.event.IAppNotify;
import melneren.companyuser.mobileapp.object.ObjDeliveryShopOrderRequestTime;
import melneren.companyuser.mobileapp.object.ObjKeyStringPair;
import melneren.companyuser.mobileapp.protocol.ProtocolHttpRest;
import melneren.companyuser.mobileapp.ui.base.BaseActivity;

public class CompanyDeliveryRequestTimeSetupActivity extends BaseActivity implements View.OnClickListener {

	private TextView	m_tvw_company_sel									= null;

	/**
	 * Stands apart from the other boxes: it maps to shop_order_request_time_use_all_shop (sent as
	 * 1 or 0), not to a bit of the time mask.
	 */
	private CheckBox m_chk_request_time_0								= null;
	/**
	 * Each box from here to the 90 one maps to one ObjDeliveryShopOrderRequestTime constant, which
	 * is OR-ed into the mask on save and AND-ed out of it on load.
	 */
	private CheckBox m_chk_request_time_1								= null;
	private CheckBox m_chk_request_time_5								= null;
	private CheckBox m_chk_request_time_10								= null;
	private CheckBox m_chk_request_time_15								= null;
	private CheckBox m_chk_request_time_20								= null;
	private CheckBox m_chk_request_time_25								= null;
	private CheckBox m_chk_request_time_30								= null;
	private CheckBox m_chk_request_time_35								= null;
	private CheckBox m_chk_request_time_40								= null;
	private CheckBox m_chk_request_time_45								= null;
	private CheckBox m_chk_request_time_50								= null;
	private CheckBox m_chk_request_time_55								= null;
	private CheckBox m_chk_request_time_60								= null;
	private CheckBox m_chk_request_time_65								= null;
	private CheckBox m_chk_request_time_70								= null;
	private CheckBox m_chk_request_time_75								= null;
	private CheckBox m_chk_request_time_80								= null;
	private CheckBox m_chk_request_time_85								= null;
	private CheckBox m_chk_request_time_90								= null;
	private ObjKeyStringPair mSelChargeType								= null;
	private CustomDialog m_custom_dlg									= null;
	/**
	 * Read from the intent and 0 when the extra is missing; both web requests refuse to run unless
	 * it is greater than 0.
	 */
	private int				m_company_id								= 0;
	private String			m_company_name								= "";


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The layout is inflated before the app-life check, so an error exit still happens on an
		// inflated activity.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_company_delivery_request_time_setup);
		if(!checkAppLife()) {
			checkAppErrorExit();
			return;
		}
		Intent intent = getIntent();
		if(intent != null){
			// A missing extra yields 0, which the check below treats as "no company" and closes
			// the screen.
			m_company_id = intent.getIntExtra(getString(R.string.key_company_id), 0);
			m_company_name = intent.getStringExtra(getString(R.string.key_company_name));
		}
		// Leaving through onBackPressed also clears mRecvMsg in the shared document.
		if(m_company_id <= 0) {
			onBackPressed();
			return;
		}
		// Only sets up the views; the first data load happens in onResume, not here.
		initToolbarSub();
		initView();
	}

	/**
	 * 서브 타이틀 바 초기화
	 */
	private void initToolbarSub() {
		Toolbar toolbar = findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		final ActionBar actionbar = getSupportActionBar();
		if (actionbar != null) {
			actionbar.setDisplayUseLogoEnabled(false);
			actionbar.setDisplayShowTitleEnabled(false);
			actionbar.setDisplayShowHomeEnabled(false);
			actionbar.setDisplayHomeAsUpEnabled(false);
			TextView view_toolbar = toolbar.findViewById(R.id.toolbar_title);
			view_toolbar.setText(R.string.title_activity_shop_req_time_set);
			LinearLayout btn_toolbar_back = toolbar.findViewById(R.id.toolbar_btn_back);
			// The custom back button goes through onClick, which handles it the same way as the
			// close button.
			btn_toolbar_back.setOnClickListener(this);
			// All of this setup runs only when an action bar exists, so without one the title and
			// back button keep their layout defaults.
			ProjectColor.setButtonTint(this, findViewById(R.id.view_btn_back), getAppCore().getAppDoc().mSkin);
		}
	}


	/**
	 *	View 초기화
	 */
	private void initView() {

		m_tvw_company_sel = findViewById(R.id.tvw_company_sel);
		m_chk_request_time_0 = findViewById(R.id.chk_request_time_0);
		m_chk_request_time_1 = findViewById(R.id.chk_request_time_1);
		m_chk_request_time_5 = findViewById(R.id.chk_request_time_5);
		m_chk_request_time_10 = findViewById(R.id.chk_request_time_10);
		m_chk_request_time_15 = findViewById(R.id.chk_request_time_15);
		m_chk_request_time_20 = findViewById(R.id.chk_request_time_20);
		m_chk_request_time_25 = findViewById(R.id.chk_request_time_25);
		m_chk_request_time_30 = findViewById(R.id.chk_request_time_30);
		m_chk_request_time_35 = findViewById(R.id.chk_request_time_35);
		m_chk_request_time_40 = findViewById(R.id.chk_request_time_40);
		m_chk_request_time_45 = findViewById(R.id.chk_request_time_45);
		m_chk_request_time_50 = findViewById(R.id.chk_request_time_50);
		m_chk_request_time_55 = findViewById(R.id.chk_request_time_55);
		m_chk_request_time_60 = findViewById(R.id.chk_request_time_60);
		m_chk_request_time_65 = findViewById(R.id.chk_request_time_65);
		m_chk_request_time_70 = findViewById(R.id.chk_request_time_70);
		m_chk_request_time_75 = findViewById(R.id.chk_request_time_75);
		m_chk_request_time_80 = findViewById(R.id.chk_request_time_80);
		m_chk_request_time_85 = findViewById(R.id.chk_request_time_85);
		// The checkboxes are found by id; a box missing from the layout stays null, and every
		// helper below skips null boxes.
		m_chk_request_time_90 = findViewById(R.id.chk_request_time_90);
		setThemeCheckBox(m_chk_request_time_0);
		setThemeCheckBox(m_chk_request_time_1);
		setThemeCheckBox(m_chk_request_time_5);
		setThemeCheckBox(m_chk_request_time_10);
		setThemeCheckBox(m_chk_request_time_15);
		setThemeCheckBox(m_chk_request_time_20);
		setThemeCheckBox(m_chk_request_time_25);
		setThemeCheckBox(m_chk_request_time_30);
		setThemeCheckBox(m_chk_request_time_35);
		setThemeCheckBox(m_chk_request_time_40);
		setThemeCheckBox(m_chk_request_time_45);
		setThemeCheckBox(m_chk_request_time_50);
		setThemeCheckBox(m_chk_request_time_55);
		setThemeCheckBox(m_chk_request_time_60);
		setThemeCheckBox(m_chk_request_time_65);
		setThemeCheckBox(m_chk_request_time_70);
		setThemeCheckBox(m_chk_request_time_75);
		setThemeCheckBox(m_chk_request_time_80);
		setThemeCheckBox(m_chk_request_time_85);
		setThemeCheckBox(m_chk_request_time_90);
		Button btnRequestSave = findViewById(R.id.btn_request_time_save);
		btnRequestSave.setOnClickListener(this);
		Button btnClose = findViewById(R.id.btn_close);
		btnClose.setOnClickListener(this);
		m_tvw_company_sel.setText(m_company_name);
	}

	@Override
	public void onClick(View view) {
		// Only the two close buttons and the save button are handled; any other view id falls
		// through and does nothing.
		final int id = view.getId();
		if(id == R.id.toolbar_btn_back || id == R.id.btn_close) {
			onBackPressed();
			return;
		}
		if(id == R.id.btn_request_time_save) {
			requestDeliveryShopOrderRequestTimeSet();
			return;
		}
	}

	@Override
	public void onBackPressed() {
		// Clears the shared received-message slot before finishing, so a message meant for this
		// screen is not picked up by the next one.
		getAppCore().getAppDoc().mRecvMsg = null;
		super.onBackPressed();
	}
	
	@Override
	public void onRecvControllerEvent(final IAppNotify.APP_NOTIFY _what, final Object _obj) {
		// When the app core is gone, the app is exiting, or this screen is hidden, events go to
		// the base class, so replies that arrive in the background do not touch these checkboxes.
		if(getAppCore() == null || getAppCore().isAppExit() || isActivityVisible() == false) {
			super.onRecvControllerEvent(_what, _obj);
			return;
		}
		switch(_what) {
			case WEB_RECV_JSON:
				onNotifyParsingWebRecvJson(_what, _obj);
				break;

			default:
				super.onRecvControllerEvent(_what, _obj);
				break;

		}
	}
	
	/**
	 * Web 수신 처리
	 * @param _what
	 * @param _obj
	 */
	private void onNotifyParsingWebRecvJson(IAppNotify.APP_NOTIFY _what, Object _obj) {
		if(_obj == null) return;
		// The payload of a WEB_RECV_JSON event is taken to be the ProtocolHttpRest that made the
		// request; its procedure name decides which reply handler runs, and other procedures are
		// ignored here.
		ProtocolHttpRest protocol = (ProtocolHttpRest)_obj;
		switch(protocol.getProcName()) {
			case COMPANY_SHOP_ORDER_REQ_TIME_GET:
				receiveObjGet();
				break;

			case COMPANY_SHOP_ORDER_REQ_TIME_SET:
				receiveObjSave();
				break;

			default :
				break;
		}
	}

	/**
	 * OBJ 수신 설정
	 */
	private void receiveObjGet() {
		// The wait flag and loading indicator are reset before the null check, so the spinner goes
		// away even when no data arrived.
		setWaitHttpRes(false);
		displayLoading(false);
		ObjDeliveryShopOrderRequestTime time = getAppCore().getAppDoc().mDelivieryShopReqTime;
		// With no stored result the checkboxes keep whatever state they already had.
		if(time == null) return;
		// Tests bit 1 of the all-shops value: 1 gives 1 & 1 = 1 and checks the box, 0 gives 0 and
		// unchecks it.
		setCheckBoxChecked(m_chk_request_time_0, time.shop_order_request_time_use_all_shop, 1);
		// Each line ANDs the stored mask with one constant; for example a mask of 6 with a
		// constant of 2 gives 2 > 0 and checks the box, while a constant of 8 gives 0 and unchecks
		// it.
		setCheckBoxChecked(m_chk_request_time_1, time.shop_order_request_time_flag, ObjDeliveryShopOrderRequestTime.MIN_0);
		setCheckBoxChecked(m_chk_request_time_5, time.shop_order_request_time_flag, ObjDeliveryShopOrderRequestTime.MIN_5);
		setCheckBoxChecked(m_chk_request_time_10, time.shop_order_request_time_flag, ObjDeliveryShopOrderRequestTime.MIN_10);
		setCheckBoxChecked(m_chk_request_time_15, time.shop_order_request_time_flag, ObjDeliveryShopOrderRequestTime.MIN_15);
		setCheckBoxChecked(m_chk_request_time_20, time.shop_order_request_time_flag, ObjDeliveryShopOrderRequestTime.MIN_20);
		setCheckBoxChecked(m_chk_request_time_25, time.shop_order_request_time_flag, ObjDeliveryShopOrderRequestTime.MIN_25);
		setCheckBoxChecked(m_chk_request_time_30, time.shop_order_request_time_flag, ObjDeliveryShopOrderRequestTime.MIN_30);
		setCheckBoxChecked(m_chk_request_time_35, time.shop_order_request_time_flag, ObjDeliveryShopOrderRequestTime.MIN_35);
		setCheckBoxChecked(m_chk_request_time_40, time.shop_order_request_time_flag, ObjDeliveryShopOrderRequestTime.MIN_40);
		setCheckBoxChecked(m_chk_request_time_45, time.shop_order_request_time_flag, ObjDeliveryShopOrderRequestTime.MIN_45);
		setCheckBoxChecked(m_chk_request_time_50, time.shop_order_request_time_flag, ObjDeliveryShopOrderRequestTime.MIN_50);
		setCheckBoxChecked(m_chk_request_time_55, time.shop_order_request_time_flag, ObjDeliveryShopOrderRequestTime.MIN_55);
		setCheckBoxChecked(m_chk_request_time_60, time.shop_order_request_time_flag, ObjDeliveryShopOrderRequestTime.MIN_60);
		setCheckBoxChecked(m_chk_request_time_65, time.shop_order_request_time_flag, ObjDeliveryShopOrderRequestTime.MIN_65);
		setCheckBoxChecked(m_chk_request_time_70, time.shop_order_request_time_flag, ObjDeliveryShopOrderRequestTime.MIN_70);
		setCheckBoxChecked(m_chk_request_time_75, time.shop_order_request_time_flag, ObjDeliveryShopOrderRequestTime.MIN_75);
		setCheckBoxChecked(m_chk_request_time_80, time.shop_order_request_time_flag, ObjDeliveryShopOrderRequestTime.MIN_80);
		setCheckBoxChecked(m_chk_request_time_85, time.shop_order_request_time_flag, ObjDeliveryShopOrderRequestTime.MIN_85);
		setCheckBoxChecked(m_chk_request_time_90, time.shop_order_request_time_flag, ObjDeliveryShopOrderRequestTime.MIN_90);

	}

	/**
	 * OBJ 수신 설정 - 저장 완료
	 */
	private void receiveObjSave() {
		setWaitHttpRes(false);
		displayLoading(false);
		// The result is read from the shared document, where the SET reply placed it; if it is
		// null nothing is shown, though loading is still turned off.
		if(getAppCore().getAppDoc().mProcedureResult != null) {
			showMessageBox(getAppCore().getAppDoc().mProcedureResult.ret_msg, new CustomDialogListener() {
				@Override
				public void onOkClickListener() {
					// The result is read again when OK is pressed; a positive ret_cd leaves the
					// screen, otherwise the user stays and can change the boxes and save again.
					if(getAppCore().getAppDoc().mProcedureResult.ret_cd > 0) {
						onBackPressed();
					}
					// Cleared after use so a later reply is not mistaken for this one.
					getAppCore().getAppDoc().mProcedureResult = null;
				}

				@Override
				public void onCancelClickListener() {

				}

				@Override
				public void onCenterClickListener() {

				}
			});
		}
	}


	/* 설정 조회 요청
	 * MARK : 웹 호출
	 */
	private void requestDeliveryShopOrderRequestTimeGet() {
		if(m_company_id <= 0) {
			getAppCore().showToast(getString(R.string.failed_not_company));
			return;
		}
		// The loading and wait state set here is undone in receiveObjGet when the reply comes
		// back.
		displayLoading(true);
		setWaitHttpRes(true);
		// Parameters are passed as "name=value" strings, e.g. "company_id=12" for company 12.
		String[] arrayKeys = new String[] {
				"company_id" + "=" + m_company_id
		};
		getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.COMPANY_SHOP_ORDER_REQ_TIME_GET, null, arrayKeys, null, false, null);
	}


	/* 설정 저장 요청
	 * MARK : 웹 호출
	 */
	private void requestDeliveryShopOrderRequestTimeSet() {
		if(m_company_id <= 0) {
			getAppCore().showToast(getString(R.string.failed_not_company));
			return;
		}
		displayLoading(true);
		setWaitHttpRes(true);

		// Starts at 0, so saving with no time box checked sends a mask of 0; OR-ing one constant
		// twice would not change the result.
		int flag = 0;
		flag = flag | getCheckBoxChecked(m_chk_request_time_1, ObjDeliveryShopOrderRequestTime.MIN_0);
		flag = flag | getCheckBoxChecked(m_chk_request_time_5, ObjDeliveryShopOrderRequestTime.MIN_5);
		flag = flag | getCheckBoxChecked(m_chk_request_time_10, ObjDeliveryShopOrderRequestTime.MIN_10);
		flag = flag | getCheckBoxChecked(m_chk_request_time_15, ObjDeliveryShopOrderRequestTime.MIN_15);
		flag = flag | getCheckBoxChecked(m_chk_request_time_20, ObjDeliveryShopOrderRequestTime.MIN_20);
		flag = flag | getCheckBoxChecked(m_chk_request_time_25, ObjDeliveryShopOrderRequestTime.MIN_25);
		flag = flag | getCheckBoxChecked(m_chk_request_time_30, ObjDeliveryShopOrderRequestTime.MIN_30);
		flag = flag | getCheckBoxChecked(m_chk_request_time_35, ObjDeliveryShopOrderRequestTime.MIN_35);
		flag = flag | getCheckBoxChecked(m_chk_request_time_40, ObjDeliveryShopOrderRequestTime.MIN_40);
		flag = flag | getCheckBoxChecked(m_chk_request_time_45, ObjDeliveryShopOrderRequestTime.MIN_45);
		flag = flag | getCheckBoxChecked(m_chk_request_time_50, ObjDeliveryShopOrderRequestTime.MIN_50);
		flag = flag | getCheckBoxChecked(m_chk_request_time_55, ObjDeliveryShopOrderRequestTime.MIN_55);
		flag = flag | getCheckBoxChecked(m_chk_request_time_60, ObjDeliveryShopOrderRequestTime.MIN_60);
		flag = flag | getCheckBoxChecked(m_chk_request_time_65, ObjDeliveryShopOrderRequestTime.MIN_65);
		flag = flag | getCheckBoxChecked(m_chk_request_time_70, ObjDeliveryShopOrderRequestTime.MIN_70);
		flag = flag | getCheckBoxChecked(m_chk_request_time_75, ObjDeliveryShopOrderRequestTime.MIN_75);
		flag = flag | getCheckBoxChecked(m_chk_request_time_80, ObjDeliveryShopOrderRequestTime.MIN_80);
		flag = flag | getCheckBoxChecked(m_chk_request_time_85, ObjDeliveryShopOrderRequestTime.MIN_85);
		flag = flag | getCheckBoxChecked(m_chk_request_time_90, ObjDeliveryShopOrderRequestTime.MIN_90);

		String[] arrayKeys = new String[] {
				"company_id" + "=" + m_company_id,
				"shop_order_request_time_flag" + "=" + flag,
				"shop_order_request_time_use_all_shop" + "=" + (m_chk_request_time_0.isChecked() ? 1 : 0)
		};
		getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.COMPANY_SHOP_ORDER_REQ_TIME_SET, null, arrayKeys, null, false, null);
	}

	@Override
	protected void onResume() {
		super.onResume();
		if(!checkAppLife()) {
			checkAppErrorExit();
			return;
		}
		// Any dialog kept in m_custom_dlg is dismissed and dropped before the reload, so it does
		// not stay over the refreshed screen.
		if(m_custom_dlg != null) {
			if(m_custom_dlg.isShowing()) m_custom_dlg.dismiss();
			m_custom_dlg = null;
		}
		// Runs on every resume, so coming back to this screen reloads the server values and
		// replaces any unsaved checkbox changes.
		requestDeliveryShopOrderRequestTimeGet();
	}

	/**
	 * Returns the given constant only when the box exists and is checked, otherwise 0, so the
	 * result can be OR-ed straight into a mask.
	 */
	private int getCheckBoxChecked(CheckBox _chk, int _flag) {
		if(_chk == null) return 0;
		if(_chk.isChecked() == false) return 0;
		return _flag;
	}

	/**
	 * Checks the box when _chk_flag and _flag share any set bit and unchecks it otherwise; a null
	 * box is skipped.
	 */
	private void setCheckBoxChecked(CheckBox _chk, int _chk_flag, int _flag) {
		if(_chk == null) return;
		int flag = _chk_flag & _flag;
		_chk.setChecked(flag > 0);
	}
	/**
	 * Theme 설정
	 * @param _chk
	 */
	private void setThemeCheckBox(CheckBox _chk) {
		if(_chk != null) {
			_chk.setButtonTintList(ContextCompat.getColorStateList(this, ProjectColor.getBackButtonBackgroundTintColor(getAppCore().getAppDoc().mSkin)));
		}
	}
}
