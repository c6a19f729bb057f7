package melneren.companyuser.mobileapp.appmain;

/**
 * Flag sets below are bit masks OR-ed into ints, and key sets are plain indexes. Values repeat
 * between sets, so each set needs its own variable.
 */
public class AppDefine {
    public static final String URL_GEO = "https://geoapi.example/";
    public static final int CERTIFICATE_CODE_CANNOT_CERTIFICATE = 0;
    public static final int CERTIFICATE_CODE_NEED_SMS_CERTIFICATE = 11;
    public static final int CERTIFICATE_CODE_NEED_ID_CERTIFICATE = 51;
    public static final int INTENT_SELECT_MAP_MARKER_LOCATION = 0;

    public static final int LIMIT_PER_PAGE = 5000;// 페이지당 로우 사이즈

    /**
     * Order display options, one bit each. 0x0000100 is taken by FLAG_FAST_BAECHA further down, so
     * a new order bit must not reuse it.
     */
    public static final int FLAG_ORDER_DISTANCE_VIEW                = 0x0000001;//상단 거리 출력
    public static final int FLAG_ORDER_ARRIVE_VIEW                 = 0x0000002;//상단 시간 출력
    public static final int FLAG_ORDER_MAP_NOT_BUTTON               = 0x0000004;//맵이 클릭 안됨
    public static final int FLAG_TTS_USE                            = 0x0000008;//TTS 설정 킴
    public static final int FLAG_TTS_NOT_CONTINUE                   = 0x0000010;//TTS를 계속 재생하지 않기 킴
    public static final int FLAG_ALTERNATIVE_ADDRESS_VIEW           = 0x0000020;//배차 시에 출발지/목적지 다음에 추가 경유지 정보를 보여줌
    public static final int FLAG_REORDER_NOT_VIEW                   = 0x0000040;//재배차 체크박스를 보여주지 않음
    public static final int FLAG_TTS_REORDER_USE                    = 0x0000080;//콜 리스트에서 재배차 여부 TTS

    /**
     * Quick menu bits reuse the same values as the order flags, so they must be tested against a
     * separate flags int. Each bit is 1 shifted left by the matching KEY_QUICK_MENU_ index, e.g.
     * key 7 gives 0x80 and key 10 gives 0x400.
     */
    public static final int FLAG_QUICK_MENU_DRIVER_INFO             = 0x0000001;//오른쪽 퀵 메뉴 기사 정보 출력
    public static final int FLAG_QUICK_MENU_TONGJANG_LIST           = 0x0000002;//오른쪽 퀵 메뉴 콜 통장 출력
    public static final int FLAG_QUICK_MENU_REPORT                  = 0x0000004;//오른쪽 퀵 메뉴 신고하기 출력
    public static final int FLAG_QUICK_MENU_RIDER_MESSAGE           = 0x0000008;//오른쪽 퀵 메뉴 라이더 쪽지 출력
    public static final int FLAG_QUICK_MENU_HELP                    = 0x0000010;//오른쪽 퀵 메뉴 내보조 출력
    public static final int FLAG_QUICK_MENU_PAYMENT_TRANSFER        = 0x0000020;//오른쪽 퀵 메뉴 결제이체 출력
    public static final int FLAG_QUICK_MENU_SETUP                   = 0x0000040;//오른쪽 퀵 메뉴 설정으로 출력
    public static final int FLAG_QUICK_MOVE_CASH                    = 0x0000080;//오른쪽 퀵 메뉴 캐시이동으로 출력
    public static final int FLAG_QUICK_MENU_AROUND_RIDER            = 0x0000100;//오른쪽 퀵 메뉴 내주변 라이더 찾기 출력
    public static final int FLAG_QUICK_MENU_PAST_LIST               = 0x0000200;//오른쪽 퀵 메뉴 이전콜 리스트 출력
    public static final int FLAG_QUICK_MENU_MESSAGE_LIST            = 0x0000400;//오른쪽 퀵 메뉴 메세지 리스트로 출력

    /**
     * Continues the order flag set after FLAG_TTS_REORDER_USE (0x80), skipping 0x100.
     */
    public static final int FLAG_SELF_DELEVERY_CALL                 = 0x0000200;//제휴사 콜 출력
    public static final int FLAG_UNDER_STATE_0                      = 0x0000400;//0지점으로 이동하기 문구를 '접수확인' 으로 변경
    public static final int FLAG_UNDER_STATE_6                      = 0x0000800;//6지점으로 이동하기 문구를 '작업으로 이동하기' 으로 변경
    public static final int FLAG_UNDER_STATE_7                      = 0x0001000;//7지점으로 이동하기 문구를 '배송완료 신청하기' 으로 변경
    public static final int FLAG_PREV_MESSAGE_USE                   = 0x0002000;//콜 리스트에서 사전 메시지 출력
    public static final int FLAG_SHARE_ORDER_BOTTOM_FIX             = 0x0004000;//공유콜용 배차관련 하단 화면 고정
    public static final int FLAG_ORDER_MEMO_VIEW                    = 0x0008000;//콜리스트에서 메모 보유시 알림 표기
    public static final int FLAG_HIDE_SELF_CONTROL_CALL             = 0x0010000;//자체 배차 관리 -> 앱에서 기사 배차 란 보여주지 않음

    public static final int FLAG_FAST_BAECHA                        = 0x0000100;//빠른 배차

    public static final String BUILD_TYPE_RELEASE = "release";
    public static final String BUILD_TYPE_STAGE = "stage";

    /**
     * 300000 ms is 5 minutes.
     */
    public static final long SMS_AUTH_TIMEOUT_MS = 300000;
    /**
     * Result codes: 1 success, 0 different number, -1 timed out. A zero result is a failure.
     */
    public static final int SMS_CERTIFICATION_FAIL_DIFF_NUMBER = 0;
    public static final int SMS_CERTIFICATION_FAIL_TIMEOUT = -1;
    public static final int SMS_CERTIFICATION_SUCCESS = 1;

    public static final int ID_NOT_VERIFIED = 0;
    public static final int ID_VERIFIED = 1;

    /**
     * Keys 0 to 10 follow the FLAG_QUICK_MENU_ bit order. Renumbering one breaks the 1 << key
     * match with its flag.
     */
    public static final int KEY_QUICK_MENU_DRIVER_INFO        = 0;
    public static final int KEY_QUICK_MENU_TONGJANG_LIST      = 1;
    public static final int KEY_QUICK_MENU_REPORT             = 2;
    public static final int KEY_QUICK_MENU_RIDER_MESSAGE      = 3;
    public static final int KEY_QUICK_MENU_HELP               = 4;
    public static final int KEY_QUICK_MENU_PAYMENT_TRANSFER   = 5;
    public static final int KEY_QUICK_MENU_SETUP              = 6;
    public static final int KEY_QUICK_MENU_MOVE_CASH          = 7;
    public static final int KEY_QUICK_MENU_AROUND_RIDER       = 8;
    public static final int KEY_QUICK_MENU_PAST_LIST          = 9;
    public static final int KEY_QUICK_MENU_MESSAGE_LIST       = 10;

    public static final int NONE_ORDER_SOUND = 4;
    public static final int REQUEST_ORDER_LIST = 212;

    public static final int AUTHENTICATION_SUCCESS_CODE = 1010;
    public static final int AUTHENTICATION_FAIL_CODE    = 1011;

    /**
     * 10 seconds counted down in 1000 ms steps, about ten ticks.
     */
    public static final int MILLISINFUTURE = 10 * 1000;
    public static final int COUNT_DOWN_INTERVAL = 1000;
}
