/*
 * Android screen for viewing and editing a company's shop order surcharge settings, then sending
 * them to the server. onCreate reads the company id, name and brand flag from the intent and
 * requests the saved setup. onStart binds the views. Server replies come in through
 * onRecvControllerEvent as WEB_RECV_JSON and are routed by procedure name to receiveObjLoad or
 * receiveObjSave. The six checkboxes map to bits 0 to 5 of additional_cost_flag, decoded on load
 * and encoded again on save, while setWaitHttpRes marks a request in flight so that a second save
 * is ignored until the reply is handled.
 */
package melneren.companyuser.mobileapp.ui;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import java.util.List;

import melneren.companyuser.mobileapp.ProjectColor;
import melneren.companyuser.mobileapp.R;
import melneren.companyuser.mobileapp.custom.CustomDialog;
import melneren.companyuser.mobileapp.custom.CustomDialogListener;
import melneren.companyuser.mobileapp.event.IAppNotify;
import melneren.companyuser.mobileapp.object.ObjCompanyShopOrderSetup;
import melneren.companyuser.mobileapp.object.ObjKeyStringPair;
import melneren.companyuser.mobileapp.object.ObjProcedureResult;
import melneren.companyuser.mobileapp.protocol.ProtocolHttpRest;
import melneren.companyuser.mobileapp.tsutility.TsUtil;
import melneren.companyuser.mobileapp.ui.adapter.DlgKeyStringPairAdapter;
import melneren.companyuser.mobileapp.ui.base.BaseActivity;

public class CompanyShopOrderSetup extends BaseActivity implements View.OnClickListener {

    /**
     * Read by receiveObjLoad when the load reply arrives; if it is still null at that point, the
     * screen closes.
     */
    public static ObjCompanyShopOrderSetup orderSetup = null;
    /**
     * Stays 0 until onCreate reads the intent, and becomes -1 when the extra is missing;
     * requestCompanyShopOrderSetupObjLoad sends nothing for any value of 0 or below.
     */
    private int m_company_id = 0;
    private String m_company_name = "";
    /**
     * True only when the brand extra equals 1; it disables the weather checkbox in initView.
     */
    private boolean m_is_brand_company = false;
    private Button m_btn_company_save = null;
    private TextView m_tvw_select_company = null;

    //추가요금 사용 여부 체크박스
    CheckBox additionalCostCheck = null;
    // 추가요금 입력란 클래스
    EditText additionalCostInput = null;
    // 추가요금 측정값 클래스
    TextView additionalCostMeasureView = null;
    //추가요금 메모 입력 클래스
    EditText additionalCostMemoInput = null;
    //요일별 관제비 체크박스
    CheckBox byDayCheck = null ;
    //시간대별 관제비 체크박스
    CheckBox byTimeCheck = null;
    /**
     * Bits 3, 4 and 5 of additional_cost_flag; byExtraCheck also enables or disables the cost,
     * measure and memo inputs.
     */
    CheckBox byExtraCheck = null;
    CheckBox byWeatherCheck = null;
    CheckBox byPickupCheck = null;
    //자신의 업체의 주문 설정을 모두 삭제하는 체크박스 클래스
    CheckBox clearShopSetupCheck = null;
    // 선택된 측정값을 가져오는 클래스
    ObjKeyStringPair selectedMeasure = null;

    /**
     * Holds the measure chooser dialog while it is open; it is dismissed and cleared on resume and
     * before a new chooser is built.
     */
    private CustomDialog m_custom_dlg = null;
    public CompanyShopOrderSetup() {
        super();
    }


    /**
     * Returns true when the field is null or blank after trimming; for a blank field it also shows
     * the toast and moves focus to the field.
     */
    private boolean checkEmptyString(EditText _editText,String _message){
        // 문자열 빈값체크 예외처리
        if(_editText==null){
            return true;
        }
        String str = _editText.getText().toString().trim();
        if(TsUtil.isEmptyString(str)){
            getAppCore().showToast(_message);
            _editText.requestFocus();
            return true;
        }
        return false;
    }
    /**
     * Replies for any other procedure name fall through the switch and are ignored here.
     */
    private void onNotifyParsingWebRecvJson(IAppNotify.APP_NOTIFY _what, Object _obj){
        if(_obj==null){
            return;
        }
        ProtocolHttpRest http =(ProtocolHttpRest)_obj;
        switch (http.getProcName()){
            case COMPANY_SHOP_ORDER_SETUP_OBJ_SAVE:{
                receiveObjSave();
                break;
            }
            case COMPANY_SHOP_ORDER_SETUP_OBJ_LOAD:{
                receiveObjLoad();
                break;
            }
        }
    }
    /**
     * Loading is hidden first; when there is no result, only the busy flag is released so that
     * another save can be tried.
     */
    private void receiveObjSave(){
        displayLoading(false);
        if(getAppCore().getAppDoc().mProcedureResult==null){
            setWaitHttpRes(false);
            return;
        }

        ObjProcedureResult oj = getAppCore().getAppDoc().mProcedureResult;
        // A positive ret_cd means success; zero or below is treated as failure.
        if(oj.ret_cd>0){
            // 성공하였다.
            showMessageBox(oj.ret_msg, new CustomDialogListener() {
                @Override
                public void onOkClickListener() {
                    // The busy flag stays set until OK is pressed, so save taps made while the
                    // success box is showing are dropped by the isWaitHttpRes guard.
                    getAppCore().getAppDoc().mProcedureResult=null;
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
            return;
        }

        // 실패하였다.
        showMessageBox(oj.ret_msg);
        // The shared result is cleared so a later reply is not mistaken for this one.
        getAppCore().getAppDoc().mProcedureResult=null;
        setWaitHttpRes(false);
    }
    // 회사 관련 저장
    private void requestCompanyObjSave(){
        // Returns quietly while an earlier request has not been answered.
        if(isWaitHttpRes()){
            return;
        }
        displayLoading(true);
        setWaitHttpRes(true);
        int additional_cost = 0;
        try {

            // A blank field is sent as 0 and thousands separators are dropped, so "1,500" becomes
            // 1500. Any other unparsable text stops the save and nothing is sent.
            String additional_cost_str = additionalCostInput.getText().toString();
            if(additional_cost_str.equals("")){
                additional_cost_str="0";
            }
            additional_cost_str=additional_cost_str.replace(",","");
            additional_cost = Integer.parseInt(additional_cost_str);
        } catch (NumberFormatException e) {
            // Both flags are undone because the early return skips sending, so the user can
            // correct the field and save again.
            displayLoading(false);
            setWaitHttpRes(false);
            getAppCore().showToast(getString(R.string.edit_shop_cost_add_fail));
            return;
        }

        String additiaonal_cost_memo = additionalCostMemoInput.getText().toString();
        // 0 is sent as the measure when nothing was chosen or the loaded key matched no list
        // entry.
        int measure_key = 0;
        if(selectedMeasure!=null){
            measure_key=selectedMeasure.key;
        }
        // 추가비용 플래그를 불러들인다.
        int additional_cost_flag = 0;
        // Each checked box ORs in its own bit; for example, the base, by-time and pickup boxes
        // give 1 | 4 | 32 = 37.
        additional_cost_flag = additionalCostCheck.isChecked() ? additional_cost_flag | 1 << 0 : additional_cost_flag;
        additional_cost_flag = byDayCheck.isChecked() ? additional_cost_flag | 1 << 1 : additional_cost_flag;
        additional_cost_flag = byTimeCheck.isChecked() ? additional_cost_flag | 1 << 2 : additional_cost_flag;
        additional_cost_flag = byExtraCheck.isChecked() ? additional_cost_flag | 1 << 3 : additional_cost_flag;
        additional_cost_flag = byWeatherCheck.isChecked() ? additional_cost_flag | 1 << 4 : additional_cost_flag;
        additional_cost_flag = byPickupCheck.isChecked() ? additional_cost_flag | 1 << 5 : additional_cost_flag;
        // Parameters are passed as name=value strings, and the memo text is added exactly as
        // typed.
        String str_ss[] ={
                 "company_id="+m_company_id
                ,"additional_cost_flag="+additional_cost_flag
                ,"additional_cost="+additional_cost
                ,"additional_cost_measure="+measure_key
                ,"additional_cost_memo="+additiaonal_cost_memo
                ,"is_shop_cost_setup_clear="+(clearShopSetupCheck.isChecked()==true?1:0)
        };
        getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.COMPANY_SHOP_ORDER_SETUP_OBJ_SAVE,
                null,str_ss,null,false,null);


    }
    /**
     * Unlike save, this does not check isWaitHttpRes; it is only called once, from onCreate.
     */
    private void requestCompanyShopOrderSetupObjLoad(){
        if(m_company_id<=0){
            return;
        }

        setWaitHttpRes(true);
        displayLoading(true);
        String str_ss[] = {
                "company_id=" + m_company_id,
        };
        getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.COMPANY_SHOP_ORDER_SETUP_OBJ_LOAD,
                null,str_ss,null,false,null);
    }

    /**
     * Hides the action bar's own title and home icons, so the custom title view and back layout
     * are the only toolbar controls; the back layout goes through onClick.
     */
    void initToolbarSub(){
        Toolbar toolbar = (Toolbar)findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar == null) {
            return;
        }
        actionBar.setDisplayUseLogoEnabled(false);
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(false);

        TextView tvw_title = (TextView)toolbar.findViewById(R.id.toolbar_title);
        tvw_title.setText(R.string.title_activity_company_shop_order_set_up);

        LinearLayout llyout = (LinearLayout) toolbar.findViewById(R.id.toolbar_btn_back);
		llyout.setOnClickListener(this);
        AppCompatImageView btn_back = (AppCompatImageView)findViewById(R.id.view_btn_back);
        // The back icon is tinted to match the current skin.
        ProjectColor.setButtonTint(this, btn_back, getAppCore().getAppDoc().mSkin);
    }

    /**
     * Runs on every onStart, so views are looked up and listeners are attached again each time the
     * screen becomes visible.
     */
    void initView(){
        //체크박스, EDIT TEXT, TEXTVIEW 등의 레이아웃을 코드에 포함시킨다.
        m_tvw_select_company = (TextView) findViewById(R.id.tvw_select_company);
        additionalCostCheck=(CheckBox)findViewById(R.id.chk_additional_cost);
        additionalCostInput=(EditText) findViewById(R.id.edt_additional_cost);
        additionalCostMeasureView =(TextView) findViewById(R.id.tvw_additional_cost_measure);
        additionalCostMemoInput=(EditText) findViewById(R.id.edt_additional_cost_memo);
        byDayCheck=(CheckBox)findViewById(R.id.chk_additional_cost_by_day);
        byTimeCheck=(CheckBox)findViewById(R.id.chk_additional_cost_by_time);
        byExtraCheck=(CheckBox)findViewById(R.id.chk_additional_cost_by_extra);
        byWeatherCheck=(CheckBox)findViewById(R.id.chk_additional_cost_by_weather);
        byPickupCheck=(CheckBox)findViewById(R.id.chk_additional_cost_by_pickup);
        clearShopSetupCheck=(CheckBox)findViewById(R.id.chk_is_shop_order_setup_clear);
        m_btn_company_save = (Button) findViewById(R.id.btn_company_save);
        // The measure label opens the chooser dialog through onClick.
        additionalCostMeasureView.setOnClickListener(this);
        ((Button)findViewById(R.id.btn_close)).setOnClickListener(this);
        // The save button is optional in the layout, unlike the close button, which is used
        // without a check.
        if(m_btn_company_save!=null){
            m_btn_company_save.setOnClickListener(this);
        }
        //버튼 체크 테마설정
        setThemeCheckBox(additionalCostCheck);
        setThemeCheckBox(byDayCheck);
        setThemeCheckBox(byTimeCheck);
        setThemeCheckBox(byExtraCheck);
        setThemeCheckBox(byWeatherCheck);

        // 추가요금 입력란은 byExtraCheck 체크 상태에 따라 활성화된다.
        byExtraCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(additionalCostMeasureView !=null){
                    additionalCostMeasureView.setEnabled(isChecked);
                }
                if(additionalCostInput!=null){
                    additionalCostInput.setEnabled(isChecked);
                }
                if(additionalCostMemoInput!=null){
                    additionalCostMemoInput.setEnabled(isChecked);
                }
            }
        });

        // Brand companies cannot toggle the weather option, and its text is shown in the lighter
        // colour; its bit is still read on load and sent on save.
        byWeatherCheck.setEnabled(!m_is_brand_company);
        if(m_is_brand_company){
            byWeatherCheck.setTextColor(getColor(R.color.appThemeTextPrimaryLight));
        }
        // The company name replaces the label text only when the name is not empty.
        if(!TsUtil.isEmptyString(m_company_name)){
            if(m_tvw_select_company!=null){
                m_tvw_select_company.setText(m_company_name);
            }
        }
    }


    @Override
    public void onBackPressed() {
        // The shared received message is dropped before the screen closes.
        getAppCore().getAppDoc().mRecvMsg=null;
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        // Close and toolbar back both lead to onBackPressed, so the shared message is cleared on
        // either path.
        switch (view.getId()){
            case R.id.btn_company_save:{
                requestCompanyObjSave();
                break;
            }
            case R.id.btn_close:
            case R.id.toolbar_btn_back:{
                onBackPressed();
                break;
            }
            case R.id.tvw_additional_cost_measure:{
                showMeasureChooser();

                break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_shop_order_set_up);
        // If the app is not in a usable state, error exit is handled and no intent data is read or
        // requested.
        if(!checkAppLife()){
            checkAppErrorExit();
            return;
        }
        // 인텐트 상태를 점검한다.
        Intent intent = getIntent();
        if(intent==null){
            return;
        }
        // The intent keys come from string resources, so the sender must use the same resource
        // names.
        m_company_id = intent.getIntExtra(getString(R.string.key_company_id),-1);
        m_company_name = intent.getStringExtra(getString(R.string.key_company_name));
        int brand = intent.getIntExtra(getString(R.string.key_company_brand),0);
        m_is_brand_company = (brand==1);
        // The load is started here, once per creation; onStart, which binds the views, runs after
        // onCreate returns.
        requestCompanyShopOrderSetupObjLoad();
    }

    @Override
    public void onRecvControllerEvent(IAppNotify.APP_NOTIFY _what, Object _obj) {
        // Events that arrive while the app is missing, exiting or this screen is not visible are
        // passed to the base class untouched.
        if(getAppCore()==null
                ||getAppCore().isAppExit()
                ||!isActivityVisible()){
            super.onRecvControllerEvent(_what,_obj);
            return;
        }
        switch (_what){
            case WEB_RECV_JSON:{
                onNotifyParsingWebRecvJson(_what,_obj);
                break;
            }
            default:{
                super.onRecvControllerEvent(_what,_obj);
                break;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(!checkAppLife()){
            checkAppErrorExit();
            return;
        }
        // A chooser left open when the screen went to the background is closed, so no stale dialog
        // remains on return.
        if(m_custom_dlg!=null){
            if(m_custom_dlg.isShowing()){
                m_custom_dlg.dismiss();
            }
            m_custom_dlg=null;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The toolbar is set up before the views so the back button tint and title are in place
        // when the content is bound.
        initToolbarSub();
        initView();
    }
    /**
     * Uses the checkboxes without null checks, so it relies on initView having already run in
     * onStart.
     */
    void receiveObjLoad(){
        setWaitHttpRes(false);
        displayLoading(false);
        if(orderSetup!=null){
            // 초기화를 진행한다.
            // 서버로부터 도착된 데이터 복구내용
            int cost_flag = orderSetup.additional_cost_flag;

            // Each box is checked when its bit is set; for example, a flag of 10 (binary 1010)
            // checks byDay and byExtra only.
            additionalCostCheck.setChecked((cost_flag& (1<<0))>0);
            byDayCheck.setChecked((cost_flag& (1<<1))>0);
            byTimeCheck.setChecked((cost_flag& (1<<2))>0);
            byExtraCheck.setChecked((cost_flag& (1<<3))>0);
            byWeatherCheck.setChecked((cost_flag& (1<<4))>0);
            byPickupCheck.setChecked((cost_flag& (1<<5))>0);

            // 추가비용입력
            additionalCostInput.setText(orderSetup.additional_cost+"");
            additionalCostMemoInput.setText(orderSetup.additional_cost_memo+"");
            // The stored measure key is looked up in the app's fee list; an unknown key leaves
            // selectedMeasure null and the label unchanged.
            ObjKeyStringPair obj =getAppCore().getAppDoc()
                    .mDlgSelListCompanyOrderFee.getObject(orderSetup.additional_cost_measure);
            selectedMeasure = obj;
            if(obj!=null){
                additionalCostMeasureView.setText(obj.value);
            }

            // Enabling is synced here because setChecked fires the byExtraCheck listener only when
            // the state actually changes, for example not when the box stays unchecked.
            if(additionalCostMeasureView !=null){
                additionalCostMeasureView.setEnabled(byExtraCheck.isChecked());
            }
            if(additionalCostInput!=null){
                additionalCostInput.setEnabled(byExtraCheck.isChecked());
            }
            if(additionalCostMemoInput!=null){
                additionalCostMemoInput.setEnabled(byExtraCheck.isChecked());
            }
        }else{
            // A missing setup closes the screen instead of showing empty fields.
            onBackPressed();
        }
    }
    /**
     * Any earlier chooser is dismissed first, so only one dialog is referenced at a time.
     */
    void showMeasureChooser(){
        //추가 요금 측정 수단 리스트를 보여주는 Dialog Listview
        if(m_custom_dlg!=null){
            if(m_custom_dlg.isShowing()){
                m_custom_dlg.dismiss();
            }
            m_custom_dlg=null;
        }
        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.layout_listview, null);
        ListView lv = (ListView)view.findViewById(R.id.lvw_item);
        // Rows come from the app document's fee list, the same list used to resolve keys on load.
        List<ObjKeyStringPair> list =getAppCore().getAppDoc().mDlgSelListCompanyOrderFee.getList();
        DlgKeyStringPairAdapter adapter = new DlgKeyStringPairAdapter(getAppCore().getAppCurrentActivity(),list);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The dialog is closed and dropped as soon as a row is picked.
                if(m_custom_dlg.isShowing()){
                    m_custom_dlg.dismiss();
                    m_custom_dlg=null;
                }

                // The row id reported by the adapter is used as the lookup key into the fee list,
                // and -1 is treated as a failed selection.
                int idx = (int)id;
                if(-1!=idx){
                    // 선택된 개체를 찾습니다

                    selectedMeasure  = getAppCore().getAppDoc()
                            .mDlgSelListCompanyOrderFee.getObject(idx);

                    // The label update is posted through the current activity's UI thread.
                    getAppCore().getAppCurrentActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if(selectedMeasure!=null){
                                if(additionalCostMeasureView !=null){
                                    additionalCostMeasureView.setText(selectedMeasure.value);
                                }
                            }
                        }
                    });

                }else {
                    getAppCore().getAppCurrentActivity().showMessageBox(getString(R.string.failed_sel_item));
                }
            }
        });
        // The list view is passed in as the dialog body; OK only drops the reference, and choosing
        // a row both sets the measure and closes the dialog.
        m_custom_dlg = createMessageBox(getString(R.string.choose),"",new CustomDialogListener() {
            @Override
            public void onOkClickListener() {
                m_custom_dlg=null;
            }

            @Override
            public void onCancelClickListener() {

            }

            @Override
            public void onCenterClickListener() {

            }
        },view);
        // show() is called only if createMessageBox returned a dialog.
        if(m_custom_dlg!=null){
            m_custom_dlg.show();
        }
    }
    // 버튼에 대한 테마 설정 (체크박스)
    private void setThemeCheckBox(CheckBox _chk){
        if(_chk!=null){
            ColorStateList clList = ContextCompat.getColorStateList(this
                    ,ProjectColor.getBackButtonBackgroundTintColor(getAppCore().getAppDoc().mSkin));
            _chk.setButtonTintList(clList);
        }
    }
}
