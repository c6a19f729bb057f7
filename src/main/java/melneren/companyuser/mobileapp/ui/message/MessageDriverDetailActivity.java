/*
 * Lets a company user write and send a message to a driver: either the driver whose id came in the
 * launching intent, or one picked from a filtered dialog of the app's cached driver list. onCreate
 * reads the selected company and the driver id, builds the toolbar and views, and binds the driver
 * when the id is positive. The send button runs requestMessageObjSave, which sets the wait flag
 * and posts SEND_MSG_TO_DRIVER. The reply comes back through onRecvControllerEvent to
 * receiveObjSave, which shows the server's result message and leaves the screen on OK. The wait
 * flag, the driver id field and the single dialog reference are the state these steps share.
 */
package melneren.companyuser.mobileapp.ui.message;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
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
import java.util.List;

import melneren.companyuser.mobileapp.ProjectColor;
import melneren.companyuser.mobileapp.R;
import melneren.companyuser.mobileapp.custom.CustomDialog;
import melneren.companyuser.mobileapp.custom.CustomDialogListener;
import melneren.companyuser.mobileapp.event.IAppNotify;
import melneren.companyuser.mobileapp.object.Driver;
import melneren.companyuser.mobileapp.object.ObjDriverList;
import melneren.companyuser.mobileapp.protocol.ProtocolHttpRest;
import melneren.companyuser.mobileapp.tsutility.TsUtil;
import melneren.companyuser.mobileapp.ui.adapter.DlgDriverSelectListAdapter;

public class MessageDriverDetailActivity extends MessageDetailActivity implements View.OnClickListener {

    /**
     * Target driver for the send; 0 means none is chosen, and any positive value forces message
     * type 0 in requestMessageObjSave.
     */
    private int m_driver_id = 0;

    private LinearLayout m_lay_target_search = null;
    private CheckBox m_chk_driver_company_join = null;
    private CheckBox m_chk_driver_online = null;

    private TextView m_tvw_message_company = null;
    private EditText m_edt_message_targhet = null;
    private TextView m_tvw_message_target_search = null;
    private TextView m_tvw_driver_name = null;
    private TextView m_tvw_driver_state = null;
    private TextView m_tvw_driver_tel = null;
    private EditText m_edt_driver_message = null;
    /**
     * 메시지의 SizeCount (글자수제한)
     */
    private TextView m_tvw_message_count = null;

    /**
     * The driver-picker dialog that is currently open, or null; it is cleared when a driver is
     * picked, when OK is pressed and in onResume.
     */
    private CustomDialog m_custom_dlg = null;

    /* -----------------------------------------------------------------------------------------------------------------
     * Application Life Cycle
     * ---------------------------------------------------------------------------------------------------------------*/
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // app dependency.
        if (!checkAppLife()) {
            checkAppErrorExit();
            return;
        }

        // Without a selected company there is no company id to send to, so the screen closes at
        // once.
        selectedItem = getAppCore().getAppDoc().getSelLoginCompany();
        if (selectedItem == null) {
            onBackPressed();
            return;
        }

        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra leaves the id at 0, so no driver is bound and the user must pick one
            // through the search row.
            m_driver_id = intent.getIntExtra(getString(R.string.key_driver_id), 0);
        }

        initToolbarSub();
        initView();

        // true marks the driver as coming from the intent, so the search row is hidden even when
        // the driver is not in the cached list.
        if (m_driver_id > 0) {
            setDriverSetting(m_driver_id, true);
        }
    }

    @Override
    public void onBackPressed() {
        // Clears the app's received-message slot before closing, so it does not outlive this
        // screen.
        getAppCore().getAppDoc().mRecvMsg = null;
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (!checkAppLife()) {
            checkAppErrorExit();
            return;
        }

        // A picker dialog left open across a pause is dismissed and dropped on return, so the
        // field never points at a stale dialog.
        if (m_custom_dlg != null) {
            if (m_custom_dlg.isShowing()) {
                m_custom_dlg.dismiss();
            }
            m_custom_dlg = null;
        }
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

            // The title, back button and back-icon tint are set up only when the support action
            // bar exists.
            TextView toolbar_title = toolbar.findViewById(R.id.toolbar_title);
            toolbar_title.setText(R.string.title_activity_driver_message_send);

            LinearLayout toolbar_btn_back = toolbar.findViewById(R.id.toolbar_btn_back);
            toolbar_btn_back.setOnClickListener(this);

            AppCompatImageView view_btn_back = findViewById(R.id.view_btn_back);
            // Tints the back icon from the app's current skin value.
            ProjectColor.setButtonTint(this, view_btn_back, getAppCore().getAppDoc().mSkin);

        }
    }

    /* -----------------------------------------------------------------------------------------------------------------
     * Method
     * ---------------------------------------------------------------------------------------------------------------*/
    private void initView() {
        m_tvw_message_company = findViewById(R.id.tvw_message_company);

        m_chk_driver_company_join = findViewById(R.id.chk_driver_company_join);
        m_chk_driver_online = findViewById(R.id.chk_driver_online);

        m_lay_target_search = findViewById(R.id.lay_target_search);
        m_edt_message_targhet = findViewById(R.id.edt_message_targhet);
        m_tvw_message_target_search = findViewById(R.id.tvw_message_target_search);
        m_tvw_driver_name = findViewById(R.id.tvw_driver_name);
        m_tvw_driver_state = findViewById(R.id.tvw_driver_state);
        m_tvw_driver_tel = findViewById(R.id.tvw_driver_tel);
        m_edt_driver_message = findViewById(R.id.edt_message_body);

        m_tvw_message_count = findViewById(R.id.tvw_message_count);
        m_edt_driver_message.setOnFocusChangeListener(this);

        m_tvw_message_target_search.setOnClickListener(this);
        // onCreate has already checked selectedItem, but this guard keeps initView from failing if
        // it is null.
        if(selectedItem != null) {
            m_tvw_message_company.setText(selectedItem.company_name);
        }

        Button btn_message_send = findViewById(R.id.btn_message_send);
        btn_message_send.setOnClickListener(this);

        Button btn_close = findViewById(R.id.btn_close);
        btn_close.setOnClickListener(this);

        // 글자수 제한.
        textCount(m_edt_driver_message.getText().toString().length());
        m_edt_driver_message.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            //텍스트가 변경 될 때마다 호출된다.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if(m_edt_driver_message != null) {
                    // 메시지 입력창의 최대 글자수를 넘었을 경우 잘라낸다.
                    if(maxListSize < s.toString().length() ) {
                        // Over the limit, the text is cut to its first maxListSize characters.
                        // setText fires this watcher again, and on that pass the length equals the
                        // limit, so only the counter changes. E.g. with a limit of 80, pasting 95
                        // characters keeps 80, shows "(80 / 80)" and a toast naming 80.
                        m_edt_driver_message.setText(s.subSequence(0, maxListSize));
                        textCount(m_edt_driver_message.getText().toString().length());
                        getAppCore().showToast(String.format(getString(R.string.failed_message_size_limit),maxListSize));
                    } else {
                        textCount(m_edt_driver_message.getText().toString().length());
                    }
                }
            }
        });


        // Only the company-wide checkbox gets the skin tint; the online checkbox keeps its default
        // look.
        m_chk_driver_company_join.setButtonTintList(ContextCompat.getColorStateList(this,ProjectColor.getBackButtonBackgroundTintColor(getAppCore().getAppDoc().mSkin)));

    }

    /**
     * Filter for the picker. A driver passes only if employed (재직), only if logged in when the
     * online box is checked, and, when search text is given, only if that text occurs in the name,
     * real name, device number or contact number. E.g. search "12" with the online box unchecked
     * keeps an employed, logged-out driver whose device number contains "12".
     */
    private boolean isShowTarghet(Driver _item) {
        if (m_edt_message_targhet == null) {
            return false;
        }
        if (_item.getContractState() != Driver.ContractState.재직) {
            return false;
        }

        // Each field is matched with a plain case-sensitive contains, so a middle part of a phone
        // number also matches.
        String s_txt = m_edt_message_targhet.getText().toString();

        if(m_chk_driver_online.isChecked()) {
            // A getLogin value of 0 counts as logged out.
            if (_item.getLogin() == 0) {
                return false;
            }
        }

        //region 보낼 타겟 항목이 없을 경우 전부 표시.
        if(TsUtil.isEmptyString(s_txt)) {
            return true;
        }
        //endregion

        if (_item.getDriverName().contains(s_txt)) return true;
        if (_item.getDriverRealName().contains(s_txt)) return true;
        if (_item.getDriverDeviceNum().contains(s_txt)) return true;
        if (_item.getDriverContactNum().contains(s_txt)) return true;

        return false;
    }

    /* -----------------------------------------------------------------------------------------------------------------
     * Network operations ...
     * ---------------------------------------------------------------------------------------------------------------*/
    @Override
    public void onRecvControllerEvent(IAppNotify.APP_NOTIFY _what, Object _obj) {
        // When the app is exiting or the screen is hidden, every event goes to the base class
        // unhandled here.
        if (getAppCore() == null || getAppCore().isAppExit() || !isActivityVisible()) {
            super.onRecvControllerEvent(_what, _obj);
            return;
        }

        switch (_what) {
            case WEB_RECV_JSON:
                onNotifyParsingWebRecvJson(_what, _obj);
                break;
            default:
                super.onRecvControllerEvent(_what, _obj);
                break;
        }
    }

    // 네트워크 데이터 수신.
    private void onNotifyParsingWebRecvJson(IAppNotify.APP_NOTIFY _what, Object _obj) {
        if (_obj == null) {
            return;
        }
        // The WEB_RECV_JSON payload is cast to ProtocolHttpRest; only SEND_MSG_TO_DRIVER replies
        // are acted on, and other procedures are ignored.
        ProtocolHttpRest obj = (ProtocolHttpRest) _obj;

        switch (obj.getProcName()) {
            case SEND_MSG_TO_DRIVER:
                receiveObjSave();
                break;

            default:
                break;
        }
    }

    private void receiveObjSave()
    {
        // Hides the loading indicator shown by requestMessageObjSave, whether or not a result came
        // back.
        displayLoading(false);

        // data binding.
        if (getAppCore().getAppDoc().mProcedureResult == null) {
            setWaitHttpRes(false); // 에러시 다시 보낼 수 있도록 한다.
            return;
        }

        // Shows the server's ret_msg. Only OK clears the stored result, leaves the screen and
        // releases the wait flag.
        showMessageBox(getAppCore().getAppDoc().mProcedureResult.ret_msg, new CustomDialogListener() {
            @Override
            public void onOkClickListener() {
                getAppCore().getAppDoc().mProcedureResult = null;
                onBackPressed();
                setWaitHttpRes(false);
            }

            @Override
            public void onCancelClickListener() {
            }

            @Override
            public void onCenterClickListener() {
            }
        });
    }

    private void requestMessageObjSave() {
        if (selectedItem == null) {
            getAppCore().showToast(getString(R.string.failed_not_company));
            return;
        }

        //region 메시지 상태.
        // 소속 전체 체크 시 2, 아니면 1. 기사가 지정된 경우 0.
        int msg_type = m_chk_driver_company_join.isChecked() ? 2 : 1;

        // E.g. with driver id 35 and the company box checked, the type is first 2 and then ends as
        // 0.
        if(m_driver_id > 0) {
            msg_type = 0;
        }
        //endregion

        if (isWaitHttpRes())
            return;

        if (m_edt_driver_message.getText().toString().isEmpty())
        {
            showMessageBox(getString(R.string.hint_message));
            return;
        }

        // Loading and the wait flag are set only after every check passes, so a rejected send
        // leaves no spinner; while the flag is set, later taps return early until receiveObjSave
        // releases it.
        displayLoading(true);
        setWaitHttpRes(true);

        // Each entry is a key=value request parameter. nid and is_read are always 0, the body is
        // sent exactly as typed, and to_id stays 0 when no driver is chosen.
        int nid = 0;
        String[] strArrays = {
                "nid=" + nid,
                "to_id=" + m_driver_id,
                "to_company_id=" + selectedItem.company_id,
                "message_type_cd=" + msg_type,
                "message_head=대리점▶기사 메세지",
                "message_body=" + m_edt_driver_message.getText().toString(),
                "is_read=" + 0
        };

        // The reply arrives later as a WEB_RECV_JSON event handled in onRecvControllerEvent.
        getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.SEND_MSG_TO_DRIVER, null, strArrays, null, false, null);
    }

    private void setDriverSetting(int _driver_id, String driver_name, int driver_state, String driver_num, String driver_tel) {
        m_driver_id = _driver_id;
        m_tvw_driver_name.setText(driver_name);
        m_tvw_driver_state.setText(ObjDriverList.getStateType(driver_state));
        m_tvw_driver_tel.setText(driver_tel);
    }

    /**
     * Looks the id up in the cached driver list, considering only employed drivers, and binds the
     * name, state and contact number of each match. _is_find is true when called from onCreate and
     * false when called from the picker. From onCreate, an unknown id keeps the screen open with
     * the label "타기사" and the search row hidden; from the picker, an unknown id closes the screen.
     */
    private void setDriverSetting(int _driver_id, boolean _is_find) {
        m_driver_id = _driver_id;
        ObjDriverList objDriverList = getAppCore().getAppDoc().mDriverList;

        boolean isFind = false;
        if (objDriverList != null) {
            for (Driver item : getAppCore().getAppDoc().mDriverList.getList()) {
                // 재직 중이 아니거나 다른 기사면 건너뛴다.
                if (item.getContractState() != Driver.ContractState.재직) {
                    continue;
                }
                if(item.getDriverId() == _driver_id) {
                } else {
                    continue;
                }

                // 자료 UI 데이터 바인드.
                m_tvw_driver_name.setText(item.getDriverName());
                // The state text is the name of the 재직 enum constant, since only employed drivers
                // reach this line.
                m_tvw_driver_state.setText(Driver.ContractState.재직.name());
                m_tvw_driver_tel.setText(item.getDriverContactNum());

                // The search row is hidden only for drivers from the intent, so after a pick it
                // stays visible and the user can choose again.
                if (_is_find) {
                    m_lay_target_search.setVisibility(View.GONE);
                }
                isFind = true;
            }
        }

        if (!isFind && _is_find) { // 타기사는 기사리스트에 항목이 없다.

            m_lay_target_search.setVisibility(View.GONE);
            m_tvw_driver_name.setText("타기사");

        } else if (!isFind) {
            onBackPressed();
        }
    }

    /* -----------------------------------------------------------------------------------------------------------------
     * Event onClick
     * ---------------------------------------------------------------------------------------------------------------*/

    @Override
    public void onClick(View v)
    {
        // Close and toolbar back share onBackPressed, so both clear the received-message slot.
        switch (v.getId()) {
            case R.id.tvw_message_target_search:
                showDriverList();
                break;
            case R.id.btn_message_send:
                requestMessageObjSave();
                break;
            case R.id.btn_close:
            case R.id.toolbar_btn_back:
                onBackPressed();
                break;
        }
    }

    /* -----------------------------------------------------------------------------------------------------------------
     * Dialog
     * ---------------------------------------------------------------------------------------------------------------*/
    private void showDriverList() {
        final String dlg_title = getString(R.string.title_driver_select);
        // Inflated through the app's current activity, which also builds the dialog below.
        final View view = LayoutInflater.from(getAppCore().getAppCurrentActivity()).inflate(R.layout.layout_listview, null);

        final ListView lvw_item = view.findViewById(R.id.lvw_item);

        // The list is rebuilt each time the picker opens from the drivers that pass isShowTarghet,
        // so it follows the current search text and online box.
        List<Driver> list = new ArrayList<>();
        if (getAppCore().getAppDoc().mDriverList != null) {
            for (Driver item : getAppCore().getAppDoc().mDriverList.getList()) {
                if (isShowTarghet(item)) {
                    list.add(item);
                }
            }
        }
        lvw_item.setAdapter(new DlgDriverSelectListAdapter(this, list));
        lvw_item.setOnItemClickListener(new ListView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Closes the picker before binding, so only one dialog is ever referenced.
                if (m_custom_dlg != null) {
                    if (m_custom_dlg.isShowing()) {
                        m_custom_dlg.dismiss();
                    }
                    m_custom_dlg = null;
                }

                // The adapter's row id is used as the driver id; -1 counts as no valid item and
                // shows an error instead of binding.
                int select_id = (int) id;
                if (-1 != select_id) {
                    setDriverSetting(select_id, false);
                } else {
                    getAppCore().getAppCurrentActivity().showMessageBox(getString(R.string.failed_sel_item));
                }
            }
        });

        // The custom list view goes into the message box; OK drops the reference, and the result
        // is checked for null before showing.
        m_custom_dlg = getAppCore().getAppCurrentActivity().createMessageBox(dlg_title, "", new CustomDialogListener() {
            @Override
            public void onOkClickListener() {
                m_custom_dlg = null;
            }
            @Override
            public void onCancelClickListener() {
            }
            @Override
            public void onCenterClickListener() {
            }
        }, view);
        if (m_custom_dlg != null) {
            m_custom_dlg.show();
        }
    }

    /* -----------------------------------------------------------------------------------------------------------------
     * 글자수 표시.
     * ---------------------------------------------------------------------------------------------------------------*/
    private void textCount(int _len) {
        // Renders the counter as "(len / limit)"; e.g. 12 characters with a limit of 80 gives "(12
        // / 80)".
        if(m_tvw_message_count != null) {
            m_tvw_message_count.setText(String.format("(%d / %d)", _len, maxListSize));
        }
    }

}
