/*
 * Gson target for one order's full record: its identity and state code, departure and arrival
 * places with address texts, memos, coordinate pairs and phones, the shop and company involved,
 * and the money amounts, flags and planned times. The class has no behavior, and every field is
 * public and read or written directly. Most fields start at "" or 0, so missing JSON keys leave
 * usable defaults. memo and extern_data_string have no initializer and stay null when absent.
 * driver_penalty_amount has no @SerializedName, so its JSON key comes from Gson's field naming
 * policy rather than an annotation.
 */
package melneren.companyuser.mobileapp.object;

import com.google.gson.annotations.SerializedName;

/**
 * db에서 order에 대한 정보를 얻어오는 그릇
 */
public class ObjOrderDetail
{
    //<editor-fold desc="멤버변수">
    @SerializedName("order_id")
    public long order_id = 0L;

    /**
     * Text order number, kept apart from the numeric order_id above.
     */
    @SerializedName("order_num")
    public String order_num = "";

    //테이블 통신용 필드, order_state_code
    @SerializedName("state_cd")
    public int state_cd = 0;

    @SerializedName("dpt_locate_name")
    public String dpt_locate_name = "";

    @SerializedName("company_id")
    public int company_id = 0;

    @SerializedName("company_name")
    public String company_name = "";

    /**
     * Held as raw text; no parsing or format check happens here.
     */
    @SerializedName("date_1")
    public String date_1 = "";

    //테이블 통신용 필드
    @SerializedName("dpt_locate_address")
    public String dpt_locate_address = "";

    //테이블 통신용 필드
    @SerializedName("dpt_locate_alternative_address")
    public String dpt_locate_alternative_address = "";

    //테이블 통신용 필드
    @SerializedName("dpt_locate_memo")
    public String dpt_locate_memo = "";

    //테이블 통신용 필드
    @SerializedName("dpt_locate_crypt_x")
    public double dpt_locate_crypt_x = 0.0;

    //테이블 통신용 필드
    @SerializedName("dpt_locate_crypt_y")
    public double dpt_locate_crypt_y = 0.0;

    @SerializedName("dpt_person_tel_num")
    public String dpt_person_tel_num = "";

    @SerializedName("arv_locate_name")
    public String arv_locate_name = "";

    @SerializedName("arv_locate_address")
    public String arv_locate_address = "";

    @SerializedName("arv_locate_alternative_address")
    public String arv_locate_alternative_address = "";

    @SerializedName("arv_locate_memo")
    public String arv_locate_memo = "";

    /**
     * Arrival coordinates default to 0.0, so a record that lacks them looks the same as one placed
     * at 0.0/0.0 unless callers check for it.
     */
    @SerializedName("arv_locate_crypt_x")
    public double arv_locate_crypt_x = 0.0;

    @SerializedName("arv_locate_crypt_y")
    public double arv_locate_crypt_y = 0.0;

    @SerializedName("arv_person_tel_num")
    public String arv_person_tel_num = "";

    /**
     * Money amounts here are int and limited to the int range; shop_cash below is the only long
     * amount.
     */
    @SerializedName("customer_cost")
    public int customer_cost = 0;

    @SerializedName("customer_taxfree_cost")
    public int customer_taxfree_cost = 0;

    @SerializedName("customer_pay_type_cd")
    public int customer_pay_type_cd = 0;

    @SerializedName("shop_name")
    public String shop_name = "";

    //테이블 통신용 필드
    @SerializedName("shop_id")
    public int shop_id = 0;

    @SerializedName("shop_cash")
    public long shop_cash = 0L;

    @SerializedName("shop_tel_num")
    public String shop_tel_num = "";

    @SerializedName("shop_request_memo")
    public String shop_request_memo = "";

    @SerializedName("shop_request_time")
    public int shop_request_time = 0;

    //테이블 통신용 필드 : 총정산금액
    @SerializedName("shop_cost")
    public int shop_cost = 0;

    //테이블 통신용 필드 : 총정산금액의 부가세
    @SerializedName("shop_cost_tax")
    public int m_shop_cost_tax_amount = 0;

    //테이블 통신용 필드 : 총정산금액의 부가설명
    @SerializedName("shop_cost_memo")
    public String shop_cost_memo = "";

    /**
     * Kept as a raw int; this class defines no bits or named values for it.
     */
    @SerializedName("shop_cost_tax_management_flag")
    public int shop_cost_tax_management_flag = 0;

    @SerializedName("driver_order_fee")
    public int driver_order_fee = 0;

    //설정된 주문거리 값
    @SerializedName("locate_distance")
    public int locate_distance = 0;

    //테이블 통신용 필드 : 분담금발생을 목표로 한 기준거리
    @SerializedName("locate_ratio_distance")
    public int locate_ratio_distance = 0;

    @SerializedName("shop_cost_company_support_amount")
    public int shop_cost_company_support_amount = 0;

    @SerializedName("company_config_flag")
    public int company_config_flag = 0;

    @SerializedName("driver_order_flag")
    public int driver_order_flag = 0;

    @SerializedName("brand_company_id")
    public int brand_company_id = 0;

    @SerializedName("brand_company_name")
    public String brand_company_name = "";

    //고객지급금 기준 중개수수료
    @SerializedName("margin_cost")
    public int margin_cost = 0;

    //고객지급금 기준 중개수수료 부가세
    @SerializedName("margin_vat")
    public int margin_vat = 0;

    /**
     * Planned pickup and completion times stay as strings, exactly as they arrive.
     */
    @SerializedName("pickup_plan_datetime")
    public String pickup_plan_datetime = "";

    @SerializedName("done_plan_datetime")
    public String done_plan_datetime = "";

    //주문 처리중 기사귀책으로 발생한 위약금
    public int driver_penalty_amount = 0;

    /**
     * No initializer, so this is null when the key is missing, unlike the "" defaults above; check
     * for null before using it as a string.
     */
    @SerializedName("memo")
    public String memo;

    /**
     * Also null when absent, for the same reason as memo.
     */
    @SerializedName("extern_data_string")
    public String extern_data_string;
    //</editor-fold>
}
