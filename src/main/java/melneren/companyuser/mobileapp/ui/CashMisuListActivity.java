/*
 * Screen that lists the unpaid cash entries of one target, chosen by the id and user type in the
 * launch intent, and shows their total. onCreate rejects a missing or non-positive id and then
 * builds the toolbar, the sum view and the list. Each onResume sends a CASH_MISU_LIST request and
 * shows the loading indicator. The reply arrives as a WEB_RECV_JSON controller event and leads to
 * setListView, which reads the list from the shared app document rather than from the event.
 * Events received while the screen is hidden go only to the base class, and the next onResume asks
 * for the list again.
 */
package melneren.companyuser.mobileapp.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import melneren.companyuser.mobileapp.ProjectColor;
import melneren.companyuser.mobileapp.R;
import melneren.companyuser.mobileapp.appmain.AppCore;
import melneren.companyuser.mobileapp.custom.CustomLinearLayoutManager;
import melneren.companyuser.mobileapp.custom.CustomRecyclerView;
import melneren.companyuser.mobileapp.event.IAppNotify;
import melneren.companyuser.mobileapp.object.ObjCashMisuList;
import melneren.companyuser.mobileapp.protocol.ProtocolHttpRest;
import melneren.companyuser.mobileapp.ui.adapter.RecycleViewCashMisuListAdapter;
import melneren.companyuser.mobileapp.ui.base.BaseActivity;

public class CashMisuListActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Guards clearing and refilling the adapter, so that a refill cannot interleave with another
     * one.
     */
    private final Object mLockRvAdapter = new Object();
    private CustomRecyclerView mRecyclerView = null;
    private RecyclerView.LayoutManager mRvLayoutManager = null;
    private RecycleViewCashMisuListAdapter mRvAdapter = null;
    private TextView m_tvw_cash_misu_sum = null;
    /**
     * Stays 0 when the intent lacks the extra, and onCreate then finishes the screen.
     */
    private int m_target_id = 0;
    private String m_target_type = "";

    private void initRecyclerView() {
        mRecyclerView = (CustomRecyclerView) findViewById(R.id.recycler_view);
        mRecyclerView.setHasFixedSize(true);

        View empty_view = findViewById(R.id.lay_empty_recycler_view);
        mRecyclerView.setEmptyView(empty_view);

        mRvLayoutManager = new CustomLinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mRvLayoutManager);

        // Starts with no items; setListView fills it once the response has been stored. The click
        // listener does nothing, so rows are display-only.
        mRvAdapter = new RecycleViewCashMisuListAdapter(getAppCore().getAppCurrentActivity(), null);
        mRvAdapter.setOnEntryClickListener(new RecycleViewCashMisuListAdapter.OnEntryClickListener() {
            @Override
            public void onEntryClick(View v, int position, int kind_int) {
            }
        });

        mRecyclerView.setAdapter(mRvAdapter);
    }

    private void initToolbarSub() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if(actionBar != null) {
            actionBar.setDisplayUseLogoEnabled(false);
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayShowHomeEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(false);

            TextView tv_title = (TextView) toolbar.findViewById(R.id.toolbar_title);
            tv_title.setText(R.string.title_activity_cash_misu_list);

            LinearLayout toolbar_btn_back = (LinearLayout) toolbar.findViewById(R.id.toolbar_btn_back);
            toolbar_btn_back.setOnClickListener(this);
            AppCompatImageView toolbar_view_btn_back = (AppCompatImageView) findViewById(R.id.view_btn_back);
            ProjectColor.setButtonTint(this, toolbar_view_btn_back, getAppCore().getAppDoc().mSkin);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_close:
            case R.id.toolbar_btn_back:
                onBackPressed();
                break;
        }
    }

    private void onNotifyParsingWebRecvJson(IAppNotify.APP_NOTIFY _what, Object _obj)
    {
        if(_obj == null)   return;

        // Only the CASH_MISU_LIST reply is handled here; replies to other requests are ignored.
        ProtocolHttpRest.HTTP rest = ((ProtocolHttpRest)_obj).getProcName();
        switch(rest)
        {
            case CASH_MISU_LIST:
            {
                setListView();
            }
            break;
        }
    }

    private void reqeusetCashMistList() {
        displayLoading(true);
        super.setWaitHttpRes(true);

        // Parameters go out as key=value strings, for example target_id=42, with target_type taken
        // from the intent. setWaitHttpRes(true) above is paired with setWaitHttpRes(false) in
        // setListView.
        String param = "target_id=" + m_target_id;
        String param2 = "target_type=" + m_target_type;
        getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.CASH_MISU_LIST, null, new String[] {param, param2}, null, false, null);
    }

    private void setListView() {
        // Clears the loading state before any early return, so a missing adapter or list still
        // hides the indicator.
        displayLoading(false);
        super.setWaitHttpRes(false);

        if(mRvAdapter == null)
            return;

            if(getAppCore().getAppDoc().mCashMisuList == null)
                return;

            ArrayList<ObjCashMisuList.Item> item_list = getAppCore().getAppDoc().mCashMisuList.getList();
            int sum = 0;
            if(item_list != null) {
                synchronized (mLockRvAdapter) {
                    mRvAdapter.clearItem();
                    for(ObjCashMisuList.Item item : item_list)
                    {
                        if(item == null)
                            continue;
                        mRvAdapter.addItem(item);
                        // Only non-null items are summed. For example, charges of 1500 and 2500
                        // give 4000, shown as "4,000원" with the default locale's grouping.
                        sum += item.charge_amount;
                    }
                }
                // Notifies outside the lock, after every item has been added.
                mRvAdapter.notifyDataSetChanged();
            }

            if(m_tvw_cash_misu_sum != null)
            {
                m_tvw_cash_misu_sum.setText(String.format("%,d원", sum));
            }
    }

    @Override
    public void onRecvControllerEvent(final IAppNotify.APP_NOTIFY _what, Object _obj)
    {
        AppCore app_core = getAppCore();
        // 선정상이 아니거나 어플이 종료일때 - 해당 이벤트는 올리지 않고 기본이벤트만.
        if(app_core == null || app_core.isAppExit() || !isActivityVisible())
        {
            super.onRecvControllerEvent(_what, _obj);
            return;
        }

        // Only WEB_RECV_JSON is handled locally; every other event keeps the base behaviour.
        switch(_what)
        {
            case WEB_RECV_JSON:
                onNotifyParsingWebRecvJson(_what, _obj);
                break;
            default:
                super.onRecvControllerEvent(_what, _obj);
                break;
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cash_misu_list);

        // If the app is not in a usable state, the screen stops after the base error handling and
        // leaves its views uninitialised.
        if(!checkAppLife())
        {
            checkAppErrorExit();
            return;
        }

        Intent intent = getIntent();
        if(intent != null) {
            m_target_id = intent.getIntExtra(getString(R.string.key_target_id), 0);
            m_target_type = intent.getStringExtra(getString(R.string.key_user_type));
        }

        // The layout is already set, but nothing else is built for a missing id, because finish()
        // closes the screen.
        if(m_target_id <= 0)
        {
            finish();
            return;
        }

        initToolbarSub();
        initView();
        initRecyclerView();
     }

    private void initView() {
        m_tvw_cash_misu_sum = (TextView) findViewById(R.id.tvw_cash_misu_sum);
    }

    @Override
    public void onResume() {
        super.onResume();

        if(!checkAppLife())
        {
            checkAppErrorExit();
            return;
        }

        // Runs each time the screen returns to the foreground, so the list is refreshed whenever
        // it becomes visible.
        reqeusetCashMistList();
    }
}
