/*
 * Lets the user move cash points from one driver to a chosen shop. onCreate reads the driver id
 * from the intent and asks for the driver's details. Server replies come back through
 * onRecvControllerEvent and onNotifyParsingWebRecvJson, which send each reply to a receive method
 * by its procedure name. The search button loads the shops of the driver's company into a dialog,
 * and picking a shop fills the shop fields and m_shop_id. The transfer button checks the input,
 * asks for confirmation and sends the move request, while a shared wait flag blocks a second
 * request until the reply arrives.
 */
package melneren.companyuser.mobileapp.ui;

import android.content.Intent;
import android.os.Bundle;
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

import java.util.ArrayList;
import java.util.List;

import melneren.companyuser.mobileapp.ProjectColor;
import melneren.companyuser.mobileapp.R;
import melneren.companyuser.mobileapp.custom.CustomDialog;
import melneren.companyuser.mobileapp.custom.CustomDialogListener;
import melneren.companyuser.mobileapp.event.IAppNotify;
import melneren.companyuser.mobileapp.object.ObjDriver;
import melneren.companyuser.mobileapp.object.ObjShopList;
import melneren.companyuser.mobileapp.object.ObjShopSearchList;
import melneren.companyuser.mobileapp.protocol.ProtocolHttpRest;
import melneren.companyuser.mobileapp.tsutility.TsUtil;
import melneren.companyuser.mobileapp.ui.adapter.DlgShopSearchListAdapter;
import melneren.companyuser.mobileapp.ui.base.BaseActivity;

public class DriverCashPointToShopActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Set only by receiveDriverInfo; requestShopSearchList does nothing while this is null, so
     * shop search works only after the driver detail reply has arrived.
     */
    private ObjDriver m_sel_driver = null;

    /**
     * Stays 0 until a shop is picked from the search dialog; requestChargeObjSave refuses to send
     * while it is 0 or less.
     */
    private int m_shop_id = 0;
    /**
     * Read from the intent extra; the default of 0 makes onCreate leave the screen before any view
     * is set up.
     */
    private int m_driver_id = 0;

    private TextView m_tvw_charge_driver = null;
    private TextView m_tvw_driver_cash_point = null;

    private EditText m_edt_shop_find = null;
    private TextView m_tvw_shop_company = null;
    private TextView m_tvw_shop_state = null;
    private TextView m_tvw_shop_dpt_name = null;
    private TextView m_tvw_shop_name = null;
    private TextView m_tvw_shop_tel = null;
    private TextView m_tvw_shop_cash_point = null;
    private EditText m_edt_shop_charge_point = null;
    private EditText m_edt_shop_charge_memo = null;

    // 커스텀 다이얼로그
    private CustomDialog m_custom_dlg = null;

    // 툴바
    private void initToolbarSub() {
        // The title text and back button are views inside the toolbar layout, so every built-in
        // action bar display option is turned off. The click and tint wiring runs only when an
        // action bar exists.
        Toolbar toolbar = (Toolbar)findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        final ActionBar ab = getSupportActionBar();
        if(ab != null) {
            ab.setDisplayUseLogoEnabled(false);
            ab.setDisplayShowTitleEnabled(false);
            ab.setDisplayShowHomeEnabled(false);
            ab.setDisplayHomeAsUpEnabled(false);
            TextView title = (TextView)toolbar.findViewById(R.id.toolbar_title);
            title.setText(R.string.title_activity_driver_cash_point_to_shop);
            LinearLayout back = (LinearLayout)toolbar.findViewById(R.id.toolbar_btn_back);
            back.setOnClickListener(this);

            // The back icon is tinted with the skin value held in the app document.
            ProjectColor.setButtonTint(this, (AppCompatImageView) findViewById(R.id.view_btn_back),
                                       getAppCore().getAppDoc().mSkin);
        }
    }

    // View Init
    private void initView() {
        m_tvw_charge_driver = (TextView)findViewById(R.id.tvw_driver_name);
        m_tvw_driver_cash_point = (TextView)findViewById(R.id.tvw_driver_cash_point);

        m_edt_shop_find = (EditText)findViewById(R.id.edt_shop_find);
        m_tvw_shop_company = (TextView)findViewById(R.id.tvw_shop_company);
        m_tvw_shop_state = (TextView)findViewById(R.id.tvw_shop_state);
        m_tvw_shop_dpt_name = (TextView)findViewById(R.id.tvw_shop_dpt_name);
        m_tvw_shop_name = (TextView)findViewById(R.id.tvw_shop_name);
        m_tvw_shop_tel = (TextView)findViewById(R.id.tvw_shop_tel);
        m_tvw_shop_cash_point = (TextView)findViewById(R.id.tvw_shop_cash_point);
        // The amount and memo fields use driver-named layout ids but hold the amount and memo for
        // the shop transfer.
        m_edt_shop_charge_point = (EditText)findViewById(R.id.edt_driver_charge_point);
        m_edt_shop_charge_memo = (EditText)findViewById(R.id.edt_driver_charege_memo);

        (findViewById(R.id.tvw_shop_find)).setOnClickListener(this);

        // The transfer and close buttons both go through onClick, the same as the toolbar back
        // layout and the search text view.
        Button btn = (Button)findViewById(R.id.btn_shop_transfer);
        btn.setOnClickListener(this);

        btn = (Button)findViewById(R.id.btn_close);
        btn.setOnClickListener(this);
    }

    // 보여줄 대상인가
    private boolean isShowTarghet(ObjShopSearchList.Item _item) {
        // Filters on the search box text at the time the reply arrives, which can differ from the
        // text that was sent. Empty text lets every item through; otherwise an item passes on a
        // case-sensitive substring match in shop_name or tel_num, e.g. "12" matches tel
        // "010-1234".
        if(m_edt_shop_find == null) return false;

        if(TsUtil.isEmptyString(m_edt_shop_find.getText().toString())) return true;
        if(_item.shop_name.contains(m_edt_shop_find.getText().toString()) == true) return true;
        if(_item.tel_num.contains(m_edt_shop_find.getText().toString()) == true) return true;

        return false;
    }

    /**
     * A null result is ignored, and so is any procedure name other than the three handled here.
     */
    private void onNotifyParsingWebRecvJson(final IAppNotify.APP_NOTIFY _what, final Object _obj) {
        if(_obj == null) return;
        ProtocolHttpRest obj = (ProtocolHttpRest)_obj;
        switch (obj.getProcName()) {
            case DRIVER_OBJ_LOAD:
                receiveDriverInfo();
                break;
            case SHOP_SEARCH_LIST:
                receiveShopSearchList();
                break;
            case DRIVER_CASH_POINT_MOVE:
                receiveObjSave();
                break;
        }
    }

    private void receiveDriverInfo() {
        // requestDriverDetail clears mDriverObj before asking, so null here means the load failed
        // and the screen closes.
        if(getAppCore().getAppDoc().mDriverObj == null) {
            finish();
            return;
        }

        // 세팅
        ObjDriver obj = m_sel_driver = getAppCore().getAppDoc().mDriverObj;
        m_tvw_charge_driver.setText(obj.driver_name);
        m_tvw_driver_cash_point.setText(String.valueOf(m_sel_driver.driver_cash_amount));
    }

    // 전송 완료
    private void receiveObjSave() {
        // If there is no procedure result, only the wait flag is cleared so the user can try the
        // transfer again.
        displayLoading(false);
        if(getAppCore().getAppDoc().mProcedureResult == null) {
            setWaitHttpRes(false);
            return;
        }

        // 메시지 출력
        showMessageBox(getAppCore().getAppDoc().mProcedureResult.ret_msg, new CustomDialogListener() {
            @Override
            public void onOkClickListener() {
                // A ret_cd above 0 counts as success: the driver and shop list change flags are
                // set so those lists reload, and the screen closes. The result and wait flag are
                // cleared only when the message is confirmed, so transfers stay blocked while it
                // is showing.
                if(getAppCore().getAppDoc().mProcedureResult.ret_cd > 0) {
                    getAppCore().getAppDoc().setDriverListChange(true);
                    getAppCore().getAppDoc().setShopListChange(true);
                    onBackPressed();
                }
                getAppCore().getAppDoc().mProcedureResult = null;
                setWaitHttpRes(false);
            }
            @Override
            public void onCenterClickListener() {}
            @Override
            public void onCancelClickListener() {}
        });
    }

    private void receiveShopSearchList() {
        // The flags are cleared before the list checks, so a null or empty reply still unlocks new
        // requests.
        displayLoading(false);
        setWaitHttpRes(false);

        if(getAppCore().getAppDoc().mShopSearchList == null) return;

        // An empty list shows a toast and no dialog.
        if( getAppCore().getAppDoc().mShopSearchList.getList().size() <= 0 ) {
            getAppCore().showToast(getString(R.string.failed_list_count_0));
            return;
        }

        final String title = getString(R.string.title_shop_select);
        // 리스트 데이터
        final List<ObjShopSearchList.Item> items = new ArrayList<>();
        // Only items that pass isShowTarghet go into the list the adapter shows.
        if(getAppCore().getAppDoc().mShopSearchList != null) {
            for(ObjShopSearchList.Item item : getAppCore().getAppDoc().mShopSearchList.getList()) {
                // 보여줘도 되는지 확인
                if(isShowTarghet(item) == true){
                    items.add(item);
                }
            }
        }
        // 리스트 뷰에 세팅
        View listLayout = LayoutInflater.from(getAppCore().getAppCurrentActivity()).inflate(R.layout.layout_listview, null);
        // The list view sits in an inflated layout that becomes the body of the selection dialog.
        ListView lvList = (ListView)listLayout.findViewById(R.id.lvw_item);
        DlgShopSearchListAdapter textAdapter = new DlgShopSearchListAdapter(this, items);
        lvList.setAdapter(textAdapter);
        lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 다이얼로그 닫기
                if(m_custom_dlg != null) {
                    // The dialog closes and its reference is dropped before the selection is
                    // applied.
                    if(m_custom_dlg.isShowing()) m_custom_dlg.dismiss();
                    m_custom_dlg = null;
                }

                // An id of -1 counts as an invalid row. Otherwise position indexes the same
                // filtered list given to the adapter, so the row and the item match.
                if((int)id != -1)
                    setShopSetting(items, position);
                else
                    getAppCore().getAppCurrentActivity().showMessageBox(getString(R.string.failed_sel_item));
            }
        });

        // The dialog is built through the current activity and kept in m_custom_dlg so that a row
        // click or onResume can dismiss it; OK only drops the reference.
        m_custom_dlg = getAppCore().getAppCurrentActivity().createMessageBox(title, "", new CustomDialogListener() {
            @Override
            public void onOkClickListener() {
                m_custom_dlg = null;
            }
            @Override
            public void onCancelClickListener() {}
            @Override
            public void onCenterClickListener() {}
        }, listLayout);
        if(m_custom_dlg != null) {
            m_custom_dlg.show();
        }
    }

    private void requestChargeObjSave() {
        // Checks run in order: shop, then driver, then amount, then the wait flag, and each
        // failure stops the request.
        if(m_shop_id <= 0) {
            getAppCore().showToast(getString(R.string.failed_not_shop));
            return;
        }

        if(m_driver_id <= 0) {
            getAppCore().showToast(getString(R.string.failed_not_driver));
            return;
        }

        final int amount;
        try {
            // Commas are removed first, so "1,500" parses to 1500. Zero, negative, non-numeric or
            // out-of-int-range input shows the error and puts focus back on the amount field.
            amount = Integer.parseInt(m_edt_shop_charge_point.getText().toString().replace(",", ""));
            if(amount <= 0) {
                showMessageBox(getString(R.string.edit_driver_cash_point_charge_error));
                m_edt_shop_charge_point.requestFocus();
                return;
            }
        } catch (NumberFormatException e) {
            showMessageBox(getString(R.string.edit_driver_cash_point_charge_error));
            m_edt_shop_charge_point.requestFocus();
            return;
        }

        // 서버응답 체크
        if(isWaitHttpRes() == true) return;

        // The confirmation shows the shop name from the shop name view and the parsed amount. The
        // request is sent only from OK, after the wait flag check above has passed.
        showMessageBox("적립금 전송", String.format("%s에게 적립금 %d을 전송 하시겠습니까?", m_tvw_shop_name.getText().toString(), amount), "취소", "확인", new CustomDialogListener() {
            @Override
            public void onOkClickListener() {
                // 적립금 전송 요청
                displayLoading(true);
                // Set before sending; receiveObjSave clears it.
                setWaitHttpRes(true);

                // Six key=value parameters. Driver, shop, amount and the memo text come from the
                // screen, and the deposit type and direction are fixed values.
                String[] extra = new String[6];
                extra[0] = "driver_id=" + m_driver_id;
                extra[1] = "shop_id=" + m_shop_id;
                extra[2] = "deposit_type_cd=32";
                extra[3] = "deposit_amount=" + amount;
                extra[4] = "cash_move_direction=0";
                extra[5] = "memo=" + m_edt_shop_charge_memo.getText().toString();
                getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.DRIVER_CASH_POINT_MOVE, null, extra, null, false, null);
            }
            @Override
            public void onCenterClickListener() {}
            @Override
            public void onCancelClickListener() {}
        });
    }

    private void requestDriverDetail() {
        // Clearing mDriverObj first stops a stale driver from an earlier screen being shown;
        // receiveDriverInfo treats null as failure.
        if(m_driver_id <= 0) return;

        getAppCore().getAppDoc().mDriverObj = null;

        final String[] extra = new String[1];
        extra[0] = "driver_id=" + m_driver_id;
        getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.DRIVER_OBJ_LOAD, null, extra, null, false, null);
    }

    private void requestShopSearchList() {
        // The search is limited to the selected driver's company. The same search text is sent as
        // the key and is used again for local filtering in isShowTarghet.
        if(m_sel_driver == null) return;

        setWaitHttpRes(true);
        displayLoading(true);

        final String[] extra = new String[3];
        // 회사
        extra[0] = "sel_company_id=" + m_sel_driver.company_id;
        // 검색 종류
        extra[1] = "search_type=-1";
        // 검색어
        extra[2] = "search_key=" + m_edt_shop_find.getText().toString();
        getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.SHOP_SEARCH_LIST, null, extra, null, false, null);
    }

    private void setShopSetting(final List<ObjShopSearchList.Item> listItem, final int position) {
        // Copies the picked item into the shop views and m_shop_id. The shop cash amount is
        // formatted with TsUtil.formatMoney plus a won suffix.
        ObjShopSearchList.Item item = listItem.get(position);
        m_shop_id = item.shop_id;

        m_tvw_shop_company.setText(item.company_name);
        m_tvw_shop_name.setText(item.shop_name);
        m_tvw_shop_state.setText(ObjShopList.getStateType(item.state_cd));
        m_tvw_shop_dpt_name.setText(item.locate_name);
        m_tvw_shop_tel.setText(item.tel_num);
        m_tvw_shop_cash_point.setText(TsUtil.formatMoney(item.shop_cash_amount) + "원");
    }

    /**
     * Same as the list version, but the point amount arrives as a ready-made string and is shown
     * as given.
     */
    private void setShopSetting(final int _shop_id, final String shop_name, final int shop_state, final String locate_name, final String shop_tel, String shop_point_amount, String company_name) {
        m_shop_id = _shop_id;

        m_tvw_shop_company.setText(company_name);
        m_tvw_shop_name.setText(shop_name);
        m_tvw_shop_state.setText(ObjShopList.getStateType(shop_state));
        m_tvw_shop_dpt_name.setText(locate_name);
        m_tvw_shop_tel.setText(shop_tel);
        m_tvw_shop_cash_point.setText(shop_point_amount);
    }

    @Override
    public void onBackPressed() {
        // mRecvMsg in the app document is cleared on every exit through back, close or a
        // successful transfer.
        getAppCore().getAppDoc().mRecvMsg = null;
        super.onBackPressed();
    }

    /* <------------------------------------ android 기본함수 구현부분 ---------------------------------- */

    // 클래스 시작
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Before anything is read, the app-life check runs, and a failed check goes to the error
        // exit.
        super.onCreate(savedInstanceState);

        // 자원 생성
        setContentView(R.layout.activity_driver_cash_point_to_shop);

        // 어플리케이션 체크
        if(checkAppLife() == false) {
            checkAppErrorExit();
            return;
        }

        // 데이터 가져오기
        final Intent intent = getIntent();
        if(intent != null) {
            // The extra key comes from string resources; a missing extra leaves m_driver_id at 0.
            m_driver_id = intent.getIntExtra(getString(R.string.key_driver_id), 0);
        }

        if(m_driver_id == 0) {
            onBackPressed();
            return;
        }

        // 툴바 초기화 설정
        initToolbarSub();
        // 컨트롤 등록
        initView();

        // A negative id also closes the screen. Only a positive id reaches requestDriverDetail,
        // whose reply fills the driver views later.
        if(m_driver_id <= 0) {
            finish();
            return;
        }
        requestDriverDetail();
    }

    @Override
    public void onClick(View v) {
        // The toolbar back layout and the close button share the back path.
        switch(v.getId()) {
            case R.id.toolbar_btn_back:
            case R.id.btn_close:
                onBackPressed();
                break;
            case R.id.tvw_shop_find:
                requestShopSearchList();
                break;
            case R.id.btn_shop_transfer:
                requestChargeObjSave();
                break;
        }
    }

    @Override
    public void onRecvControllerEvent(final IAppNotify.APP_NOTIFY _what, final Object _result) {
        // Events go to the base class when the app core is missing or exiting, or when this screen
        // is not visible, so replies that arrive while it is hidden are not handled here.
        if(getAppCore() == null || getAppCore().isAppExit() == true || !isActivityVisible()) {
            super.onRecvControllerEvent(_what, _result);
            return;
        }

        switch (_what) {
            case WEB_RECV_JSON:
                onNotifyParsingWebRecvJson(_what, _result);
                break;
            default:
                super.onRecvControllerEvent(_what, _result);
                break;
        }
    }

    @Override
    protected void onResume() {
        // On return, any open shop dialog is dismissed, so a selection list never survives leaving
        // the screen and the user must search again.
        super.onResume();

        if(checkAppLife() == false) {
            checkAppErrorExit();
            return;
        }

        // 다이얼로그 닫기
        if(m_custom_dlg != null) {
            if(m_custom_dlg.isShowing()) m_custom_dlg.dismiss();
            m_custom_dlg = null;
        }
    }
}
