/*
 * Maps a JSON shop list into objects through Gson: each Item is one shop record, and the outer
 * class holds these records under the "list" key. Item.isMyShop checks whether a chosen company id
 * matches the shop's own company or any company above it. The static members stay on the outer
 * class and need no instance. They are menu key codes, a tax bit mask, a state-code-to-label
 * lookup, and a login-state-to-background-color lookup.
 */
package melneren.companyuser.mobileapp.object;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import melneren.companyuser.mobileapp.R;

/**
 * Gson creates this class and fills it. Nothing here writes to it afterwards.
 */
public class ObjShopList {
    public static class Item {
        @SerializedName( "sid" )
        public int shop_id = 0;
        @SerializedName( "snm" )
        public String shop_name = "";
        @SerializedName( "spn" )
        public String shop_num = "";

        @SerializedName( "cid" )
        public int company_id = 0;
        @SerializedName( "cnm" )
        public String company_name = "";


        /**
         * The JSON key "cost" fills basic_order_cost, so searches by field name will not find the
         * key.
         */
        @SerializedName( "cost" )
        public int basic_order_cost = 0;
        @SerializedName( "state_cd" )
        public int state_cd = 0;

        @SerializedName( "tel_no" )
        public String tel_num = "";
        @SerializedName( "mobile_num" )
        public String mobile_num = "";
        /**
         * Coordinates are read as doubles. Both default to 0 when absent, so a shop with no
         * location reads as (0, 0).
         */
        @SerializedName( "loc_x" )
        public double locate_x = 0;
        @SerializedName( "loc_y" )
        public double locate_y = 0;
        @SerializedName( "loc_nm" )
        public String locate_name = "";
        @SerializedName( "loc_addr" )
        public String locate_address = "";
        @SerializedName( "loc_al_addr" )
        public String locate_alternative_address = "";
        @SerializedName( "locate_memo" )
        public String locate_memo = "";
        /**
         * The "online" key fills is_login as an int flag, not a boolean.
         */
        @SerializedName( "online" )
        public int is_login = 0;

        /**
         * The point amount arrives as a String. Any arithmetic on it needs parsing first.
         */
        @SerializedName( "shop_point_amount" )
        public String shop_point_amount = "";
        @SerializedName( "done_cnt")
        public int done_cnt = 0;
        @SerializedName( "done_cost")
        public int done_cost = 0;

        //사업자 정보.
        @SerializedName( "biz_ceo_name" )
        public String biz_ceo_name = "";
        /**
         * The key "biz_num" fills biz_ceo_num. ObjShopPaymentVanRequest maps the same key to a
         * field named biz_num.
         */
        @SerializedName( "biz_num" )
        public String biz_ceo_num = "";
        @SerializedName( "biz_ceo_birthdate" )
        public String biz_ceo_birthdate = "";
        @SerializedName( "biz_ceo_phone_num" )
        public String biz_ceo_phone_num = "";
        @SerializedName( "biz_ceo_gender_type" )
        public int biz_ceo_gender_type = 0;
        @SerializedName( "biz_email" )
        public String biz_email = "";
        @SerializedName( "biz_name" )
        public String biz_name = "";
        @SerializedName( "biz_type" )
        public String biz_type = "";
        @SerializedName( "biz_condition" )
        public String biz_condition = "";
        //사업자 은행 정보.
        @SerializedName( "account_bank_name" )
        public String account_bank_name = "";
        @SerializedName( "account_num" )
        public String account_num = "";
        @SerializedName( "account_person_name" )
        public String account_person_name = "";

        @SerializedName( "shop_payment_van_req_id" )
        public long shop_payment_van_req_id = 0;
        /**
         * Each of the five level ids defaults to 0 when its key is absent. isMyShop compares
         * against all five.
         */
        @SerializedName( "company_level_0_id" )
        public int company_level_0_id = 0; //이하 level value 설정
        @SerializedName( "company_level_1_id" )
        public int company_level_1_id = 0;
        @SerializedName( "company_level_2_id" )
        public int company_level_2_id = 0;
        @SerializedName( "company_level_3_id" )
        public int company_level_3_id = 0;
        @SerializedName( "company_level_4_id" )
        public int company_level_4_id = 0;

        @SerializedName("company_parent_id")
        public int company_parent_id = 0; // 회사 부모 id
        @SerializedName("brand_company_id")
        public int brand_company_id = 0;

        @SerializedName("verifyStateCode")
        public int verifyStateCode = 0;
        @SerializedName("additional_cost_flag")
        public int additionalCostFlag = 0;
        /**
         * Returns true if _sel_company_id equals any of seven ids: company_id, company_parent_id,
         * or company_level_0_id through company_level_4_id. Example: company_id 5, parent 3,
         * level_0 1, other levels 0. Then isMyShop(3) and isMyShop(1) are true, and isMyShop(7) is
         * false. isMyShop(0) is also true here, because the unset levels still hold 0.
         */
        public boolean isMyShop(int _sel_company_id)
        {
            return company_id == _sel_company_id ||
                    company_parent_id == _sel_company_id ||
                    company_level_0_id == _sel_company_id ||
                    company_level_1_id == _sel_company_id ||
                    company_level_2_id == _sel_company_id ||
                    company_level_3_id == _sel_company_id ||
                    company_level_4_id == _sel_company_id;
        }
    }//~Item
    /**
     * Menu keys run 0 to 13 and then jump to 16 and 17; 14 and 15 are not defined. Each value must
     * stay unique for callers to tell the menu entries apart.
     */
    public static final int KEY_SHOP_MENU_0	= 0;//"상점상태 변경"
    public static final int KEY_SHOP_MENU_1	= 1;//"환경설정"
    public static final int KEY_SHOP_MENU_2 = 2;//"로그아웃"
    public static final int KEY_SHOP_MENU_3 = 3;//"제휴/주간메뉴"
    public static final int KEY_SHOP_MENU_4 = 4;//"상점삭제"
    public static final int KEY_SHOP_MENU_5 = 5;//"주문작성"
    public static final int KEY_SHOP_MENU_6 = 6;//"주문정보"
    public static final int KEY_SHOP_MENU_7 = 7;//"개별 주소 변경"

    public static final int KEY_SHOP_MENU_8 = 8; // 정산금 조회
    public static final int KEY_SHOP_MENU_9 = 9; // 현금결제내역
    public static final int KEY_SHOP_MENU_10 = 10; // 로그인 내역
    public static final int KEY_SHOP_MENU_11 = 11; // QR주문

    public static final int KEY_SHOP_MENU_12 = 12; // 즐겨찾기
    public static final int KEY_SHOP_MENU_13 = 13; // 공지사항
    public static final int KEY_SHOP_MENU_16 = 16;
    public static final int KEY_SHOP_MENU_17 = 17;

    /**
     * This is a single bit, 0x00100000. It has the same value as
     * ObjShopRunningOption.TAX_MANAGEMENT_IS_USE_TNB_AGENT, so both names test the same bit.
     */
    public static final int TAX_MANAGEMENT_IS_USE_TNB_AGENT = 0x00100000;



    /**
     * Returns a color resource id, not a color value. Callers must resolve it through Android
     * resources. true gives shop_info_background_0 and false gives shop_info_background_2.
     */
    public static int getInfoStateBackgroundColor(boolean is_logout)
    {
        if(is_logout){
            return R.color.shop_info_background_0;}
        else{
            return R.color.shop_info_background_2;}
    }

    /**
     * Maps state codes to Korean labels: 0 is waiting, 1 is operating, 2 is suspended and 3 is
     * deleted. Any other code falls through the switch and returns an empty string, for example
     * getStateType(9) returns "".
     */
    public static String getStateType(int _state)
    {
        String ret = "";
        switch(_state)
        {
            case 0:
                ret = "대기";
                break;
            case 1:
                ret = "운영";
                break;
            case 2:
                ret = "정지";
                break;
            case 3:
                ret = "삭제";
                break;
        }
        return ret;
    }

    /**
     * Starts as an empty list, so an absent "list" key still yields an empty list. getList returns
     * this same instance, so changes a caller makes are seen by every other holder of this object.
     */
    @SerializedName( "list" )
    private ArrayList<Item> list = new ArrayList<Item>();
    public ArrayList<Item> getList() 			{		return list;	}

}
