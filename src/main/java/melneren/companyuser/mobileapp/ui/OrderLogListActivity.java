/*
 * Shows the log entries for one order. onCreate reads the order id and title from the launching
 * Intent, then builds the toolbar, the title label and the list. Each onResume that passes
 * checkAppLife sends an ORDER_LOG_LIST request. The reply comes back as a WEB_RECV_JSON controller
 * event, and setListView then copies the items from the app document's mOrderLogList into the
 * adapter. The loading indicator and the wait flag are switched on when the request is sent and
 * switched off in setListView.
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
import melneren.companyuser.mobileapp.custom.CustomLinearLayoutManager;
import melneren.companyuser.mobileapp.custom.CustomRecyclerView;
import melneren.companyuser.mobileapp.event.IAppNotify;
import melneren.companyuser.mobileapp.object.ObjOrderLogList;
import melneren.companyuser.mobileapp.protocol.ProtocolHttpRest;
import melneren.companyuser.mobileapp.tsutility.TsUtil;
import melneren.companyuser.mobileapp.ui.adapter.RecycleViewOrderLogListAdapter;
import melneren.companyuser.mobileapp.ui.base.BaseActivity;

public class OrderLogListActivity extends BaseActivity implements View.OnClickListener {

    /*===========================================
     * Private Field
     *===========================================*/
	private CustomRecyclerView mRecyclerView;
	private RecycleViewOrderLogListAdapter mRvAdapter;
	private RecyclerView.LayoutManager mRvLayoutManager;

	/**
	 * Order title label; initView hides it when no title was passed in.
	 */
	private TextView m_tvw_order_log_title = null;

	/*===========================================
	 * Private Field ( for Synchronized )
	 *===========================================*/
	private final Object mLockRvAdapter = new Object();

	/*===========================================
	 * Local Field
	 *===========================================*/
	private long m_order_id = 0;
	/**
	 * Replaced in onCreate by the Intent extra, which getStringExtra returns as null when the
	 * extra is absent.
	 */
	private String m_title = "";

    /*===========================================
     * Private Method
     *===========================================*/
	private void initRecyclerView() {
		this.mRecyclerView = (CustomRecyclerView) findViewById(R.id.recycler_view);
		this.mRecyclerView.setHasFixedSize(true);

		// Empty View
		View view = findViewById(R.id.lay_empty_recycler_view);
		this.mRecyclerView.setEmptyView(view);

		this.mRvLayoutManager = new CustomLinearLayoutManager(this);
		this.mRecyclerView.setLayoutManager(this.mRvLayoutManager);

		// The adapter takes the app core's current activity, not this, and starts with no items;
		// setListView fills it after each reply.
		this.mRvAdapter = new RecycleViewOrderLogListAdapter(getAppCore().getAppCurrentActivity(), null);
		// Set Item Click-Event
		this.mRvAdapter.setOnEntryClickListener(new RecycleViewOrderLogListAdapter.OnEntryClickListener() {
				// Intentionally empty: tapping a log row does nothing.
				@Override
				public void onEntryClick(View _v, int _viewType, int _position) {
				}
			});
		this.mRecyclerView.setAdapter(this.mRvAdapter);

	}

	private void initToolbarSub() {
		final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);

		final ActionBar actionBar = getSupportActionBar();
		// Without an action bar the whole block is skipped, so the back button gets no click
		// listener and the tint is not applied.
		if (actionBar != null) {
			actionBar.setDisplayUseLogoEnabled(false);
			actionBar.setDisplayShowTitleEnabled(false);
			actionBar.setDisplayShowHomeEnabled(false);
			actionBar.setDisplayHomeAsUpEnabled(false);

			final TextView tvw_title = (TextView) toolbar.findViewById(R.id.toolbar_title);
			tvw_title.setText(getString(R.string.title_activity_order_log_list));

			final LinearLayout btn_back = (LinearLayout) toolbar.findViewById(R.id.toolbar_btn_back);
			btn_back.setOnClickListener(this);

			// This back icon is looked up from the activity root, not from the toolbar, and is
			// tinted with the skin stored in the app document.
			final AppCompatImageView view_back = (AppCompatImageView) findViewById(R.id.view_btn_back);
			ProjectColor.setButtonTint(this, view_back, getAppCore().getAppDoc().mSkin);
		}
	}

	private void initView() {
		// 주문 타이틀
		m_tvw_order_log_title = (TextView) findViewById(R.id.tvw_order_log_title);
		// A missing or empty title removes the label from the layout (GONE) instead of leaving a
		// blank row.
		if (TsUtil.isEmptyString(m_title)) {
			m_tvw_order_log_title.setVisibility(View.GONE);
		} else {
			m_tvw_order_log_title.setText(m_title);
			// The selected state is what lets a TextView with marquee ellipsizing scroll a long
			// title.
			m_tvw_order_log_title.setSelected(true);
		}
	}

	/** * 웹 JSON 수신 Noti 처리 */
	private void onNotifyParsingWebRecvJson(IAppNotify.APP_NOTIFY _what, Object _obj) {
		if (null == _obj)
			return;

		ProtocolHttpRest result = (ProtocolHttpRest) _obj;
		// Only ORDER_LOG_LIST replies refresh this list; replies for any other request are ignored
		// here.
		switch (result.getProcName()) {
			case ORDER_LOG_LIST:
				setListView();
				break;
		}
	}

	private void requestOrderLog() {
		displayLoading(true);
		setWaitHttpRes(true);

		// The only parameter is the order id, for example order 1234 gives "order_id=1234". It is
		// 0 when the Intent carried no id.
		String[] strparam = {
				"order_id=" + m_order_id
		};

		getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.ORDER_LOG_LIST, null, strparam, null, false, null);
	}

	private void setListView() {
		// These run before the null checks, so the loading state is cleared even when there is no
		// data to show.
		displayLoading(false);
		setWaitHttpRes(false);

		if (null == mRvAdapter)
			return;
		if (null == getAppCore().getAppDoc().mOrderLogList)
			return;

		// If the list is null, the adapter keeps whatever rows it showed before.
		ArrayList<ObjOrderLogList.Item> list = getAppCore().getAppDoc().mOrderLogList.getList();
		if (null != list) {
			// The adapter is cleared and refilled under the lock, and null entries are skipped. A
			// refresh therefore replaces the rows rather than appending duplicates.
			synchronized (mLockRvAdapter) {
				mRvAdapter.clearItem();
				for (ObjOrderLogList.Item item : list) {
					if (null != item) {
						mRvAdapter.addItem(item);
					}
				}
			}
			// A single notify, outside the lock, after the whole refill.
			mRvAdapter.notifyDataSetChanged();
		}
	}

    /*===========================================
     * View OnClickListener Override
     *===========================================*/
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_close:
			case R.id.toolbar_btn_back:
				onBackPressed();
				return;
		}
	}

    /*===========================================
     * Override
     *===========================================*/
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order_log_list);

		// If the app is not alive, the error exit runs and none of the views are set up.
		if (false == checkAppLife()) {
			checkAppErrorExit();
			return;
		}

		Intent intent = getIntent();
		if (intent != null) {
			// Falls back to 0 when the extra is missing.
			this.m_order_id = intent.getLongExtra(getString(R.string.key_order_id), 0);
			this.m_title = intent.getStringExtra(getString(R.string.key_title));
		}

		initToolbarSub();
		// Must run after the extras are read, because it depends on m_title.
		initView();
		initRecyclerView();
	}

	/*===========================================
	 * Call from Controller by Message
	 *===========================================*/
	@Override
	public void onRecvControllerEvent(final IAppNotify.APP_NOTIFY _what, final Object _obj) {
		// Events that arrive while the app is exiting or the screen is not visible go straight to
		// the base class, so a reply received in the background does not touch this list.
		if (null == getAppCore() || getAppCore().isAppExit() || false == isActivityVisible()) {
			super.onRecvControllerEvent(_what, _obj);
			return;
		}
		switch (_what) {
			case WEB_RECV_JSON:
				onNotifyParsingWebRecvJson(_what, _obj);
				return;
		}
		super.onRecvControllerEvent(_what, _obj);
	}

	@Override
	public void onResume() {
		super.onResume();
		if (false == checkAppLife()) {
			checkAppErrorExit();
			return;
		}

		// Requested on every resume, so the log is reloaded each time the user comes back to this
		// screen.
		requestOrderLog();
	}

}
