/*
 * Room database view exposing a narrower set of MainItem columns, one row per MainItem row with no
 * joins or aggregates, including departure coordinates and date 4 and 5 ticks that OrderMainItem
 * does not carry. areContentsTheSame compares every field the class declares, so a change in any
 * selected column reports a difference.
 */
package melneren.companyuser.mobileapp.object;

import android.text.TextUtils;

import androidx.room.DatabaseView;

/**
 * Fields are filled from columns of the same name, so a new field stays at its default unless its
 * column is added to this SELECT too.
 */
@DatabaseView("SELECT order_id , order_num , state_cd , date_2_ticks , date_4_ticks , date_5_ticks " +
        ", date_6_ticks , driver_id , customer_pay_type_cd , shop_name , shop_request_time" +
        ", dpt_locate_name , dpt_locate_crypt_x , dpt_locate_crypt_y" +
        ", arv_locate_name , arv_locate_address , arv_locate_alternative_address , arv_locate_crypt_x , arv_locate_crypt_y" +
        ", order_type_cd , driver_order_flag FROM MainItem")
public class OrderSmallItem extends Order<OrderSmallItem> {

    public long date_2_ticks = 0;
    public long date_4_ticks = 0;
    public long date_5_ticks = 0;
    public long date_6_ticks = 0;
    public int driver_id = 0;
    public int state_cd = 0;
    public int shop_request_time = 0;
    public int customer_pay_type_cd = 0;
    public int order_type_cd = 0;
    public int driver_order_flag;

    public String order_num = "";
    public String arv_locate_name = "";
    public String arv_locate_address = "";
    public String dpt_locate_name = "";
    public String shop_name = "";
    public String arv_locate_alternative_address = "";

    /**
     * Departure coordinates come only with this view; OrderMainItem's view selects arrival
     * coordinates alone.
     */
    public double dpt_locate_crypt_x = 0;
    public double dpt_locate_crypt_y = 0;
    public double arv_locate_crypt_x = 0;
    public double arv_locate_crypt_y = 0;

    @Override
    public boolean areContentsTheSame(OrderSmallItem other) {
        // Strings use TextUtils.equals, which treats two nulls as equal, and coordinates use exact
        // double comparison, so even a tiny position shift counts as a change.
        return this.order_id == other.order_id
                && this.date_2_ticks == other.date_2_ticks
                && this.date_4_ticks == other.date_4_ticks
                && this.date_5_ticks == other.date_5_ticks
                && this.date_6_ticks == other.date_6_ticks
                && this.driver_id == other.driver_id
                && this.state_cd == other.state_cd
                && this.shop_request_time == other.shop_request_time
                && this.customer_pay_type_cd == other.customer_pay_type_cd
                && this.order_type_cd == other.order_type_cd
                && TextUtils.equals(this.order_num, other.order_num)
                && TextUtils.equals(this.dpt_locate_name, other.dpt_locate_name)
                && this.dpt_locate_crypt_x == other.dpt_locate_crypt_x
                && this.dpt_locate_crypt_y == other.dpt_locate_crypt_y
                && this.arv_locate_crypt_x == other.arv_locate_crypt_x
                && this.arv_locate_crypt_y == other.arv_locate_crypt_y
                && TextUtils.equals(this.arv_locate_name, other.arv_locate_name)
                && TextUtils.equals(this.arv_locate_address, other.arv_locate_address)
                && TextUtils.equals(this.shop_name, other.shop_name)
                && TextUtils.equals(this.arv_locate_alternative_address, other.arv_locate_alternative_address)
                && this.driver_order_flag == other.driver_order_flag;
    }
}
