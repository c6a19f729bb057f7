/*
 * Holds a user's permissions as two 40-byte bit arrays, a data array and a mask, giving 320 bit
 * positions that are indexed by the int constants below. setAuthorityData fills both arrays from
 * Base64 strings, or switches to master mode when both strings equal a fixed sentinel.
 * isHaveAuthority grants a permission only when its bit is set in both the mask and the data,
 * unless master mode is on, in which case it grants everything. Bit n lives in byte n / 8 at bit n
 * % 8, counted from the least significant bit.
 */
package melneren.companyuser.mobileapp.model;

import android.util.Base64;

public class ModelAuthority {
    /* 기본 변수 */
    public byte m_authority_data[];
    /**
     * This class allocates both arrays once in the constructor and afterwards only overwrites them
     * in place.
     */
    public byte m_authority_mask[];

    /**
     * Set only by setAuthorityData; when true, isHaveAuthority returns before reading either
     * array.
     */
    private boolean m_is_master;

    /**
     * Byte length of both arrays, i.e. 320 bits, so every bit number passed to the checks must be
     * in 0 to 319, or the array index throws ArrayIndexOutOfBoundsException.
     */
    public static int AUTHORITY_DATA_LEN             = 40;

    /**
     * Each constant is a bit position, grouped by screen; e.g. HOME_TAB 10 is byte 1, bit 2.
     */
    public static int HOME_TAB                       = 10;
    public static int HOME_PAGE                      = 11;
    public static int HOME_SHOP_NOTIFY_EDIT          = 12;

    public static int ORDER_TAB                      = 30;
    public static int ORDER_OBJ_LIST                 = 31;
    public static int ORDER_OBJ_ADD                  = 32;
    public static int ORDER_OBJ_EDIT                 = 33;
    public static int ORDER_OBJ_STATE_CHANGE         = 34;
    public static int ORDER_EXCEL_EXPORT             = 35;
    public static int ORDER_ALLOCATION               = 36;
    public static int ORDER_DRIVER_CONTROL           = 37;
    public static int ORDER_DRIVER_RUN               = 38;
    public static int ORDER_CALL_LIST                = 39;
    public static int ORDER_ONE_CLICK_DRIVER         = 40;
    public static int ORDER_POSITION_MANAGEMENT      = 41;
    public static int ORDER_CALL_STATE               = 42;
    public static int ORDER_FEE_LIST                 = 43;
    public static int ORDER_MESSAGE_TO_DRIVER        = 44;
    public static int ORDER_MESSAGE_FROM_DRIVER      = 45;
    public static int ORDER_MESSAGE_TO_SHOP          = 46;
    public static int ORDER_MESSAGE_FROM_SHOP        = 47;
    public static int ORDER_STATE_0_MANAGEMENT       = 48;
    public static int SHOP_COST_COMPANY_SUPPORT_AMOUNT_USE = 49;

    public static int DRIVER_TAB                     = 60;
    public static int DRIVER_OBJ_LIST                = 61;
    public static int DRIVER_OBJ_ADD                 = 62;
    public static int DRIVER_OBJ_EDIT                = 63;
    public static int DRIVER_OBJ_STATE_CHANGE        = 64;
    public static int DRIVER_EXCEL_EXPORT            = 65;
    public static int DRIVER_LOG_LIST                = 66;
    public static int DRIVER_REPORT_LIST             = 67;
    public static int DRIVER_CASH_EDIT               = 68;
    public static int DRIVER_CASH_TONGJANG           = 69;
    public static int DRIVER_GROUP_SETUP             = 70;
    public static int DRIVER_MILEAGE_EDIT            = 71;
    public static int DRIVER_MILEAGE_TONGJANG        = 72;
    public static int DRIVER_SHOP_DENY_LIST          = 73;
    public static int DRIVER_REPORT_DETAIL_LIST      = 74;
    public static int DRIVER_LOGINID_EDIT            = 75;

    public static int SHOP_TAB                       = 90;
    public static int SHOP_OBJ_LIST                  = 91;
    public static int SHOP_OBJ_ADD                   = 92;
    public static int SHOP_OBJ_EDIT                  = 93;
    public static int SHOP_OBJ_STATE_CHANGE          = 94;
    public static int SHOP_EXCEL_EXPROT              = 95;
    public static int SHOP_CASH_TONGJANG             = 96;
    public static int SHOP_LOG_LIST                  = 97;
    public static int SHOP_CARD_REQUEST              = 98;
    public static int SHOP_GROUP_SETUP               = 99;
    public static int SHOP_FC_MENU_SETUP             = 100;
    public static int SHOP_DELIVERY_SETUP            = 101;
    public static int SHOP_CALL_SETUP                = 102;
    public static int SHOP_CASH_EDIT                 = 103;
    public static int SHOP_PAY_COMPANY_CHANGE        = 108;

    /**
     * The blocks are not in numeric order (this one precedes 120), so check the whole list before
     * adding a number, or a bit may be reused.
     */
    public static int CUSTOMER_TAB                   = 210;
    public static int CUSTOMER_OBJ_LIST              = 211;
    public static int CUSTOMER_OBJ_ADD               = 212;
    public static int CUSTOMER_OBJ_EDIT              = 213;
    public static int CUSTOMER_EXCEL_EXPORT          = 214;

    public static int COMPANY_USER_TAB               = 120;
    public static int COMPANY_USER_OBJ_LIST          = 121;
    public static int COMPANY_USER_OBJ_ADD           = 122;
    public static int COMPANY_USER_OBJ_EDIT          = 123;
    public static int COMPANY_USER_OBJ_STATE_CHANGE  = 124;
    public static int COMPANY_USER_EXCEL_EXPROT      = 125;
    public static int COMPANY_USER_AUTHORITY_SETUP   = 126;
    public static int COMPANY_USER_CERTIFY_SETUP     = 127;

    public static int COMPANY_TAB                    = 150;
    public static int COMPANY_OBJ_LIST               = 151;
    public static int COMPANY_OBJ_ADD                = 152;
    public static int COMPANY_OBJ_EDIT               = 153;
    public static int COMPANY_OBJ_STATE_CHANGE       = 154;
    public static int COMPANY_EXCEL_EXPORT           = 155;
    public static int COMPANY_CASH_TONGJANG          = 156;
    public static int COMPANY_CERTIFY_PC_SETUP       = 157;
    public static int COMPANY_CERTIFY_MOBILE_SETUP   = 158;
    public static int COMPANY_CALL_SHARE_SETUP       = 159;
    public static int COMPANY_DELIVERY_SETUP         = 160;   // 콜모드 셋업
    public static int COMPANY_SHOP_CALL_SETUP        = 161;   // 대행사 고정상점 연결
    public static int COMPANY_EXPOSE_POINT           = 168;   // 잔액 전송 시 긴급호출 포인트 노출여부 설정
    public static int COMPANY_CHANGE_VAN             = 169;   // 대행사 van 사용

    public static int COMPANY_POINT_WITH_DRAW         = 163;   // 포인트 차감 관리 (그룹입장사 설정)
    public static int COMPANY_LIMIT_WITHDRAW_SETUP    = 174;   //기업 - 마일리지 최소 출금금액 설정


    public static int FRANCHISE_TAB                  = 230;
    public static int FRANCHISE_CASH_MOVE            = 231;
    public static int FRANCHISE_ORDER_SHOP_COST_EDIT = 232;

    public static int NOTICE_TAB                     = 180;
    public static int NOTICE_OBJ_COMPANY_LIST        = 181;
    public static int NOTICE_OBJ_SHOP_LIST           = 182;
    public static int NOTICE_OBJ_DRIVER_LIST         = 183;
    public static int NOTICE_OBJ_COMPANY_ADD         = 184;
    public static int NOTICE_OBJ_SHOP_ADD            = 185;
    public static int NOTICE_OBJ_DRIVER_ADD          = 186;
    public static int NOTICE_OBJ_COMPANY_EDIT        = 187;
    public static int NOTICE_OBJ_SHOP_EDIT           = 188;
    public static int NOTICE_OBJ_DRIVER_EDIT         = 189;
    public static int NOTICE_EXCEL_EXPORT            = 190;

    public static int GROUP_TAB                      = 300;
    public static int GROUP_COMPANY_USER_AUTHORITY_LEVEL = 301;
    public static int GROUP_PROGRAM_MANAGEMENT       = 302;
    /**
     * 303 is the highest position used here: byte 37, bit 7, inside the 40-byte arrays.
     */
    public static int GROUP_SYSTEM_AP                = 303;






    /**
     * Both arrays start at zero, so every isHaveAuthority call returns false until
     * setAuthorityData runs.
     */
    public ModelAuthority () {
        m_authority_mask = new byte[AUTHORITY_DATA_LEN];
        m_authority_data = new byte[AUTHORITY_DATA_LEN];
        m_is_master      = false;
    }

    public boolean isHaveAuthority (int _bit_num) {
        if (m_is_master)
            return true;
        // A bit set in data but clear in the mask is still denied.
        if (false == isHaveMask(_bit_num))
            return false;

        // Example: ORDER_DRIVER_RUN 38 gives byteIndex 4 and bitIndex 6. The shift sign-extends
        // negative bytes, but & 1 keeps only the wanted bit, so bit 7 still reads correctly.
        int byteIndex = _bit_num / 8;
        int bitIndex  = _bit_num % 8;
        int bit       = (m_authority_data[byteIndex] >> (bitIndex)) & 1;
        if (1 != bit)
            return false;

        return true;
    }

    /**
     * Reads the mask alone, without consulting m_is_master, using the same byte and bit arithmetic
     * as isHaveAuthority.
     */
    public boolean isHaveMask (int _bit_num) {
        int byteIndex = _bit_num / 8;
        int bitIndex  = _bit_num % 8;
        int bit       = (m_authority_mask[byteIndex] >> (bitIndex)) & 1;

        if (1 != bit)
            return false;

        return true;
    }

    public void setAuthorityData (String _data, String _mask) {
        // Master mode needs both strings to match the same fixed sentinel exactly; a null argument
        // throws NullPointerException here.
        if ((true == _data.equals("AAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAA")) &&
            (true == _mask.equals("AAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAA"))) {
            // Each byte becomes 0x01, which sets only bit 0. isHaveAuthority returns early on
            // m_is_master, but isHaveMask reads these bytes as they are.
            for (int i = 0; i < AUTHORITY_DATA_LEN; i++) {
                m_authority_data[i] = 0x01;
                m_authority_mask[i] = 0x01;
            }
            m_is_master = true;
        } else {
            // Base64.decode throws IllegalArgumentException on malformed input. Each decoded array
            // needs at least 40 bytes or arraycopy throws IndexOutOfBoundsException, and any extra
            // bytes are ignored.
            byte[] data = Base64.decode(_data, Base64.DEFAULT);
            System.arraycopy(data, 0, m_authority_data, 0, m_authority_data.length);

            byte[] mask = Base64.decode(_mask, Base64.DEFAULT);
            System.arraycopy(mask, 0, m_authority_mask, 0, m_authority_mask.length);
            // Clearing the flag lets a later non-sentinel call leave master mode.
            m_is_master = false;
        }
    }
}
