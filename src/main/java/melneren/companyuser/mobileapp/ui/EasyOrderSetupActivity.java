/*
 * Screen for viewing and saving one company's easy-order settings: a delay pickup time and a
 * minimum pickup time, each with an on/off checkbox and a chosen time, a shop-cost reset checkbox,
 * and the additional-cost inputs inherited from CompanyShopOrderSetup. Each resume sends a load
 * request for m_sel_company_id. Server replies come back through onRecvControllerEvent as
 * WEB_RECV_JSON and are routed by procedure name to the load, save or company-list handler, which
 * read their results from the shared app document. Level 2 or 3 logins also get a searchable
 * company picker, and picking a company changes m_sel_company_id and reloads the settings. Saving
 * packs the checkboxes, bit flags and selected keys into ten key=value parameters, and the wait
 * flag that each request sets makes a second Save tap do nothing until the reply is handled.
 */
package melneren.companyuser.mobileapp.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;

import melneren.companyuser.mobileapp.ProjectColor;
import melneren.companyuser.mobileapp.R;
import melneren.companyuser.mobileapp.custom.CustomDialog;
import melneren.companyuser.mobileapp.custom.CustomDialogListener;
import melneren.companyuser.mobileapp.event.IAppNotify;
import melneren.companyuser.mobileapp.object.ObjCompanyEasyOrderSetup;
import melneren.companyuser.mobileapp.object.ObjCompanyList;
import melneren.companyuser.mobileapp.object.ObjKeyStringPair;
import melneren.companyuser.mobileapp.protocol.ProtocolHttpRest;
import melneren.companyuser.mobileapp.tsutility.TsUtil;
import melneren.companyuser.mobileapp.ui.adapter.DlgCompanySelectListAdapter2;
import melneren.companyuser.mobileapp.ui.adapter.DlgKeyStringPairAdapter;

/**
 * Builds on the parent shop-order setup screen: orderSetup, receiveObjLoad, the additional-cost
 * inputs, selectedMeasure and showMeasureChooser are all used here without being declared, so they
 * come from that parent.
 */
public class EasyOrderSetupActivity extends CompanyShopOrderSetup {

    /**
     * Visible only for level 2 or 3 company logins and hidden (GONE) for all others.
     */
    private ViewGroup m_layout_company_select = null;

    private CheckBox m_chk_use_delay_pikup_time_type_cd = null;
    private CheckBox m_chk_use_min_pikup_time_type_cd = null;
    /**
     * Unlike the two pickup checkboxes, this one is not tinted by setThemeCheckBox. On save, its
     * checked state is sent as is_shop_cost_setup_clear with the value 1 or 0.
     */
    private CheckBox m_chk_is_shop_cost_setup_clear2 = null;//익스프레스 주문 할증 초기화.

    /**
     * Looked up only for level 2 or 3 logins, so it stays null for everyone else. Both the
     * company-list reply and the picker write the company name into it.
     */
    private TextView m_tvw_company_select = null;

    /**
     * Shows the value text of mSelDelayPickupRequestTime. Tapping it opens the delay time picker.
     */
    private TextView m_tvw_delay_pikup_time_value = null;
    private TextView m_tvw_min_pikup_time_value = null;

    /**
     * Filled either from the load reply or from the picker. Its value is what the text view shows,
     * and its key is what save sends (0 when this is null).
     */
    private ObjKeyStringPair mSelDelayPickupRequestTime = null;//예약 주문 딜레이 시간

    private ObjKeyStringPair mSelMinPickupRequestTime = null;//익스프레스 주문 최소 픽업 시간.(분)

    /**
     * The company picker and both pickup-time pickers all use this one reference. The pickup-time
     * pickers dismiss whatever it holds before creating their own dialog.
     */
    private CustomDialog m_custom_dlg = null;

    /**
     * Created the first time the company picker opens and kept afterwards, so later openings
     * refill the same adapter.
     */
    private DlgCompanySelectListAdapter2 mCompanyAdapter = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_easy_order_setup);
        // If the app core check fails, onCreate returns here, so m_sel_company_id keeps its
        // initial 0.
        if(!checkAppLife()) { checkAppErrorExit(); return; }

        //App.Doc.- 로그인하여 선택된 회사 정보 -> 서버 프로토콜로 전송용으로 전환.
        m_sel_company_id = getAppCore().getAppDoc().getSelLoginCompany().company_id;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    void initView() {
        super.initView();

        m_layout_company_select = (ViewGroup)findViewById(R.id.layout_company_select);

        m_chk_use_delay_pikup_time_type_cd = (CheckBox)findViewById(R.id.chk_use_delay_pikup_time_type_cd);
        m_chk_use_min_pikup_time_type_cd = (CheckBox)findViewById(R.id.chk_use_min_pikup_time_type_cd);
        m_chk_is_shop_cost_setup_clear2 = (CheckBox)findViewById(R.id.chk_is_shop_cost_setup_clear2);

        m_tvw_delay_pikup_time_value = (TextView)findViewById(R.id.tvw_delay_pikup_time_value);
        m_tvw_min_pikup_time_value = (TextView)findViewById(R.id.tvw_min_pikup_time_value);

        // Both pickup checkboxes get the back-button tint colour of the current skin from the app
        // document.
        setThemeCheckBox(m_chk_use_delay_pikup_time_type_cd);
        setThemeCheckBox(m_chk_use_min_pikup_time_type_cd);

        m_tvw_delay_pikup_time_value.setOnClickListener(this);
        m_tvw_min_pikup_time_value.setOnClickListener(this);

        findViewById(R.id.btn_save).setOnClickListener(this);
        findViewById(R.id.btn_close).setOnClickListener(this);

        // Only level 2 and level 3 company logins can switch companies. Only for them is the
        // company label looked up and the company list requested right away.
        if((getAppCore().getAppDoc().mLoginInfoHttp.isLevel_2_Company()) ||
                (getAppCore().getAppDoc().mLoginInfoHttp.isLevel_3_Company())) {
            m_layout_company_select.setVisibility(View.VISIBLE);

            m_tvw_company_select = (TextView)findViewById(R.id.tvw_company_select);
            m_tvw_company_select.setOnClickListener(this);

            requestCompanyList();//회사 정보 리스트 로드
        } else {
            m_layout_company_select.setVisibility(View.GONE);
        }
    }

    /**
     * Null-safe. The tint is a colour state list chosen by ProjectColor from the skin number in
     * mSkin.
     */
    private void setThemeCheckBox(CheckBox _chk) {
        if(_chk != null) {
            int type = getAppCore().getAppDoc().mSkin;
            _chk.setButtonTintList(ContextCompat.getColorStateList(this, ProjectColor.getBackButtonBackgroundTintColor(type)));
        }
    }

    @Override
    public void onClick(View v) {
        // Close and the toolbar back button both leave the screen. The additional-cost measure row
        // opens the parent's measure chooser.
        switch(v.getId()) {
            case R.id.btn_close:
            case R.id.toolbar_btn_back:
                super.onBackPressed();
                break;
            case R.id.btn_save:
                requestEasyOrderSetupSave();
                break;
            case R.id.tvw_company_select:
                showCompanyList();
                break;
            case R.id.tvw_delay_pikup_time_value:
                showDelayPickupRequestTime();
                break;
            case R.id.tvw_min_pikup_time_value:
                showMinPickupRequestTime();
                break;
            case R.id.tvw_additional_cost_measure:
                showMeasureChooser();
                break;
        }
    }

    /**
     * Starts at 0 and is set from the login company in onCreate; after that, only the company
     * picker changes it. Both the load and the save requests send it, so onResume reloads
     * whichever company was picked last.
     */
    private int m_sel_company_id = 0;//사용자가 선택한 회사 아이디.

    @Override
    public void onRecvControllerEvent(IAppNotify.APP_NOTIFY _what, Object _obj) {
        // If the core is missing, the app is exiting, or the screen is not visible, every event
        // goes to the parent unhandled here. This includes web replies, so none of this screen's
        // handlers run in that case.
        if((getAppCore()==null) || getAppCore().isAppExit() || (!isActivityVisible())) {
            super.onRecvControllerEvent(_what, _obj);
            return;
        }

        switch(_what) {
            case WEB_RECV_JSON: onNotifyParsingWebRecvJson(_what, _obj); break;
            default:
                super.onRecvControllerEvent(_what, _obj);
                break;
        }
    }

    /**
     * An empty search text matches every company. Otherwise a company matches if its business
     * number contains the text: for example, "123" matches the number "5512345". It can also match
     * through TsUtil.isTextSearch on the company name.
     */
    private boolean isShowCompany(ObjCompanyList.Item _item, String _search_text) {
        if(_search_text.equals("")) return true;

        //사업자 번호로 검색
        if(_item.company_num.contains(_search_text)) return true;

        //회사명 부분 검색
        if(TsUtil.isTextSearch(_item.company_name, _search_text)) return true;

        return false;
    }

    private void onNotifyParsingWebRecvJson(IAppNotify.APP_NOTIFY _what, Object _obj) {
        // A null event object is ignored. Any procedure name not listed below is ignored too.
        if(_obj==null) return;

        ProtocolHttpRest rest = (ProtocolHttpRest)_obj;
        switch(rest.getProcName()) {
            case COMPANY_EASY_ORDER_SETUP_OBJLOAD: receiveEasyOrderSetupLoad(); break;
            case COMPANY_EASY_ORDER_SETUP_OBJSAVE: receiveEasyOrderSetupSave(); break;

            case COMPANY_LIST://회사 리스트 정상 요청
                receiveOwnCompanyList();
                break;
        }
    }

    private void receiveEasyOrderSetupLoad() {
        // Both flags are cleared before the null check, so a reply with no setup object closes the
        // screen without leaving the wait flag set.
        setWaitHttpRes(false);
        displayLoading(false);

        if(CompanyShopOrderSetup.orderSetup==null) {
            onBackPressed();//액티비티 종료
            return;
        }

        ObjCompanyEasyOrderSetup setup = (ObjCompanyEasyOrderSetup)CompanyShopOrderSetup.orderSetup;

        super.receiveObjLoad();

        // Any type code above 0 checks the box, and 0 clears it. Save always sends the value back
        // as 1 or 0.
        m_chk_use_delay_pikup_time_type_cd.setChecked((setup.use_delay_pickup_time_type_cd>0));

        //픽업 시간 리스트에서 서버에서 받은 값을 선택하는 로직
        mSelDelayPickupRequestTime = getAppCore().getAppDoc().mDlgSelListMinPickUpRequestTime.getObject(setup.use_delay_pickup_time_value);
        // The delay field is looked up in mDlgSelListMinPickUpRequestTime, the same list the
        // minimum field uses. A server value not found there leaves the selection null, and a save
        // then sends 0 for this field.
        if(mSelDelayPickupRequestTime != null) {
            m_tvw_delay_pikup_time_value.setText(mSelDelayPickupRequestTime.value);
        }

        m_chk_use_min_pikup_time_type_cd.setChecked((setup.use_min_pickup_time_type_cd>0));

        //픽업 시간 리스트에서 서버에서 받은 값을 선택하는 로직
        mSelMinPickupRequestTime = getAppCore().getAppDoc().mDlgSelListMinPickUpRequestTime.getObject(setup.use_min_pickup_time_value);
        // Same lookup as for the delay field. A missing match leaves the selection null, and a
        // save then sends 0.
        if(mSelMinPickupRequestTime != null) {
            m_tvw_min_pikup_time_value.setText(mSelMinPickupRequestTime.value);
        }
    }

    private void receiveEasyOrderSetupSave() {
        displayLoading(false);
        // With no procedure result there is no message to show, so only the wait flag is cleared.
        if(getAppCore().getAppDoc().mProcedureResult==null) { setWaitHttpRes(false); return; }

        // The wait flag stays set while this message is open, so Save taps are ignored until OK is
        // pressed.
        showMessageBox(getAppCore().getAppDoc().mProcedureResult.ret_msg, new CustomDialogListener() {
            @Override
            public void onOkClickListener() {
                // A ret_cd above 0 closes the screen. Otherwise the screen stays open with the
                // user's edits kept, so they can change them and save again.
                if(getAppCore().getAppDoc().mProcedureResult.ret_cd>0) {
                    onBackPressed();
                }

                // Cleared only after the check above has read it. The wait flag is released last.
                getAppCore().getAppDoc().mProcedureResult = null;//초기화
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

    private void receiveOwnCompanyList() {
        displayLoading(false);
        setWaitHttpRes(false);

        // Matches against the login's sel_company_id, not m_sel_company_id. If no company matches,
        // the label is left unchanged.
        ArrayList<ObjCompanyList.Item> company_list = getAppCore().getAppDoc().mCompanyList.getList();
        for(ObjCompanyList.Item company : company_list) {
            //로그인시 선택한 회사 정보와 일치시.
            if(company.company_id==getAppCore().getAppDoc().mLoginInfoHttp.sel_company_id) {
                m_tvw_company_select.setText(company.company_name);
                break;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(!checkAppLife()) { checkAppErrorExit(); return; }

        // A picker still open from before the pause is closed and dropped before the reload.
        if(m_custom_dlg != null) {
            if(m_custom_dlg.isShowing()) m_custom_dlg.dismiss();
            m_custom_dlg = null;
        }

        // Runs on every resume, so coming back to the screen replaces any unsaved edits with the
        // server's current values.
        requestEasyOrderSetupLoad();
    }

    //회사 정보 불러오기 요청
    private void requestCompanyList() {
        // Every request follows the same pattern: it shows the loading view and sets the wait
        // flag, and the matching receive handler clears both.
        displayLoading(true);
        setWaitHttpRes(true);

        String[] param_ex = new String[1];
        param_ex[0] = "state_cd=" + 1;

        getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.COMPANY_LIST, null, param_ex, null, false, null);
    }

    private void requestEasyOrderSetupLoad() {
        displayLoading(true);
        setWaitHttpRes(true);

        String[] param_ex = new String[1];
        // Sends the currently selected company, which is either the login company or the last one
        // picked in the company dialog.
        param_ex[0] = "company_id=" + m_sel_company_id;//회사 아이디

        getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.COMPANY_EASY_ORDER_SETUP_OBJLOAD, null, param_ex, null, false, null);
    }

    private void requestEasyOrderSetupSave() {
        // Ignores the tap while any request is still waiting for its reply. This covers a double
        // tap on Save and also a Save tap while a load is pending.
        if(isWaitHttpRes()) return;

        displayLoading(true);
        setWaitHttpRes(true);

        // CompanyShopOrderSetup
        int additionalCost = 0;
        try{
            String costStr = additionalCostInput.getText().toString();
            // An empty field counts as 0 and thousands separators are removed, so "1,500" is sent
            // as 1500. Text that still fails to parse stops the save and nothing is sent.
            if(costStr.equals("")) costStr = "0";
            costStr = costStr.replace(",", "");
            // A signed value such as "-20" parses to -20 and is sent as is. Text like "12.5", "1
            // 500", or a number beyond the int range throws and ends up in the catch below.
            additionalCost = Integer.parseInt(costStr);
        } catch (NumberFormatException e){
            // The loading view and wait flag were already set above, so both must be undone here
            // or the screen would stay blocked.
            displayLoading(false);
            setWaitHttpRes(false);
            getAppCore().showToast(getString(R.string.edit_shop_cost_add_fail));
            return;
        }
        String costMemo = additionalCostMemoInput.getText().toString();
        // With no measure selected, the key sent is 0.
        int costMeasure = selectedMeasure != null? selectedMeasure.key : 0;
        // Each checked box sets its own bit. For example, if additional cost and weather are
        // checked, the flag is 0x1 | 0x10 = 0x11, which is sent as 17.
        int costFlag = 0;
        if(additionalCostCheck.isChecked())
            costFlag |= 0x1;
        if(byDayCheck.isChecked())
            costFlag |= 0x2;
        if(byTimeCheck.isChecked())
            costFlag |= 0x4;
        if(byExtraCheck.isChecked())
            costFlag |= 0x8;
        if(byWeatherCheck.isChecked())
            costFlag |= 0x10;
        if(byPickupCheck.isChecked())
            costFlag |= 0x20;

        // Slots 0 to 4 carry the company and the inherited additional-cost fields, and slots 5 to
        // 9 carry the pickup and reset settings.
        String[] param_ex = new String[10];
        param_ex[0] = "company_id=" + m_sel_company_id;
        param_ex[1] = "additional_cost_flag="+costFlag;
        param_ex[2] = "additional_cost="+additionalCost;
        param_ex[3] = "additional_cost_measure="+costMeasure;
        param_ex[4] = "additional_cost_memo="+costMemo;
        // EasyOrderSetup
        param_ex[5] = "use_delay_pickup_time_type_cd=" + (m_chk_use_delay_pikup_time_type_cd.isChecked()?1:0);
        // With no time selected, 0 is sent. The same rule applies to the minimum time two lines
        // below.
        param_ex[6] = "use_delay_pickup_time_value=" + (mSelDelayPickupRequestTime==null? 0 : mSelDelayPickupRequestTime.key);
        param_ex[7] = "use_min_pickup_time_type_cd=" + (m_chk_use_min_pikup_time_type_cd.isChecked()?1:0);
        param_ex[8] = "use_min_pickup_time_value=" + (mSelMinPickupRequestTime==null? 0 :  mSelMinPickupRequestTime.key);
        //익스프레스 주문 할증 초기화 설정.
        param_ex[9] = "is_shop_cost_setup_clear=" + (m_chk_is_shop_cost_setup_clear2.isChecked()?1:0);

        getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.COMPANY_EASY_ORDER_SETUP_OBJSAVE, null, param_ex, null, false, null);
    }

    private boolean searchComapnyList(String _search_text) {
        // The list has not been loaded: close the picker if it is open, show a toast, and report
        // failure.
        if(getAppCore().getAppDoc().mCompanyList==null) {
            if(m_custom_dlg != null) {
                if(m_custom_dlg.isShowing()) m_custom_dlg.dismiss();
                m_custom_dlg = null;
            }

            getAppCore().showToast(getString(R.string.failed_company_size_0));
            return false;
        }

        ArrayList<ObjCompanyList.Item> company_list = getAppCore().getAppDoc().mCompanyList.getList();
        if(company_list != null) {
            // The adapter is emptied and refilled on every call, so it only ever holds the
            // companies that match the current text.
            mCompanyAdapter.clear();

            for(ObjCompanyList.Item company : company_list) {
                if(company==null) continue;
                if(!isShowCompany(company, _search_text)) continue;//검색어로 검색되는 것만 추가.
                mCompanyAdapter.addItem(company);
            }
        }

        mCompanyAdapter.notifyDataSetChanged();
        //company_list 0개면 빠져나감.
        if(company_list == null || company_list.size()==0) {
            if(m_custom_dlg != null) {
                if(m_custom_dlg.isShowing()) m_custom_dlg.dismiss();
                m_custom_dlg = null;
            }

            getAppCore().showToast(getString(R.string.failed_company_size_0));
            return false;
        }
        return true;
    }

    private void showCompanyList() {
        // Does nothing until the company-list reply has been stored.
        if(getAppCore().getAppDoc().mCompanyList==null) return;

        String dlg_title = getString(R.string.title_activity_user_company_select3);
        ArrayList<ObjCompanyList.Item> company_list = getAppCore().getAppDoc().mCompanyList.getList();

        //검색어 입력 뷰
        View view_top = LayoutInflater.from(getAppCore().getAppCurrentActivity()).inflate(R.layout.layout_text_search, null);
        final EditText edt_input_text = (EditText) view_top.findViewById(R.id.edt_input_text);

        FloatingActionButton fab = (FloatingActionButton) view_top.findViewById(R.id.btn_text_clear);
        ViewCompat.setBackgroundTintList(fab, ContextCompat.getColorStateList(getAppCore().getAppCurrentActivity(), ProjectColor.getBackButtonBackgroundColor(getAppCore().getAppDoc().mSkin)));
        // Clearing the text fires the watcher below, which refills the list with every company.
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edt_input_text.setText("");
            }
        });
        edt_input_text.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Refilters on every keystroke. If the stored list is gone or empty,
                // searchComapnyList closes the dialog.
                searchComapnyList(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {}
        });

        //회사 정보 임포트
        View view = LayoutInflater.from(getAppCore().getAppCurrentActivity()).inflate(R.layout.layout_small_listview, null);
        ListView lvw_item = (ListView)view.findViewById(R.id.lvw_item);

        if(mCompanyAdapter==null) mCompanyAdapter = new DlgCompanySelectListAdapter2(this);

        // The first fill uses the newly inflated, empty search box. If it fails, no dialog is
        // created.
        if(!searchComapnyList(edt_input_text.getText().toString())) {
            return;
        }

        lvw_item.setAdapter(mCompanyAdapter);
        lvw_item.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if(m_custom_dlg != null) {
                    if(m_custom_dlg.isShowing()) m_custom_dlg.dismiss();
                    m_custom_dlg = null;
                }

                ObjCompanyList.Item company_item = mCompanyAdapter.getItem(position);
                if(company_item != null) {
                    // Switching company reloads that company's settings right away. Every later
                    // save is then sent for it.
                    m_sel_company_id = company_item.company_id;
                    m_tvw_company_select.setText(company_item.company_name);
                    requestEasyOrderSetupLoad();
                } else {
                    getAppCore().getAppCurrentActivity().showMessageBox(getString(R.string.failed_sel_item));
                }
            }
        });

        // The search box is passed as the dialog's header. The list view is added only after
        // show(), and only if the dialog is actually showing.
        m_custom_dlg = getAppCore().getAppCurrentActivity().createMessageBox(dlg_title, "", new CustomDialogListener() {
            @Override
            public void onOkClickListener() {
                m_custom_dlg.dismiss();
                m_custom_dlg = null;
            }
            @Override
            public void onCancelClickListener() {}
            @Override
            public void onCenterClickListener() {}
        }, view_top);

        if(m_custom_dlg != null) m_custom_dlg.show();
        if((m_custom_dlg != null) && m_custom_dlg.isShowing()) {
            m_custom_dlg.addView(view);

            view.setFocusable(true);
            view.setFocusableInTouchMode(true);
        }
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////////////////////
    // 예약 주문 딜레이 시간 관련 로직.
    ///////////////////////////////////////////////////////////////////////////////////////////////////////////////
    private void showDelayPickupRequestTime() {
        // Closes any picker that is already open before building this one.
        if(m_custom_dlg != null) {
            if(m_custom_dlg.isShowing()) {
                m_custom_dlg.dismiss();
            }
            m_custom_dlg = null;
        }

        View view_top = LayoutInflater.from(this).inflate(R.layout.layout_listview, null);
        ListView listview = (ListView)view_top.findViewById(R.id.lvw_item);
        // The list comes from mDlgSelListMinPickUpRequestTime, the same list the minimum pickup
        // picker uses.
        List<ObjKeyStringPair> pair_list = getAppCore().getAppDoc().mDlgSelListMinPickUpRequestTime.getList();
        DlgKeyStringPairAdapter adapter = new DlgKeyStringPairAdapter(getAppCore().getAppCurrentActivity(), pair_list);
        listview.setAdapter(adapter);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Closes the dialog first, so it is gone even when the id check below fails.
                if(m_custom_dlg.isShowing()) {
                    m_custom_dlg.dismiss();
                    m_custom_dlg = null;
                }

                // An id of -1 shows an error message instead of changing the selection. Any other
                // id is used to look up the pair.
                int index3 = (int)id;
                if(-1 != index3) {
                    mSelDelayPickupRequestTime = getAppCore().getAppDoc().mDlgSelListMinPickUpRequestTime.getObject(index3);
                    if(m_tvw_delay_pikup_time_value != null) {
                        m_tvw_delay_pikup_time_value.setText(mSelDelayPickupRequestTime.value);
                    }
                } else {
                    getAppCore().getAppCurrentActivity().showMessageBox(getString(R.string.failed_sel_item));
                }
            }
        });

        // OK only drops the reference. Any chosen time has already been stored by the item click.
        m_custom_dlg = createMessageBox(getString(R.string.choose), "", new CustomDialogListener() {
            @Override
            public void onOkClickListener() {
                m_custom_dlg = null;
            }
            @Override
            public void onCancelClickListener() {}
            @Override
            public void onCenterClickListener() {}
        }, view_top);
        if(m_custom_dlg != null) {
            m_custom_dlg.show();
        }
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////////////////////
    // 최소 픽업 시간(분) 관련 로직.
    ///////////////////////////////////////////////////////////////////////////////////////////////////////////////
    private void showMinPickupRequestTime() {
        // Same steps as the delay picker, but the chosen pair goes to the minimum pickup fields.
        if(m_custom_dlg != null) {
            if(m_custom_dlg.isShowing()) {
                m_custom_dlg.dismiss();
            }
            m_custom_dlg = null;
        }

        View view_top = LayoutInflater.from(this).inflate(R.layout.layout_listview, null);
        ListView listview = (ListView)view_top.findViewById(R.id.lvw_item);
        List<ObjKeyStringPair> pair_list = getAppCore().getAppDoc().mDlgSelListMinPickUpRequestTime.getList();
        DlgKeyStringPairAdapter adapter = new DlgKeyStringPairAdapter(getAppCore().getAppCurrentActivity(), pair_list);
        listview.setAdapter(adapter);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if(m_custom_dlg.isShowing()) {
                    m_custom_dlg.dismiss();
                    m_custom_dlg = null;
                }

                // An id of -1 shows an error message. Otherwise the pair looked up by this id
                // becomes the minimum pickup selection and its text is shown.
                int index3 = (int)id;
                if(-1 != index3) {
                    mSelMinPickupRequestTime = getAppCore().getAppDoc().mDlgSelListMinPickUpRequestTime.getObject(index3);
                    if(m_tvw_min_pikup_time_value != null) {
                        m_tvw_min_pikup_time_value.setText(mSelMinPickupRequestTime.value);
                    }
                } else {
                    getAppCore().getAppCurrentActivity().showMessageBox(getString(R.string.failed_sel_item));
                }
            }
        });

        m_custom_dlg = createMessageBox(getString(R.string.choose), "", new CustomDialogListener() {
            @Override
            public void onOkClickListener() {
                m_custom_dlg = null;
            }
            @Override
            public void onCancelClickListener() {}
            @Override
            public void onCenterClickListener() {}
        }, view_top);
        if(m_custom_dlg != null) {
            m_custom_dlg.show();
        }
    }
}
