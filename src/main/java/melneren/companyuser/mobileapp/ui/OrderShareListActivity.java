/*
 * Lists shared orders within a date range and counts them by state. The range defaults to the last
 * seven days up to today. Each end is kept both as a yyyymmdd integer and as a "yyyy-MM-dd" label,
 * and tapping a label opens a DatePickerDialog that rewrites both. Only the search button sends an
 * ORDER_SHARE_LIST request with the two integers. The reply arrives as a WEB_RECV_JSON event, and
 * setListView then refills the adapter from the app document's mOrderShareList and tallies state
 * codes 4, 5 and 6 into three count labels. Nothing is requested automatically on create or
 * resume.
 */
package melneren.companyuser.mobileapp.ui;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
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
import melneren.companyuser.mobileapp.object.ObjOrderShareList;
import melneren.companyuser.mobileapp.protocol.ProtocolHttpRest;
import melneren.companyuser.mobileapp.ui.adapter.RecycleViewOrderShareListAdapter;
import melneren.companyuser.mobileapp.ui.base.BaseActivity;

public class OrderShareListActivity extends BaseActivity implements View.OnClickListener {

    /*===========================================
     * Private Field
     *===========================================*/
	private CustomRecyclerView mRecyclerView;
	private RecycleViewOrderShareListAdapter mRvAdapter;
	private RecyclerView.LayoutManager mRvLayoutManager;

	/*===========================================
	 * Private Field ( for Synchronized )
	 *===========================================*/
	private final Object mLockRvAdapter = new Object();

	/*===========================================
	 * Local Field
	 *===========================================*/
	// Search Date
	private TextView m_tvw_search_df = null;
	/**
	 * End-of-range label; tapping it opens the date picker. It shows the same date that
	 * m_search_dt encodes.
	 */
	private TextView m_tvw_search_dt = null;

	// View
	private TextView m_tvw_progress_call_cnt = null;
	private TextView m_tvw_pickup_call_cnt = null;
	/**
	 * The three labels show counts of state_cd 4, 5 and 6 from the last reply.
	 */
	private TextView m_tvw_done_call_cnt = null;

	/**
	 * Dates are encoded as year*10000 + month*100 + day with a 1-based month, for example year
	 * 2000, month 3, day 5 gives 20000305. The show methods decode these same integers.
	 */
	private int m_search_df = 0;
	private int m_search_dt = 0;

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

		// The adapter starts empty and is filled by setListView. It is given the app core's
		// current activity rather than this.
		this.mRvAdapter = new RecycleViewOrderShareListAdapter(getAppCore().getAppCurrentActivity(), null);
		// Set Item Click-Event
		this.mRvAdapter.setOnEntryClickListener(new RecycleViewOrderShareListAdapter.OnEntryClickListener() {
				// Intentionally empty: rows do not react to taps.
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
		// Without an action bar, the back button listener and the icon tint are never set.
		if (actionBar != null) {
			actionBar.setDisplayUseLogoEnabled(false);
			actionBar.setDisplayShowTitleEnabled(false);
			actionBar.setDisplayShowHomeEnabled(false);
			actionBar.setDisplayHomeAsUpEnabled(false);

			final TextView tvw_title = (TextView) toolbar.findViewById(R.id.toolbar_title);
			tvw_title.setText(R.string.title_activity_order_share_list);

			final LinearLayout btn_back = (LinearLayout) toolbar.findViewById(R.id.toolbar_btn_back);
			btn_back.setOnClickListener(this);

			final AppCompatImageView view_back = (AppCompatImageView) findViewById(R.id.view_btn_back);
			ProjectColor.setButtonTint(this, view_back, getAppCore().getAppDoc().mSkin);
		}
	}

	private void initView() {
		m_tvw_search_df = (TextView) findViewById(R.id.tvw_search_df);
		m_tvw_search_dt = (TextView) findViewById(R.id.tvw_search_dt);

		m_tvw_progress_call_cnt = (TextView) findViewById(R.id.tvw_progress_call_cnt);
		m_tvw_pickup_call_cnt = (TextView) findViewById(R.id.tvw_pickup_call_cnt);
		m_tvw_done_call_cnt = (TextView) findViewById(R.id.tvw_done_call_cnt);
		m_tvw_search_df.setOnClickListener(this);
		m_tvw_search_dt.setOnClickListener(this);

		// 처음 주문 날짜 설정
		Calendar calendar = Calendar.getInstance();
		// Subtracting 7 days lets Calendar roll back across month and year boundaries.
		// Calendar.MONTH is 0-based, so 1 is added before it is stored.
		calendar.add(Calendar.DATE, -7);
		setSearchDF(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));

		// A fresh instance is needed because the previous one was moved back seven days; this one
		// holds today.
		calendar = Calendar.getInstance();
		setSearchDT(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));

		Button btn = (Button) findViewById(R.id.btn_search);
		btn.setOnClickListener(this);
	}

	/** * 웹 JSON 수신 Noti 처리 */
	private void onNotifyParsingWebRecvJson(IAppNotify.APP_NOTIFY _what, Object _obj) {
		if (null == _obj)
			return;

		ProtocolHttpRest result = (ProtocolHttpRest) _obj;
		// Only ORDER_SHARE_LIST replies update this screen.
		switch (result.getProcName()) {
			case ORDER_SHARE_LIST:
				setListView();
				break;
		}
	}

	private void requestOrderShareList() {
		displayLoading(true);
		setWaitHttpRes(true);

		// Both ends are sent as their encoded integers, for example "search_df=20000305".
		String[] strparam = {
			"search_df=" + this.m_search_df
		,	"search_dt=" + this.m_search_dt
		};

		getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.ORDER_SHARE_LIST, null, strparam, null, false, null);
	}

	private void setListView() {
		// Cleared before the null checks so the spinner always stops once the reply arrives.
		displayLoading(false);
		setWaitHttpRes(false);

		if (null == mRvAdapter)
			return;
		// Returning here leaves the three count labels showing their previous values.
		if (null == getAppCore().getAppDoc().mOrderShareList)
			return;

		// state_cd
		// 4:진행 5:픽업 6:완료
		int progress = 0;
		int pickup = 0;
		int done = 0;

		ArrayList<ObjOrderShareList.Item> list = getAppCore().getAppDoc().mOrderShareList.getList();
		// When the list itself is null, the counters stay 0 and the labels below are set to zero
		// while the old rows remain.
		if (null != list) {
			synchronized (mLockRvAdapter) {
				mRvAdapter.clearItem();
				for (ObjOrderShareList.Item item : list) {
					if (null != item) {
						mRvAdapter.addItem(item);
						switch (item.state_cd) {
							case 4:
								progress++;
								break;
							case 5:
								pickup++;
								break;
							case 6:
								done++;
								break;
						}
					}
				}
			}
			mRvAdapter.notifyDataSetChanged();
		}

		// Each count goes through the same format string; for example, three items with state_cd 4
		// format the value 3 into the progress label.
		m_tvw_progress_call_cnt.setText(String.format(getString(R.string.text_count), progress));
		m_tvw_pickup_call_cnt.setText(String.format(getString(R.string.text_count), pickup));
		m_tvw_done_call_cnt.setText(String.format(getString(R.string.text_count), done));
	}

	private void setSearchDF(int _year, int _month, int _day) {
		m_search_df = (_year * 10000) + (_month * 100) + _day;
		// Month and day are zero-padded below 10, so month 3 and day 5 show as "03" and "05".
		m_tvw_search_df.setText("" + String.valueOf(_year) + "-" +  ((10 >_month) ? ("0" + String.valueOf(_month)) : String.valueOf(_month))
			+ "-" + ((10 >_day) ? ("0" + String.valueOf(_day)) : String.valueOf(_day)) + "");
	}

	private void setSearchDT(int _year, int _month, int _day) {
		m_search_dt = (_year * 10000) + (_month * 100) + _day;
		m_tvw_search_dt.setText("" + String.valueOf(_year) + "-" +  ((10 >_month) ? ("0" + String.valueOf(_month)) : String.valueOf(_month))
			+ "-" + ((10 >_day) ? ("0" + String.valueOf(_day)) : String.valueOf(_day)) + "");
	}

	private void showSearchDateDF() {
		// Decodes the stored integer. For 20000305, %100 gives day 5, (%10000)/100 gives month 3,
		// and /10000 gives year 2000.
		int day = m_search_df % 100;
		int month = (m_search_df % 10000) / 100;
		int year = m_search_df / 10000;

		DatePickerDialog.OnDateSetListener dateListener = new DatePickerDialog.OnDateSetListener() {
			@Override
			public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
				setSearchDF(year, month + 1, dayOfMonth);
			}
		};
		// The month is converted back to the picker's 0-based form.
		DatePickerDialog dlg = new DatePickerDialog(this, dateListener, year, (month - 1), day);
		dlg.show();
	}

	private void showSearchDateDT() {
		// Same decoding as the start date, applied to the end of the range.
		int day = m_search_dt % 100;
		int month = (m_search_dt % 10000) / 100;
		int year = m_search_dt / 10000;

		DatePickerDialog.OnDateSetListener dateListener = new DatePickerDialog.OnDateSetListener() {
			@Override
			public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
				// Only the end date changes; a new search is not triggered until the button is
				// pressed.
				setSearchDT(year, month + 1, dayOfMonth);
			}
		};
		DatePickerDialog dlg = new DatePickerDialog(this, dateListener, year, (month - 1), day);
		dlg.show();
	}

    /*===========================================
     * View OnClickListener Override
     *===========================================*/
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.tvw_search_df:
				showSearchDateDF();
				return;
			case R.id.tvw_search_dt:
				showSearchDateDT();
				return;
			case R.id.btn_search:
				// This is the only place a share-list request is sent.
				requestOrderShareList();
				return;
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
		setContentView(R.layout.activity_order_share_list);

		// If the app is not alive, the error exit runs and no views are initialised.
		if (false == checkAppLife()) {
			checkAppErrorExit();
			return;
		}

		initToolbarSub();
		initView();
		initRecyclerView();
	}

	/*===========================================
	 * Call from Controller by Message
	 *===========================================*/
	@Override
	public void onRecvControllerEvent(final IAppNotify.APP_NOTIFY _what, final Object _obj) {
		// Replies that arrive while hidden or exiting are left to the base class and do not update
		// the list.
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
		// Unlike onCreate, this does not load data; the list stays as it was until the next
		// search.
		if (false == checkAppLife()) {
			checkAppErrorExit();
			return;
		}
	}

}
