/*
 * Holds one shop's management fee setting as read by Gson. management_fee_type_cd selects the
 * mode, and the daily and monthly fields carry that mode's amounts and limits.
 */
package melneren.companyuser.mobileapp.object;

import com.google.gson.annotations.SerializedName;

public class ObjShopManagementFeeSetting {

    /**
     * These match the codes listed in the management_fee_type_cd comment: 0 unused, 1 monthly, 2
     * daily. Compare that field against these names.
     */
    public static final int NONE = 0;
    public static final int MONTHLY = 1;
    public static final int DAILY = 2;

    @SerializedName( "shop_id" )
    public int shop_id = 0;

    @SerializedName( "management_fee_type_cd" )
    public int management_fee_type_cd = 0;//0 : 사용안함 1 : 월정액 2 : 일자불 이다.

    @SerializedName( "daily_fee_amount" )
    public int daily_fee_amount = 0;

    @SerializedName( "daily_fee_daily_max_order_count" )
    public int daily_fee_daily_max_order_count = 0;

    @SerializedName( "monthly_deduct_day" )
    public int monthly_deduct_day = 0;

    /**
     * The JSON key "shop_config_flag" fills shopConfigFlag. ObjShopRunningOption maps the same key
     * to shop_config_flag.
     */
    @SerializedName( "shop_config_flag")
    public int shopConfigFlag = 0;

    @SerializedName( "is_company_vat_management")
    public boolean isCompanyVatManagement = false;

    /**
     * The start date and time is kept as the raw string. Nothing here parses or validates it.
     */
    @SerializedName( "start_datetime")
    public String startDateTime = "";

}
