/*
 * Shows a driver's orders in a dialog that does not block touches to the screen behind it, and can
 * open a map centred on that driver. onCreate sets up the window, then calls initView to bind the
 * name label and buttons, then initRecyclerView to build the list. That order matters because
 * setListView, called at the end of initRecyclerView, writes to the name label. When the adapter,
 * app document and ORDER_OBJ_LIST authority are all present, a SelectWorker on a new thread loads
 * the rows and handleMessage shows them. Otherwise only the driver name is shown.
 */
package melneren.companyuser.mobileapp.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import melneren.companyuser.mobileapp.R;
import melneren.companyuser.mobileapp.appmain.AppCore;
import melneren.companyuser.mobileapp.custom.CustomLinearLayoutManager;
import melneren.companyuser.mobileapp.custom.CustomRecyclerView;
import melneren.companyuser.mobileapp.database.room.SelectWorker;
import melneren.companyuser.mobileapp.model.ModelAuthority;
import melneren.companyuser.mobileapp.object.Driver;
import melneren.companyuser.mobileapp.object.ObjOrder;
import melneren.companyuser.mobileapp.object.OrderSmallItem;
import melneren.companyuser.mobileapp.tsutility.TsUtil;
import melneren.companyuser.mobileapp.ui.adapter.OrderSmallAdapter;

public class DriverBaechaListDialog extends Dialog implements View.OnClickListener, Handler.Callback {
    private Context m_context = null;
    private AppCore m_app_core = null;
    private TextView m_tvw_driver_name = null;

    private final Object mLockRvAdapter = new Object();
    private RecyclerView.LayoutManager mRvLayoutManager;
    private OrderSmallAdapter mRvAdapter;
    private CustomRecyclerView mRecyclerView;
    private Driver m_sel_item = null;
    private ArrayList<ObjOrder> m_map_order_list = new ArrayList<ObjOrder>();

    /**
     * The DialogThemeNoMargin style is applied here, and the driver and app core are kept for the
     * checks and lookups that follow.
     */
    public DriverBaechaListDialog(Context _context, AppCore _app_core, Driver _driver) {
        super(_context, R.style.DialogThemeNoMargin);
        this.m_context = _context;
        this.m_sel_item = _driver;
        this.m_app_core = _app_core;
    }

    private void initRecyclerView() {
        // With no app core or driver there is nothing to show, so the dialog closes before any
        // view is touched.
        if (null == m_app_core || null == m_sel_item) {
            dismiss();
            return;
        }
        mRecyclerView = findViewById(R.id.recycler_view);
        mRecyclerView.setHasFixedSize(true);
        View viewEmpty = findViewById(R.id.lay_empty_recycler_view);
        mRecyclerView.setEmptyView(viewEmpty);
        // The layout manager takes the app's current activity as its context, not the dialog's
        // context.
        mRvLayoutManager = new CustomLinearLayoutManager(m_app_core.getAppCurrentActivity());
        mRecyclerView.setLayoutManager(mRvLayoutManager);
        mRvAdapter = new OrderSmallAdapter();
        mRecyclerView.setAdapter(mRvAdapter);
        setListView();
    }
    private void initView() {
        if (null == m_app_core || null == m_sel_item) {
            dismiss();
            return;
        }
        m_tvw_driver_name = (TextView) findViewById(R.id.tvw_driver_name);
        findViewById(R.id.btn_close).setOnClickListener(this);
        findViewById(R.id.btn_driver_map).setOnClickListener(this);
    }

    /**
     * Clears the order list, then either labels the dialog with the bare driver name or starts a
     * background query. In the query case the label is filled in later by handleMessage.
     */
    private void setListView() {
        if (null != m_map_order_list)
            m_map_order_list.clear();
        // Each early return sets the label to the name alone, without the order count that a
        // finished query adds.
        if (this.mRvAdapter == null) {
            m_tvw_driver_name.setText(m_sel_item.getDriverName());
            return;
        }
        if (m_app_core.getAppDoc() == null) {
            m_tvw_driver_name.setText(m_sel_item.getDriverName());
            return;
        }
        if(!m_app_core.getAppAuth().isHaveAuthority(ModelAuthority.ORDER_OBJ_LIST)){
            m_tvw_driver_name.setText(m_sel_item.getDriverName());
            return;
        }

        // The Handler uses the thread that calls this method, which is the UI thread when reached
        // from onCreate, so handleMessage can update views directly.
        Handler mHandler = new Handler(this::handleMessage);
        SelectWorker mDBTask = new SelectWorker(mHandler);
        // The query is limited to the selected driver's id.
        mDBTask.setDriver_id(m_sel_item.getDriverId());
        Thread dbThread = new Thread(mDBTask);
        dbThread.start();
    }

    @Override
    public boolean handleMessage(@NonNull Message msg) {
        switch(msg.what) {
            // Message code 969 carries the loaded rows as a List of OrderSmallItem. Other codes
            // return false and are left unhandled.
            case 969: {
                List<OrderSmallItem> items = (List<OrderSmallItem>) msg.obj;
                mRvAdapter.submitList(items);
                // The label shows the name followed by the count, so a driver named "A" with 3
                // orders reads "A[3건]".
                m_tvw_driver_name.setText(String.format("%s[%d건]", m_sel_item.getDriverName(), items.size()));
                return true;
            }
        }
        return false;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_close:
                dismiss();
                break;
            case R.id.btn_driver_map:
                showDriverMap();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_driver_baecha_list);
        // FLAG_NOT_TOUCH_MODAL passes touches outside the dialog through to the window below.
        // Clearing FLAG_DIM_BEHIND keeps that window undimmed.
        getWindow().setFlags( WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        this.initView();
        this.initRecyclerView();
    }

    public void showDriverMap() {
        // The dialog closes first, so it is gone even when a check below stops the map from
        // opening.
        dismiss();

        if (null == m_app_core || null == m_sel_item) {
            return;
        }
        if(!m_app_core.getAppAuth().isHaveAuthority(ModelAuthority.ORDER_DRIVER_CONTROL)){
            m_app_core.showToast(m_context.getString(R.string.failed_not_auth));
            return;
        }
        // A coordinate of zero or below on either axis counts as having no location.
        if( 0.0 >= m_sel_item.getLocateX() || 0.0 >= m_sel_item.getLocateY() ) {
            m_app_core.showToast( m_context.getString(R.string.failed_location_empty) );
            return;
        }
        // The shared map lists are replaced, not appended to, so the map receives this dialog's
        // order list and this single driver.
        m_app_core.getAppDoc().mMapOrderList.clear();
        m_app_core.getAppDoc().mMapOrderList.addAll(m_map_order_list);
        m_app_core.getAppDoc().mMapDriverList.clear();
        m_app_core.getAppDoc().mMapDriverList.add( this.m_sel_item );
        Intent intent = new Intent(m_app_core.getAppCurrentActivity(), TsUtil.getMapClass(m_app_core.getAppDoc().mMapType) );
        // The map screen is opened with map type 2 under the key_map_type extra.
        intent.putExtra(m_context.getString(R.string.key_map_type), 2);
        m_app_core.getAppCurrentActivity().startActivityWithFadeInOut(intent);
    }
}
