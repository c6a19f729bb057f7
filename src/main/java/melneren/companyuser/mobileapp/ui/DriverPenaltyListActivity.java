/*
 * Shows driver penalties for a date range, either for one driver or for a company. onCreate reads
 * the driver and company ids from the launching Intent, then builds the toolbar, the search
 * controls and the list. Pressing search sends a DRIVER_PENALTY_LIST request carrying the ids and
 * both dates as yyyymmdd integers. When the controller later reports WEB_RECV_JSON for that
 * request, the list is rebuilt from the app document's penalty list. Typing in the driver search
 * box rebuilds it again from that same data without a new request.
 */
package melneren.companyuser.mobileapp.ui;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Calendar;

import melneren.companyuser.mobileapp.ProjectColor;
import melneren.companyuser.mobileapp.R;
import melneren.companyuser.mobileapp.custom.CustomLinearLayoutManager;
import melneren.companyuser.mobileapp.custom.CustomRecyclerView;
import melneren.companyuser.mobileapp.event.IAppNotify;
import melneren.companyuser.mobileapp.object.ObjDriverPenaltyList;
import melneren.companyuser.mobileapp.protocol.ProtocolHttpRest;
import melneren.companyuser.mobileapp.tsutility.TsUtil;
import melneren.companyuser.mobileapp.ui.adapter.RecycleViewDriverPenaltyListAdapter;
import melneren.companyuser.mobileapp.ui.base.BaseActivity;

public class DriverPenaltyListActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Held while the adapter is cleared and refilled, so one rebuild of the adapter's items runs
     * as a single step.
     */
    private final Object mLockRvAdapter = new Object();
    private CustomRecyclerView mRecyclerView;
    private RecycleViewDriverPenaltyListAdapter mRvAdapter;
    private RecyclerView.LayoutManager mRvLayoutManager;

    private TextView m_tvw_search_df = null;
    private TextView m_tvw_search_dt = null;
    private TextView tvDriverName = null;
    private LinearLayout m_lay_driver_search = null;
    private EditText m_edt_driver_search = null;

    /**
     * Both dates are stored as year*10000 + month*100 + day with a 1-based month, so month 3 and
     * day 9 give a value ending in 0309.
     */
    private int m_search_df = 0;
    private int m_search_dt = 0;

    /**
     * onCreate sets this to 0 whenever a driver id is given, so the request then sends
     * sel_company_id=0.
     */
    private int m_company_id = 0;
    private int m_driver_id = 0;
    private String driverName = "";

    /**
     * Runs after initView, so mRvAdapter is still null while initView sets things up; setListView
     * returns early in that case. Entry clicks do nothing.
     */
    private void initRecyclerView() {
        mRecyclerView = findViewById(R.id.recycler_view);
        mRecyclerView.setHasFixedSize(true);
        View emptyView = findViewById(R.id.lay_empty_recycler_view);
        mRecyclerView.setEmptyView(emptyView);

        mRvLayoutManager = new CustomLinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mRvLayoutManager);
        // The adapter starts with no items and is filled only by setListView.
        mRvAdapter = new RecycleViewDriverPenaltyListAdapter(getAppCore().getAppCurrentActivity(), null);
        mRvAdapter.setOnEntryClickListener(new RecycleViewDriverPenaltyListAdapter.OnEntryClickListener() {

            @Override
            public void onEntryClick(View v, int _entry, int _pos) {

            }
        });

        mRecyclerView.setAdapter(mRvAdapter);
    }

    /**
     * Hides the action bar's own title and home views and uses the toolbar's custom title and back
     * layout instead. A back click goes to onClick, and the back icon is tinted to the current
     * skin.
     */
    private void initToolbarSub(){
        final Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayUseLogoEnabled(false);
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayShowHomeEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(false);
            TextView tvw_title = (TextView) toolbar.findViewById(R.id.toolbar_title);
            tvw_title.setText(R.string.title_activity_driver_penalty_list);
            LinearLayout lay_btn_back = (LinearLayout) toolbar.findViewById(R.id.toolbar_btn_back);
            lay_btn_back.setOnClickListener(this);
            ProjectColor.setButtonTint(this, (AppCompatImageView)findViewById(R.id.view_btn_back), getAppCore().getAppDoc().mSkin);
        }
    }

    private void initView(){
        m_tvw_search_df = (TextView) findViewById(R.id.tvw_search_df);
        m_tvw_search_dt = (TextView) findViewById(R.id.tvw_search_dt);
        tvDriverName = (TextView) findViewById(R.id.tvDriverName);

        m_lay_driver_search = (LinearLayout) findViewById(R.id.lay_driver_search);
        m_edt_driver_search = (EditText) findViewById(R.id.edt_driver_search);

        m_tvw_search_df.setOnClickListener(this);
        m_tvw_search_dt.setOnClickListener(this);

        final Button btnSearch = (Button) findViewById(R.id.btn_search);
        btnSearch.setOnClickListener(this);

        // The default range runs from seven days ago through today. Calendar.MONTH is 0-based,
        // hence the +1 before it is stored.
        final Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DAY_OF_MONTH, -7);
        setSearchDF(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1, cal.get(Calendar.DAY_OF_MONTH));
        final Calendar cal2 = Calendar.getInstance();
        setSearchDT(cal2.get(Calendar.YEAR), cal2.get(Calendar.MONTH) + 1, cal2.get(Calendar.DAY_OF_MONTH));

        // With a fixed driver, the search row is hidden and the driver name is shown after a
        // label. Otherwise the search row is shown and the name label is hidden.
        if (m_driver_id > 0) {
            m_lay_driver_search.setVisibility(View.GONE);
            m_edt_driver_search.setEnabled(false);
            tvDriverName.setText("기사명 : " + driverName);
        } else {
            m_lay_driver_search.setVisibility(View.VISIBLE);
            m_edt_driver_search.setEnabled(true);
            tvDriverName.setVisibility(View.GONE);
        }

        // Each edit re-filters the penalty list already held in the app document; no request is
        // sent.
        m_edt_driver_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                refreshListView();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Empty or whitespace-only search text keeps every item. Otherwise an item is kept when its
     * driver name or its driver number matches the untrimmed text through TsUtil.isContainsString.
     */
    private boolean isShowItem(ObjDriverPenaltyList.Item _item){
        final EditText edtSearch = m_edt_driver_search;
        final String searchStr = edtSearch != null ? edtSearch.getText().toString() : "";
        if (!searchStr.equals("") && searchStr.trim().length() > 0) {
            boolean showName = TsUtil.isContainsString(_item.driver_name, searchStr);
            boolean showNum = TsUtil.isContainsString(_item.driver_num, searchStr);
            return showName || showNum;
        }

        return true;
    }

    /**
     * Ignores a null payload and reacts only to DRIVER_PENALTY_LIST; other procedure names pass
     * through the switch with no action. The cast expects _obj to be a ProtocolHttpRest.
     */
    private void onNotifyParsingWebRecvJson(IAppNotify.APP_NOTIFY _what, Object _obj) {

        if (_obj == null) {
            return;
        }

        ProtocolHttpRest procRest = (ProtocolHttpRest) _obj;
        ProtocolHttpRest.HTTP procName = procRest.getProcName();

        switch (procName) {
            case DRIVER_PENALTY_LIST:{
                setListView();
                break;
            }
        }
    }

    /**
     * Shows the loading view and marks a pending response, then sends four key=value parameters.
     * The result comes back later through onRecvControllerEvent. Changing a date alone never
     * triggers this.
     */
    private void requestDriverPenalty() {
        displayLoading(true);
        setWaitHttpRes(true);

        String sel_driver_id = "sel_driver_id=" + String.valueOf(m_driver_id);
        String sel_company_id = "sel_company_id=" + String.valueOf(m_company_id);
        String json_df = "search_df=" + String.valueOf(m_search_df);
        String json_dt = "search_dt=" + String.valueOf(m_search_dt);

        ProtocolHttpRest.HTTP procName = ProtocolHttpRest.HTTP.DRIVER_PENALTY_LIST;

        getAppCore().onRequestJsonData(procName, null, new String[]{sel_driver_id, sel_company_id, json_df, json_dt}, null, false, null);
    }

    /**
     * Loading and the waiting flag are cleared first, so they are turned off even on the early
     * returns. The method returns early when the adapter is not built yet or the document has no
     * list. Null entries and entries rejected by isShowItem are skipped.
     */
    private void setListView(){
        displayLoading(false);
        setWaitHttpRes(false);

        synchronized (mLockRvAdapter) {
            if (mRvAdapter == null) {
                return;
            }
        }

        final ObjDriverPenaltyList objList = getAppCore().getAppDoc().mDriverPenaltyList;
        if(objList == null){
            return;
        }

        final ArrayList<ObjDriverPenaltyList.Item> itemList = objList.getList();
        if(itemList == null){
            return;
        }

        synchronized (mLockRvAdapter) {
            mRvAdapter.clearItem();
            for (final ObjDriverPenaltyList.Item item : itemList) {
                if (item == null) {
                    continue;
                }
                if(isShowItem(item)) {
                    mRvAdapter.addItem(item);
                }
            }
        }

        // Called once after the whole list is rebuilt, outside the lock.
        mRvAdapter.notifyDataSetChanged();
    }

    private void refreshListView(){
        setListView();
    }

    /**
     * Shows the date as year-month-day with a zero-padded month and day, so month 3 displays as 03
     * and day 9 as 09.
     */
    private void setSearchDF(int _year, int _month, int _day){
        m_search_df = (_year * 10000) + (_month * 100) + _day;
        m_tvw_search_df.setText("" + String.valueOf(_year) + "-" + (10 > _month ? "0" + String.valueOf(_month) : String.valueOf(_month)) + "-" + (10 > _day ? "0" + String.valueOf(_day) : String.valueOf(_day)) + "");
    }

    private void setSearchDT(int _year, int _month, int _day){
        m_search_dt = (_year * 10000) + (_month * 100) + _day;
        m_tvw_search_dt.setText("" + String.valueOf(_year) + "-" + (10 > _month ? "0" + String.valueOf(_month) : String.valueOf(_month)) + "-" + (10 > _day ? "0" + String.valueOf(_day) : String.valueOf(_day)) + "");
    }

    /**
     * Splits the stored integer back up: dividing by 10000 gives the year, (value % 10000) / 100
     * the month and value % 100 the day. DatePickerDialog uses 0-based months, so 1 is taken off
     * here and added back in the listener.
     */
    private void showSearchDateDF() {
        int cal_year = m_search_df / 10000;
        int cal_month = (m_search_df % 10000) / 100;
        int cal_day = (m_search_df % 100);

        DatePickerDialog dpd = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                setSearchDF(year, monthOfYear + 1, dayOfMonth);
            }
        }, cal_year, cal_month - 1, cal_day);
        dpd.show();
    }

    /**
     * Same decoding as showSearchDateDF, but for the end date.
     */
    private void showSearchDateDT() {
        int cal_year = m_search_dt / 10000;
        int cal_month = (m_search_dt % 10000) / 100;
        int cal_day = (m_search_dt % 100);

        DatePickerDialog dpd = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                setSearchDT(year, monthOfYear + 1, dayOfMonth);
            }
        }, cal_year, cal_month - 1, cal_day);
        dpd.show();
    }

    /**
     * Back and close both leave the screen, the date fields open their pickers, and search sends a
     * new request.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();

        switch (id) {
            case R.id.toolbar_btn_back:
            case R.id.btn_close: {
                onBackPressed();
                break;
            }

            case R.id.tvw_search_df: {
                showSearchDateDF();
                break;
            }

            case R.id.tvw_search_dt: {
                showSearchDateDT();
                break;
            }

            case R.id.btn_search: {
                requestDriverPenalty();
                break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_driver_penalty_list);

        // The layout is set before the life check; if the check fails, the exit path runs and no
        // views are set up.
        if (!checkAppLife()) {
            checkAppErrorExit();
            return;
        }

        Intent intent = getIntent();
        if(intent != null) {
            // Missing extras default to 0, so neither id is then set.
            m_driver_id = intent.getIntExtra(getString(R.string.key_driver_id), 0);
            driverName = intent.getStringExtra(getString(R.string.key_driver_name));
            m_company_id = intent.getIntExtra(getString(R.string.key_company_id), 0);
        }

        // A driver id takes priority over a company id.
        if(m_driver_id > 0) {
            m_company_id = 0;
        }

        // initView must come before initRecyclerView; the date setters inside initView use the
        // text views that initView finds.
        initToolbarSub();
        initView();

        // recyclerview
        initRecyclerView();
    }

    @Override
    public void onRecvControllerEvent(IAppNotify.APP_NOTIFY _what, Object _obj) {

        // WEB_RECV_JSON fills the list only while the core exists, is not exiting and this
        // activity is visible. In every other case, all events go to the base class.
        if (getAppCore() != null && !getAppCore().isAppExit() && isActivityVisible()) {

            switch (_what) {
                case WEB_RECV_JSON: {
                    onNotifyParsingWebRecvJson(_what, _obj);
                    break;
                }

                default: {
                    super.onRecvControllerEvent(_what, _obj);
                    break;
                }
            }

        } else {
            super.onRecvControllerEvent(_what, _obj);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // The app life check is repeated on each resume, so coming back to the screen after the
        // app has died leads to the exit path.
        if (!checkAppLife()) {
            checkAppErrorExit();
            return;
        }
    }
}
