/*
 * Drives a screen that shows, creates or edits one notice aimed at a company (type 10), a shop
 * (20) or a driver (30); the type and the notice id come from the launching Intent. onCreate reads
 * them and builds the form, and onResume asks the server for an existing notice when the id is
 * positive. Replies come back through onRecvControllerEvent, which passes them to a receive method
 * chosen by procedure name; each receive method reads its result from the shared app document
 * returned by getAppDoc(). The company, shop, driver and state pickers share the single dialog
 * reference m_custom_dlg, and each closes and clears it before a new one takes over.
 * requestObjSave packs the form state into string parameters for the save call.
 */
package melneren.companyuser.mobileapp.ui;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import melneren.companyuser.mobileapp.ProjectColor;
import melneren.companyuser.mobileapp.R;
import melneren.companyuser.mobileapp.custom.CustomDialog;
import melneren.companyuser.mobileapp.custom.CustomDialogListener;
import melneren.companyuser.mobileapp.event.IAppNotify;
import melneren.companyuser.mobileapp.model.ModelAuthority;
import melneren.companyuser.mobileapp.object.Driver;
import melneren.companyuser.mobileapp.object.ObjKeyStringPair;
import melneren.companyuser.mobileapp.object.ObjNoticeDetail;
import melneren.companyuser.mobileapp.object.ObjProcedureResult;
import melneren.companyuser.mobileapp.object.ObjRegCompanyList;
import melneren.companyuser.mobileapp.object.ObjShopSearchList;
import melneren.companyuser.mobileapp.protocol.ProtocolHttpRest;
import melneren.companyuser.mobileapp.tsutility.TsUtil;
import melneren.companyuser.mobileapp.ui.adapter.DlgDriverSelectListAdapter;
import melneren.companyuser.mobileapp.ui.adapter.DlgKeyStringPairAdapter;
import melneren.companyuser.mobileapp.ui.adapter.DlgRegCompanyListAdapter;
import melneren.companyuser.mobileapp.ui.adapter.DlgShopSearchListAdapter;
import melneren.companyuser.mobileapp.ui.base.BaseActivity;

/**
 * One notice form whose visible rows, title, permissions and saved target all depend on
 * m_search_type: 10 company, 20 shop, 30 driver; any other value makes the screen close itself.
 */
public class NoticeDetailActivity extends BaseActivity
        implements View.OnClickListener, View.OnFocusChangeListener {
    /**
     * Company the target belongs to: it starts as the login company in onCreate, and a pick or a
     * loaded notice replaces it with an Item built from a company id alone.
     */
    private ObjRegCompanyList.Item m_sel_company                =null;
    /**
     * Created on the first showDriverFind and then reused; searchDriverList clears and refills it
     * under mLockDriverAdapter each time the search text changes.
     */
    private DlgDriverSelectListAdapter mDriverAdapter  =null;
    /**
     * The one picker dialog that may be open at a time; every picker and every item click
     * dismisses and nulls it, and onResume clears whatever is left over.
     */
    private CustomDialog   m_custom_dlg                   =null;
    private TextView       m_tvw_notice_company           =null; // 공지자(등록자) 업체명
    private TextView       m_tvw_search_df                =null;
    private TextView       m_tvw_search_dt                =null;
    private LinearLayout   m_lay_target_company           =null;
    private LinearLayout   m_lay_target_driver            =null;
    private LinearLayout   m_lay_target_shop              =null;
    private TextView       m_tvw_target_company           =null; // 대상자 업체명
    private EditText       m_edt_target_driver            =null; // 대상자 드라이버명
    private EditText       m_edt_target_shop              =null; // 대상자 매장명
    private EditText       m_edt_notice_head              =null;
    private EditText       m_edt_notice_body              =null;
    private TextView       m_tvw_notice_state             =null;
    private Button         m_btn_notice_register          =null;
    private CheckBox       m_chk_company_join             =null;
    private ObjKeyStringPair mSelNoticeState              =null;
    /**
     * Start date packed as year*10000 + month*100 + day with a one-based month; the date pickers
     * read it back, so it must stay in that form.
     */
    private int            m_n_search_df                  =0;   // 날짜 숫자값
    /**
     * Hour and minute shared by both time pickers as their starting value, so the second picker
     * opens at the time last chosen in the first.
     */
    private int            m_time_hour                    =0;   // 시
    private int            m_time_minute                  =0;   // 분
    /**
     * Begin and end texts in the form "yyyy-MM-dd HH:mm" that are sent on save; while either is
     * empty, requestObjSave refuses to send.
     */
    private String         m_search_df                    ="";
    private String         m_search_dt                    ="";
    /**
     * Target type from the Intent (10, 20 or 30); it picks the title, the visible rows, the
     * permissions checked and how target_id is built on save.
     */
    private int            m_search_type                  =0;
    /**
     * Zero means a new notice, so no load request is sent and the add permission applies; a
     * positive id loads the notice and uses the edit permission.
     */
    private int            m_notice_id                    =0;
    /**
     * Chosen driver and shop ids; zero means none is chosen, and in that case save sends target_id
     * 0 for the driver or shop type.
     */
    private int            m_driver_id                    =0;
    private int            m_shop_id                      =0;
    /**
     * Guards the clear-and-refill of mDriverAdapter so that each refilter runs as one whole step.
     */
    private final Object mLockDriverAdapter = new Object();

    /**
     * Sets the toolbar title from m_search_type; an unknown type closes the screen and returns
     * before the back button is wired. onCreate calls it after initView.
     */
    private void initToolbarSub() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        if(null!=actionBar)
        {
            actionBar.setDisplayUseLogoEnabled (false);
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayShowHomeEnabled (false);
            actionBar.setDisplayHomeAsUpEnabled (false);
            switch (m_search_type)
            {
                case 10:
                    ((TextView) toolbar.findViewById(R.id.toolbar_title)).setText(R.string.title_activity_notice_company);
                    break;
                case 20:
                    ((TextView) toolbar.findViewById(R.id.toolbar_title)).setText(R.string.title_activity_notice_shop);
                    break;
                case 30:
                    ((TextView) toolbar.findViewById(R.id.toolbar_title)).setText(R.string.title_activity_notice_driver);
                    break;
                default:
                    // Same fallback onCreate uses for a non-positive type: the screen closes at
                    // once.
                    onBackPressed();
                    return;
            }

            ((LinearLayout) toolbar.findViewById(R.id.toolbar_btn_back)).setOnClickListener(this);
            // Tints the back icon to match the current skin kept in the app document.
            ProjectColor.setButtonTint(this,
                    (AppCompatImageView) findViewById(R.id.view_btn_back),
                    getAppCore().getAppDoc().mSkin);
        }
    }

    /**
     * Binds every view, shows the rows for the target type, decides whether the register button is
     * visible, wires the listeners and fills in defaults. m_search_type, m_notice_id and
     * m_sel_company must already be set, because showLayout, showRegisterButton and the company
     * name below read them.
     */
    private void initView() {
        m_tvw_notice_company =(TextView)findViewById(R.id.tvw_notice_company);
        m_tvw_search_df      =(TextView)findViewById(R.id.tvw_search_df);
        m_tvw_search_dt      =(TextView)findViewById(R.id.tvw_search_dt);
        m_lay_target_company =(LinearLayout) findViewById(R.id.lay_target_company);
        m_lay_target_driver  =(LinearLayout) findViewById(R.id.lay_target_driver);
        m_lay_target_shop    =(LinearLayout) findViewById(R.id.lay_target_shop);
        m_tvw_target_company =(TextView)findViewById(R.id.tvw_target_company);
        m_edt_target_driver  =(EditText)findViewById(R.id.edt_target_driver);
        m_edt_target_shop    =(EditText)findViewById(R.id.edt_target_shop);
        m_edt_notice_head    =(EditText)findViewById(R.id.edt_notice_head);
        m_edt_notice_body    =(EditText)findViewById(R.id.edt_notice_body);
        m_tvw_notice_state   =(TextView)findViewById(R.id.tvw_notice_state);
        m_btn_notice_register=(Button)findViewById(R.id.btn_notice_register);
        m_chk_company_join   =(CheckBox) findViewById(R.id.chk_company_join);

        // Must come after the layouts above are looked up, because showLayout does nothing while
        // any of them is still null.
        showLayout();
        if(showRegisterButton())
        {
            m_btn_notice_register.setVisibility(View.VISIBLE);
        }
        else
        {
            m_btn_notice_register.setVisibility(View.GONE);
        }

        m_edt_notice_head.setOnFocusChangeListener(this);
        m_edt_notice_body.setOnFocusChangeListener(this);
        m_tvw_search_df.setOnClickListener(this);
        m_tvw_search_dt.setOnClickListener(this);
        m_btn_notice_register.setOnClickListener(this);
        m_tvw_notice_state.setOnClickListener(this);
        m_tvw_target_company.setOnClickListener(this);
        ((TextView) findViewById(R.id.tvw_shop_del)).setOnClickListener(this);
        ((TextView) findViewById(R.id.tvw_driver_del)).setOnClickListener(this);
        ((TextView) findViewById(R.id.tvw_shop_find)).setOnClickListener(this);
        ((TextView) findViewById(R.id.tvw_driver_find)).setOnClickListener(this);
        ((Button) findViewById(R.id.btn_close)).setOnClickListener(this);

        // On a new notice the target company defaults to the login company that onCreate stored in
        // m_sel_company.
        m_tvw_target_company.setText(m_sel_company.company_name);
        m_tvw_notice_company.setText(getAppCore().getAppDoc().getSelLoginCompany().company_name);
        Calendar calendar=Calendar.getInstance();
        // Calendar months start at zero, so one is added; for month 3 and day 5 the packed value
        // is year*10000 + 305, which showSearchDateDF then splits back apart.
        m_n_search_df=calendar.get(Calendar.YEAR)*10000+(calendar.get(Calendar.MONTH) + 1) * 100 + calendar.get(Calendar.DAY_OF_MONTH);
        m_time_hour=calendar.get(Calendar.HOUR_OF_DAY);
        m_time_minute=calendar.get(Calendar.MINUTE);
        // Tints the checkbox with the same skin color used for the back button.
        m_chk_company_join.setButtonTintList(
                ContextCompat.getColorStateList(this,
                        ProjectColor.getBackButtonBackgroundTintColor(getAppCore().getAppDoc().mSkin)));
    }

    /**
     * Filter used while the driver search text changes. Empty text shows every driver whatever its
     * state; any other text shows only drivers in the `재직` contract state whose name or contact
     * number contains the text. For example, the text "01" keeps a `재직` driver whose number
     * contains "01" even if the name does not, and hides every driver in another state.
     */
    private boolean isShowDriver(Driver _item,String _search_text)
    {
        if(_search_text.equals(""))
        {
            return true;
        }

        if(_item.getContractState()!= Driver.ContractState.재직)
        {
            return false;
        }

        if(_item.getDriverName().contains(_search_text))
        {
            return true;
        }

        if(_item.getDriverContactNum().contains(_search_text))
        {
            return true;
        }

        return false;
    }

    /**
     * Dispatches an HTTP reply by procedure name to its receive method; a null payload and any
     * other procedure name are ignored.
     */
    private void onNotifyParsingWebRecvJson(IAppNotify.APP_NOTIFY _what, Object _obj) {
        if (null==_obj) {
            return;
        }

        ProtocolHttpRest protocolHttpRest =(ProtocolHttpRest)_obj;
        switch (protocolHttpRest.getProcName()) {
            case NOTICEBOARD_OBJ_LOAD:receiveObjLoad();break;
            case NOTICEBOARD_OBJ_SAVE:receiveObjSave();break;
            case DRIVER_FIND_LIST:receiveDriverFind();break;
            case SHOP_SEARCH_LIST:receiveShopSearchList();break;
        }
    }

    /**
     * Ends the wait on the current activity, then builds the driver picker from the list the reply
     * stored in the app document.
     */
    private void receiveDriverFind() {
        getAppCore().getAppCurrentActivity().setWaitHttpRes(false);
        getAppCore().getAppCurrentActivity().displayLoading(false);

        showDriverFind();
    }

    /**
     * Copies a loaded notice into the form, then locks or hides parts of it depending on the
     * target type and on who owns the notice.
     */
    private void receiveObjLoad() {
        setWaitHttpRes(false);
        displayLoading(false);

        if (null==getAppCore().getAppDoc().mNoticeDetail) {
            return;
        }

        ObjNoticeDetail item= getAppCore().getAppDoc().mNoticeDetail;
        m_tvw_notice_company.setText(item.company_name);
        // Looks the state up by its code in the shared notice-type list, so the state text below
        // shows that list's label.
        mSelNoticeState = getAppCore().getAppDoc().mDlgSelListNoticeType.getObject(item.state_cd);

        // The server's datetimes are kept as they are, so a save made without picking new dates
        // sends them back unchanged.
        m_search_df =item.show_begin_datetime;
        m_search_dt =item.show_end_datetime;
        m_tvw_search_df.setText(m_search_df);
        m_tvw_search_dt.setText(item.show_end_datetime);

        // For type 10 the target id is the company itself; for 20 and 30 the owner's company_id
        // becomes the selected company and target_id becomes the shop or driver, whose field is
        // locked just as after a pick from a list.
        switch (m_search_type)
        {
            case 10:
                m_sel_company=new ObjRegCompanyList.Item(item.target_id);
                m_tvw_target_company.setText(item.target_name);
                break;
            case 20:
                m_sel_company=new ObjRegCompanyList.Item(item.company_id);
                m_shop_id=item.target_id;
                m_edt_target_shop.setText(item.target_name);
                m_edt_target_shop.setEnabled(false);
                m_tvw_target_company.setText(item.company_name);
                break;
            case 30:
                m_sel_company=new ObjRegCompanyList.Item(item.company_id);
                m_driver_id=item.target_id;
                m_edt_target_driver.setText(item.target_name);
                m_edt_target_driver.setEnabled(false);
                m_tvw_target_company.setText(item.company_name);
                break;
            default:
                return;
        }

        // Code 2 maps to the checked box, the same mapping requestObjSave uses when it sends
        // notice_type_cd.
        m_chk_company_join.setChecked(2==item.notice_type_cd);
        m_tvw_notice_state.setText(mSelNoticeState.value);
        m_edt_notice_head.setText(item.notice_head);
        m_edt_notice_body.setText(item.notice_body);
        // Even with edit permission, the register button is hidden when the notice belongs to a
        // company other than the login company.
        if(getAppCore().getAppDoc().getSelLoginCompany().company_id!= item.company_id) {
            m_btn_notice_register.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the server's save message. On a positive ret_cd, OK clears the result and leaves the
     * screen; otherwise OK only clears it so the user can correct the form. The wait flag stays
     * set until OK is pressed.
     */
    private void receiveObjSave() {
        displayLoading(false);

        if (null==getAppCore().getAppDoc().mProcedureResult) {
            return;
        }

        ObjProcedureResult item = getAppCore().getAppDoc().mProcedureResult;
        if (item.ret_cd > 0) {
            showMessageBox(item.ret_msg, new CustomDialogListener() {
                @Override
                public void onCenterClickListener() {}
                @Override
                public void onOkClickListener() {
                    setWaitHttpRes(false);
                    getAppCore().getAppDoc().mProcedureResult=null;
                    onBackPressed();
                }
                @Override
                public void onCancelClickListener() {}
            });
        } else {
            showMessageBox(item.ret_msg, new CustomDialogListener() {
                @Override
                public void onCenterClickListener() {}
                @Override
                public void onOkClickListener() {
                    setWaitHttpRes(false);
                    getAppCore().getAppDoc().mProcedureResult=null;
                }
                @Override
                public void onCancelClickListener() {}
            });
        }
    }

    /**
     * Opens a picker listing the shops found by requestShopSearchList, or shows a toast and stops
     * when the search returned none.
     */
    private void receiveShopSearchList() {
        displayLoading(false);
        setWaitHttpRes(false);

        if(null==getAppCore().getAppDoc().mShopSearchList) {
            return;
        }

        // An empty result shows a toast and opens no dialog, so m_custom_dlg stays unchanged.
        if(0>=getAppCore().getAppDoc().mShopSearchList.getList().size())
        {
            getAppCore().showToast(getString(R.string.failed_list_count_0));
            return;
        }

        String text = getString(R.string.title_shop_select);
        ArrayList<ObjShopSearchList.Item> lists= getAppCore().getAppDoc().mShopSearchList.getList();

        View view = LayoutInflater.from(getAppCore().getAppCurrentActivity()).inflate(R.layout.layout_listview, null);
        ListView lvw=(ListView)view.findViewById(R.id.lvw_item);
        DlgShopSearchListAdapter adp=new DlgShopSearchListAdapter(NoticeDetailActivity.this,lists);
        lvw.setAdapter(adp);

        // Choosing a shop closes the picker, locks the shop field and moves the target company to
        // that shop's company.
        lvw.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (m_custom_dlg != null) {
                    if(m_custom_dlg.isShowing()) {
                        m_custom_dlg.dismiss();
                    }
                    NoticeDetailActivity.this.m_custom_dlg = null;
                }

                // The clicked position indexes the same shared list that was handed to the
                // adapter, so the two line up only while that list is not replaced.
                ObjShopSearchList.Item container= getAppCore().getAppDoc().mShopSearchList.getList().get(position);
                if(null!=container) {
                    m_shop_id=container.shop_id;
                    m_edt_target_shop.setText(container.shop_name);
                    m_edt_target_shop.setEnabled(false);
                    m_sel_company=new ObjRegCompanyList.Item(container.company_id);
                    m_tvw_target_company.setText(container.company_name);
                }
                else {
                    getAppCore().getAppCurrentActivity().showMessageBox(getString(R.string.failed_sel_item));
                }
            }
        });
        CustomDialog dlg=getAppCore().getAppCurrentActivity().createMessageBox(text,"",new CustomDialogListener() {
            @Override
            public void onCenterClickListener() {}
            @Override
            public void onOkClickListener() {
                NoticeDetailActivity.this.m_custom_dlg = null;
            }
            @Override
            public void onCancelClickListener() {}
        },view);
        // Kept in the field so that the item click and the OK handler can close and clear it.
        m_custom_dlg=dlg;
        if(null!=m_custom_dlg) {
            m_custom_dlg.show();
        }
    }

    /**
     * Asks for the working drivers of the selected company, or of the login company when none is
     * selected, filtered by the current shop id (0 when none is chosen). It sends nothing while
     * the login company id is not positive.
     */
    private void requestDriverFind() {
        int company_id= getAppCore().getAppDoc().mSelLoginCompany.company_id;
        if(0>=company_id) {
            return;
        }

        setWaitHttpRes(true);
        displayLoading(true);

        String[] params = {
                "company_id="+((null!=m_sel_company)?m_sel_company.company_id:company_id),
                "shop_id="+m_shop_id,
                "state_cd=1",
                "is_include_sub=0",
                "is_include_share_company_driver=0"
        };

        // The reply arrives through onRecvControllerEvent and ends in receiveDriverFind, which
        // opens the picker.
        getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.DRIVER_FIND_LIST, null, params, null, false, null);
    }

    /**
     * Loads the notice by id; for a new notice (id 0) nothing is sent and the form keeps its
     * defaults.
     */
    private void requestNoticeDetail() {
        if(0>=m_notice_id) {
            return;
        }

        setWaitHttpRes(true);
        displayLoading(true);

        String[] params = {
                "nid=" + m_notice_id
        };

        getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.NOTICEBOARD_OBJ_LOAD, null, params, null, false, null);
    }

    /**
     * Checks both datetimes, works out the target id for the current type and sends the save
     * request; receiveObjSave handles the reply.
     */
    private void requestObjSave() {
        if(TsUtil.isEmptyString(m_search_df)) {
            showMessageBox("공지 시작 날짜를 선택하세요.");
            return;
        }

        if(TsUtil.isEmptyString(m_search_dt)) {
            showMessageBox("공지 종료 날짜를 선택하세요.");
            return;
        }

        displayLoading(true);
        setWaitHttpRes(true);

        int company_id = getAppCore().getAppDoc().getSelLoginCompany().company_id;
        int target_id=0;
        switch (m_search_type)
        {
            // With no selected company, a company notice targets the login company itself.
            case 10:target_id=(null==m_sel_company)?company_id:m_sel_company.company_id;break;
            case 20:target_id = m_shop_id;break;
            case 30:target_id = m_driver_id;break;
            default:return;
        }

        // notice_type_cd stays 0 when a target is chosen. With no target (target_id 0) the
        // checkbox picks 2 when checked and 1 when not; for example, a driver notice with no
        // driver and a checked box sends 2.
        int notice_type_cd = 0;
        if(0>=target_id) {
            notice_type_cd = m_chk_company_join.isChecked()?2:1;
        }

        // Values are joined into "key=value" strings as they are, including the typed head and
        // body.
        String[] params = {
                "nid=" + m_notice_id,
                "state_cd=" + ((null!=mSelNoticeState)?mSelNoticeState.key:0),
                "notice_type_cd=" + notice_type_cd,
                "target_type_cd=" + m_search_type,
                "target_id=" + target_id,
                "target_company_id=" + ((null==m_sel_company)?company_id:m_sel_company.company_id),
                "company_id=" + company_id,
                "reg_user_id=" + getAppCore().getAppDoc().mLoginInfoHttp.company_user_id,
                "reg_user_login_id=" + "",
                "show_flag=" + 0,
                "show_begin_datetime=" + m_search_df,
                "show_end_datetime=" + m_search_dt,
                "notice_head=" + m_edt_notice_head.getText().toString(),
                "notice_body=" + m_edt_notice_body.getText().toString(),
                "del_user_id=",
                "del_user_login_id=",
                "notice_img_url="
        };

        getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.NOTICEBOARD_OBJ_SAVE, null, params, null, false, null);
    }

    /**
     * Searches the selected company's shops by the text typed in the shop field, with search_type
     * -1; it sends nothing while the login company id is not positive.
     */
    private void requestShopSearchList() {
        if (0 >= getAppCore().getAppDoc().mSelLoginCompany.company_id) {
            return;
        }

        setWaitHttpRes(true);
        displayLoading(true);

        String[] params = {
                "sel_company_id=" + m_sel_company.company_id,
                "search_type=" + -1,
                "search_key=" + m_edt_target_shop.getText().toString()
        };

        getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.SHOP_SEARCH_LIST, null, params, null, false, null);
    }

    /**
     * Refills mDriverAdapter from the shared driver list using isShowDriver. It returns false,
     * after closing any open picker and showing a toast, when there is no list or the list is
     * empty. It also runs on every keystroke in the picker's search box.
     */
    private boolean searchDriverList(String _search_text) {
        ArrayList<Driver> lists = null;

        if (null == getAppCore().getAppDoc().mDriverFindList) {
            if (null != m_custom_dlg) {
                if(m_custom_dlg.isShowing()) {
                    m_custom_dlg.dismiss();
                }
                m_custom_dlg = null;
            }

            getAppCore().showToast(getString(R.string.failed_driver_size_0));
            return false;
        }

        lists = getAppCore().getAppDoc().mDriverFindList.getList();

        if (null != lists) {
            // Clearing and refilling happen under one lock so that a refilter is never seen half
            // done.
            synchronized (mLockDriverAdapter) {
                mDriverAdapter.clear();

                for (Driver item : lists) {
                    if (null == item) {
                        continue;
                    }

                    if (isShowDriver(item, _search_text)) {
                        mDriverAdapter.addItem(item);
                    }
                }
            }
        }

        // Redraws the list even when it was left empty.
        mDriverAdapter.notifyDataSetChanged();

        // The check is on the full list, not on the filtered matches, so text that matches no
        // driver leaves the picker open with an empty list instead of closing it.
        if(null == lists || 0==lists.size())
        {
            if (null != m_custom_dlg) {
                if(m_custom_dlg.isShowing()) {
                    m_custom_dlg.dismiss();
                }
                m_custom_dlg = null;
            }

            getAppCore().showToast(getString(R.string.failed_driver_size_0));
            return false;
        }

        return true;
    }

    /**
     * Stores the picked date as a packed number and as "yyyy-MM-dd", then opens a time picker that
     * adds " HH:mm". If the time picker is closed without a choice, m_search_df keeps only the
     * date part.
     */
    private void setSearchDF(int _year,int _month,int _day) {
        m_n_search_df=_year*10000+_month*100+_day;
        m_search_df =String.format("%04d-%02d-%02d",_year,_month,_day);

        // The last argument false asks for a 12-hour style picker; the listener still receives the
        // hour in 0 to 23.
        TimePickerDialog mTimePicker = new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {
                m_time_hour=selectedHour;
                m_time_minute=selectedMinute;
                // With hour 9 and minute 5 the text becomes the date followed by " 09:05".
                m_search_df =String.format("%s %02d:%02d",m_search_df,selectedHour,selectedMinute);
                m_tvw_search_df.setText(m_search_df);
            }
        }, m_time_hour, m_time_minute, false);
        mTimePicker.show();

    }

    /**
     * Same as setSearchDF for the end datetime, but the packed start date is left alone. It writes
     * the shared hour and minute, so the next time picker starts from this choice.
     */
    private void setSearchDT(int _year,int _month,int _day) {
        m_search_dt=String.format("%04d-%02d-%02d",_year,_month,_day);

        TimePickerDialog mTimePicker = new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {
                m_time_hour=selectedHour;
                m_time_minute=selectedMinute;
                m_search_dt =String.format("%s %02d:%02d",m_search_dt,selectedHour,selectedMinute);
                m_tvw_search_dt.setText(m_search_dt);
            }
        }, m_time_hour, m_time_minute, false);
        mTimePicker.show();
    }

    /**
     * Opens the company picker from the company list already held in the app document; it does
     * nothing while that list is null.
     */
    private void showCompanyFind() {
        if(null==getAppCore().getAppDoc().mRegCompanyList) {
            return;
        }

        String text = getString(R.string.notice_detail_04);
        ArrayList<ObjRegCompanyList.Item> lists= getAppCore().getAppDoc().mRegCompanyList.getList();

        View view = LayoutInflater.from(getAppCore().getAppCurrentActivity()).inflate(R.layout.layout_listview, null);
        ListView lvw=(ListView)view.findViewById(R.id.lvw_item);
        DlgRegCompanyListAdapter adp=new DlgRegCompanyListAdapter(NoticeDetailActivity.this,lists);
        lvw.setAdapter(adp);

        lvw.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (m_custom_dlg != null) {
                    if(m_custom_dlg.isShowing()) {
                        m_custom_dlg.dismiss();
                    }
                    m_custom_dlg = null;
                }

                // A row id of -1 is treated as a bad row; a valid choice also clears the driver
                // and shop and unlocks their fields, since they belonged to the previous company.
                if (-1!=(int)l) {
                    ObjRegCompanyList.Item container= getAppCore().getAppDoc().mRegCompanyList.getList().get(i);
                    if (null!=m_tvw_target_company) {
                        m_tvw_target_company.setText(container.company_name);
                    }
                    m_sel_company=new ObjRegCompanyList.Item(container.company_id);
                    m_driver_id=0;
                    if (null!=m_edt_target_driver) {
                        m_edt_target_driver.setEnabled(true);
                        m_edt_target_driver.setText("");
                    }
                    m_shop_id=0;
                    if (null!=m_edt_target_shop) {
                        m_edt_target_shop.setEnabled(true);
                        m_edt_target_shop.setText("");
                    }
                } else {
                    getAppCore().getAppCurrentActivity().showMessageBox(getString(R.string.failed_sel_item));
                }
            }
        });
        CustomDialog dlg=getAppCore().getAppCurrentActivity().createMessageBox(text,"",new CustomDialogListener() {
            @Override
            public void onCenterClickListener() {
            }
            @Override
            public void onOkClickListener() {
                m_custom_dlg = null;
            }
            @Override
            public void onCancelClickListener() {
            }
        },view);
        m_custom_dlg=dlg;
        if(null!= m_custom_dlg)
        {
            m_custom_dlg.show();
        }
    }

    /**
     * Builds the driver picker: a search box above a list backed by mDriverAdapter. It fills the
     * list once with the current text and creates no dialog at all when searchDriverList reports
     * no drivers.
     */
    private void showDriverFind() {
        String text= getString(R.string.title_driver_select);
        View view = LayoutInflater.from(getAppCore().getAppCurrentActivity()).inflate(R.layout.layout_text_search, null);
        EditText edt = (EditText) view.findViewById(R.id.edt_input_text);
        FloatingActionButton btn=(FloatingActionButton)view.findViewById(R.id.btn_text_clear);
        ViewCompat.setBackgroundTintList(btn,
                ContextCompat.getColorStateList(getAppCore().getAppCurrentActivity(),
                        ProjectColor.getBackButtonBackgroundColor(getAppCore().getAppDoc().mSkin)));
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                edt.setText("");
            }
        });
        // Each change to the text refilters the same adapter through searchDriverList.
        edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                searchDriverList(charSequence.toString());
            }
            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        View    smllayout = LayoutInflater.from(getAppCore().getAppCurrentActivity()).inflate(R.layout.layout_small_listview, null);
        ListView lvw = (ListView) smllayout.findViewById(R.id.lvw_item);
        if (null == mDriverAdapter) {
            mDriverAdapter = new DlgDriverSelectListAdapter(getAppCore().getAppCurrentActivity());
        }

        // On false, searchDriverList has already shown a toast, so no dialog is created.
        if (!searchDriverList(edt.getText().toString())) {
            return;
        }

        lvw.setAdapter(mDriverAdapter);
        lvw.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (m_custom_dlg != null) {
                    if(m_custom_dlg.isShowing()) {
                        m_custom_dlg.dismiss();
                    }
                    m_custom_dlg = null;
                }

                // The driver comes from the adapter, not the shared list, so a position in the
                // filtered list maps to the right driver.
                Driver item = mDriverAdapter.getItem(i);
                if(null!=item) {
                    m_driver_id=item.getDriverId();
                    m_edt_target_driver.setText(item.getDriverName());
                    m_edt_target_driver.setEnabled(false);
                    m_sel_company=new ObjRegCompanyList.Item(item.getCompanyId());
                    m_tvw_target_company.setText(item.getCompanyName());
                }
                else {
                    getAppCore().getAppCurrentActivity().showMessageBox(getString(R.string.failed_sel_item));
                }
            }
        });

        CustomDialog dlg=getAppCore().getAppCurrentActivity().createMessageBox(text,"",new CustomDialogListener() {
            @Override
            public void onCenterClickListener() {
            }
            @Override
            public void onOkClickListener() {
                m_custom_dlg = null;
            }
            @Override
            public void onCancelClickListener() {
            }
        },view);
        m_custom_dlg=dlg;
        if(null!= m_custom_dlg)
        {
            m_custom_dlg.show();
        }

        // The list is attached only once the dialog is showing, below the search view the dialog
        // was built with.
        if (null!= m_custom_dlg && m_custom_dlg.isShowing()) {
            m_custom_dlg.addView(smllayout);
            smllayout.setFocusable(true);
            smllayout.setFocusableInTouchMode(true);
        }
    }

    /**
     * The company row is shown for every known type, the shop row only for type 20 and the driver
     * row only for type 30; any other type leaves the rows as they are.
     */
    private void showLayout() {
        if (null==m_lay_target_company||
                null==m_lay_target_shop||
                null==m_lay_target_driver) {
            return;
        }

        switch (m_search_type)
        {
            case 10:
                m_lay_target_company.setVisibility(View.VISIBLE);
                m_lay_target_shop.setVisibility(View.GONE);
                m_lay_target_driver.setVisibility(View.GONE);
                break;
            case 20:
                m_lay_target_company.setVisibility(View.VISIBLE);
                m_lay_target_shop.setVisibility(View.VISIBLE);
                m_lay_target_driver.setVisibility(View.GONE);
                break;
            case 30:
                m_lay_target_company.setVisibility(View.VISIBLE);
                m_lay_target_shop.setVisibility(View.GONE);
                m_lay_target_driver.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Closes any open picker and lists the notice states from the shared list held in the app
     * document.
     */
    private void showNoticeState() {
        if (null != m_custom_dlg) {
            if(m_custom_dlg.isShowing()) {
                m_custom_dlg.dismiss();
            }
            m_custom_dlg = null;
        }

        View lay = LayoutInflater.from(this).inflate(R.layout.layout_listview, null);
        ListView lvw = (ListView) lay.findViewById(R.id.lvw_item);
        List<ObjKeyStringPair> lists= getAppCore().getAppDoc().mDlgSelListNoticeType.getList();
        DlgKeyStringPairAdapter adp = new DlgKeyStringPairAdapter(getAppCore().getAppCurrentActivity(), lists);
        lvw.setAdapter(adp);
        lvw.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (m_custom_dlg != null) {
                    if(m_custom_dlg.isShowing()) {
                        m_custom_dlg.dismiss();
                        m_custom_dlg = null;
                    }
                }

                if (-1!=(int)l) {
                    // The row id, not the position, is used as the lookup key, so the adapter's
                    // ids must be the keys that getObject accepts.
                    mSelNoticeState= getAppCore().getAppDoc().mDlgSelListNoticeType.getObject((int)l);
                    m_tvw_notice_state.setText(mSelNoticeState.value);
                } else {
                    getAppCore().getAppCurrentActivity().showMessageBox(getString(R.string.failed_sel_item));
                }
            }
        });

        CustomDialog dlg=createMessageBox(getString(R.string.choose),"",new CustomDialogListener() {
            @Override
            public void onCenterClickListener() {
            }
            @Override
            public void onOkClickListener() {
                m_custom_dlg = null;
            }
            @Override
            public void onCancelClickListener() {
            }
        },lay);
        m_custom_dlg=dlg;
        if(null!= m_custom_dlg)
        {
            m_custom_dlg.show();
        }
    }

    /**
     * Needs the edit permission for an existing notice (positive id) and the add permission for a
     * new one (id 0), per target type. For example, type 20 with id 0 and the shop add permission
     * returns true; an unknown type returns false.
     */
    private boolean showRegisterButton() {
        switch (m_search_type)
        {
            case 10:
                if(0<m_notice_id &&
                        getAppCore().getAppAuth().isHaveAuthority(ModelAuthority.NOTICE_OBJ_COMPANY_EDIT))
                {
                    return true;
                }
                if(0==m_notice_id &&
                        getAppCore().getAppAuth().isHaveAuthority(ModelAuthority.NOTICE_OBJ_COMPANY_ADD))
                {
                    return true;
                }
                break;
            case 20:
                if(0<m_notice_id &&
                        getAppCore().getAppAuth().isHaveAuthority(ModelAuthority.NOTICE_OBJ_SHOP_EDIT))
                {
                    return true;
                }
                if(0==m_notice_id &&
                        getAppCore().getAppAuth().isHaveAuthority(ModelAuthority.NOTICE_OBJ_SHOP_ADD))
                {
                    return true;
                }
                break;
            case 30:
                if(0<m_notice_id &&
                        getAppCore().getAppAuth().isHaveAuthority(ModelAuthority.NOTICE_OBJ_DRIVER_EDIT))
                {
                    return true;
                }
                if(0==m_notice_id &&
                        getAppCore().getAppAuth().isHaveAuthority(ModelAuthority.NOTICE_OBJ_DRIVER_ADD))
                {
                    return true;
                }
                break;
            default:return false;
        }

        return false;
    }

    /**
     * Splits the packed start date into year, month and day; the month is lowered by one for the
     * zero-based DatePickerDialog and raised back in the listener.
     */
    private void showSearchDateDF() {
        int year=m_n_search_df/10000;
        int month=(m_n_search_df%10000)/100;
        int day=(m_n_search_df%100);

        DatePickerDialog datePickerDialog=new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                setSearchDF(year,month+1,day);
            }
        }, year, month-1, day);
        datePickerDialog.show();
    }

    /**
     * Opens at the packed start date, since no packed end date is kept, and hands the chosen day
     * to setSearchDT.
     */
    private void showSearchDateDT() {
        int year=m_n_search_df/10000;
        int month=(m_n_search_df%10000)/100;
        int day=(m_n_search_df%100);

        DatePickerDialog datePickerDialog=new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                setSearchDT(year,month+1,day);
            }
        }, year, month-1, day);
        datePickerDialog.show();
    }

    /**
     * When a loaded notice is held, a read request is sent for it with target type 10 and the
     * notice is cleared from the app document, so a later screen does not find it. onCreate,
     * initToolbarSub and a successful save all close the screen through here.
     */
    @Override
    public void onBackPressed() {
        if(null!=getAppCore().getAppDoc().mNoticeDetail) {
            String params[]={
                    "notice_nid="+ getAppCore().getAppDoc().mNoticeDetail.nid,
                    "target_type_cd=10",
                    "target_id="+ getAppCore().getAppDoc().mNoticeDetail.target_id
            };

            getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.NOTICEBOARD_OBJ_READ,
                    null,params,null,false,null);
            getAppCore().getAppDoc().mNoticeDetail=null;
        }

        super.onBackPressed();
    }

    /**
     * Routes each wired view to its action: close, pick a date, pick a company, search or clear a
     * driver or shop, pick a state, or save.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_btn_back:
            case R.id.btn_close:
                onBackPressed();
                break;
            case R.id.tvw_search_df:
                showSearchDateDF();
                break;
            case R.id.tvw_search_dt:
                showSearchDateDT();
                break;
            case R.id.tvw_target_company:
                showCompanyFind();
                break;
            case R.id.tvw_driver_find:
                requestDriverFind();
                break;
            // Clearing the driver unlocks its field so a new name can be typed; the shop clear
            // below does the same for the shop.
            case R.id.tvw_driver_del:
                m_driver_id=0;
                if (null!=m_edt_target_driver) {
                    m_edt_target_driver.setEnabled(true);
                    m_edt_target_driver.setText("");
                }
                break;
            case R.id.tvw_shop_find:
                requestShopSearchList();
                break;
            case R.id.tvw_shop_del:
                m_shop_id=0;
                if (null!=m_edt_target_shop) {
                    m_edt_target_shop.setEnabled(true);
                    m_edt_target_shop.setText("");
                }
                break;
            case R.id.tvw_notice_state:
                showNoticeState();
                break;
            case R.id.btn_notice_register:
                requestObjSave();
                break;
        }
    }

    /**
     * The Intent must be read and m_sel_company set before initView; the notice itself loads in
     * onResume, which runs after this.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice_detail);
        if (!checkAppLife()) {
            checkAppErrorExit();
            return;
        }

        Intent intent = getIntent();
        if (null != intent) {
            m_notice_id = intent.getIntExtra(getString(R.string.key_notice_id), 0);
            m_search_type=intent.getIntExtra(getString(R.string.key_notice_type),0);
        }
        m_sel_company = getAppCore().getAppDoc().getSelLoginCompany();

        // A missing type extra reads as 0 and closes the screen before any view is set up.
        if(0>=m_search_type) {
            onBackPressed();
            return;
        }
        initView();
        initToolbarSub();
    }

    /**
     * Hides each field's hint while it has focus and brings it back when focus leaves.
     */
    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if(view.getId() == R.id.edt_notice_head){
            if(hasFocus){
                ((EditText)view).setHint("");
            }else{
                ((EditText)view).setHint(getString(R.string.hint_notice_head));
            }
        }

        if(view.getId() == R.id.edt_notice_body){
            if(hasFocus){
                ((EditText)view).setHint("");
            }else{
                ((EditText)view).setHint(getString(R.string.hint_notice_body));
            }
        }
    }

    /**
     * While the app is exiting or this screen is not visible, every event goes to the base class,
     * so replies are not applied to this form.
     */
    @Override
    public void onRecvControllerEvent(IAppNotify.APP_NOTIFY _what, Object _obj) {
        if (null == getAppCore() ||
                true==getAppCore().isAppExit() ||
                false==isActivityVisible()) {
            super.onRecvControllerEvent(_what, _obj);
            return;
        }

        switch (_what) {
            case WEB_RECV_JSON:onNotifyParsingWebRecvJson(_what, _obj);break;
            default:super.onRecvControllerEvent(_what, _obj);break;
        }
    }

    /**
     * Closes any leftover picker, then reloads an existing notice on every resume; the reload
     * overwrites fields that were edited but not saved.
     */
    @Override
    protected void onResume() {
        super.onResume();

        if (!checkAppLife()) {
            checkAppErrorExit();
            return;
        }

        if (null != m_custom_dlg) {
            if(m_custom_dlg.isShowing()) {
                m_custom_dlg.dismiss();
            }
            m_custom_dlg = null;
        }

        if(0<m_notice_id) {
            requestNoticeDetail();
        }
    }
}
