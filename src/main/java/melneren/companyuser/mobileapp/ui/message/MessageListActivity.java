/*
 * Shows the received messages for one message type and target, and opens any entry in a detail
 * dialog. onCreate reads msg_type and target_id from the intent and clears the app's cached
 * mMsgList. onResume then shows loading and posts a request one second later through
 * mRequestHandler, or rebinds at once if a list is already cached. The RECVMESSAGE_LIST reply
 * arrives as a WEB_RECV_JSON event, and onRecvMsgList copies mMsgList into the recycler adapter.
 * onPause removes any pending request, so none is sent while the screen is hidden.
 */
package melneren.companyuser.mobileapp.ui.message;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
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
import melneren.companyuser.mobileapp.custom.CustomLinearLayoutManager;
import melneren.companyuser.mobileapp.custom.CustomRecyclerView;
import melneren.companyuser.mobileapp.event.IAppNotify;
import melneren.companyuser.mobileapp.object.ObjMessageList;
import melneren.companyuser.mobileapp.protocol.ProtocolHttpRest;
import melneren.companyuser.mobileapp.ui.adapter.RecycleViewMessageListAdapter;
import melneren.companyuser.mobileapp.ui.base.BaseActivity;

public class MessageListActivity extends BaseActivity implements View.OnClickListener {

    /* -----------------------------------------------------------------------------------------------------------------
     * member(variable); UI control
     * ---------------------------------------------------------------------------------------------------------------*/
    private CustomRecyclerView mRecyclerView;
    private RecyclerView.LayoutManager mRvLayoutManager;
    /**
     * Guards the clear-and-refill of the adapter in setListView.
     */
    private final Object mLockRvAdapter = new Object();
    private RecycleViewMessageListAdapter mRvAdapter;

    /* -----------------------------------------------------------------------------------------------------------------
     * private member, methods
     * ---------------------------------------------------------------------------------------------------------------*/
    //참조값.
    private int m_msg_type = -1;
    /**
     * Filter values sent with the list request; if the intent lacks them they stay -1 and 0 and
     * are sent as such.
     */
    private int m_target_id = 0;

    /* -----------------------------------------------------------------------------------------------------------------
     * Application Life Cycle
     * ---------------------------------------------------------------------------------------------------------------*/
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_list);

        // app dependency.
        if (!checkAppLife()) {
            checkAppErrorExit();
            return;
        }

        Intent intent = getIntent();
        if (intent != null) {
            m_msg_type = intent.getIntExtra(getString(R.string.key_msg_type), -1);
            m_target_id = intent.getIntExtra(getString(R.string.key_target_id), 0);
        }

        initToolbarSub();
        initView();
        initRecyclerView();
        // Clearing the cached list makes the first onResume request fresh data instead of showing
        // an earlier screen's messages.
        getAppCore().getAppDoc().mMsgList = null;
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (!checkAppLife()) {
            checkAppErrorExit();
            return;
        }

        // With nothing cached, the request is put off by 1000 ms through message 1. With a list
        // cached, e.g. on return from another screen, the list is rebound without a new request.
        if (getAppCore().getAppDoc().mMsgList == null) {
            displayLoading(true);
            mRequestHandler.sendEmptyMessageDelayed(1, 1000);
        } else {
            onRecvMsgList();
        }

    }

    @Override
    protected void onPause() {
        // Removing message 1 cancels a request still waiting on its delay when the screen pauses
        // within that second.
        mRequestHandler.removeMessages(1);
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /* -----------------------------------------------------------------------------------------------------------------
     * Exceptional method
     * ---------------------------------------------------------------------------------------------------------------*/
    @SuppressLint("ResourceType")
    private void initToolbarSub() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayUseLogoEnabled(false);
            ab.setDisplayShowTitleEnabled(false);
            ab.setDisplayShowHomeEnabled(false);
            ab.setDisplayHomeAsUpEnabled(false);

            TextView toolbar_title = toolbar.findViewById(R.id.toolbar_title);
            toolbar_title.setText(R.string.title_activity_message_list);

            LinearLayout toolbar_btn_back = toolbar.findViewById(R.id.toolbar_btn_back);
            toolbar_btn_back.setOnClickListener(this);

            AppCompatImageView view_btn_back = findViewById(R.id.view_btn_back);

            int skin = getAppCore().getAppDoc().mSkin;
            ProjectColor.setButtonTint(this, view_btn_back, skin);

        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_btn_back:
                onBackPressed();
                break;
        }

    }

    /**
     * Lets the click listener read items through the adapter field.
     */
    private RecycleViewMessageListAdapter getAdapter() {
        return mRvAdapter;
    }

    private void onNotifyParsingWebRecvJson(Object _obj) {
        if (_obj == null) {
            return;
        }
        ProtocolHttpRest obj = (ProtocolHttpRest) _obj;

        // Only RECVMESSAGE_LIST replies are handled; other procedures are ignored here.
        switch (obj.getProcName()) {
            case RECVMESSAGE_LIST:
                onRecvMsgList();
                break;

            default:
                break;
        }
    }

    @Override
    public void onRecvControllerEvent(IAppNotify.APP_NOTIFY _what, Object _obj) {
        // When the app is exiting or the screen is hidden, events go to the base class.
        if (getAppCore() == null || getAppCore().isAppExit() || !isActivityVisible()) {
            super.onRecvControllerEvent(_what, _obj);
            return;
        }

        switch (_what) {
            case WEB_RECV_JSON:
                onNotifyParsingWebRecvJson(_obj);
                break;
            default:
                super.onRecvControllerEvent(_what, _obj);
                break;
        }
    }

    private void initView() {

    }

    private void initRecyclerView() {
        mRecyclerView = findViewById(R.id.recycler_view);

        // use this setting to improve performance if you know that changes
        // in content do not change the layout size of the RecyclerView
        mRecyclerView.setHasFixedSize(true);

        // Registers the empty-state layout with the custom recycler view.
        View emptyView = findViewById(R.id.lay_empty_recycler_view);
        mRecyclerView.setEmptyView(emptyView);

        mRvLayoutManager = new CustomLinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mRvLayoutManager);

        // The adapter starts with no data; rows are added only by setListView.
        mRvAdapter = new RecycleViewMessageListAdapter(this, null);
        mRvAdapter.setOnEntryClickListener(new RecycleViewMessageListAdapter.OnEntryClickListener() {
            @Override
            public void onEntryClick(View v, int viewType, int pos) {
                // pos indexes the adapter's items; a null item opens nothing.
                ObjMessageList.Item selItem = getAdapter().getItemAt(pos);
                if(selItem != null) {
                    showMsg(selItem);
                }
            }
        });
        mRecyclerView.setAdapter(mRvAdapter);

    }

    private void onRecvMsgList() {
        // Loading is hidden even when no list arrived, but rows are bound only when mMsgList is
        // set.
        displayLoading(false);

        // data binding.
        if (getAppCore().getAppDoc().mMsgList != null) {
            setListView();
            isListLoading = false;
        }
    }

    boolean isListLoading = false;
    /**
     * Any message that reaches this handler sends the list request; returning false leaves the
     * message to the handler's default handling.
     */
    Handler mRequestHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            requestMessageList();
            return false;
        }
    });

    private void requestMessageList() {
        // Both filters are sent as key=value strings.
        String[] strArrays = {
                "msg_type=" + m_msg_type,
                "target_id=" + m_target_id
        };
        getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.RECVMESSAGE_LIST, null, strArrays, null, false, null);
    }

    private void setListView() {
        if (mRvAdapter == null) {
            return;
        }

        if (getAppCore().getAppDoc().mMsgList == null) {
            return;
        }

        ArrayList<ObjMessageList.Item> objList = getAppCore().getAppDoc().mMsgList.getList();

        if (objList != null) {
            // Clears the adapter, then re-adds each non-null item so it mirrors the latest list;
            // e.g. a list of 5 with one null entry gives 4 rows.
            synchronized (mLockRvAdapter) {
                mRvAdapter.clearItem();
                // 리스트 표시.
                for (int ii = 0; ii < objList.size(); ii++) {
                    ObjMessageList.Item item = objList.get(ii);
                    if (item != null) {
                        mRvAdapter.addItem(item);
                    }
                }
            }
        }

        // Runs even when the list is null, redrawing the adapter's current rows.
        mRvAdapter.notifyDataSetChanged();
    }

    // 메세지 상세보기
    private void showMsg(ObjMessageList.Item _item) {
        final String dlg_title = getString(R.string.title_activity_receive_message);
        // The detail view is built from this activity but shown through the app's current
        // activity, with a close label as its only button text.
        final View view = LayoutInflater.from(this).inflate(R.layout.layout_message, null);

        final TextView tvw_head     = view.findViewById(R.id.tvw_head);
        final TextView tvw_reg_date = view.findViewById(R.id.tvw_reg_date);
        final TextView tvw_reg_prsn = view.findViewById(R.id.tvw_reg_prsn);
        final TextView tvw_body     = view.findViewById(R.id.tvw_body);

        // Fills the four fields straight from the item, with reg_date shown as stored.
        tvw_head.setText(_item.head);
        tvw_reg_date.setText(_item.reg_date);
        tvw_reg_prsn.setText(_item.reg_person);
        tvw_body.setText(_item.body);

        getAppCore().getAppCurrentActivity().showMessageBox(dlg_title, "", getString(R.string.close), null, view);
    }
}
