/*
 * Runs the login screen: restores saved credentials, checks permissions and battery optimisation,
 * then on login fetches a service address and program info and checks the version before sending
 * the login request. Server replies come back as APP_NOTIFY events, routed by request name, and
 * each handler issues the next request: web address, program info, login, terms list, term
 * dialogs, identityCheck. identityCheck ends in an error exit, SMS certification, identity
 * verification through an outside app, or doInitialize. doInitialize fires four list requests on a
 * worker thread, waits for four ready flags, then posts a delayed message that opens the next
 * screen.
 */
package melneren.companyuser.mobileapp.ui;

import android.app.ActivityManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.PowerManager;
import android.provider.Settings;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.google.gson.Gson;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;

import melneren.companyuser.mobileapp.ProjectColor;
import melneren.companyuser.mobileapp.R;
import melneren.companyuser.mobileapp.appmain.AppCore;
import melneren.companyuser.mobileapp.custom.CustomDialogListener;
import melneren.companyuser.mobileapp.custom.IdVerifyDialog;
import melneren.companyuser.mobileapp.custom.IdVerifyMvnoSelectDialog;
import melneren.companyuser.mobileapp.custom.SMSCertificationDialog;
import melneren.companyuser.mobileapp.custom.SMSCertificationDialogListener;
import melneren.companyuser.mobileapp.event.IAppNotify.APP_NOTIFY;
import melneren.companyuser.mobileapp.event.IdentityVerificationChannel;
import melneren.companyuser.mobileapp.manager.UpdateManager;
import melneren.companyuser.mobileapp.object.IdentityVerificationInfo;
import melneren.companyuser.mobileapp.object.IdentityVerificationRequestData;
import melneren.companyuser.mobileapp.object.IdentityVerificationResult;
import melneren.companyuser.mobileapp.object.IdentityVerificationResultRequestData;
import melneren.companyuser.mobileapp.object.ObjKeyStringPair;
import melneren.companyuser.mobileapp.object.ObjKeyStringPairList;
import melneren.companyuser.mobileapp.object.ObjLoginInfoHttp;
import melneren.companyuser.mobileapp.object.ObjProcedureResult;
import melneren.companyuser.mobileapp.object.ObjRegCompanyList;
import melneren.companyuser.mobileapp.object.ObjTermsList;
import melneren.companyuser.mobileapp.object.OrderFilter;
import melneren.companyuser.mobileapp.protocol.ProtocolHttpRest;
import melneren.companyuser.mobileapp.protocol.ProtocolHttpRest.HTTP;
import melneren.companyuser.mobileapp.tsutility.TsUtil;
import melneren.companyuser.mobileapp.ui.adapter.DlgKeyStringPairAdapter;
import melneren.companyuser.mobileapp.ui.base.BaseActivity;

public class IntroActivity extends BaseActivity implements View.OnClickListener
{
	private static final String TAG = "IntroActivity";
	private ImageView m_ivw_main_logo = null;
	private EditText m_edt_intro_id = null;
	private EditText m_edt_intro_pw = null;
	private CheckBox m_chk_intro_save = null;

	private SMSCertificationDialog			mSMSCertificationDialog = null;
	private IdVerifyDialog mIdVerifyDialog = null;
	private IdVerifyMvnoSelectDialog mIdVerifyMvnoSelectDialog = null;
    private IdentityVerificationChannel mRecentIdentityVerificationChannel = null;

	/**
	 * Reset to true at the start of every check and then overwritten with the live PowerManager
	 * answer.
	 */
	private boolean m_is_white_listing = true;
	/**
	 * Never assigned here, so the login header always carries "fcm_token=" with an empty value.
	 */
	private String m_fcm_token = "";
	private String m_mobile_num = "";
	private String m_encode_mobile_num = "";
	private boolean m_is_pause = false;
	private String m_brand_code = "";

	/**
	 * The four ready flags go from false to true only, through compareAndSet when the matching
	 * list response is parsed. isInitializingDone needs all four before the worker thread in
	 * doInitialize can continue.
	 */
	private final AtomicBoolean is_reg_company_list_ready = new AtomicBoolean(false);
	private final AtomicBoolean is_obtain_shop_list_ready = new AtomicBoolean(false);
	private final AtomicBoolean is_company_share_list_ready = new AtomicBoolean(false);
	private final AtomicBoolean is_noticeboard_read_list_ready = new AtomicBoolean(false);

	/**
	 * Starts at the primary address. webAddressGetHandler switches it to the secondary one after a
	 * failure, and nothing here switches it back.
	 */
	private String whereApiBaseUrl = "https://app.service-one.example/";
	/**
	 * FIFO of terms still to be shown. onRecvTermsList fills it, each dialog takes its item with
	 * poll, and a failed agreement puts the item back at the tail.
	 */
	private Queue<ObjTermsList.Item> termsList;

	/**
	 * Passed to sendEmptyMessageDelayed, which takes milliseconds, so the wait is 1.2 seconds.
	 */
	public static final int DELAY_SEC_GO_NEXT_SCREEN = 1200;

	/**
	 * Codes carried as Message.what. goNextScreen sends the ordinal and m_Handler maps it back
	 * with fromOrdinal.
	 */
	public enum HANDLER_REQUEST_WHAT {
		CHECK_MEMBER_TERM_AGREE,
		GO_NEXT_SCREEN,
		GO_PW_CHANGE;

		private static HANDLER_REQUEST_WHAT[] g_all_values = HANDLER_REQUEST_WHAT.values();
		/**
		 * Indexes a cached values() array, so n must be 0, 1 or 2; any other ordinal throws
		 * ArrayIndexOutOfBoundsException.
		 */
		public static HANDLER_REQUEST_WHAT fromOrdinal(int n) { return g_all_values[n]; }
	}

	public IntroActivity() {
		super();
		// The queue is created in the constructor, so it exists before any terms response can
		// arrive.
		this.termsList = new LinkedList<>();
	}


	/**
	 * Built without an explicit Looper, so messages run on the thread that created the activity.
	 * The delayed message that goNextScreen posts from the worker thread in doInitialize therefore
	 * opens the next screen on that thread. CHECK_MEMBER_TERM_AGREE only hides the loading
	 * indicator.
	 */
	private Handler m_Handler = new Handler(new Handler.Callback()
	{
		@Override
		public boolean handleMessage(Message msg)
		{
			HANDLER_REQUEST_WHAT what = HANDLER_REQUEST_WHAT.fromOrdinal(msg.what);
			displayLoading(false);
			switch (what) {
				case GO_NEXT_SCREEN:
					goMainActivity();
					break;
				case GO_PW_CHANGE:
					goPWChangeActivity();
					break;
				default:
					break;
			}
			return false;
		}
	});

	/**
	 * Receives only the web-address reply that requestWebAddress asks for, on the main looper.
	 * Success goes on to the program-info step. Failure retries once on the secondary base URL.
	 */
	private final Handler webAddressGetHandler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            // msg.what is an APP_NOTIFY ordinal. Other values match no case and are ignored.
            APP_NOTIFY notify = APP_NOTIFY.values()[msg.what];
            switch (notify) {
                case WEB_RECV_JSON:
                    triggerModelProgramInfo(IntroActivity.this);
                    break;
                case WEB_RECV_FAIL:
					String whereUrl = getWhereApiBaseUrl(IntroActivity.this);
					// 기본 주소 실패 시 보조 주소로 재시도
					if (whereUrl.equals("https://app.service-one.example/"))
					{
						setWhereApiBaseUrl(IntroActivity.this, "https://app.service-two.example/");
						triggerWebAddressRequest(IntroActivity.this);
					}
					else
					{
						// A failure on the secondary address ends the chain. The reply text in
						// msg.obj is shown, and OK closes the intro screen.
						displayLoading(false);
						setWaitHttpRes(false);
						showMessageBox((String)msg.obj, new CustomDialogListener() {
							@Override
							public void onOkClickListener() {
								triggerIntroExit(IntroActivity.this);
							}
							@Override
							public void onCancelClickListener() {}
							@Override
							public void onCenterClickListener() {}
						}, true);
					}
                    break;
            }
            return false;
        }
    });

	/**
	 * Returns false for a null field. For an empty field it also moves focus and the cursor to the
	 * field and shows a toast with the label filled into the fail_text_empyt format, e.g. "아이디".
	 */
	private boolean checkEditText(EditText _editText, String _alert)
	{
		if (_editText == null) {
			return false;
		}
		if (_editText.getText().toString().equals("")) {
			_editText.requestFocus();

			int length = _editText.getText().length();
			_editText.setSelection(length);

			getAppCore().showToast(String.format(getString(R.string.fail_text_empyt), _alert));

			return false;
		} else {
			return true;
		}
	}

	/**
	 * Compares the server's app_version against 136, the same number sent as app_version in the
	 * program-info and login headers. For example, 137 opens the update dialog, while 136 or lower
	 * goes straight to login. is_allow_low_version equal to 1 makes the dialog non-cancelable in
	 * showUpdateDlg's terms.
	 */
	private void checkProgramVersion()
	{
		if (getAppCore().getAppDoc().mProgramInfo.app_version > 136)
		{
			displayLoading(false);
			showUpdateDlg(1 != getAppCore().getAppDoc().mProgramInfo.is_allow_low_version);
		}
		else
		{
			requestLogin();
		}
	}
	/**
	 * Unlike introExitApp, this also raises the AppCore exit flag and moves the task to the back
	 * before finishing.
	 */
	private void doExitProgram()
	{
		if(getAppCore() != null)
			getAppCore().setAppExit(true);

		if(getAppCore() != null)
			AppCore.releaseInstance();

		// 앱 종료
		this.moveTaskToBack(true);
		this.finish();
	}

	/**
	 * Runs once the login has passed identityCheck or SMS certification. It rewrites the saved
	 * credentials, copies the selected company and authority data out of the login info, then
	 * starts the background initialization.
	 */
	private void doInitialize()
	{
		// Preference 초기화.
		SharedPreferences pref = getSharedPreferences("PrefData", MODE_PRIVATE);
		SharedPreferences.Editor edit = pref.edit();
		// The plain preferences are always blanked. Only the encrypted store keeps credentials,
		// and only when the save box is checked.
		edit.putString("CompanyUserLoginID", "");
		edit.putString("CompanyUserLoginPW", "");
		edit.commit();

		try {
			SharedPreferences epref = TsUtil.getEncryptedSharedPreferences(this);
			SharedPreferences.Editor eedit = epref.edit();
			if (m_chk_intro_save.isChecked()) {
				eedit.putString("CompanyUserLoginID", m_edt_intro_id.getText().toString());
				eedit.putString("CompanyUserLoginPW", m_edt_intro_pw.getText().toString());
			} else {
				eedit.putString("CompanyUserLoginID", "");
				eedit.putString("CompanyUserLoginPW", "");
			}
			// If the encrypted store cannot be opened, the exceptions are swallowed and nothing is
			// saved, while the plain copies are already blank.
			eedit.apply();
		} catch (GeneralSecurityException e) {
		} catch (IOException e) {}

		// 기본 로그인 회사 정보 설정
		ObjRegCompanyList.Item selLoginCompanyInfo = new ObjRegCompanyList.Item(
				getAppCore().getAppDoc().mLoginInfoHttp.sel_company_id,
				getAppCore().getAppDoc().mLoginInfoHttp.sel_company_name,
				getAppCore().getAppDoc().mLoginInfoHttp.sel_company_level_cd,
				getAppCore().getAppDoc().mLoginInfoHttp.locate_crypt_x,
				getAppCore().getAppDoc().mLoginInfoHttp.locate_crypt_y,
				getAppCore().getAppDoc().mLoginInfoHttp.company_cash_amount,
				getAppCore().getAppDoc().mLoginInfoHttp.company_config_flag);
		// The selected company starts as the one named in the login reply.
		getAppCore().getAppDoc().setSelLoginCompany(selLoginCompanyInfo);

		// 이전 데이터 삭제
		if(getAppCore().getAppDoc().mDlgSelListCompanyLevel != null){
			getAppCore().getAppDoc().mDlgSelListCompanyLevel.getList().clear();
			getAppCore().getAppDoc().mDlgSelListCompanyLevel = null;
		}
		// Rebuilt fresh on every login, one entry per level flag in order 0 to 4. A user with only
		// the level 1 and 2 flags gets [(1,"본사"),(2,"지역")].
		getAppCore().getAppDoc().mDlgSelListCompanyLevel = new ObjKeyStringPairList();
		// 로그인 사용자의 회사 레벨 목록 구성
		if(getAppCore().getAppDoc().mLoginInfoHttp.isLevel_0_Company()){
			getAppCore().getAppDoc().mDlgSelListCompanyLevel.getList().add(
					new ObjKeyStringPair(0, "어드민"));
		}
		if(getAppCore().getAppDoc().mLoginInfoHttp.isLevel_1_Company()){
			getAppCore().getAppDoc().mDlgSelListCompanyLevel.getList().add(
					new ObjKeyStringPair(1, "본사"));
		}
		if(getAppCore().getAppDoc().mLoginInfoHttp.isLevel_2_Company()){
			getAppCore().getAppDoc().mDlgSelListCompanyLevel.getList().add(
					new ObjKeyStringPair(2, "지역"));
		}
		if(getAppCore().getAppDoc().mLoginInfoHttp.isLevel_3_Company()){
			getAppCore().getAppDoc().mDlgSelListCompanyLevel.getList().add(
					new ObjKeyStringPair(3, "본부"));
		}
		if(getAppCore().getAppDoc().mLoginInfoHttp.isLevel_4_Company()){
			getAppCore().getAppDoc().mDlgSelListCompanyLevel.getList().add(
					new ObjKeyStringPair(4, "지사"));
		}
		// 로그인 사용자의 권한값 set
		String permissionData = getAppCore().getAppDoc().mLoginInfoHttp.authority_data;
		String permissionMask = getAppCore().getAppDoc().mLoginInfoHttp.authority_mask;
		getAppCore().getAppAuth().setAuthorityData(permissionData, permissionMask);

		// 초기값 Request
		(new Thread(new Runnable(){
			@Override
			public void run() {
				// Loading state is changed through runOnUiThread because this block runs on the
				// worker thread.
				runOnUiThread(() -> {
						displayLoading(true);
						setWaitHttpRes(true);
				});

				AppCore core = getAppCore();
				// The four replies set the four ready flags in onNotifyParsingWebRecvJson, or in
				// markListReady while the activity is not visible.
				core.requestCompanyShareList();
				core.requestRegCompanyList();
				core.requestCompanyObtainShopList();
				core.requestNoticeReadList();

				// Spins, yielding, until all four flags are true. A reply that never arrives keeps
				// this thread looping and the next screen never opens.
				while (! checkInitializingDone(IntroActivity.this)) {
					Thread.yield();
				}

				runOnUiThread(() -> {
						displayLoading(false);
						setWaitHttpRes(false);
				});

				// Runs after the lists are loaded and before the route is chosen.
				OrderFilter.getInstance().init();

				// needPasswordChange from the login reply decides the route. Both routes go
				// through goNextScreen and its 1.2 second delay.
				if(getAppCore().getAppDoc().mLoginInfoHttp
				   .needPasswordChange){
					IntroActivity.this.goNextScreen(HANDLER_REQUEST_WHAT.GO_PW_CHANGE);
				} else {
					IntroActivity.this.goNextScreen(HANDLER_REQUEST_WHAT.GO_NEXT_SCREEN);
				}
			}

		}, "Initial Thread")).start();
	}
	/**
	 * Base64-encodes the phone number and strips spaces and line breaks from the result before
	 * storing it as the login encode key.
	 */
	private void  encodePhoneNum()
	{
		m_encode_mobile_num = TsUtil.getBase64encode(m_mobile_num);
		m_encode_mobile_num = m_encode_mobile_num.replace(" ", "");
		m_encode_mobile_num = m_encode_mobile_num.replace("\n", "");
		getAppCore().getAppDoc().setLoginEncodeKey(m_encode_mobile_num);
	}

	/**
	 * Picks the step after the terms from login_encrypt_key. 0 shows result_msg and exits on OK,
	 * 11 opens SMS certification, 51 opens identity verification with the server's
	 * verificationTypeFlag, and any other value goes straight to doInitialize.
	 */
	private void identityCheck()
	{
		ObjLoginInfoHttp info = getAppCore().getAppDoc().mLoginInfoHttp;
		int key = info.login_encrypt_key;
		if(key == 0)
		{
			//로그인 에러메세지 처리
			showMessageBox("알 림", info.result_msg, new CustomDialogListener()
					{
						@Override
						public void onOkClickListener()
						{
							triggerIntroExit(IntroActivity.this);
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
		else if(key == 11)
		{
			// SMS 인증창 오픈
			showSMSCertificationDialog();
		}
		else if(key == 51)
		{
			// 본인인증창 오픈
			showIdentityAuthorizationDialog(info.verificationTypeFlag);
		}
		else
		{
			// 초기 값 셋팅
			doInitialize();
		}
	}

	/**
	 * Must run after setContentView. setLoginInfo fills the id and password fields looked up on
	 * the lines above.
	 */
	private void initView()
	{
		m_ivw_main_logo = (ImageView) findViewById(R.id.ivw_main_logo);
		m_edt_intro_id = (EditText) findViewById(R.id.edt_intro_id);
		m_edt_intro_pw = (EditText) findViewById(R.id.edt_intro_pw);
		m_chk_intro_save = (CheckBox) findViewById(R.id.chk_intro_save);

		loadSkinColor();
		setLoginInfo();

		findViewById(R.id.btn_intro_login).setOnClickListener(this);
		// The keyboard's Next action on the id field moves focus to the password field. Returning
		// true consumes the action.
		m_edt_intro_id.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
			{
				boolean is_return = false;
                if(actionId == EditorInfo.IME_ACTION_NEXT){
					getIntroPwEditText(IntroActivity.this).requestFocus();
					is_return = true;
				}
				return is_return;
			}
		});
		// The keyboard's Done action on the password field starts the same chain as the login
		// button.
		m_edt_intro_pw.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
			{
				boolean is_return = false;
				if(actionId == EditorInfo.IME_ACTION_DONE){
					triggerWebAddressRequest(IntroActivity.this);
					is_return = true;
				}
				return is_return;
			}
		});

		setThemeCheckBox(m_chk_intro_save);
	}

	/**
	 * Releases the AppCore instance and finishes this screen, without raising the exit flag that
	 * doExitProgram raises.
	 */
	private void introExitApp()
	{
		if(getAppCore() != null)
			AppCore.releaseInstance();
		this.finish();
	}

	/**
	 * True only when all four list responses started by doInitialize have been parsed.
	 */
	private boolean isInitializingDone() {
		return  is_reg_company_list_ready.get()
			&& is_company_share_list_ready.get()
			&& is_obtain_shop_list_ready.get()
			&& is_noticeboard_read_list_ready.get();
	}

	private void killProcess()
	{
		new Thread(new Runnable() {
				@Override
				public void run(){
					ActivityManager am = (ActivityManager)getSystemService(ACTIVITY_SERVICE);
					String packageName = getApplicationInfo().processName;

					for (;;) {
						List<ActivityManager.RunningAppProcessInfo> plist = am.getRunningAppProcesses();
						for (ActivityManager.RunningAppProcessInfo ai : plist) {
							if (ai.processName.equals(packageName)) {
								if (ai.importance >= ActivityManager.RunningAppProcessInfo.IMPORTANCE_BACKGROUND) {
									am.restartPackage(getPackageName());
								} else {
									Thread.yield();
								}
								break;
							}
						}
					}
				}}, "Process Killer").start();
	}

	/**
	 * Only loads when the document's skin is 0 or below. It then reads the saved skin name from
	 * the meta-data preferences, with "" as the default, and caches the resolved skin in the
	 * document.
	 */
	private void loadSkinColor() {
		int skin = getAppCore().getAppDoc().mSkin;
		if (skin <= 0) {
			SharedPreferences skinData = getSharedPreferences(getString(R.string.key_meta_data), Context.MODE_PRIVATE);
			String skinName = skinData.getString((getString(R.string.key_skin_name)), "");
			if (skinName != null) {
				skin = ProjectColor.getLoadSkin(skinName);
				getAppCore().getAppDoc().mSkin = skin;
			}
		}
	}

	/**
	 * Dispatches a parsed reply by its request name. Chain steps call their handlers, and the four
	 * list replies only set ready flags. Replies not listed here, such as TERM_AGREE, are ignored
	 * here.
	 */
	private void onNotifyParsingWebRecvJson(Object _obj)
	{
		if(_obj == null)
			return;

		ProtocolHttpRest http = (ProtocolHttpRest) _obj;
		HTTP proc_name = http.getProcName();
		switch (proc_name) {
		case APPLICATION_INFO_GET:
			onRecvInfoGet();
            break;
		case COMPANY_USER_LOGIN:
			onRecvLogin();
			break;
            case TERMS_LIST:
                    onRecvTermsList();
                    break;
		case SMS_CERTIFICATION_CHECK_CERTIFICATION:
			onRecvSMSCertificationCheck();
			break;
		case SMS_CERTIFICATION_CONFIRM_CERTIFICATION:
			onRecvSMSCertificationConfirm();
			break;
		case REG_COMPANY_LIST:
			is_reg_company_list_ready.compareAndSet(false, true);
			break;
		case COMPANY_ORDER_SHARE_LIST:
			is_company_share_list_ready.compareAndSet(false, true);
			break;
		case COMPANY_ORDER_OBTAIN_SHOP_LIST:
			is_obtain_shop_list_ready.compareAndSet(false, true);
			break;
		case NOTICEBOARD_READ_LIST:
			is_noticeboard_read_list_ready.compareAndSet(false, true);
			break;
		case IDENTITY_VERIFICATION_REQUEST_INFO_GET:
			onRecvIdentityVerificationRequestInfo();
			break;
		case IDENTITY_VERIFICATION_RESULT_INFO_GET:
			onRecvIdentityVerificationResultInfo();
			break;
		default:
			break;
		}
	}

    /**
     * Handles the reply to a verification request. A null info object or a result code other than
     * "0000" stops with a message. Otherwise the returned app scheme decides how the outside
     * verification app is opened.
     */
    private void onRecvIdentityVerificationRequestInfo() {
        displayLoading(false);
        setWaitHttpRes(false);
        IdentityVerificationInfo info = getAppCore().getAppDoc().mIdentityVerificationInfo;
        if (info == null) {
            showMessageBox("알 림", "본인인증 요청 정보 획득에 실패하였습니다.");
            return;
        }
        if (!info.getResultCode().equals("0000")) {
            showMessageBox("알 림", "본인인증 요청을 실패하였습니다.\n사유 : " + info.getResultMessage());
            return;
        }

        // 인증 앱 오픈
        String scheme = info.getAppScheme();
        if (scheme != null && !scheme.isEmpty()) {
            // Schemes with the first two prefixes open through activity-result launchers, so
            // returning from that app queries the result with the matching channel.
            if (scheme.startsWith("kakaotalk")) {
                try {
                    Intent intent = new Intent();
                    intent.setData(Uri.parse(scheme));
                    kakaoIdVerificationLauncher.launch(intent);
                } catch (ActivityNotFoundException e) {
                    showAppIntallDialog("market://details?id=com.kakao.talk");
                }
            } else if (scheme.startsWith("naversearchapp")) {
                try {
                    Intent intent = new Intent();
                    intent.setData(Uri.parse(scheme));
                    naverIdVerificationLauncher.launch(intent);
                } catch (ActivityNotFoundException e) {
                    showAppIntallDialog("market://details?id=com.nhn.android.search");
                }
            } else {
                try {
                    // Other schemes get the callback scheme and the package name appended. The
                    // outside app returns through onNewIntent, which treats the callback as PASS.
                    Intent goToLink = new Intent();
                    goToLink.setData(Uri.parse(
                            scheme +
                            "&callbackScheme=" + getString(R.string.ID_VERIFICATION_SCHEME) +
                            "&packageName=" + getApplicationContext().getPackageName()));
                    startActivity(goToLink);
                } catch (ActivityNotFoundException e) {
                    // When no app handles the scheme, known carrier prefixes lead to that
                    // carrier's store page, and anything else shows the scheme in an error
                    // message.
                    if (scheme.startsWith("tauthlink")) {
                        showAppIntallDialog("market://details?id=com.sktelecom.tauth");
                    } else if (scheme.startsWith("ktpasslink20")) {
                        showAppIntallDialog("market://details?id=com.kt.ktauth");
                    } else if (scheme.startsWith("upluscorporation")) {
                        showAppIntallDialog("market://details?id=com.lguplus.smartotp");
                    } else {
                        showMessageBox("잘못된 요청입니다. scheme : " + scheme);
                    }
                }
            }
        } else
            showMessageBox("알 림", "본인인증 앱 호출 정보가 없습니다.");

    }

    /**
     * Handles the result query. A null result or a code other than "0000" reports failure and
     * leaves the stored verification info, so a retry can reuse its receipt.
     */
    private void onRecvIdentityVerificationResultInfo() {
        displayLoading(false);
        setWaitHttpRes(false);
        IdentityVerificationResult info = getAppCore().getAppDoc().mIdentityVerificationResult;
        if (info == null) {
            showMessageBox("알 림", "본인인증 결과 정보 획득에 실패하였습니다.");
            return;
        }

        if (!info.getResultCode().equals("0000")) {
            showMessageBox("알 림", "본인인증에 실패하였습니다.\n사유 : " + info.getResultMessage());
            return;
        }

        // Pending states offer a retry on the last channel recorded. Terminal states clear both
        // verification objects, so a later result query is rejected until a new request is made.
        switch (info.getState()) {
            case NOT_PROCEED:
            case AWAIT:
                showMessageBox("알 림", "본인인증이 아직 진행중입니다.", "재시도", new CustomDialogListener(){
                        @Override
                        public void onOkClickListener() {
                            triggerIdVerifyResult(IntroActivity.this, getRecentIdentityVerificationChannel(IntroActivity.this));
                        }
                        @Override
                        public void onCancelClickListener() {}
                        @Override
                        public void onCenterClickListener() {}
                });
                break;
            case REFUSE:
            case EXPIRED:
            case FAIL:
                showMessageBox("알 림", "본인인증에 실패하였습니다.");
                getAppCore().getAppDoc().mIdentityVerificationInfo = null;
                getAppCore().getAppDoc().mIdentityVerificationResult = null;
                break;
            case COMPLIETE:
                // Sends the login again with the current field values. Its reply runs through
                // onRecvLogin, the terms and identityCheck once more.
                requestLogin();
                getAppCore().getAppDoc().mIdentityVerificationInfo = null;
                getAppCore().getAppDoc().mIdentityVerificationResult = null;
                break;
        }
    }

	/**
	 * mProgramInfo is filled from the program-info reply. A null value is reported as a login
	 * failure.
	 */
	private void onRecvInfoGet()
	{
		if(getAppCore().getAppDoc().mProgramInfo != null)
		{
			checkProgramVersion();
		}
		else
		{
			showLoginFailDlg(getString(R.string.failed_login));
		}
	}

	/**
	 * Hides loading before the checks. Code 31 is the locked-account case. A successful login
	 * stores its unique and encrypt keys before the terms list is requested.
	 */
	private void onRecvLogin()
	{
		displayLoading(false);
        setWaitHttpRes(false);
		ObjLoginInfoHttp info = getAppCore().getAppDoc().mLoginInfoHttp;
		if (info == null)
		{
			displayLoading(false);
			showLoginFailDlg(getString(R.string.failed_login));
		}
		else
		{
			if(info.login_encrypt_key == 31) // 계정잠금상태
			{
				displayLoading(false);
				showLoginFailDlg(getString(R.string.failed_login_lock));
			}
			else
			{
				if(info.isLogin())
				{
					getAppCore().getAppDoc().setLoginKey(info.login_unique_key);
					int login_encrypt_key = info.login_encrypt_key;
					getAppCore().getAppDoc().setLoginEncryptKey(login_encrypt_key);

					requestTermsList();
				}
				else
				{
					displayLoading(false);
					// result_msg may be null, and showLoginFailDlg then shows the member-join
					// message instead.
					showLoginFailDlg(getAppCore().getAppDoc().mLoginInfoHttp.result_msg);
				}
			}
		}
	}

	/**
	 * Any denied permission stops the chain with an exit dialog. If the two arrays differ in
	 * length, the loop is skipped and the result counts as granted.
	 */
	private void onRecvPermission(String[] _permissions, int[] _grant_result)
	{
		boolean is_granted = true;
		if(_grant_result.length == _permissions.length)
		{
			for(int idx = 0; idx < _permissions.length; idx++)
			{
				int grant_result = _grant_result[idx];
				if(grant_result == PackageManager.PERMISSION_DENIED)
				{
					is_granted = false;
					Log.e("devlog", _permissions[idx] + " is denied");
					break;
				}
			}
		}

		if(is_granted == false)
		{
			showMessageBox(getString(R.string.failed_permission_denied), new CustomDialogListener() {
                    @Override
                    public void onCenterClickListener() {
                    }

                    @Override
                    public void onOkClickListener() {
                        triggerIntroExit(IntroActivity.this);
                    }

                    @Override
                    public void onCancelClickListener() {
                    }
                });
		}
		else
		{
			// Request code 1 matches the battery-settings branch in onActivityResult.
			checkBatteryWhiteList(1);
		}
	}

	private void onRecvSMSCertificationCheck()
	{
		displayLoading(false);
        setWaitHttpRes(false);
	}

	/**
	 * ret_cd from the confirm reply: -1 timeout, 0 wrong number, 1 success, which continues to
	 * doInitialize, and any other value dismisses the dialog and exits.
	 */
	private void onRecvSMSCertificationConfirm()
	{
		displayLoading(false);
        setWaitHttpRes(false);
        
		ObjProcedureResult result = getAppCore().getAppDoc().mProcedureResult;

		switch (result.ret_cd)
		{
		case -1:
            mSMSCertificationDialog.onFailTimeout();
			break;
		case 0:
            mSMSCertificationDialog.onFailDiffNumber();
			break;
		case 1:
			mSMSCertificationDialog.onRecvSMSCertificationSuccess();
			// 로그인 정상처리 분기
			doInitialize();
			break;
		default:
			mSMSCertificationDialog.dismiss();
			showMessageBox(
						   "알 림",
						   "예기치 못한 오류가 발생하였습니다. 앱을 종료합니다.",
						   new CustomDialogListener() {
							   @Override
							   public void onOkClickListener()
							   {
								   triggerIntroExit(IntroActivity.this);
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
			break;
		}
	}

	/**
	 * Queues every returned term and shows the first. With no terms, or a null list, it goes
	 * straight to identityCheck.
	 */
	private void onRecvTermsList()
	{
			displayLoading(false);
			if(getAppCore().getAppDoc().mTermsList != null &&
			   getAppCore().getAppDoc().mTermsList.getList().size() > 0)
			{
					for(int i = 0; i < getAppCore().getAppDoc().mTermsList.getList().size(); i++)
					{
							ObjTermsList.Item item = getAppCore().getAppDoc().mTermsList.getList().get(i);
							termsList.offer(item);
					}
					showTermsDialog(termsList.poll());
			}
			else
			{
					identityCheck();
			}
	}

	/**
	 * PASS opens carrier selection instead of sending a request. The other two channels build
	 * request data with a return URL of the form "<scheme>://kakao_return" or
	 * "<scheme>://naver_return". Any further channel returns without a request.
	 */
	private void requestIdVerify(IdentityVerificationChannel channel) {
		ObjLoginInfoHttp loginInfo = getAppCore().getAppDoc().mLoginInfoHttp;
		if (channel == IdentityVerificationChannel.PASS) {
			// PASS는 통신사 선택 후 요청
			showISPSelectDialog();
			return;
		}

		// Request key "ComAndApp|HHmmss|<user name>". At 14:05:09 for user "홍" it is
		// "ComAndApp|140509|홍".
		String requestKey = "ComAndApp|"
				+ OffsetDateTime.now().format(DateTimeFormatter.ofPattern("HHmmss")) + "|"
				+ loginInfo.company_user_name;

		IdentityVerificationRequestData data;
		switch (channel) {
			case KAKAO:
				data = new IdentityVerificationRequestData(
						loginInfo.company_user_id, loginInfo.receiverHp,
						loginInfo.receiverName, loginInfo.receiverBirthday,
						requestKey, getString(R.string.ID_VERIFICATION_SCHEME) + "://kakao_return", "",
						loginInfo.receiverTypeCode, true, "ANDROID");
				break;
			case NAVER:
				data = new IdentityVerificationRequestData(
						loginInfo.company_user_id, loginInfo.receiverHp,
						loginInfo.receiverName, loginInfo.receiverBirthday,
						requestKey, getString(R.string.ID_VERIFICATION_SCHEME) + "://naver_return", "",
						loginInfo.receiverTypeCode, true, "ANDROID");
				break;
			default:
				return;
		}

		// Loading is shown here, and the String[] overload called below does not show it.
		displayLoading(true);
		setWaitHttpRes(true);
		String[] header = new String[]{"getRequestInfo", channel.getChannelName()};
		requestIdVerify(header, data);
	}

	/**
	 * Lists the ISP entries from the document in the shared selectDialog after dismissing any
	 * dialog already shown there. It returns early when the login info or the list is null.
	 */
	private void showISPSelectDialog()
	{
		if(selectDialog != null)
		{
			if(selectDialog.isShowing() == true)
				selectDialog.dismiss();
			selectDialog = null;
		}

		final ObjLoginInfoHttp loginInfo = getAppCore().getAppDoc().mLoginInfoHttp;
    final ObjKeyStringPairList ispList = getAppCore().getAppDoc().mDlgSelListISP;

		if (loginInfo == null || ispList == null) {
			return;
		}

		LayoutInflater inflater = LayoutInflater.from(this);
		View layout = inflater.inflate(R.layout.layout_listview, null);
		final ListView lvw_item = (ListView) layout.findViewById(R.id.lvw_item);
		List list = ispList.getList();
		DlgKeyStringPairAdapter adapter = new DlgKeyStringPairAdapter(getAppCore().getAppCurrentActivity(), list);
		lvw_item.setAdapter(adapter);

		lvw_item.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					if (selectDialog.isShowing() == true) {
							selectDialog.dismiss();
							selectDialog = null;
					}
					// The adapter row id is used as the list index for getObject.
					int sel_appear_order = (int) id;
					if (-1 <= sel_appear_order) {
						final int ispKey = ispList.getObject(sel_appear_order).key;

						// Key 3 opens the second-level carrier dialog, whose choice arrives in
						// onMvnoSelected.
						if(ispKey == 3){
							// mvno의 경우 사업자 구분을 추가적으로 진행해야하므로 단계 추가
							triggerMvnoSelectDialog(IntroActivity.this);
						} else {
							String ispValue = ispList.getObject(sel_appear_order).value;

							// The list value "LG" is sent as "LGU". Other values are sent as they
							// are.
							if(ispValue.equals("LG")) {
								ispValue = "LGU";
							}
							final String ISPName = ispValue;

							String requestKey = "ComAndApp|"
									+ OffsetDateTime.now().format(DateTimeFormatter.ofPattern("HHmmss")) + "|"
									+ loginInfo.company_user_name;

							// The PASS request has no return URL and carries the carrier name. The
							// result comes back through onNewIntent.
							IdentityVerificationRequestData data = new IdentityVerificationRequestData(
									loginInfo.company_user_id, loginInfo.receiverHp,
									loginInfo.receiverName, loginInfo.receiverBirthday,
									requestKey, "", ISPName,
									loginInfo.receiverTypeCode, true, "ANDROID");

							String[] header = new String[]{"getRequestInfo",
								IdentityVerificationChannel.PASS.getChannelName()};
							requestIdVerify(header, data);
						}
					}
					else
						getAppCore().getAppCurrentActivity().showMessageBox(getString(R.string.failed_sel_item));
				}
			});
		selectDialog = createMessageBox(getString(R.string.isp_select), "", new CustomDialogListener(){
                @Override
                public void onOkClickListener() {
                    // OK only drops the reference. Choosing a row dismisses the dialog itself.
                    selectDialog = null;
                }

                @Override
                public void onCancelClickListener() {
                }

                @Override
                public void onCenterClickListener() {
                }
            }, layout);

		if (selectDialog != null) {
			selectDialog.show();
		}
	}


	
	/**
	 * A null message falls back to the member-join string.
	 */
	private void showLoginFailDlg(String _fail_msg)
	{
		if (_fail_msg == null) {
			_fail_msg = getString(R.string.failed_need_member_join);
		}
		showMessageBox(getString(R.string.alert), _fail_msg);
	}

	
	
	private void showSMSCertificationDialog() {
		String logTag = IntroActivity.class.getSimpleName();
		Log.d(logTag, "sms Auth start");
		// The 300000L argument is five minutes in milliseconds. Cancel closes the intro screen,
		// and the confirm reply is handled in onRecvSMSCertificationConfirm.
		mSMSCertificationDialog = new SMSCertificationDialog(
															 this, 300000L,
															 new SMSCertificationDialogListener()
															 {
																 @Override
																 public void onClickOK(String certification_number)
																  {
																 } // 현재 화면에서는 사용되지 않음
																 @Override
																 public void onClickRetry()
																  {
																 }
																 @Override
																 public void onClickCancel()
																 {
																	 triggerIntroExit(IntroActivity.this);
																 }
															 });
		mSMSCertificationDialog.show();
	}

	/**
	 * Needs the verification info from a successful request with a non-empty receipt id. Otherwise
	 * it shows a message and sends nothing.
	 */
	private void requestIdVerifyResult(IdentityVerificationChannel channel) {
		if (getAppCore().getAppDoc().mIdentityVerificationInfo == null) {
			showMessageBox("알 림", "본인 인증 정보가 없습니다.");
			return;
		}

		// header
		ObjLoginInfoHttp loginInfo = getAppCore().getAppDoc().mLoginInfoHttp;
		String receipt = getAppCore().getAppDoc().mIdentityVerificationInfo.getReceiptId();
		if (TsUtil.isEmptyString(receipt)) {
			showMessageBox("알 림", "본인 인증 접수 번호가 잘못되었습니다.");
			return;
		}

		// The header names the action "getResultInfo" and the channel the result is asked for.
		String[] header = new String[]{"getResultInfo",
									   channel.getChannelName()};

		// data
		String id = loginInfo.receiverTypeCode;
        // Body fields are receiverTypeCode, company_user_id and the receipt id, sent as UTF-8
        // JSON.
        IdentityVerificationResultRequestData data = new IdentityVerificationResultRequestData(
																							   id, loginInfo.company_user_id, receipt);

		// request
        displayLoading(true);
		setWaitHttpRes(true);
		try {
			Gson gson = new Gson();
			String json = gson.toJson(data);
			byte[] postData = json.getBytes("UTF-8");
			AppCore core = getAppCore();
			HTTP idVerifResultReq = HTTP.IDENTITY_VERIFICATION_RESULT_INFO_GET;
			core.onRequestByteData(idVerifResultReq, header, postData, false, null);
		} catch (Exception e) {
            displayLoading(false);
            setWaitHttpRes(false);
			e.printStackTrace();
		}
	}

	/**
	 * Serializes the request data to UTF-8 JSON and sends it as a verification request. The reply
	 * is handled by onRecvIdentityVerificationRequestInfo.
	 */
	public void requestIdVerify(String[] headerData, IdentityVerificationRequestData data) {
        Gson gson = new Gson();
        try {
            String json = gson.toJson(data);
            byte[] postData = json.getBytes("UTF-8");
            AppCore core = getAppCore();
			core.onRequestByteData(HTTP.IDENTITY_VERIFICATION_REQUEST_INFO_GET, headerData,
                                          postData,
                                          false, null);
        } catch (Exception e) {
            displayLoading(false);
            setWaitHttpRes(false);
            e.printStackTrace();
        }
	}

	/**
	 * Second step of the login chain, run after the web address reply. It saves the REST address,
	 * resolves the device phone number, then asks for program info unless the network is down.
	 */
	private void requestModelProgramInfo()
	{
		displayLoading(false);
		if(getAppCore().getAppDoc().mAppWebAddress == null)
		{
				showMessageBox("서비스를 찾을 수 없습니다.");
				return;
		}
		else
		{
			SharedPreferences pref = getSharedPreferences("PrefData", MODE_PRIVATE);
			SharedPreferences.Editor editor = pref.edit();
			editor.putString("webAddressUrl", getAppCore().getAppDoc().mAppWebAddress.b_rest);
			editor.commit();
		}

		// The device number comes first. If it is empty, the encrypted store is read with the
		// plain copy as its default, and if that is empty too the phone-number input screen
		// replaces this one.
		m_mobile_num = TsUtil.getDevicePhoneNumber(this);
		if(TsUtil.isEmptyString(m_mobile_num))
		{
			SharedPreferences sharedPreferences = getSharedPreferences("PrefData", MODE_PRIVATE);
			try {
				SharedPreferences encrypedSharedPreferences = TsUtil.getEncryptedSharedPreferences(this);
				String userPhoneNumber = encrypedSharedPreferences.getString("phoneNum", sharedPreferences.getString("phoneNum", ""));
				m_mobile_num = userPhoneNumber;
			} catch ( GeneralSecurityException | IOException e ) {
				// Unable to get phone number securely
				m_mobile_num = sharedPreferences.getString("phoneNum", "");
			}

			if(TsUtil.isEmptyString(m_mobile_num)){
				getAppCore().showToast(getString(R.string.fail_device_phone_number_get));
				Intent inputNumberIntent = new Intent(IntroActivity.this, PhonenumInputActivity.class);
				startActivity(inputNumberIntent);
				finish();
				return;
			} else {
				try {
					SharedPreferences.Editor encryptedEditor = TsUtil.getEncryptedSharedPreferences(this).edit();
					encryptedEditor.putString("phoneNum", m_mobile_num);
					encryptedEditor.commit();
					sharedPreferences = getSharedPreferences("PrefData", Context.MODE_PRIVATE);
					sharedPreferences.edit();
					SharedPreferences.Editor sharedPreferencesEditor = sharedPreferences.edit();
					// After a number is found, it is written to the encrypted store and the plain
					// copy is blanked. If the encrypted store cannot be opened, the plain copy stays.
					sharedPreferencesEditor.putString("phoneNum", "");
					sharedPreferencesEditor.commit();
				} catch ( GeneralSecurityException | IOException e ) {
				}
			}
		}

		// Needs m_mobile_num to be non-empty, which every path that reaches this line ensures.
		encodePhoneNum();

		if (TsUtil.isNetworkUse(this) == false)
		{
			// Without a network, OK finishes this screen and no request is sent.
			showMessageBox(getString(R.string.failed_network_not_connect), new CustomDialogListener() {
					@Override
					public void onOkClickListener()
					{
						finish();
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
				displayLoading(true);

				// brand_code comes from preferences and may be empty. app_version=136 must match
				// the constant in checkProgramVersion.
				m_brand_code = getSharedPreferences("PrefData", MODE_PRIVATE).getString(getString(R.string.key_brand_code), "");
				String[] header = new String[]{
						"brand_code=" + m_brand_code,									//브랜드 구분 코드
						"app_version=136"													//버전 코드
				};
				getAppCore().onRequestJsonData(HTTP.APPLICATION_INFO_GET, null, header, null, false, null);
		}
	}

	/**
	 * Returns true at once if the user opted out earlier (mIsWhiteListGone > 0) or the app already
	 * ignores battery optimisations. Otherwise it shows a dialog and returns false.
	 */
	public boolean checkBatteryWhiteList(final int RequestCode)
	{
		m_is_white_listing = true;

		if(getAppCore().getAppDoc().mIsWhiteListGone > 0)
			return true;
		else
		{
			PowerManager powerManager = (PowerManager) getSystemService(POWER_SERVICE);
			m_is_white_listing = powerManager.isIgnoringBatteryOptimizations(getPackageName());
			if(m_is_white_listing)
				return true;
			else
			{
				showMessageBox(getString(R.string.dlg_title_battery), getString(R.string.text_msg_battery), getString(R.string.ok), new CustomDialogListener(){
						@Override
						public void onOkClickListener()
						{
							Intent intent = new Intent();
							intent.setAction(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
							intent.setData(Uri.parse("package:"+getPackageName()));
							// RequestCode comes back in onActivityResult, which only re-checks
							// when it is 1.
							startActivityForResult(intent, RequestCode);
						}
						@Override
						public void onCancelClickListener()
						{
							if(getAppCore() != null)
							{
								// Stores the opt-out in the document and through the device
								// writer, so later checks return true without asking.
								getAppCore().getAppDoc().mIsWhiteListGone = 1;
								getAppCore().getDevice().writeWhiteListGone(getAppCore().getAppDoc().mIsWhiteListGone);
							}
						}
						@Override
						public void onCenterClickListener()
						{
						}
					});
			}
		}

		return false;
	}

	/**
	 * CLEAR_TOP removes activities above an existing main screen in the task. This screen finishes
	 * after starting it.
	 */
	public void goMainActivity()
	{
		Intent intent = new Intent(IntroActivity.this, MainActivity.class);
		intent.addFlags( Intent.FLAG_ACTIVITY_CLEAR_TOP );
		startActivityWithFadeInOut( intent );
		finish();
	}

	/**
	 * Callable from the worker thread in doInitialize. The message goes to m_Handler with a 1.2
	 * second delay.
	 */
	public void goNextScreen(final HANDLER_REQUEST_WHAT what)
	{
			displayLoading(true);
			m_Handler.sendEmptyMessageDelayed(what.ordinal(), DELAY_SEC_GO_NEXT_SCREEN);
	}

	/**
	 * Passes the password typed here to the password-set screen, then finishes.
	 */
	public void goPWChangeActivity() {
		String password = m_edt_intro_pw.getText().toString();
		Intent intent = PasswordSetActivity.getIntent(
				IntroActivity.this,
				password
		);
		intent.addFlags( Intent.FLAG_ACTIVITY_CLEAR_TOP );
		startActivityWithFadeInOut( intent );
		finish();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		if(1 == requestCode)	// Battery white list 설정 화면
    {
			// Re-reads the live setting after the settings screen closes and warns if optimisation
			// is still on.
			m_is_white_listing = true;
			PowerManager powerManager = (PowerManager) getSystemService(POWER_SERVICE);
			m_is_white_listing = powerManager.isIgnoringBatteryOptimizations(getPackageName());
			if(m_is_white_listing == false)
				showMessageBox(getString(R.string.dlg_title_battery), getString(R.string.text_msg_battery_uncheck), null);
		}
	}

	@Override
	public void onClick(View _view)
	{
		int id = _view.getId();

		switch (id)
		{
		case R.id.btn_intro_login:
			// The login button starts the chain with the web-address request, not with the login
			// request itself.
			requestWebAddress();
			break;

		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle _savedInstanceState)
	{
		// AppCore is initialized before super.onCreate so that base-class setup can use it.
		AppCore.initialize(this);
		super.onCreate(_savedInstanceState);

		// Existing login info means a session is already open, so the intro is skipped.
		if(getAppCore().getAppDoc().mLoginInfoHttp != null)
			{
					goMainActivity();
					finish();
			}
		else
			{
					setContentView(R.layout.activity_intro);
					initView();

					TextView tvw_version = (TextView) findViewById(R.id.tvw_version);
					String version = tvw_version.getText().toString();
					// Prefixes the layout's version text with "ver. 1.83.0", or shows only that
					// when the text is empty.
					if(version != null && !version.isEmpty())
							version = "ver. " + "1.83.0" + "\n" + version;
					else
							version = "ver. " + "1.83.0";
					tvw_version.setText(version);

					if(getAppCore() != null)
							getAppCore().setAppActivity(this);

					List<String> check_list = new ArrayList<>();
					check_list.add(android.Manifest.permission.READ_SMS);
					check_list.add(android.Manifest.permission.ACCESS_FINE_LOCATION);
					check_list.add(android.Manifest.permission.CALL_PHONE);
					// Permissions depend on the API level: storage write up to 28, phone numbers
					// from 30 (phone state before), and media images plus notifications from 33
					// (external-storage read before).
					if(Build.VERSION.SDK_INT <= 28)
							check_list.add(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
					if(Build.VERSION.SDK_INT >= 30){
							check_list.add(android.Manifest.permission.READ_PHONE_NUMBERS);
					}
					else
							check_list.add(android.Manifest.permission.READ_PHONE_STATE);
					if(Build.VERSION.SDK_INT >= 33)
					{
							check_list.add(android.Manifest.permission.READ_MEDIA_IMAGES);
							check_list.add(android.Manifest.permission.POST_NOTIFICATIONS);
					}
					else
							check_list.add(android.Manifest.permission.READ_EXTERNAL_STORAGE);

					String[] check_perm = new String[check_list.size()];
					check_list.toArray(check_perm);

					// 2001 matches onRequestPermissionsResult. When the call returns true the
					// battery check runs now, and otherwise it runs after the permission result.
					if(TsUtil.checkRequestPermissions(this, 2001, check_perm))
							checkBatteryWhiteList(1);

					// A message saved by AppCore from an earlier exit is shown once, and OK clears
					// it.
					if(AppCore.hasMessageOnAppExit()) {
						showMessageBox(AppCore.messageTitle, AppCore.messageBody, new CustomDialogListener() {
							public void onOkClickListener() {
								AppCore.messageTitle = null;
								AppCore.messageBody = null;
							}

							public void onCenterClickListener() {
							}

							public void onCancelClickListener() {
							}
						});
					}
			}
	}

	@Override
	protected void onNewIntent(Intent _intent)
	{
		super.onNewIntent(_intent);

		Uri data = _intent.getData();
		// Only a callback with the verification scheme and no host counts as PASS. The return URLs
		// built for the other two channels have hosts, so they do not match.
		if (data != null
			&& null != data.getScheme()
			&& data.getScheme().startsWith(getString(R.string.ID_VERIFICATION_SCHEME))
			&& TsUtil.isEmptyString(data.getHost()))
		{
			mRecentIdentityVerificationChannel = IdentityVerificationChannel.PASS;
			requestIdVerifyResult(mRecentIdentityVerificationChannel);
		}
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		m_is_pause = true;
	}

	/**
	 * Sets the ready flag for the four list replies only. It returns for anything that is not a
	 * ProtocolHttpRest.
	 */
	private void markListReady(Object _obj)
	{
		if(!(_obj instanceof ProtocolHttpRest))
			return;
		switch (((ProtocolHttpRest) _obj).getProcName()) {
		case REG_COMPANY_LIST:
		case COMPANY_ORDER_SHARE_LIST:
		case COMPANY_ORDER_OBTAIN_SHOP_LIST:
		case NOTICEBOARD_READ_LIST:
			onNotifyParsingWebRecvJson(_obj);
			break;
		default:
			break;
		}
	}

	@Override
	public void onRecvControllerEvent(APP_NOTIFY _what, Object _obj)
	{
		// While isActivityVisible() is false, every event goes to the base class. A list response
		// arriving then still sets its ready flag, so the initializing loop in doInitialize can
		// finish.
		if(getAppCore() == null || getAppCore().isAppExit() == true || isActivityVisible() == false)
		{
			if(_what == APP_NOTIFY.WEB_RECV_JSON && getAppCore() != null && getAppCore().isAppExit() == false)
				markListReady(_obj);
			super.onRecvControllerEvent(_what, _obj);
			return;
		}

		switch (_what)
		{
		case WEB_RECV_JSON:
			onNotifyParsingWebRecvJson(_obj);
			break;

		case WEB_RECV_FAIL:
			// A failure with an empty body shows nothing and leaves the loading state as it is.
			ProtocolHttpRest http = (ProtocolHttpRest)_obj;
				if(TsUtil.isEmptyString(http.getBodyMsg()) == false)
						showMessageBox(http.getBodyMsg(), new CustomDialogListener() {
							@Override
							public void onOkClickListener() {
								triggerIntroExit(IntroActivity.this);
							}
							@Override
							public void onCancelClickListener() {}
							@Override
							public void onCenterClickListener() {}
						}, true);
			break;

		default:
			super.onRecvControllerEvent(_what, _obj);
			break;
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults)
	{
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		if(requestCode == 2001)
			onRecvPermission(permissions, grantResults);
	}


	/**
	 * The static trigger and accessor helpers below let anonymous listeners and other classes of
	 * this package reach the private members of a given activity.
	 */
	static IdentityVerificationChannel getRecentIdentityVerificationChannel(IntroActivity activity) {
		return activity.mRecentIdentityVerificationChannel;
	}

	static EditText getIntroPwEditText(IntroActivity activity) {
		return activity.m_edt_intro_pw;
	}

	static Queue getTermsQueue(IntroActivity activity) {
					return activity.termsList;
	}

	static String getWhereApiBaseUrl(IntroActivity activity) {
		return activity.whereApiBaseUrl;
	}

	static void setWhereApiBaseUrl(IntroActivity activity, String whereApiBaseUrl) {
		activity.whereApiBaseUrl = whereApiBaseUrl;
	}

	static void triggerDoExitProgram(IntroActivity activity) {
		activity.doExitProgram();
	}

	static void triggerIdentityCheck(IntroActivity activity) {
		activity.identityCheck();
	}

	static void triggerIntroExit(IntroActivity activity) {
		activity.introExitApp();
	}

	static boolean checkInitializingDone(IntroActivity activity) {
		return activity.isInitializingDone();
	}

	static void triggerIdVerifyResult(IntroActivity activity, IdentityVerificationChannel channel) {
		activity.requestIdVerifyResult(channel);
	}

	static void triggerModelProgramInfo(IntroActivity activity) {
		activity.requestModelProgramInfo();
	}

	static void triggerTermAgree(IntroActivity activity,
								 ObjTermsList.Item item, Boolean isAgree) {
		activity.requestTermAgree(item, isAgree);
	}

	static void triggerWebAddressRequest(IntroActivity activity) {
					activity.requestWebAddress();
	}

	static void triggerMvnoSelectDialog(IntroActivity activity) {
		activity.showMvnoSelectDialog();
	}

	static void triggerTermsDialog(IntroActivity activity, ObjTermsList.Item item) {
					activity.showTermsDialog(item);
	}

	private void setThemeCheckBox(CheckBox _chk){
		if(_chk != null){
			_chk.setButtonTintList(ContextCompat.getColorStateList(this, ProjectColor.getBackButtonBackgroundTintColor(-1)));
		}
	}

	/**
	 * Both launchers are registered as field initializers, so they exist before the activity is
	 * started. Any result, including a cancel, queries the result for that channel.
	 */
	private ActivityResultLauncher<Intent> kakaoIdVerificationLauncher = registerForActivityResult(
			new ActivityResultContracts.StartActivityForResult(),
			result -> {
					mRecentIdentityVerificationChannel = IdentityVerificationChannel.KAKAO;
					requestIdVerifyResult(mRecentIdentityVerificationChannel);
			});

	private ActivityResultLauncher<Intent> naverIdVerificationLauncher = registerForActivityResult(
			new ActivityResultContracts.StartActivityForResult(),
			result -> {
					mRecentIdentityVerificationChannel = IdentityVerificationChannel.NAVER;
					requestIdVerifyResult(mRecentIdentityVerificationChannel);
			});

	/**
	 * marketUrl is a store URI. It is opened with a plain intent on OK, and cancel does nothing.
	 */
	private void showAppIntallDialog(final String marketUrl) {
		showMessageBox("앱이 설치되어있지 않습니다. PlayStore로 이동하여 설치를 진행합니다.", new CustomDialogListener(){
						@Override
						public void onOkClickListener() {
							Intent i = new Intent();
							i.setData(Uri.parse(marketUrl));
							startActivity(i);
						}
						@Override
						public void onCancelClickListener() {}
						@Override
						public void onCenterClickListener() {}
		});
	}

	/**
	 * isCancelable true labels the cancel button "cancel" and exits the program on it. False
	 * labels it app_update_next and continues to login, leaving the update optional.
	 */
	private void showUpdateDlg(final Boolean isCancelable) {
		String appUpdateNext = getString(R.string.app_update_next);
		String cancel = getString(R.string.cancel);
		String cancelButtonText = isCancelable ? cancel : appUpdateNext;
		showMessageBox(getString(R.string.app_update), getString(R.string.app_update_msg),
				cancelButtonText, getString(R.string.ok), new CustomDialogListener() {
						@Override
						public void onCenterClickListener() {
						}
						@Override
						public void onOkClickListener() {
							getAppCore().setAppUpdate(true);
							if (getAppCore().getAppDoc().mProgramInfo.down_url.indexOf("market://") == 0) {
								Intent intent = new Intent(Intent.ACTION_VIEW);
								intent.setData(Uri.parse(getAppCore().getAppDoc().mProgramInfo.down_url));
								startActivity(intent);
								finish();
							} else if (
									getAppCore().getAppDoc().mProgramInfo.down_url.indexOf("http") == 0
									&& TsUtil.isEmptyString(getAppCore().getAppDoc().mProgramInfo.down_file_name)) {

								Intent intent = new Intent(Intent.ACTION_VIEW);
								intent.setData(Uri.parse(getAppCore().getAppDoc().mProgramInfo.down_url));
								startActivity(intent);
								finish();
							} else {
								UpdateManager manager = new UpdateManager(
										IntroActivity.this,
										getAppCore().getAppDoc().mProgramInfo.down_url,
										getAppCore().getAppDoc().mProgramInfo.down_file_name, new Handler() {
												@Override
												public void handleMessage(Message msg) {
														if (msg.what == 0)
																triggerDoExitProgram(IntroActivity.this);
												}
										});
							}
						}
						@Override
						public void onCancelClickListener() {
								if (isCancelable)
										triggerDoExitProgram(IntroActivity.this);
								else
										requestLogin();
						}});
	}

	/**
	 * @Description 본인인증 창 오픈
	 */
	private void showIdentityAuthorizationDialog(int verificationTypeFlag) {
		// The first callback receives the chosen channel and calls the channel overload of
		// requestIdVerify. The second only drops the reference when the dialog closes.
		mIdVerifyDialog = new IdVerifyDialog(this, verificationTypeFlag, val -> {
					requestIdVerify(val);
					return null;
				},
				() -> {
						mIdVerifyDialog = null;
						return null;
        });
		mIdVerifyDialog.show();
	}

	/**
	 * @Description 알뜰폰 사업자 선택 창 오픈
	 */
	private void showMvnoSelectDialog() {
		// The chosen carrier value goes to onMvnoSelected.
		mIdVerifyMvnoSelectDialog = new IdVerifyMvnoSelectDialog(this, this::onMvnoSelected,
		  () -> {
			  mIdVerifyMvnoSelectDialog = null;
			  return null;
		  });
		mIdVerifyMvnoSelectDialog.show();

	}

	/**
	 * Shows one term's URL in a WebView inside the shared selectDialog, with deny and agree
	 * buttons, after dismissing any dialog already shown there.
	 */
	private void showTermsDialog(ObjTermsList.Item item) {
			if(selectDialog != null)
			{
					if(selectDialog.isShowing() == true)
							selectDialog.dismiss();
					selectDialog = null;
			}

			LayoutInflater inflater = LayoutInflater.from(this);
			View layout = inflater.inflate(R.layout.layout_webview, null);
			WebView webView = (WebView) layout.findViewById(R.id.wvw_view);
			webView.setWebViewClient(new WebViewClient());
			webView.getSettings().setJavaScriptEnabled(true);
			webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
			webView.loadUrl(item.termsUrl);
			selectDialog = createMessageBox(item.termsTitle, "", getString(R.string.deny), getString(R.string.agree), new CustomDialogListener() {
					@Override
					public void onCenterClickListener()
					{
					}

					@Override
					public void onOkClickListener()
					{
							triggerTermAgree(IntroActivity.this, item, Boolean.TRUE);
							selectDialog = null;
					}

					@Override
					public void onCancelClickListener()
					{
							// Denying a term whose type code is 1 exits the app. Other terms count
							// as declined and move to the next.
							if(1 == item.termsTypeCode)
							{
									getAppCore().showToast(getString(R.string.termDenyExitToast));
									triggerIntroExit(IntroActivity.this);
							}
							else{
									triggerTermAgree(IntroActivity.this, item, Boolean.FALSE);
							}
							selectDialog = null;
					}
			}, layout);

			if(selectDialog != null)
					selectDialog.show();
	}

	public void showIntroExit() {
			showMessageBox(getString(R.string.app_exit_title), getString(R.string.app_exit_message), getString(R.string.cancel), getString(R.string.ok), new CustomDialogListener() {
							@Override
							public void onCenterClickListener()
							{
							}

							@Override
							public void onOkClickListener()
							{
									triggerIntroExit(IntroActivity.this);
							}

							@Override
							public void onCancelClickListener()
							{
							}
					});
	}

	@Override
	public void onBackPressed()
	{
					showIntroExit();
	}


	/**
	 * Sends the login only when both fields are non-empty. Otherwise it hides loading, and
	 * checkEditText has already shown a toast. It is also the continue path after a non-blocking
	 * update prompt and after a completed verification.
	 */
	protected void requestLogin()
	{
			boolean is_check_item = true;

			if(!checkEditText(m_edt_intro_id, "아이디"))
					is_check_item = false;
			else if(!checkEditText(m_edt_intro_pw, "비밀번호"))
					is_check_item = false;

			if(is_check_item){
					boolean isEmulator = TsUtil.isEmulator();

					String cert = TsUtil.appPackageSignCheck(this);
					String hash = TsUtil.appPackageHashCheck(this);

					// Every '=' is removed from the signature and hash values before they go into
					// the header.
					cert = cert.replace("=", ""); // 인증 key값
					hash = hash.replace("=", ""); // 해시 key값

					String[] header = new String[]{
							"app_version=136", // 버전 코드
							"login_type=" + 0, // 로그인 타입
							"login_culture=" + "ko", // 언어코드
							"login_id=" + m_edt_intro_id.getText().toString(), // 아이디
							"login_pw=" + m_edt_intro_pw.getText().toString(), // 비밀번호
							"device_unique_id=" + TsUtil.getDeviceUUID(this), // 디바이스 고유 번호
							"device_name=" + TsUtil.getDevicePhoneModel(), // 디바이스 이름
							"fcm_token=" + m_fcm_token, // fcm 토큰
							"cert=" + cert, // 인증 key값
							"hash=" + hash, // 해시 key값
							"sdk_version=" + Build.VERSION.SDK_INT // sdk 버전 정보
								};
					getAppCore().onRequestJsonData(HTTP.COMPANY_USER_LOGIN, null, header, null, true, null);
			} else
					displayLoading(false);
	}

	private void requestTermsList(){
			displayLoading(true);
			getAppCore().onRequestJsonData(HTTP.TERMS_LIST, null, null, null, false, null);
	}

	  /**
	   * Agreeing sends TERM_AGREE and continues in its handler. Declining sends nothing and moves
	   * straight on to the next term, or to identityCheck when the queue is empty.
	   */
	  private void requestTermAgree(ObjTermsList.Item item, Boolean isAgree){
			displayLoading(true);
			if(isAgree){
					String terms_nid = "terms_nid="+item.nid;
					String[] parameters = new String[]{terms_nid};
					getAppCore().onRequestJsonData(HTTP.TERM_AGREE, null, parameters, null, false, new Handler() {
										@Override
										public void handleMessage(Message _msg) {
												// A null result puts the item back and shows the
												// queue head. With A agreed and B and C waiting, B
												// is shown next and A comes back after C.
												if(getAppCore().getAppDoc().mTermsResult == null){
														termsList.offer(item);
														showTermsDialog(termsList.poll());
												}else{
														ObjProcedureResult result = getAppCore().getAppDoc().mTermsResult;
														// ret_cd above 0 is success. Otherwise the item goes
														// back to the tail and the server message is shown
														// as a toast.
														if(result.ret_cd > 0)
														{
														}
														else
														{
																termsList.offer(item);
																getAppCore().showToast(result.ret_msg);
														}
														if(termsList.size() == 0){
																triggerIdentityCheck(IntroActivity.this);
														}else{
																showTermsDialog(termsList.poll());
														}
												}
										}
								});
					}else{
							if(termsList.size() == 0){
										identityCheck();
							}else{
										showTermsDialog(termsList.poll());
							}
			}
	}


	/**
	 * Builds a PASS request with the carrier value from the carrier dialog. It uses a fixed
	 * request key instead of the time-based one, and returns null for the Kotlin callback.
	 */
	private Unit onMvnoSelected(String val) {
    ObjLoginInfoHttp loginInfo = getAppCore().getAppDoc().mLoginInfoHttp;
    if (loginInfo == null) {
        return null;
    }
    IdentityVerificationRequestData data = new IdentityVerificationRequestData(
        loginInfo.company_user_id, loginInfo.receiverHp,
        loginInfo.receiverName, loginInfo.receiverBirthday,
        "예시앱 본인인증",
            "",
            val,
        loginInfo.receiverTypeCode, true, "ANDROID");

    String[] header = new String[]{"getRequestInfo",
        IdentityVerificationChannel.PASS.getChannelName()};
    requestIdVerify(header, data);
    return null;
	}

	/**
	 * First request of the login chain. It sends the app key and the current timestamp in seconds
	 * to the current base URL, and webAddressGetHandler receives the reply.
	 */
	private void requestWebAddress()
	{
			displayLoading(true);
      String[] header = new String[]{"uak=" + getAppCore().getAppKey(),
                                     "lts=" + TsUtil.getCurrentTimeStampSecond()};
      getAppCore().onRequestJsonData(HTTP.WEB_ADDRESS_GET,
																		 new String[]{this.whereApiBaseUrl},
																		 header, null, false, this.webAddressGetHandler);
	}

	/**
	 * Reads the encrypted store with the plain preferences as its default, and falls back to the
	 * plain preferences alone if the encrypted store cannot be opened.
	 */
	private void setLoginInfo() {
    // Preference 값 가져오기.
			SharedPreferences pref = getSharedPreferences("PrefData", MODE_PRIVATE);
    String id = "";
    String pw = "";
			try {
					SharedPreferences epref = TsUtil.getEncryptedSharedPreferences(this);
					id = epref.getString("CompanyUserLoginID", pref.getString("CompanyUserLoginID", ""));
					pw = epref.getString("CompanyUserLoginPW", pref.getString("CompanyUserLoginPW", ""));
			} catch (GeneralSecurityException e) {
					id = pref.getString("CompanyUserLoginID", "");
					pw = pref.getString("CompanyUserLoginPW", "");
			} catch (IOException e) {
					id = pref.getString("CompanyUserLoginID", "");
					pw = pref.getString("CompanyUserLoginPW", "");
			}

    m_edt_intro_id.setText(id);
    m_edt_intro_pw.setText(pw);

    // A saved id means saving was on last time, so the box is checked again and the cursor goes to
    // the end of the id.
    if (!id.equals("")) {

        m_chk_intro_save.setChecked(true);
        m_edt_intro_id.requestFocus();
        int length = m_edt_intro_id.getText().length();
        m_edt_intro_id.setSelection(length);
    }
	}

}
