/*
 * Holds one payment VAN registration request for a shop as read by Gson. Fields cover the shop's
 * business details, contact, and bank account. The reg_* fields hold the registering company and
 * user with their memo and time. The proc_* fields hold the processing company and user, with
 * proc_state, proc_memo and proc_datetime.
 */
package melneren.companyuser.mobileapp.object;

import com.google.gson.annotations.SerializedName;

public class ObjShopPaymentVanRequest {
    /**
     * The request id is an int here. ObjShopList.Item holds shop_payment_van_req_id as a long.
     */
    @SerializedName( "req_id" )
    public int req_id = 0;

    @SerializedName( "shop_id" )
    public int shop_id = 0;
    @SerializedName( "shop_name" )
    public String shop_name = "";

    /**
     * Order registration number, kept as a String.
     */
    @SerializedName( "order_reg_num" )
    public String order_reg_num = "";

    /**
     * Here the key "biz_num" fills a field of the same name. In ObjShopList.Item the same key
     * fills biz_ceo_num.
     */
    @SerializedName( "biz_num" )
    public String biz_num = "";

    @SerializedName( "biz_name" )
    public String biz_name = "";

    @SerializedName( "biz_ceo_name" )
    public String biz_ceo_name = "";

    /**
     * Gender is an int code defaulting to 0; its meanings are not listed here.
     */
    @SerializedName( "biz_ceo_gender_type" )
    public int biz_ceo_gender_type = 0;

    @SerializedName( "biz_type" )
    public String biz_type = "";

    @SerializedName( "biz_condition" )
    public String biz_condition = "";

    /**
     * The address is one String, not split into name, address and alternative address as in
     * ObjShopList.Item.
     */
    @SerializedName( "address" )
    public String address = "";

    @SerializedName( "tel_num" )
    public String tel_num = "";

    @SerializedName( "mobile_num" )
    public String mobile_num = "";

    @SerializedName( "email" )
    public String email = "";

    /**
     * The bank name, account number and account holder are all kept as Strings, so account numbers
     * keep any leading zeros and separators.
     */
    @SerializedName( "account_bank_name" )
    public String account_bank_name = "";

    @SerializedName( "account_num" )
    public String account_num = "";

    @SerializedName( "account_person_name" )
    public String account_person_name = "";

    @SerializedName( "reg_memo" )
    public String reg_memo = "";

    @SerializedName( "proc_memo" )
    public String proc_memo = "";

    /**
     * An int flag word; its bits are not named here.
     */
    @SerializedName( "extra_flag" )
    public int extra_flag = 0;

    @SerializedName( "reg_company_id" )
    public int reg_company_id = 0;

    @SerializedName( "reg_company_name" )
    public String reg_company_name = "";

    @SerializedName( "reg_company_num" )
    public String reg_company_num = "";

    /**
     * User ids on the registering side are Strings, while reg_company_id is an int.
     */
    @SerializedName( "reg_company_user_id" )
    public String reg_company_user_id = "";

    @SerializedName( "reg_company_user_login_id" )
    public String reg_company_user_login_id = "";

    @SerializedName( "reg_company_user_name" )
    public String reg_company_user_name = "";

    /**
     * The registration time stays as the server's string and is not parsed.
     */
    @SerializedName( "reg_datetime" )
    public String reg_datetime = "";

    /**
     * Processing state as an int code, 0 when absent.
     */
    @SerializedName( "proc_state" )
    public int proc_state = 0;

    @SerializedName( "proc_company_id" )
    public int proc_company_id = 0;

    @SerializedName( "proc_company_name" )
    public String proc_company_name = "";

    @SerializedName( "proc_company_num" )
    public String proc_company_num = "";

    /**
     * As on the registering side, processing user ids are Strings and proc_company_id is an int.
     */
    @SerializedName( "proc_company_user_id" )
    public String proc_company_user_id = "";

    @SerializedName( "proc_company_user_login_id" )
    public String proc_company_user_login_id = "";

    @SerializedName( "proc_company_user_name" )
    public String proc_company_user_name = "";

    /**
     * The processing time stays as the server's string and is not parsed.
     */
    @SerializedName( "proc_datetime" )
    public String proc_datetime = "";
}
