/*
 * Shows and edits one company's call-state settings. onCreate reads the company id and name from
 * the launching Intent and closes the screen when the id is not positive. Otherwise it binds the
 * widgets and asks the server to load the settings. Replies arrive through onRecvControllerEvent
 * as WEB_RECV_JSON notifications and are routed by procedure name to receiveObjLoad or
 * receiveObjSave. receiveObjLoad copies the shared app document's call-state object into the
 * controls, and receiveObjSave shows the server's result message. Saving packs the controls back
 * into one bit-flag integer and sends it with the counts and the three list selections as
 * name=value parameters, while the base activity's wait flag blocks a second save until a pending
 * reply is handled.
 */
package melneren.companyuser.mobileapp.ui;

import android.app.Dialog;
import android.content.Intent;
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
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;

import java.util.List;

import melneren.companyuser.mobileapp.ProjectColor;
import melneren.companyuser.mobileapp.R;
import melneren.companyuser.mobileapp.custom.CustomDialog;
import melneren.companyuser.mobileapp.custom.CustomDialogListener;
import melneren.companyuser.mobileapp.event.IAppNotify;
import melneren.companyuser.mobileapp.object.ObjCompanyCallState;
import melneren.companyuser.mobileapp.object.ObjKeyStringPair;
import melneren.companyuser.mobileapp.protocol.ProtocolHttpRest;
import melneren.companyuser.mobileapp.tsutility.TsUtil;
import melneren.companyuser.mobileapp.ui.adapter.DlgKeyStringPairAdapter;
import melneren.companyuser.mobileapp.ui.base.BaseActivity;

/**
 * The activity registers itself as click listener on both buttons, the toolbar back area and the
 * three selection labels, so every click passes through the single onClick below.
 */
public class CompanyCallStateActivity extends BaseActivity implements View.OnClickListener
{
    private TextView m_tvw_company_name = null;
    private CheckBox m_chk_call_state_view = null;
    private RadioButton m_rdb_call_state_view_auto = null;
    private RadioButton m_rdb_call_state_view_manual = null;
    private EditText m_edt_delay_count = null;
    private EditText m_edt_stop_count = null;
    private TextView m_tvw_change_state_type = null;
    private CheckBox m_chk_call_state_wait_count = null;
    private CheckBox m_chk_state_run = null;
    private CheckBox m_chk_call_state_show_min_pickup_time = null;
    private CheckBox m_chk_call_state_wait_list = null;
    private CheckBox m_chk_call_state_wait_list_with_share = null;
    private CheckBox m_chk_use_delay_pikup_time_type_cd = null;
    private TextView m_tvw_delay_pikup_time_value = null;
    private CheckBox m_chk_use_min_pikup_time_type_cd = null;
    private TextView m_tvw_min_pikup_time_value = null;
    private CheckBox mChkDeliveryServiceOnOff = null;

    /**
     * Chosen state-type entry. Its key is sent as call_state_type_cd on save, and 0 is sent when
     * it is null.
     */
    private ObjKeyStringPair mSelStateType = null;
    /**
     * Company whose settings are loaded and saved. It is set from the Intent in onCreate, and a
     * value of 0 or less closes the screen before any request is made.
     */
    private int m_company_id = 0;
    private String m_company_name = "";
    /**
     * One dialog field shared by all three pickers and by onResume. The pickup-time pickers and
     * onResume dismiss and clear whatever it holds before going on.
     */
    private CustomDialog m_custom_dlg = null;
    /**
     * Both pickup-time selections come from the same list, mDlgSelListMinPickUpRequestTime. Their
     * keys are sent on save, and 0 is sent when they are null.
     */
    private ObjKeyStringPair mSelDelayPickupRequestTime = null;
    private ObjKeyStringPair mSelMinPickupRequestTime = null;

    /**
     * Returns true when the field is missing or its trimmed text is empty, so callers can stop on
     * true. In the empty case it also shows _message as a toast and moves focus to the field. A
     * field holding only spaces counts as empty.
     */
    private boolean checkEmptyString(EditText _editText, String _message)
    {
        if(_editText == null)
        {
            return true;
        }
        if(TsUtil.isEmptyString(_editText.getText().toString().trim()))
        {
            getAppCore().showToast(_message);
            _editText.requestFocus();
            return true;
        }
        return false;
    }

    /**
     * Same test for a TextView, so selection labels can be checked the same way as typed fields.
     */
    private boolean checkEmptyString(TextView _textView, String _message)
    {
        if(_textView == null)
        {
            return true;
        }
        if(TsUtil.isEmptyString(_textView.getText().toString().trim()))
        {
            getAppCore().showToast(_message);
            _textView.requestFocus();
            return true;
        }
        return false;
    }

    /**
     * Enables the two count fields only while the state-view checkbox is on and _check is true.
     * With the checkbox off they stay disabled whatever _check says.
     */
    private void enableAutoCheck(boolean _check)
    {
        if(m_chk_call_state_view.isChecked() == true)
        {
            m_edt_delay_count.setEnabled(_check);
            m_edt_stop_count.setEnabled(_check);
        }
        else
        {
            m_edt_delay_count.setEnabled(false);
            m_edt_stop_count.setEnabled(false);
        }
    }

    /**
     * Turns every option under the state-view checkbox on or off together without looking at the
     * radio buttons. This is why the checkbox listener follows it with enableAutoCheck and
     * enableSudongCheck, which narrow the count fields and the type label by mode.
     */
    private void enableCallStateCheck(boolean _check)
    {
        m_rdb_call_state_view_auto.setEnabled(_check);
        m_rdb_call_state_view_manual.setEnabled(_check);
        m_edt_delay_count.setEnabled(_check);
        m_edt_stop_count.setEnabled(_check);
        m_tvw_change_state_type.setEnabled(_check);
        m_chk_call_state_wait_count.setEnabled(_check);
        m_chk_state_run.setEnabled(_check);
        m_chk_call_state_show_min_pickup_time.setEnabled(_check);
        m_chk_call_state_wait_list.setEnabled(_check);
        m_chk_call_state_wait_list_with_share.setEnabled(_check);
    }

    /**
     * Manual-mode counterpart of enableAutoCheck: the state-type label is enabled only while the
     * state view is on and _check is true.
     */
    private void enableSudongCheck(boolean _check)
    {
        if(m_chk_call_state_view.isChecked() == true)
        {
            m_tvw_change_state_type.setEnabled(_check);
        }
        else
        {
            m_tvw_change_state_type.setEnabled(false);
        }
    }

    /**
     * Hides the default action bar title, logo and home icons and uses the toolbar's own title
     * view and back area instead. The back area routes to onClick, and the back icon is tinted to
     * the skin held in the app document.
     */
    private void initToolbarSub()
    {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar bar = getSupportActionBar();
        if(bar != null)
        {
            bar.setDisplayUseLogoEnabled(false);
            bar.setDisplayShowTitleEnabled(false);
            bar.setDisplayShowHomeEnabled(false);
            bar.setDisplayHomeAsUpEnabled(false);

            TextView tvw_title = (TextView)toolbar.findViewById(R.id.toolbar_title);
            tvw_title.setText(R.string.title_activity_company_call_state);

            LinearLayout btn_back = (LinearLayout)toolbar.findViewById(R.id.toolbar_btn_back);
            btn_back.setOnClickListener(this);
            AppCompatImageView view_btn_back = (AppCompatImageView)findViewById(R.id.view_btn_back);
            ProjectColor.setButtonTint(this, view_btn_back, getAppCore().getAppDoc().mSkin);
        }
    }

    /**
     * Binds the widgets, registers click handlers and starts the load request, and only then
     * attaches the change listeners. When the reply arrives after this method returns, the
     * setChecked calls in receiveObjLoad fire these listeners and bring the enabled states in line
     * with the loaded values.
     */
    private void initView()
    {
        m_tvw_company_name = findViewById(R.id.tvw_company_name);
        m_chk_call_state_view = findViewById(R.id.chk_call_state_view);
        m_rdb_call_state_view_auto = findViewById(R.id.rdb_call_state_view_auto);
        m_rdb_call_state_view_manual = findViewById(R.id.rdb_call_state_view_manual);
        m_edt_delay_count = findViewById(R.id.edt_delay_count);
        m_edt_stop_count = findViewById(R.id.edt_stop_count);
        m_tvw_change_state_type = findViewById(R.id.tvw_change_state_type);
        m_chk_call_state_wait_count = findViewById(R.id.chk_call_state_wait_count);
        m_chk_state_run = findViewById(R.id.chk_state_run);
        m_chk_call_state_show_min_pickup_time = findViewById(R.id.chk_call_state_show_min_pickup_time);
        m_chk_call_state_wait_list = findViewById(R.id.chk_call_state_wait_list);
        m_chk_call_state_wait_list_with_share = findViewById(R.id.chk_call_state_wait_list_with_share);
        m_chk_use_delay_pikup_time_type_cd = findViewById(R.id.chk_use_delay_pikup_time_type_cd);
        m_tvw_delay_pikup_time_value = findViewById(R.id.tvw_delay_pikup_time_value);
        m_chk_use_min_pikup_time_type_cd = findViewById(R.id.chk_use_min_pikup_time_type_cd);
        m_tvw_min_pikup_time_value = findViewById(R.id.tvw_min_pikup_time_value);
        mChkDeliveryServiceOnOff = findViewById(R.id.chk_delivery_service_on_off);

        Button btn = (Button)findViewById(R.id.btn_call_state_save);
        btn.setOnClickListener(this);
        btn = (Button)findViewById(R.id.btn_close);
        btn.setOnClickListener(this);

        m_tvw_change_state_type.setOnClickListener(this);
        m_tvw_delay_pikup_time_value.setOnClickListener(this);
        m_tvw_min_pikup_time_value.setOnClickListener(this);

        /*---------------S 회사 콜 설정값 요청---------------*/
        requestCallStateObjLoad();
        /*---------------E 회사 콜 설정값 요청---------------*/

        m_chk_call_state_view.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            // Checking the view re-enables every sub-option first, then narrows the count fields
            // and the type label by whichever radio button is selected. Unchecking leaves
            // everything disabled.
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            {
                enableCallStateCheck(isChecked);
                if(isChecked)
                {
                    enableAutoCheck(m_rdb_call_state_view_auto.isChecked());
                    enableSudongCheck(m_rdb_call_state_view_manual.isChecked());
                }
            }
        });

        m_rdb_call_state_view_auto.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            {
                enableAutoCheck(isChecked);
                // The radio buttons are kept mutually exclusive by hand. Checking auto calls
                // enableAutoCheck(true), then manual.setChecked(false) fires the manual listener.
                // That listener disables the type label and calls auto.setChecked(true), which is
                // already true, so no further event fires and the chain stops.
                m_rdb_call_state_view_manual.setChecked(!isChecked);
            }
        });

        m_rdb_call_state_view_manual.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            {
                enableSudongCheck(isChecked);
                // Mirror of the auto listener. Checking manual unchecks auto, whose listener then
                // disables the count fields.
                m_rdb_call_state_view_auto.setChecked(!isChecked);
            }
        });
    }

    /**
     * Ignores a null payload, then treats the payload as the ProtocolHttpRest that carried the
     * reply and dispatches on its procedure name. Replies for any other procedure fall through the
     * switch and are dropped here.
     */
    private void onNotifyParsingWebRecvJson(final IAppNotify.APP_NOTIFY _what, final Object _obj)
    {
        // check null
        if(_obj == null)
        {
            return;
        }
        ProtocolHttpRest rest = (ProtocolHttpRest)_obj;
        switch(rest.getProcName())
        {
            case COMPANY_OPERATING_CALL_STATE_OBJ_LOAD:
                receiveObjLoad();
                break;
            case COMPANY_OPERATING_CALL_STATE_OBJ_SAVE:
                receiveObjSave();
                break;
        }
    }

    private void receiveObjLoad()
    {
        // Clears the wait flag and loading indicator first, so a save can be sent as soon as the
        // form is filled. When the document holds no call-state object, the screen closes instead.
        setWaitHttpRes(false);
        displayLoading(false);
        if(getAppCore().getAppDoc().mCompanyCallState != null)
        {
            final ObjCompanyCallState item = getAppCore().getAppDoc().mCompanyCallState;
            // Each checkbox mirrors one bit of call_state_flag, counted as set when the masked
            // value is positive. For example, a flag with only STATE_VIEW and WAIT_COUNT_VIEW set
            // checks just those two boxes.
            m_chk_call_state_view.setChecked(((item.call_state_flag & ObjCompanyCallState.STATE_VIEW) > 0));
            m_chk_call_state_wait_count.setChecked(((item.call_state_flag & ObjCompanyCallState.WAIT_COUNT_VIEW) > 0));
            m_chk_state_run.setChecked(((item.call_state_flag & ObjCompanyCallState.RUNNING_COUNT_VIEW) > 0));
            m_chk_call_state_show_min_pickup_time.setChecked(((item.call_state_flag & ObjCompanyCallState.MIN_PICKUP_TIME_VIEW) > 0));
            m_chk_call_state_wait_list.setChecked(((item.call_state_flag & ObjCompanyCallState.WAIT_CALL_LIST_ENABLE) > 0));
            m_chk_call_state_wait_list_with_share.setChecked(((item.call_state_flag & ObjCompanyCallState.WAIT_CALL_LIST_WITH_SHARE) > 0));
            // Bit 0x80 has no named constant here. It is read into the delivery-service checkbox
            // and written back from it in requestCallStateObjSave, so both places must change
            // together.
            mChkDeliveryServiceOnOff.setChecked(((item.call_state_flag & 0x80) > 0));
            // STATE_VIEW_IS_AUTO picks exactly one radio button to check, and the radio listeners
            // then uncheck the other.
            if((item.call_state_flag & ObjCompanyCallState.STATE_VIEW_IS_AUTO) > 0)
            {
                m_rdb_call_state_view_auto.setChecked(true);
            }
            else
            {
                m_rdb_call_state_view_manual.setChecked(true);
            }
            // Counts are shown as plain decimal text. requestCallStateObjSave strips commas before
            // parsing them back.
            m_edt_delay_count.setText(item.call_auto_state_1_count + "");
            m_edt_stop_count.setText(item.call_auto_state_2_count + "");

            // The stored code is looked up in the state-type list. A null result leaves the label
            // text as it was and the field null, so a later save sends 0.
            mSelStateType = getAppCore().getAppDoc().mDlgSelListCallStateType.getObject(item.call_state_type_cd);
            if(mSelStateType != null)
            {
                m_tvw_change_state_type.setText(mSelStateType.value);
            }
            // getStringExtra gives null when the extra was absent, so the name label is only
            // filled when one was passed.
            if(m_company_name != null)
            {
                m_tvw_company_name.setText(m_company_name);
            }

            // Each pickup-time checkbox is on for any positive type code. Both stored values are
            // looked up in the same list as the pickers use.
            m_chk_use_delay_pikup_time_type_cd.setChecked(item.use_delay_pickup_time_type_cd > 0);
            mSelDelayPickupRequestTime = getAppCore().getAppDoc().mDlgSelListMinPickUpRequestTime.getObject(item.use_delay_pickup_time_value);
            if(mSelDelayPickupRequestTime != null)
            {
                m_tvw_delay_pikup_time_value.setText(mSelDelayPickupRequestTime.value);
            }

            m_chk_use_min_pikup_time_type_cd.setChecked(item.use_min_pickup_time_type_cd > 0);
            mSelMinPickupRequestTime = getAppCore().getAppDoc().mDlgSelListMinPickUpRequestTime.getObject(item.use_min_pickup_time_value);
            if(mSelMinPickupRequestTime != null)
            {
                m_tvw_min_pikup_time_value.setText(mSelMinPickupRequestTime.value);
            }
        }
        else
        {
            onBackPressed();
        }
    }

    private void receiveObjSave()
    {
        // With no procedure result, this only clears the wait flag. Otherwise the flag stays set
        // while the message box is open, so another save is refused until the user presses OK.
        displayLoading(false);
        if(getAppCore().getAppDoc().mProcedureResult == null)
        {
            setWaitHttpRes(false);
            return;
        }

        showMessageBox(getAppCore().getAppDoc().mProcedureResult.ret_msg, new CustomDialogListener()
        {
            public void onOkClickListener()
            {
                // A positive ret_cd closes the screen. In either case the result is cleared and
                // the wait flag released, so the next save can go out.
                if(getAppCore().getAppDoc().mProcedureResult.ret_cd > 0)
                {
                    onBackPressed();
                }
                getAppCore().getAppDoc().mProcedureResult = null;
                setWaitHttpRes(false);
            }

            public void onCenterClickListener() {}
            public void onCancelClickListener() {}
        });
    }

    /**
     * Sends only company_id, and receiveObjLoad handles the reply. The wait flag is set here
     * without being tested first, unlike the save request.
     */
    private void requestCallStateObjLoad()
    {
        displayLoading(true);
        setWaitHttpRes(true);

        String[] paramName = new String[1];

        paramName[0] = "company_id=" + m_company_id;
        getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.COMPANY_OPERATING_CALL_STATE_OBJ_LOAD, null, paramName, null, false, null);
    }

    /**
     * Parses both counts before anything else. When either is not an integer, it shows a toast,
     * moves focus to that field and stops. Commas are removed first, so "1,200" is sent as 1200,
     * while an empty field fails to parse.
     */
    private void requestCallStateObjSave()
    {
        int nAutoCheckCount = 0;
        int nStopCheckCount = 0;
        try
        {
            nAutoCheckCount = Integer.parseInt(m_edt_delay_count.getText().toString().replace(",", ""));
        }
        catch(NumberFormatException e)
        {
            getAppCore().showToast(getString(R.string.edit_wait_state_number));
            m_edt_delay_count.requestFocus();
            return;
        }
        try
        {
            nStopCheckCount = Integer.parseInt(m_edt_stop_count.getText().toString().replace(",", ""));
        }
        catch(NumberFormatException e)
        {
            getAppCore().showToast(getString(R.string.edit_stop_state_number));
            m_edt_stop_count.requestFocus();
            return;
        }

        // Rebuilds the flag from zero by OR-ing one bit per control, the inverse of
        // receiveObjLoad. For example, with only the view checkbox and the auto radio button
        // checked, the result is STATE_VIEW | STATE_VIEW_IS_AUTO.
        int in_call_state_flag = 0;
        in_call_state_flag = in_call_state_flag | (m_chk_call_state_view.isChecked() ? ObjCompanyCallState.STATE_VIEW : 0x0);
        in_call_state_flag = in_call_state_flag | (m_rdb_call_state_view_auto.isChecked() ? ObjCompanyCallState.STATE_VIEW_IS_AUTO : 0x0);
        in_call_state_flag = in_call_state_flag | (m_chk_call_state_wait_count.isChecked() ? ObjCompanyCallState.WAIT_COUNT_VIEW : 0x0);
        in_call_state_flag = in_call_state_flag | (m_chk_state_run.isChecked() ? ObjCompanyCallState.RUNNING_COUNT_VIEW : 0x0);
        in_call_state_flag = in_call_state_flag | (m_chk_call_state_show_min_pickup_time.isChecked() ? ObjCompanyCallState.MIN_PICKUP_TIME_VIEW : 0x0);
        in_call_state_flag = in_call_state_flag | (m_chk_call_state_wait_list.isChecked() ? ObjCompanyCallState.WAIT_CALL_LIST_ENABLE : 0x0);
        in_call_state_flag = in_call_state_flag | (m_chk_call_state_wait_list_with_share.isChecked() ? ObjCompanyCallState.WAIT_CALL_LIST_WITH_SHARE : 0x0);
        in_call_state_flag = in_call_state_flag | (mChkDeliveryServiceOnOff.isChecked() ? 0x80 : 0x0);

        // Validation runs before this test, so while a request is pending, parse errors are still
        // reported but nothing is sent and no message appears.
        if(isWaitHttpRes())
        {
            return;
        }

        displayLoading(true);
        setWaitHttpRes(true);

        // Nine name=value pairs: each checkbox becomes 1 or 0, and each list selection sends its
        // key, or 0 when nothing was selected.
        String[] paramName = new String[9];

        paramName[0] = "company_id=" + m_company_id;
        paramName[1] = "call_state_flag=" + in_call_state_flag;
        paramName[2] = "call_auto_state_1_count=" + nAutoCheckCount;
        paramName[3] = "call_auto_state_2_count=" + nStopCheckCount;
        paramName[4] = "call_state_type_cd=" + ((mSelStateType == null) ? 0 : mSelStateType.key);
        paramName[5] = "use_delay_pickup_time_type_cd=" + (m_chk_use_delay_pikup_time_type_cd.isChecked() ? 1 : 0);
        paramName[6] = "use_delay_pickup_time_value=" + ((mSelDelayPickupRequestTime == null) ? 0 : mSelDelayPickupRequestTime.key);
        paramName[7] = "use_min_pickup_time_type_cd=" + (m_chk_use_min_pikup_time_type_cd.isChecked() ? 1 : 0);
        paramName[8] = "use_min_pickup_time_value=" + ((mSelMinPickupRequestTime == null) ? 0 : mSelMinPickupRequestTime.key);
        getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.COMPANY_OPERATING_CALL_STATE_OBJ_SAVE, null, paramName, null, false, null);
    }

    /**
     * Closes and forgets any dialog still held, then builds a list view over the pickup-time
     * entries. It wraps the list in a message box kept in m_custom_dlg, so the item listener and
     * onResume can close it.
     */
    private void showDelayPickupRequestTime()
    {
        if(m_custom_dlg != null)
        {
            if(m_custom_dlg.isShowing())
            {
                m_custom_dlg.dismiss();
            }
            m_custom_dlg= null;
        }

        LayoutInflater inflater = LayoutInflater.from(this);
        View lvw_info_layout = inflater.inflate(R.layout.layout_listview, null);
        ListView listView = (ListView)lvw_info_layout.findViewById(R.id.lvw_item);
        List<ObjKeyStringPair> list = getAppCore().getAppDoc().mDlgSelListMinPickUpRequestTime.getList();
        DlgKeyStringPairAdapter adapter = new DlgKeyStringPairAdapter(getAppCore().getAppCurrentActivity(), list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            public void onItemClick(AdapterView<?> parent, View view, int position, long idx)
            {
                if(m_custom_dlg.isShowing() == true)
                {
                    m_custom_dlg.dismiss();
                    m_custom_dlg = null;
                }

                // The row id handed to the listener is cast to int and passed to getObject as the
                // lookup argument. An id of -1 counts as no selection and shows a failure message
                // instead.
                int item_idx = (int)idx;
                if(-1 != item_idx)
                {
                    // 선택함
                    mSelDelayPickupRequestTime = getAppCore().getAppDoc().mDlgSelListMinPickUpRequestTime.getObject(item_idx);
                    if(m_tvw_delay_pikup_time_value != null)
                    {
                        m_tvw_delay_pikup_time_value.setText(mSelDelayPickupRequestTime.value);
                    }
                }
                else
                {
                    getAppCore().getAppCurrentActivity().showMessageBox(getString(R.string.failed_sel_item));
                }
            }
        });

        // Pressing OK only forgets the dialog, because a choice was already applied when its row
        // was tapped.
        m_custom_dlg = createMessageBox(getString(R.string.choose), "", new CustomDialogListener()
        {
            public void onOkClickListener()
            {
                m_custom_dlg = null;
            }

            public void onCancelClickListener() {}
            public void onCenterClickListener() {}
        }, lvw_info_layout);

        if(m_custom_dlg != null)
        {
            m_custom_dlg.show();
        }
    }

    /**
     * Same picker as showDelayPickupRequestTime over the same list, but the chosen entry goes to
     * mSelMinPickupRequestTime and its label.
     */
    private void showMinPickupRequestTime()
    {
        if(m_custom_dlg != null)
        {
            if(m_custom_dlg.isShowing())
            {
                m_custom_dlg.dismiss();
            }
            m_custom_dlg= null;
        }

        LayoutInflater inflater = LayoutInflater.from(this);
        View lvw_info_layout = inflater.inflate(R.layout.layout_listview, null);
        ListView listView = (ListView)lvw_info_layout.findViewById(R.id.lvw_item);
        List<ObjKeyStringPair> list = getAppCore().getAppDoc().mDlgSelListMinPickUpRequestTime.getList();
        DlgKeyStringPairAdapter adapter = new DlgKeyStringPairAdapter(getAppCore().getAppCurrentActivity(), list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            public void onItemClick(AdapterView<?> parent, View view, int position, long idx)
            {
                if(m_custom_dlg.isShowing() == true)
                {
                    m_custom_dlg.dismiss();
                    m_custom_dlg = null;
                }

                int item_idx = (int)idx;
                if(-1 != item_idx)
                {
                    // 선택함
                    mSelMinPickupRequestTime = getAppCore().getAppDoc().mDlgSelListMinPickUpRequestTime.getObject(item_idx);
                    if(m_tvw_min_pikup_time_value != null)
                    {
                        m_tvw_min_pikup_time_value.setText(mSelMinPickupRequestTime.value);
                    }
                }
                else
                {
                    getAppCore().getAppCurrentActivity().showMessageBox(getString(R.string.failed_sel_item));
                }
            }
        });

        m_custom_dlg = createMessageBox(getString(R.string.choose), "", new CustomDialogListener()
        {
            public void onOkClickListener()
            {
                m_custom_dlg = null;
            }

            public void onCancelClickListener() {}
            public void onCenterClickListener() {}
        }, lvw_info_layout);

        if(m_custom_dlg != null)
        {
            m_custom_dlg.show();
        }
    }

    /**
     * Builds the state-type picker from mDlgSelListCallStateType, inflating and creating the box
     * through the app's current activity. The new dialog replaces whatever m_custom_dlg held
     * without dismissing it first.
     */
    private void showStateType()
    {
        String strFormat = getString(R.string.choose);
        List<ObjKeyStringPair> list = getAppCore().getAppDoc().mDlgSelListCallStateType.getList();
        LayoutInflater inflater = LayoutInflater.from(getAppCore().getAppCurrentActivity());
        View lvw_info_layout = inflater.inflate(R.layout.layout_listview, null);
        ListView listView = (ListView)lvw_info_layout.findViewById(R.id.lvw_item);
        DlgKeyStringPairAdapter adapter = new DlgKeyStringPairAdapter(getAppCore().getAppCurrentActivity(), list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            public void onItemClick(AdapterView<?> parent, View view, int position, long idx)
            {
                // Closes the dialog if it is showing and then always clears the field before the
                // choice is applied.
                if(m_custom_dlg != null)
                {
                    if(m_custom_dlg.isShowing())
                    {
                        m_custom_dlg.dismiss();
                    }
                }
                m_custom_dlg = null;
                int item_idx = (int)idx;
                if(-1 != item_idx)
                {
                    // 선택함
                    mSelStateType = getAppCore().getAppDoc().mDlgSelListCallStateType.getObject(item_idx);
                    // The label is updated through runOnUiThread of the current activity, reading
                    // mSelStateType when the runnable executes.
                    getAppCore().getAppCurrentActivity().runOnUiThread(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            m_tvw_change_state_type.setText(mSelStateType.value);
                        }
                    });
                }
                else
                {
                    showMessageBox(getString(R.string.failed_sel_item));
                }
            }
        });
        m_custom_dlg = getAppCore().getAppCurrentActivity().createMessageBox(strFormat, "", new CustomDialogListener()
        {
            public void onOkClickListener()
            {
                m_custom_dlg = null;
            }

            public void onCancelClickListener()
            {
            }

            public void onCenterClickListener()
            {
            }
        }, lvw_info_layout);
        if(m_custom_dlg != null)
        {
            m_custom_dlg.show();
        }
    }

    /**
     * Dispatches by view id. The close button and the toolbar back area both leave through
     * onBackPressed without saving.
     */
    public void onClick(View v)
    {
        switch(v.getId())
        {
            case R.id.tvw_change_state_type:
                showStateType();
                break;
            case R.id.btn_call_state_save:
                requestCallStateObjSave();
                break;
            case R.id.btn_close:
                onBackPressed();
                break;
            case R.id.toolbar_btn_back:
                onBackPressed();
                break;
            case R.id.tvw_delay_pikup_time_value:
                showDelayPickupRequestTime();
                break;
            case R.id.tvw_min_pikup_time_value:
                showMinPickupRequestTime();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // The layout is set before the app-life check. When that check fails, the base activity's
        // error exit runs and nothing else is set up.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_call_state);
        if(!checkAppLife())
        {
            checkAppErrorExit();
            return;
        }

        Intent intent = getIntent();
        if(intent != null)
        {
            // A missing id extra defaults to 0, which the test below rejects before any widget
            // binding or request.
            m_company_id = intent.getIntExtra(getString(R.string.key_company_id), 0);
            m_company_name = intent.getStringExtra(getString(R.string.key_company_name));
        }
        if(m_company_id <= 0)
        {
            onBackPressed();
            return;
        }

        initToolbarSub();
        initView();
    }

    public void onRecvControllerEvent(final IAppNotify.APP_NOTIFY _what, final Object _obj)
    {
        // When the app core is missing or exiting, or this screen is not visible, events go to the
        // base activity unchanged, so replies that arrive while hidden never update these widgets.
        // Only WEB_RECV_JSON is handled here.
        if(getAppCore() == null || getAppCore().isAppExit() == true || isActivityVisible() == false)
        {
            super.onRecvControllerEvent(_what, _obj);
            return;
        }
        switch(_what)
        {
            case WEB_RECV_JSON:
                onNotifyParsingWebRecvJson(_what, _obj);
                break;
            default:
                super.onRecvControllerEvent(_what, _obj);
                break;
        }
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        if(!checkAppLife())
        {
            checkAppErrorExit();
            return;
        }
        // After the app-life check, the picker held in m_custom_dlg is dismissed and forgotten, so
        // returning to the screen starts without that picker open.
        if(m_custom_dlg != null)
        {
            if(m_custom_dlg.isShowing())
            {
                m_custom_dlg.dismiss();
            }
            m_custom_dlg = null;
        }
    }
}
