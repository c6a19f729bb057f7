/*
 * Lets the user edit the ordered list of standard texts for one company and store it on the
 * server. The list loads with a LIST request when the screen opens or when another company is
 * picked. The user adds, deletes and drags items locally. Saving sends one OBJ_SAVE request per
 * position, and each server reply triggers the next request; an empty list is sent as a single
 * DELETE instead. Replies arrive through onRecvControllerEvent, are routed by procedure name, and
 * read their data from the app document. Two search dialogs share m_custom_dlg and
 * mCompanyAdapter: one switches the edited company, the other copies its texts to a target
 * company.
 */
package melneren.companyuser.mobileapp.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;

import melneren.companyuser.mobileapp.ProjectColor;
import melneren.companyuser.mobileapp.R;
import melneren.companyuser.mobileapp.custom.CustomDialog;
import melneren.companyuser.mobileapp.custom.CustomDialogListener;
import melneren.companyuser.mobileapp.custom.CustomItemMoveCallback;
import melneren.companyuser.mobileapp.custom.CustomLinearLayoutManager;
import melneren.companyuser.mobileapp.custom.CustomRecyclerView;
import melneren.companyuser.mobileapp.event.IAppNotify;
import melneren.companyuser.mobileapp.object.ObjCompanyStandardTextList;
import melneren.companyuser.mobileapp.object.ObjRegCompanyList;
import melneren.companyuser.mobileapp.protocol.ProtocolHttpRest;
import melneren.companyuser.mobileapp.tsutility.TsUtil;
import melneren.companyuser.mobileapp.ui.adapter.DlgCompanySelectListAdapter;
import melneren.companyuser.mobileapp.ui.adapter.RecycleViewStandardTextListAdapter;
import melneren.companyuser.mobileapp.ui.base.BaseActivity;

public class CompanyStandardTextList extends BaseActivity implements View.OnClickListener, RecycleViewStandardTextListAdapter.OnStartDragListener   {

    private CustomRecyclerView mRecyclerView;
    /**
     * Local working copy of the texts. An item's position here becomes its view_seq when saved, so
     * drag order is what gets stored.
     */
    private RecycleViewStandardTextListAdapter mRvAdapter;
    private RecyclerView.LayoutManager mRvLayoutManager;
    private ItemTouchHelper mItemTouchHelper;

    /**
     * Company whose texts are loaded and saved. It is set from the intent and from the company
     * dialog, and onCreate closes the screen unless it is positive.
     */
    private int m_company_id = 0;
    private String m_company_name = "";
    private TextView m_tvw_select_company = null;
    private EditText m_edt_standard_text_add = null;
    private Button m_btn_standard_text_copy = null;

    /**
     * Guards clearing and refilling of mRvAdapter in setListView. The matching
     * notifyDataSetChanged runs after the lock is released.
     */
    private final Object mLockRvAdapter = new Object();
    private final Object mLockCompanyAdapter = new Object();

    private DlgCompanySelectListAdapter mCompanyAdapter = null;
    /**
     * The one company dialog currently open, shared by both selection dialogs. It is set to null
     * whenever it is dismissed, so later calls never act on a stale dialog.
     */
    private CustomDialog m_custom_dlg = null;

    /**
     * Position of the next item to send during a save. Only a successful reply in receiveObjSave
     * advances it; a save press resets it to 0.
     */
    private int m_req_pos = 0;
    /**
     * Consecutive failed save replies, reset by a successful reply or a new save press.
     */
    private int m_save_fail_count = 0;

    /**
     * Appends the edit box text as a new local item, only when a company is selected and the text
     * is not empty. Nothing reaches the server until save.
     */
    private void addStandardText() {

        if (m_edt_standard_text_add != null) {
            if (m_company_id > 0) {
                if (mRvAdapter != null) {
                    if (TsUtil.isEmptyString(m_edt_standard_text_add.getText().toString())) {

                        getAppCore().showToast(getString(R.string.empty_data));
                        return;
                    }

                    ObjCompanyStandardTextList.Item item = new ObjCompanyStandardTextList.Item();
                    item.company_id = m_company_id;
                    // view_seq is the current count, so with 3 items the new one gets 3 and goes
                    // last.
                    item.view_seq = mRvAdapter.getItemCount();
                    item.standard_text = m_edt_standard_text_add.getText().toString();
                    mRvAdapter.addItem(item);
                    mRvAdapter.notifyDataSetChanged();

                    m_edt_standard_text_add.setText("");

                }
            }
        }
    }

    /**
     * Asks the server to copy the current company's texts to the chosen target company. The reply
     * is handled by receiveObjCopy.
     */
    private void copyStandardText(int _target_company_id) {

        // A non-positive target id shows a not-found toast and sends nothing.
        if (_target_company_id <= 0) {

            getAppCore().showToast(getString(R.string.failed_not_found_target));
            return;
        }

        String[] protocolInput = new String[]{"sel_company_id=" + m_company_id, "target_company_id=" + _target_company_id};
        getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.COMPANY_STANDARDTEXT_COPY, null, protocolInput, null, false, null);
    }

    private void initRecyclerView() {

        mRecyclerView = (CustomRecyclerView)findViewById(R.id.recycler_view);
        mRecyclerView.setHasFixedSize(true);

        View empty_view = findViewById(R.id.lay_empty_recycler_view);
        mRecyclerView.setEmptyView(empty_view);

        mRvLayoutManager = new CustomLinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mRvLayoutManager);

        // The adapter starts with no data and gets this activity as its drag listener, so a drag
        // gesture on a row reaches onStartDrag.
        mRvAdapter = new RecycleViewStandardTextListAdapter(this, null, this);
        mRvAdapter.setOnEntryClickListener(new RecycleViewStandardTextListAdapter.OnEntryClickListener() {
            @Override
            public void onEntryClick(View v, int viewType, int pos) {

                // The item check skips positions that no longer hold an item. A delete only
                // changes the local list; the server sees it on the next save.
                if (mRvAdapter.getItemAt(pos) != null) {

                    if (v.getId() == R.id.ivb_del_item) {

                        mRvAdapter.onItemDismiss(pos);
                    }
                }
            }
        });

        // The move callback wraps the adapter so drag moves reorder it. mItemTouchHelper must
        // exist before any onStartDrag call, so this runs in onCreate before any row can be
        // dragged.
        CustomItemMoveCallback rv_callback = new CustomItemMoveCallback(mRvAdapter);
        mItemTouchHelper = new ItemTouchHelper(rv_callback);
        mItemTouchHelper.attachToRecyclerView(mRecyclerView);

        mRecyclerView.setAdapter(mRvAdapter);
    }

    /**
     * Sets up the custom toolbar with its title, and routes its back area to onClick.
     */
    private void initToolbarSub() {

        Toolbar toolbar = (Toolbar)findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        ActionBar appbar = getSupportActionBar();
        if (appbar != null) {

            appbar.setDisplayUseLogoEnabled(false);
            appbar.setDisplayShowTitleEnabled(false);
            appbar.setDisplayShowHomeEnabled(false);
            appbar.setDisplayHomeAsUpEnabled(false);

            TextView tvw_title = toolbar.findViewById(R.id.toolbar_title);
            tvw_title.setText(R.string.title_activity_company_standard);

            LinearLayout toolbar_btn_back = (LinearLayout) toolbar.findViewById(R.id.toolbar_btn_back);
            toolbar_btn_back.setOnClickListener(this);

            AppCompatImageView view_back = (AppCompatImageView)findViewById(R.id.view_btn_back);
            // Tints the back icon to match the current skin from the app document.
            ProjectColor.setButtonTint(this, view_back, getAppCore().getAppDoc().mSkin);
        }
    }

    /**
     * Looks up the editing widgets and routes all five buttons through this activity's onClick.
     */
    private void initView() {

        m_tvw_select_company = (TextView)findViewById(R.id.tvw_select_company);
        m_edt_standard_text_add = (EditText)findViewById(R.id.edt_standard_text_add);
        m_btn_standard_text_copy = (Button)findViewById(R.id.btn_standard_text_copy);

        m_tvw_select_company.setText(m_company_name);

        m_tvw_select_company.setOnClickListener(this);
        m_btn_standard_text_copy.setOnClickListener(this);

        (findViewById(R.id.btn_standard_text_add)).setOnClickListener(this);
        (findViewById(R.id.btn_company_save)).setOnClickListener(this);
        (findViewById(R.id.btn_close)).setOnClickListener(this);
    }

    /**
     * Decides whether a company appears in a dialog list. An empty search shows every company.
     * Otherwise a company shows if its number contains the text, for example "12" matches "A123",
     * or if TsUtil.isTextSearch matches its name.
     */
    private boolean isShowCompany(ObjRegCompanyList.Item _item, String _search_text) {

        if (_search_text.equals("")) {
            return true;
        }

        if (_item.company_num.contains(_search_text) ) {
            return true;
        }

        if (TsUtil.isTextSearch(_item.company_name, _search_text) ) {
            return true;
        }

        return false;
    }

    /**
     * Routes a parsed server reply by procedure name; a null object or any other name is ignored.
     * DELETE shares receiveObjSave because it is the one-step save of an empty list.
     */
    private void onNotifyParsingWebRecvJson(IAppNotify.APP_NOTIFY _what, Object _obj) {

        if (_obj == null) {
            return;
        }

        ProtocolHttpRest protocolHttpRest = (ProtocolHttpRest)_obj;

        switch (protocolHttpRest.getProcName()) {

            case COMPANY_STANDARDTEXT_LIST: {

                setListView();
            }
            break;

            case COMPANY_STANDARDTEXT_OBJ_SAVE: {

                receiveObjSave();
            }
            break;

            case COMPANY_STANDARDTEXT_DELETE: {

                receiveObjSave();
            }
            break;

            case COMPANY_STANDARDTEXT_COPY: {

                receiveObjCopy();
            }
            break;
        }
    }

    /**
     * Shows the copy result message. Only when the user presses OK is the result cleared and the
     * current company's list reloaded, so the copied state is shown.
     */
    private void receiveObjCopy() {

        if (getAppCore().getAppDoc().mProcedureResult != null) {

            showMessageBox(getAppCore().getAppDoc().mProcedureResult.ret_msg, new CustomDialogListener() {
                @Override
                public void onOkClickListener() {

                    getAppCore().getAppDoc().mProcedureResult = null;

                    requestCompanyStandardTextList();
                }

                @Override
                public void onCancelClickListener() {}

                @Override
                public void onCenterClickListener() {}
            });
        }
    }

    /**
     * Each save reply drives the next step of the save chain. A failure resends the same position.
     * For example, with replies success, failure, success, m_req_pos goes 0 to 1, stays at 1 with
     * the count at 1, then goes to 2 with the count back at 0. Five failures in a row stop the
     * chain with a network error message.
     */
    private void receiveObjSave() {

        if (getAppCore().getAppDoc().mProcedureResult != null) {

            // A positive ret_cd advances to the next position and resets the failure count. A null
            // result counts as a failure like any other.
            if (getAppCore().getAppDoc().mProcedureResult.ret_cd > 0) {

                m_req_pos++;
                m_save_fail_count = 0;
            }
            else {

                m_save_fail_count++;
                // 재시도 카운트 +1

                if (m_save_fail_count >= 5) {

                    showMessageBox(getString(R.string.failed_network_connect));
                    return;
                }
            }
        }
        else if (++m_save_fail_count >= 5) {

            showMessageBox(getString(R.string.failed_network_connect));
            return;
        }

        // Cleared so the next reply is not read as this one.
        getAppCore().getAppDoc().mProcedureResult = null;

        saveStandardText(m_req_pos);                            // 다음 데이터 전송
    }

    /**
     * Requests the current company's list. The loading display and wait flag it turns on are
     * turned off in setListView.
     */
    private void requestCompanyStandardTextList() {

        displayLoading(true);
        setWaitHttpRes(true);

        String[] protocolInput = new String[]{"sel_company_id=" + m_company_id};
        getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.COMPANY_STANDARDTEXT_LIST, null, protocolInput, null, false, null);
    }

    /**
     * Sends one step of a save. If the list is empty at position 0, a single DELETE is sent. Its
     * reply then advances m_req_pos to 1 and calls back here; 0 is not above 1, so the saved
     * message shows.
     */
    private void saveStandardText(int _req_pos) {

        if (mRvAdapter != null) {

            if (mRvAdapter.getItemCount() == 0 && _req_pos == 0) {

                // 전체 삭제
                String[] protocolInput = new String[]{"sel_company_id=" + m_company_id};
                getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.COMPANY_STANDARDTEXT_DELETE, null, protocolInput, null, false, null);
            }
            else {

                // Once the position passes the last item, every item has been sent. The saved
                // message shows, and OK closes the screen.
                if (mRvAdapter.getItemCount() > m_req_pos) {

                    ObjCompanyStandardTextList.Item item = mRvAdapter.getItemAt(_req_pos);
                    // view_seq is the list position, so the server receives the order as it
                    // currently appears on screen.
                    String[] protocolInput = new String[]{"sel_company_id=" + m_company_id, "view_seq=" + _req_pos, "standard_text=" + item.standard_text};
                    getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.COMPANY_STANDARDTEXT_OBJ_SAVE, null, protocolInput, null, false, null);         // 데이터 전송
                }
                else {

                    showMessageBox(getString(R.string.text_save), new CustomDialogListener() {
                        @Override
                        public void onCancelClickListener() {}

                        @Override
                        public void onCenterClickListener() {}

                        @Override
                        public void onOkClickListener() {
                            finish();                           //뒤로가기
                        }
                    });
                }
            }
        }
    }

    /**
     * Rebuilds the shared company adapter from the registered company list, keeping only matches
     * for the search text. If the source list is null or empty, it closes any open company dialog,
     * shows a toast and returns false. A search that matches nothing still returns true with an
     * empty list.
     */
    private boolean searchComapnyList(String _search_text) {

        if (getAppCore().getAppDoc().mRegCompanyList != null) {

            ArrayList<ObjRegCompanyList.Item> list = getAppCore().getAppDoc().mRegCompanyList.getList();

            if (list != null) {

                synchronized (mLockCompanyAdapter) {

                    mCompanyAdapter.clear();

                    for(ObjRegCompanyList.Item item : list) {

                        if (item != null) {

                            if (isShowCompany(item, _search_text) == false) {
                                continue;
                            }

                            mCompanyAdapter.addItem(item);
                        }
                    }
                }

                // Notified outside the lock, after the adapter has been refilled.
                mCompanyAdapter.notifyDataSetChanged();

                if (list.size() == 0) {

                    if (m_custom_dlg != null) {

                        if (m_custom_dlg.isShowing() == true) {
                            m_custom_dlg.dismiss();
                        }

                        m_custom_dlg = null;
                    }

                    getAppCore().showToast(getString(R.string.failed_company_size_0));

                    return false;
                }

                return true;
            }
            else {

                if (m_custom_dlg != null) {

                    if (m_custom_dlg.isShowing() == true) {
                        m_custom_dlg.dismiss();
                    }

                    m_custom_dlg = null;
                }

                getAppCore().showToast(getString(R.string.failed_company_size_0));

                return false;
            }
        }
        else {

            if (m_custom_dlg != null) {

                if (m_custom_dlg.isShowing() == true) {
                    m_custom_dlg.dismiss();
                }

                m_custom_dlg = null;
            }

            getAppCore().showToast(getString(R.string.failed_company_size_0));

            return false;
        }
    }

    /**
     * Fills the local list from the document's standard text list once the LIST reply arrives.
     */
    private void setListView() {

        // Turned off before any early return, so the loading state always ends even when there is
        // no data.
        displayLoading(false);
        setWaitHttpRes(false);

        if (mRvAdapter == null) {
            return;
        }

        // A null document list empties the local list. A list object with a null inner list leaves
        // the adapter unchanged.
        if (getAppCore().getAppDoc().mCompanyStandardTextList == null) {

            synchronized (mLockRvAdapter) {

                mRvAdapter.clearItem();
            }

            mRvAdapter.notifyDataSetChanged();

            return;
        }

        ArrayList<ObjCompanyStandardTextList.Item> list = getAppCore().getAppDoc().mCompanyStandardTextList.getList();

        if (list != null) {

            synchronized (mLockRvAdapter) {

                mRvAdapter.clearItem();

                for(ObjCompanyStandardTextList.Item item : list) {

                    if (item != null) {
                        mRvAdapter.addItem(item);
                    }
                }
            }

            mRvAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Opens a searchable dialog of registered companies for choosing the company to edit. It does
     * nothing when the document has no company list.
     */
    private void showRegCompanyList() {

        if (getAppCore().getAppDoc().mRegCompanyList != null) {

            String title = getString(R.string.title_activity_user_company_select3);

            View layout = LayoutInflater.from(getAppCore().getAppCurrentActivity()).inflate(R.layout.layout_text_search, null);
            final EditText edtInputText = (EditText) layout.findViewById(R.id.edt_input_text);

            FloatingActionButton btn_text_clear = (FloatingActionButton) layout.findViewById(R.id.btn_text_clear);
            ViewCompat.setBackgroundTintList(btn_text_clear, ContextCompat.getColorStateList(getAppCore().getAppCurrentActivity(), ProjectColor.getBackButtonBackgroundColor(getAppCore().getAppDoc().mSkin)));
            btn_text_clear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    edtInputText.setText("");
                }
            });

            // Each keystroke refilters the shared adapter. This can close the dialog if the source
            // list has become empty.
            edtInputText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                    // 입력
                    searchComapnyList(s.toString());
                }

                @Override
                public void afterTextChanged(Editable s) {}
            });

            View popup_layout = LayoutInflater.from(getAppCore().getAppCurrentActivity()).inflate(R.layout.layout_small_listview, null);
            ListView lvwItem = (ListView)popup_layout.findViewById(R.id.lvw_item);

            // One adapter is created once and reused by both company dialogs.
            if (mCompanyAdapter == null) {

                mCompanyAdapter = new DlgCompanySelectListAdapter(this);
            }

            // The first fill uses the empty search text, so all companies show. If there are none,
            // it returns before any dialog is built.
            if (searchComapnyList(edtInputText.getText().toString()) == true) {

                lvwItem.setAdapter(mCompanyAdapter);
            }
            else {

                return;
            }

            lvwItem.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View v, int position, long id) {

                    if (m_custom_dlg != null) {

                        if (m_custom_dlg.isShowing() == true) {
                            m_custom_dlg.dismiss();
                        }

                        m_custom_dlg = null;
                    }

                    ObjRegCompanyList.Item item = mCompanyAdapter.getItem(position);
                    if (item != null) {

                        // Switching company reloads the list through setListView, which replaces
                        // any unsaved local edits with the server list.
                        m_company_id = item.company_id;
                        m_company_name = item.company_name;
                        m_tvw_select_company.setText(item.company_name);

                        requestCompanyStandardTextList();
                    }
                    else {

                        getAppCore().getAppCurrentActivity().showMessageBox(getString(R.string.failed_sel_item));
                    }
                }
            });

            // The dialog's OK button only drops the reference; picking a list item is what acts.
            m_custom_dlg = getAppCore().getAppCurrentActivity().createMessageBox(title, "", new CustomDialogListener() {
                @Override
                public void onCancelClickListener() {}

                @Override
                public void onCenterClickListener() {}

                @Override
                public void onOkClickListener() {

                    m_custom_dlg = null;
                }
            }, layout);

            if (m_custom_dlg != null) {

                m_custom_dlg.show();
            }
            else {

                return;
            }

            // The company list view is added only after the dialog is showing, under the search
            // box layout.
            if ((m_custom_dlg != null) && (m_custom_dlg.isShowing() == true)) {

                m_custom_dlg.addView(popup_layout);

                popup_layout.setFocusable(true);
                popup_layout.setFocusableInTouchMode(true);
            }
        }
    }

    /**
     * Builds the same searchable company dialog as showRegCompanyList. Picking a company here
     * sends a copy request from the current company instead of switching to it.
     */
    private void showTargetCopyRegCompanyList() {

        if (getAppCore().getAppDoc().mRegCompanyList != null) {

            String title = getString(R.string.dlg_title_target_copy_company_select);

            View layout = LayoutInflater.from(getAppCore().getAppCurrentActivity()).inflate(R.layout.layout_text_search, null);
            final EditText edtInputText = (EditText) layout.findViewById(R.id.edt_input_text);

            FloatingActionButton btn_text_clear = (FloatingActionButton) layout.findViewById(R.id.btn_text_clear);
            ViewCompat.setBackgroundTintList(btn_text_clear, ContextCompat.getColorStateList(getAppCore().getAppCurrentActivity(), ProjectColor.getBackButtonBackgroundColor(getAppCore().getAppDoc().mSkin)));
            btn_text_clear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    edtInputText.setText("");
                }
            });

            edtInputText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                    // 입력
                    searchComapnyList(s.toString());
                }

                @Override
                public void afterTextChanged(Editable s) {}
            });

            View popup_layout = LayoutInflater.from(getAppCore().getAppCurrentActivity()).inflate(R.layout.layout_small_listview, null);
            ListView lvwItem = (ListView)popup_layout.findViewById(R.id.lvw_item);

            if (mCompanyAdapter == null) {

                mCompanyAdapter = new DlgCompanySelectListAdapter(this);
            }

            if (searchComapnyList(edtInputText.getText().toString()) == true) {

                lvwItem.setAdapter(mCompanyAdapter);
            }
            else {

                return;
            }
            
            lvwItem.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View v, int position, long id) {

                    if (m_custom_dlg != null) {

                        if (m_custom_dlg.isShowing() == true) {
                            m_custom_dlg.dismiss();
                        }

                        m_custom_dlg = null;
                    }
                    
                    ObjRegCompanyList.Item item = mCompanyAdapter.getItem(position);
                    if (item != null) {

                        copyStandardText(item.company_id);
                    }
                    else {

                        getAppCore().getAppCurrentActivity().showMessageBox(getString(R.string.failed_sel_item));
                    }
                }
            });

            m_custom_dlg = getAppCore().getAppCurrentActivity().createMessageBox(title, "", new CustomDialogListener() {
                @Override
                public void onCancelClickListener() {}

                @Override
                public void onCenterClickListener() {}

                @Override
                public void onOkClickListener() {

                    m_custom_dlg = null;
                }
            }, layout);

            if (m_custom_dlg != null) {

                m_custom_dlg.show();
            }
            else {

                return;
            }

            if ((m_custom_dlg != null) && (m_custom_dlg.isShowing() == true)) {

                m_custom_dlg.addView(popup_layout);

                popup_layout.setFocusable(true);
                popup_layout.setFocusableInTouchMode(true);
            }
        }
    }

    /**
     * Single click handler for the toolbar back area and the screen buttons.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.btn_close:
            case R.id.toolbar_btn_back: {

                onBackPressed();
            }
            break;

            case R.id.tvw_select_company: {

                showRegCompanyList();
            }
            break;

            case R.id.btn_standard_text_copy: {

                showTargetCopyRegCompanyList();
            }
            break;

            case R.id.btn_standard_text_add: {

                addStandardText();
            }
            break;

            // A save press always restarts the chain at position 0 with a zero failure count, even
            // if an earlier chain stopped partway.
            case R.id.btn_company_save:{

                m_req_pos = 0;
                m_save_fail_count = 0;
                saveStandardText(m_req_pos);
            }
            break;
        }
    }

    /**
     * Checks app state, reads the company from the intent, builds the views and then requests the
     * list.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_standard_text_list);

        // When the app state check fails, it restarts and returns before any view or request is
        // set up.
        if (checkAppLife() == false) {

            checkAppErrorRestart();
            return;
        }

        Intent intent = getIntent();
        if (intent != null) {

            // A missing id defaults to -1, which fails the check below and closes the screen.
            m_company_id = intent.getIntExtra(getString(R.string.key_company_id), -1);
            m_company_name = intent.getStringExtra(getString(R.string.key_company_name));
        }

        if (m_company_id <= 0) {

            onBackPressed();
            return;
        }

        // Views and the adapter are built before the request, because setListView returns early
        // while mRvAdapter is null.
        initToolbarSub();
        initView();
        initRecyclerView();

        requestCompanyStandardTextList();
    }

    /**
     * Handles server replies only while the screen is visible and the app is neither missing its
     * core nor exiting. In every other case, and for every other event, the event goes to the base
     * class instead of onNotifyParsingWebRecvJson.
     */
    @Override
    public void onRecvControllerEvent(IAppNotify.APP_NOTIFY _what, Object _obj) {

        if (getAppCore() == null) {
            super.onRecvControllerEvent(_what, _obj);
            return;
        }

        if (getAppCore().isAppExit() == true) {
            super.onRecvControllerEvent(_what, _obj);
            return;
        }

        if (isActivityVisible()) {

            switch (_what) {

                case WEB_RECV_JSON: {

                    onNotifyParsingWebRecvJson(_what, _obj);
                }
                break;

                default: {

                    super.onRecvControllerEvent(_what, _obj);
                }
                break;
            }
        }
        else {
            super.onRecvControllerEvent(_what, _obj);
        }
    }

    /**
     * Rechecks app state on each return to the screen, restarting if the check fails.
     */
    @Override
    protected void onResume() {
        super.onResume();

        if (checkAppLife() == false) {

            checkAppErrorRestart();
        }
    }

    /**
     * Called by the adapter when a row's drag gesture starts; it hands the holder to the
     * ItemTouchHelper built in initRecyclerView.
     */
    @Override
    public void onStartDrag(RecycleViewStandardTextListAdapter.RecyclerItemViewHolder holder) {
        mItemTouchHelper.startDrag(holder);
    }
}
