/*
 * Plain holder of an order's cost breakdown. It covers basic and shop costs, extra and added
 * charges (pickup, area, weather, time, weekday), margin and VAT, and shop payment, tax and charge
 * details.
 */
package melneren.companyuser.mobileapp.object;

public class OrderCostDetail
{
    /**
     * One class-wide slot shared by all callers, null until assigned.
     */
    public static OrderCostDetail result = null;
    public int basic_cost;
    public int shop_cost;

    public int extra_cost;
    public int pickup_extra_cost;
    public int area_extra_cost;

    public int added_cost;
    public int area_added_cost;
    public int something_extra_cost;
    public String something_extra_cost_memo;

    public int weather_extra_cost;
    public int time_extra_cost;
    public int weekday_extra_cost;

    public int margin_cost;
    public int margin_vat;

    public boolean shop_request_option;

    public String shop_cost_memo;

    /**
     * Fields from here on have no modifier, so only code in this package can read or write them.
     */
    int shop_use_point;
    int shop_order_fee;

    int shop_cost_pay_type_cd;
    int shop_cost_pay_step;
    int shop_cost_company_take_amount;
    int shop_cost_company_support_amount;

    int shop_cost_tax_management_flag;
    int shop_cost_tax_amount;
    int shop_cost_tax_withholding_amount;

    int charged_as;
    int charged_by;

    long order_id;
    int shop_id;
    String shop_name;
    int shop_type_cd;
    int shop_config_flag;
    String shop_request_memo;
    int shop_request_time;
    int shop_biz_person_id;
    int shop_biz_person_type_cd;
    int bind_discount_cost;
}
