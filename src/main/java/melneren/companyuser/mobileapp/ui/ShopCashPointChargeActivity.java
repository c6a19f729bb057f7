/*
 * Android screen for charging or deducting cash points for one shop on behalf of a registered
 * company. onCreate takes the logged-in company, the first charge type and a shop id from the
 * intent, and fills the shop details from the shared app document. It leaves the screen when the
 * company, the shop id or the shop entry is missing. Clicks go through onClick to a company
 * picker, a charge-type picker or the transfer request, which confirms and then sends
 * SHOP_CASH_POINT_CHARGE. The reply comes back through onRecvControllerEvent as WEB_RECV_JSON and
 * is shown by receiveObjSave. Both pickers share the m_custom_dlg slot, and the wait flag blocks a
 * second send while a request is pending.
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import melneren.companyuser.mobileapp.ProjectColor;
import melneren.companyuser.mobileapp.R;
import melneren.companyuser.mobileapp.custom.CustomDialog;
import melneren.companyuser.mobileapp.custom.CustomDialogListener;
import melneren.companyuser.mobileapp.event.IAppNotify;
import melneren.companyuser.mobileapp.object.ObjDriverList;
import melneren.companyuser.mobileapp.object.ObjKeyStringPair;
import melneren.companyuser.mobileapp.object.ObjRegCompanyList;
import melneren.companyuser.mobileapp.object.ObjShopList;
import melneren.companyuser.mobileapp.protocol.ProtocolHttpRest;
import melneren.companyuser.mobileapp.tsutility.TsUtil;
import melneren.companyuser.mobileapp.ui.adapter.DlgCompanySelectListAdapter;
import melneren.companyuser.mobileapp.ui.adapter.DlgKeyStringPairAdapter;
import melneren.companyuser.mobileapp.ui.base.BaseActivity;

public class ShopCashPointChargeActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Company that will be charged. It starts as the logged-in company and is replaced by a pick
     * in the company dialog; requestChargeObjSave refuses to send while it is null.
     */
    private ObjRegCompanyList.Item m_sel_company = null;
    /**
     * Shop to charge, read from the intent extra. A value of 0 or less means no shop: onCreate
     * finishes and requestChargeObjSave refuses to send.
     */
    private int m_shop_id = 0;

    private TextView m_tvw_charge_company = null;

    private TextView m_tvw_shop_company = null;
    private TextView m_tvw_shop_state = null;
    private TextView m_tvw_shop_dpt_name = null;
    private TextView m_tvw_shop_name = null;
    private TextView m_tvw_shop_tel = null;
    private TextView m_tvw_shop_cash_point = null;
    private TextView m_tvw_shop_charge_type = null;
    private EditText m_edt_shop_charge_point = null;
    private EditText m_edt_shop_charge_memo = null;

    /**
     * Starts as item 0 of the app document's charge-type list and decides the sign of the amount
     * sent: key 0 sends it as given, any other key negates it.
     */
    private ObjKeyStringPair mSelChargeType = null; // 충전 방식

    /**
     * Single slot for whichever picker dialog is open. Item clicks, the dialog's OK button, an
     * empty company list and onResume all dismiss it and set it back to null.
     */
    private CustomDialog m_custom_dlg = null;
    /**
     * Created on the first opening of the company picker and reused afterwards; searchCompanyList
     * refills it each time, so it must exist before that method runs.
     */
    private DlgCompanySelectListAdapter mCompanyAdapter = null;

    /**
     * Hides the stock action-bar title and home icons and uses the toolbar's own title and back
     * layout instead. The back layout's clicks reach onClick, and its icon is tinted for the
     * current skin; all of this is skipped if there is no action bar.
     */
    private void initToolbarSub() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar appbar = getSupportActionBar();
        if (appbar != null) {
            appbar.setDisplayUseLogoEnabled(false);
            appbar.setDisplayShowTitleEnabled(false);
            appbar.setDisplayShowHomeEnabled(false);
            appbar.setDisplayHomeAsUpEnabled(false);
            TextView tvw_toolbar_title = (TextView) toolbar.findViewById(R.id.toolbar_title);
            tvw_toolbar_title.setText(R.string.title_activity_shop_cash_point_charge);
            LinearLayout btn_back = (LinearLayout) toolbar.findViewById(R.id.toolbar_btn_back);
            btn_back.setOnClickListener(this);
            AppCompatImageView btn_back_image = (AppCompatImageView) findViewById(R.id.view_btn_back);
            ProjectColor.setButtonTint(this, btn_back_image, getAppCore().getAppDoc().mSkin);
        }
    }

    /**
     * Binds the shop and input views and shows the preselected company name. It registers this
     * activity as the click listener for the company label, the charge-type label and both
     * buttons, and onClick then dispatches by view id.
     */
    private void initView() {
        m_tvw_charge_company = (TextView) findViewById(R.id.tvw_company_name);

        m_tvw_shop_company = (TextView) findViewById(R.id.tvw_shop_company);
        m_tvw_shop_state = (TextView) findViewById(R.id.tvw_shop_state);
        m_tvw_shop_dpt_name = (TextView) findViewById(R.id.tvw_shop_dpt_name);
        m_tvw_shop_name = (TextView) findViewById(R.id.tvw_shop_name);
        m_tvw_shop_tel = (TextView) findViewById(R.id.tvw_shop_tel);
        m_tvw_shop_cash_point = (TextView) findViewById(R.id.tvw_shop_cash_point);

        m_tvw_shop_charge_type = (TextView) findViewById(R.id.tvw_shop_charge_type);
        m_edt_shop_charge_point = (EditText) findViewById(R.id.edt_shop_charge_point);
        m_edt_shop_charge_memo = (EditText) findViewById(R.id.edt_shop_charege_memo);

        if (m_sel_company != null) {
            m_tvw_charge_company.setText(m_sel_company.company_name);
        }
        m_tvw_charge_company.setOnClickListener(this);
        m_tvw_shop_charge_type.setOnClickListener(this);
        Button shop_transfer = (Button) findViewById(R.id.btn_shop_transfer);
        shop_transfer.setOnClickListener(this);

        Button close = (Button) findViewById(R.id.btn_close);
        close.setOnClickListener(this);
    }

    /**
     * An empty search text shows every company. Otherwise a company matches when its company_num
     * contains the text literally or TsUtil.isTextSearch accepts its name; for example, "12"
     * matches company_num "3312". _search_text must not be null.
     */
    private boolean isShowCompany(ObjRegCompanyList.Item _item, String _search_text) {
        if (_search_text.equals("") == true) {
            return true;
        }
        if (_item.company_num.contains(_search_text) == true) {
            return true;
        }
        if (TsUtil.isTextSearch(_item.company_name, _search_text) == true) {
            return true;
        }
        return false;
    }

    /**
     * The payload is the finished ProtocolHttpRest request. Only the charge procedure is acted on;
     * replies to any other procedure are ignored here.
     */
    private void onNotifyParsingWebRecvJson(IAppNotify.APP_NOTIFY _what, Object _obj) {
        if (_obj == null) {
            return;
        }
        ProtocolHttpRest http_rest = (ProtocolHttpRest)_obj;
        switch (http_rest.getProcName()) {
            case SHOP_CASH_POINT_CHARGE:
                receiveObjSave();
                break;
            default:
                break;
        }
    }

    /**
     * Hides the loading view. With no procedure result it just clears the wait flag. Otherwise it
     * shows ret_msg and keeps the wait flag set until OK is pressed, so no new charge can be sent
     * while the message is open.
     */
    private void receiveObjSave() {
        displayLoading(false);
        if (getAppCore().getAppDoc().mProcedureResult == null) {
            setWaitHttpRes(false);
            return;
        }
        CustomDialogListener listener = new CustomDialogListener() {
            @Override
            public void onOkClickListener() {
                // A positive ret_cd counts as success. It marks the shop list as changed so other
                // screens can reload it, then leaves this screen; on failure the user stays and
                // may retry.
                if (0 < getAppCore().getAppDoc().mProcedureResult.ret_cd) {
                    getAppCore().getAppDoc().setShopListChange(true);
                    onBackPressed();
                }
                getAppCore().getAppDoc().mProcedureResult = null;
                setWaitHttpRes(false);
            }

            @Override
            public void onCancelClickListener() {
            }

            @Override
            public void onCenterClickListener() {
            }
        };
        showMessageBox(getAppCore().getAppDoc().mProcedureResult.ret_msg, listener);
    }

    /**
     * Checks run in this order: company chosen, shop id positive, amount parsed and positive, then
     * no request pending. Each failure shows a toast or message box and stops before the
     * confirmation dialog.
     */
    private void requestChargeObjSave() {
        if (m_sel_company == null) {
            getAppCore().showToast(getString(R.string.failed_not_company));
            return;
        }
        if (m_shop_id <= 0) {
            getAppCore().showToast(getString(R.string.failed_not_driver));
            return;
        }
        int deposit_amount = 0;
        try {
            String point_src = m_edt_shop_charge_point.getText().toString();
            // Commas are stripped so "1,000" parses as 1000. Empty, non-numeric or
            // out-of-int-range text throws NumberFormatException and gets the same message as a
            // zero or negative amount.
            String point_str = point_src.replace(",", "");
            deposit_amount = Integer.parseInt(point_str);
            if (deposit_amount <= 0) {
                showMessageBox(getString(R.string.edit_driver_cash_point_charge_error));
                m_edt_shop_charge_point.requestFocus();
                return;
            }
        }
        catch (NumberFormatException ne) {
            showMessageBox(getString(R.string.edit_driver_cash_point_charge_error));
            m_edt_shop_charge_point.requestFocus();
            return;
        }
        // The pending check comes after validation, so input errors are still reported while a
        // request is in flight, but a second send is dropped silently.
        if (isWaitHttpRes() == true) {
            return;
        }
        // 충전 방식 키가 0이 아니면 차감으로 보내기 위해 음수로 바꾼다
        final int send_amount = (mSelChargeType != null && mSelChargeType.key != 0) ? deposit_amount * (-1) : deposit_amount;
        CustomDialogListener listener = new CustomDialogListener() {
            @Override
            public void onOkClickListener() {
                // The loading view and wait flag are set before sending; receiveObjSave later
                // clears both. send_query_array stays null, so only the key=value parameters carry
                // the data.
                displayLoading(true);
                setWaitHttpRes(true);
                JsonObject send_query_array = null;
                String base_company_id = "base_company_id=" + m_sel_company.company_id;
                String shop_id = "shop_id=" + m_shop_id;
                String deposit_type_cd = "deposit_type_cd=33";
                String amount = "deposit_amount=" + send_amount;
                // The memo is sent exactly as typed, including when it is empty.
                String memo = "memo=" + m_edt_shop_charge_memo.getText().toString();
                String[] send_param_array = {base_company_id, shop_id, deposit_type_cd, amount, memo};
                getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.SHOP_CASH_POINT_CHARGE
                        , null, send_param_array, send_query_array, false, null);
            }
            @Override
            public void onCancelClickListener() {
            }

            @Override
            public void onCenterClickListener() {
            }
        };
        String title = "상점 충전";
        // Shop name and amount come from the screen, and the verb is the chosen charge type's
        // label, or empty when no type is set.
        String message = String.format("%s에 %d 만큼 %s하시겠습니까?", m_tvw_shop_name.getText().toString(), deposit_amount, (mSelChargeType != null) ? mSelChargeType.value : "");
        // Only the OK button sends the request; cancelling leaves the form as it was for editing.
        showMessageBox(title, message, "취소", "확인", listener);
    }

    /**
     * Refills the company adapter from the app document's mRegCompanyList using isShowCompany. If
     * the registered list is missing or empty, it closes any open picker, shows a toast and
     * returns false, which stops showRegCompanyList before a dialog is built.
     */
    private boolean searchCompanyList(String _search_text) {
        if (getAppCore().getAppDoc().mRegCompanyList == null) {
            if (m_custom_dlg != null) {
                if (m_custom_dlg.isShowing() == true) {
                    m_custom_dlg.dismiss();
                }
                m_custom_dlg = null;
            }
            getAppCore().showToast(getString(R.string.failed_company_size_0));
            return false;
        }
        ArrayList<ObjRegCompanyList.Item> company_list = getAppCore().getAppDoc().mRegCompanyList.getList();
        if (company_list != null) {
            mCompanyAdapter.clear();
            for (ObjRegCompanyList.Item item : company_list) {
                if (item == null) {
                    continue;
                }
                if (isShowCompany(item, _search_text) == false) {
                    continue;
                }
                mCompanyAdapter.addItem(item);
            }
        }
        mCompanyAdapter.notifyDataSetChanged();
        // This emptiness test looks at the full registered list, not the filtered one. A search
        // that matches nothing leaves the dialog open with an empty list.
        if (company_list == null || company_list.size() == 0) {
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

    /**
     * Stores the id, then scans the app document's shop list for the first entry with that shop_id
     * and copies its fields into the labels. It must run after initView because it writes to those
     * views.
     */
    private void setShopSetting(int _shop_id, boolean _is_find) {
        m_shop_id = _shop_id;
        boolean is_shop_setting = false;
        if (getAppCore().getAppDoc().mShopList != null) {
            for (ObjShopList.Item item : getAppCore().getAppDoc().mShopList.getList()) {
                if (item.shop_id == _shop_id) {
                    m_tvw_shop_company.setText(item.company_name);
                    m_tvw_shop_state.setText(ObjDriverList.getStateType(item.state_cd));
                    m_tvw_shop_dpt_name.setText(item.locate_name);
                    m_tvw_shop_name.setText(item.shop_name);
                    m_tvw_shop_tel.setText(item.tel_num);
                    m_tvw_shop_cash_point.setText(item.shop_point_amount);
                    is_shop_setting = true;
                    break;
                }
            }
        }
        // No shop list, or no entry with this id, leaves the screen, because there is nothing to
        // charge.
        if (is_shop_setting == false) {
            onBackPressed();
        }
    }

    /**
     * Shows the app document's charge-type list in a dialog. A row click closes the dialog and
     * stores the chosen pair as mSelChargeType, which later sets both the sign of the amount and
     * the confirmation wording.
     */
    private void showChargeType() {
        String title = getString(R.string.dlg_title_charge_type);
        View view = LayoutInflater.from(getAppCore().getAppCurrentActivity()).inflate(R.layout.layout_listview, null);
        final ListView lvw_kp_item = (ListView) view.findViewById(R.id.lvw_item);
        List<ObjKeyStringPair> list = getAppCore().getAppDoc().mDlgSelListChargeType.getList();
        lvw_kp_item.setAdapter(new DlgKeyStringPairAdapter(getAppCore().getAppCurrentActivity(), list));
        lvw_kp_item.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> _parent, View _view, int _position, long _id) {
                if (m_custom_dlg != null) {
                    if (m_custom_dlg.isShowing() == true) {
                        m_custom_dlg.dismiss();
                    }
                    m_custom_dlg = null;
                }
                // The adapter's row id, not the click position, is used as the index into the
                // charge-type list, and -1 is treated as no item.
                int list_index = (int)_id;
                if (-1 != list_index) {
                    mSelChargeType = getAppCore().getAppDoc().mDlgSelListChargeType.getObject(list_index);
                    // The label update is posted to the UI thread of the app's current activity,
                    // and it reads mSelChargeType when it runs.
                    getAppCore().getAppCurrentActivity().runOnUiThread(new Runnable() {
                        public void run() {
                            m_tvw_shop_charge_type.setText(mSelChargeType.value);
                        }
                    });
                } else {
                    String message = getString(R.string.failed_sel_item);
                    getAppCore().getAppCurrentActivity().showMessageBox(message);
                }
            }
        });
        // The OK button only clears the slot; row clicks do their own dismissal.
        CustomDialogListener listener = new CustomDialogListener() {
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
        };
        String content = "";
        m_custom_dlg = getAppCore().getAppCurrentActivity().createMessageBox(title, content, listener, view);
        if (m_custom_dlg != null) {
            m_custom_dlg.show();
        }
    }

    /**
     * Clears the app document's received-message slot before the default back handling. Every exit
     * here, including the back and close buttons, a successful charge and a missing company or
     * shop, goes through this method, except the finish() for a missing shop id.
     */
    @Override
    public void onBackPressed() {
        getAppCore().getAppDoc().mRecvMsg = null;
        super.onBackPressed();
    }
    //============================================================================================
    // 뷰 버튼/메뉴 이벤트
    //============================================================================================
    @Override
    public void onClick(View _view) {
        // Dispatches the clicks registered in initToolbarSub and initView. The back and close
        // buttons behave the same way.
        switch (_view.getId()) {
            case R.id.toolbar_btn_back: // 상단 백버튼
                onBackPressed();
                break;
            case R.id.tvw_company_name:
                showRegCompanyList();
                break;
            case R.id.tvw_shop_charge_type:
                showChargeType();
                break;
            case R.id.btn_shop_transfer:
                requestChargeObjSave();
                break;
            case R.id.btn_close:
                onBackPressed();
                break;
            default:
                break;
        }
    }
    //============================================================================================
    // 액티비티 생성부/소멸부
    //============================================================================================
    @Override
    protected void onCreate(Bundle _saved_instance) {
        // The content view is set before the app-life check, so a failed check can exit without
        // touching the document.
        super.onCreate(_saved_instance);
        setContentView(R.layout.activity_shop_cash_point_charge);
        if (checkAppLife() == false) {
            checkAppErrorExit();
            return;
        }
        m_sel_company = getAppCore().getAppDoc().getSelLoginCompany();
        // The default charge type is set before the company check, so it is in place whenever the
        // form is shown.
        mSelChargeType = getAppCore().getAppDoc().mDlgSelListChargeType.getObject(0);
        if (m_sel_company == null) {
            onBackPressed();
            return;
        }
        Intent intent = getIntent();
        if (intent != null) {
            // The extra's key comes from a string resource. A missing extra gives 0, and the
            // screen then finishes below.
            m_shop_id = intent.getIntExtra(getString(R.string.key_shop_id), 0);
        }
        initToolbarSub();
        initView();
        // Shop details are filled only after initView has bound the views they are written to.
        if (0 < m_shop_id) {
            setShopSetting(m_shop_id, true);
        }
        else {
            finish();
        }
    }

    /**
     * When the app core is gone, the app is exiting or this screen is not visible, every event
     * goes to the base class. A charge reply arriving then is not passed to receiveObjSave.
     */
    @Override
    public void onRecvControllerEvent(IAppNotify.APP_NOTIFY _what, Object _obj) {
        if (getAppCore() == null || getAppCore().isAppExit() == true || isActivityVisible() == false) {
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

    /**
     * Dismisses any picker left open when the screen comes back to the front, so a stale dialog
     * never stays over the form.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (checkAppLife() == false) {
            checkAppErrorExit();
            return;
        }

        if (m_custom_dlg != null) {
            if (m_custom_dlg.isShowing() == true) {
                m_custom_dlg.dismiss();
            }
            m_custom_dlg = null;
        }
    }

    /**
     * Builds a company picker with a search field and a list. It returns silently when no
     * registered list exists, and also returns, with a toast from searchCompanyList, when the list
     * is empty.
     */
    void showRegCompanyList() {
        if (getAppCore().getAppDoc().mRegCompanyList == null) {
            return;
        }
        String title = getString(R.string.title_activity_user_company_check);
        View set_content;
        set_content = LayoutInflater.from(getAppCore().getAppCurrentActivity()).inflate(R.layout.layout_text_search, null);
        final EditText edt_search_text = (EditText)set_content.findViewById(R.id.edt_input_text);
        FloatingActionButton btn_search_text = (FloatingActionButton) set_content.findViewById(R.id.btn_text_clear);
        ViewCompat.setBackgroundTintList(btn_search_text, ContextCompat
                .getColorStateList(getAppCore().getAppCurrentActivity(), ProjectColor.getBackButtonBackgroundColor(getAppCore().getAppDoc().mSkin)));
        btn_search_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                edt_search_text.setText("");
            }
        });
        edt_search_text.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                // Each keystroke refilters the shared adapter, so the open list updates in place.
                searchCompanyList(s.toString());
            }
        });
        View view = LayoutInflater.from(getAppCore().getAppCurrentActivity()).inflate(R.layout.layout_small_listview, null);
        final ListView lvw_company = (ListView) view.findViewById(R.id.lvw_item);
        if (mCompanyAdapter == null) {
            mCompanyAdapter = new DlgCompanySelectListAdapter(this);
        }
        // The first fill uses the current search text, which is empty in a freshly inflated field,
        // so all companies are listed.
        if (searchCompanyList(edt_search_text.getText().toString()) == false) {
            return;
        }
        lvw_company.setAdapter(mCompanyAdapter);
        lvw_company.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> _parent, View _view, int _position, long _id) {
                if (m_custom_dlg != null) {
                    if (m_custom_dlg.isShowing() == true) {
                        m_custom_dlg.dismiss();
                    }
                    m_custom_dlg = null;
                }
                // The position indexes the adapter's filtered rows, so it picks the company the
                // user actually sees even after filtering.
                ObjRegCompanyList.Item item = mCompanyAdapter.getItem(_position);
                if (item != null) {
                    m_tvw_charge_company.setText(item.company_name);
                    m_sel_company = item;
                } else {
                    String message = getString(R.string.failed_sel_item);
                    getAppCore().getAppCurrentActivity().showMessageBox(message);
                }
            }
        });
        CustomDialogListener listener = new CustomDialogListener() {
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
        };
        String content = "";
        // The dialog is created with the search view as its content, and the list is added
        // separately below.
        m_custom_dlg = getAppCore().getAppCurrentActivity().createMessageBox(title, content, listener, set_content);
        if (m_custom_dlg != null) {
            m_custom_dlg.show();
        }
        // The list view is added only once the dialog is actually showing; if creating or showing
        // failed, the picker has no list.
        if (m_custom_dlg != null) {
            if (m_custom_dlg.isShowing() == true) {
                m_custom_dlg.addView(view);
                view.setFocusable(true);
                view.setFocusableInTouchMode(true);
            }
        }
    }
}
