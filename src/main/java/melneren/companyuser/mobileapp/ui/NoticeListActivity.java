package melneren.companyuser.mobileapp.ui;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.Calendar;

import melneren.companyuser.mobileapp.ProjectColor;
import melneren.companyuser.mobileapp.R;
import melneren.companyuser.mobileapp.custom.CustomDialog;
import melneren.companyuser.mobileapp.custom.CustomDialogListener;
import melneren.companyuser.mobileapp.custom.CustomLinearLayoutManager;
import melneren.companyuser.mobileapp.custom.CustomRecyclerView;
import melneren.companyuser.mobileapp.event.IAppNotify;
import melneren.companyuser.mobileapp.model.ModelAuthority;
import melneren.companyuser.mobileapp.object.ObjNoticeList;
import melneren.companyuser.mobileapp.object.ObjRegCompanyList;
import melneren.companyuser.mobileapp.protocol.ProtocolHttpRest;
import melneren.companyuser.mobileapp.tsutility.TsUtil;
import melneren.companyuser.mobileapp.ui.adapter.DlgCompanySelectListAdapter;
import melneren.companyuser.mobileapp.ui.adapter.RecycleViewNoticeListAdapter;
import melneren.companyuser.mobileapp.ui.base.BaseActivity;

/////////////////////////////////////////////////////////////////////////////////////////////////////////
// 공지사항 목록
public class NoticeListActivity
	extends BaseActivity
	implements View.OnClickListener
{
	private RecyclerView.LayoutManager mRvLayoutManager;
	private CustomRecyclerView mRecyclerView;
	private RecycleViewNoticeListAdapter mRvAdapter;
	private final Object mLockRvAdapter = new Object();

	private TextView			m_tvw_company = null;	// 회사 선택
	private TextView			m_tvw_search_df = null;	// 시작 일자 선택 [YYYY-MM-DD]
	private TextView			m_tvw_search_dt = null;	// 종료 일자 선택 [YYYY-MM-DD]
	private EditText			m_edt_search = null;	// 검색 텍스트 입력
	private Button				m_btn_register = null;	// 공지사항 등록(회사, 가맹점, 기사 공지사항 등록)


	private Button		m_btn_notice_company = null;	// 회사-partner 공지사항
	private Button		m_btn_notice_shop = null;		// 가맹점 공지사항
	private Button		m_btn_notice_driver = null;	// 기사 공지사항

	private int			m_search_df	= 0;				// 검색 기간: FROM
	private int			m_search_dt	= 0;				// 검색 기간: TO
	private int			m_search_type = 0;				// 검색 타입
	private CustomDialog m_custom_dlg		= null;		// 대화상자
	private String		m_search_text = "";		// 공지사항 검색 텍스트
	private ObjRegCompanyList.Item	m_sel_company	= null;	// 선택 회사

	private final Object mLockCompanyAdapter = new Object();
	private DlgCompanySelectListAdapter mCompanyAdapter = null;	// 회사 선택 리스트 어댑터
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_notice_list);
		// If the app life check fails, initialisation is skipped and the view fields stay null.
		if(! this.checkAppLife())
		{
			this.checkAppErrorExit();
			return;
		}

		// 초기화 한다.
		this.initToolbarSub();		// sub 타이틀 바
		this.initView();
		this.initRecyclerView();
	}

	@Override
	public void onResume() {
		super.onResume();
		if(! this.checkAppLife())
		{
			this.checkAppErrorExit();
			return;
		}

		// 공지사항 목록을 요청 한다.
		if(0 < m_search_type) {
			this.requestNoticeList(m_search_type);
		}
	}

	@Override
	public void onRecvControllerEvent(IAppNotify.APP_NOTIFY _what, Object _obj) {
		// Events that arrive while the app is exiting or this screen is hidden go to the base
		// class, so a JSON response is handled here only while the screen is visible.
		if((getAppCore() == null) || getAppCore().isAppExit() || ! this.isActivityVisible()) {
			super.onRecvControllerEvent(_what, _obj);
			return;
		}

		switch(_what) {
			case WEB_RECV_JSON:			// JSON 수신 처리
				this.onNotifyParsingWebRecvJson(_what, _obj);
				break;
			default:
				super.onRecvControllerEvent(_what, _obj);
				break;
		}
	}

	// 앱 상태를 확인하고 목록을 갱신 한다.
	private void checkRunningStatus()
	{
		if(null == this.getAppCore()) {
			return;
		}

		this.setListView();
	}

	///////////////////////////////////////////////////////////////////////////////////////////////////////////
	// 초기화 한다.

	///////////////////////////////////////////////////////////////
	// Toolbar 초기화를 한다.
	private void initToolbarSub()
	{
		Toolbar toolbar = this.findViewById(R.id.toolbar);
		this.setSupportActionBar(toolbar);
		ActionBar ab = this.getSupportActionBar();

		if(null != ab){
			ab.setDisplayUseLogoEnabled(false);		// 로고를 사용하지 않는다.
			ab.setDisplayShowTitleEnabled(false);	// 기본 타이틀을 표시하지 않는다.
			ab.setDisplayShowHomeEnabled(false);	// 기본 Home 아이콘을 표시하지 않는다.
			ab.setDisplayHomeAsUpEnabled(false);	// back button 사용을 안할 것임(CUSTOM 백 버튼 사용)

			TextView tvwTitle = toolbar.findViewById(R.id.toolbar_title);
			tvwTitle.setText(R.string.title_activity_notice_list);	// 공지사항

			LinearLayout btnBack = toolbar.findViewById(R.id.toolbar_btn_back);
			btnBack.setOnClickListener(this);		// Back 버튼

			AppCompatImageView imv = this.findViewById(R.id.view_btn_back);
			ProjectColor.setButtonTint(this, imv, this.getAppCore().getAppDoc().mSkin);
		}
	}

	// 화면을 초기화 한다.
	private void initView()
	{
		m_tvw_company = this.findViewById(R.id.tvw_company_sel);
		m_tvw_search_df = this.findViewById(R.id.tvw_search_df);
		m_tvw_search_dt = this.findViewById(R.id.tvw_search_dt);
		m_edt_search = this.findViewById(R.id.edt_notice_search);

		// 공지사항 추가하는 버튼(회사/가맹점/기사 추가 방식)
		m_btn_register = this.findViewById(R.id.btn_notice_register);

		m_btn_notice_company = this.findViewById(R.id.btn_notice_company);	// 회사-partner 공지사항
		m_btn_notice_shop = this.findViewById(R.id.btn_notice_shop);	// 가맹점 공지사항
		m_btn_notice_driver = this.findViewById(R.id.btn_notice_driver);	// 기사 공지사항

		m_tvw_company.setOnClickListener(this);
		m_tvw_search_df.setOnClickListener(this);
		m_tvw_search_dt.setOnClickListener(this);

		m_btn_register.setOnClickListener(this);					// 추가하기

		m_btn_notice_company.setOnClickListener(this);			// 회사-partner 공지사항
		m_btn_notice_shop.setOnClickListener(this);				// 가맹점 공지사항
		m_btn_notice_driver.setOnClickListener(this);				// 기사 공지사항

		Button btn = this.findViewById(R.id.btn_search);
		btn.setOnClickListener(this);		// 검색
		btn = this.findViewById(R.id.btn_close);
		btn.setOnClickListener(this);		// 닫기

		// 메뉴 권한을 확인 한다.
		if(	this.getAppCore().getAppAuth().isHaveAuthority(ModelAuthority.NOTICE_OBJ_COMPANY_LIST)	) {
			m_btn_notice_company.setVisibility(View.VISIBLE);
		}else{
			m_btn_notice_company.setVisibility(View.GONE);
		}

		if(	this.getAppCore().getAppAuth().isHaveAuthority(ModelAuthority.NOTICE_OBJ_SHOP_LIST)	) {
			m_btn_notice_shop.setVisibility(View.VISIBLE);
		}else{
			m_btn_notice_shop.setVisibility(View.GONE);
		}

		if(	this.getAppCore().getAppAuth().isHaveAuthority(ModelAuthority.NOTICE_OBJ_DRIVER_LIST)	) {
			m_btn_notice_driver.setVisibility(View.VISIBLE);
		}else{
			m_btn_notice_driver.setVisibility(View.GONE);
		}

		// 기간: starts
		Calendar cal_start = Calendar.getInstance();			// 기간 시작 일시(DF)
		// Calendar.add rolls over month and year boundaries, so the start is always 7 days before
		// today. Calendar.MONTH is 0-based, hence the +1 before setSearchDF.
		cal_start.add(Calendar.DAY_OF_MONTH, -7);
		this.setSearchDF(cal_start.get(Calendar.YEAR), cal_start.get(Calendar.MONTH) + 1, cal_start.get(Calendar.DATE));

		// 기간: ends
		Calendar cal_end = Calendar.getInstance();			// 기간 종료 일시(DT)
		this.setSearchDT(cal_end.get(Calendar.YEAR), cal_end.get(Calendar.MONTH) + 1, cal_end.get(Calendar.DATE));

		// 검색 텍스트 변경 이벤트 처리를 한다.
		m_edt_search.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Rebuilds the visible list from the cached mNoticeList on each keystroke, with no
				// new server request.
				m_search_text = s.toString();
				NoticeListActivity.this.setListView();
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});

		// 선택 회사 정보를 설정 한다.
		m_sel_company = this.getAppCore().getAppDoc().getSelLoginCompany();
		m_tvw_company.setText(m_sel_company.company_name);
	}

	// 리스트 정보를 초기화 한다.
	private void initRecyclerView()
	{
		mRecyclerView = this.findViewById(R.id.recycler_view);
		mRecyclerView.setHasFixedSize(true);						// 1. 리스트 아이템 변화 없음
		View emptyview = this.findViewById(R.id.lay_empty_recycler_view);
		mRecyclerView.setEmptyView(emptyview);		// 빈 항목 설정

		// use a linear layout manager
		mRvLayoutManager = new CustomLinearLayoutManager(this);
		mRecyclerView.setLayoutManager(mRvLayoutManager);

		// 항목 선택시 처리 이벤트 리스너 등록 한다.
		mRvAdapter = new RecycleViewNoticeListAdapter(this.getAppCore().getAppCurrentActivity(), null);
		mRvAdapter.setOnEntryClickListener((_View, _viewType, _position) -> {
			// 실제 클릭된 항목 정보를 알려 준다.
			ObjNoticeList.Item item =  mRvAdapter.getItemAt(_position);
			if(null != item){
				Intent intent = new Intent(NoticeListActivity.this.getAppCore().getAppCurrentActivity(), NoticeDetailActivity.class);
				intent.putExtra(NoticeListActivity.this.getString(R.string.key_notice_id), item.nid);
				intent.putExtra(NoticeListActivity.this.getString(R.string.key_notice_type), item.target_type_cd);
				NoticeListActivity.this.getAppCore().getAppCurrentActivity().startActivityWithFadeInOut(intent);
			}
		});

		mRecyclerView.setAdapter(mRvAdapter);
	}

	// 검색 문자열로 회사 정보를 검색 한다.
	private boolean isShowCompany(ObjRegCompanyList.Item _item, String _search_text)
	{
		// Empty text matches every company. Otherwise a company matches on a substring of
		// company_num or through TsUtil.isTextSearch on the name.
		if(_search_text.equals("")) {
			return true;
		}

		if(_item.company_num.contains(_search_text)) {
			return true;
		}

		if(TsUtil.isTextSearch(_item.company_name, _search_text)) {		// 회사 명칭 검색
			return true;
		}

		return false;
	}

	// 검색 문자열로 필터 적용 한다.(등록자/제목/대상)
	private boolean isShowNotice(ObjNoticeList.Item _notice)
	{
		// Empty or whitespace-only text shows every notice. The field checks below use the
		// untrimmed text.
		if((m_search_text.equals("")) || (0 >= m_search_text.trim().length())) {
			return true;		// 전체 항목 하면 됨
		}

		// A notice is shown if any one of writer name, title or target name contains the text.
		boolean bshow = false;
		// 보내는 사람을 검색한다.(이름/아이디)
		if(TsUtil.isContainsString(_notice.reg_user_name, m_search_text)) {
			bshow = true;
		}

		// 공지 제목을 검색한다.
		if(TsUtil.isContainsString(_notice.notice_head, m_search_text)) {
			bshow = true;
		}

		// 받는 사람을 검색한다(이름/아이디)
		if(TsUtil.isContainsString(_notice.target_name, m_search_text)) {
			bshow = true;
		}

		return bshow;
	}

	///////////////////////////////////////////////////////////////
	// 이벤트를 처리 한다.
	///////////////////////////////////////////////////////////////

	// 웹 서버에서 전달된 응답(WEB_RECV_JSON) 데이터를 처리 한다.
	private void onNotifyParsingWebRecvJson(final IAppNotify.APP_NOTIFY _what, final Object _obj)
	{
		if(null == _obj) {
			return;
		}

		final ProtocolHttpRest recv_json = ((ProtocolHttpRest)_obj);
		ProtocolHttpRest.HTTP http_cmd = recv_json.getProcName();

		switch(http_cmd)
		{
			// The list is rebuilt from the document's mNoticeList. recv_json is used here only for
			// its command name.
			case NOTICEBOARD_LIST:	// 공지목록
				this.displayLoading(false);
				this.setWaitHttpRes(false);
				this.setListView();
				break;
			default:
				break;
		}
	}

	// 공지사항 목록을 서버에 요청 한다.(회사 부서, 또는 본사 partner 조회)
	//
	// 요청 항목:
	//	int		_company_id	= 공지를 받을 회사 아이디 [0:all]
	//	int		_target_type = 공지사항 구분(10:본사-파트너 공지사항, 20: 가맹점 공지사항, 30: 기사 공지사항)
	//	int		_date_type = 기간 필터 (0:공지사항 등록일, 1:고지사항 확인일)
	//	String	_date_from	= 보기 시작 일
	//	String	_date_to = 보기 종료 일
	private void requestNoticeList(int _target_type)
	{
		if(null != m_btn_register) {
			// Only 10, 20 and 30 set m_search_type and reach the request. Any other value resets
			// the type, hides the register button and returns without a request. If m_btn_register
			// is null, this check is skipped and the request is sent for any type.
			switch(_target_type){
				case 10:		// 회사용 공지사항(partner)
					{
						m_btn_register.setText(getString(R.string.text_notice_company_register));	// 회사-partner 공지사항 등록
						m_search_type = 10;		// 리스트 다시 갱신용 정보
						if(	this.getAppCore().getAppAuth().isHaveAuthority(ModelAuthority.NOTICE_OBJ_COMPANY_ADD)	) {
							m_btn_register.setVisibility(View.VISIBLE);
						}else{
							m_btn_register.setVisibility(View.GONE);
						}
					}

					break;
				case 20:		// 가맹점용 공지사항
					{
						m_btn_register.setText(getString(R.string.text_notice_shop_register));		// 가맹점 공지사항 등록
						m_search_type = 20;		// 리스트 다시 갱신용 정보
						if(	this.getAppCore().getAppAuth().isHaveAuthority(ModelAuthority.NOTICE_OBJ_SHOP_ADD)	) {
							m_btn_register.setVisibility(View.VISIBLE);
						}else{
							m_btn_register.setVisibility(View.GONE);
						}
					}
					break;
				case 30:		// 기사용 공지사항
					{
						m_btn_register.setText(getString(R.string.text_notice_driver_register));		// 기사 공지사항 등록
						m_search_type = 30;		// 리스트 다시 갱신용 정보
						if(	this.getAppCore().getAppAuth().isHaveAuthority(ModelAuthority.NOTICE_OBJ_DRIVER_ADD)	) {
							m_btn_register.setVisibility(View.VISIBLE);
						}else{
							m_btn_register.setVisibility(View.GONE);
						}
					}

					break;
				default:
					m_search_type = 0;
					m_btn_register.setVisibility(View.GONE);
					return;			// 알 수 없는 구분은 요청하지 않는다.
			}
		}

		// Both are cleared again when the NOTICEBOARD_LIST response arrives in
		// onNotifyParsingWebRecvJson.
		this.displayLoading(true);
		this.setWaitHttpRes(true);
		
		String[] params = new String[5];
		// Sends company_id 0 when no company is selected.
		params[0] = "company_id=" + ((m_sel_company == null)?0:m_sel_company.company_id);					// 1.
		params[1] = "target_type="+ String.valueOf(_target_type);							// 2.
		params[2] = "date_type="+ String.valueOf(0);										// 3. 기간 필터 (0:공지사항 등록일, 1:고지사항 확인일)
		params[3] = "date_from="+ String.valueOf(m_search_df);								// 4. 공지 등록 시작 일 
		params[4] = "date_to="+ String.valueOf(m_search_dt);									// 5. 공지 등록 종료 일
		this.getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.NOTICEBOARD_LIST, null, params, null, false, null);	// 프로토콜 요청
	}

	///////////////////////////////////////////////////////////////
	// UI 관련 기능을 처리 한다.
	///////////////////////////////////////////////////////////////

	// 화면의 전체 항목을 업데이트 한다.
	private void setListView()
	{
		if(null == mRvAdapter) {
			return;
		}

		if(null == this.getAppCore().getAppDoc().mNoticeList) {
			return;
		}

		ArrayList<ObjNoticeList.Item> arrayList = this.getAppCore().getAppDoc().mNoticeList.getList();
		if(null != arrayList){
			// The lock covers clear plus the refill, so the adapter is never seen half-filled by
			// another holder of mLockRvAdapter. notifyDataSetChanged runs after the lock is
			// released.
			synchronized(mLockRvAdapter){
				mRvAdapter.clearItem();
				for(final ObjNoticeList.Item data: arrayList) {
					if(null != data){
						if (isShowNotice(data) == false) {
							continue;								// Not Matched
						}

						// 공지사항 정보를 어댑터에 추가 한다.
						mRvAdapter.addItem(data);
					}
				}
			}

			mRvAdapter.notifyDataSetChanged();
		}
	}

	// 기간 시작 날짜를 설정 한다.
	private void setSearchDF(int _year, int _month, int _day)
	{
		// Packs the date into one int as year*10000 + month*100 + day, with month 1-based; month
		// 3, day 5 gives a value ending in 0305. The same int is sent as date_from and unpacked
		// again in showSearchDateDF.
		m_search_df = (_year * 10000) + (_month * 100) + _day;		// 기간 시작 일시(DF)

		m_tvw_search_df.setText("" + String.valueOf(_year) + "-"
								+ ((10 > _month)? "0" + String.valueOf(_month):String.valueOf(_month)) + "-"
								+ ((10 > _day)? "0" + String.valueOf(_day):String.valueOf(_day)) + "");
	}

	// 기간 종료 날짜를 설정 한다.
	private void setSearchDT(int _year, int _month, int _day)
	{
		m_search_dt = (_year * 10000) + (_month * 100) + _day;		// 기간 종료 일시(DT)

		m_tvw_search_dt.setText("" + String.valueOf(_year) + "-"
								+ ((10 > _month)? "0" + String.valueOf(_month):String.valueOf(_month)) + "-"
								+ ((10 > _day)? "0" + String.valueOf(_day):String.valueOf(_day)) + "");
	}

	///////////////////////////////////////////////////////////////
	// 회사 리스트 선택 대화상자 기능을 처리 한다.
	///////////////////////////////////////////////////////////////

	// 로그인 사용자가 관리하는 회사 정보 리스트를 표시 한다.
	private void showRegCompanyList()
	{
		if(null == this.getAppCore().getAppDoc().mRegCompanyList)		// 회사 정보가 없는 경우
		{
			return;
		}

		String dlg_title = this.getString(R.string.title_activity_user_company_select2);		// 회사 선택
		String dlg_msg = "";

		// 회사 검색 레이아웃 생성
		View view = LayoutInflater.from(this.getAppCore().getAppCurrentActivity()).inflate(R.layout.layout_text_search, null);
		final EditText edt_company_name = view.findViewById(R.id.edt_input_text);
		final FloatingActionButton btn_clear = view.findViewById(R.id.btn_text_clear);
		ViewCompat.setBackgroundTintList(btn_clear, ContextCompat.getColorStateList(this.getAppCore().getAppCurrentActivity(), ProjectColor.getBackButtonBackgroundColor(this.getAppCore().getAppDoc().mSkin)));
		btn_clear.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				edt_company_name.setText("");
			}
		});

		// 회사 검색 텍스트 변경 이벤트 처리를 한다.
		edt_company_name.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				String search_text = s.toString();
				searchComapnyList(search_text);
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});

		// 회사 리스트 레이아웃 생성
		View detail_view = LayoutInflater.from(this.getAppCore().getAppCurrentActivity()).inflate(R.layout.layout_small_listview, null);
		ListView listView = detail_view.findViewById(R.id.lvw_item);

		// 검색 리스트 어댑터를 생성한다.
		if(null == this.mCompanyAdapter) {
			this.mCompanyAdapter = new DlgCompanySelectListAdapter(this);
		}

		// 전체 조회 하도록 함.
		if(false == this.searchComapnyList(edt_company_name.getText().toString())) {
			return;						// 에러 표시 끝
		}
		listView.setAdapter(mCompanyAdapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

				// 대화상자를 취소 한다.
				if(null != m_custom_dlg) {
					if(m_custom_dlg.isShowing()) {
						m_custom_dlg.dismiss();
					}
					m_custom_dlg = null;
				}

				// The new company is used as company_id on the next requestNoticeList call. The
				// list already shown is not refreshed.
				ObjRegCompanyList.Item item = mCompanyAdapter.getItem(position);

				if(null != item) {
					m_sel_company = item;
					m_tvw_company.setText(m_sel_company.company_name);
				}else{
					NoticeListActivity.this.getAppCore().getAppCurrentActivity().showMessageBox(NoticeListActivity.this.getString(R.string.failed_sel_item));
				}
			}
		});

		// 선택 대화상자를 표시 한다.
		m_custom_dlg = this.getAppCore().getAppCurrentActivity().createMessageBox(dlg_title, dlg_msg, new CustomDialogListener() {
			@Override
			public void onOkClickListener() {
				// 닫기 버튼 입력
				m_custom_dlg = null;
			}

			@Override
			public void onCancelClickListener() {
			}

			@Override
			public void onCenterClickListener() {
			}
		} , view);

		// 대화상자 표시를 한다.
		if(null != m_custom_dlg){
			m_custom_dlg.show();
		}
		
		// The company list view is added only after show() and only while the dialog is showing.
		// If createMessageBox returns null, nothing is added.
		if((m_custom_dlg != null) && (m_custom_dlg.isShowing())){
			m_custom_dlg.addView(detail_view);
			detail_view.setFocusable(true);
			detail_view.setFocusableInTouchMode(true);
		}
	}

	// 회사 정보를 검색 한다.(회사 명칭/사업자 번호)
	private boolean searchComapnyList(String _search_text)
	{
		if(null == this.getAppCore().getAppDoc().mRegCompanyList)
		{
			// 회사 정보가 없는 경우
			if(null != m_custom_dlg){
				if(m_custom_dlg.isShowing()) {
					m_custom_dlg.dismiss();
				}
				m_custom_dlg = null;
			}

			this.getAppCore().showToast(this.getString(R.string.failed_company_size_0));
			return false;
		}

		ArrayList<ObjRegCompanyList.Item> arrayList = this.getAppCore().getAppDoc().mRegCompanyList.getList();

		if(null != arrayList){
			synchronized(mLockCompanyAdapter){
				this.mCompanyAdapter.clear();
				for(ObjRegCompanyList.Item data: arrayList){
					if(null != data){
						if (isShowCompany(data, _search_text) == false) {
							continue;		// Not Matched
						}

						// 회사 정보를 회사 어댑터에 추가 한다.
						this.mCompanyAdapter.addItem(data);
					}
				}
			}
		}

		// Adapter 업데이트 적용
		this.mCompanyAdapter.notifyDataSetChanged();

		// Tests the size of the unfiltered company list, not the filtered result. A search text
		// that matches nothing leaves the dialog open with an empty list. Only an empty source
		// list closes the dialog and returns false.
		if(null == arrayList || arrayList.size() == 0){
			if(null != m_custom_dlg){
				if(m_custom_dlg.isShowing()) {
					m_custom_dlg.dismiss();
				}
				m_custom_dlg = null;
			}

			this.getAppCore().showToast(this.getString(R.string.failed_company_size_0));

			return false;
		}

		return true;
	}

	///////////////////////////////////////////////////////////////
	// 날짜 선택 대화상자를 처리 한다[DatePickerDialog 사용]
	///////////////////////////////////////////////////////////////

	// 조회 기간: FROM 선택한다.
	private void showSearchDateDF()
	{
		int year = 0;
		int month = 0;
		int day = 0;

		// Unpacks the year*10000 + month*100 + day value: /10000 gives the year, %10000/100 the
		// month and %100 the day. The month passed on is reduced by 1 because DatePickerDialog
		// takes a 0-based month, and onDateSet adds the 1 back.
		year= m_search_df / 10000;
		month = (m_search_df %10000)/100;
		day = m_search_df % 100;

		DatePickerDialog dd = new DatePickerDialog(this,
                new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year,
                            int monthOfYear, int dayOfMonth) {
                    	NoticeListActivity.this.setSearchDF(year, (monthOfYear + 1), dayOfMonth);
                    }
                }, year, month - 1, day);
		dd.show();
	}

	// 조회 기간: TO 선택한다.
	private void showSearchDateDT()
	{
		int year = 0;
		int month = 0;
		int day = 0;

		// Same unpacking as showSearchDateDF, applied to the end date; month - 1 converts to the
		// picker's 0-based month.
		year= m_search_dt / 10000;
		month = (m_search_dt %10000)/100;
		day = m_search_dt % 100;

		DatePickerDialog dd = new DatePickerDialog(this,
                new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year,
                            int monthOfYear, int dayOfMonth) {
                    	NoticeListActivity.this.setSearchDT(year, (monthOfYear + 1), dayOfMonth);
                    }
                }, year, month - 1, day);
		dd.show();
	}

	///////////////////////////////////////////////////////////////
	// [OnClickListener] 이벤트 처리를 한다.
	///////////////////////////////////////////////////////////////
	@Override
	public void onClick(View v) {
		// The toolbar back button and the close button share the same back handling.
		switch(v.getId()){
			case R.id.toolbar_btn_back:
			case R.id.btn_close:		  // 닫기
				this.onBackPressed();
				break;
			case R.id.btn_notice_register:		// 새로운 공지사항 등록
				// Registration needs a chosen category. Notice id 0 opens the detail screen in
				// new-notice mode, with the current category as its type.
				if(m_search_type > 0) {
					Intent intent = new Intent(this.getAppCore().getAppCurrentActivity(), melneren.companyuser.mobileapp.ui.NoticeDetailActivity.class);
					intent.putExtra(this.getString(R.string.key_notice_id), 0);							// 등록 이므로 0번
					intent.putExtra(this.getString(R.string.key_notice_type), m_search_type);		// 공지사항 구분(10:본사-파트너 공지사항, 20: 가맹점 공지사항, 30: 기사 공지사항)
					this.getAppCore().getAppCurrentActivity().startActivityWithFadeInOut(intent);
				}
				break;
			case R.id.btn_search:
				this.requestNoticeList(m_search_type);				// 선택 공지사항
				break;
			case R.id.btn_notice_company:		// partner/본사 공지사항
				this.requestNoticeList(10);
				break;
			case R.id.btn_notice_shop:			// 가맹점 공지사항
				this.requestNoticeList(20);
				break;
			case R.id.btn_notice_driver:		// 기사 공지사항
				this.requestNoticeList(30);
				break;
			case R.id.tvw_company_sel:		// 회사 선택시 대화상자를 표시 한다.
				this.showRegCompanyList();
				break;
			case R.id.tvw_search_df:
				this.showSearchDateDF();
				break;
			case R.id.tvw_search_dt:
				this.showSearchDateDT();
				break;
		}
	}
}
