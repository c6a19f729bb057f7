/*
 * Shows a paged list of cash point entries for a driver, shop or company, filtered by a date
 * range, an entry type and a search keyword. onCreate reads the ListType and ids from the
 * launching Intent, builds the toolbar, views and RecyclerView, and then requests the type list.
 * Only when that reply arrives does the first page get requested. Replies come back as
 * WEB_RECV_JSON notifications, and each list result is read from the shared app document's
 * mCashPointList, which is cleared before a request and again once setListView has consumed it.
 * Scrolling to the bottom asks for the next page after the adapter's last nid until a page comes
 * back shorter than 5000 rows.
 */
package melneren.companyuser.mobileapp.ui;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import melneren.companyuser.mobileapp.ListType;
import melneren.companyuser.mobileapp.ProjectColor;
import melneren.companyuser.mobileapp.R;
import melneren.companyuser.mobileapp.custom.CustomDialog;
import melneren.companyuser.mobileapp.custom.CustomDialogListener;
import melneren.companyuser.mobileapp.custom.CustomLinearLayoutManager;
import melneren.companyuser.mobileapp.custom.CustomRecyclerView;
import melneren.companyuser.mobileapp.event.IAppNotify;
import melneren.companyuser.mobileapp.object.ObjCashPointList;
import melneren.companyuser.mobileapp.object.ObjKeyStringPair;
import melneren.companyuser.mobileapp.object.ObjKeyStringPairList;
import melneren.companyuser.mobileapp.protocol.ProtocolHttpRest;
import melneren.companyuser.mobileapp.tsutility.TsUtil;
import melneren.companyuser.mobileapp.ui.adapter.CashPointAdapter;
import melneren.companyuser.mobileapp.ui.adapter.DlgKeyStringPairAdapter;
import melneren.companyuser.mobileapp.ui.base.BaseActivity;

public class CashPointListActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Read from the Intent; it picks the toolbar title, which list endpoint is called and the
     * view_flag bit sent with the type-list request.
     */
    private ListType			m_list_type;
    private TextView			m_tvw_user_info			= null;
    private TextView			m_tvw_search_df			= null;
    private TextView			m_tvw_search_dt			= null;
    private TextView			m_tvw_cash_point_type	= null;
    private EditText			m_edt_cash_point_search	= null;

    private final Object		mLockRvAdapter			= new Object();
    private CustomRecyclerView	mRecyclerView;
    private RecyclerView.LayoutManager mRvLayoutManager;
    private CashPointAdapter	mRvAdapter;

    private CustomDialog		m_custom_dlg			= null;

    /**
     * Must be positive or onCreate finishes the activity; it is sent as driver_id or shop_id,
     * depending on the list type.
     */
    private int                 m_user_id               = 0;
    /**
     * Checked only when a list is requested: a value of zero or less shows a toast and sends
     * nothing.
     */
    private int                 m_company_id            = 0;
    private String              m_user_info             = "";

    /**
     * Search dates are held as yyyymmdd integers, so month 5 and day 9 add 509 to the year times
     * 10000; the pickers decode them back from this form.
     */
    private int                 m_search_df             = 0;
    private int                 m_search_dt             = 0;

    /**
     * Set by setListView when a page comes back short; while true, reaching the bottom of the list
     * requests nothing more.
     */
    private boolean isDataAllLoaded = false;

    /**
     * Filled when the type-list reply arrives, with an entry for all types inserted at index 0;
     * until then the type dialog does not open.
     */
    private ObjKeyStringPairList mDlgSelListCashPointType = null;

    /**
     * Null until the user picks a type, and a null value is sent as deposit_type -1.
     */
    private ObjKeyStringPair mSelCashPointType = null;

    /**
     * Wires the adapter, the empty-state view and the paging scroll listener; the adapter must
     * exist before setListView or requestCashPointList can use it.
     */
    private void initRecyclerView() {
        mRecyclerView = findViewById(R.id.recycler_view);
        mRecyclerView.setHasFixedSize(true);

        View lay_empty_recycler_view = findViewById(R.id.lay_empty_recycler_view);
        mRecyclerView.setEmptyView(lay_empty_recycler_view);

        mRvLayoutManager = new CustomLinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mRvLayoutManager);

        mRvAdapter = new CashPointAdapter();
        mRvAdapter.setOnEntryClickListener(new CashPointAdapter.OnEntryClickListener() {
            @Override
            public void onEntryClick(View view, int viewType, int position) {
                mRvAdapter.getItemAt(position);
            }
        });

        mRecyclerView.setAdapter(mRvAdapter);

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener(){
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // 1: 아래 방향으로 더 스크롤할 수 없으면 다음 페이지 조회
                if (!recyclerView.canScrollVertically(1)) {
                    // The wait flag stops a second request while one is still in flight, and
                    // isDataAllLoaded stops requests after the last page.
                    if(!isDataAllLoaded && !isWaitHttpRes()) {
                        // Passing the adapter's last nid asks the server for rows after it, and
                        // the new rows are appended rather than replacing the list.
                        requestCashPointList(mRvAdapter.getLastNid());
                    }
                }
            }
        });
    }

    private void initToolbarSub() {
        final Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        final ActionBar ab = getSupportActionBar();
        if (null != ab) {
            ab.setDisplayUseLogoEnabled(false);
            ab.setDisplayShowTitleEnabled(false);
            ab.setDisplayShowHomeEnabled(false);

            ab.setDisplayHomeAsUpEnabled(false);

            // Any type other than these three leaves the screen by back navigation, although the
            // back-button setup below still runs.
            switch (m_list_type) {
            case DRIVER:
                {
                    final TextView toolbar_title = toolbar.findViewById(R.id.toolbar_title);
                    toolbar_title.setText(R.string.title_activity_driver_cash_point_list);
                }
                break;
            case SHOP:
                {
                    final TextView toolbar_title = toolbar.findViewById(R.id.toolbar_title);
                    toolbar_title.setText(R.string.title_activity_shop_cash_point_list);
                }
                break;
            case COMPANY:
                {
                    final TextView toolbar_title = toolbar.findViewById(R.id.toolbar_title);
                    toolbar_title.setText(R.string.title_activity_company_cash_point_list);
                }
                break;
            default:
                super.onBackPressed();
                break;
            }

            LinearLayout btn_back = toolbar.findViewById(R.id.toolbar_btn_back);
            btn_back.setOnClickListener(this);
            AppCompatImageView view_btn_back = findViewById(R.id.view_btn_back);
            // The back icon is tinted from the skin stored in the app document.
            ProjectColor.setButtonTint(this, view_btn_back, getAppCore().getAppDoc().mSkin);
        }
    }

    /**
     * Sets the default search range from seven days ago to today, shows the user info and
     * registers click handlers for the type, date and search controls.
     */
    private void initView() {
        m_tvw_user_info = findViewById(R.id.tvw_user_info);
        m_tvw_search_df = findViewById(R.id.tvw_search_df);
        m_tvw_search_dt = findViewById(R.id.tvw_search_dt);
        m_tvw_cash_point_type = findViewById(R.id.tvw_cash_point_type);
        m_edt_cash_point_search = findViewById(R.id.edt_cash_point_search);

        Calendar now = Calendar.getInstance();
        now.add(Calendar.DAY_OF_MONTH, -7);      //현재일자로 부터 7일 전
        // Calendar.MONTH is zero-based, so one is added to give the 1 to 12 month that setSearchDF
        // encodes.
        setSearchDF(now.get(Calendar.YEAR),
                now.get(Calendar.MONTH) + 1,
                now.get(Calendar.DAY_OF_MONTH));

        now = Calendar.getInstance();

        setSearchDT(now.get(Calendar.YEAR),
                now.get(Calendar.MONTH) + 1,
                now.get(Calendar.DAY_OF_MONTH));

        if (!TsUtil.isEmptyString(m_user_info)) {
            m_tvw_user_info.setText(m_user_info);
            m_tvw_user_info.setSelected(true);
        }

        m_edt_cash_point_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Typing does not send a request; setListView only appends a result that is
                // already waiting in the app document, and the keyword takes effect on the next
                // search.
                setListView();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        m_tvw_cash_point_type.setOnClickListener(this);
        findViewById(R.id.tvw_search_df).setOnClickListener(this);
        findViewById(R.id.tvw_search_dt).setOnClickListener(this);
        findViewById(R.id.btn_search).setOnClickListener(this);
    }

    /**
     * Handles a parsed JSON reply by its procedure name; a null payload is ignored.
     */
    private void onNotifyParsingWebRecvJson(IAppNotify.APP_NOTIFY what, Object obj) {
        if (obj == null) {
            return;
        }
        ProtocolHttpRest pret = (ProtocolHttpRest)obj;

        switch (pret.getProcName()) {
        case CASH_POINT_TYPE_LIST:
            {
                mDlgSelListCashPointType = getAppCore().getAppDoc().mCashPointTypeList;
                // The inserted entry uses key -1, the same value sent as deposit_type when no type
                // is chosen, so picking it searches all types.
                mDlgSelListCashPointType.getList().add(0, new ObjKeyStringPair(-1, "전체내역"));

                // The first page is requested only after the type list is ready.
                requestCashPointList(null);
            }
            break;
        case DRIVER_CASH_POINT_LIST:
        case SHOP_CASH_POINT_LIST:
        case COMPANY_CASH_POINT_LIST:
            // All three list replies end the same way: the spinner and wait flag set by the
            // request methods are cleared, and then the result is consumed.
            displayLoading(false);
            setWaitHttpRes(false);
            setListView();
            break;
        }
    }

    /**
     * A null last_nid means a fresh search: the adapter is cleared and the first page is asked
     * for. A non-null value fetches the page after that nid.
     */
    private void requestCashPointList(@Nullable Long last_nid) {
        if(m_company_id <= 0) {
            getAppCore().showToast(getString(R.string.failed_not_company));
            return;
        }

        // Clearing the previous result first means setListView cannot append a stale page before
        // the new reply arrives.
        getAppCore().getAppDoc().mCashPointList = null;

        String[] url_params = {
                "sel_company_id="   + String.valueOf(m_company_id),
                "search_df="        + m_search_df,
                "search_dt="        + m_search_dt,
                "deposit_type="     + ((mSelCashPointType == null) ? "-1" : mSelCashPointType.key),
                "limit="            + 5000,
        };

        List<String> list = new ArrayList<>(Arrays.asList(url_params));
        {
            //검색 키워드
            CharSequence keyword_seq = m_edt_cash_point_search.getText();

            // On a first page the parameter is sent with an empty value, as "last_nid=".
            final String KEY_LAST_NID = "last_nid=";      //마지막 읽은 페이지의 nid; 주로 최초 진입시 (last_nid=null)
            String str = KEY_LAST_NID;
            if(last_nid != null) {
                str += String.valueOf(last_nid);
            }else {
                mRvAdapter.clear();
            }
            list.add(str);

            final String KEY_SEARCH_DEPOSIT = "search_deposit=";
            final String KEY_SEARCH_KEYWORD = "search_keyword=";
            String str_deposit = KEY_SEARCH_DEPOSIT;
            String str_keyword = KEY_SEARCH_KEYWORD;
            // A keyword made only of digits is sent as search_deposit and anything else as
            // search_keyword. For example, "1500" gives search_deposit=1500 with an empty
            // search_keyword. Both keys are always sent, and the unused one has an empty value.
            if(keyword_seq != null && keyword_seq.length() != 0) {
                if(TextUtils.isDigitsOnly(keyword_seq)) {
                    str_deposit = KEY_SEARCH_DEPOSIT + keyword_seq.toString();
                }else {
                    str_keyword = KEY_SEARCH_KEYWORD + keyword_seq.toString();
                }
            }
            list.add(str_deposit);
            list.add(str_keyword);
        }

        // Only these three types send a request; any other type builds the parameters and sends
        // nothing.
        switch (m_list_type) {
        case DRIVER:
            requestDriverPointList(list.toArray(new String[0]));
            break;
        case SHOP:
            requestShopPointList(list.toArray(new String[0]));
            break;
        case COMPANY:
            requestCompanyPointList(list.toArray(new String[0]));
            break;
        default:
            break;
        }
    }

    /**
     * view_flag is one bit chosen by the enum ordinal of m_list_type, so ordinal 0 gives 1 and
     * ordinal 2 gives 4. This request sets neither the spinner nor the wait flag.
     */
    private void requestCashPointTypeList(ListType list_type) {
        String[] url_params = {
                "code_category="    + "TONGJANG_DEPOSIT_TYPE",
                "view_flag="        + (1 << m_list_type.ordinal()),
        };
        getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.CASH_POINT_TYPE_LIST
                , null
                , url_params
                , null
                , false
                , null);
    }

    /**
     * The company list relies on sel_company_id alone. The wait flag set here is cleared when the
     * reply comes back through onNotifyParsingWebRecvJson.
     */
    private void requestCompanyPointList(String[] url_params) {
        displayLoading(true);
        setWaitHttpRes(true);

        getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.COMPANY_CASH_POINT_LIST
                , null
                , url_params
                , null
                , false
                , null);
    }

    private void requestDriverPointList(String[] _url_params){
        displayLoading(true);
        setWaitHttpRes(true);

        // A driver list adds driver_id after the shared parameters.
        String str = "driver_id=" + m_user_id;
        List<String> list = new ArrayList<>(Arrays.asList(_url_params));
        list.add(str);
        getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.DRIVER_CASH_POINT_LIST
                , null
                , list.toArray(new String[0])
                , null
                , false
                , null);
    }

    private void requestShopPointList(String[] _url_params){
        displayLoading(true);
        setWaitHttpRes(true);
        // A shop list adds shop_id after the shared parameters.
        String str = "shop_id=" + m_user_id;
        List<String> list = new ArrayList<>(Arrays.asList(_url_params));
        list.add(str);
        getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.SHOP_CASH_POINT_LIST
                , null
                , list.toArray(new String[0])
                , null
                , false
                , null);
    }

    /**
     * Takes the pending result from the app document once and appends it. Calls made when no
     * result is pending, such as those from typing, change nothing.
     */
    private void setListView() {
        if (mRvAdapter == null) {
            return;
        }
        if (getAppCore().getAppDoc().mCashPointList == null) {
            return;
        }
        ArrayList<ObjCashPointList.Item> list = getAppCore().getAppDoc().mCashPointList.getList();
        // Clearing the document's result straight away stops a repeated call from appending the
        // same rows twice.
        getAppCore().getAppDoc().mCashPointList = null;
        if (list == null) {
            return;
        }
        // A page of 4999 rows marks the end. A page of exactly 5000 leaves paging open, so the
        // next scroll to the bottom asks for one more page, which may come back empty.
        isDataAllLoaded = list.isEmpty() || list.size() < 5000;

        mRvAdapter.addAll(list);

        //모든 자료가 로드 되었음을 표시함.
        if(isDataAllLoaded) {
            Toast.makeText(this, "모든 데이터가 조회 되었습니다.", Toast.LENGTH_SHORT).show();
        }
    }

    private void setSearchDF(int yy, int mm, int dd) {
        // The label is zero-padded, so month 5 and day 9 are shown as 05 and 09, while the stored
        // integer ends in 0509. Changing the date does not send a request until search is pressed.
        this.m_search_df = yy * 10000 + mm * 100 + dd;
        m_tvw_search_df.setText(""
                + String.valueOf(yy)
                + "-"
                + String.valueOf(10 <= mm ? mm : "0" + mm)
                + "-"
                + String.valueOf(10 <= dd ? dd : "0" + dd)
                + "");
    }

    private void setSearchDT(int yy, int mm, int dd) {
        this.m_search_dt = yy * 10000 + mm * 100 + dd;
        m_tvw_search_dt.setText(""
                + String.valueOf(yy)
                + "-"
                + String.valueOf(10 <= mm ? mm : "0" + mm)
                + "-"
                + String.valueOf(10 <= dd ? dd : "0" + dd)
                + "");
    }

    /**
     * Any dialog still open is dismissed first, so only one selection dialog exists at a time.
     */
    private void showCashPointType() {
        if(m_custom_dlg != null){
            if(m_custom_dlg.isShowing()){
                m_custom_dlg.dismiss();
            }
            m_custom_dlg = null;
        }

        if(mDlgSelListCashPointType == null) {
            return;
        }

        View dlg_view = LayoutInflater.from(this).inflate(R.layout.layout_listview, null);
        ListView lvw_item = dlg_view.findViewById(R.id.lvw_item);
        List<ObjKeyStringPair> list = mDlgSelListCashPointType.getList();
        DlgKeyStringPairAdapter adapter = new DlgKeyStringPairAdapter(getAppCore().getAppCurrentActivity(), list);
        lvw_item.setAdapter(adapter);
        lvw_item.setOnItemClickListener(new AdapterView.OnItemClickListener(){
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if(m_custom_dlg.isShowing()){
                    m_custom_dlg.dismiss();
                    m_custom_dlg = null;
                }

                // The row id reported by the adapter is used as the index passed to getObject.
                final int _selPos = (int)id;
                // Ids below -1 show an error message instead of changing the selection.
                if(_selPos >= -1) {
                    mSelCashPointType = mDlgSelListCashPointType.getObject(_selPos);
                    getAppCore().getAppCurrentActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The label is updated on the UI thread of the current app activity.
                            // The new type only takes effect on the next search.
                            m_tvw_cash_point_type.setText(mSelCashPointType.value);
                        }
                    });
                }else {
                    getAppCore().getAppCurrentActivity().showMessageBox(getString(R.string.failed_sel_item));
                }
            }
        });

        m_custom_dlg = createMessageBox(getString(R.string.choose), "", new CustomDialogListener() {
            @Override
            public void onCenterClickListener() {
            }

            @Override
            public void onOkClickListener() {
                // Dropping the reference lets the next call build a fresh dialog.
                m_custom_dlg = null;
            }

            @Override
            public void onCancelClickListener() {
            }
        }, dlg_view);

        if(m_custom_dlg != null)
            m_custom_dlg.show();
    }

    private void showSearchDateDF() {
        // Decodes the stored yyyymmdd value back into parts. One is subtracted from the month
        // because DatePickerDialog takes a zero-based month, and one is added back in onDateSet.
        int _yy = m_search_df / 10000;
        int _mm = (m_search_df % 10000) / 100;
        int _dd = (m_search_df % 100);

        DatePickerDialog dlg = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                setSearchDF(year, month + 1, dayOfMonth);
            }
        }, _yy, _mm - 1, _dd);

        dlg.show();
    }

    private void showSearchDateDT() {
        // Same decoding as the start date, applied to the end of the range.
        int _yy = m_search_dt / 10000;
        int _mm = (m_search_dt % 10000) / 100;
        int _dd = (m_search_dt % 100);

        DatePickerDialog dlg = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                setSearchDT(year, month + 1, dayOfMonth);
            }
        }, _yy, _mm - 1, _dd);

        dlg.show();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
        case R.id.btn_close:
        case R.id.toolbar_btn_back:
                onBackPressed();
                break;
        case R.id.btn_search:
            requestCashPointList(null); //리스트의 첫페이지
            break;
        case R.id.tvw_cash_point_type:
            showCashPointType();
            break;
        case R.id.tvw_search_df:
            showSearchDateDF();
            break;
        case R.id.tvw_search_dt:
            showSearchDateDT();
            break;
        }
    }

    /**
     * Stops early if checkAppLife fails, and finishes if there is no Intent or no positive user
     * id, before any views are set up.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cash_point_list);
        if(!checkAppLife()) {
            checkAppErrorExit();
            return;
        }

        //I. 파라미터 체크.
        Intent curInt = getIntent();
        if (curInt != null) {
            // The list type arrives as a Serializable extra. The user and company ids default to 0
            // when missing, and a missing company id is reported only when a list is requested.
            m_list_type = (ListType)curInt.getSerializableExtra(getString(R.string.key_user_type));
            m_user_id = curInt.getIntExtra(getString(R.string.key_user_id), 0);
            m_user_info = curInt.getStringExtra(getString(R.string.key_user_info));
            m_company_id = curInt.getIntExtra(getString(R.string.key_company_id), 0);
        }else {
            finish();
            return;
        }

        //II. 기본 설정.
        if(m_user_id <= 0) {
            finish();
            return;
        }

        //III. 데이터 초기화

        //1. 툴바 설정.
        initToolbarSub();

        //3. 화면 초기화 및 설정.
        initView();

        //4. RecyclerView 초기화 및 설정.
        initRecyclerView();

        //5. 캐시포인트 타입 조회
        requestCashPointTypeList(m_list_type);
    }

    @Override
    public void onRecvControllerEvent(IAppNotify.APP_NOTIFY what, Object obj) {
        // When the app core is gone or exiting, or the activity is not visible, events go straight
        // to the base class and replies are not handled here.
        if (getAppCore() == null || getAppCore().isAppExit() || !isActivityVisible()) {
            super.onRecvControllerEvent(what, obj);
            return;
        }

        switch (what) {
        case WEB_RECV_JSON:
            onNotifyParsingWebRecvJson(what, obj);
            break;
        default:
            super.onRecvControllerEvent(what, obj);
            break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(!checkAppLife()) {
            checkAppErrorExit();
            return;
        }

        // A dialog left over from before the activity was paused is dismissed and dropped on
        // return.
        if(m_custom_dlg != null){
            if(m_custom_dlg.isShowing()){
                m_custom_dlg.dismiss();
            }
            m_custom_dlg = null;
        }
    }
}
