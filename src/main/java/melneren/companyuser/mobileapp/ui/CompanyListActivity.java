/*
 * Shows the company list held in the app document, narrowed by a mutable Filter kept in a
 * LiveData, and opens a per-company menu of follow-up screens. Every filter change mutates the
 * same Filter instance and sets it again: a contract-state or type choice, a text search, or a
 * finished list download. The observer registered in onCreate then re-runs the predicate over
 * mCompanyList, refills the adapter, and updates the selector labels and the count line. When the
 * list is still null on resume, a delayed handler message triggers the COMPANY_LIST request. The
 * reply arrives through onRecvControllerEvent and ends in setListView, which pushes the filter
 * again. The selector, search and menu listeners each dismiss and clear the inherited selectDialog
 * before acting.
 */
package melneren.companyuser.mobileapp.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import melneren.companyuser.mobileapp.ListType;
import melneren.companyuser.mobileapp.ProjectColor;
import melneren.companyuser.mobileapp.R;
import melneren.companyuser.mobileapp.custom.CustomDialogListener;
import melneren.companyuser.mobileapp.custom.CustomLinearLayoutManager;
import melneren.companyuser.mobileapp.custom.CustomRecyclerView;
import melneren.companyuser.mobileapp.event.IAppNotify;
import melneren.companyuser.mobileapp.model.ModelAuthority;
import melneren.companyuser.mobileapp.object.ObjCompanyList;
import melneren.companyuser.mobileapp.object.ObjKeyObjectPair;
import melneren.companyuser.mobileapp.object.ObjKeyStringPair;
import melneren.companyuser.mobileapp.protocol.ProtocolHttpRest;
import melneren.companyuser.mobileapp.tsutility.TsUtil;
import melneren.companyuser.mobileapp.ui.adapter.CompanyAdapter;
import melneren.companyuser.mobileapp.ui.adapter.DlgGridViewMenuAdapter;
import melneren.companyuser.mobileapp.ui.base.BaseActivity;
import melneren.companyuser.mobileapp.ui.locate.LocateSetupActivity;

public class CompanyListActivity extends BaseActivity implements View.OnClickListener {
    private final Object mLockRvAdapter = new Object();

    private Button m_btn_company_register = null;
    private Button m_btn_company_search = null;

    private String m_search_order_text = "";

    private ObjCompanyList.Item m_sel_company = null;
    private ObjKeyObjectPair mSelShopNotice = null;

    /* 리사이클러뷰 선언 */
    private CustomRecyclerView mRecyclerView = null;
    private CompanyAdapter mRvAdapter;
    private RecyclerView.LayoutManager mRvLayoutManager;

    /**
     * Label views for the two selectors; only the filter observer writes their text, after
     * initView has assigned them.
     */
    private TextView mSelecterContractState;
    private TextView mSelecterType;

    /**
     * Item listeners built in initView and handed to showSelectDialog from onClick, so initView
     * must run before a selector can be tapped.
     */
    AdapterView.OnItemClickListener contractStateClickListener;
    AdapterView.OnItemClickListener typeFilterClickListener;


    /**
     * Predicate deciding which companies appear. stateCd and companyType each must match exactly
     * unless set to -1, which accepts any value, and a non-empty searchText must then match at
     * least one of five text fields. The defaults are state 1 and type 0, so before any change
     * only companies with state_cd 1 and company_type_cd 0 pass.
     */
    static class Filter implements Predicate<ObjCompanyList.Item> {
        int stateCd = 1;
        String searchText;
        int companyType = 0;
        int[] companyIds;

        /**
         * Checks run in order: state, then type, then text. Example: with stateCd -1, companyType
         * 1 and searchText "02", a type-1 company of any state passes if TsUtil.isContainsString
         * matches "02" in any of the five fields. A type-0 company is rejected before its text is
         * looked at. A null or empty searchText accepts every item that passed the two code
         * checks.
         */
        public boolean test(ObjCompanyList.Item company) {
            if (this.stateCd != -1 && this.stateCd != company.state_cd) {
                return false;
            }

            if (this.companyType != -1 && this.companyType != company.company_type_cd) {
                return false;
            }

            if (this.searchText == null || this.searchText.isEmpty()) {
                return true;
            }

            if (TsUtil.isContainsString(company.company_name, this.searchText)) {
                return true;
            }

            if (TsUtil.isContainsString(company.company_num, this.searchText)) {
                return true;
            }

            if (TsUtil.isContainsString(company.tel_num, this.searchText)) {
                return true;
            }

            if (TsUtil.isContainsString(company.business_number, this.searchText)) {
                return true;
            }

            if (TsUtil.isContainsString(company.ceo_name, this.searchText)) {
                return true;
            }

            return false;
        }
    }

    /**
     * Holds the single Filter instance. Handlers mutate it and call setValue with the same object,
     * which LiveData still dispatches to the observer, so each change re-filters the list.
     */
    MutableLiveData<Filter> filterLiveData = new MutableLiveData<>(new Filter());

    private void checkRunningStatus() {
        if (this.getAppCore() == null) {
            return;
        }
        setListView();
    }

    // 리사이클러뷰 위한 초기화 작업.
    private void initRecyclerView() {
        // Initial RecyclerView;
        this.mRecyclerView = this.findViewById(R.id.recycler_view);
        // use this setting to improve performance if you know that changes
        // in content do not change the layout size of the RecyclerView
        this.mRecyclerView.setHasFixedSize(true);

        final View emptyView = this.findViewById(R.id.lay_empty_recycler_view);
        this.mRecyclerView.setEmptyView(emptyView);

        // use a linear layout manager
        this.mRvLayoutManager = new CustomLinearLayoutManager(this);
        this.mRecyclerView.setLayoutManager(this.mRvLayoutManager);

        // specify an adapter
        this.mRvAdapter = new CompanyAdapter();
        // A row tap resolves its position back to an item through the adapter. A null item is
        // ignored, and only taps reported for the lay_company_item view open the company menu.
        this.mRvAdapter.setOnEntryClickListener(new CompanyAdapter.OnEntryClickListener() {
            @Override
            public void onEntryClick(View view, int viewType, int position) {
                ObjCompanyList.Item company = mRvAdapter.getItemAt(position);
                if (company == null) {
                    return;
                }
                switch (view.getId()) {
                    case R.id.lay_company_item:
                        showCompanyObj(company);
                        break;
                }
            }
        });

        this.mRecyclerView.setAdapter(this.mRvAdapter);
    }

    /**
     * Hides the default action bar title, logo, home icon and up arrow, and uses the toolbar's own
     * title view and back layout instead. The back layout reports to onClick, which calls
     * onBackPressed. These views are wired only when getSupportActionBar returns non-null.
     */
    private void initToolbarSub() {
        Toolbar toolbar = findViewById(R.id.toolbar);

        this.setSupportActionBar(toolbar);
        ActionBar actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayUseLogoEnabled(false);
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayShowHomeEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(false);

            TextView tvw_title = toolbar.findViewById(R.id.toolbar_title);
            tvw_title.setText(R.string.title_activity_company_list);

            LinearLayout lay_back_btn = toolbar.findViewById(R.id.toolbar_btn_back);
            lay_back_btn.setOnClickListener(this);

            AppCompatImageView btn_view = findViewById(R.id.view_btn_back);
            // The back icon is tinted with the skin stored in the app document.
            ProjectColor.setButtonTint(this, btn_view, this.getAppCore().getAppDoc().mSkin);
        }
    }

    /**
     * Looks up the buttons and selector labels, applies authority and login-level visibility, and
     * builds the two selector item listeners. onCreate calls it only after checkAppLife succeeds.
     */
    private void initView() {
        this.m_btn_company_register = findViewById(R.id.btn_company_register);
        this.m_btn_company_search = findViewById(R.id.btn_company_search);

        // The register button is shown only with COMPANY_OBJ_ADD authority. Its click listener is
        // attached either way, but a GONE view receives no taps.
        if (this.getAppCore().getAppAuth().isHaveAuthority(ModelAuthority.COMPANY_OBJ_ADD)) {
            this.m_btn_company_register.setVisibility(View.VISIBLE);
        } else {
            this.m_btn_company_register.setVisibility(View.GONE);
        }

        this.m_btn_company_register.setOnClickListener(this);
        this.m_btn_company_search.setOnClickListener(this);
        this.mSelecterContractState = findViewById(R.id.tvw_state_contract);
        this.mSelecterType = findViewById(R.id.tvw_filter_type);
        this.mSelecterContractState.setOnClickListener(this);
        this.mSelecterType.setOnClickListener(this);

        // The type selector and its title become visible only for level-0 or level-1 company
        // logins. For any other login, onCreate sets companyType to -1 so the hidden selector does
        // not silently restrict the list to type 0.
        if (this.getAppCore().getAppDoc().mLoginInfoHttp.isLevel_0_Company()
                || this.getAppCore().getAppDoc().mLoginInfoHttp.isLevel_1_Company()) {
            findViewById(R.id.filter_title_type).setVisibility(View.VISIBLE);
            this.mSelecterType.setVisibility(View.VISIBLE);
        }

        // Writes the key of the tapped ObjKeyStringPair (-1, 0, 1 or 2 as built in onClick) into
        // stateCd and sets the filter again. The dialog is dismissed and the field released first,
        // so the field never keeps a closed dialog.
        this.contractStateClickListener = new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (selectDialog != null) {
                    if (selectDialog.isShowing()) {
                        selectDialog.dismiss();
                    }
                    selectDialog = null;
                }

                ObjKeyStringPair pair = (ObjKeyStringPair) parent.getItemAtPosition(position);

                Filter filter = filterLiveData.getValue();
                filter.stateCd = pair.key;

                filterLiveData.setValue(filter);
            }
        };

        // Same flow as the state listener but writes companyType. For example, picking the row
        // keyed 1 sets companyType 1, and the observer then keeps only companies whose
        // company_type_cd is 1.
        this.typeFilterClickListener = new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (selectDialog != null) {
                    if (selectDialog.isShowing()) {
                        selectDialog.dismiss();
                    }
                    selectDialog = null;
                }

                ObjKeyStringPair pair = (ObjKeyStringPair) parent.getItemAtPosition(position);

                Filter filter = filterLiveData.getValue();
                filter.companyType = pair.key;

                filterLiveData.setValue(filter);
            }
        };
    }

    @Override
    public void onClick(View v) {
        // A fresh list is built on each click and filled only by the two selector cases. The keys
        // -1 to 2 must stay in step with the label switches in the onCreate observer, which leave
        // a label unchanged for any other key.
        List<ObjKeyStringPair> dataList = new ArrayList<>();

        switch (v.getId()) {
            case R.id.toolbar_btn_back:
                this.onBackPressed();
                break;
            case R.id.btn_company_search:
                this.onClickCompanyFilter();
                break;
            case R.id.tvw_state_contract:
                dataList.add(new ObjKeyStringPair(-1, "전체"));
                dataList.add(new ObjKeyStringPair(0, "대기"));
                dataList.add(new ObjKeyStringPair(1, "운영"));
                dataList.add(new ObjKeyStringPair(2, "정지"));

                this.showSelectDialog(dataList, this.contractStateClickListener);
                break;
            case R.id.tvw_filter_type:
                dataList.add(new ObjKeyStringPair(-1, "전체"));
                dataList.add(new ObjKeyStringPair(0, "일반"));
                dataList.add(new ObjKeyStringPair(1, "프랜차이즈"));
                dataList.add(new ObjKeyStringPair(2, "직영"));

                this.showSelectDialog(dataList, this.typeFilterClickListener);
                break;
            case R.id.btn_company_register:
                // Opens the detail screen with no company id extra, unlike menu key 0, which
                // passes the selected company's id.
                this.startActivityWithFadeInOut(new Intent(this, CompanyDetailActivity.class));
                break;
        }
    }

    /**
     * Shows a search popup whose own button applies the trimmed text as searchText. The message
     * box OK button instead clears the search by setting searchText to null, which makes the text
     * check accept everything. Cancel and center leave the current filter as it is.
     */
    private void onClickCompanyFilter() {
        View popupView = LayoutInflater.from(this.getAppCore().getAppCurrentActivity()).inflate(R.layout.layout_input_text_search, null);

        final EditText edt_search = popupView.findViewById(R.id.edt_input_address);
        final Button btn_search = popupView.findViewById(R.id.btn_address_search);
        btn_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectDialog != null) {
                    if (selectDialog.isShowing()) {
                        selectDialog.dismiss();
                    }
                    selectDialog = null;
                }

                Filter filter = filterLiveData.getValue();
                // Trimming turns input of only spaces into an empty string, which test treats the
                // same as no search.
                filter.searchText = edt_search.getText().toString().trim();

                filterLiveData.setValue(filter);
            }
        });

        selectDialog = this.getAppCore().getAppCurrentActivity().createMessageBox(this.getString(R.string.search), "", new CustomDialogListener() {
            @Override
            public void onOkClickListener() {
                Filter filter = filterLiveData.getValue();
                filter.searchText = null; // 검색해제

                filterLiveData.setValue(filter);
            }

            @Override
            public void onCancelClickListener() {
            }

            @Override
            public void onCenterClickListener() {
            }
        }, popupView);
        // createMessageBox may return null, in which case nothing is shown and the popup's search
        // button cannot be reached.
        if (selectDialog != null) {
            selectDialog.show();
        }
    }

    /**
     * Handles only a COMPANY_LIST reply. It hides the loading view shown in onResume and calls
     * setListView, which sets the filter again so the observer rebuilds the rows from
     * mCompanyList. Other procedure names and a null payload change nothing here.
     */
    private void onNotifyParsingWebRecvJson(IAppNotify.APP_NOTIFY _what, Object _obj) {
        if (_obj == null) {
            return;
        }
        ProtocolHttpRest protocol = (ProtocolHttpRest) _obj;

        switch (protocol.getProcName()) {
            case COMPANY_LIST:
                this.displayLoading(false);
                this.setListView();
                break;
        }
    }

    /**
     * Runs from listRequestHandler. Without a selected login company it hides loading and calls
     * onBackPressed; without COMPANY_OBJ_LIST authority it only hides loading; neither case sends
     * a request. Otherwise it marks the activity as waiting for an HTTP reply and sends
     * COMPANY_LIST with the single argument state_cd=0. The reply comes back through
     * onRecvControllerEvent.
     */
    private void requestCompanyList() {
        if (this.getAppCore().getAppDoc().getSelLoginCompany() == null) {
            this.displayLoading(false);
            this.onBackPressed();
            return;
        }
        if (!this.getAppCore().getAppAuth().isHaveAuthority(ModelAuthority.COMPANY_OBJ_LIST)) {
            this.displayLoading(false);
            return;
        }

        this.setWaitHttpRes(true);

        final String ARG_0 = "state_cd=0";

        String[] args = {ARG_0};
        this.getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.COMPANY_LIST, null, args, null, false, null);
    }

    /**
     * Returns without change while the adapter is not yet created, the list object is null, or the
     * user lacks COMPANY_OBJ_LIST. Otherwise, when the list has a backing list, it stores the
     * selected company ids in the filter and sets it again. This is what makes the observer redraw
     * after a download.
     */
    private void setListView() {
        if (this.mRvAdapter == null) {
            return;
        }
        if (this.getAppCore().getAppDoc().mCompanyList == null) {
            return;
        }
        if (!this.getAppCore().getAppAuth().isHaveAuthority(ModelAuthority.COMPANY_OBJ_LIST)) {
            return;
        }

        // json 파싱해서 가져오면
        if (this.getAppCore().getAppDoc().mCompanyList.getList() != null) {
            Filter filter = filterLiveData.getValue();
            filter.companyIds = this.getAppCore().getAppDoc().getSelCompanyIds();
            filterLiveData.setValue(filter);
        }
    }

    /**
     * Order matters here. The layout must be set before the init methods look up views. The
     * observer is registered last because its callback writes to the labels from initView and to
     * mRvAdapter from initRecyclerView. If checkAppLife fails, nothing is initialised and
     * checkAppErrorExit handles the exit.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_company_list);

        boolean lifeCheck = this.checkAppLife();
        if (!lifeCheck) {
            this.checkAppErrorExit();
            return;
        }

        this.initToolbarSub();
        this.initView();

        // Initial RecyclerView;
        this.initRecyclerView();

        TextView headerCompanyCash = this.findViewById(R.id.tvw_header_company_cash);
        // The cash header is hidden without COMPANY_EXPOSE_POINT authority.
        if (!this.getAppCore().getAppAuth().isHaveAuthority(ModelAuthority.COMPANY_EXPOSE_POINT)) {
            headerCompanyCash.setVisibility(View.GONE);
        }

        // Widens the type filter to all types for logins that cannot see the type selector.
        // Although this runs before observe, the observer still receives this value as the current
        // one once the activity becomes active.
        if (!this.getAppCore().getAppDoc().mLoginInfoHttp.isLevel_0_Company()
                && !this.getAppCore().getAppDoc().mLoginInfoHttp.isLevel_1_Company()) {
            Filter filter = filterLiveData.getValue();
            filter.companyType = -1;
            filterLiveData.setValue(filter);
        }

        // Called whenever the filter is set while the activity is at least started, and once with
        // the current value when it becomes active. It updates both labels. Then, with
        // COMPANY_OBJ_LIST authority and a non-null list, it filters into the adapter and
        // refreshes the whole view.
        this.filterLiveData.observe(this, (filter) -> {
            switch (filter.stateCd) {
                case -1:
                    this.mSelecterContractState.setText("전체");
                    break;
                case 0:
                    this.mSelecterContractState.setText("대기");
                    break;
                case 1:
                    this.mSelecterContractState.setText("운영");
                    break;
                case 2:
                    this.mSelecterContractState.setText("정지");
                    break;
            }

            switch (filter.companyType) {
                case -1:
                    this.mSelecterType.setText("전체");
                    break;
                case 0:
                    this.mSelecterType.setText("일반");
                    break;
                case 1:
                    this.mSelecterType.setText("프랜차이즈");
                    break;
                case 2:
                    this.mSelecterType.setText("직영");
                    break;
            }

            if (this.getAppCore().getAppAuth().isHaveAuthority(ModelAuthority.COMPANY_OBJ_LIST)) {
                if (this.getAppCore().getAppDoc().mCompanyList == null) {
                    return;
                }

                // Collectors.toList builds a new list each time, so the adapter never holds the
                // app document's own list object.
                List<ObjCompanyList.Item> filtered = this.getAppCore().getAppDoc().mCompanyList.getList().stream()
                        .filter(filter)
                        .collect(Collectors.toList());

                this.mRvAdapter.setList(filtered);
                this.mRvAdapter.notifyDataSetChanged();

                // With items, the count line shows the list_count format filled with the count;
                // for example, 12 matching companies pass 12 into that format. An empty result
                // clears the text instead of showing zero.
                String listCount = null;
                if (this.mRvAdapter.getItemCount() > 0) {
                    listCount = String.format(this.getString(R.string.list_count), this.mRvAdapter.getItemCount());
                    TextView tvw_list_count = findViewById(R.id.tvw_list_count);
                    tvw_list_count.setText(listCount);
                } else {
                    TextView tvw_list_count = findViewById(R.id.tvw_list_count);
                    tvw_list_count.setText(null);
                }
            }
        });
    }

    /**
     * Events go to the base class while the app core is missing, the app is exiting, or this
     * activity is not visible. Only WEB_RECV_JSON is handled here, so a list reply that arrives
     * while hidden does not reach setListView through this path.
     */
    @Override
    public void onRecvControllerEvent(IAppNotify.APP_NOTIFY _what, Object _obj) {
        if (this.getAppCore() == null || this.getAppCore().isAppExit() || !this.isActivityVisible()) {
            super.onRecvControllerEvent(_what, _obj);
            return;
        }
        switch (_what) {
            case WEB_RECV_JSON:
                this.onNotifyParsingWebRecvJson(_what, _obj);
                break;
            default: // 기본은 App 레벨에서 처리하도록 처리.
                super.onRecvControllerEvent(_what, _obj);
                break;
        }
    }

    /**
     * Repeats the life check on every resume and stops before any request if it fails.
     */
    @Override
    public void onResume() {
        super.onResume();

        boolean lifeCheck = this.checkAppLife();
        if (!lifeCheck) {
            this.checkAppErrorExit();
            return;
        }

        // 매장정보를 받을때까지 진행바가 나와야 하지 않을까...
        if (this.getAppCore().getAppDoc().mCompanyList == null) {
            // The request is posted 1000 ms later. A pause drops it, and the next resume posts it
            // again while the list is still null.
            this.displayLoading(true);
            // What code 1 is the only one posted here, and onPause removes messages by that same
            // code.
            this.listRequestHandler.sendEmptyMessageDelayed(1, 1000);
        }
    }

    @Override
    public void onPause() {
        this.listRequestHandler.removeMessages(1);
        super.onPause();
    }

    /**
     * Built with the Callback constructor, so it uses the looper of the thread creating the
     * activity, the main thread, and requestCompanyList runs on the UI thread. Each message,
     * whatever its what code, triggers one request. Returning false lets the Handler's own
     * handleMessage run as well.
     */
    Handler listRequestHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            CompanyListActivity.this.requestCompanyList();
            return false;
        }
    });

    /* 대리점 메뉴를 띄운다 */
    private void showCompanyObj(ObjCompanyList.Item _company) {
        // A null company shows the not-found toast and builds no menu.
        if (_company == null) {
            this.getAppCore().showToast(this.getString(R.string.failed_not_found_company));
            return;
        }

        // 기존의 Object 를 담아둔다.
        this.m_sel_company = _company;

        // The company is kept in m_sel_company because the grid listener runs later and reads it;
        // each menu action except location setup clears it after launching. Title example:
        // company_name "A" with company_id 7 gives "A (7)".
        String dialog_title = m_sel_company.company_name + " (" + m_sel_company.company_id + ")";

        List<ObjKeyObjectPair> gridList = new ArrayList<>();
        // Franchise means company_type_cd 1, and a level-1 company login lifts the franchise
        // limits. Together these two flags gate editing, order setup (key 9) and the cash menus
        // (keys 4 and 5).
        boolean isTypeFranchise = _company.company_type_cd == 1;
        boolean isCompanyAuth = this.getAppCore().getAppDoc().mLoginInfoHttp.isLevel_1_Company();

        // Read-only branch: a franchise viewed by a non-level-1 login, or any company without
        // COMPANY_OBJ_EDIT, gets only key 0 with the detail label. Otherwise keys 0, 6, 7 and 8
        // are offered. Example: a franchise viewed by a level-0 login holding only
        // COMPANY_SHOP_CALL_SETUP yields keys 0, 3, 16 and 10, with 9 skipped.
        if ((isTypeFranchise && !isCompanyAuth)
                || !this.getAppCore().getAppAuth().isHaveAuthority(ModelAuthority.COMPANY_OBJ_EDIT)) { /* 프랜차이즈는 일단 대리점이 수정을 하지 못하는 것으로... */
            gridList.add(new ObjKeyObjectPair(0, this.getString(R.string.company_menu_0_1), null)); // 대리점 정보 상세
        } else {
            gridList.add(new ObjKeyObjectPair(0, this.getString(R.string.company_menu_0), null)); // 대리점 정보 수정
            gridList.add(new ObjKeyObjectPair(6, this.getString(R.string.company_menu_6), null));
            gridList.add(new ObjKeyObjectPair(7, this.getString(R.string.company_menu_7), null)); // 대리점 운영 설정
            gridList.add(new ObjKeyObjectPair(8, this.getString(R.string.company_menu_8), null)); // 대리점 기사 운영 설정
        }

        if (this.getAppCore().getAppAuth().isHaveAuthority(ModelAuthority.HOME_SHOP_NOTIFY_EDIT)) {
            gridList.add(new ObjKeyObjectPair(1, this.getString(R.string.company_menu_1), null));
        }
        if (this.getAppCore().getAppAuth().isHaveAuthority(ModelAuthority.ORDER_CALL_STATE)) {
            gridList.add(new ObjKeyObjectPair(2, this.getString(R.string.company_menu_2), null));
        }

        if (this.getAppCore().getAppAuth().isHaveAuthority(ModelAuthority.COMPANY_SHOP_CALL_SETUP)) {
            gridList.add(new ObjKeyObjectPair(3, this.getString(R.string.company_menu_3), null)); // 배달 요청 시간 설정
            gridList.add(new ObjKeyObjectPair(16, this.getString(R.string.company_menu_16), null)); // 위치 서비스 설정
            if (!isTypeFranchise || isCompanyAuth) {
                gridList.add(new ObjKeyObjectPair(9, this.getString(R.string.company_menu_9), null));
            }
        }

        if (!isTypeFranchise || isCompanyAuth) {
            if (this.getAppCore().getAppAuth().isHaveAuthority(ModelAuthority.COMPANY_CASH_TONGJANG)) {
                gridList.add(new ObjKeyObjectPair(4, this.getString(R.string.company_menu_4), null)); // 회사 통장
                gridList.add(new ObjKeyObjectPair(5, this.getString(R.string.company_menu_5), null)); // 대리점 미수금
            }
        }

        // Key 10 is added unconditionally and key 0 comes from both branches, so the menu always
        // has at least two entries.
        gridList.add(new ObjKeyObjectPair(10, this.getString(R.string.company_menu_10), null)); // 표준 답변

        // The grid is inflated with the app core's current activity as context and placed inside a
        // message box as its custom view.
        View gridViewLayout = LayoutInflater.from(this.getAppCore().getAppCurrentActivity()).inflate(R.layout.layout_gridview, null);
        GridView gridView = gridViewLayout.findViewById(R.id.gvw_item);
        DlgGridViewMenuAdapter adapter = new DlgGridViewMenuAdapter(this.getAppCore().getAppCurrentActivity(), gridList);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (selectDialog != null) {
                    if (selectDialog.isShowing()) {
                        selectDialog.dismiss();
                    }
                    selectDialog = null;
                }

                // The row id is cast to int and used as the menu key; -1 is reported as a failed
                // selection. Every key added above has a case in the switch below.
                int sel_type = (int) id;
                if (-1 == sel_type) {
                    getAppCore().getAppCurrentActivity().showMessageBox(getString(R.string.failed_sel_item));
                    return;
                }

                // The listener reads m_sel_company rather than the method's parameter, so a
                // cleared selection stops here with the not-found toast.
                if (m_sel_company == null) {
                    getAppCore().showToast(getString(R.string.failed_not_found_company));
                    return;
                }

                // Each case opens a screen for the selected company with the extras that screen
                // takes, launched from the app core's current activity, and then clears
                // m_sel_company.
                switch (sel_type) {
                    case 0: {
                        Intent intent = new Intent(getAppCore().getAppCurrentActivity(), CompanyDetailActivity.class);
                        intent.putExtra(getString(R.string.key_company_id), m_sel_company.company_id);
                        getAppCore().getAppCurrentActivity().startActivityWithFadeInOut(intent);

                        m_sel_company = null;
                    }
                    break;
                    case 1: {
                        Intent intent = new Intent(getAppCore().getAppCurrentActivity(), CompanyCallShopNoticeActivity.class);
                        intent.putExtra(getString(R.string.key_company_id), m_sel_company.company_id);
                        intent.putExtra(getString(R.string.key_company_name), m_sel_company.company_name);
                        getAppCore().getAppCurrentActivity().startActivityWithFadeInOut(intent);

                        m_sel_company = null;
                    }
                    break;
                    case 2: {
                        Intent intent = new Intent(getAppCore().getAppCurrentActivity(), CompanyCallStateActivity.class);
                        intent.putExtra(getString(R.string.key_company_id), m_sel_company.company_id);
                        intent.putExtra(getString(R.string.key_company_name), m_sel_company.company_name);
                        getAppCore().getAppCurrentActivity().startActivityWithFadeInOut(intent);

                        m_sel_company = null;
                    }
                    break;
                    case 3: {
                        Intent intent = new Intent(getAppCore().getAppCurrentActivity(), CompanyDeliveryRequestTimeSetupActivity.class);
                        intent.putExtra(getString(R.string.key_company_id), m_sel_company.company_id);
                        intent.putExtra(getString(R.string.key_company_name), m_sel_company.company_name);
                        getAppCore().getAppCurrentActivity().startActivityWithFadeInOut(intent);

                        m_sel_company = null;
                    }
                    break;
                    case 4: {
                        Intent intent = new Intent(getAppCore().getAppCurrentActivity(), CashPointListActivity.class);
                        intent.putExtra(getString(R.string.key_user_id), m_sel_company.company_id);
                        // The cash account screen gets the company id as both user id and company
                        // id, ListType.COMPANY as the type, and a label combining the name and
                        // company_num.
                        intent.putExtra(getString(R.string.key_user_type), ListType.COMPANY);
                        intent.putExtra(getString(R.string.key_company_id), m_sel_company.company_id);

                        String usr_info = String.format("대리점명:%s / 대리점번호:%s", m_sel_company.company_name, m_sel_company.company_num);
                        intent.putExtra(getString(R.string.key_user_info), usr_info);

                        getAppCore().getAppCurrentActivity().startActivityWithFadeInOut(intent);

                        m_sel_company = null;
                    }
                    break;
                    case 5: {
                        Intent intent = new Intent(getAppCore().getAppCurrentActivity(), CashMisuListActivity.class);
                        intent.putExtra(getString(R.string.key_target_id), m_sel_company.company_id);
                        // The receivables screen takes the id under key_target_id and the literal
                        // type code COM.
                        intent.putExtra(getString(R.string.key_user_type), "COM");
                        getAppCore().getAppCurrentActivity().startActivityWithFadeInOut(intent);

                        m_sel_company = null;
                    }
                    break;
                    case 6: {
                        Intent intent = new Intent(getAppCore().getAppCurrentActivity(), CompanyDetailCostActivity.class);
                        intent.putExtra(getString(R.string.key_company_id), m_sel_company.company_id);
                        getAppCore().getAppCurrentActivity().startActivityWithFadeInOut(intent);

                        m_sel_company = null;
                    }
                    break;
                    case 7: {
                        Intent intent = new Intent(getAppCore().getAppCurrentActivity(), CompanyDetailCompanySetUpActivity.class);
                        intent.putExtra(getString(R.string.key_company_id), m_sel_company.company_id);
                        getAppCore().getAppCurrentActivity().startActivityWithFadeInOut(intent);

                        m_sel_company = null;
                    }
                    break;
                    case 8: {
                        Intent intent = new Intent(getAppCore().getAppCurrentActivity(), CompanyDetailDriverSetUpActivity.class);
                        intent.putExtra(getString(R.string.key_company_id), m_sel_company.company_id);
                        getAppCore().getAppCurrentActivity().startActivityWithFadeInOut(intent);

                        m_sel_company = null;
                    }
                    break;
                    case 9: {
                        Intent intent = new Intent(getAppCore().getAppCurrentActivity(), CompanyShopOrderSetup.class);
                        intent.putExtra(getString(R.string.key_company_id), m_sel_company.company_id);
                        intent.putExtra(getString(R.string.key_company_name), m_sel_company.company_name);
                        // Order setup also receives company_type_cd under the brand key.
                        intent.putExtra(getString(R.string.key_company_brand), m_sel_company.company_type_cd);
                        getAppCore().getAppCurrentActivity().startActivityWithFadeInOut(intent);

                        m_sel_company = null;
                    }
                    break;
                    case 16: {
                        Intent intent = new Intent(getAppCore().getAppCurrentActivity(), LocateSetupActivity.class);
                        intent.putExtra(getString(R.string.key_company_id), m_sel_company.company_id);
                        intent.putExtra(getString(R.string.key_company_name), m_sel_company.company_name);
                        // Location setup receives user type 0 and reuses the company id and name
                        // as the user id and name.
                        intent.putExtra(getString(R.string.key_user_type), 0);
                        intent.putExtra(getString(R.string.key_user_id), m_sel_company.company_id);
                        intent.putExtra(getString(R.string.key_user_name), m_sel_company.company_name);
                        getAppCore().getAppCurrentActivity().startActivityWithFadeInOut(intent);

                        // 여기는 m_sel_company 를 널처리 하지 않는다.
                    }
                    break;
                    case 10: {
                        Intent intent = new Intent(getAppCore().getAppCurrentActivity(), CompanyStandardTextList.class);
                        intent.putExtra(getString(R.string.key_company_id), m_sel_company.company_id);
                        intent.putExtra(getString(R.string.key_company_name), m_sel_company.company_name);
                        getAppCore().getAppCurrentActivity().startActivityWithFadeInOut(intent);

                        m_sel_company = null;
                    }
                    break;
                } // end switch.
            }
        });

        // OK only releases the selectDialog reference; cancel and center do nothing. A grid tap
        // dismisses the dialog itself before launching.
        selectDialog = this.getAppCore().getAppCurrentActivity().createMessageBox(dialog_title, "", new CustomDialogListener() {
            @Override
            public void onOkClickListener() {
                selectDialog = null;
            }

            @Override
            public void onCancelClickListener() {
            }

            @Override
            public void onCenterClickListener() {
            }
        }, gridViewLayout);
        if (this.selectDialog != null) {
            this.selectDialog.show();
        }
    }
}
