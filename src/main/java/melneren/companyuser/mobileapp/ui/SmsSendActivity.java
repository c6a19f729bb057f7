/*
 * Shows a checklist of SMS recipients taken from the shared app document. The user ticks entries
 * one by one or all at once, then hands the ticked numbers and the typed text to an outside
 * messaging app. onCreate first verifies app state, then reads the selected login company's name
 * before building the toolbar, the views and the list, so initView can show that name. setListView
 * fills the adapter from mSMSList at the end of list setup. A row tap either toggles that row's
 * selection or starts a call on its number.
 */
package melneren.companyuser.mobileapp.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import melneren.companyuser.mobileapp.ProjectColor;
import melneren.companyuser.mobileapp.R;
import melneren.companyuser.mobileapp.custom.CustomLinearLayoutManager;
import melneren.companyuser.mobileapp.custom.CustomRecyclerView;
import melneren.companyuser.mobileapp.object.ObjSMSList;
import melneren.companyuser.mobileapp.tsutility.TsUtil;
import melneren.companyuser.mobileapp.ui.adapter.RecycleViewSMSListAdapter;
import melneren.companyuser.mobileapp.ui.base.BaseActivity;

public class SmsSendActivity extends BaseActivity implements View.OnClickListener {
    private CustomRecyclerView mRecyclerView;
    private RecyclerView.LayoutManager mRvLayoutManager;
    private RecycleViewSMSListAdapter mRvAdapter;
    /**
     * Guards only the clear-and-refill block in setListView, so the adapter is never seen half
     * rebuilt.
     */
    private final Object mLockRvAdapter = new Object();
    /**
     * Starts empty so initView leaves the company label's layout text in place when no name was
     * read.
     */
    private String m_reg_company_name = "";
    private TextView m_tvw_sms_company = null;
    private CheckBox m_chk_all = null;
    private EditText m_edt_sms_msg  = null;
    boolean isSmsPending = false;
    private void initRecyclerView() {
        mRecyclerView = findViewById(R.id.recycler_view);
        mRecyclerView.setHasFixedSize(true);

        View emptyView = findViewById(R.id.lay_empty_recycler_view);
        mRecyclerView.setEmptyView(emptyView);

        mRvLayoutManager = new CustomLinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mRvLayoutManager);

        // Created with no list; rows arrive when setListView runs at the end of this method.
        mRvAdapter = new RecycleViewSMSListAdapter(this,null);
        mRvAdapter.setOnEntryClickListener(new RecycleViewSMSListAdapter.OnEntryClickListener() {
            @Override
            public void onEntryClick(View view, int viewType, int position) {
                ObjSMSList.Item item = mRvAdapter.getItemAt(position);
                if(item != null) {
                    int id = view.getId();
                    switch (id) {
                        case R.id.chk_select:
                            // Flips the item's own flag, then tells the adapter. Any single toggle
                            // unticks select-all, even when it leaves every row checked.
                            item.is_check = !item.is_check;
                            mRvAdapter.setCheck(position,item.is_check);
                            if(m_chk_all!=null) m_chk_all.setChecked(false);
                            break;
                        case R.id.tvw_send_call:
                            // Passes this row's phone number to actionCallWithComfirmDlg.
                            actionCallWithComfirmDlg(item.user_tel);
                            break;
                    }

                }
            }
        });
        /* adapter */
        mRecyclerView.setAdapter(mRvAdapter);

        setListView();
    }
    private void initToolbarSub(){
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayUseLogoEnabled(false);
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayShowHomeEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(false);
            TextView title = toolbar.findViewById(R.id.toolbar_title);
            title.setText(R.string.title_activity_sms_send);
            ((LinearLayout) toolbar.findViewById(R.id.toolbar_btn_back)).setOnClickListener(this);
            /* ImageView View Button Background */
            ProjectColor.setButtonTint(this,(AppCompatImageView)findViewById(R.id.view_btn_back),getAppCore().getAppDoc().mSkin);

        }

    }
    private void initView(){
        m_tvw_sms_company = findViewById(R.id.tvw_sms_company);
        m_chk_all = findViewById(R.id.chk_sms_all);
        m_edt_sms_msg = findViewById(R.id.edt_sms_msg);
        if(!TsUtil.isEmptyString(m_reg_company_name)) {
            m_tvw_sms_company.setText(m_reg_company_name);
        }
        m_chk_all.setOnClickListener(this);
        findViewById(R.id.btn_sms_send).setOnClickListener(this);
        findViewById(R.id.btn_close).setOnClickListener(this);
        // Tints the select-all box with the back-button colour of the current skin.
        m_chk_all.setButtonTintList(ContextCompat.getColorStateList(this,ProjectColor.getBackButtonBackgroundTintColor(getAppCore().getAppDoc().mSkin)));
    }

    private void sendSMS(){
        if(mRvAdapter != null){
            // Builds one URI holding all checked numbers, each followed by ';'. With "010" and
            // "011" checked the result is "smsto:010;011;". With none checked it stays "smsto:".
            String smsMsg = "smsto:";
            ArrayList<ObjSMSList.Item> items = mRvAdapter.getList();
            for (ObjSMSList.Item item : items) {
                if(item.is_check){
                    smsMsg += item.user_tel+";";
                }
            }
            Intent sendIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse(smsMsg));
            // The message text travels in the "sms_body" extra, not in the URI.
            sendIntent.putExtra("sms_body",m_edt_sms_msg.getText().toString());
            startActivity(sendIntent);
        }
    }
    private void setListView() {
        if(mRvAdapter == null) return;
        // With no SMS list in the document the screen closes and returns before
        // notifyDataSetChanged.
        if(getAppCore().getAppDoc().mSMSList == null) {
            onBackPressed();
            return;
        }
        ArrayList<ObjSMSList.Item> items = getAppCore().getAppDoc().mSMSList.getList();
        if(items != null){
            synchronized (mLockRvAdapter) {
                mRvAdapter.clearItem();
                for (ObjSMSList.Item item : items) {
                    // Null entries are dropped so the adapter only holds real items.
                    if(item == null) continue;
                    mRvAdapter.addItem(item);
                }
            }
        }
        // Runs even when getList returned null, redrawing whatever the adapter already held.
        mRvAdapter.notifyDataSetChanged();
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.toolbar_btn_back:
            case R.id.btn_close:
                super.onBackPressed();
                break;
            case R.id.btn_sms_send:
                sendSMS();
                break;
            case R.id.chk_sms_all:
                // The click has already toggled the box, so its new state is applied to every row.
                if(mRvAdapter != null) mRvAdapter.allCheck(m_chk_all.isChecked());
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sms_send);
        // If the app state check fails, the method returns before any view gets a listener or
        // data.
        if(!this.checkAppLife()){
            this.checkAppErrorExit();
            return;
        }
        m_reg_company_name = getAppCore().getAppDoc().getSelLoginCompany().company_name;
        initToolbarSub();
        initView();
        initRecyclerView();
        // Clears the document's mMsgList once this screen is set up.
        getAppCore().getAppDoc().mMsgList = null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Repeats the app state check on every resume. Nothing follows it, so no return is needed.
        if(!this.checkAppLife()){
            this.checkAppErrorExit();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
