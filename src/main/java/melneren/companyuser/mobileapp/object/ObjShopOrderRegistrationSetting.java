/*
 * Holds one shop's order registration settings as read by Gson. These cover card payment, order
 * binding, registration limits, order and driver fees, agency ordering through a key phone server,
 * handover to another company, and shared discount costs. The static constants are codes that
 * callers compare against these int fields.
 */
package melneren.companyuser.mobileapp.object;

import com.google.gson.annotations.SerializedName;

public class ObjShopOrderRegistrationSetting {

    /**
     * These three codes are 0, 1 and 2. The second group reuses values: MILEAGE_POINT_PAYMENT
     * equals SELF_DELIVERY (2), and ORDER_CANCEL equals CASH_PAYMENT (1). So a raw int cannot tell
     * the groups apart; the field it came from decides.
     */
    public static final int CASH_POINT_PAYMENT = 0;
    public static final int CASH_PAYMENT = 1;
    public static final int SELF_DELIVERY = 2;

    /**
     * The values 2, 1 and 4 are distinct powers of two. They can be combined in one int with OR
     * and tested individually with AND, for example 5 & ORDER_COUNT_LIMIT is 4.
     */
    public static final int MILEAGE_POINT_PAYMENT = 2;
    public static final int ORDER_CANCEL = 1;
    public static final int ORDER_COUNT_LIMIT = 4;

    @SerializedName( "shop_id" )
    public int shop_id = 0;

    @SerializedName( "card_payment_use" )
    public int card_payment_use = 0;

    @SerializedName( "order_bind_option_flag" )
    public int order_bind_option_flag = 0;

    @SerializedName( "order_bind_discount_cost" )
    public int order_bind_discount_cost = 0;

    @SerializedName( "order_registration_use" )
    public int order_registration_use = 0;

    @SerializedName( "order_registration_flag" )
    public int order_registration_flag = 0;

    /**
     * Monthly and daily order caps are separate ints. Both default to 0 when their keys are
     * absent.
     */
    @SerializedName( "order_monthly_max_count" )
    public int order_monthly_max_count = 0;

    @SerializedName( "order_daily_max_count" )
    public int order_daily_max_count = 0;

    @SerializedName( "order_cost_pay_type_cd" )
    public int order_cost_pay_type_cd = 0;

    /**
     * Order fees come as a fixed amount and a percent, both ints, so the order percent holds whole
     * numbers only.
     */
    @SerializedName( "order_fee_fix_amount" )
    public int order_fee_fix_amount = 0;

    @SerializedName( "order_fee_percent_amount" )
    public int order_fee_percent_amount = 0;

    @SerializedName( "order_fee_charge_type_cd" )
    public int order_fee_charge_type_cd = 0;

    @SerializedName( "order_fee_charge_start_order_count" )
    public int order_fee_charge_start_order_count = 0;

    @SerializedName( "driver_fee_fix_amount" )
    public int driver_fee_fix_amount = 0;

    /**
     * Unlike the order fee percent, the driver fee percent is a float, so values such as 2.5 are
     * kept.
     */
    @SerializedName( "driver_fee_percent_amount" )
    public float driver_fee_percent_amount = 0;

    @SerializedName( "agency_order_flag" )
    public int agency_order_flag = 0;

    @SerializedName( "agency_order_fee" )
    public int agency_order_fee = 0;

    @SerializedName( "agency_order_fee_measure" )
    public int agency_order_fee_measure = 0;

    /**
     * The receiving line number is a String, so leading zeros survive.
     */
    @SerializedName( "agency_order_keyphone_recv_line_num" )
    public String agency_order_keyphone_recv_line_num = "";

    @SerializedName( "keyphone_server_flag" )
    public int keyphone_server_flag = 0;

    /**
     * The server IP and login id are plain Strings. Nothing here checks their format.
     */
    @SerializedName( "keyphone_server_ip" )
    public String keyphone_server_ip = "";

    @SerializedName( "keyphone_server_login_id" )
    public String keyphone_server_login_id = "";


    //몰빵의뢰
    @SerializedName( "obtain_company_id" )
    public int obtain_company_id = 0;

    /**
     * Name of the company that takes over orders, read alongside obtain_company_id. The two fee
     * fields below hold that company's order fee and receive fee.
     */
    @SerializedName( "obtain_company_name" )
    public String obtain_company_name = "";

    @SerializedName( "obtain_company_order_fee" )
    public int obtain_company_order_fee = 0;

    @SerializedName( "obtain_company_order_recv_fee" )
    public int obtain_company_order_recv_fee = 0;

    /**
     * Use counts are plain ints from the server. Nothing here compares them against the max
     * counts.
     */
    @SerializedName( "monthly_use_count" )
    public int monthly_use_count = 0;

    @SerializedName( "daily_use_count" )
    public int daily_use_count = 0;

    // 할인금 공동부담 금액.
    @SerializedName( "shop_cost_company_take_amount" )
    public int shop_cost_company_take_amount = 0;

    /**
     * Support amount for the shared discount cost, held alongside shop_cost_company_take_amount.
     */
    @SerializedName( "shop_cost_company_support_amount" )
    public int shop_cost_company_support_amount = 0;

    /**
     * A boolean field, so Gson fills it from a JSON true or false.
     */
    @SerializedName( "vat_setting" )
    public boolean vat_setting = false;

}
