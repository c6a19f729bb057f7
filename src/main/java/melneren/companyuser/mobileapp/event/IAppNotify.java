package melneren.companyuser.mobileapp.event;

public interface IAppNotify {
    enum APP_NOTIFY {
        SOCKET_CONNECT_SUCCESS,         // 소켓 연결 성공
        SOCKET_CONNECT_FAIL,            // 소켓 연결 실패
        SOCKET_DISCONNECTED,            // 연결 종료
        SOCKET_RECV_PACKET,                // 패킷 수신
        SOCKET_SHUT_DOWN,               // 백그라운드 진행..
        SOCKET_USER_RECONNECT,          // 백그라운드 진행..
        GPS_RECV_LOCATE,                // GPS 수신
        GPS_ENABLED,                    // GPS 켜짐
        GPS_DISABLED,                   // GPS 꺼짐
        CHANGE_MAIN_SCREEN,             // 메인화면 이동(예약)
        SHOW_ERROR_MESSAGE,             // 오류메시지 출력(예약)
        LIST_DATA_CHANGE,               // 리스트 데이터 변경(예약)
        LIST_DATA_RELOAD,               // 리스트 데이터 다시 불러오기
        DRAW_MAIN_UI,                   // 메인화면 갱신 (예약)
        SERVER_COMMON_MESSAGE,          // 서버에서 오는 common error message
        SYSTEM_MESSAGE_TO_CLIENT,       // 시스템 공용 메시지
        SERVER_NOTICE_BOARD,            // 서버 공지사항

        WEB_RECV_JSON,                  // Retrofit 데이터 수신

        WEB_RECV_FAIL,                  // Retrofit 데이터 수신 실패

        // 콜 사업자의 전화걸기 요청 처리
        DIRECT_CALL,

        DOMAIN_OBJECT_CHANGED;          // 현재 지도/정보 URL 이 변경되었을 때.



        /**
         * Cached once because values() builds a new array on every call.
         */
        private static APP_NOTIFY[] g_all_values = APP_NOTIFY.values();
        /**
         * Throws ArrayIndexOutOfBoundsException outside 0..count-1. Reordering or inserting
         * constants changes which event an ordinal maps to.
         */
        public static APP_NOTIFY fromOrdinal(int _value) {
            return g_all_values[_value];
        }
    }
    /**
     * _data depends on the event and may be null.
     */
    public void onRecvControllerEvent(APP_NOTIFY _ntf, Object _data);
}
