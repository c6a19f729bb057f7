/*
 * Room database view over MainItem rows that adds two per-driver counts and a sharing flag, plus
 * an in-memory Driver object that groups one driver's orders by state. A row built from an
 * ObjOrder copies its fields, asks the app document whether the order's company shares, and links
 * a Driver when a driver is set. changeState updates row fields only; the Driver maps change
 * solely through putOrder and removeOrder.
 */
package melneren.companyuser.mobileapp.object;

import androidx.room.DatabaseView;
import androidx.room.Ignore;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import melneren.companyuser.mobileapp.appmain.AppCore;
import melneren.companyuser.mobileapp.protocol.ProtocolCompanyUserApp;

/**
 * The subquery counts, per non-zero driver_id, orders in state 4 as assigned_call and in state 5
 * as picked_call, and each row of that driver gets the same totals: a driver with three state-4
 * orders and one state-5 order shows 3 and 1 on every row. Rows with driver_id 0 find no match, so
 * their counts come back null. The share join uses obtain_company_id when it is positive,
 * otherwise company_id.
 */
@DatabaseView("SELECT order_id , order_num , order_type_cd, state_cd , date_1_ticks , date_2_ticks , date_6_ticks , customer_pay_type_cd" +
        " , customer_cost , shop_name , shop_cost , shop_request_time , company_name, dpt_locate_name" +
        " , arv_locate_name , arv_locate_address , arv_locate_alternative_address, arv_locate_memo " +
        ", arv_locate_crypt_x , arv_locate_crypt_y , o.driver_id , driver_name , driver_company_name, driver_contact_num, locate_distance , extra_flag " +
        ", extern_data_string , upd_datetime_ticks , b.assigned_call AS assigned_call , b.picked_call AS picked_call" +
        ", osc.share_state_cd AS is_shared , shop_request_memo , margin_cost, margin_vat FROM MainItem AS o" +
        "    LEFT JOIN (" +
        "       SELECT " +
        "           driver_id" +
        "          , SUM(CASE WHEN state_cd = 4 THEN 1 ELSE 0 END) AS assigned_call" +
        "          , SUM(CASE WHEN state_cd = 5 THEN 1 ELSE 0 END) AS picked_call" +
        "       FROM MainItem WHERE driver_id != 0 " +
        "       GROUP BY driver_id" +
        "    ) AS b ON o.driver_id = b.driver_id" +
        "    LEFT JOIN OrderShareCompany AS osc" +
        "       ON (o.obtain_company_id > 0 AND o.obtain_company_id = osc.company_id) OR (o.obtain_company_id <= 0 AND o.company_id = osc.company_id) ")
public class OrderMainItem extends Order<OrderMainItem> {

    public String order_num = "";
    public int order_type_cd = 0;
    /**
     * Driver.putOrder uses this as a position into ObjOrder.ORDER_STATE.values(), so it must stay
     * within that enum's size.
     */
    public int state_cd = 0;

    /**
     * changeState sets each of these only when the order moves into state 1, 2 or 6 respectively.
     */
    public long date_1_ticks = 0;
    public long date_2_ticks = 0;
    public long date_6_ticks = 0;

    public int customer_pay_type_cd = 0;
    public int customer_cost = 0;
    public String shop_name = "";
    public int shop_cost = 0;
    public int shop_request_time = 0;
    public String company_name = "";
    public String dpt_locate_name = "";

    public String arv_locate_name = "";
    public String arv_locate_address = "";
    public String arv_locate_alternative_address = "";
    public String arv_locate_memo = "";
    public double arv_locate_crypt_x = 0;
    public double arv_locate_crypt_y = 0;

    public int driver_id = 0;
    public String driver_name = "";
    public String driver_company_name = "";
    public String driver_contact_num = "";

    public int locate_distance = 0;

    public int extra_flag = 0;
    public String extern_data_string;
    public long upd_datetime_ticks = 0;

    /**
     * Filled from the view's per-driver counts, apart from the Driver maps of the same names.
     */
    public int assigned_call = 0;
    public int picked_call = 0;

    public String shop_request_memo = "";

    public int margin_cost = 0;
    public int margin_vat = 0;

    /**
     * Comes from share_state_cd in the view; a row built from an ObjOrder asks the app document
     * instead.
     */
    public boolean is_shared;

    public OrderMainItem(){
    }

    /**
     * Overwrites state, order type, driver id, name and company from the packet;
     * driver_contact_num and the Driver link keep their old values. An order at 1 moving to 2 gets
     * the new date_2_ticks, while one at 4 sent back to 2 keeps its first time. Other states touch
     * no timestamp.
     */
    public void changeState(ProtocolCompanyUserApp.PK_ORDER_STATE_CHANGE recv_packet){
        int old_state = state_cd;
        state_cd = recv_packet.m_new_state_cd;
        order_type_cd = recv_packet.order_type_cd;
        driver_id = recv_packet.m_new_driver_id;
        driver_name = recv_packet.m_new_driver_name;
        driver_company_name = recv_packet.m_driver_company_name;
        switch(recv_packet.m_new_state_cd) {
            case 1:
                date_1_ticks = recv_packet.m_change_datetime_ticks;
                break;
            case 2:
                if(2 > old_state) // ignore repeated changes into state 2
                    date_2_ticks = recv_packet.m_change_datetime_ticks;
                break;
            case 6:
                date_6_ticks = recv_packet.m_change_datetime_ticks;
                break;
        }
    }
    /**
     * removeOrder sets driver back to null, so a second call returns at once.
     */
    public void clearDriver(){
        if(driver == null)
            return;
        driver.removeOrder(this);
    }

    /**
     * Not mapped by Room; set by setDriver and Driver.putOrder, cleared by removeOrder.
     */
    @Ignore
    public Driver driver;
    /**
     * Returns the existing link or builds one from this order's driver fields. The field is
     * assigned after the constructor's putOrder runs, so it ends up non-null even in states where
     * putOrder clears it. A new Driver's maps contain at most this order. Throws when driver_id is
     * 0 or negative.
     */
    public Driver setDriver() {
        if(driver_id <= 0){
            throw new IllegalStateException("This order has no driver");
        }
        if(driver == null)
            driver = new Driver(OrderMainItem.this);
        return driver;
    }

    /**
     * extern_data_string, upd_datetime_ticks, the call counts and the driver link are not
     * compared, so a change only there still reports the contents as the same. is_shared is
     * compared because the row shows it.
     */
    @Override
    public boolean areContentsTheSame(OrderMainItem other) {
        // Strings go through Objects.equals, so two nulls match; coordinates use exact double
        // comparison.
        return this.order_id == other.order_id
                && Objects.equals(this.order_num, other.order_num)
                && this.order_type_cd == other.order_type_cd
                && this.state_cd == other.state_cd
                && this.date_1_ticks == other.date_1_ticks
                && this.date_2_ticks == other.date_2_ticks
                && this.date_6_ticks == other.date_6_ticks
                && this.extra_flag == other.extra_flag
                && Objects.equals(this.company_name, other.company_name)
                && Objects.equals(this.dpt_locate_name, other.dpt_locate_name)
                && this.arv_locate_crypt_x == other.arv_locate_crypt_x
                && this.arv_locate_crypt_y == other.arv_locate_crypt_y
                && Objects.equals(this.arv_locate_name, other.arv_locate_name)
                && Objects.equals(this.arv_locate_address, other.arv_locate_address)
                && Objects.equals(this.arv_locate_alternative_address, other.arv_locate_alternative_address)
                && Objects.equals(this.arv_locate_memo, other.arv_locate_memo)
                && this.locate_distance == other.locate_distance
                && Objects.equals(this.shop_name, other.shop_name)
                && this.shop_cost == other.shop_cost
                && this.shop_request_time == other.shop_request_time
                && this.customer_cost == other.customer_cost
                && this.customer_pay_type_cd == other.customer_pay_type_cd
                && this.driver_id == other.driver_id
                && Objects.equals(this.driver_name, other.driver_name)
                && Objects.equals(this.driver_company_name, other.driver_company_name)
                && Objects.equals(this.driver_contact_num, other.driver_contact_num)
                && Objects.equals(this.shop_request_memo, other.shop_request_memo)
                && this.margin_cost == other.margin_cost
                && this.margin_vat == other.margin_vat
                && this.is_shared == other.is_shared;
    }
    /**
     * Snapshot of one driver's identity taken from the first order; later orders do not refresh
     * the name or contact fields.
     */
    public static class Driver {
        public int driver_id = 0;
        public String driver_name = "";
        public String driver_company_name = "";
        public String driver_contact_num = "";
        /**
         * Both maps are keyed by order_id, and an order sits in at most one: state 4 puts it in
         * assigned_call, state 5 in picked_call, each removing it from the other.
         */
        public Map<Long, OrderMainItem> assigned_call = new HashMap<>();
        public Map<Long, OrderMainItem> picked_call = new HashMap<>();

        /**
         * setDriver checks the same condition before calling this.
         */
        Driver(OrderMainItem _init_order) {
            if(_init_order.driver_id <= 0)
                throw new IllegalArgumentException("No Driver Assgined");
            driver_id = _init_order.driver_id;
            driver_name = _init_order.driver_name;
            driver_company_name = _init_order.driver_company_name;
            driver_contact_num = _init_order.driver_contact_num;
            putOrder(_init_order);
        }
        public void putOrder(OrderMainItem _order){
            // The constant is picked by position state_cd in ORDER_STATE's declaration order; a
            // negative or too large value throws ArrayIndexOutOfBoundsException. STATE_3 and
            // STATE_6 link the order without keeping it in either map, the first listed group
            // unlinks it entirely, and any constant not listed changes nothing.
            switch (ObjOrder.ORDER_STATE.values()[_order.state_cd]) {
                case STATE_0:
                case STATE_1:
                case STATE_2:
                case STATE_7:
                case STATE_8:
                case STATE_9:
                    removeOrder(_order);
                    break;
                case STATE_3:
                    _order.driver = this;
                    break;
                case STATE_4:
                    assigned_call.put(_order.order_id, _order);
                    picked_call.remove(_order.order_id);
                    _order.driver = this;
                    break;
                case STATE_5:
                    assigned_call.remove(_order.order_id);
                    picked_call.put(_order.order_id, _order);
                    _order.driver = this;
                    break;
                case STATE_6:
                    assigned_call.remove(_order.order_id);
                    picked_call.remove(_order.order_id);
                    _order.driver = this;
                    break;
            }
        }
        /**
         * Removing an id that is not present leaves the maps unchanged.
         */
        public void removeOrder(OrderMainItem _order){
            assigned_call.remove(_order.order_id);
            picked_call.remove(_order.order_id);
            _order.driver = null;
        }

        public int getAssingedCallCount(){
            return assigned_call.values().size();
        }

        public int getPickedCallCount(){
            return picked_call.values().size();
        }
    }
    /**
     * state_cd and the driver fields are copied before setDriver, because the Driver constructor
     * reads the driver fields and putOrder reads state_cd. extern_data_string, upd_datetime_ticks
     * and the call counts keep their defaults.
     */
    public OrderMainItem(ObjOrder order) {
        this.order_id = order.order_id;
        this.order_num = order.order_num;
        this.order_type_cd = order.order_type_cd;
        this.state_cd = order.state_cd;
        this.date_1_ticks = order.date_1_ticks;
        this.date_2_ticks = order.date_2_ticks;
        this.date_6_ticks = order.date_6_ticks;
        this.extra_flag = order.extra_flag;
        this.company_name = order.company_name;
        this.dpt_locate_name = order.dpt_locate_name;
        this.arv_locate_crypt_x = order.arv_locate_crypt_x;
        this.arv_locate_crypt_y = order.arv_locate_crypt_y;
        this.arv_locate_name = order.arv_locate_name;
        this.arv_locate_address = order.arv_locate_address;
        this.arv_locate_alternative_address = order.arv_locate_alternative_address;
        this.arv_locate_memo = order.arv_locate_memo;
        this.locate_distance = order.locate_distance;
        this.shop_name = order.shop_name;
        this.shop_cost = order.shop_cost;
        this.shop_request_time = order.shop_request_time;
        this.customer_cost = order.customer_cost;
        this.customer_pay_type_cd = order.customer_pay_type_cd;

        this.driver_id = order.driver_id;
        this.driver_name = order.driver_name;
        this.driver_company_name = order.driver_company_name;
        this.driver_contact_num = order.driver_contact_num;
        this.is_shared = AppCore.getInstance().getAppDoc().isShareCompany(order.company_id);
        if(this.driver_id > 0) this.setDriver();

        this.shop_request_memo = order.shop_request_memo;
        this.margin_cost = order.margin_cost;
        this.margin_vat = order.margin_vat;
    }
}
