/*
 * Lets a company user add cash points to, or deduct them from, one driver's balance. onCreate
 * takes the logged-in company and the first charge type from the shared app document, reads the
 * driver id from the intent and requests that driver's details. Server replies come back through
 * onRecvControllerEvent as WEB_RECV_JSON. They are routed by procedure name to receiveDriverInfo
 * or receiveObjSave, which read the results the app core left in the app document (mDriverObj,
 * mProcedureResult). The company and charge-type pickers share the m_custom_dlg slot. A save is
 * validated, confirmed by the user, then guarded by the wait-for-response flag until its result
 * dialog is acknowledged.
 */
package melneren.companyuser.mobileapp.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;

import melneren.companyuser.mobileapp.ProjectColor;
import melneren.companyuser.mobileapp.R;
import melneren.companyuser.mobileapp.custom.CustomDialog;
import melneren.companyuser.mobileapp.custom.CustomDialogListener;
import melneren.companyuser.mobileapp.event.IAppNotify;
import melneren.companyuser.mobileapp.object.ObjDriver;
import melneren.companyuser.mobileapp.object.ObjDriverList;
import melneren.companyuser.mobileapp.object.ObjKeyStringPair;
import melneren.companyuser.mobileapp.object.ObjRegCompanyList;
import melneren.companyuser.mobileapp.protocol.ProtocolHttpRest;
import melneren.companyuser.mobileapp.tsutility.TsUtil;
import melneren.companyuser.mobileapp.ui.adapter.DlgCompanySelectListAdapter;
import melneren.companyuser.mobileapp.ui.adapter.DlgKeyStringPairAdapter;
import melneren.companyuser.mobileapp.ui.base.BaseActivity;

/**
 * A single click listener serves the toolbar back, close, charge, company-name and charge-type
 * views, dispatching on view id.
 */
public class DriverCashPointChargeActivity extends BaseActivity
	implements View.OnClickListener
{
	
	/**
	 * Created on the first company picker and reused afterwards; searchCompanyList clears and
	 * refills it on every change to the search text.
	 */
	private DlgCompanySelectListAdapter mCompanyAdapter = null;
	
	/**
	 * Company the charge is booked under, sent as base_company_id; it starts as the logged-in
	 * company and is replaced by a pick in the company dialog.
	 */
	private ObjRegCompanyList.Item m_sel_company = null;
	/**
	 * Stays 0 when the intent carries no driver id; any value not above 0 makes onCreate finish
	 * the screen.
	 */
	private int m_driver_id = 0;
	
	private TextView m_tvw_charge_company = null;
	private TextView m_tvw_driver_company = null;
	private TextView m_tvw_driver_state = null;
	private TextView m_tvw_driver_name = null;
	private TextView m_tvw_driver_tel = null;
	private TextView m_tvw_driver_cash_point = null;
	private TextView m_tvw_driver_charge_type = null;
	private EditText m_edt_driver_charge_point = null;
	private EditText m_edt_driver_charge_memo = null;
	
	/**
	 * Entry from mDlgSelListChargeType: a null entry or key 0 sends the amount as positive, and
	 * any other key negates it.
	 */
	private ObjKeyStringPair mSelChargeType = null;
	
	/**
	 * Holds whichever picker dialog is open; both pickers overwrite it, and onResume, item clicks
	 * and the OK button clear it.
	 */
	private CustomDialog	m_custom_dlg = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_driver_cash_point_charge);
		
		// When the app core is not alive, leave through the error-exit path before anything reads
		// the app document.
		if(!checkAppLife())
		{
			checkAppErrorExit();
			return;
		}
		
		m_sel_company = getAppCore().getAppDoc().getSelLoginCompany();
		// Default charge type is index 0 of the shared list; the on-screen label only changes when
		// a type is picked in showChargeType.
		mSelChargeType = getAppCore().getAppDoc().mDlgSelListChargeType.getObject(0);
		
		// Without a login company there is nothing to charge under, so leave through
		// onBackPressed, which also clears mRecvMsg.
		if(m_sel_company == null)
		{
			onBackPressed();
			return;
		}
		
		Intent recv_intent = getIntent();
		if(recv_intent != null)
		{
			m_driver_id = recv_intent.getIntExtra(getString(R.string.key_driver_id), 0);
		}
		
		initToolbarSub();
		initView();
		
		// Finishing here keeps a request with driver_id=0 from being sent.
		if(m_driver_id <= 0)
		{
			finish();
			return;
		}
		// The reply arrives later as DRIVER_OBJ_LOAD and is drawn by receiveDriverInfo.
		requestDriverDetail();
	}
	
	private void initToolbarSub()
	{
		Toolbar toolbar = findViewById(R.id.toolbar);
		
		setSupportActionBar(toolbar);
		
		ActionBar actionBar = getSupportActionBar();
		// Title text, back-button listener and skin tint are only set up when an action bar
		// exists.
		if(actionBar != null)
		{
			actionBar.setDisplayUseLogoEnabled(false);
			actionBar.setDisplayShowTitleEnabled(false);
			actionBar.setDisplayShowHomeEnabled(false);
			actionBar.setDisplayHomeAsUpEnabled(false);
			
			((TextView) toolbar.findViewById(R.id.toolbar_title)).setText(R.string.title_activity_driver_cash_point_charge);
			((LinearLayout) toolbar.findViewById(R.id.toolbar_btn_back)).setOnClickListener(this);
			
			ProjectColor.setButtonTint(this, (AppCompatImageView) findViewById(R.id.view_btn_back), getAppCore().getAppDoc().mSkin);
		}
	}
	
	private void initView()
	{
		m_tvw_charge_company = findViewById(R.id.tvw_company_name);
		m_tvw_driver_company = findViewById(R.id.tvw_driver_company);
		m_tvw_driver_state = findViewById(R.id.tvw_driver_state);
		m_tvw_driver_name = findViewById(R.id.tvw_driver_name);
		m_tvw_driver_tel = findViewById(R.id.tvw_driver_tel);
		m_tvw_driver_cash_point = findViewById(R.id.tvw_driver_cash_point);
		m_tvw_driver_charge_type = findViewById(R.id.tvw_driver_charge_type);
		m_edt_driver_charge_point = findViewById(R.id.edt_driver_charge_point);
		m_edt_driver_charge_memo = findViewById(R.id.edt_driver_charege_memo);
		
		if(m_sel_company != null)
		{
			m_tvw_charge_company.setText(m_sel_company.company_name);
		}
		
		m_tvw_charge_company.setOnClickListener(this);
		m_tvw_driver_charge_type.setOnClickListener(this);
		
		Button btn_driver_charge = findViewById(R.id.btn_driver_charge);
		Button btn_close = findViewById(R.id.btn_close);
		
		btn_driver_charge.setOnClickListener(this);
		btn_close.setOnClickListener(this);
	}

	@Override
	public void onBackPressed() {
		
		// Drops any pending received message before leaving; close, toolbar back, a successful
		// save and a missing company all exit through here.
		getAppCore().getAppDoc().mRecvMsg = null;
		
		super.onBackPressed();
	}
	
	@Override
	public void onClick(View v) {
		
		switch(v.getId())
		{
			case R.id.btn_close:
			case R.id.toolbar_btn_back: {onBackPressed();} break;
			case R.id.btn_driver_charge: {
				
				// 충전 저장 요청
				requestChargeObjSave();
				
			} break;
			case R.id.tvw_company_name: {
				
				// 가맹점 선택
				showRegCompanyList();
				
			} break;
			case R.id.tvw_driver_charge_type: {
				
				// 충전 방법 선택
				showChargeType();
				
			} break;
			default: break;
		}
	}

	@Override
	public void onRecvControllerEvent(IAppNotify.APP_NOTIFY _what, Object _obj) {

		// While the app is exiting or this screen is not visible, events go to the base class, so
		// replies arriving in the background are not applied to these views.
		if(getAppCore() == null || getAppCore().isAppExit() || !isActivityVisible())
		{
			super.onRecvControllerEvent(_what, _obj);
			return;
		}

		switch(_what)
		{
			case WEB_RECV_JSON: {onNotifyParsingWebRecvJson(_what, _obj);} break;
			default: {super.onRecvControllerEvent(_what, _obj);} break;
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		
		if(!checkAppLife())
		{
			checkAppErrorExit();
			return;
		}
		
		if(m_custom_dlg != null)
		{
			if(m_custom_dlg.isShowing())
			{
				m_custom_dlg.dismiss();
			}
			m_custom_dlg = null;
		}
	}

	/**
	 * _obj is the finished ProtocolHttpRest; its procedure name picks the handler, and other
	 * procedures are ignored.
	 */
	private void onNotifyParsingWebRecvJson(IAppNotify.APP_NOTIFY _what, Object _obj) {

		if(_obj == null)
		{
			return;
		}
		ProtocolHttpRest rest = (ProtocolHttpRest)_obj;

		switch(rest.getProcName()) {
			case DRIVER_CASH_POINT_CHARGE: {receiveObjSave();} break;
			case DRIVER_OBJ_LOAD: {receiveDriverInfo();} break;
			default:
				break;
		}
	}
	
	private void receiveDriverInfo() {
		// mDriverObj is cleared before each detail request, so null here means no driver was
		// stored for this reply, and the screen closes.
		if(getAppCore().getAppDoc().mDriverObj == null)
		{
			finish();
			return;
		}
		final ObjDriver obj = getAppCore().getAppDoc().mDriverObj;
		m_tvw_driver_company.setText(obj.company_name);
		m_tvw_driver_state.setText(ObjDriverList.getStateType(obj.state_cd));
		m_tvw_driver_name.setText(obj.driver_name);
		m_tvw_driver_tel.setText(obj.driver_contact_num);
		// The balance is written with String.valueOf, so no digit separators appear.
		m_tvw_driver_cash_point.setText(String.valueOf(obj.driver_cash_amount));
	}
	
	private void receiveObjSave() {
		
		// Hides the spinner that the confirm dialog's OK turned on.
		displayLoading(false);
		
		// With no result stored, release the wait flag so the user can retry.
		if(getAppCore().getAppDoc().mProcedureResult == null)
		{
			setWaitHttpRes(false);
			return;
		}
		
		// The wait flag stays set while this dialog is up, so a second charge cannot be sent
		// before the first result is acknowledged.
		showMessageBox(getAppCore().getAppDoc().mProcedureResult.ret_msg, new CustomDialogListener(){

			@Override
			public void onOkClickListener() {
				
				// A positive ret_cd counts as success: mark the driver list as changed and leave.
				// Otherwise stay for correction. In both cases the result is cleared and the wait
				// flag released.
				if(getAppCore().getAppDoc().mProcedureResult.ret_cd > 0)
				{
					getAppCore().getAppDoc().setDriverListChange(true);
					onBackPressed();
				}
				
				getAppCore().getAppDoc().mProcedureResult = null;
				setWaitHttpRes(false);
			}
			
			@Override
			public void onCancelClickListener() {}

			@Override
			public void onCenterClickListener() {}
		});
	}
	
	/**
	 * Checks run in order: company, driver, amount, request in flight, then the confirmation
	 * dialog. The request is only sent from that dialog's OK.
	 */
	private void requestChargeObjSave() {
		if(m_sel_company == null)
		{
			getAppCore().showToast(getString(R.string.failed_not_company));
			return;
		}
		if(m_driver_id <= 0)
		{
			getAppCore().showToast(getString(R.string.failed_not_driver));
			return;
		}
		int charge_amount = 0;
		try
		{
			// Commas are stripped, so "10,000" parses as 10000. Text that is not a number, or is
			// beyond int range, throws and is caught below. Zero or negative values are rejected,
			// so the sign comes only from the charge type.
			charge_amount = Integer.parseInt(m_edt_driver_charge_point.getText().toString().replace(",", ""));
			if(charge_amount <= 0)
			{
				showMessageBox(getString(R.string.edit_driver_cash_point_charge_error));
				
				m_edt_driver_charge_point.requestFocus();
				return;
			}
		}
		catch (NumberFormatException ex)
		{
			// 금액 에러
			showMessageBox(getString(R.string.edit_driver_cash_point_charge_error));
			
			m_edt_driver_charge_point.requestFocus();
			return;
		}
		
		// A save already waiting for its reply makes this tap do nothing.
		if(isWaitHttpRes())
		{
			return;
		}
		
		// 차감 방식이면 음수로 전송
		final int deposit_amount = (mSelChargeType != null && mSelChargeType.key != 0) ? charge_amount * -1 : charge_amount;
		
		// The prompt shows the entered positive amount and the type label, not the signed value
		// that is sent.
		showMessageBox(
				"기사 충전",
				String.format("%s에 %d 만큼 %s하시겠습니까?", m_tvw_driver_name.getText().toString(), charge_amount, (mSelChargeType != null) ? mSelChargeType.value : ""),
				"취소",
				"확인",
				new CustomDialogListener() {

			@Override
			public void onOkClickListener() {

				// Setting the wait flag before the request makes a repeated tap stop at the
				// isWaitHttpRes check.
				displayLoading(true);
				setWaitHttpRes(true);

				// Values are concatenated as raw text into key=value strings, and the memo is sent
				// exactly as typed.
				String[] key_value = {
						// 업체 아이디
						"base_company_id=" + m_sel_company.company_id,
						"driver_id=" + m_driver_id,
						"deposit_type_cd=31",
						"deposit_amount=" + deposit_amount,
						"memo=" + m_edt_driver_charge_memo.getText().toString()
				};

				// The reply comes back as DRIVER_CASH_POINT_CHARGE and is handled by
				// receiveObjSave.
				getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.DRIVER_CASH_POINT_CHARGE, null, key_value, null, false, null);
			}

			@Override
			public void onCancelClickListener() {}

			@Override
			public void onCenterClickListener() {}
		});
	}
	
	private void requestDriverDetail() {
		if(m_driver_id <= 0)
		{
			return;
		}
		
		// Cleared first so receiveDriverInfo cannot show a previous driver's data for this reply.
		getAppCore().getAppDoc().mDriverObj = null;
		
		String[] key_value = {
				"driver_id=" + m_driver_id,
		};
		
		getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.DRIVER_OBJ_LOAD, null, key_value, null, false, null);
	}
	
	/**
	 * An empty search shows every company. Otherwise a company matches when company_num contains
	 * the text (case-sensitive String.contains) or TsUtil.isTextSearch accepts the name; for
	 * example "12" matches company_num "A1234".
	 */
	private boolean isShowCompany(ObjRegCompanyList.Item _item, String _search_text)
	{
		if(_search_text.equals(""))
		{
			return true;
		}
		
		// 업체번호
		if(_item.company_num.contains(_search_text))
		{
			return true;
		}
		
		// 업체명
		if(TsUtil.isTextSearch(_item.company_name, _search_text))
		{
			return true;
		}
		
		return false;
	}
	
	/**
	 * Rebuilds the adapter from the full registered list for each search, so mCompanyAdapter must
	 * already exist; showRegCompanyList creates it before the first call. Returns false, closing
	 * any open picker with a toast, only when the list is missing or empty.
	 */
	private boolean searchCompanyList(String _search_text)
	{
		if(getAppCore().getAppDoc().mRegCompanyList == null)
		{
			if(m_custom_dlg != null)
			{
				if(m_custom_dlg.isShowing())
				{
					m_custom_dlg.dismiss();
				}
				m_custom_dlg = null;
			}
			getAppCore().showToast(getString(R.string.failed_company_size_0));
			
			return false;
		}

		ArrayList<ObjRegCompanyList.Item> org_list = getAppCore().getAppDoc().mRegCompanyList.getList();

		if(org_list != null)
		{
			mCompanyAdapter.clear();

			for(ObjRegCompanyList.Item obj : org_list)
			{
				// Null entries are skipped.
				if(obj == null)
				{
					continue;
				}

				if(isShowCompany(obj, _search_text))
				{
					mCompanyAdapter.addItem(obj);
				}
			}
		}
		mCompanyAdapter.notifyDataSetChanged();
		// This tests the unfiltered list, so a search with no matches still returns true and
		// leaves the dialog open with an empty list.
		if(org_list == null || org_list.size() == 0)
		{
			if(m_custom_dlg != null)
			{
				if(m_custom_dlg.isShowing())
				{
					m_custom_dlg.dismiss();
				}
				m_custom_dlg = null;
			}
			getAppCore().showToast(getString(R.string.failed_company_size_0));
			
			return false;
		}
		
		
		return true;
	}
	
	void showRegCompanyList()
	{
		// With no registered-company list the tap does nothing.
		if(getAppCore().getAppDoc().mRegCompanyList == null)
		{
			return;
		}
		
		String title = getString(R.string.title_activity_user_company_check);
		
		// 리스트뷰 생성
		LayoutInflater inflater = LayoutInflater.from(getAppCore().getAppCurrentActivity());
		// The search-field view becomes the dialog body through createMessageBox; the list view is
		// added after the dialog is shown.
		View v = inflater.inflate(R.layout.layout_text_search, null);
		
		EditText edt_text = v.findViewById(R.id.edt_input_text);
		FloatingActionButton btn_text_clear = v.findViewById(R.id.btn_text_clear);
		
		ViewCompat.setBackgroundTintList(btn_text_clear, ContextCompat.getColorStateList(getAppCore().getAppCurrentActivity(), ProjectColor.getBackButtonBackgroundColor(getAppCore().getAppDoc().mSkin)));
		
		btn_text_clear.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Clearing the text fires onTextChanged, which refills the list with every
				// company.
				edt_text.setText("");
			}
		});
		
		edt_text.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				
				String search_text = s.toString();
				searchCompanyList(search_text);
			}
			
			@Override
			public void afterTextChanged(Editable s) {}
		});
		
		LayoutInflater small_inflater = LayoutInflater.from(getAppCore().getAppCurrentActivity());
		View small_v = small_inflater.inflate(R.layout.layout_small_listview, null);
		ListView listViewItem = (ListView) small_v.findViewById(R.id.lvw_item);

		if(mCompanyAdapter == null)
		{
			mCompanyAdapter = new DlgCompanySelectListAdapter(this);
		}
		
		String search_text = edt_text.getText().toString();
		// The first fill uses the empty text and lists all companies. False means there are no
		// companies, a toast was shown, and no dialog is created.
		boolean result = searchCompanyList(search_text);
		if(!result)
		{
			return;
		}
		
		listViewItem.setAdapter(mCompanyAdapter);
		listViewItem.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The picker closes before the choice is applied.
				if(m_custom_dlg != null)
				{
					if(m_custom_dlg.isShowing())
					{
						m_custom_dlg.dismiss();
					}
					m_custom_dlg = null;
				}
				
				ObjRegCompanyList.Item item = mCompanyAdapter.getItem(position);
				if(item != null)
				{
					m_tvw_charge_company.setText(item.company_name);
					// The chosen company becomes base_company_id for the next save.
					m_sel_company = item;
				}
				else
				{
					getAppCore().getAppCurrentActivity().showMessageBox(getString(R.string.failed_sel_item));
				}
			}
		});

		m_custom_dlg = getAppCore().getAppCurrentActivity().createMessageBox(title, "", new CustomDialogListener() {

			@Override
			public void onOkClickListener() {
				// OK only drops the reference; the selection is made by tapping an item.
				m_custom_dlg = null;
			}

			@Override
			public void onCancelClickListener() {
			}

			@Override
			public void onCenterClickListener() {
			}
		}, v);
		if(m_custom_dlg != null)
		{
			m_custom_dlg.show();
		}
		// The list view is attached only once the dialog is actually showing.
		if(m_custom_dlg != null && m_custom_dlg.isShowing())
		{
			m_custom_dlg.addView(small_v);

			small_v.setFocusable(true);
			small_v.setFocusableInTouchMode(true);
		}

	}
	
	private void showChargeType() {
		
		String title = getString(R.string.dlg_title_charge_type);
		
		// 리스트뷰 생성
		LayoutInflater small_inflater = LayoutInflater.from(getAppCore().getAppCurrentActivity());
		View v = small_inflater.inflate(R.layout.layout_listview, null);
		
		ListView listViewItem = (ListView) v.findViewById(R.id.lvw_item);
		
		// This is the same list that supplied the default type in onCreate. The adapter's item id
		// is used as an index back into it, and -1 is treated as no selection.
		List<ObjKeyStringPair> key_list = getAppCore().getAppDoc().mDlgSelListChargeType.getList();
		
		DlgKeyStringPairAdapter adapter = new DlgKeyStringPairAdapter(
				getAppCore().getAppCurrentActivity(),
				key_list);
		listViewItem.setAdapter(adapter);
		
		listViewItem.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if(m_custom_dlg != null)
				{
					if(m_custom_dlg.isShowing())
					{
						m_custom_dlg.dismiss();
					}
					m_custom_dlg = null;
				}
				
				int item_id = (int)id;
				if(-1 != item_id)
				{
					// 클릭
					mSelChargeType = getAppCore().getAppDoc().mDlgSelListChargeType.getObject(item_id);
					// The label is updated through runOnUiThread on the current activity.
					getAppCore().getAppCurrentActivity().runOnUiThread(new Runnable() {
						@Override
						public void run() {
							m_tvw_driver_charge_type.setText(mSelChargeType.value);
						}
					});
				}
				else
				{
					getAppCore().getAppCurrentActivity().showMessageBox(getString(R.string.failed_sel_item));
				}
			}
		});

		m_custom_dlg = getAppCore().getAppCurrentActivity().createMessageBox(title, "", new CustomDialogListener() {

			@Override
			public void onOkClickListener() {
				m_custom_dlg = null;
			}

			@Override
			public void onCancelClickListener() {
			}

			@Override
			public void onCenterClickListener() {
			}
		}, v);
		if(m_custom_dlg != null)
		{
			m_custom_dlg.show();
		}
	}
}
