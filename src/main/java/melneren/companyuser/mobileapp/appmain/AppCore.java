/*
 * Keeps one process-wide AppCore that owns the shared runtime objects: device info, the
 * displayed-data document, authority model, location service, sound manager, Room database with
 * its own worker thread, socket sync server, and the current and previous activity. initialize
 * must run before getInstance returns anything but null, and releaseInstance tears those objects
 * down and clears the database tables on the worker thread. REST calls go through Retrofit clients
 * built here, or through onRequestJsonData/onRequestByteData, which bind a ModelWebRestServer to
 * the current activity and are skipped once the exit flag is set or no activity is registered. The
 * order-request methods check the ORDER_OBJ_LIST authority, build "key=value" parameter arrays and
 * hand results to the caller's Handler. Toasts, dialogs and controller events depend on whichever
 * activity was last passed to setAppActivity.
 */
package melneren.companyuser.mobileapp.appmain;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import melneren.companyuser.mobileapp.ProjectDefine;
import melneren.companyuser.mobileapp.ProjectDevice;
import melneren.companyuser.mobileapp.R;
import melneren.companyuser.mobileapp.custom.CustomDialog;
import melneren.companyuser.mobileapp.custom.CustomDialogListener;
import melneren.companyuser.mobileapp.custom.MyToast;
import melneren.companyuser.mobileapp.database.room.AppDatabase;
import melneren.companyuser.mobileapp.event.GeoApi;
import melneren.companyuser.mobileapp.event.IAppNotify;
import melneren.companyuser.mobileapp.event.IRetroEvent;
import melneren.companyuser.mobileapp.event.IdentityVerificationApi;
import melneren.companyuser.mobileapp.manager.SoundManager;
import melneren.companyuser.mobileapp.model.HeaderIntercepter;
import melneren.companyuser.mobileapp.model.ModelAuthority;
import melneren.companyuser.mobileapp.model.ModelNotification;
import melneren.companyuser.mobileapp.model.ModelSyncServer;
import melneren.companyuser.mobileapp.model.ModelWebRestServer;
import melneren.companyuser.mobileapp.object.ObjLoginInfoHttp;
import melneren.companyuser.mobileapp.object.OrderFilter;
import melneren.companyuser.mobileapp.protocol.ProtocolHttpRest;
import melneren.companyuser.mobileapp.service.BackgroundService;
import melneren.companyuser.mobileapp.service.BackgroundServiceKt;
import melneren.companyuser.mobileapp.service.LocationService;
import melneren.companyuser.mobileapp.tsutility.TsUtil;
import melneren.companyuser.mobileapp.ui.IntroActivity;
import melneren.companyuser.mobileapp.ui.base.BaseActivity;

public class AppCore {
    private static final String TAG = AppCore.class.getSimpleName();

    private BackgroundService m_background_service = null;                     // 백그라운드 서비스
    private ProjectDevice m_device = null;                                     // 메모리에 저장되는 요소들
    private AppDoc m_app_doc = null;                                           // 출력되는 데이터 모음
    private ModelAuthority m_app_auth = null;                                  // 앱 권한 정보
    /**
     * These public flags can be written directly as well as through the setters below; isAppExit()
     * gates every request made through onRequestJsonData/onRequestByteData and suppresses queued
     * toasts.
     */
    public boolean m_is_app_exit = false;                                      // 어플종료 플레그
    public boolean m_is_auto_update = false;                                   // 어플 버전 업데이트 체크
    public boolean m_is_gps_off = false;                                       // GPS OFF 알림 플래그
    public boolean m_is_message_view = false;                                  // 푸시 메세지 유무 플래그
    /**
     * Static, so they survive releaseInstance; hasMessageOnAppExit reports a message only when
     * both title and body are non-null.
     */
    public static String messageTitle = null;
    public static String messageBody = null;
    private BaseActivity m_curr_activity = null;                               // 현재 뜬 액티비티 객체 담기
    private BaseActivity m_prev_activity = null;                               // 이전 액티비티 객체 담기
    private LocationService m_location_service = null;                         // 위치정보 수신
    private SoundManager m_sound_manager = null;                               // 사운드 재생 메니저
    private ModelSyncServer m_sync_server = null;                              // 소켓 서버
    private AppDatabase database = null;                                       // 앱 데이터베이스
    private HandlerThread db_worker = null;                                    // 앱데이터베이스 작업 스레드
    private Handler db_handler = null;                                         // 디비핸들러

    /**
     * Cached REST interface built lazily by getRetroServer() from the document's b_rest address;
     * once built it is reused, so a later change of that address has no effect on it.
     */
    private IRetroEvent m_retro_event = null;

    /**
     * Null before initialize() and again after releaseInstance().
     */
    private static AppCore mThis = null;
    public LocationService.GpsItem m_send_driver_locate = new LocationService.GpsItem();
    private String m_device_phone_model = "";                                                    // 전화기 모델명을 담는다.
    private String m_alive_message = null;
    /**
     * Handler created by requestOrderList(Callback) and reused by requestMissingOrderList(long,
     * long); it stays null until that first call.
     */
    private Handler m_Handler = null;
    private String m_app_key = null;

    /**
     * Holds milliseconds, although requestMissingOrderList(long, long) receives seconds; a value
     * of zero or less blocks the missing-order request.
     */
    public long updDateTime = 0L;                       /* Missing Order List 가져오기 위한 변수 */

    /**
     * Page number of the last today-order request; reset to 1 by a page-1 request and advanced by
     * requestOrderListTodayNext.
     */
    private int orderListPageCounter = 1;

    /**
     * Returns null until initialize() has run, so callers that may run early must check for null.
     */
    public static AppCore getInstance() {
        return mThis;
    }

    public static boolean hasMessageOnAppExit() {
        return messageTitle != null && messageBody != null;
    }

    /**
     * Runs once per new instance, from initialize(); builds the owned objects before the app key
     * is resolved.
     */
    private void initApp(Context _context) {
        if (m_curr_activity != null) {
            m_curr_activity.displayLoading(true);
        }

        m_device = new ProjectDevice(_context);
        m_app_doc = new AppDoc();
        m_location_service = new LocationService(_context);
        m_sound_manager = new SoundManager(_context);
        m_sound_manager.init();

        m_device_phone_model = TsUtil.getDevicePhoneModel();

        m_app_auth = new ModelAuthority();

        database = AppDatabase.getInstance(_context);

        // The HandlerThread has to be started before getLooper() is called, because getLooper()
        // returns null for a thread that is not alive; all database jobs are then posted to this
        // looper.
        db_worker = new HandlerThread("AppDbWorker");
        db_worker.start();

        db_handler = new Handler(db_worker.getLooper());

        /* ProjectDefine.APP_KEY 입력시 지정된 KEY로 로그인 */
        if (!TsUtil.isEmptyString(ProjectDefine.APP_KEY)) {
            setAppKey(_context, ProjectDefine.APP_KEY);
        } else if (!(_context instanceof IntroActivity)) {
            SharedPreferences prefs = _context.getSharedPreferences("PrefData", Context.MODE_PRIVATE);
            // With no stored key the default "" is passed, which setAppKey keeps only in memory
            // and does not write back.
            setAppKey(_context, prefs.getString(_context.getString(R.string.key_app_key), ""));
        }
    }

    /**
     * Logs request and response headers but not bodies; a new interceptor is made for each client
     * built.
     */
    private HttpLoggingInterceptor provideLoggingInterceptor() {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        interceptor.setLevel(HttpLoggingInterceptor.Level.HEADERS);
        // API 키 헤더는 로그에 남기지 않는다.
        interceptor.redactHeader("__ak");
        return interceptor;
    }

    /**
     * Builds a new OkHttpClient and Retrofit instance on every call (10 s connect, 30 s read), so
     * callers that call it often should keep the result.
     */
    public GeoApi getGeoApi() {
        OkHttpClient httpClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(chain -> {
                    // Application interceptors run in the order they are added, so the "__ak"
                    // header is already present when the logging interceptor runs, which is why it
                    // has to be redacted there.
                    Request original = chain.request();
                    Request request = original.newBuilder().addHeader("__ak", "YOUR_GEO_API_KEY").build();
                    return chain.proceed(request);
                }).addInterceptor(provideLoggingInterceptor())
                .addInterceptor(new HeaderIntercepter())
                .build();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://geoapi.example/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(httpClient)
                .build();
        return retrofit.create(GeoApi.class);
    }

    /**
     * Same timeouts and interceptors as getGeoApi but without the "__ak" header; a new instance is
     * returned on every call.
     */
    public IdentityVerificationApi getPersonalVerificationApi() {
        OkHttpClient httpClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(provideLoggingInterceptor())
                .addInterceptor(new HeaderIntercepter())
                .build();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://thirdparty-api.example/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(httpClient)
                .build();

        return retrofit.create(IdentityVerificationApi.class);
    }

    /**
     * Returns null when the document is gone (after releaseInstance); otherwise builds the shared
     * interface once with a 240 s read timeout, the longest of the clients here.
     */
    public IRetroEvent getRetroServer() {

        if(getAppDoc() == null)
            return null;

        if (m_retro_event == null) {
            OkHttpClient httpClient = new OkHttpClient.Builder()
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .readTimeout(240, TimeUnit.SECONDS)
                    .addInterceptor(provideLoggingInterceptor())
                    .addInterceptor(new HeaderIntercepter())
                    .build();
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(getAppDoc().mAppWebAddress.b_rest)
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(httpClient)
                    .build();
            m_retro_event = retrofit.create(IRetroEvent.class);
        }
        return m_retro_event;
    }

    /**
     * 접속키 업데이트
     *
     * @param value String
     */
    public void setAppKey(Context context, String value) {
        if (context != null && !TsUtil.isEmptyString(value)) {
            SharedPreferences pref = context.getSharedPreferences("PrefData", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = pref.edit();
            editor.putString(context.getString(R.string.key_app_key), value);
            // commit() writes synchronously on the calling thread; its boolean result is ignored
            // here.
            editor.commit();
        }
        m_app_key = value;
    }

    /**
     * 접속키 받기
     *
     * @return String
     */
    public String getAppKey() {
        return m_app_key;
    }

    /**
     * 싱글톤 초기화 넣기
     *
     * @param _context Context
     */
    public static void initialize(Context _context) {
        if (mThis == null) {
            mThis = new AppCore();
            // mThis is assigned before initApp runs, so getInstance already returns this instance
            // while initialization is still in progress.
            mThis.initApp(_context);
        }
    }

    /**
     * 세션 객체 릴리즈 시키기 넣기
     */
    static public void releaseInstance() {
        if (mThis != null) {
            mThis.releaseApp();
            mThis = null;
        }
    }

    public ModelAuthority getAppAuth() {
        return this.m_app_auth;
    }

    /**
     * Fixed string; it is not read from the installed package.
     */
    public String getVersionString() {
        return "1.83.0";
    }

    public boolean isMessageView() {
        return this.m_is_message_view;
    }

    public void setMessageView(boolean _is_view) {
        m_is_message_view = _is_view;
    }

    public boolean isAppUpdate() {
        return this.m_is_auto_update;
    }

    public void setAppUpdate(boolean _is_update) {
        this.m_is_auto_update = _is_update;
    }

    public boolean isAppExit() {
        return this.m_is_app_exit;
    }

    public void setAppExit(boolean _is_exit) {
        this.m_is_app_exit = _is_exit;
    }

    /**
     * 로컬 저장되는 웹 해당 데이터 접근하는 곳
     *
     * @return AppDoc
     */
    public AppDoc getAppDoc() {
        return m_app_doc;
    }

    /**
     * The sync server is released first; the clear-tables job is then queued on the worker, and
     * quitSafely lets messages already queued, including that clear, run before the looper stops.
     */
    private void releaseApp() {
        if(m_sync_server != null) {
            m_sync_server.releaseModel();
            m_sync_server = null;
        }

        m_device = null;
        m_app_doc = null;
        m_app_auth = null;
        m_location_service.release();
        m_sound_manager.release();
        // Room refuses to run clearAllTables on the main thread, which is why it is posted to the
        // database worker.
        db_handler.post(new Runnable() {
            @Override
            public void run() {
                database.clearAllTables();
            }
        });
        db_worker.quitSafely();
        // db_handler is not cleared, so anything posted through getDbHandler after this goes to a
        // looper that has quit and is not run.
        db_worker = null;
    }

    /**
     * Acts only for a logged-in session with a registered activity; the check itself is moved to
     * the UI thread and reaches the private method through the static
     * bringCurrentActivityToForeground.
     */
    public void checkActivityToForegound() {
        ObjLoginInfoHttp loginInfo = m_app_doc.mLoginInfoHttp;
        if (loginInfo == null || !loginInfo.isLogin())
            return ;
        if (getAppCurrentActivity() == null) {
            return ;
        }
        getAppCurrentActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                bringCurrentActivityToForeground(AppCore.this);
            }
        });
    }

    /**
     * When the current activity is not visible, BackgroundRunningActivity is launched through a
     * PendingIntent; CLEAR_TOP with SINGLE_TOP reuses an existing instance instead of stacking a
     * new one.
     */
    private void checkCurrentActivityToForeground() {
        if (m_curr_activity != null && m_curr_activity.isActivityVisible() == false) {
            Intent intent = new Intent(m_curr_activity, ModelNotification.BackgroundRunningActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            PendingIntent pendingIntent = PendingIntent.getActivity(m_curr_activity, 0, intent, PendingIntent.FLAG_IMMUTABLE);

            try {
                pendingIntent.send();
            } catch (PendingIntent.CanceledException e) {
                // A cancelled PendingIntent is only logged; the activity stays in the background.
                e.printStackTrace();
            }
        }
    }

    /**
     * Relaunches IntroActivity with the same flags; it uses m_curr_activity as the context, so a
     * current activity must be set.
     */
    private void checkAppErrorExit() {

        Intent intent = new Intent(m_curr_activity, IntroActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(m_curr_activity, 0, intent, PendingIntent.FLAG_IMMUTABLE);

        try {
            pendingIntent.send();
        } catch (PendingIntent.CanceledException e) {
            e.printStackTrace();
        }
    }

    /**
     * Until the service registers itself here, onSpeakTTS returns false and
     * setTimeout/resetTimeout do nothing.
     */
    public void setService(BackgroundService _service) {
        m_background_service = _service;
    }

    public BackgroundService getService() {
        return m_background_service;
    }

    /**
     * 동기화 서버 객체 받기 (없으면 생성)
     *
     * @return SyncServer
     */
    public ModelSyncServer getSyncServer() {
        if(m_sync_server == null && !m_is_app_exit) {
            String sync_server_ip = getAppDoc().mLoginInfoHttp.sync_server_ip;
            int sync_server_port = getAppDoc().mLoginInfoHttp.sync_server_port;
            if(TsUtil.isEmptyString(sync_server_ip))
                return null;
            m_sync_server = new ModelSyncServer(sync_server_ip, sync_server_port);
            m_sync_server.initModel();
        }

        return m_sync_server;
    }

    /**
     * Returns the current sync server without creating one, so shutdown code does not open a new
     * connection.
     */
    public ModelSyncServer getReleaseSyncServer() {
        return m_sync_server;
    }

    /**
     * 각각 다른 웹으로 접속하기 위한 retrofit.
     *
     * @param _url 접속 URL
     * @return IRetroEvent
     */
    public IRetroEvent getRetroServer(String _url) {
        OkHttpClient httpClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(provideLoggingInterceptor())
                .addInterceptor(new HeaderIntercepter())
                .build();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(_url)
                .addConverterFactory(GsonConverterFactory.create())
                .client(httpClient)
                .build();
        return retrofit.create(IRetroEvent.class);
    }

    /**
     * 각각 다른 웹으로 접속하기 위한 retrofit.
     *
     * @param _url 접속 URL
     * @return IRetroEvent
     */
    public IRetroEvent getWebAddressRetroServer(String _url) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(_url + "/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        return retrofit.create(IRetroEvent.class);
    }

    /**
     * 로그 띄우기
     *
     * @param _Fun    해당 함수이름
     * @param _LogMsg 로그메세지 내용
     */
    public void printLog(String _Fun, String _LogMsg) {
        // Written at info level under the class name, in the form "function :: message".
        Log.i(TAG, _Fun + " :: " + _LogMsg);
    }

    /**
     * (핵심) 웹서버로 호출하기 바이트데이터
     *
     * @param _protocol   프로토콜명
     * @param _header_map 헤더 파라메터
     * @param _data       바이트 데이터
     * @param _is_secret  암호유무
     * @param _handler    핸들러
     */
    public void onRequestByteData(ProtocolHttpRest.HTTP _protocol, String[] _header_map, byte[] _data, boolean _is_secret, final Handler _handler) {
        if (isAppExit()) return;                                                             // 이미 종료 플레그면 통신 정지 시키기.
        if (getAppCurrentActivity() == null) return;                                         // 이미 앱이 죽었을 경우 null.
        ModelWebRestServer server = new ModelWebRestServer(getAppCurrentActivity(), _protocol, _header_map, _data, null, null, _is_secret, _handler);
        server.execute();
    }

    /**
     * Carries URL parameters plus an optional JSON body; several request methods below pass a null
     * handler.
     */
    public void onRequestJsonData(ProtocolHttpRest.HTTP _protocol, String[] _header_map, String[] _url_params, JsonObject _next_params, boolean _is_secret, final Handler _handler) {
        if (isAppExit()) return;                                                             // 이미 종료 플레그면 통신 정지 시키기.
        if (getAppCurrentActivity() == null) return;                                         // 이미 앱이 죽었을 경우 null.
        ModelWebRestServer server = new ModelWebRestServer(getAppCurrentActivity(), _protocol, _header_map, null, _url_params, _next_params, _is_secret, _handler);
        server.execute();
    }

    /**
     * TTS 모드 설정에 따라 TTS 를 발화한다.
     *
     * @param _tts Speak TTS Sentence Message
     */
    public boolean onSpeakTTS(String _tts) {
        if(getService() == null) return false;
        if ((getAppDoc().mOption & 8) > 0) {
            return getService().onSpeakTTS(_tts);
        }
        return false;
    }

    /**
     * 사운드를 재생한다.
     *
     * @param _type SoundIndex
     */
    public void playSound(SoundManager.SOUND_TYPE _type) {
        if (m_sound_manager != null)
            m_sound_manager.play(_type);
    }

    /**
     * void
     * Message Vibrator
     *
     * @param milliseconds timeout value
     */
    public void playVibrate(long milliseconds) {
        // A duration of zero or less is ignored rather than passed to the vibrator.
        if(m_sound_manager != null && 0 < milliseconds)
            m_sound_manager.doVibrate(milliseconds);
    }

    /**
     * The first call makes both fields the same activity; later calls shift the current one into
     * previous, so A then B leaves previous A and current B, and calling B again leaves previous
     * B.
     */
    public void setAppActivity(BaseActivity _activity) {
        m_prev_activity = m_curr_activity == null ? _activity : m_curr_activity;
        m_curr_activity = _activity;
    }

    /**
     * 현재 액티비티 구하기
     *
     * @return BaseActivity
     */
    public BaseActivity getAppCurrentActivity() {
        return m_curr_activity;
    }

    /**
     * 이전 액티비티 구하기
     *
     * @return BaseActivity
     */
    public BaseActivity getAppPreviousActivity() {
        return m_prev_activity;
    }

    public void notifyControllerEvent(IAppNotify.APP_NOTIFY _what) {
        notifyControllerEvent(_what, null);
    }

    /**
     * 파라메터를 받아서 Controller Event 전달 하기
     *
     * @param _what APP_NOTIFY Enum
     * @param _obj  오브젝트
     */
    public void notifyControllerEvent(IAppNotify.APP_NOTIFY _what, Object _obj) {
        // Events raised while no activity is registered are dropped, not queued.
        if (m_curr_activity == null) return;
        m_curr_activity.notifyControllerEvent(_what, _obj);
    }

    /**
     * Uses the current activity without a null check and must run on the UI thread; the confirm
     * button has no listener, so it only dismisses the dialog.
     */
    public void showDialog(String title, String msg) {
        new AlertDialog.Builder(m_curr_activity)
                .setTitle(title)
                .setMessage(msg)
                .setPositiveButton("확인", null)
                .create()
                .show();
    }

    public void showToast(final String message) {
        if (getAppCurrentActivity() == null) return;
        // Can be called from a worker thread; the exit flag and the activity are read again when
        // the Runnable runs, so a toast queued just before exit is dropped.
        getAppCurrentActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!isAppExit()) {
                    MyToast.show(getAppCurrentActivity(), message);
                }
            }
        });
    }

    /**
     * Alert Builder 만들기
     *
     * @param _context Activity 혹은 ListView 에서 this
     */
    public CustomDialog onCreateAlert(Context _context, String _title, String _body, String _btnCancel, String _btnCenter, String _btnOk, CustomDialogListener _listener, View _view, boolean _is_copy) {
        // Passes 500001 as the final argument to the full overload.
        return onCreateAlert(_context, _title, _body, _btnCancel, _btnCenter, _btnOk, _listener, _view, _is_copy, 500001);
    }

    /**
     * Returns null when there is no current activity or it is finishing; the dialog is built on
     * _context, is not cancelable, and is left for the caller to show.
     */
    public CustomDialog onCreateAlert(Context _context, String _title, String _body, String _btnCancel, String _btnCenter, String _btnOk, CustomDialogListener _listener, View _view, boolean _is_copy, int isWebSocket) {
        if (getAppCurrentActivity() == null) return null;
        if (getAppCurrentActivity().isFinishing()) return null;
        CustomDialog alertDialog = new CustomDialog(_context, _title, _body, _btnCancel, _btnCenter, _btnOk, _listener, _view, _is_copy, isWebSocket);
        alertDialog.setCancelable(false);
        return alertDialog;
    }

    public void onOpenAlert(Context _context, String _title, String _body, String _btnCancel, String _btnCenter, String _btnOk, CustomDialogListener _listener, View _view, boolean _is_copy) {
        onOpenAlert(_context, _title, _body, _btnCancel, _btnCenter, _btnOk, _listener, _view, _is_copy, 500001);
    }

    /**
     * Same checks as onCreateAlert, but the dialog is shown immediately and no reference is
     * returned.
     */
    public void onOpenAlert(Context _context, String _title, String _body, String _btnCancel, String _btnCenter, String _btnOk, CustomDialogListener _listener, View _view, boolean _is_copy, int isWebSocket) {
        if (getAppCurrentActivity() == null) return;
        if (getAppCurrentActivity().isFinishing()) return;
        CustomDialog dialog = new CustomDialog(_context, _title, _body, _btnCancel, _btnCenter, _btnOk, _listener, _view, _is_copy, isWebSocket);
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * 누락 주문정보 요청 (초 단위 시각)
     */
    public boolean requestMissingOrderList(long _time, long last_order_id) {
        if (!getAppAuth().isHaveAuthority(ModelAuthority.ORDER_OBJ_LIST)) return false;
        if (_time <= 0L) return false;

        updDateTime = _time * 1000L;
        return requestMissingOrderList(last_order_id, m_Handler);
    }

    /**
     * 주문정보받기 (Callback)
     */
    public void requestOrderList(Handler.Callback _callback) {
        ModelSyncServer server = getSyncServer();
        if (server != null)
            server.setAllSynced(false);

        // Requires a selected login company; the value is read before the authority check.
        int sel_company_id = getAppDoc().getSelLoginCompany().company_id;
        if (!getAppAuth().isHaveAuthority(ModelAuthority.ORDER_OBJ_LIST)) return;
        String[] mHttpUrl = new String[2];
        mHttpUrl[0] = "sel_company_id=" + sel_company_id;
        mHttpUrl[1] = "limit_no=500";                                                       //최대 500개 데이터만 받는다.

        // A Handler built from a Callback attaches to the calling thread's Looper, so this must be
        // called on a looper thread; each call replaces the handler used later for missing-order
        // requests.
        m_Handler = new Handler(_callback);
        onRequestJsonData(ProtocolHttpRest.HTTP.ORDER_LIST, null, mHttpUrl, null, false, m_Handler);
    }

    /**
     * 주문정보받기 (Handler)
     *
     * @param _handler Handler
     */
    public void requestOrderList(long last_order_id, Handler _handler) {
        if (!getAppAuth().isHaveAuthority(ModelAuthority.ORDER_OBJ_LIST)) return;

        String[] mHttpUrl = new String[3];
        mHttpUrl[0] = "sel_company_id=" + getAppDoc().getSelLoginCompany().company_id;
        mHttpUrl[1] = "last_order_id=" + last_order_id;
        mHttpUrl[2] = "limit_no=" + 5000;                                                        // 최대 5,000건

        onRequestJsonData(ProtocolHttpRest.HTTP.ORDER_LIST, null, mHttpUrl, null, false, _handler);
    }

    /**
     * Needs updDateTime set to a positive value earlier; returns true once the request is handed
     * to onRequestJsonData, even if that call then drops it because of the exit flag or a missing
     * activity.
     */
    public boolean requestMissingOrderList(long last_order_id, Handler _handler) {
        if (!getAppAuth().isHaveAuthority(ModelAuthority.ORDER_OBJ_LIST)) return false;
        if (updDateTime <= 0L) return false;

        ModelSyncServer server = getSyncServer();
        if (server != null)
            server.setAllSynced(false);

        String[] mHttpUrl = new String[4];
        mHttpUrl[0] = "sel_company_id=" + getAppDoc().getSelLoginCompany().company_id;                   // 기업 식별코드
        mHttpUrl[1] = "limit_no=" + 5000;                                                        // 최대 5,000건
        mHttpUrl[2] = "last_order_id=" + last_order_id;                                          // 마지막 order_id(0일 수 있음)

        // A new SimpleDateFormat per call avoids sharing a formatter that is not thread-safe; it
        // formats in the device's default time zone with milliseconds included.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");               // format 객체선언
        Date temp_date = new Date(updDateTime);                                                 // timestamp 변환하기

        mHttpUrl[3] = "upd_datetime=" + format.format(temp_date);                // 최종 받아온 시간 준다.

        onRequestJsonData(ProtocolHttpRest.HTTP.MISSING_ORDER_LIST, null, mHttpUrl, null, false, _handler);
        return true;
    }

    /**
     * The company id is the first of the selected company ids, or -1 when that array is null; each
     * request sends company_id, one filter field and page_no.
     */
    public void requestOrderListToday(Handler _handler, int mPageNo) {
        if (!getAppAuth().isHaveAuthority(ModelAuthority.ORDER_OBJ_LIST)) return;
        int sel_company_id = getAppDoc().getSelCompanyIds() != null ? getAppDoc().getSelCompanyIds()[0] : -1;
        String[] mHttpUrl = null;

        // Page numbers below 1 are treated as 1, and a page-1 request resets the counter so
        // requestOrderListTodayNext continues at page 2.
        if(mPageNo < 1)
            mPageNo = 1;

        if(mPageNo == 1) {
            orderListPageCounter = 1;
        }

        // 선택된 검색 조건 키에 따라 요청 파라메터를 만든다.
        OrderFilter filter = OrderFilter.getInstance();
        // The filter field is chosen by the selected search key, from order number (1) to driver
        // contact (7).
        switch (filter.getSelOrderSearch().key) {
            case 1:
                mHttpUrl = new String[3];
                mHttpUrl[0] = "company_id=" + sel_company_id;
                mHttpUrl[1] = "order_num=" + filter.getOrderNum();
                mHttpUrl[2] = "page_no=" + mPageNo;
                break;
            case 2:
                mHttpUrl = new String[3];
                mHttpUrl[0] = "company_id=" + sel_company_id;
                mHttpUrl[1] = "shop_name=" + filter.getShopName();
                mHttpUrl[2] = "page_no=" + mPageNo;
                break;
            case 11:
                mHttpUrl = new String[3];
                mHttpUrl[0] = "company_id=" + sel_company_id;
                mHttpUrl[1] = "caller_id=" + filter.getShopCall();
                mHttpUrl[2] = "page_no=" + mPageNo;
                break;
            case 99:
                mHttpUrl = new String[3];
                mHttpUrl[0] = "company_id=" + sel_company_id;
                mHttpUrl[1] = "brand_comapny_name=" + filter.getBrandName();
                mHttpUrl[2] = "page_no=" + mPageNo;
                break;
            case 9:
                mHttpUrl = new String[3];
                mHttpUrl[0] = "company_id=" + sel_company_id;
                mHttpUrl[1] = "extern_data_string=" + filter.getExternDataString();
                mHttpUrl[2] = "page_no=" + mPageNo;
                break;
            case 4:
                mHttpUrl = new String[3];
                mHttpUrl[0] = "company_id=" + sel_company_id;
                mHttpUrl[1] = "arv_locate_name=" + filter.getArvLocateName();
                mHttpUrl[2] = "page_no=" + mPageNo;
                break;
            case 33:
                mHttpUrl = new String[3];
                mHttpUrl[0] = "company_id=" + sel_company_id;
                mHttpUrl[1] = "dpt_locate_address=" + filter.getDptAddress();
                mHttpUrl[2] = "page_no=" + mPageNo;
                break;
            case 77:
                mHttpUrl = new String[3];
                mHttpUrl[0] = "company_id=" + sel_company_id;
                mHttpUrl[1] = "reg_user_login_id=" + filter.getRegUserId();
                mHttpUrl[2] = "page_no=" + mPageNo;
                break;
            case 5:
                mHttpUrl = new String[3];
                mHttpUrl[0] = "company_id=" + sel_company_id;
                mHttpUrl[1] = "driver_name=" + filter.getDriverName();
                mHttpUrl[2] = "page_no=" + mPageNo;
                break;
            case 7:
                mHttpUrl = new String[3];
                mHttpUrl[0] = "company_id=" + sel_company_id;
                mHttpUrl[1] = "driver_contact_num=" + filter.getDriverContactName();
                mHttpUrl[2] = "page_no=" + mPageNo;
                break;
            // An unrecognised search key sends nothing, and the caller's handler is never called.
            default:
                return;
        }

        onRequestJsonData(ProtocolHttpRest.HTTP.TODAY_ORDER_LIST, null, mHttpUrl, null, false, _handler);
    }

    /**
     * The counter is advanced before the request, and it still advances when the request is
     * skipped for lack of authority or an unknown search key.
     */
    public void requestOrderListTodayNext(Handler _handler) {
        orderListPageCounter++;
        requestOrderListToday(_handler, orderListPageCounter);
    }

    public void requestCompanyObtainShopList() {
        String[] url = new String[1];
        // With no selected login company the id is sent as 0 instead of failing; the result is not
        // delivered to any handler here.
        url[0] = "sel_company_id=" + (getAppDoc().getSelLoginCompany() == null ? 0 : getAppDoc().getSelLoginCompany().company_id);
        onRequestJsonData(ProtocolHttpRest.HTTP.COMPANY_ORDER_OBTAIN_SHOP_LIST, null, url, null, false, null);
    }

    public void requestCompanyShareList() {
        String[] url = new String[1];
        url[0] = "sel_company_id=" + (getAppDoc().getSelLoginCompany() == null ? 0 : getAppDoc().getSelLoginCompany().company_id);
        onRequestJsonData(ProtocolHttpRest.HTTP.COMPANY_ORDER_SHARE_LIST, null, url, null, false, null);
    }

    /**
     * 공지사항 중에서 읽지 않음 받아오기
     */
    public void requestNoticeReadList() {
        onRequestJsonData(ProtocolHttpRest.HTTP.NOTICEBOARD_READ_LIST, null, null, null, false, null);
    }

    /**
     * 가입된 등록되어 있는 기업정보를 받아오기
     */
    public void requestRegCompanyList() {
        onRequestJsonData(ProtocolHttpRest.HTTP.REG_COMPANY_LIST, null, null, null, false, null);
    }

    /**
     * 주문 상태 코드에 해당하는 컬러를 가져온다.
     *
     * @param _state_cd 주문 상태 코드
     * @return color int
     */
    @ColorInt
    public int getOrderStateColor(int _state_cd) {
        // An index outside the array, a null array or a missing document is caught and returns -1,
        // which as an ARGB int is opaque white; with three colours, state 3 returns -1.
        try {
            return getAppDoc().mOrderStateColor[_state_cd];
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * Both values are forwarded to the service's Kotlin helpers; the call is ignored until a
     * service is registered.
     */
    public void setTimeout(int applicationTimeout, int crmTimeout) {
        BackgroundService service = getService();
        if (service == null) {
            return;
        }

        BackgroundServiceKt.setApplicationTimeout(service, applicationTimeout);
        BackgroundServiceKt.setCrmTimeout(service, crmTimeout);
    }

    /**
     * Restarts only the chosen timer, CRM or application, and does nothing without a registered
     * service.
     */
    public void resetTimeout(boolean isCrm) {
        BackgroundService service = getService();
        if (service == null) {
            return;
        }

        if (isCrm) {
            BackgroundServiceKt.resetTimerCrm(service);
        } else {
            BackgroundServiceKt.resetTimerApplication(service);
        }
    }

    /**
     * Package-level static accessor for code that holds an AppCore reference but cannot reach the
     * private field.
     */
    static AppDatabase getDatabaseOf(AppCore core) {
        return core.database;
    }

    /**
     * Lets the Runnable in checkActivityToForegound reach the private foreground check.
     */
    static void bringCurrentActivityToForeground(AppCore core) {
        core.checkCurrentActivityToForeground();
    }

    public AppDatabase getDatabase() {
        return database;
    }

    /**
     * After releaseInstance, posts to this handler are not run because its looper has quit.
     */
    public Handler getDbHandler() {
        return db_handler;
    }

    public ProjectDevice getDevice() {
        return m_device;
    }

    public LocationService getLocationService() {
        return m_location_service;
    }
}
