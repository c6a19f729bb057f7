/*
 * Describes one menu entry by id, icon resource id and title, and lists the menu modes with a
 * lookup by ordinal.
 */
package melneren.companyuser.mobileapp.object;

public class ObjMenu
{
    public int m_menu_id;
    public int m_menu_icon_id;
    public String m_menu_title;

    public ObjMenu( int _id, int _icon_id, String _title )
    {
        m_menu_id = _id;
        m_menu_icon_id= _icon_id;
        m_menu_title= _title;
    }

    public enum MENU_MODE
    {
        COMPANY_LIST,		// 회사 리스트
        NOTICE_LIST,		// 공지 리스트
        WITHDRAW,			// 캐쉬 환급
        COMPANY_USER_LIST,	// 회사 사용자 리스트
        TASA_CALL_LIST,		// TASA 콜 리스트
        SET,				// 설정
        EXIT,				// 종료
        EASY_SET_ORDER,
        SHARED_SETTING,
        NONE;

        private static MENU_MODE[] g_all_values = values();
        /**
         * Returns the mode at ordinal n, or NONE when n is at or past the count of ten modes, so
         * 10 gives NONE; a negative n is not checked and throws ArrayIndexOutOfBoundsException.
         */
        public static MENU_MODE fromOrdinal( int n ){ return ( g_all_values.length <= n ) ?  NONE : g_all_values[ n ]; }
    }
}
