/*
 * Verifies a phone number in two steps. Request stores the Base64 form of the entered number as
 * the login encode key on the app document, then asks for a code. When that succeeds, the number
 * field locks, the check button is enabled, the request button becomes a change button, and a
 * three-minute countdown starts. Check sends the entered code; on success ret_msg is saved to
 * encrypted shared preferences and the app moves to IntroActivity. m_is_req_type and m_is_timer
 * track the request button's role and whether the timer label is live, and isWaitHttpRes blocks
 * duplicate requests.
 */
package melneren.companyuser.mobileapp.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;
import java.security.GeneralSecurityException;

import melneren.companyuser.mobileapp.R;
import melneren.companyuser.mobileapp.custom.CustomDialogListener;
import melneren.companyuser.mobileapp.event.IAppNotify;
import melneren.companyuser.mobileapp.object.ObjProcedureResult;
import melneren.companyuser.mobileapp.protocol.ProtocolHttpRest;
import melneren.companyuser.mobileapp.tsutility.TsUtil;
import melneren.companyuser.mobileapp.ui.base.BaseActivity;

public class PhonenumInputActivity extends BaseActivity
{
    private EditText m_edt_num = null;
    private EditText m_edt_cert = null;

    private Button m_btn_req = null;
    private Button m_btn_check = null;
    private TextView m_tvw_timer = null;

    /**
     * When false, timer ticks leave the label alone.
     */
    private boolean m_is_timer = false;
    /**
     * When true, the request button asks for a code. When false, it resets the form so a different
     * number can be entered.
     */
    private boolean m_is_req_type = true;

    private CountDownTimer m_count_timer = null;

    /**
     * 3*60*1000 = 180000 ms, a three-minute countdown that ticks every 1000 ms.
     */
    private static int MILLISINFUTURE = 3*60*1000;
    private static int COUNT_DOWN_INTERVAL = 1*1000;

    private void onNotifyParsingWebRecvJson(Object _obj)
    {
        if (_obj == null) return;

        ProtocolHttpRest http = (ProtocolHttpRest) _obj;
        switch (http.getProcName())
        {
            case TCM_AUTHORITY_NUMBER_REQUEST:
                receiveCertReq();
                break;
            case TCM_AUTHORITY_NUMBER_CONFIRM:
                receiveCertCheck();
                break;
            default:
                break;
        }
    }

    /**
     * Success means ret_cd exactly 1. In that case a non-empty ret_msg is taken as the phone
     * number and saved. On failure with a message, the wait flag is cleared only when the user
     * presses OK, so further requests stay blocked while the dialog is open. On failure without a
     * message, it is cleared at once.
     */
    private void receiveCertCheck()
    {
        displayLoading(false);
        if (getAppCore().getAppDoc().mProcedureResult == null)
        {
            displayLoading(false);
            return;
        }

        ObjProcedureResult proc_rslt = getAppCore().getAppDoc().mProcedureResult;
        if (proc_rslt.ret_cd == 1)
        {
        	if(proc_rslt.ret_msg != null && !proc_rslt.ret_msg.equals(""))
        		savePhoneNumber(proc_rslt.ret_msg);
        	
            setWaitHttpRes(false);
        }
        else
        {
        	if(proc_rslt.ret_msg != null && !proc_rslt.ret_msg.equals("")) {
        		showMessageBox(proc_rslt.ret_msg, new CustomDialogListener()
        		{
	    			@Override public void onOkClickListener()
	    			{
	    				setWaitHttpRes(false);
	    			}
	    			@Override public void onCenterClickListener() {}
	    			@Override public void onCancelClickListener() {}
                });
        	}
            else
            {
                setWaitHttpRes(false);
            }
        }
        getAppCore().getAppDoc().mProcedureResult = null;
    }
    
    /**
     * The number field is re-enabled first, because the click handler disabled it before sending.
     * A failure therefore leaves it editable, while a success locks it again below.
     */
    private void receiveCertReq() {
    	setWaitHttpRes(false);
    	m_edt_num.setEnabled(true);
    	
    	if(getAppCore().getAppDoc().mProcedureResult == null) {
    		displayLoading(false);
    		return;
    	}
    	
    	ObjProcedureResult proc_rslt = getAppCore().getAppDoc().mProcedureResult;
    	if(1 == proc_rslt.ret_cd) {
    		m_edt_num.setEnabled(false);
    		m_btn_check.setEnabled(true);
    		m_edt_cert.requestFocus();
    		
    		m_is_req_type = false;
    		m_is_timer = true;
    		
    		m_btn_req.setText(getString(R.string.text_change));
    		if(m_count_timer != null) {
    			m_count_timer.start();
    		}
    	}
    	
    	// The server message is shown for success and failure alike. Loading is hidden when the
    	// user presses OK, or immediately if there is no message.
    	if(proc_rslt.ret_msg != null && !proc_rslt.ret_msg.equals(""))
    		showMessageBox(proc_rslt.ret_msg, new CustomDialogListener()
    		{
    			@Override public void onOkClickListener()
    			{
    				displayLoading(false);
    			}
    			@Override public void onCenterClickListener() {}
    			@Override public void onCancelClickListener() {}
    		});
    	else
    		displayLoading(false);
    	getAppCore().getAppDoc().mProcedureResult = null;
    }

    private void requestCertCheck()
    {
    	
    	// Ignores the tap while a request is still in flight.
    	if (isWaitHttpRes()) return;

        displayLoading(true);
        setWaitHttpRes(true);
    	
    	String params[] = new String[1];
        params[0] = "authority_num=" + m_edt_cert.getText().toString();
        getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.TCM_AUTHORITY_NUMBER_CONFIRM, null, params, null, true, null);
    }
    
    /**
     * Has two roles, chosen by m_is_req_type: send a code request, or reset the form for a new
     * number.
     */
    private void requestCertRequest() {
    	if(m_is_req_type) {
	    	if (isWaitHttpRes()) return;
	
	        displayLoading(true);
	        setWaitHttpRes(true);

            String m_phone_num = m_edt_num.getText().toString();
            // Base64 output can contain line breaks, so spaces and newlines are removed. The
            // request itself passes no parameters; the number is only stored, encoded, on the app
            // document just before it is sent.
            String encodeKey = TsUtil.getBase64encode(m_phone_num).replace(" ", "").replace("\n","");

            getAppCore().getAppDoc().setLoginEncodeKey(encodeKey);
	        getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.TCM_AUTHORITY_NUMBER_REQUEST, null, null, null, true, null);
    	}
    	else {
    		// The reset path restores the request label, clears and unlocks the number field, and
    		// disables the check button.
    		m_btn_req.setText(getString(R.string.text_cert_req));
    		m_is_req_type = true;
    		
    		m_edt_num.setText("");
    		m_edt_num.setEnabled(true);
    		m_edt_num.requestFocus();
    		
    		m_btn_check.setEnabled(false);
    		m_tvw_timer.setText("");
    		
    		m_is_timer = false;
    		
    		if(m_count_timer != null) {
    			// CountDownTimer.cancel does not call onFinish, so it is called here to clear the
    			// label and disable the check button.
    			m_count_timer.cancel();
    			m_count_timer.onFinish();
    		}
    		
    	}
    }

    /**
     * Saves the number, then opens IntroActivity and finishes. A security or I/O error from the
     * encrypted preferences is rethrown as a RuntimeException, so navigation never happens after a
     * failed save.
     */
    protected void savePhoneNumber(String _num)
    {
        try
        {
            TsUtil.getEncryptedSharedPreferences(this).edit()
                    .putString("phoneNum", _num).apply();

        }
        catch (GeneralSecurityException e)
        {
            throw new RuntimeException(e);
        }
        catch (IOException e)
        {
            throw new RuntimeException(e);
        }

        Intent intent = new Intent(PhonenumInputActivity.this, IntroActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phonenum_input);

        m_edt_num = (EditText) findViewById(R.id.edt_input_num);
        m_edt_cert = (EditText) findViewById(R.id.edt_input_cert);

        m_tvw_timer = (TextView) findViewById(R.id.tvw_timer);

        m_btn_req = (Button) findViewById(R.id.btn_cert_req);
        m_btn_check = (Button) findViewById(R.id.btn_cert_check);

        m_count_timer = new CountDownTimer(MILLISINFUTURE,COUNT_DOWN_INTERVAL)
        {
            @Override
            public void onTick(long millisUntilFinished)
            {
                if(m_tvw_timer != null && m_is_timer)
                {
                    // Whole seconds are split into minutes and seconds. Example: 125400 ms gives
                    // 125 s, then 5 s and 2 min, which displays as "2 : 05".
                    long long_min = millisUntilFinished / 1000;
                    long long_sec = long_min % 60;
                    long_min = (long_min - long_sec) / 60;

                    if(long_sec >= 10)
                    {
                        m_tvw_timer.setText(long_min + " : " + long_sec);
                    }
                    else
                    {
                        m_tvw_timer.setText(long_min + " : 0" + long_sec);
                    }
                }
            }

            @Override
            public void onFinish()
            {
                // When the countdown runs out, the check button is disabled, so a code can no
                // longer be checked after three minutes.
                if(m_btn_check != null)
                {
                    m_btn_check.setEnabled(false);
                    if(m_tvw_timer != null)
                    {
                        m_tvw_timer.setText("");
                    }
                }
            }
        };

        // An empty number shows a toast. Otherwise the field is locked before the request is sent.
        m_btn_req.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				if(m_edt_num.getText().toString().equals("")) {
					Toast.makeText(getApplicationContext(), R.string.phone_input_1, Toast.LENGTH_SHORT).show();
					m_edt_num.requestFocus();
				} else {
                    m_edt_num.setEnabled(false);
					requestCertRequest();
				}
			}
		});

        // Both the number and the code must be non-empty before a check is sent.
        m_btn_check.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				if(m_edt_num.getText().toString().equals("")) {
					Toast.makeText(getApplicationContext(), R.string.phone_input_1, Toast.LENGTH_SHORT).show();
					m_edt_num.requestFocus();
				} else if(m_edt_cert.getText().toString().equals("")) {
					Toast.makeText(getApplicationContext(), R.string.phone_input_2, Toast.LENGTH_SHORT).show();
					m_edt_cert.requestFocus();
				} else {
	        		requestCertCheck();
	        	}
			}
		});
    }

    @Override
    protected void onDestroy()
    {
        // Cancelling the timer stops ticks from touching views after the activity is destroyed.
        if(m_count_timer != null) {
            m_count_timer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onRecvControllerEvent(IAppNotify.APP_NOTIFY _what, Object _obj)
	{
    	// Events are handled here only while the app core is alive and the screen is visible;
    	// otherwise they go to the base class.
    	if (getAppCore() == null || getAppCore().isAppExit() || !isActivityVisible())
    	{
    		super.onRecvControllerEvent(_what, _obj);
    		return;
    	}

    	switch (_what)
    	{
    		case WEB_RECV_JSON : onNotifyParsingWebRecvJson(_obj); break;
    		default : super.onRecvControllerEvent(_what, _obj); break;
    	}
	}
}
