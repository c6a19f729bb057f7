/*
 * Shows the drivers blocked for one shop and lets the user unblock one of them. The shop id comes
 * from the launching Intent, and the screen closes when there is no positive id. Each onResume
 * sends a SHOP_DENY_DRIVER_LIST request. Its JSON reply arrives through onRecvControllerEvent,
 * which rebuilds the adapter and makes a tap on a row open a one-item select dialog. Choosing that
 * item sends SHOP_DENY_DRIVER_OBJ_DEL, and receiveObjDel reads the reply from the shared app
 * document to drop the driver from the adapter. mSelDenyDriver carries the tapped driver from the
 * row click to the menu click.
 */
package melneren.companyuser.mobileapp.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import melneren.companyuser.mobileapp.ProjectColor;
import melneren.companyuser.mobileapp.R;
import melneren.companyuser.mobileapp.custom.CustomDialog;
import melneren.companyuser.mobileapp.custom.CustomDialogListener;
import melneren.companyuser.mobileapp.custom.CustomLinearLayoutManager;
import melneren.companyuser.mobileapp.custom.CustomRecyclerView;
import melneren.companyuser.mobileapp.event.IAppNotify;
import melneren.companyuser.mobileapp.object.Driver;
import melneren.companyuser.mobileapp.object.ObjKeyObjectPair;
import melneren.companyuser.mobileapp.object.ObjKeyStringPair;
import melneren.companyuser.mobileapp.protocol.ProtocolHttpRest;
import melneren.companyuser.mobileapp.tsutility.TsUtil;
import melneren.companyuser.mobileapp.ui.adapter.DenyDriverListAdapter;
import melneren.companyuser.mobileapp.ui.adapter.DlgGridViewMenuAdapter;
import melneren.companyuser.mobileapp.ui.adapter.viewholder.OnEntryClickListener;
import melneren.companyuser.mobileapp.ui.base.BaseActivity;

public class ShopDenyDriverListActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Key placed on the single menu entry and matched again in menuItemClickListener's switch, so
     * both places must use this same constant.
     */
    private static final int DRIVER_SELECT_MENU_0                               = 208; // '차단 해제'

    private CustomRecyclerView mRecyclerView;
    /**
     * Replaced by a new instance on every list reply and null until the first one, so
     * receiveObjDel only works after the list has loaded once.
     */
    private DenyDriverListAdapter mRvAdapter;
    private RecyclerView.LayoutManager mRvLayoutManager;
    private final Object mLockRvAdapter = new Object();

    /**
     * Stays 0 when the extra is missing, and onCreate then finishes, so the requests below are
     * only built with a positive shop id.
     */
    private int m_shop_id = 0;
    /**
     * Set when a row is tapped, then read and cleared when the menu entry is chosen.
     */
    private Driver mSelDenyDriver = null;

    @Override
    protected void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_deny_driver_list);

        // When the app core is not alive, the activity exits before it reads the Intent or builds
        // any views.
        if (!super.checkAppLife()) {
            super.checkAppErrorExit();
            return;
        }

        final Intent launchedIntent = getIntent();
        if (launchedIntent != null) {
            m_shop_id = launchedIntent.getIntExtra(getString(R.string.key_shop_id), 0);
        }

        if (m_shop_id <= 0) {
            super.finish();
            return;
        }

        // 앱 바 생성
        initToolbarSub();

        initView();

        // Recycler-View 생성
        initRecyclerView();
    }

    private void initRecyclerView() {
        mRecyclerView = findViewById(R.id.recycler_view);
        // Row changes do not change the RecyclerView's own size, so it can skip relayout of
        // itself.
        mRecyclerView.setHasFixedSize(true);

        final View emptyView = findViewById(R.id.lay_empty_recycler_view);
        // The placeholder layout is given to the custom view so it has something to show while the
        // list has no rows.
        mRecyclerView.setEmptyView(emptyView);

        // Only the layout manager is set here; the adapter comes later with the first list reply.
        mRvLayoutManager = new CustomLinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mRvLayoutManager);
    }

    /**
     * 앱 바 생성
     */
    private void initToolbarSub() {
        final Toolbar toolbar = findViewById(R.id.toolbar);
        // The title is shown through the toolbar's own TextView because the default action bar
        // title is turned off below.
        setSupportActionBar(toolbar);

        final ActionBar actionBar = getSupportActionBar();
        // Without an action bar the title, back button listener and tint are all left unset.
        if (actionBar == null) {
            return;
        }

        actionBar.setDisplayUseLogoEnabled(false);

        actionBar.setDisplayShowTitleEnabled(false); // 앱 바 타이틀 표시 여부

        actionBar.setDisplayShowHomeEnabled(false);

        actionBar.setDisplayHomeAsUpEnabled(false);

        final TextView textviewTitle = toolbar.findViewById(R.id.toolbar_title);
        textviewTitle.setText(R.string.title_activity_deny_driver_list);

        final LinearLayout buttonBack = toolbar.findViewById(R.id.toolbar_btn_back);
        // Back taps go to onClick, which calls onBackPressed.
        buttonBack.setOnClickListener(this);

        // Tints the back icon with the skin held in the app document.
        ProjectColor.setButtonTint(this, (AppCompatImageView) findViewById(R.id.view_btn_back)
                , getAppCore().getAppDoc().mSkin);
    }

    private void initView() {
    }

    @Override
    public void onResume() {
        super.onResume();

        if (!super.checkAppLife()) {
            super.checkAppErrorExit();
            return;
        }
        // The list is fetched on every resume, so returning to this screen always reloads it.
        reqeusetShopDenyDriverList();
    }

    @Override
    public void onRecvControllerEvent(final IAppNotify.APP_NOTIFY _what, final Object _obj) {
        // JSON replies are handled here only while the app is running and this activity is
        // visible; in every other case the base class gets the event.
        if (getAppCore() != null && !getAppCore().isAppExit() && super.isActivityVisible()) {
            switch (_what) {
                case WEB_RECV_JSON:
                    onNotifyParsingWebRecvJson(_what, _obj);
                    break;
                default:
                    super.onRecvControllerEvent(_what, _obj);
                    break;
            }
        } else {
            super.onRecvControllerEvent(_what, _obj);
        }
    }

    private void reqeusetShopDenyDriverList() {
        // Loading display and the wait flag are turned on before the request; the reply handler
        // turns both off for either procedure.
        this.displayLoading(true);
        this.setWaitHttpRes(true);

        final String[] paramFields = new String[1];
        int cntParam = 0;

        // Parameters are passed as "name=value" strings, e.g. shop 15 gives "shop_id=15".
        paramFields[cntParam++] = "shop_id=" + m_shop_id;

        // The reply comes back later as a WEB_RECV_JSON event carrying a ProtocolHttpRest object.
        getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.SHOP_DENY_DRIVER_LIST, null, paramFields, null, false, null);
    }

    private void onNotifyParsingWebRecvJson(final IAppNotify.APP_NOTIFY _what, final Object _obj) {
        if (_obj == null) {
            return;
        }

        // The WEB_RECV_JSON payload is expected to be a ProtocolHttpRest; any other type would
        // throw ClassCastException here.
        final ProtocolHttpRest response = (ProtocolHttpRest) _obj;

        // Procedure names other than these two pass through untouched, leaving the loading state
        // as it was.
        switch (response.getProcName()) {
            case SHOP_DENY_DRIVER_LIST:
                this.displayLoading(false);
                this.setWaitHttpRes(false);

                // Rows are read from Driver.Companion.getShop_deny_drivers(), not from the
                // response object itself.
                mRvAdapter = new DenyDriverListAdapter(Driver.Companion.getShop_deny_drivers());
                mRvAdapter.setOnEntryClickListener(new OnEntryClickListener() {
                    @Override
                    public void onEntryClick(View view, int position) {
                        // The tapped driver is kept in a field so the menu listener, which only
                        // receives the menu position, knows whom to unblock.
                        mSelDenyDriver = mRvAdapter.getItemAt(position);
                        final List<ObjKeyStringPair> menuList = new ArrayList<>(1);
                        menuList.add(new ObjKeyStringPair(DRIVER_SELECT_MENU_0, getString(R.string.shop_deny_driver_menu_0)));
                        showSelectDialog(menuList, menuItemClickListener);
                    }
                });
                mRecyclerView.setAdapter(mRvAdapter);

                break;
            case SHOP_DENY_DRIVER_OBJ_DEL:
                receiveObjDel();
                break;
        }
    }

    private void receiveObjDel() {
        this.displayLoading(false);
        this.setWaitHttpRes(false);
        // The result lives in the shared app document. Its message is shown whenever it is
        // non-empty, whether or not the call succeeded.
        if(getAppCore().getAppDoc().mProcedureResult != null) {
            if (!TsUtil.isEmptyString(getAppCore().getAppDoc().mProcedureResult.ret_msg)) {
                showMessageBox(getAppCore().getAppDoc().mProcedureResult.ret_msg);
            }
            // Only ret_cd 1 removes a row. ret_val is cast to an int driver id, e.g. ret_val 42
            // removes driver 42 from the adapter.
            if(getAppCore().getAppDoc().mProcedureResult.ret_cd == 1){
                final    int    deny_deliver_id    = ((int) getAppCore().getAppDoc().mProcedureResult.ret_val);
                mRvAdapter.removeByDriverId(deny_deliver_id);

            }
        }

        // Cleared so a later reply cannot act on this stale result.
        getAppCore().getAppDoc().mProcedureResult = null;
    }

    /**
     * One listener shared by every select dialog opened from a row tap.
     */
    AdapterView.OnItemClickListener menuItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
            // The dialog is dismissed and its reference dropped before acting, so a second tap
            // cannot reach a dialog that is still open.
            if(selectDialog!=null){
                if(selectDialog.isShowing()){
                    selectDialog.dismiss();
                }
                selectDialog = null;
            }
            final ObjKeyStringPair selectMenu = (ObjKeyStringPair) parent.getItemAtPosition(position);

            // Without a stored driver there is no id to send, so only a toast is shown.
            if (mSelDenyDriver == null) {
                getAppCore().showToast(getString(R.string.failed_not_found_driver));
                return;
            }


            switch (selectMenu.key) {
                case DRIVER_SELECT_MENU_0:
                    deleteDenyDriver(ShopDenyDriverListActivity.this, mSelDenyDriver.getDriverId());
                    // Cleared right after the request is sent, so a repeated choice shows the
                    // not-found toast instead of sending a second request.
                    mSelDenyDriver = null;
                    break;
            }
        }
    };

    private void reqeusetShopDenyDriverDel(final int _driver_id) {
        // A non-positive id sends nothing and leaves loading display off.
        if (_driver_id > 0) {
            this.displayLoading(true);
            this.setWaitHttpRes(true);
            final String[] paramFields = new String[2];
            int cntParam = 0;

            paramFields[cntParam++] = "shop_id=" + m_shop_id;
            // e.g. shop 15 and driver 42 send "shop_id=15" and "deny_driver_id=42".
            paramFields[cntParam++] = "deny_driver_id=" + _driver_id;

            getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.SHOP_DENY_DRIVER_OBJ_DEL, null, paramFields, null, false, null);
        }
    }

    @Override
    public void onClick(final View view) {
        switch (view.getId()) {
            // Both the close button and the toolbar back button leave the screen the same way.
            case R.id.btn_close:
            case R.id.toolbar_btn_back:
                super.onBackPressed();
                break;
            default:
                break;
        }
    }

    /**
     * Builds a one-column grid menu with the unblock entry inside a message box from the current
     * activity; a null driver shows a toast instead.
     */
    private void showShopObj(final Driver _item){
        if (_item == null) {
            getAppCore().showToast(getString(R.string.failed_not_found_shop));
            return;
        }

        final String    dlgTitle    = getString(R.string.menu_title_main_menu);
        final List<ObjKeyObjectPair>    list    = new ArrayList<>();
        list.add(new ObjKeyObjectPair(DRIVER_SELECT_MENU_0, getString(R.string.shop_deny_driver_menu_0), null));

        // Inflated with the current activity from the app core as context, and with no parent
        // view.
        final View root = LayoutInflater.from(getAppCore().getAppCurrentActivity()).inflate(R.layout.layout_gridview, null);
        final GridView gridView = (GridView) root.findViewById(R.id.gvw_item);
        gridView.setNumColumns(1);

        DlgGridViewMenuAdapter adapter = new DlgGridViewMenuAdapter(getAppCore().getAppCurrentActivity(), list);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(final AdapterView<?> adapterView, final View view, final int position, final long id) {
            }
        });

        selectDialog    = getAppCore().getAppCurrentActivity().createMessageBox(dlgTitle, "",
                new CustomDialogListener() {
                    @Override
                    public void onCancelClickListener() {
                    }

                    @Override
                    public void onOkClickListener() {
                        // OK only drops the reference to the dialog.
                        selectDialog = null;
                    }

                    @Override
                    public void onCenterClickListener() {
                    }
                }, root);

        // createMessageBox may return null, so show is guarded.
        if(selectDialog!=null){
            selectDialog.show();
        }
    }

    /**
     * Static forwarder that lets the menu listener, an anonymous inner class, reach the private
     * delete request.
     */
    static void deleteDenyDriver(ShopDenyDriverListActivity shopDenyDriverListActivity, int driverId) {
        shopDenyDriverListActivity.reqeusetShopDenyDriverDel(driverId);
    }

    /**
     * Returns the current adapter, which is null until the first list reply.
     */
    static DenyDriverListAdapter getRvAdapter(ShopDenyDriverListActivity shopDenyDriverListActivity) {
        return shopDenyDriverListActivity.mRvAdapter;
    }

    /**
     * Lets code in this package set the driver that the menu acts on.
     */
    static void setSelDenyDriver(ShopDenyDriverListActivity shopDenyDriverListActivity, Driver driver) {
        shopDenyDriverListActivity.mSelDenyDriver = driver;
    }
    static Driver getSelDenyDriver(ShopDenyDriverListActivity shopDenyDriverListActivity) {
        return shopDenyDriverListActivity.mSelDenyDriver;
    }
}
