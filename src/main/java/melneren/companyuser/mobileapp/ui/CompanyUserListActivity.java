/*
 * Shows the employees of one selected business as a filterable list and lets the user open a user,
 * add one or switch businesses. onResume shows a loading indicator and, after a one-second delay
 * through refreshHandler, requests the user list for mSelCompany. The reply arrives as a
 * WEB_RECV_JSON event, and setListView then rebuilds the recycler adapter from the shared
 * document's mCompanyUserList, passing each item through isShowCompanyUser. That filter combines
 * the checked state radio button with the stored search text. A single m_custom_dlg field holds
 * whichever popup is open (the user menu, the search box or the business picker), and picking
 * another business replaces mSelCompany and requests that business's list at once.
 */
package melneren.companyuser.mobileapp.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;

import melneren.companyuser.mobileapp.ProjectColor;
import melneren.companyuser.mobileapp.R;
import melneren.companyuser.mobileapp.custom.CustomDialog;
import melneren.companyuser.mobileapp.custom.CustomDialogListener;
import melneren.companyuser.mobileapp.custom.CustomLinearLayoutManager;
import melneren.companyuser.mobileapp.custom.CustomRecyclerView;
import melneren.companyuser.mobileapp.event.IAppNotify;
import melneren.companyuser.mobileapp.model.ModelAuthority;
import melneren.companyuser.mobileapp.object.ObjCompanyUserList;
import melneren.companyuser.mobileapp.object.ObjKeyObjectPair;
import melneren.companyuser.mobileapp.object.ObjRegCompanyList;
import melneren.companyuser.mobileapp.protocol.ProtocolHttpRest;
import melneren.companyuser.mobileapp.tsutility.TsUtil;
import melneren.companyuser.mobileapp.ui.adapter.DlgCompanySelectListAdapter;
import melneren.companyuser.mobileapp.ui.adapter.DlgKeyObjectPairAdapter;
import melneren.companyuser.mobileapp.ui.adapter.RecycleViewCompanyUserListAdapter;
import melneren.companyuser.mobileapp.ui.base.BaseActivity;

/**
 * Registers itself as the click listener for the toolbar back button, the company name label and
 * the register and search buttons, and as the checked-change listener for the four state radio
 * buttons; onClick and onCheckedChanged dispatch by view id.
 */
public class CompanyUserListActivity extends BaseActivity implements View.OnClickListener,
		CompoundButton.OnCheckedChangeListener {

	private CustomRecyclerView mRecyclerView = null;
	private RecyclerView.LayoutManager mRvLayoutManager = null;
	private RecycleViewCompanyUserListAdapter mRvAdapter = null;
	/**
	 * Guards the clear-and-refill of mRvAdapter in setListView so two rebuilds do not interleave;
	 * notifyDataSetChanged is called after the lock is released.
	 */
	private final Object mLockRvAdapter = new Object();
	
	private RadioButton m_rdb_company_user_all = null;
	private RadioButton m_rdb_company_user_run = null;
	private RadioButton m_rdb_company_user_stop = null;
	private RadioButton m_rdb_company_user_delete = null;
	private TextView m_tvw_company_name = null;
	private Button m_btn_company_user_register = null;
	private Button m_btn_company_user_search = null;

	/**
	 * Shared by the three popups this screen creates; each new popup overwrites the reference, and
	 * the dismiss paths set it back to null.
	 */
	private CustomDialog m_custom_dlg = null;
	/**
	 * Search filter used by isShowCompanyUser; it is stored trimmed, and the empty string means no
	 * text filter. Only the search dialog's buttons change it.
	 */
	private String m_search_text = "";
	/**
	 * User whose menu is open; the menu's click handler reads it later through getSelCompanyUser
	 * and clears it after opening the detail screen.
	 */
	private ObjCompanyUserList.Item m_sel_company_user = null;
	
	private ObjKeyObjectPair mSelShopNotice = null;
	
	// 사업자
	private ObjRegCompanyList.Item mSelCompany = null;
	private final Object mLockCompanyAdapter = new Object();
	/**
	 * Created on first use in showRegCompanyList and kept, so later business pickers reuse and
	 * refill the same adapter.
	 */
	private DlgCompanySelectListAdapter mCompanyAdapter = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_company_user_list);

		// 필수 초기화
		if(!checkAppLife()) {
			// When the app is not in a usable state the view setup below is skipped, so the views
			// and adapter stay null; setListView returns early on a null mRvAdapter.
			checkAppErrorExit();
			return;
		}
		
		// 최초 실행되는 사업자 정보 설정
		mSelCompany = getAppCore().getAppDoc().getSelLoginCompany();	
		
		// Runs after mSelCompany is read so initView can fill the company name label; the list
		// adapter starts with no items and is filled only when a server reply arrives.
		initToolbarSub();
		initView();
		initRecyclerView();
	}

	@Override
	public void onResume() {
		super.onResume();

		if(!checkAppLife()) {
			checkAppErrorExit();
			return;
		}
		
		// waiting http call result
		displayLoading(true);
		// The request is deferred by one second as message what=1, and onPause removes that
		// message, so leaving the screen within that second cancels it. Every resume, including
		// returning from the detail screen, requests a fresh list.
		refreshHandler.sendEmptyMessageDelayed(1, 1000);

	}

	@Override
	public void onPause() {
		refreshHandler.removeMessages(1);
		super.onPause();
	}

	@Override
	public void onRecvControllerEvent(IAppNotify.APP_NOTIFY _what, Object _obj) {
		// Events arriving while the screen is hidden or the app is exiting go only to the base
		// class, so a list reply received then does not rebuild this list; the next onResume
		// requests it again.
		if(getAppCore() == null
				|| getAppCore().isAppExit()
				|| isActivityVisible() == false) {
			super.onRecvControllerEvent(_what, _obj);
			return;
		}
		
		switch(_what)
		{
			// 서버 접속후 수신 (JSon, Login)
		case WEB_RECV_JSON:
			onNotifyParsingWebRecvJson(_what, _obj);
			break;

		default:
			super.onRecvControllerEvent(_what, _obj);
			break;
		}
	}



	Handler refreshHandler = new Handler(new Handler.Callback() {
		public boolean handleMessage(Message msg) {
			// msg.what is not checked; this file only posts what=1. Returning false lets the
			// Handler's own handleMessage run as well.
			requestCompanyUserList();
			return false;
		}
	});

	private void checkRunningStatus() {
		if(getAppCore() == null) {
			return;
		}
		setListView();
	}
	
	private void initRecyclerView() {
		mRecyclerView = (CustomRecyclerView) findViewById(R.id.recycler_view);

		// use this setting to improve performance if you know that changes
		// in content do not change the layout size of the RecyclerView
		mRecyclerView.setHasFixedSize(true);

		// view empty list
		View empty_recycler_view_layout = findViewById(R.id.lay_empty_recycler_view);

		mRecyclerView.setEmptyView(empty_recycler_view_layout);
		
		// use a linear layout manager
		mRvLayoutManager = new CustomLinearLayoutManager(this);
		mRecyclerView.setLayoutManager(mRvLayoutManager);

		// specify an adapter
		mRvAdapter = new RecycleViewCompanyUserListAdapter(getAppCore().getAppCurrentActivity(), null);

		mRvAdapter.setOnEntryClickListener(new RecycleViewCompanyUserListAdapter.OnEntryClickListener() {
			@Override
			public void onEntryClick(View view, int holderPos, int dataPos) {

				// dataPos, not holderPos, indexes the adapter's data; clicks on any child other
				// than the item layout are ignored.
				ObjCompanyUserList.Item item = mRvAdapter.getItemAt(dataPos);
				if(item != null && view.getId() == R.id.lay_company_user_item) {
					showCompanyUserObj(item);
				}

			}
		});

		mRecyclerView.setAdapter(mRvAdapter);

	}

	private void initToolbarSub() {
		final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);

		final ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			actionBar.setDisplayUseLogoEnabled(false);
			actionBar.setDisplayShowTitleEnabled(false);
			actionBar.setDisplayShowHomeEnabled(false);
			actionBar.setDisplayHomeAsUpEnabled(false);

			final TextView title = (TextView) toolbar.findViewById(R.id.toolbar_title);
			title.setText(R.string.title_activity_company_user_list);

			final LinearLayout toolbarBack = (LinearLayout) toolbar.findViewById(R.id.toolbar_btn_back);
			toolbarBack.setOnClickListener(this);
			// Tints the back icon for the current skin; like the rest of the toolbar setup, this
			// runs only when the support action bar exists.
			ProjectColor.setButtonTint(this,
					(AppCompatImageView)findViewById(R.id.view_btn_back),
					getAppCore().getAppDoc().mSkin);
		}
	}
	
	/**
	 * UI 초기화
	 */
	private void initView() {

		m_rdb_company_user_all = (RadioButton) findViewById(R.id.rdb_company_user_all);
		m_rdb_company_user_run = (RadioButton) findViewById(R.id.rdb_company_user_run);
		m_rdb_company_user_stop = (RadioButton) findViewById(R.id.rdb_company_user_stop);
		m_rdb_company_user_delete = (RadioButton) findViewById(R.id.rdb_company_user_del);
		m_btn_company_user_register = (Button) findViewById(R.id.btn_company_user_register);
		m_btn_company_user_search = (Button) findViewById(R.id.btn_company_user_search);
		m_tvw_company_name = (TextView) findViewById(R.id.tvw_company_name);


		// 등록 권한이 있을 때만 등록 버튼 표시
		if(getAppCore().getAppAuth().isHaveAuthority(ModelAuthority.COMPANY_USER_OBJ_ADD)) {
			m_btn_company_user_register.setVisibility(View.VISIBLE);
		} else {
			m_btn_company_user_register.setVisibility(View.GONE);
		}



		// event
		m_rdb_company_user_all.setOnCheckedChangeListener(this);
		m_rdb_company_user_run.setOnCheckedChangeListener(this);
		m_rdb_company_user_stop.setOnCheckedChangeListener(this);
		m_rdb_company_user_delete.setOnCheckedChangeListener(this);

		m_tvw_company_name.setOnClickListener(CompanyUserListActivity.this);
		m_btn_company_user_register.setOnClickListener(this);
		m_btn_company_user_search.setOnClickListener(this);
		
		// When no login company is set the label keeps its layout text, and requestCompanyUserList
		// will later leave the screen.
		if(mSelCompany != null) {
			m_tvw_company_name.setText(mSelCompany.company_name);
		}		
	}

	private void requestCompanyUserList() {

		// 사업자 정보 없으면 이전 화면으로 이동
		if(mSelCompany == null) {
			// Hides the loading indicator shown by onResume or the business picker, since no reply
			// will come to hide it.
			displayLoading(false);
			onBackPressed();
			return;
		}
		// check authority
		if(!getAppCore().getAppAuth().isHaveAuthority(ModelAuthority.COMPANY_USER_OBJ_LIST)) {
			// Without list authority no request is sent, and the list keeps whatever it showed
			// before.
			displayLoading(false);
			return;
		}

		// 명령 셋팅
		setWaitHttpRes(true);

		// The only query parameter is the business id, for example company_id=42; the reply is
		// handled in onNotifyParsingWebRecvJson, which hides the loading indicator.
		String searchParamCompanyId =
				"company_id="+mSelCompany.company_id;

		String httpParamString[] = { searchParamCompanyId };

		getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.COMPANY_USER_LIST, null, httpParamString, null, false, null);
	}

	/**
	 * 특정 직원에 대한 메뉴
	 *
	 * @param _item
	 */
	private void showCompanyUserObj(ObjCompanyUserList.Item _item) {

		if(_item == null) {
			getAppCore().showToast(getString(R.string.failed_not_found_company_user));
			return;
		}

		// Kept in a field because the menu's item handler runs later and reads the user from
		// there.
		m_sel_company_user = _item;

		String txt_title_confirm = getString(R.string.menu_title_main_menu)
				+ " (" + m_sel_company_user.login_id + ")";
		List<ObjKeyObjectPair> cont_list = new ArrayList<ObjKeyObjectPair>();


		// Both branches add one entry with key 0 and differ only in its label, so users with or
		// without edit authority open the same detail screen.
		if(getAppCore().getAppAuth().isHaveAuthority(ModelAuthority.COMPANY_USER_OBJ_EDIT)) {

			cont_list.add(new ObjKeyObjectPair(0, getString(R.string.company_user_menu_0), null));
		} else {
			cont_list.add(new ObjKeyObjectPair(0, getString(R.string.company_user_menu_0_1), null));
		}

		View dialogView = LayoutInflater.from(getAppCore().getAppCurrentActivity()).inflate(R.layout.layout_listview, null);
		ListView lvw_item = (ListView) dialogView.findViewById(R.id.lvw_item);
		lvw_item.setAdapter(new DlgKeyObjectPairAdapter(getAppCore().getAppCurrentActivity(), cont_list));
		lvw_item.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Closes the menu first so the detail screen or error message does not appear over
				// it.
				if(m_custom_dlg != null) {
					if(m_custom_dlg.isShowing())
						m_custom_dlg.dismiss();

					m_custom_dlg = null;
				}

				// The adapter-supplied item id picks the command, and -1 is treated as an invalid
				// selection. Only command 0 has an action; any other id just closes the menu.
				int cmd_id = (int) id;
				
				if(-1 != cmd_id) {
					// 선택 대상
					if(getSelCompanyUser() == null) {
						getAppCore().showToast(getString(R.string.failed_not_found_order));
						return;
					}
					
					switch(cmd_id) {

						case 0: {
							// 정보 수정
							getAppCore().getAppDoc().setSelCompanyUser(getSelCompanyUser());
							
							// The chosen user is stored in the shared document before the detail
							// screen starts; the company id and name passed come from that user,
							// not from mSelCompany.
							Intent intent = new Intent(CompanyUserListActivity.this, CompanyUserDetailActivity.class);
							intent.putExtra(getString(R.string.key_company_id), getSelCompanyUser().company_id);
							intent.putExtra(getString(R.string.key_company_name), getSelCompanyUser().company_name);
							startActivityWithFadeInOut(intent);
							
							// Cleared after use so a later menu action cannot act on this stale
							// selection.
							m_sel_company_user = null;
							
							break;
						}

					}

				} else {
					getAppCore().getAppCurrentActivity().showMessageBox(getString(R.string.failed_sel_item));
				}
			}
		});

		m_custom_dlg = getAppCore().getAppCurrentActivity().createMessageBox(txt_title_confirm, "", new CustomDialogListener() {
			@Override
			public void onOkClickListener() {
				// The OK button only drops the reference; the dialog itself is left to
				// CustomDialog.
				m_custom_dlg = null;
			}

			@Override
			public void onCancelClickListener() {

			}

			@Override
			public void onCenterClickListener() {

			}
		}, dialogView);

		if(m_custom_dlg != null) {
			m_custom_dlg.show();
		}
	}

	private ObjCompanyUserList.Item getSelCompanyUser() {
		return m_sel_company_user;
	}


	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean b) {

		// The new checked state b is not used. The list is rebuilt from whichever button is
		// checked now, so the call for the button being unchecked gives the same result as the
		// call for the one being checked.
		switch(buttonView.getId()) {
			case R.id.rdb_company_user_all:
			case R.id.rdb_company_user_del:
			case R.id.rdb_company_user_run:
			case R.id.rdb_company_user_stop:
				setListView();
				break;
		}
	}

	/**
	 * 서버 응답 처리
	 * @param _obj
	 */
	private void onNotifyParsingWebRecvJson(IAppNotify.APP_NOTIFY _what, Object _obj) {

		// Null payloads are ignored, and procedures other than COMPANY_USER_LIST fall through
		// without action, leaving the loading indicator as it is.
		if(_obj == null) return;

		ProtocolHttpRest rest_proc = (ProtocolHttpRest) _obj;

		switch(rest_proc.getProcName()) {

			// 직원리스트 업데이트
			case COMPANY_USER_LIST:
				displayLoading(false);

				setListView();
				break;

		}
	}

	private void setListView() {

		if(mRvAdapter == null) {
			return;
		}

		// Before the first reply there is no list, and the adapter keeps its current contents.
		if(getAppCore().getAppDoc().mCompanyUserList == null) {
			return;
		}

		if(!getAppCore().getAppAuth().isHaveAuthority(ModelAuthority.COMPANY_USER_OBJ_LIST)) {
			return;
		}

		// Rebuilt from scratch each time, so changing the radio button or the search text never
		// needs a new request. Example: with run checked and empty search text, only items whose
		// state_cd is 1 are added.
		ArrayList<ObjCompanyUserList.Item> list = getAppCore().getAppDoc().mCompanyUserList.getList();

		if(list != null) {

			synchronized (mLockRvAdapter) {
				mRvAdapter.clearItem();

				for (ObjCompanyUserList.Item d : list) {
					if (d == null)
						continue;

					if (isShowCompanyUser(d))
						mRvAdapter.addItem(d);
				}
			}

			mRvAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * 화면에 보여야 하는 직원인지
	 *
	 * @param _item
	 * @return
	 */
	private boolean isShowCompanyUser(ObjCompanyUserList.Item _item) {

		// The run, stop and delete buttons require state_cd 1, 2 and 3 respectively. When none of
		// them is checked, as with the all button, no state filter is applied.
		if(m_rdb_company_user_run.isChecked()) {
			// 동작중
			if(1 != _item.state_cd) {
				return false;
			}
		} else if(m_rdb_company_user_stop.isChecked()){
			// 중지
			if(2 != _item.state_cd) {
				return false;
			}
		} else if(m_rdb_company_user_delete.isChecked()){
			// 삭제
			if(3 != _item.state_cd) {
				return false;
			}
		}

		// A non-empty search keeps an item if TsUtil.isContainsString accepts any of five fields.
		// They are tried in order (company name, user name, user number, login id, contact number)
		// and stop at the first match.
		if(m_search_text.equals("")
				|| m_search_text.trim().length() <= 0) {
			// 포함
		} else {
			// 회사 명
			boolean is_search_item = TsUtil.isContainsString(_item.company_name, m_search_text);

			if(!is_search_item) {
				// 직원 명
				is_search_item = TsUtil.isContainsString(_item.company_user_name, m_search_text);
			}
			if(!is_search_item) {
				// 직원 번호
				is_search_item = TsUtil.isContainsString(_item.company_user_num, m_search_text);
			}
			if(!is_search_item) {
				// 로그인 아이디
				is_search_item = TsUtil.isContainsString(_item.login_id, m_search_text);
			}
			if(!is_search_item) {
				// 연락처
				is_search_item = TsUtil.isContainsString(_item.contact_num, m_search_text);
			}

			// 어떤 검색 결과에도 해당하지 않는 경우 배제
			if(!is_search_item) {
				return false;
			}
		}

		return true;
	}

/* ///////////////////////// Event ///////////////////////// */



	@Override
	public void onClick(View view) {

		switch (view.getId()) {
			case R.id.toolbar_btn_back:
				// 이전페이지 이동
				onBackPressed();
				break;

			case R.id.tvw_company_name:
				// 사업자 선택
				showRegCompanyList();
				break;

			case R.id.btn_company_user_register:
				// Sets the shared selected user to null, unlike the menu path, which stores the
				// chosen user, and passes mSelCompany's id and name to the detail screen.
				if(mSelCompany != null) {
					// 신규 직원
					getAppCore().getAppDoc().setSelCompanyUser(null);

					Intent intent = new Intent(CompanyUserListActivity.this, CompanyUserDetailActivity.class);
					intent.putExtra(getString(R.string.key_company_id), mSelCompany.company_id);
					intent.putExtra(getString(R.string.key_company_name), mSelCompany.company_name);
					startActivityWithFadeInOut(intent);

				}
				break;

			case R.id.btn_company_user_search:
				// 검색어
				onClickCompanyFilter();
				break;

		}
	}

	/**
	 * 검색어 필터
	 */
	private void onClickCompanyFilter() {
		
		// The search text is applied only when the dialog's own search button is pressed, not
		// while typing.
		View dialogView = LayoutInflater.from(getAppCore().getAppCurrentActivity())
				.inflate(R.layout.layout_input_text_search, null);
		final EditText edt_input_address = (EditText) dialogView.findViewById(R.id.edt_input_address);
		Button btn_address_search = (Button) dialogView.findViewById(R.id.btn_address_search);
		btn_address_search.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				if(m_custom_dlg != null) {
					if(m_custom_dlg.isShowing()) {
						m_custom_dlg.dismiss();
					}
					m_custom_dlg = null;
				}


				// Trimmed here so isShowCompanyUser can compare against the empty string; input of
				// only spaces becomes empty and removes the filter.
				m_search_text = edt_input_address.getText().toString().trim();

				refreshListView();
			}
		});

		m_custom_dlg = getAppCore().getAppCurrentActivity().createMessageBox(getString(R.string.search),
				"", new CustomDialogListener() {
					@Override
					public void onOkClickListener() {
						// OK clears the search and shows the list again with no text filter.
						m_custom_dlg = null;

						m_search_text = "";
						refreshListView();
					}

					@Override
					public void onCancelClickListener() {


					}

					@Override
					public void onCenterClickListener() {

					}
				}, dialogView);

		if(m_custom_dlg != null) {
			m_custom_dlg.show();
		}

	}

	private void refreshListView() {
		setListView();
	}


	/**
	 * 검색어 필터
	 *
	 * @param _search_text
	 * @return
	 */
	private boolean isShowCompany(ObjRegCompanyList.Item _item, String _search_text) {

		// No trimming here, so a single space is a real search term. company_num uses plain
		// String.contains, a case-sensitive substring test; for example, 12 matches 0123.
		if(_search_text.equals("")) {
			return true;
		}

		// 검색어가 사업자 번호에 포함되면 보여줌
		if(_item.company_num.contains(_search_text)) {
			return true;
		}

		// 검색어가 회사 명에 포함되면 보여줌
		if(TsUtil.isTextSearch(_item.company_name, _search_text)) {
			return true;
		}

		return false;
	}


	private void showRegCompanyList() {

		// Without a loaded business list the picker cannot be built, so the app restart path is
		// taken instead.
		if(getAppCore().getAppDoc().mRegCompanyList == null) {

			checkAppErrorRestart();
			return;
		}

		String txt_title_confirm = getString(R.string.title_activity_user_company_select);

		View dialogView = LayoutInflater.from(getAppCore().getAppCurrentActivity())
				.inflate(R.layout.layout_text_search, null);

		final EditText searchEdtText = (EditText)dialogView.findViewById(R.id.edt_input_text);
		FloatingActionButton fltBtnTextClear =  (FloatingActionButton) dialogView.findViewById(R.id.btn_text_clear);

		ViewCompat.setBackgroundTintList(fltBtnTextClear,
				ContextCompat.getColorStateList(getAppCore().getAppCurrentActivity(),
						ProjectColor.getBackButtonBackgroundColor(getAppCore().getAppDoc().mSkin))
		);

		fltBtnTextClear.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				searchEdtText.setText("");
			}
		});

		// Each keystroke refilters the shared business adapter through searchComapnyList; its
		// result flag is discarded there.
		searchEdtText.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

			}

			@Override
			public void onTextChanged(CharSequence s, int i, int i1, int i2) {
				// 검색
				searchCompanyListText(s.toString());
			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});

		View dialogView2 = LayoutInflater.from(getAppCore().getAppCurrentActivity())
				.inflate(R.layout.layout_small_listview, null);
		ListView lvw_item = (ListView) dialogView2.findViewById(R.id.lvw_item);

		// Created once and kept; searchComapnyList clears and refills it on every call.
		if(mCompanyAdapter == null) {
			mCompanyAdapter = new DlgCompanySelectListAdapter(this);
		}

		// Fills the adapter from the new field's text, which is empty at this point, so every
		// business is listed. If there are none, a toast is shown and no dialog opens.
		if(!searchComapnyList(searchEdtText.getText().toString())) {
			// 거래처 없음 에러
			return;
		}
		lvw_item.setAdapter(mCompanyAdapter);
		lvw_item.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

				if(m_custom_dlg != null) {
					if(m_custom_dlg.isShowing())
						m_custom_dlg.dismiss();

					m_custom_dlg = null;
				}

				// Read by list position from mCompanyAdapter, the same adapter this list displays.
				ObjRegCompanyList.Item item = mCompanyAdapter.getItem(position);

				if(item != null) {

					mSelCompany = item;
					m_tvw_company_name.setText(mSelCompany.company_name);

					// waiting http call result
					displayLoading(true);
					// Requests at once rather than through refreshHandler, and the reply rebuilds
					// the list for the new business.
					requestCompanyUserList();

				} else {
					getAppCore().getAppCurrentActivity().showMessageBox(getString(R.string.failed_sel_item));
				}
			}
		});

		// Only the search field view is passed as dialog content; the business list view is added
		// below it after the dialog is shown.
		m_custom_dlg = getAppCore().getAppCurrentActivity().createMessageBox(txt_title_confirm, "", new CustomDialogListener() {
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
		}, dialogView);

		if(m_custom_dlg != null) {
			m_custom_dlg.show();
		}

		// 팝업화면 레이아웃 조절
		if(m_custom_dlg == null || !m_custom_dlg.isShowing()) {
			return;
		}

		// Runs only on a showing dialog. If createMessageBox returned null or the dialog did not
		// show, the list is never attached.
		m_custom_dlg.addView(dialogView2);
		dialogView2.setFocusable(true);
		dialogView2.setFocusableInTouchMode(true);

	}

	/**
	 * 검색어로 사업자 검색
	 * @param _search_text
	 */
	private boolean searchComapnyList(String _search_text) {

		if(getAppCore().getAppDoc().mRegCompanyList == null) {
			// When the business list is missing, any open dialog is closed and a toast is shown,
			// and the caller gets false.
			if(m_custom_dlg != null) {
				if(m_custom_dlg.isShowing())
					m_custom_dlg.dismiss();

				m_custom_dlg = null;
			}
			getAppCore().showToast(getString(R.string.failed_company_size_0));
			return false;
		}

		ArrayList<ObjRegCompanyList.Item> list = getAppCore().getAppDoc().mRegCompanyList.getList();

		if(list != null) {

			// Same clear-and-refill pattern as setListView, under its own lock.
			synchronized (mLockCompanyAdapter) {
				mCompanyAdapter.clear();

				for (ObjRegCompanyList.Item d : list) {
					if (d == null)
						continue;

					if (isShowCompany(d, _search_text))
						mCompanyAdapter.addItem(d);
				}
			}
		}

		mCompanyAdapter.notifyDataSetChanged();

		// This checks the size of the whole company list, not the filtered result. A search that
		// matches nothing still returns true and leaves the adapter empty. A null list is handled
		// the same as an empty one.
		if(list == null || list.size() == 0) {
			if(m_custom_dlg != null) {
				if(m_custom_dlg.isShowing())
					m_custom_dlg.dismiss();

				m_custom_dlg = null;
			}
			getAppCore().showToast(getString(R.string.failed_company_size_0));

			return false;
		}

		return true;
	}

	/**
	 * 화면에 새로 갱신 한다
	 * @param _text
	 */
	private void searchCompanyListText(String _text) {

		// 화면 갱신
		searchComapnyList(_text);

	}

	// end activity
}
