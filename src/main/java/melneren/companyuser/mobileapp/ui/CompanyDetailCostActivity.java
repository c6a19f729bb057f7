/*
 * Shows and edits one company's cost and fee settings, reached with a company id in the launching
 * intent. onCreate binds the views, reads the id and sends a load request. The reply comes back
 * through onRecvControllerEvent and onNotifyParsingWebRecvJson to onRecvCompanyDetail, which
 * copies the app document's company detail into the fields and enables the per-level fields from
 * the logged-in company's level code. Tapping a unit label opens a list dialog, and the chosen
 * entry is kept in one of the mSel fields. Saving merges the checkbox bits into the loaded detail
 * and sends every detail field plus the edited values, and receiveObjSave shows the server's
 * message. The wait-for-response flag from the base class is shared by load and save, so it blocks
 * a second save while a request is pending.
 */
package melneren.companyuser.mobileapp.ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;

import com.google.gson.GsonBuilder;

import java.util.List;

import melneren.companyuser.mobileapp.ProjectColor;
import melneren.companyuser.mobileapp.R;
import melneren.companyuser.mobileapp.custom.CustomDialog;
import melneren.companyuser.mobileapp.custom.CustomDialogListener;
import melneren.companyuser.mobileapp.event.IAppNotify;
import melneren.companyuser.mobileapp.object.ObjCompanyDetail;
import melneren.companyuser.mobileapp.object.ObjKeyStringPair;
import melneren.companyuser.mobileapp.object.ObjProcedureResult;
import melneren.companyuser.mobileapp.protocol.ProtocolHttpRest;
import melneren.companyuser.mobileapp.tsutility.TsUtil;
import melneren.companyuser.mobileapp.ui.adapter.DlgKeyStringPairAdapter;
import melneren.companyuser.mobileapp.ui.base.BaseActivity;

/**
 * Listens for its own clicks: onClick dispatches every unit label, the save and close buttons and
 * the toolbar back button through one switch on the view id.
 */
public class CompanyDetailCostActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * Stays 0 until onCreate reads the intent extra, becomes -1 when the extra is absent, and any
	 * value of 0 or below makes onCreate close the screen without loading.
	 */
	private int m_company_id = 0;
	private Button m_btn_company_save = null;

	/**
	 * Holds the same object reference as getAppDoc().mCompanyDetail after a load, so the flag bits
	 * written in requestCompanyObjSave also change the app document's copy. It is null until the
	 * first load reply arrives, and a save attempted while it is null closes the screen instead.
	 */
	private ObjCompanyDetail m_company_detail = null;
	/**
	 * Cost, fee and flag editors, filled by onRecvCompanyDetail and read back as raw text by
	 * requestCompanyObjSave.
	 */
	private EditText m_edt_basic_order_cost = null;
	private EditText m_edt_basic_order_additional_cost = null;
	private CheckBox m_chk_company_config_flag_none_xy_set_basic_cost = null;
	private EditText m_edt_basic_shop_order_fee = null;
	private TextView m_tvw_basic_shop_order_fee_measure = null;
	private EditText m_edt_basic_order_support_cost = null;
	private EditText m_edt_basic_driver_order_fee = null;
	private EditText m_edt_bind_order_discount_cost = null;
	private CheckBox m_chk_bind_order_flag_discount_cost_set_all_shop = null;
	private EditText m_edt_route_order_additional_cost = null;
	private CheckBox m_chk_route_order_flag_additional_cost_set_all_shop = null;
	/**
	 * Levels 1 to 4 each have four fees (shop monthly, shop daily, shop order, driver order), and
	 * each fee has an editor for the amount and a label that shows the chosen unit. Tapping a
	 * label opens the unit list for that fee.
	 */
	private EditText m_edt_shop_monthly_fee_to_level_1 = null;
	private TextView m_tvw_shop_monthly_fee_to_level_1_measure = null;
	private EditText m_edt_shop_daily_fee_to_level_1 = null;
	private TextView m_tvw_shop_daily_fee_to_level_1_measure = null;
	private EditText m_edt_shop_order_fee_to_level_1 = null;
	private TextView m_tvw_shop_order_fee_to_level_1_measure = null;
	private EditText m_edt_driver_order_fee_to_level_1 = null;
	private TextView m_tvw_driver_order_fee_to_level_1_measure = null;
	private EditText m_edt_shop_monthly_fee_to_level_2 = null;
	private TextView m_tvw_shop_monthly_fee_to_level_2_measure = null;
	private EditText m_edt_shop_daily_fee_to_level_2 = null;
	private TextView m_tvw_shop_daily_fee_to_level_2_measure = null;
	private EditText m_edt_shop_order_fee_to_level_2 = null;
	private TextView m_tvw_shop_order_fee_to_level_2_measure = null;
	private EditText m_edt_driver_order_fee_to_level_2 = null;
	private TextView m_tvw_driver_order_fee_to_level_2_measure = null;
	private EditText m_edt_shop_monthly_fee_to_level_3 = null;
	private TextView m_tvw_shop_monthly_fee_to_level_3_measure = null;
	private EditText m_edt_shop_daily_fee_to_level_3 = null;
	private TextView m_tvw_shop_daily_fee_to_level_3_measure = null;
	private EditText m_edt_shop_order_fee_to_level_3 = null;
	private TextView m_tvw_shop_order_fee_to_level_3_measure = null;
	private EditText m_edt_driver_order_fee_to_level_3 = null;
	private TextView m_tvw_driver_order_fee_to_level_3_measure = null;
	private EditText m_edt_shop_monthly_fee_to_level_4 = null;
	private TextView m_tvw_shop_monthly_fee_to_level_4_measure = null;
	private EditText m_edt_shop_daily_fee_to_level_4 = null;
	private TextView m_tvw_shop_daily_fee_to_level_4_measure = null;
	private EditText m_edt_shop_order_fee_to_level_4 = null;
	private TextView m_tvw_shop_order_fee_to_level_4_measure = null;
	private EditText m_edt_driver_order_fee_to_level_4 = null;
	private TextView m_tvw_driver_order_fee_to_level_4_measure = null;

	/**
	 * Program-fee editors for levels 1 to 4 and for the parent. The save request takes the level 1
	 * to 4 values from m_company_detail, so only the parent value can come from this screen's
	 * text, and only when the login's selected company is this company.
	 */
	private EditText m_edt_prog_fee_to_company_level_1 = null;
	private EditText m_edt_prog_fee_to_company_level_2 = null;
	private EditText m_edt_prog_fee_to_company_level_3 = null;
	private EditText m_edt_prog_fee_to_company_level_4 = null;
	private EditText m_edt_prog_fee_to_company_parent = null;

	/**
	 * Entry chosen from mDlgSelListCompanyShopFee for the basic shop order fee. Its key is sent as
	 * basic_shop_order_fee_measure, and null sends 0.
	 */
	private ObjKeyStringPair mSelCompanyShopOrderFee = null;

	/**
	 * The sixteen per-level selections below all come from mDlgSelListCompanyOrderFee.
	 * setFeeMeasure and onRecvCompanyDetail write them, and the save request sends each key, or 0
	 * when the field is null.
	 */
	private ObjKeyStringPair mSelCompanyMonthlyFeeLevel1 = null;
	private ObjKeyStringPair mSelCompanyMonthlyFeeLevel2 = null;
	private ObjKeyStringPair mSelCompanyMonthlyFeeLevel3 = null;
	private ObjKeyStringPair mSelCompanyMonthlyFeeLevel4 = null;

	private ObjKeyStringPair mSelCompanyDailyFeeLevel1 = null;
	private ObjKeyStringPair mSelCompanyDailyFeeLevel2 = null;
	private ObjKeyStringPair mSelCompanyDailyFeeLevel3 = null;
	private ObjKeyStringPair mSelCompanyDailyFeeLevel4 = null;

	private ObjKeyStringPair mSelCompanyShopOrderFeeLevel1 = null;
	private ObjKeyStringPair mSelCompanyShopOrderFeeLevel2 = null;
	private ObjKeyStringPair mSelCompanyShopOrderFeeLevel3 = null;
	private ObjKeyStringPair mSelCompanyShopOrderFeeLevel4 = null;

	private ObjKeyStringPair mSelCompanyDriverOrderFeeLevel1 = null;
	private ObjKeyStringPair mSelCompanyDriverOrderFeeLevel2 = null;
	private ObjKeyStringPair mSelCompanyDriverOrderFeeLevel3 = null;
	private ObjKeyStringPair mSelCompanyDriverOrderFeeLevel4 = null;

	/**
	 * The one open selection dialog, if any. Each show method and onResume dismiss and drop it
	 * first, so at most one list dialog is tracked at a time.
	 */
	private CustomDialog m_custom_dlg = null;

	/**
	 * Returns true when the editor is null or its trimmed text is empty. In the empty case it also
	 * shows the message as a toast and moves focus to the editor. Returns false only for a
	 * non-null editor with visible text.
	 */
	private boolean checkEmptyString(EditText _editText, String _message) {
		if (_editText == null)
			return true;
		else if ( TsUtil.isEmptyString(_editText.getText().toString().trim()) ) {
			getAppCore().showToast(_message);
			// Focus moves to the empty field so the user lands on the value that is missing.
			_editText.requestFocus();
			return true;
		}
		return false;
	}
	/**
	 * Installs the layout toolbar as the action bar and hides the stock logo, title, home and up
	 * affordances. The toolbar's own title view and back button are used instead.
	 */
	private void initToolbarSub() {
		Toolbar pToolbar = findViewById(R.id.toolbar);

		setSupportActionBar(pToolbar);
		ActionBar pActionBar = getSupportActionBar();

		// The title text, the back click and the tint are set only when the action bar exists
		// after setSupportActionBar.
		if (pActionBar != null) {
			pActionBar.setDisplayUseLogoEnabled(false);
			pActionBar.setDisplayShowTitleEnabled(false);
			pActionBar.setDisplayShowHomeEnabled(false);
			pActionBar.setDisplayHomeAsUpEnabled(false);

			((TextView)pToolbar.findViewById(R.id.toolbar_title)).setText(R.string.title_activity_company_cost_update);

			((LinearLayout)pToolbar.findViewById(R.id.toolbar_btn_back)).setOnClickListener(this);
			// Tints the back icon with the current skin taken from the app document.
			ProjectColor.setButtonTint(this, (AppCompatImageView)findViewById(R.id.view_btn_back), getAppCore().getAppDoc().mSkin);
		}
	}
	/**
	 * Binds every field to its layout view and wires the click listeners. It must run before any
	 * load reply is handled, because onRecvCompanyDetail writes straight into these fields.
	 */
	private void initView() {
		m_edt_basic_order_cost = findViewById(R.id.edt_basic_order_cost);
		m_edt_basic_order_additional_cost = findViewById(R.id.edt_basic_order_additional_cost);
		m_chk_company_config_flag_none_xy_set_basic_cost = findViewById(R.id.chk_company_config_flag_none_xy_set_basic_cost);
		m_edt_basic_shop_order_fee = findViewById(R.id.edt_basic_shop_order_fee);
		m_tvw_basic_shop_order_fee_measure = findViewById(R.id.tvw_basic_shop_order_fee_measure);
		m_edt_basic_order_support_cost = findViewById(R.id.edt_basic_order_support_cost);
		m_edt_basic_driver_order_fee = findViewById(R.id.edt_basic_driver_order_fee);
		m_edt_bind_order_discount_cost = findViewById(R.id.edt_bind_order_discount_cost);
		m_chk_bind_order_flag_discount_cost_set_all_shop = findViewById(R.id.chk_bind_order_flag_discount_cost_set_all_shop);
		m_edt_route_order_additional_cost = findViewById(R.id.edt_route_order_additional_cost);
		m_chk_route_order_flag_additional_cost_set_all_shop = findViewById(R.id.chk_route_order_flag_additional_cost_set_all_shop);
		m_edt_shop_monthly_fee_to_level_1 = findViewById(R.id.edt_shop_monthly_fee_to_level_1);
		m_tvw_shop_monthly_fee_to_level_1_measure = findViewById(R.id.tvw_shop_monthly_fee_to_level_1_measure);
		m_edt_shop_daily_fee_to_level_1 = findViewById(R.id.edt_shop_daily_fee_to_level_1);
		m_tvw_shop_daily_fee_to_level_1_measure = findViewById(R.id.tvw_shop_daily_fee_to_level_1_measure);
		m_edt_shop_order_fee_to_level_1 = findViewById(R.id.edt_shop_order_fee_to_level_1);
		m_tvw_shop_order_fee_to_level_1_measure = findViewById(R.id.tvw_shop_order_fee_to_level_1_measure);
		m_edt_driver_order_fee_to_level_1 = findViewById(R.id.edt_driver_order_fee_to_level_1);
		m_tvw_driver_order_fee_to_level_1_measure = findViewById(R.id.tvw_driver_order_fee_to_level_1_measure);
		m_edt_shop_monthly_fee_to_level_2 = findViewById(R.id.edt_shop_monthly_fee_to_level_2);
		m_tvw_shop_monthly_fee_to_level_2_measure = findViewById(R.id.tvw_shop_monthly_fee_to_level_2_measure);
		m_edt_shop_daily_fee_to_level_2 = findViewById(R.id.edt_shop_daily_fee_to_level_2);
		m_tvw_shop_daily_fee_to_level_2_measure = findViewById(R.id.tvw_shop_daily_fee_to_level_2_measure);
		m_edt_shop_order_fee_to_level_2 = findViewById(R.id.edt_shop_order_fee_to_level_2);
		m_tvw_shop_order_fee_to_level_2_measure = findViewById(R.id.tvw_shop_order_fee_to_level_2_measure);
		m_edt_driver_order_fee_to_level_2 = findViewById(R.id.edt_driver_order_fee_to_level_2);
		m_tvw_driver_order_fee_to_level_2_measure = findViewById(R.id.tvw_driver_order_fee_to_level_2_measure);
		m_edt_shop_monthly_fee_to_level_3 = findViewById(R.id.edt_shop_monthly_fee_to_level_3);
		m_tvw_shop_monthly_fee_to_level_3_measure = findViewById(R.id.tvw_shop_monthly_fee_to_level_3_measure);
		m_edt_shop_daily_fee_to_level_3 = findViewById(R.id.edt_shop_daily_fee_to_level_3);
		m_tvw_shop_daily_fee_to_level_3_measure = findViewById(R.id.tvw_shop_daily_fee_to_level_3_measure);
		m_edt_shop_order_fee_to_level_3 = findViewById(R.id.edt_shop_order_fee_to_level_3);
		m_tvw_shop_order_fee_to_level_3_measure = findViewById(R.id.tvw_shop_order_fee_to_level_3_measure);
		m_edt_driver_order_fee_to_level_3 = findViewById(R.id.edt_driver_order_fee_to_level_3);
		m_tvw_driver_order_fee_to_level_3_measure = findViewById(R.id.tvw_driver_order_fee_to_level_3_measure);
		m_edt_shop_monthly_fee_to_level_4 = findViewById(R.id.edt_shop_monthly_fee_to_level_4);
		m_tvw_shop_monthly_fee_to_level_4_measure = findViewById(R.id.tvw_shop_monthly_fee_to_level_4_measure);
		m_edt_shop_daily_fee_to_level_4 = findViewById(R.id.edt_shop_daily_fee_to_level_4);
		m_tvw_shop_daily_fee_to_level_4_measure = findViewById(R.id.tvw_shop_daily_fee_to_level_4_measure);
		m_edt_shop_order_fee_to_level_4 = findViewById(R.id.edt_shop_order_fee_to_level_4);
		m_tvw_shop_order_fee_to_level_4_measure = findViewById(R.id.tvw_shop_order_fee_to_level_4_measure);
		m_edt_driver_order_fee_to_level_4 = findViewById(R.id.edt_driver_order_fee_to_level_4);
		m_tvw_driver_order_fee_to_level_4_measure = findViewById(R.id.tvw_driver_order_fee_to_level_4_measure);
		m_edt_prog_fee_to_company_level_1 = findViewById(R.id.edt_prog_fee_to_company_level_1);
		m_edt_prog_fee_to_company_level_2 = findViewById(R.id.edt_prog_fee_to_company_level_2);
		m_edt_prog_fee_to_company_level_3 = findViewById(R.id.edt_prog_fee_to_company_level_3);
		m_edt_prog_fee_to_company_level_4 = findViewById(R.id.edt_prog_fee_to_company_level_4);
		m_edt_prog_fee_to_company_parent = findViewById(R.id.edt_prog_fee_to_company_parent);
		{
			// When this runs from onCreate, m_company_id is still 0 because the intent is read
			// afterwards. onRecvCompanyDetail applies the same rule again once the real id is
			// known.
			m_edt_prog_fee_to_company_parent.setEnabled(getAppCore().getAppDoc().mLoginInfoHttp.sel_company_id == m_company_id);
		}
		m_btn_company_save = findViewById(R.id.btn_company_save);
		{
			// All seventeen unit labels, the save button and the close button share this activity
			// as their listener, and onClick maps each view id to an action.
			m_tvw_basic_shop_order_fee_measure.setOnClickListener(this);
			m_tvw_shop_monthly_fee_to_level_1_measure.setOnClickListener(this);
			m_tvw_shop_daily_fee_to_level_1_measure.setOnClickListener(this);
			m_tvw_shop_order_fee_to_level_1_measure.setOnClickListener(this);
			m_tvw_driver_order_fee_to_level_1_measure.setOnClickListener(this);
			m_tvw_shop_monthly_fee_to_level_2_measure.setOnClickListener(this);
			m_tvw_shop_daily_fee_to_level_2_measure.setOnClickListener(this);
			m_tvw_shop_order_fee_to_level_2_measure.setOnClickListener(this);
			m_tvw_driver_order_fee_to_level_2_measure.setOnClickListener(this);
			m_tvw_shop_monthly_fee_to_level_3_measure.setOnClickListener(this);
			m_tvw_shop_daily_fee_to_level_3_measure.setOnClickListener(this);
			m_tvw_shop_order_fee_to_level_3_measure.setOnClickListener(this);
			m_tvw_driver_order_fee_to_level_3_measure.setOnClickListener(this);
			m_tvw_shop_monthly_fee_to_level_4_measure.setOnClickListener(this);
			m_tvw_shop_daily_fee_to_level_4_measure.setOnClickListener(this);
			m_tvw_shop_order_fee_to_level_4_measure.setOnClickListener(this);
			m_tvw_driver_order_fee_to_level_4_measure.setOnClickListener(this);
			m_btn_company_save.setOnClickListener(this);
			((Button)findViewById(R.id.btn_close)).setOnClickListener(this);
		}
	}
	/**
	 * Handles a parsed web reply. The object is cast to ProtocolHttpRest and routed by its
	 * procedure name; a null object and any other procedure are ignored.
	 */
	private void onNotifyParsingWebRecvJson(final IAppNotify.APP_NOTIFY _what, Object _obj) {
		if (_obj == null)
			return;
		else {
			ProtocolHttpRest pHttpRest = (ProtocolHttpRest) _obj;

			// Only the save and load procedures belong to this screen. Replies for other
			// procedures fall through without touching the wait flag.
			switch(pHttpRest.getProcName()) {
				case COMPANY_OBJ_SAVE:	receiveObjSave();				break;	//		법인정보 저장
				case COMPANY_OBJ_LOAD:	onRecvCompanyDetail();			break;	//		법인정보 로딩
				default:																break;
			}
		}
	}
	/**
	 * Fills the screen from getAppDoc().mCompanyDetail once the load reply arrives. When that
	 * detail is null, the screen closes through onBackPressed.
	 */
	private void onRecvCompanyDetail() {
		// Clears the wait flag set by requestCompanyDetail so a save can be started afterwards.
		setWaitHttpRes(false);
		displayLoading(false);

		if (getAppCore().getAppDoc().mCompanyDetail != null) {
			m_company_detail = getAppCore().getAppDoc().mCompanyDetail;
			{
				// Concatenating with an empty string turns the stored value into its decimal text
				// for the editor.
				m_edt_basic_order_cost.setText("" + m_company_detail.basic_order_cost);
				m_edt_basic_order_additional_cost.setText("" + m_company_detail.basic_order_additional_cost);
				// A flag bit is tested by masking. For example, a flag of 6 with a mask of 2 gives
				// 2, which is above 0, so the box is checked; a flag of 4 with the same mask gives
				// 0 and the box is cleared.
				m_chk_company_config_flag_none_xy_set_basic_cost.setChecked((m_company_detail.company_config_flag & ObjCompanyDetail.NONE_XY_SET_BASIC_COST) > 0);
				m_edt_basic_shop_order_fee.setText("" + m_company_detail.basic_shop_order_fee);
				// Looks up the stored unit code in the shop-fee list. If no entry matches, the
				// selection becomes null, the label keeps its layout text, and a later save sends
				// 0 for this unit.
				if ((mSelCompanyShopOrderFee = getAppCore().getAppDoc().mDlgSelListCompanyShopFee.getObject(m_company_detail.basic_shop_order_fee_measure)) != null) {
					m_tvw_basic_shop_order_fee_measure.setText(mSelCompanyShopOrderFee.value);
				}
				m_edt_basic_order_support_cost.setText("" + m_company_detail.basic_order_support_cost);
				m_edt_basic_driver_order_fee.setText("" + m_company_detail.basic_driver_order_fee);
				m_edt_bind_order_discount_cost.setText("" + m_company_detail.bind_order_discount_cost);
				m_chk_bind_order_flag_discount_cost_set_all_shop.setChecked((m_company_detail.bind_order_flag & ObjCompanyDetail.DISCOUNT_COST_SET_ALL_SHOP) > 0);
				m_edt_route_order_additional_cost.setText("" + m_company_detail.route_order_additional_cost);
				m_chk_route_order_flag_additional_cost_set_all_shop.setChecked((m_company_detail.route_order_flag & ObjCompanyDetail.ADDITIONAL_COST_SET_ALL_SHOP) > 0);
				m_edt_shop_monthly_fee_to_level_1.setText("" + m_company_detail.shop_monthly_fee_to_level_1);
				// The per-level units are looked up in the order-fee list, not the shop-fee list.
				// Each lookup also resets its selection field, so a code with no match leaves that
				// selection null.
				if ((mSelCompanyMonthlyFeeLevel1 = getAppCore().getAppDoc().mDlgSelListCompanyOrderFee.getObject(m_company_detail.shop_monthly_fee_to_level_1_measure)) != null) {
					m_tvw_shop_monthly_fee_to_level_1_measure.setText(mSelCompanyMonthlyFeeLevel1.value);
				}
				m_edt_shop_daily_fee_to_level_1.setText("" + m_company_detail.shop_daily_fee_to_level_1);
				if ((mSelCompanyDailyFeeLevel1 = getAppCore().getAppDoc().mDlgSelListCompanyOrderFee.getObject(m_company_detail.shop_daily_fee_to_level_1_measure)) != null) {
					m_tvw_shop_daily_fee_to_level_1_measure.setText(mSelCompanyDailyFeeLevel1.value);
				}
				m_edt_shop_order_fee_to_level_1.setText("" + m_company_detail.shop_order_fee_to_level_1);
				if ((mSelCompanyShopOrderFeeLevel1 = getAppCore().getAppDoc().mDlgSelListCompanyOrderFee.getObject(m_company_detail.shop_order_fee_to_level_1_measure)) != null) {
					m_tvw_shop_order_fee_to_level_1_measure.setText(mSelCompanyShopOrderFeeLevel1.value);
				}
				m_edt_driver_order_fee_to_level_1.setText("" + m_company_detail.driver_order_fee_to_level_1);
				if ((mSelCompanyDriverOrderFeeLevel1 = getAppCore().getAppDoc().mDlgSelListCompanyOrderFee.getObject(m_company_detail.driver_order_fee_to_level_1_measure)) != null) {
					m_tvw_driver_order_fee_to_level_1_measure.setText(mSelCompanyDriverOrderFeeLevel1.value);
				}
				m_edt_shop_monthly_fee_to_level_2.setText("" + m_company_detail.shop_monthly_fee_to_level_2);
				if ((mSelCompanyMonthlyFeeLevel2 = getAppCore().getAppDoc().mDlgSelListCompanyOrderFee.getObject(m_company_detail.shop_monthly_fee_to_level_2_measure)) != null) {
					m_tvw_shop_monthly_fee_to_level_2_measure.setText(mSelCompanyMonthlyFeeLevel2.value);
				}
				m_edt_shop_daily_fee_to_level_2.setText("" + m_company_detail.shop_daily_fee_to_level_2);
				if ((mSelCompanyDailyFeeLevel2 = getAppCore().getAppDoc().mDlgSelListCompanyOrderFee.getObject(m_company_detail.shop_daily_fee_to_level_2_measure)) != null) {
					m_tvw_shop_daily_fee_to_level_2_measure.setText(mSelCompanyDailyFeeLevel2.value);
				}
				m_edt_shop_order_fee_to_level_2.setText("" + m_company_detail.shop_order_fee_to_level_2);
				if ((mSelCompanyShopOrderFeeLevel2 = getAppCore().getAppDoc().mDlgSelListCompanyOrderFee.getObject(m_company_detail.shop_order_fee_to_level_2_measure)) != null) {
					m_tvw_shop_order_fee_to_level_2_measure.setText(mSelCompanyShopOrderFeeLevel2.value);
				}
				m_edt_driver_order_fee_to_level_2.setText("" + m_company_detail.driver_order_fee_to_level_2);
				if ((mSelCompanyDriverOrderFeeLevel2 = getAppCore().getAppDoc().mDlgSelListCompanyOrderFee.getObject(m_company_detail.driver_order_fee_to_level_2_measure)) != null) {
					m_tvw_driver_order_fee_to_level_2_measure.setText(mSelCompanyDriverOrderFeeLevel2.value);
				}
				m_edt_shop_monthly_fee_to_level_3.setText("" + m_company_detail.shop_monthly_fee_to_level_3);
				if ((mSelCompanyMonthlyFeeLevel3 = getAppCore().getAppDoc().mDlgSelListCompanyOrderFee.getObject(m_company_detail.shop_monthly_fee_to_level_3_measure)) != null) {
					m_tvw_shop_monthly_fee_to_level_3_measure.setText(mSelCompanyMonthlyFeeLevel3.value);
				}
				m_edt_shop_daily_fee_to_level_3.setText("" + m_company_detail.shop_daily_fee_to_level_3);
				if ((mSelCompanyDailyFeeLevel3 = getAppCore().getAppDoc().mDlgSelListCompanyOrderFee.getObject(m_company_detail.shop_daily_fee_to_level_3_measure)) != null) {
					m_tvw_shop_daily_fee_to_level_3_measure.setText(mSelCompanyDailyFeeLevel3.value);
				}
				m_edt_shop_order_fee_to_level_3.setText("" + m_company_detail.shop_order_fee_to_level_3);
				if ((mSelCompanyShopOrderFeeLevel3 = getAppCore().getAppDoc().mDlgSelListCompanyOrderFee.getObject(m_company_detail.shop_order_fee_to_level_3_measure)) != null) {
					m_tvw_shop_order_fee_to_level_3_measure.setText(mSelCompanyShopOrderFeeLevel3.value);
				}
				m_edt_driver_order_fee_to_level_3.setText("" + m_company_detail.driver_order_fee_to_level_3);
				if ((mSelCompanyDriverOrderFeeLevel3 = getAppCore().getAppDoc().mDlgSelListCompanyOrderFee.getObject(m_company_detail.driver_order_fee_to_level_3_measure)) != null) {
					m_tvw_driver_order_fee_to_level_3_measure.setText(mSelCompanyDriverOrderFeeLevel3.value);
				}
				m_edt_shop_monthly_fee_to_level_4.setText("" + m_company_detail.shop_monthly_fee_to_level_4);
				if ((mSelCompanyMonthlyFeeLevel4 = getAppCore().getAppDoc().mDlgSelListCompanyOrderFee.getObject(m_company_detail.shop_monthly_fee_to_level_4_measure)) != null) {
					m_tvw_shop_monthly_fee_to_level_4_measure.setText(mSelCompanyMonthlyFeeLevel4.value);
				}
				m_edt_shop_daily_fee_to_level_4.setText("" + m_company_detail.shop_daily_fee_to_level_4);
				if ((mSelCompanyDailyFeeLevel4 = getAppCore().getAppDoc().mDlgSelListCompanyOrderFee.getObject(m_company_detail.shop_daily_fee_to_level_4_measure)) != null) {
					m_tvw_shop_daily_fee_to_level_4_measure.setText(mSelCompanyDailyFeeLevel4.value);
				}
				m_edt_shop_order_fee_to_level_4.setText("" + m_company_detail.shop_order_fee_to_level_4);
				if ((mSelCompanyShopOrderFeeLevel4 = getAppCore().getAppDoc().mDlgSelListCompanyOrderFee.getObject(m_company_detail.shop_order_fee_to_level_4_measure)) != null) {
					m_tvw_shop_order_fee_to_level_4_measure.setText(mSelCompanyShopOrderFeeLevel4.value);
				}
				m_edt_driver_order_fee_to_level_4.setText("" + m_company_detail.driver_order_fee_to_level_4);
				if ((mSelCompanyDriverOrderFeeLevel4 = getAppCore().getAppDoc().mDlgSelListCompanyOrderFee.getObject(m_company_detail.driver_order_fee_to_level_4_measure)) != null) {
					m_tvw_driver_order_fee_to_level_4_measure.setText(mSelCompanyDriverOrderFeeLevel4.value);
				}
				m_edt_prog_fee_to_company_level_1.setText("" + m_company_detail.prog_fee_to_company_level_1);
				m_edt_prog_fee_to_company_level_2.setText("" + m_company_detail.prog_fee_to_company_level_2);
				m_edt_prog_fee_to_company_level_3.setText("" + m_company_detail.prog_fee_to_company_level_3);
				m_edt_prog_fee_to_company_level_4.setText("" + m_company_detail.prog_fee_to_company_level_4);
				m_edt_prog_fee_to_company_parent.setText("" + m_company_detail.prog_fee_to_parent);
				// The parent program fee stays editable only when the login's selected company is
				// the company shown here. The same comparison chooses the source of
				// prog_fee_to_parent in requestCompanyObjSave.
				m_edt_prog_fee_to_company_parent.setEnabled(getAppCore().getAppDoc().mLoginInfoHttp.sel_company_id == m_company_id);

				{
					// Debug log of the logged-in company as pretty-printed JSON, built with Gson
					// on each load.
					Log.d("CompanyCost", "onRecvCompanyDetail: " + new GsonBuilder().setPrettyPrinting().create().toJson(getAppCore().getAppDoc().getSelLoginCompany()));
				}

				// The level-1 fields are enabled when the login company's level code is at most 1.
				// Levels 2, 3 and 4 use code below 2, 3 and 4, so for whole-number codes levels 1
				// and 2 follow the same rule. With a code of 2, levels 1 and 2 are disabled and
				// levels 3 and 4 are enabled; with a code of 1 or 0, all four levels are enabled;
				// with a code of 3, only level 4 is enabled.
				m_edt_shop_monthly_fee_to_level_1.setEnabled(1 >= getAppCore().getAppDoc().getSelLoginCompany().company_level_cd);
				m_tvw_shop_monthly_fee_to_level_1_measure.setEnabled(1 >= getAppCore().getAppDoc().getSelLoginCompany().company_level_cd);
				m_edt_shop_daily_fee_to_level_1.setEnabled(1 >= getAppCore().getAppDoc().getSelLoginCompany().company_level_cd);
				m_tvw_shop_daily_fee_to_level_1_measure.setEnabled(1 >= getAppCore().getAppDoc().getSelLoginCompany().company_level_cd);
				m_edt_shop_order_fee_to_level_1.setEnabled(1 >= getAppCore().getAppDoc().getSelLoginCompany().company_level_cd);
				m_tvw_shop_order_fee_to_level_1_measure.setEnabled(1 >= getAppCore().getAppDoc().getSelLoginCompany().company_level_cd);
				m_edt_driver_order_fee_to_level_1.setEnabled(1 >= getAppCore().getAppDoc().getSelLoginCompany().company_level_cd);
				m_tvw_driver_order_fee_to_level_1_measure.setEnabled(1 >= getAppCore().getAppDoc().getSelLoginCompany().company_level_cd);
				m_edt_shop_monthly_fee_to_level_2.setEnabled(2 > getAppCore().getAppDoc().getSelLoginCompany().company_level_cd);
				m_tvw_shop_monthly_fee_to_level_2_measure.setEnabled(2 > getAppCore().getAppDoc().getSelLoginCompany().company_level_cd);
				m_edt_shop_daily_fee_to_level_2.setEnabled(2 > getAppCore().getAppDoc().getSelLoginCompany().company_level_cd);
				m_tvw_shop_daily_fee_to_level_2_measure.setEnabled(2 > getAppCore().getAppDoc().getSelLoginCompany().company_level_cd);
				m_edt_shop_order_fee_to_level_2.setEnabled(2 > getAppCore().getAppDoc().getSelLoginCompany().company_level_cd);
				m_tvw_shop_order_fee_to_level_2_measure.setEnabled(2 > getAppCore().getAppDoc().getSelLoginCompany().company_level_cd);
				m_edt_driver_order_fee_to_level_2.setEnabled(2 > getAppCore().getAppDoc().getSelLoginCompany().company_level_cd);
				m_tvw_driver_order_fee_to_level_2_measure.setEnabled(2 > getAppCore().getAppDoc().getSelLoginCompany().company_level_cd);
				m_edt_shop_monthly_fee_to_level_3.setEnabled(3 > getAppCore().getAppDoc().getSelLoginCompany().company_level_cd);
				m_tvw_shop_monthly_fee_to_level_3_measure.setEnabled(3 > getAppCore().getAppDoc().getSelLoginCompany().company_level_cd);
				m_edt_shop_daily_fee_to_level_3.setEnabled(3 > getAppCore().getAppDoc().getSelLoginCompany().company_level_cd);
				m_tvw_shop_daily_fee_to_level_3_measure.setEnabled(3 > getAppCore().getAppDoc().getSelLoginCompany().company_level_cd);
				m_edt_shop_order_fee_to_level_3.setEnabled(3 > getAppCore().getAppDoc().getSelLoginCompany().company_level_cd);
				m_tvw_shop_order_fee_to_level_3_measure.setEnabled(3 > getAppCore().getAppDoc().getSelLoginCompany().company_level_cd);
				m_edt_driver_order_fee_to_level_3.setEnabled(3 > getAppCore().getAppDoc().getSelLoginCompany().company_level_cd);
				m_tvw_driver_order_fee_to_level_3_measure.setEnabled(3 > getAppCore().getAppDoc().getSelLoginCompany().company_level_cd);
				m_edt_shop_monthly_fee_to_level_4.setEnabled(4 > getAppCore().getAppDoc().getSelLoginCompany().company_level_cd);
				m_tvw_shop_monthly_fee_to_level_4_measure.setEnabled(4 > getAppCore().getAppDoc().getSelLoginCompany().company_level_cd);
				m_edt_shop_daily_fee_to_level_4.setEnabled(4 > getAppCore().getAppDoc().getSelLoginCompany().company_level_cd);
				m_tvw_shop_daily_fee_to_level_4_measure.setEnabled(4 > getAppCore().getAppDoc().getSelLoginCompany().company_level_cd);
				m_edt_shop_order_fee_to_level_4.setEnabled(4 > getAppCore().getAppDoc().getSelLoginCompany().company_level_cd);
				m_tvw_shop_order_fee_to_level_4_measure.setEnabled(4 > getAppCore().getAppDoc().getSelLoginCompany().company_level_cd);
				m_edt_driver_order_fee_to_level_4.setEnabled(4 > getAppCore().getAppDoc().getSelLoginCompany().company_level_cd);
				m_tvw_driver_order_fee_to_level_4_measure.setEnabled(4 > getAppCore().getAppDoc().getSelLoginCompany().company_level_cd);

				// The program-fee editors use the same level rule as the fee rows above.
				m_edt_prog_fee_to_company_level_1.setEnabled(1 >= getAppCore().getAppDoc().getSelLoginCompany().company_level_cd);
				m_edt_prog_fee_to_company_level_2.setEnabled(2 > getAppCore().getAppDoc().getSelLoginCompany().company_level_cd);
				m_edt_prog_fee_to_company_level_3.setEnabled(3 > getAppCore().getAppDoc().getSelLoginCompany().company_level_cd);
				m_edt_prog_fee_to_company_level_4.setEnabled(4 > getAppCore().getAppDoc().getSelLoginCompany().company_level_cd);
			}

		} else
			onBackPressed();
	}
	/**
	 * Handles the save reply held in getAppDoc().mProcedureResult. With no result, it only clears
	 * the wait flag. With a positive ret_cd, it shows the message, and pressing OK closes the
	 * screen. Any other ret_cd shows the message and keeps the screen open for another try.
	 */
	private void receiveObjSave() {
		displayLoading(false);
		if (getAppCore().getAppDoc().mProcedureResult == null)
			setWaitHttpRes(false);
		else {
			ObjProcedureResult pProcedureResult = getAppCore().getAppDoc().mProcedureResult;

			// On the positive path the wait flag stays set until the user presses OK, so no
			// further save can be sent while the message box is open.
			if (pProcedureResult.ret_cd > 0)
				showMessageBox(pProcedureResult.ret_msg, new CustomDialogListener() {
					@Override public void onOkClickListener() {
						// The result is cleared before leaving, so a later screen that reads
						// mProcedureResult does not pick up this reply.
						getAppCore().getAppDoc().mProcedureResult = null;
						onBackPressed();
						setWaitHttpRes(false);
					}
					@Override public void onCancelClickListener() {			}
					@Override public void onCenterClickListener() {			}
				});
			else {
				showMessageBox(pProcedureResult.ret_msg);
				// Clears the result and the wait flag so the user can correct the values and save
				// again.
				getAppCore().getAppDoc().mProcedureResult = null;
				setWaitHttpRes(false);
			}
		}
	}
	/**
	 * Sends the load request for m_company_id and does nothing for ids of 0 or below. It sets the
	 * wait flag and shows the loading view, and onRecvCompanyDetail clears both when the reply
	 * arrives.
	 */
	private void requestCompanyDetail() {
		if (m_company_id <= 0)
			return;
		else {
			setWaitHttpRes(true);
			displayLoading(true);

			String[] queryParams = {
				"company_id=" + m_company_id
			};
			// The request carries only company_id as a query parameter. The answer arrives later
			// as a WEB_RECV_JSON event tagged COMPANY_OBJ_LOAD.
			getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.COMPANY_OBJ_LOAD, null, queryParams, null, false, null);
		}
	}
	/**
	 * Builds and sends the full company save. It returns early while any request is still pending,
	 * which stops double taps from sending two saves, and it closes the screen when no detail has
	 * been loaded.
	 */
	private void requestCompanyObjSave() {
		if (isWaitHttpRes())
			return;
		else if (m_company_detail == null)
			onBackPressed();
		else {
			displayLoading(true);
			setWaitHttpRes(true);
			// Each checkbox sets or clears one bit in the loaded flag word and keeps the other
			// bits. For example, with flag 6 and mask 2 unchecked, 6 & ~2 gives 4; checked again,
			// 4 | 2 gives 6.
			if ( m_chk_company_config_flag_none_xy_set_basic_cost.isChecked() )
				m_company_detail.company_config_flag |= ObjCompanyDetail.NONE_XY_SET_BASIC_COST;
			else
				m_company_detail.company_config_flag &= ~ObjCompanyDetail.NONE_XY_SET_BASIC_COST;
			if ( m_chk_bind_order_flag_discount_cost_set_all_shop.isChecked() )
				m_company_detail.bind_order_flag |= ObjCompanyDetail.DISCOUNT_COST_SET_ALL_SHOP;
			else
				m_company_detail.bind_order_flag &= ~ObjCompanyDetail.DISCOUNT_COST_SET_ALL_SHOP;
			if ( m_chk_route_order_flag_additional_cost_set_all_shop.isChecked() )
				m_company_detail.route_order_flag |= ObjCompanyDetail.ADDITIONAL_COST_SET_ALL_SHOP;
			else
				m_company_detail.route_order_flag &= ~ObjCompanyDetail.ADDITIONAL_COST_SET_ALL_SHOP;

			// The save sends every column of the company, not only the costs. Fields this screen
			// does not show are copied from m_company_detail, so they are written back with the
			// values from the last load. Cost amounts are the editors' raw text, not trimmed.
			// Units are selection keys, or 0 when nothing is selected. Level-0 values and the
			// company order fees come unchanged from the detail, and the two driver call priority
			// values are fixed at 0. String concatenation turns a null field into the text "null".
			String[] queryParams = {
				"company_id=" + m_company_id,
				"company_parent_id=" + m_company_detail.company_parent_id,
				"company_owner_id=" + m_company_detail.company_owner_id,
				"company_level_cd=" + m_company_detail.company_level_cd,
				"state_cd=" + m_company_detail.state_cd,
				"company_name=" + m_company_detail.company_name,
				"company_num=" + m_company_detail.company_num,
				"tel_num=" + m_company_detail.tel_num,
				"locate_address=" + m_company_detail.locate_address,
				"locate_alternative_address=" + m_company_detail.locate_alternative_address,
				"locate_crypt_x=" + m_company_detail.locate_crypt_x,
				"locate_crypt_y=" + m_company_detail.locate_crypt_y,
				"locate_memo=" + m_company_detail.locate_memo,
				"manager_name=" + m_company_detail.manager_name,
				"manager_contact_num=" + m_company_detail.manager_contact_num,
				"manager_email=" + m_company_detail.manager_email,
				"account_bank_code=" + m_company_detail.account_bank_code,
				"account_bank_name=" + m_company_detail.account_bank_name,
				"account_num=" + m_company_detail.account_num,
				"account_person_name=" + m_company_detail.account_person_name,
				"company_withdraw_min_remain=" + m_company_detail.company_withdraw_min_remain,
				"company_config_flag=" + m_company_detail.company_config_flag,
				"company_config_extend_flag=" + m_company_detail.company_config_extend_flag,
				"company_tax_management_type_cd=" + m_company_detail.company_tax_management_type_cd,
				"driver_tax_management_type_cd=" + m_company_detail.driver_tax_management_type_cd,
				"biz_num=" + m_company_detail.biz_num,
				"biz_van_flag=" + m_company_detail.biz_van_flag,
				"memo=" + m_company_detail.memo,
				"delivery_guide=" + m_company_detail.order_notify_memo,

				"basic_order_cost=" + m_edt_basic_order_cost.getText().toString(),
				"basic_order_additional_cost=" + m_edt_basic_order_additional_cost.getText().toString(),
				"basic_order_support_cost=" + m_edt_basic_order_support_cost.getText().toString(),
				"basic_driver_order_fee=" + m_edt_basic_driver_order_fee.getText().toString(),
				"basic_shop_order_fee=" + m_edt_basic_shop_order_fee.getText().toString(),
				"basic_shop_order_fee_measure=" + (mSelCompanyShopOrderFee == null ? 0 : mSelCompanyShopOrderFee.key),
				"bind_order_discount_cost=" + m_edt_bind_order_discount_cost.getText().toString(),
				"bind_order_flag=" + m_company_detail.bind_order_flag,
				"route_order_additional_cost=" + m_edt_route_order_additional_cost.getText().toString(),
				"route_order_flag=" + m_company_detail.route_order_flag,
				"shop_monthly_fee_to_level_0=" + m_company_detail.shop_monthly_fee_to_level_0,
				"shop_monthly_fee_to_level_1=" + m_edt_shop_monthly_fee_to_level_1.getText().toString(),
				"shop_monthly_fee_to_level_2=" + m_edt_shop_monthly_fee_to_level_2.getText().toString(),
				"shop_monthly_fee_to_level_3=" + m_edt_shop_monthly_fee_to_level_3.getText().toString(),
				"shop_monthly_fee_to_level_4=" + m_edt_shop_monthly_fee_to_level_4.getText().toString(),
				"shop_monthly_fee_to_level_0_measure=" + m_company_detail.shop_monthly_fee_to_level_0_measure,
				"shop_monthly_fee_to_level_1_measure=" + (mSelCompanyMonthlyFeeLevel1 == null ? 0 : mSelCompanyMonthlyFeeLevel1.key),
				"shop_monthly_fee_to_level_2_measure=" + (mSelCompanyMonthlyFeeLevel2 == null ? 0 : mSelCompanyMonthlyFeeLevel2.key),
				"shop_monthly_fee_to_level_3_measure=" + (mSelCompanyMonthlyFeeLevel3 == null ? 0 : mSelCompanyMonthlyFeeLevel3.key),
				"shop_monthly_fee_to_level_4_measure=" + (mSelCompanyMonthlyFeeLevel4 == null ? 0 : mSelCompanyMonthlyFeeLevel4.key),
				"shop_daily_fee_to_level_0=" + m_company_detail.shop_daily_fee_to_level_0,
				"shop_daily_fee_to_level_1=" + m_edt_shop_daily_fee_to_level_1.getText().toString(),
				"shop_daily_fee_to_level_2=" + m_edt_shop_daily_fee_to_level_2.getText().toString(),
				"shop_daily_fee_to_level_3=" + m_edt_shop_daily_fee_to_level_3.getText().toString(),
				"shop_daily_fee_to_level_4=" + m_edt_shop_daily_fee_to_level_4.getText().toString(),
				"shop_daily_fee_to_level_0_measure=" + m_company_detail.shop_daily_fee_to_level_0_measure,
				"shop_daily_fee_to_level_1_measure=" + (mSelCompanyDailyFeeLevel1 == null ? 0 : mSelCompanyDailyFeeLevel1.key),
				"shop_daily_fee_to_level_2_measure=" + (mSelCompanyDailyFeeLevel2 == null ? 0 : mSelCompanyDailyFeeLevel2.key),
				"shop_daily_fee_to_level_3_measure=" + (mSelCompanyDailyFeeLevel3 == null ? 0 : mSelCompanyDailyFeeLevel3.key),
				"shop_daily_fee_to_level_4_measure=" + (mSelCompanyDailyFeeLevel4 == null ? 0 : mSelCompanyDailyFeeLevel4.key),
				"shop_order_fee_to_level_0=" + m_company_detail.shop_order_fee_to_level_0,
				"shop_order_fee_to_level_1=" + m_edt_shop_order_fee_to_level_1.getText().toString(),
				"shop_order_fee_to_level_2=" + m_edt_shop_order_fee_to_level_2.getText().toString(),
				"shop_order_fee_to_level_3=" + m_edt_shop_order_fee_to_level_3.getText().toString(),
				"shop_order_fee_to_level_4=" + m_edt_shop_order_fee_to_level_4.getText().toString(),
				"shop_order_fee_to_level_0_measure=" + m_company_detail.shop_order_fee_to_level_0_measure,
				"shop_order_fee_to_level_1_measure=" + (mSelCompanyShopOrderFeeLevel1 == null ? 0 : mSelCompanyShopOrderFeeLevel1.key),
				"shop_order_fee_to_level_2_measure=" + (mSelCompanyShopOrderFeeLevel2 == null ? 0 : mSelCompanyShopOrderFeeLevel2.key),
				"shop_order_fee_to_level_3_measure=" + (mSelCompanyShopOrderFeeLevel3 == null ? 0 : mSelCompanyShopOrderFeeLevel3.key),
				"shop_order_fee_to_level_4_measure=" + (mSelCompanyShopOrderFeeLevel4 == null ? 0 : mSelCompanyShopOrderFeeLevel4.key),
				"driver_order_fee_to_level_0=" + m_company_detail.driver_order_fee_to_level_0,
				"driver_order_fee_to_level_1=" + m_edt_driver_order_fee_to_level_1.getText().toString(),
				"driver_order_fee_to_level_2=" + m_edt_driver_order_fee_to_level_2.getText().toString(),
				"driver_order_fee_to_level_3=" + m_edt_driver_order_fee_to_level_3.getText().toString(),
				"driver_order_fee_to_level_4=" + m_edt_driver_order_fee_to_level_4.getText().toString(),
				"driver_order_fee_to_level_0_measure=" + m_company_detail.driver_order_fee_to_level_0_measure,
				"driver_order_fee_to_level_1_measure=" + (mSelCompanyDriverOrderFeeLevel1 == null ? 0 : mSelCompanyDriverOrderFeeLevel1.key),
				"driver_order_fee_to_level_2_measure=" + (mSelCompanyDriverOrderFeeLevel2 == null ? 0 : mSelCompanyDriverOrderFeeLevel2.key),
				"driver_order_fee_to_level_3_measure=" + (mSelCompanyDriverOrderFeeLevel3 == null ? 0 : mSelCompanyDriverOrderFeeLevel3.key),
				"driver_order_fee_to_level_4_measure=" + (mSelCompanyDriverOrderFeeLevel4 == null ? 0 : mSelCompanyDriverOrderFeeLevel4.key),
				"company_order_fee_to_level_0=" + m_company_detail.company_order_fee_to_level_0,
				"company_order_fee_to_level_1=" + m_company_detail.company_order_fee_to_level_1,
				"company_order_fee_to_level_2=" + m_company_detail.company_order_fee_to_level_2,
				"company_order_fee_to_level_3=" + m_company_detail.company_order_fee_to_level_3,
				"company_order_fee_to_level_4=" + m_company_detail.company_order_fee_to_level_4,
				"company_order_fee_to_level_0_measure=" + m_company_detail.company_order_fee_to_level_0_measure,
				"company_order_fee_to_level_1_measure=" + m_company_detail.company_order_fee_to_level_1_measure,
				"company_order_fee_to_level_2_measure=" + m_company_detail.company_order_fee_to_level_2_measure,
				"company_order_fee_to_level_3_measure=" + m_company_detail.company_order_fee_to_level_3_measure,
				"company_order_fee_to_level_4_measure=" + m_company_detail.company_order_fee_to_level_4_measure,
				"prog_fee_to_company_level_0=" + m_company_detail.prog_fee_to_company_level_0,
				"prog_fee_to_company_level_1=" + m_company_detail.prog_fee_to_company_level_1,
				"prog_fee_to_company_level_2=" + m_company_detail.prog_fee_to_company_level_2,
				"prog_fee_to_company_level_3=" + m_company_detail.prog_fee_to_company_level_3,
				"prog_fee_to_company_level_4=" + m_company_detail.prog_fee_to_company_level_4,
				"prog_fee_to_parent=" + (getAppCore().getAppDoc().mLoginInfoHttp.sel_company_id == m_company_id ? m_edt_prog_fee_to_company_parent.getText().toString() : m_company_detail.prog_fee_to_parent),
				"operating_time_f=" + m_company_detail.operating_time_f,
				"operating_time_t=" + m_company_detail.operating_time_t,
				"operating_time_is_use=" + m_company_detail.operating_time_is_use,
				"basic_order_time=" + m_company_detail.basic_order_time,
				"login_option_flag=" + m_company_detail.login_option_flag,
				"driver_reorder_state3_penalty_count=" + m_company_detail.driverReorderState3PenaltyCount,
				"driver_reorder_state3_penalty_lock_sec=" + m_company_detail.driverReorderState3PenaltyLockSec,
				"driver_reorder_state3_penalty_cash_point=" + m_company_detail.driverReorderState3PenaltyCashPoint,
				"driver_reorder_state4_penalty_count=" + m_company_detail.driverReorderState4PenaltyCount,
				"driver_reorder_state4_penalty_lock_sec=" + m_company_detail.driverReorderState4PenaltyLockSec,
				"driver_reorder_state4_penalty_cash_point=" + m_company_detail.driverReorderState4PenaltyCashPoint,
				"driver_config_flag=" + m_company_detail.driver_config_flag,
				"driver_order_send_delay_sec=" + m_company_detail.driver_order_send_delay_sec,
				"driver_order_listup_delay_sec=" + m_company_detail.driver_order_listup_delay_sec,
				"driver_order_click_lock_sec=" + m_company_detail.driver_order_click_lock_sec,
				"driver_order_click_lock_limit=" + m_company_detail.driver_order_click_lock_limit,
				"driver_order_click_sec_limit=" + m_company_detail.driver_order_click_sec_limit,
				"driver_order_click_count_limit=" + m_company_detail.driver_order_click_count_limit,
				"driver_order_show_max_count=" + m_company_detail.driver_order_show_max_count,
				"driver_order_cancel_max_count=" + m_company_detail.driver_order_cancel_max_count,
				"calculate_deposit_point_type_cd=" + m_company_detail.calculate_deposit_point_type_cd,
				"driver_order_color_min=" + m_company_detail.driver_order_color_min,
				"driver_order_max_running_count=" + m_company_detail.driver_order_max_running_count,
				"limit_withdraw_once_for_company=" + m_company_detail.limit_withdraw_once_for_company,
				"limit_withdraw_daily_for_company=" + m_company_detail.limit_withdraw_daily_for_company,
				"limit_withdraw_once_for_driver=" + m_company_detail.limit_withdraw_once_for_driver,
				"limit_withdraw_daily_for_driver=" + m_company_detail.limit_withdraw_daily_for_driver,
				"limit_withdraw_once_for_shop=" + m_company_detail.limit_withdraw_once_for_shop,
				"limit_withdraw_daily_for_shop=" + m_company_detail.limit_withdraw_daily_for_shop,
				"driver_reorder_penalty_type_cd=" + m_company_detail.driver_reorder_penalty_type_cd,
				"driver_order_cancel_limit_sec=" + m_company_detail.driver_order_cancel_limit_sec,

				"order_list_open_time=" + m_company_detail.order_list_open_time,
				"driver_app_config_flag=" + m_company_detail.driver_app_config_flag,
				"driver_call_priority_time_minute=" + 0,
				"driver_call_priority_time_allow_min=" + 0,
				"shop_config_flag=" + m_company_detail.company_shop_config_flag
			};
			// The reply returns as a WEB_RECV_JSON event tagged COMPANY_OBJ_SAVE and is handled by
			// receiveObjSave.
			getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.COMPANY_OBJ_SAVE, null, queryParams, null, false, null);
		}
	}
	/**
	 * Applies a unit chosen in showOrderFeeLevel. The position encodes both the level and the fee
	 * kind: level is position / 4 + 1, and position % 4 picks monthly, daily, shop order or driver
	 * order. For example, position 6 gives level 2, shop order; position 15 gives level 4, driver
	 * order. Positions outside 0 to 15 change nothing.
	 */
	private void setFeeMeasure(int _pos, int _sel_id) {
		switch(_pos) {
			// When the lookup finds nothing, the selection field is overwritten with null and the
			// label keeps its old text, so the save sends 0 for that unit.
			case 0: if ((mSelCompanyMonthlyFeeLevel1 = getAppCore().getAppDoc().mDlgSelListCompanyOrderFee.getObject(_sel_id)) != null)	m_tvw_shop_monthly_fee_to_level_1_measure.setText(mSelCompanyMonthlyFeeLevel1.value);		break;
			case 1: if ((mSelCompanyDailyFeeLevel1 = getAppCore().getAppDoc().mDlgSelListCompanyOrderFee.getObject(_sel_id)) != null)		m_tvw_shop_daily_fee_to_level_1_measure.setText(mSelCompanyDailyFeeLevel1.value);				break;
			case 2: if ((mSelCompanyShopOrderFeeLevel1 = getAppCore().getAppDoc().mDlgSelListCompanyOrderFee.getObject(_sel_id)) != null)	m_tvw_shop_order_fee_to_level_1_measure.setText(mSelCompanyShopOrderFeeLevel1.value);		break;
			case 3: if ((mSelCompanyDriverOrderFeeLevel1 = getAppCore().getAppDoc().mDlgSelListCompanyOrderFee.getObject(_sel_id)) != null)	m_tvw_driver_order_fee_to_level_1_measure.setText(mSelCompanyDriverOrderFeeLevel1.value);		break;
			case 4: if ((mSelCompanyMonthlyFeeLevel2 = getAppCore().getAppDoc().mDlgSelListCompanyOrderFee.getObject(_sel_id)) != null)	m_tvw_shop_monthly_fee_to_level_2_measure.setText(mSelCompanyMonthlyFeeLevel2.value);		break;
			case 5: if ((mSelCompanyDailyFeeLevel2 = getAppCore().getAppDoc().mDlgSelListCompanyOrderFee.getObject(_sel_id)) != null)		m_tvw_shop_daily_fee_to_level_2_measure.setText(mSelCompanyDailyFeeLevel2.value);				break;
			case 6: if ((mSelCompanyShopOrderFeeLevel2 = getAppCore().getAppDoc().mDlgSelListCompanyOrderFee.getObject(_sel_id)) != null)	m_tvw_shop_order_fee_to_level_2_measure.setText(mSelCompanyShopOrderFeeLevel2.value);		break;
			case 7: if ((mSelCompanyDriverOrderFeeLevel2 = getAppCore().getAppDoc().mDlgSelListCompanyOrderFee.getObject(_sel_id)) != null)	m_tvw_driver_order_fee_to_level_2_measure.setText(mSelCompanyDriverOrderFeeLevel2.value);		break;
			case 8: if ((mSelCompanyMonthlyFeeLevel3 = getAppCore().getAppDoc().mDlgSelListCompanyOrderFee.getObject(_sel_id)) != null)	m_tvw_shop_monthly_fee_to_level_3_measure.setText(mSelCompanyMonthlyFeeLevel3.value);		break;
			case 9: if ((mSelCompanyDailyFeeLevel3 = getAppCore().getAppDoc().mDlgSelListCompanyOrderFee.getObject(_sel_id)) != null)		m_tvw_shop_daily_fee_to_level_3_measure.setText(mSelCompanyDailyFeeLevel3.value);				break;
			case 10: if ((mSelCompanyShopOrderFeeLevel3 = getAppCore().getAppDoc().mDlgSelListCompanyOrderFee.getObject(_sel_id)) != null)	m_tvw_shop_order_fee_to_level_3_measure.setText(mSelCompanyShopOrderFeeLevel3.value);		break;
			case 11: if ((mSelCompanyDriverOrderFeeLevel3 = getAppCore().getAppDoc().mDlgSelListCompanyOrderFee.getObject(_sel_id)) != null)	m_tvw_driver_order_fee_to_level_3_measure.setText(mSelCompanyDriverOrderFeeLevel3.value);	break;
			case 12: if ((mSelCompanyMonthlyFeeLevel4 = getAppCore().getAppDoc().mDlgSelListCompanyOrderFee.getObject(_sel_id)) != null)	m_tvw_shop_monthly_fee_to_level_4_measure.setText(mSelCompanyMonthlyFeeLevel4.value);	break;
			case 13: if ((mSelCompanyDailyFeeLevel4 = getAppCore().getAppDoc().mDlgSelListCompanyOrderFee.getObject(_sel_id)) != null)		m_tvw_shop_daily_fee_to_level_4_measure.setText(mSelCompanyDailyFeeLevel4.value);				break;
			case 14: if ((mSelCompanyShopOrderFeeLevel4 = getAppCore().getAppDoc().mDlgSelListCompanyOrderFee.getObject(_sel_id)) != null)	m_tvw_shop_order_fee_to_level_4_measure.setText(mSelCompanyShopOrderFeeLevel4.value);		break;
			case 15: if ((mSelCompanyDriverOrderFeeLevel4 = getAppCore().getAppDoc().mDlgSelListCompanyOrderFee.getObject(_sel_id)) != null)	m_tvw_driver_order_fee_to_level_4_measure.setText(mSelCompanyDriverOrderFeeLevel4.value);	break;
		}
	}
	/**
	 * Opens the order-fee unit list for the fee identified by position, using the same numbering
	 * as setFeeMeasure and onClick. Any dialog that is already open is dismissed first so it does
	 * not leak.
	 */
	private void showOrderFeeLevel(final int _pos) {
		if (m_custom_dlg != null) {
			if (m_custom_dlg.isShowing())
				m_custom_dlg.dismiss();
			m_custom_dlg = null;
		}
		View pView = LayoutInflater.from(this).inflate(R.layout.layout_listview, null);
		final ListView pListView = pView.findViewById(R.id.lvw_item);
		// The rows come from the app document's order-fee list, which is the same source
		// setFeeMeasure searches.
		final List<ObjKeyStringPair> pList = getAppCore().getAppDoc().mDlgSelListCompanyOrderFee.getList();
		pListView.setAdapter(new DlgKeyStringPairAdapter(getAppCore().getAppCurrentActivity(), pList));
		pListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override public void onItemClick(AdapterView<?> parent, View view, int position, final long id) {
				// Picking a row closes the dialog right away and drops its reference, so the OK
				// handler is not needed for this path.
				if (m_custom_dlg.isShowing()) {
					m_custom_dlg.dismiss();
					m_custom_dlg = null;
				}
				// The adapter's row id, not the list position, is used as the key passed to
				// getObject. An id of -1 shows a failure message instead of changing the
				// selection.
				final int selIndex = (int) id;
				// Posts the update to the UI thread of the current activity, so the label and
				// selection change after this click callback returns.
				if (-1 != selIndex)		getAppCore().getAppCurrentActivity().runOnUiThread(new Runnable() {
					@Override public void run() {
						setFeeMeasure(_pos, selIndex);
					}
				});
				else
					getAppCore().getAppCurrentActivity().showMessageBox(getString(R.string.failed_sel_item));
			}
		});
		// Wraps the list view in the shared message box with a choose title. Pressing OK only
		// forgets the dialog and leaves the current selection unchanged.
		m_custom_dlg = createMessageBox(getString(R.string.choose), "", new CustomDialogListener() {
			@Override public void onOkClickListener() {
				m_custom_dlg = null;
			}
			@Override public void onCancelClickListener() {		}
			@Override public void onCenterClickListener() {		}
		}, pView);
		// createMessageBox may give back null, in which case nothing is shown and m_custom_dlg
		// stays null.
		if (m_custom_dlg != null)
			m_custom_dlg.show();
	}
	/**
	 * Opens the shop-fee unit list for the basic shop order fee. It mirrors showOrderFeeLevel, but
	 * it stores the selection before posting the label update.
	 */
	private void showShopOrderFee() {
		if (m_custom_dlg != null) {
			if (m_custom_dlg.isShowing())
				m_custom_dlg.dismiss();
			m_custom_dlg = null;
		}
		View pView = LayoutInflater.from(this).inflate(R.layout.layout_listview, null);
		final ListView pListView = pView.findViewById(R.id.lvw_item);
		final List<ObjKeyStringPair> pList = getAppCore().getAppDoc().mDlgSelListCompanyShopFee.getList();
		pListView.setAdapter(new DlgKeyStringPairAdapter(getAppCore().getAppCurrentActivity(), pList));
		pListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override public void onItemClick(AdapterView<?> parent, View view, int position, final long id) {
				if (m_custom_dlg.isShowing()) {
					m_custom_dlg.dismiss();
					m_custom_dlg = null;
				}
				final int selIndex = (int) id;
				if (-1 != selIndex) {
					// The selection is looked up by row id in the shop-fee list and stored before
					// the label update runs, so a save started in between already sends the new
					// key.
					mSelCompanyShopOrderFee = getAppCore().getAppDoc().mDlgSelListCompanyShopFee.getObject(selIndex);
					getAppCore().getAppCurrentActivity().runOnUiThread(new Runnable() {
						@Override public void run() {
							m_tvw_basic_shop_order_fee_measure.setText(mSelCompanyShopOrderFee.value);
						}
					});
				} else
					getAppCore().getAppCurrentActivity().showMessageBox(getString(R.string.failed_sel_item));
			}
		});
		// Same dialog wrapper as showOrderFeeLevel; OK just forgets the dialog.
		m_custom_dlg = createMessageBox(getString(R.string.choose), "", new CustomDialogListener() {
			@Override public void onOkClickListener() {
				m_custom_dlg = null;
			}
			@Override public void onCancelClickListener() {		}
			@Override public void onCenterClickListener() {		}
		}, pView);
		if (m_custom_dlg != null)
			m_custom_dlg.show();
	}
	/**
	 * Clears the app document's last received message before the normal back handling, so it is
	 * not seen again after this screen closes. Every close path here goes through this override:
	 * the back key, the close button, the toolbar back button, a failed load and a confirmed save.
	 */
	@Override public void onBackPressed() {
		getAppCore().getAppDoc().mRecvMsg = null;

		super.onBackPressed();
	}
	/**
	 * Routes a click by view id. Unit labels open a list dialog, and the number passed to
	 * showOrderFeeLevel is the fee position that setFeeMeasure decodes. The save button sends the
	 * company save, and the close and toolbar back buttons both go back.
	 */
	@Override public void onClick(View _view) {
		switch(_view.getId()) {
			case R.id.tvw_basic_shop_order_fee_measure:				showShopOrderFee();		break;
			case R.id.tvw_shop_monthly_fee_to_level_1_measure:			showOrderFeeLevel(0);		break;
			case R.id.tvw_shop_daily_fee_to_level_1_measure:			showOrderFeeLevel(1);		break;
			case R.id.tvw_shop_order_fee_to_level_1_measure:			showOrderFeeLevel(2);		break;
			case R.id.tvw_driver_order_fee_to_level_1_measure:			showOrderFeeLevel(3);		break;
			case R.id.tvw_shop_monthly_fee_to_level_2_measure:		showOrderFeeLevel(4);		break;
			case R.id.tvw_shop_daily_fee_to_level_2_measure:			showOrderFeeLevel(5);		break;
			case R.id.tvw_shop_order_fee_to_level_2_measure:			showOrderFeeLevel(6);		break;
			case R.id.tvw_driver_order_fee_to_level_2_measure:		showOrderFeeLevel(7);		break;
			case R.id.tvw_shop_monthly_fee_to_level_3_measure:		showOrderFeeLevel(8);		break;
			case R.id.tvw_shop_daily_fee_to_level_3_measure:			showOrderFeeLevel(9);		break;
			case R.id.tvw_shop_order_fee_to_level_3_measure:			showOrderFeeLevel(10);	break;
			case R.id.tvw_driver_order_fee_to_level_3_measure:		showOrderFeeLevel(11);	break;
			case R.id.tvw_shop_monthly_fee_to_level_4_measure:		showOrderFeeLevel(12);	break;
			case R.id.tvw_shop_daily_fee_to_level_4_measure:			showOrderFeeLevel(13);	break;
			case R.id.tvw_shop_order_fee_to_level_4_measure:			showOrderFeeLevel(14);	break;
			case R.id.tvw_driver_order_fee_to_level_4_measure:		showOrderFeeLevel(15);	break;
			// The save has no field validation here. Whatever text the editors hold is sent as
			// typed.
			case R.id.btn_company_save:										requestCompanyObjSave();	break;
			// Close falls through to the toolbar back case, so both leave the screen the same way.
			case R.id.btn_close:
			case R.id.toolbar_btn_back:												onBackPressed();	break;
		}
	}
	/**
	 * Startup order: set the layout, check that the app core is alive, bind the views, read the
	 * company id and request its detail, close on a missing id, then set up the toolbar.
	 */
	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_company_detail_cost);

		// If the app core is not alive, the error-exit path runs and nothing else is set up.
		if (! checkAppLife()) {
			checkAppErrorExit();
			return;
		}
		initView();
		{
			Intent intent = getIntent();

			if (intent != null) {
				// The id extra uses a string-resource key with a default of -1, so a missing extra
				// falls through to the close below without sending a request.
				if ((m_company_id = intent.getIntExtra(getString(R.string.key_company_id), -1)) > 0)
					requestCompanyDetail();
			}
		}
		// The screen closes before the toolbar is set up whenever no positive company id was
		// given.
		if (m_company_id <= 0) {
			onBackPressed();
			return;
		}
		initToolbarSub();
	}
	/**
	 * Only WEB_RECV_JSON events are handled here, and only while the app core exists, is not
	 * exiting and this activity is visible. Every other event, and every event that fails those
	 * checks, goes to the base class.
	 */
	@Override public void onRecvControllerEvent(final IAppNotify.APP_NOTIFY _what, Object _obj) {
		if (getAppCore() == null || getAppCore().isAppExit() || !isActivityVisible()) {
			super.onRecvControllerEvent(_what, _obj);
			return;
		} else {
			switch(_what) {
				case WEB_RECV_JSON:	onNotifyParsingWebRecvJson(_what, _obj);		break;
				default:									super.onRecvControllerEvent(_what, _obj);	break;
			}
		}
	}
	/**
	 * On each resume the app core is checked again, and a dialog left open from before is
	 * dismissed and dropped. The user has to tap the unit label again to reopen the list.
	 */
	@Override protected void onResume() {
		super.onResume();
		if (! checkAppLife()) {
			checkAppErrorExit();
			return;
		}
		if (m_custom_dlg != null) {
			if (m_custom_dlg.isShowing())
				m_custom_dlg.dismiss();
			m_custom_dlg = null;

		}
	}
}
