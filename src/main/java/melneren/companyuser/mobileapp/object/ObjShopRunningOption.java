/*
 * Holds a shop's running options as read by Gson, together with bit masks for testing option flag
 * words. Each mask is a single bit. A flag is set when (flags & MASK) != 0. For example,
 * 0x00000011 holds EXPORT_EXCEL and USING_SHOP_TO_COMPANY_MESSAGE.
 */
package melneren.companyuser.mobileapp.object;

import com.google.gson.annotations.SerializedName;

public class ObjShopRunningOption {

    /**
     * The low masks use bits 0 through 4 and then bit 7 (0x80). Bits 5 and 6 are not named.
     */
    public static int EXPORT_EXCEL = 0x00000001;
    public static int WITHDRAW = 0x00000002;
    public static int CUSTOMER_APP_ADVERTISEMENT = 0x00000004;
    public static int USING_SHOP_DENY_DRIVER = 0x00000008;
    public static int USING_SHOP_TO_COMPANY_MESSAGE = 0x00000010;
    public static int NOT_USE_FOOD_READY = 0x00000080;

    /**
     * Bit 12, 0x00001000.
     */
    public static int CASH_ORDER_RECV_DIRVER_CASH = 0x00001000;

    /**
     * These four masks are consecutive bits 20 to 23. TAX_MANAGEMENT_IS_USE_TNB_AGENT has the same
     * value as the constant of the same name in ObjShopList.
     */
    public static int TAX_MANAGEMENT_IS_USE_TNB_AGENT = 0x00100000;
    public static int TAX_MANAGEMENT_IS_USE_TAX_WITHHOLD_USE = 0x00200000;
    public static int TAX_MANEGEMENT_IS_USE_TAX_MANAGEMENT = 0x00400000;
    public static int IS_USE_EXTERN_ORDER_FROM_SERVER_STATE_0 = 0x00800000;


    /**
     * The order binding, agency and key phone fields use the same JSON keys as
     * ObjShopOrderRegistrationSetting, so one response can fill either class.
     */
    @SerializedName( "order_bind_option_flag" )
    public int order_bind_option_flag = 0;

    @SerializedName( "order_bind_discount_cost" )
    public int order_bind_discount_cost = 0;

    @SerializedName( "agency_order_flag" )
    public int agency_order_flag = 0;

    @SerializedName( "agency_order_fee" )
    public int agency_order_fee = 0;

    @SerializedName( "agency_order_fee_measure" )
    public int agency_order_fee_measure = 0;

    @SerializedName( "agency_order_keyphone_recv_line_num" )
    public String agency_order_keyphone_recv_line_num = "";

    @SerializedName( "keyphone_server_flag" )
    public int keyphone_server_flag = 0;

    @SerializedName( "keyphone_server_ip" )
    public String keyphone_server_ip = "";

    @SerializedName( "keyphone_server_login_id" )
    public String keyphone_server_login_id = "";

    /**
     * An int flag word that the masks above can be tested against.
     */
    @SerializedName( "shop_config_flag" )
    public int shop_config_flag = 0;

    /**
     * Tax management kind, type and type flag are separate ints, all 0 when absent.
     */
    @SerializedName( "shop_tax_management_kind_cd" )
    public int shop_tax_management_kind_cd = 0;

    @SerializedName( "shop_tax_management_type_cd" )
    public int shop_tax_management_type_cd = 0;

    @SerializedName( "shop_tax_management_type_flag" )
    public int shop_tax_management_type_flag = 0;
}
