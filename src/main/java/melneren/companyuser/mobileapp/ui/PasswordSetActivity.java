/*
 * Lets the user change their password, in one of two modes chosen by the launching intent. If the
 * intent carries a non-empty current password, the screen runs in strict mode: the
 * current-password field is filled from the intent and hidden, and leaving without saving releases
 * the AppCore and finishes the activity. Otherwise the user types all three fields and back works
 * normally. Save validates the fields and sends the old and new passwords through the app core's
 * JSON request. The reply comes back later as a WEB_RECV_JSON controller event, which is routed by
 * procedure name to receivePasswordSet; that method reads the shared procedure result from the app
 * document.
 */
package melneren.companyuser.mobileapp.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;

import melneren.companyuser.mobileapp.ProjectColor;
import melneren.companyuser.mobileapp.R;
import melneren.companyuser.mobileapp.appmain.AppCore;
import melneren.companyuser.mobileapp.custom.CustomDialog;
import melneren.companyuser.mobileapp.custom.CustomDialogListener;
import melneren.companyuser.mobileapp.event.IAppNotify;
import melneren.companyuser.mobileapp.object.ObjProcedureResult;
import melneren.companyuser.mobileapp.protocol.ProtocolHttpRest;
import melneren.companyuser.mobileapp.ui.base.BaseActivity;

public class PasswordSetActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener
{

    /**
     * Builds an intent without the password extra, so onCreate sets isStrict to false and the
     * current-password field stays visible and editable.
     */
    public static Intent getIntent(Context _context)
    {
        return new Intent(_context, PasswordSetActivity.class);
    }

    // receive pw from intent
    private static final String KEY_CURRENT_PASSWORD = "CURRENT_PASSWORD";
    /**
     * A non-empty password here turns on strict mode in onCreate. A null or empty value behaves
     * the same as the one-argument overload.
     */
    public static Intent getIntent(Context _context, String _current_password)
    {
        Intent intent = new Intent(_context, PasswordSetActivity.class);
        intent.putExtra(KEY_CURRENT_PASSWORD, _current_password);
        return intent;
    }

    /**
     * Puts the layout's toolbar in place of the action bar, hides the default logo, title, home
     * and up items, and shows a custom title instead. The custom back button is handled by
     * onClick, the same path as cancel. Its tint comes from the skin stored on the app document.
     */
    private void initToolbarSub()
    {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null)
        {
            actionBar.setDisplayUseLogoEnabled(false);
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayShowHomeEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(false);
            TextView textView = toolbar.findViewById(R.id.toolbar_title);
            textView.setText(R.string.title_activity_password_set);

            LinearLayout linearLayout = toolbar.findViewById(R.id.toolbar_btn_back);
            linearLayout.setOnClickListener(this);

            ProjectColor.setButtonTint(this, (AppCompatImageView) this.findViewById(R.id.view_btn_back), getAppCore().getAppDoc().mSkin);
        }
    }

    // view
    private EditText m_edt_current_password = null;
    private EditText m_edt_new_password = null;
    private EditText m_edt_retype_password = null;
    private CheckBox m_chk_show_password = null;
    private Button m_btn_save = null;
    private Button m_btn_cancel = null;

    /**
     * Needs setContentView to have run, and isStrict to be decided already, because the
     * current-password row is hidden based on that flag.
     */
    private void initView()
    {
        m_edt_current_password = findViewById(R.id.edt_current_password);
        m_edt_new_password = findViewById(R.id.edt_new_password);
        m_edt_retype_password = findViewById(R.id.edt_retype_password);
        m_chk_show_password = findViewById(R.id.chk_show_password);
        m_btn_save = findViewById(R.id.btn_save);
        m_btn_cancel = findViewById(R.id.btn_cancel);

        // In strict mode the field is only hidden, not cleared. onCreate still fills it from the
        // intent, so it passes the emptiness check in isValidPassword and is sent as old_pw.
        if(isStrict)
        {
            findViewById(R.id.tv_current_password).setVisibility(View.GONE);
            m_edt_current_password.setVisibility(View.GONE);
        }


        m_chk_show_password.setOnCheckedChangeListener(this);
        m_btn_save.setOnClickListener(this);
        m_btn_cancel.setOnClickListener(this);
    }

    /**
     * Checks run in a fixed order and stop at the first failure. First the current, new and retype
     * fields must be non-empty; these failures show a toast. Then the new password must match the
     * pattern in the string resource, and must equal the retype; these failures show a dialog.
     * Every failure hides the loading indicator that requestPasswordSet turned on before calling
     * here. Example: new "abc1" and retype "abc2", both matching the pattern, get through every
     * check except the last.
     */
    private boolean isValidPassword()
    {
        if (m_edt_current_password.getText() == null || m_edt_current_password.getText().toString().isEmpty())
        {
            displayLoading(false);
            getAppCore().showToast(getString(R.string.fail_password_set_empty_current_password));
            return false;
        }

        if (m_edt_new_password.getText() == null || m_edt_new_password.getText().toString().isEmpty())
        {
            displayLoading(false);
            getAppCore().showToast(getString(R.string.fail_passowrd_set_empty_new_password));
            return false;
        }

        if (m_edt_retype_password.getText() == null || m_edt_retype_password.getText().toString().isEmpty())
        {
            displayLoading(false);
            getAppCore().showToast(getString(R.string.fail_password_set_empty_retype_password));
            return false;
        }

        String current_password = m_edt_current_password.getText().toString();
        String new_password = m_edt_new_password.getText().toString();
        String retype_password = m_edt_retype_password.getText().toString();

        // String.matches succeeds only when the whole new password matches the resource pattern; a
        // matching substring is not enough.
        if (!new_password.matches(getString(R.string.regular_expression_to_validate_password)))
        {
            displayLoading(false);
            showMessageBox(getString(R.string.fail_password_set_invalid_new_password));
            return false;
        }

        if (!new_password.equals(retype_password))
        {
            displayLoading(false);
            showMessageBox(getString(R.string.fail_password_set_diff_new_password_from_retype_password));
            return false;
        }

        return true;
    }

    // http
    private void onNotifyParsingWebRecvJson(IAppNotify.APP_NOTIFY _what, Object _obj)
    {
        if (_obj == null) return;

        // A non-null event object is cast to the finished ProtocolHttpRest call. Only the
        // password-set procedure is handled here; replies for other procedures are ignored.
        ProtocolHttpRest http = (ProtocolHttpRest) _obj;
        switch (http.getProcName())
        {
            case COMPANY_USER_PW_SET:
                receivePasswordSet();
                break;
            default:
                break;
        }
    }

    /**
     * Success means a ret_cd greater than zero. On any other value, ret_msg is shown and the
     * shared result is cleared at once. If there is no result at all, only the waiting and loading
     * states are reset.
     */
    private void receivePasswordSet()
    {
        setWaitHttpRes(false);
        displayLoading(false);
        if (getAppCore().getAppDoc().mProcedureResult != null)
        {
            ObjProcedureResult proc_rslt = getAppCore().getAppDoc().mProcedureResult;
            if (proc_rslt.ret_cd > 0)
            {
                // On success the shared result is cleared only when the user presses OK. At the
                // same point the driver list is flagged as changed on the app document.
                showMessageBox(proc_rslt.ret_msg, new CustomDialogListener() {
                    @Override
                    public void onOkClickListener()
                    {
                        getAppCore().getAppDoc().setDriverListChange(true);
                        getAppCore().getAppDoc().mProcedureResult = null;
                        // Strict mode returns to MainActivity rather than calling onBackPressed,
                        // because the strict branch of onBackPressed would release the AppCore. In
                        // normal mode, onBackPressed does a plain back.
                        if(isStrictMode(PasswordSetActivity.this))
                        {
                            goMainActivity();
                        }
                        else
                        {
                            onBackPressed();
                        }
                    }

                    @Override
                    public void onCancelClickListener()
                    {

                    }

                    @Override
                    public void onCenterClickListener()
                    {

                    }
                });
            }
            else
            {
                showMessageBox(proc_rslt.ret_msg);
                getAppCore().getAppDoc().mProcedureResult = null;
            }
        }
    }

    /**
     * Loading and the wait flag are turned on before validation runs, and a validation failure
     * hides the loading indicator again. When validation passes, two "key=value" parameters are
     * sent. The reply arrives asynchronously through onRecvControllerEvent.
     */
    private void requestPasswordSet()
    {
        displayLoading(true);
        setWaitHttpRes(true);

        if (isValidPassword())
        {
            String params[] = new String[2];
            params[0] = "old_pw=" + m_edt_current_password.getText().toString();
            params[1] = "new_pw=" + m_edt_new_password.getText().toString();
            getAppCore().onRequestJsonData(ProtocolHttpRest.HTTP.COMPANY_USER_PW_SET, null, params, null, false, null);
        }
    }

    // private
    private boolean isStrict = false;
    /**
     * Switches all three fields, including the hidden current-password field, between plain
     * visible text and masked password input, following the show-password checkbox.
     */
    private void setPasswordShow(boolean _is_show)
    {
        if (_is_show)
        {
            m_edt_current_password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            m_edt_new_password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            m_edt_retype_password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        }
        else
        {
            m_edt_current_password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            m_edt_new_password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            m_edt_retype_password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
    }

    private CustomDialog m_custom_dlg = null;

    /**
     * FLAG_ACTIVITY_CLEAR_TOP removes any activities above an existing MainActivity in the task,
     * and this activity is finished as well.
     */
    public void goMainActivity()
    {
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivityWithFadeInOut(intent);
        finish();
    }

    private static boolean isStrictMode(PasswordSetActivity activity)
    {
        return activity.isStrict;
    }

    // override
    @Override
    public void onBackPressed()
    {
        // In strict mode, leaving without saving releases the AppCore singleton and finishes,
        // instead of doing the default back. The toolbar back button and the cancel button both
        // come through here.
        if(isStrict)
        {
            AppCore.releaseInstance();
            finish();
        }
        else
        {
            super.onBackPressed();
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked)
    {
        // Only the show-password checkbox is registered with this listener, in initView.
        int id = compoundButton.getId();
        switch (id)
        {
            case R.id.chk_show_password:
                setPasswordShow(isChecked);
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password_set);
        // If the app core is not alive, the method takes the error-exit path and skips all setup
        // below.
        if (!checkAppLife())
        {
            checkAppErrorExit();
            return;
        }

        Intent intent = getIntent();
        String current_password = intent.getStringExtra(KEY_CURRENT_PASSWORD);
        // isStrict has to be set before initView runs, because initView reads it.
        isStrict = (current_password != null && !current_password.isEmpty());
        initToolbarSub();
        initView();
        // In normal mode the extra is null, so the field is left empty.
        m_edt_current_password.setText(current_password);
    }

    @Override
    public void onClick(View view)
    {
        int id = view.getId();
        switch (id)
        {
            case R.id.toolbar_btn_back:
            case R.id.btn_cancel:
                onBackPressed();
                break;
            case R.id.btn_save:
                requestPasswordSet();
                break;
        }
    }

    @Override
    public void onRecvControllerEvent(IAppNotify.APP_NOTIFY _what, Object _obj)
    {
        // While the app core is missing or exiting, or the screen is not visible, every event goes
        // to the base class. A reply that arrives while the screen is hidden is therefore not
        // handled here.
        if (getAppCore() == null || getAppCore().isAppExit() || !isActivityVisible())
        {
            super.onRecvControllerEvent(_what, _obj);
            return;
        }

        switch (_what)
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
        if (!checkAppLife())
        {
            checkAppErrorExit();
            return;
        }

        // Dismisses and drops any dialog kept in m_custom_dlg when the screen resumes.
        if (m_custom_dlg != null)
        {
            if (m_custom_dlg.isShowing())
            {
                m_custom_dlg.dismiss();
            }
            m_custom_dlg = null;
        }
    }

}
