/*
 * Lets the logged-in company write a message to a shop and send it through the app core's JSON
 * request call. A shop id passed in the intent triggers a detail request. Without one, the user
 * searches shops and picks one from a dialog list. Every server reply arrives in
 * onRecvControllerEvent as WEB_RECV_JSON and is routed by procedure name: detail fills the shop
 * labels, search opens the picker, and send shows the result and closes the screen. The search and
 * send requests set a shared wait flag that their replies clear, and a send is refused while that
 * flag is set.
 */
package melneren.companyuser.mobileapp.ui.message;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;

import melneren.companyuser.mobileapp.ProjectColor;
import melneren.companyuser.mobileapp.R;
import melneren.companyuser.mobileapp.custom.CustomDialog;
import melneren.companyuser.mobileapp.custom.CustomDialogListener;
import melneren.companyuser.mobileapp.event.IAppNotify;
import melneren.companyuser.mobileapp.object.ObjShopDetail;
import melneren.companyuser.mobileapp.object.ObjShopSearchList;
import melneren.companyuser.mobileapp.protocol.ProtocolHttpRest;
import melneren.companyuser.mobileapp.ui.adapter.DlgShopSearchListAdapter;

public class MessageShopDetailActivity extends MessageDetailActivity implements View.OnClickListener {
    /**
     * Target shop, where 0 means none chosen. It comes from the intent extra or from a pick in the
     * search dialog. It is sent as to_id, and when positive it fixes the message type to 0.
     */
    private int m_shop_id = 0;
    private LinearLayout m_lay_target_search = null;
    private CheckBox m_chk_shop_company_join = null;
    private TextView m_tvw_message_company = null;
    private EditText m_edt_message_target = null;
    private TextView m_tvw_message_target_search = null;
    private TextView m_tvw_shop_name = null;
    private TextView m_tvw_shop_dpt_name = null;
    private TextView m_tvw_shop_tel = null;
    private EditText m_edt_shop_message = null;
    private TextView m_tvw_message_count = null;
    /**
     * Shop picker dialog currently on screen, or null. It is dropped when an item is picked, when
     * OK is pressed, and in onResume.
     */
    private CustomDialog m_custom_dlg = null;


    /* ======================================== Standard Process ======================================== */

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Setup stops here when the app core is not alive, so nothing below touches getAppCore()
        // in that state.
        if (!checkAppLife()) { checkAppErrorExit(); return; }

        // Login company, held in the inherited field. Without it no company id exists for any
        // request, so the screen closes at once.
        selectedItem = getAppCore().getAppDoc().getSelLoginCompany();
        if (selectedItem == null) { onBackPressed(); return; }

        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra leaves 0, which means no detail request and the search path is used
            // instead.
            m_shop_id = intent.getIntExtra(getString(R.string.key_shop_id), 0);
        }

        initToolbarSub();
        initView();

        // The search row is hidden only later, in setShopSetting(), when the detail reply arrives.
        if (m_shop_id > 0) {
            requestShopDetail(m_shop_id);
        }
    }

    @Override
    public void onBackPressed() {
        // Clears the received message in the shared document before the screen closes, whichever
        // button led here.
        getAppCore().getAppDoc().mRecvMsg = null;
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (!checkAppLife()) { checkAppErrorExit(); return; }

        // A picker still open when the screen resumes is closed and forgotten, so a new search is
        // needed to choose a shop.
        if (m_custom_dlg != null) {
            if (m_custom_dlg.isShowing()) { m_custom_dlg.dismiss(); }
            m_custom_dlg = null;
        }
    }

    @Override
    public void onRecvControllerEvent(IAppNotify.APP_NOTIFY _what, Object _obj) {
        // Events that arrive while the app is exiting or this screen is hidden are left to the
        // parent class and never parsed here.
        if (getAppCore() == null || getAppCore().isAppExit() || !isActivityVisible()) {
            super.onRecvControllerEvent(_what, _obj);
            return;
        }

        switch (_what) {
            case WEB_RECV_JSON: {
                onNotifyParsingWebRecvJson(_what, _obj);
            } break;
            default: {
                super.onRecvControllerEvent(_what, _obj);
            } break;
        }
    }

    /* ======================================== Controls Event Process ======================================== */

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.toolbar_btn_back: { onBackPressed(); } break;
            case R.id.tvw_message_target_search: { requestShopSearchList(); } break;
            case R.id.btn_message_send: { requestMessageObjSave(); } break;
            case R.id.btn_close: { onBackPressed(); } break;
        }
    }

    /* ======================================== rcv message parsing process ======================================== */

    private void onNotifyParsingWebRecvJson(IAppNotify.APP_NOTIFY _what, Object _obj) {
        if (_obj == null) { return; }

        // The event object is read as the finished ProtocolHttpRest request; any procedure name
        // other than the three below is ignored.
        ProtocolHttpRest.HTTP result = ((ProtocolHttpRest) _obj).getProcName();
        switch (result) {
            case SEND_MSG_TO_SHOP: { receiveObjSave(); } break;
            case SHOP_SEARCH_LIST: { receiveShopSearchList(); } break;
            case SHOP_OBJ_DETAIL: { setShopSetting(); } break;
        }
    }

    private void receiveObjSave() {
        displayLoading(false);
        // With no result in the document, only the wait flag is cleared. Otherwise the flag stays
        // set until OK is pressed, which blocks a second send while the result box is showing.
        if (getAppCore().getAppDoc().mProcedureResult == null) { setWaitHttpRes(false); return; }
        showMessageBox(getAppCore().getAppDoc().mProcedureResult.ret_msg, new CustomDialogListener() {
            @Override public void onCancelClickListener() { }
            @Override public void onCenterClickListener() { }
            @Override public void onOkClickListener() {
                // The consumed result is cleared so a later reply check does not see it again.
                getAppCore().getAppDoc().mProcedureResult = null;
                onBackPressed();
                setWaitHttpRes(false);
            }
        });
    }

    /* ======================================== p r i v a t e      f u n c t i o n s ======================================== */

    private void initToolbarSub() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayUseLogoEnabled(false);
            ab.setDisplayShowTitleEnabled(false);
            ab.setDisplayShowHomeEnabled(false);
            ab.setDisplayHomeAsUpEnabled(false);

            TextView tvw_title = toolbar.findViewById(R.id.toolbar_title);
            tvw_title.setText(R.string.title_activity_shop_message_send);
            LinearLayout lay_back = toolbar.findViewById(R.id.toolbar_btn_back);
            lay_back.setOnClickListener(this);

            AppCompatImageView iv_back = findViewById(R.id.view_btn_back);
            ProjectColor.setButtonTint(this, iv_back, getAppCore().getAppDoc().mSkin);
        }
    }

    private void initView() {
        m_tvw_message_company = findViewById(R.id.tvw_message_company);
        m_chk_shop_company_join = findViewById(R.id.chk_shop_company_join);
        m_lay_target_search = findViewById(R.id.lay_target_search);
        m_edt_message_target = findViewById(R.id.edt_message_targhet);
        m_tvw_message_target_search = findViewById(R.id.tvw_message_target_search);
        m_tvw_shop_name = findViewById(R.id.tvw_shop_name);
        m_tvw_shop_dpt_name = findViewById(R.id.tvw_shop_dpt_name);
        m_tvw_shop_tel = findViewById(R.id.tvw_shop_tel);
        m_edt_shop_message = findViewById(R.id.edt_message_body);
        m_tvw_message_count = findViewById(R.id.tvw_message_count);
        m_edt_shop_message.setOnFocusChangeListener(this);

        m_tvw_message_target_search.setOnClickListener(this);

        if (selectedItem != null) { m_tvw_message_company.setText(selectedItem.company_name); }
        findViewById(R.id.btn_message_send).setOnClickListener(this);
        findViewById(R.id.btn_close).setOnClickListener(this);

        textCount(m_edt_shop_message.getText().toString().length()); // 시작시 Text body count
        m_edt_shop_message.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (m_edt_shop_message != null) {
                    // The length is capped at maxListSize. Example with a limit of 100: pasting
                    // text to 105 characters keeps the first 100, the counter shows "(100 / 100)"
                    // and a toast appears. The setText call re-enters this watcher once, and since
                    // the length is then within the limit, that pass only updates the counter.
                    if (maxListSize < s.toString().length()) {
                        m_edt_shop_message.setText(s.subSequence(0, maxListSize));
                        textCount(m_edt_shop_message.getText().toString().length());
                        getAppCore().showToast(String.format(getString(R.string.failed_message_size_limit), maxListSize));
                    } else {
                        textCount(m_edt_shop_message.getText().toString().length());
                    }
                }
            }
        });

        // Tints the company-join checkbox with the colour set for the current skin.
        m_chk_shop_company_join.setButtonTintList(ContextCompat.getColorStateList(this
                , ProjectColor.getBackButtonBackgroundTintColor(getAppCore().getAppDoc().mSkin)));
    }

    private void requestShopSearchList() {
        if (selectedItem == null) { return; }
        // The flag and spinner are set before the request, and both are cleared in
        // receiveShopSearchList().
        setWaitHttpRes(true);
        displayLoading(true);
        String[] param = new String[3];
        param[0] = "sel_company_id=".concat(String.valueOf(selectedItem.company_id));
        // The search type is fixed at -1. The key is whatever the target field holds, including an
        // empty string.
        param[1] = "search_type=-1";
        param[2] = "search_key=".concat(m_edt_message_target.getText().toString());
        getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.SHOP_SEARCH_LIST, null, param, null, false, null);
    }

    private void receiveShopSearchList() {
        displayLoading(false);
        setWaitHttpRes(false);

        // A null list ends silently, while an empty list shows a toast and opens no dialog.
        if (getAppCore().getAppDoc().mShopSearchList == null) { return; }

        if (getAppCore().getAppDoc().mShopSearchList.getList().size() <= 0) {
            getAppCore().showToast(getString(R.string.failed_list_count_0));
            return;
        }

        String title = getString(R.string.title_shop_select);
        ArrayList<ObjShopSearchList.Item> list = getAppCore().getAppDoc().mShopSearchList.getList();
        // The list layout is inflated with the app core's current activity as its context, and the
        // dialog is created on that same activity.
        View content = LayoutInflater.from(getAppCore().getAppCurrentActivity()).inflate(R.layout.layout_listview, null);
        ListView lvw_item = content.findViewById(R.id.lvw_item);
        lvw_item.setAdapter(new DlgShopSearchListAdapter(this, list));
        lvw_item.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (m_custom_dlg != null) {
                    if (m_custom_dlg.isShowing()) { m_custom_dlg.dismiss(); }
                    m_custom_dlg = null;
                }

                // A row id of -1 is treated as no valid item and reported in a message box.
                // Otherwise the position indexes into the document's current search list, which is
                // the same list handed to the adapter.
                if (-1 != (int) id) {
                    ObjShopSearchList.Item item = getAppCore().getAppDoc().mShopSearchList.getList().get(position);
                    if (item != null) {
                        setShopSetting(item.shop_id, item.shop_name, item.locate_name, item.tel_num);
                    }
                } else {
                    getAppCore().getAppCurrentActivity().showMessageBox(getString(R.string.failed_sel_item));
                }
            }
        });

        // The OK button only forgets the dialog reference, because choosing a shop happens through
        // the list's item click.
        m_custom_dlg = getAppCore().getAppCurrentActivity().createMessageBox(title, "", new CustomDialogListener() {
            @Override public void onCancelClickListener() { }
            @Override public void onCenterClickListener() { }
            @Override public void onOkClickListener() { m_custom_dlg = null; }
        }, content);
        if (m_custom_dlg != null) { m_custom_dlg.show(); }
    }

    private void requestMessageObjSave() {
        if (selectedItem == null) {
            getAppCore().showToast(getString(R.string.failed_not_company));
            return;
        }

        // a shop given or picked by search: 0, otherwise no shop: 2 with company join, else 1
        int message_type = 0;
        if (m_shop_id > 0) {
            message_type = 0;
        } else {
            message_type = m_chk_shop_company_join.isChecked() ? 2 : 1;
        }

        // The wait check comes after the type is worked out. A send while any request is pending
        // is dropped with no message.
        if (isWaitHttpRes()) { return; }

        // An empty body shows the hint text in a message box instead of sending.
        if (m_edt_shop_message.getText().toString().isEmpty()) { showMessageBox(getString(R.string.hint_message)); return; }

        displayLoading(true);
        setWaitHttpRes(true);

        String[] param = new String[7];
        // The server receives seven name=value strings. The nid and is_read values are fixed at 0,
        // and the header is a fixed string. Example: shop 7, company 3, type 0 gives "to_id=7",
        // "to_company_id=3" and "message_type_cd=0".
        param[0] = "nid=".concat(String.valueOf(0));
        param[1] = "to_id=".concat(String.valueOf(m_shop_id));
        param[2] = "to_company_id=".concat(String.valueOf(selectedItem.company_id));
        param[3] = "message_type_cd=".concat(String.valueOf(message_type));
        param[4] = "message_head=".concat("대리점▶상점 메세지");
        param[5] = "message_body=".concat(m_edt_shop_message.getText().toString());
        param[6] = "is_read=".concat(String.valueOf(0));
        getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.SEND_MSG_TO_SHOP, null, param, null, false, null);
    }

    private void textCount(int _count) {
        if (m_tvw_message_count != null) {
            // Shows the current length against the inherited limit, for example "(12 / N)" where N
            // is maxListSize.
            m_tvw_message_count.setText(String.format("(%d / %d)", _count, maxListSize));
        }
    }

    /**
     * Applies a shop picked from the search dialog. The search row stays visible, so another pick
     * can replace this one before sending.
     */
    private void setShopSetting(int _shop_id, String shop_name, String locate_name, String shop_tel) {
        m_shop_id = _shop_id;
        m_tvw_shop_name.setText(shop_name);
        m_tvw_shop_dpt_name.setText(locate_name);
        m_tvw_shop_tel.setText(shop_tel);
    }

    /**
     * Runs on the detail reply and hides the search row when a shop id is set. The labels are
     * taken from mShopDetail in the shared document, and m_shop_id is left as the intent gave it.
     */
    private void setShopSetting() {
        if (m_shop_id != 0) { m_lay_target_search.setVisibility(View.GONE); }

        ObjShopDetail shop = getAppCore().getAppDoc().mShopDetail;
        m_tvw_shop_name.setText(shop.shop_name);
        m_tvw_shop_dpt_name.setText(shop.locate_name);
        m_tvw_shop_tel.setText(shop.tel_num);
    }

    /**
     * Unlike search and send, this request sets neither the wait flag nor the loading spinner.
     */
    private void requestShopDetail(int _shop_id) {
        String[] param = new String[1];
        param[0] = "shop_id=".concat(String.valueOf(_shop_id));
        getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.SHOP_OBJ_DETAIL, null, param, null, false, null);
    }
}
