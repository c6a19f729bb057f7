/*
 * Defines the network packets of this app and the command ids they carry. Each nested class
 * extends PK_BASE, stamps its id from the constants below through setHeadCmd in its constructors,
 * and keeps its payload in public fields. Incoming bytes are decoded by each class's
 * parsingNetBuffer, which walks a receive buffer from a given offset and fills fields in a fixed
 * order. The getBodyLength overrides write fields into a send buffer at an offset and return how
 * far the write cursor moved. PK_ORDER_ADD also classifies its order's state, and both order
 * packets can test whether a company id appears among the order's company fields.
 */
package melneren.companyuser.mobileapp.protocol;

import melneren.companyuser.mobileapp.object.ObjOrder;
import melneren.companyuser.mobileapp.tsutility.TsUtil;

/**
 * Holds only constants and static nested classes, so it has no instance state, and each packet
 * class can be created without an outer instance.
 */
public class ProtocolCompanyUserApp
{
    /**
     * Command ids passed to setHeadCmd. Each of the eight constants is used by exactly one packet
     * class below, so changing a value changes the id that packet is stamped with.
     */
    public final static short NET_CMD_LOGIN_REQ = 1001;
    public final static short NET_CMD_LOGIN_RES = 1002;

    public final static short NET_CMD_JOBLOG = 1101;
    public final static short NET_CMD_ORDER_ADD= 1201;
    public final static short NET_CMD_ORDER_STATE_CHANGE = 1203;

    public final static short NET_CMD_DOMAIN_OBJECT_CHANGED_NOTIFY = 8001;
    public final static short NET_CMD_ALIVE = 7001;
    public final static short NET_CMD_SHUTDOWN = 9001;

    /**
     * Snapshot of one order stamped with NET_CMD_ORDER_ADD. parsingNetBuffer fills the fields from
     * received bytes. The is*Order methods read only m_state_cd, while isMyOrder and isOnlyMyOrder
     * read only the company id fields.
     */
    public static class PK_ORDER_ADD extends PK_BASE
    {
        /**
         * The byte layout is fixed by the read sequence in parsingNetBuffer, not by this
         * declaration order. A new field's read must go exactly where the sender writes it,
         * because every read after it shifts.
         */
        public long m_order_id = 0;
        public int m_order_biz_date = 0;
        public String m_order_num = "";
        public int m_order_type_cd = 0;
        public int m_order_flag = 0;
        public long m_original_order_id = 0;
        public long m_bind_order_id = 0;

        public int m_call_flag = 0;
        public long m_call_datetime_ticks = 0;
        public String m_caller_line = "";
        public String m_caller_id = "";

        public int m_company_id = 0;
        public String m_company_name = "";
        public int m_company_company_level_0_id = 0;
        public int m_company_company_level_1_id = 0;
        public int m_company_company_level_2_id = 0;
        public int m_company_company_level_3_id = 0;
        public int m_company_company_level_4_id = 0;
        public int m_company_company_parent_id = 0;

        public int m_reg_user_id = 0;
        public String m_reg_user_login_id = "";
        /**
         * The state predicates below turn m_state_cd into an ObjOrder.ORDER_STATE through
         * fromOrdinal. m_state_flag is carried along but none of them consult it.
         */
        public int m_state_cd = 0;
        public int m_state_flag = 0;

        public long m_date_1_ticks = 0;
        public long m_date_2_ticks = 0;
        public long m_date_3_ticks = 0;
        public long m_date_4_ticks = 0;
        public long m_date_5_ticks = 0;
        public long m_date_6_ticks = 0;
        public long m_date_7_ticks = 0;

        public String m_memo = "";

        public String m_cancel_user_login_id = "";
        public int m_cancel_type_code = 0;
        public String m_cancel_reason = "";

        public int m_extra_int_data = 0;
        public String m_extra_var_data = "";

        public int m_extra_flag = 0;
        public String m_extern_code = "";

        public int m_req_locate_level_0_code = 0;
        public int m_req_locate_level_1_code = 0;
        public int m_req_locate_level_2_code = 0;
        public int m_req_locate_level_3_code = 0;
        public double m_req_locate_crypt_x = 0;
        public double m_req_locate_crypt_y = 0;
        public String m_req_locate_name = "";
        public String m_req_locate_address = "";
        public String m_req_locate_alternative_address = "";
        public String m_req_person_name = "";
        public String m_req_person_tel_num = "";

        public int m_dpt_locate_level_0_code = 0;
        public int m_dpt_locate_level_1_code = 0;
        public int m_dpt_locate_level_2_code = 0;
        public int m_dpt_locate_level_3_code = 0;
        public double m_dpt_locate_crypt_x = 0;
        public double m_dpt_locate_crypt_y = 0;
        public String m_dpt_locate_name = "";
        public String m_dpt_locate_address = "";
        public String m_dpt_locate_alternative_address = "";
        public String m_dpt_locate_pre = "";
        public String m_dpt_locate_tail = "";
        public String m_dpt_locate_memo = "";
        public String m_dpt_person_name = "";
        public String m_dpt_person_tel_num = "";
        public String m_dpt_person_memo = "";

        public int m_arv_locate_level_0_code = 0;
        public int m_arv_locate_level_1_code = 0;
        public int m_arv_locate_level_2_code = 0;
        public int m_arv_locate_level_3_code = 0;
        public double m_arv_locate_crypt_x = 0;
        public double m_arv_locate_crypt_y = 0;
        public String m_arv_locate_name = "";
        public String m_arv_locate_address = "";
        public String m_arv_locate_alternative_address = "";
        public String m_arv_locate_memo = "";
        public String m_arv_person_name = "";
        public String m_arv_person_tel_num = "";
        public String m_arv_person_memo = "";

        public int m_locate_route_count = 0;
        public int m_locate_distance = 0;

        public int m_shop_id = 0;
        public String m_shop_name = "";
        public int m_shop_type_cd = 0;
        public int m_shop_cost = 0;
        public int m_shop_cost_tax_amount = 0;
        public int m_shop_cost_pay_type_cd = 0;
        public int m_shop_cost_pay_step = 0;
        public int m_shop_use_point = 0;
        public int m_shop_cost_company_support_amount = 0;
        public int m_shop_order_fee = 0;
        public int m_shop_request_option = 0;
        public int m_shop_request_time = 0;
        public String m_shop_request_memo = "";

        public int m_customer_id = 0;
        public String m_customer_name = "";
        public int m_customer_type_cd = 0;
        public String m_customer_tel_num = "";
        public int m_customer_cost = 0;
        public int m_customer_additional_cost = 0;
        public int m_customer_additional_cost_flag = 0;
        public String m_customer_additional_cost_memo = "";
        public int m_customer_cost_tax_amount = 0;
        public int m_original_customer_pay_type_cd = 0;
        public int m_customer_pay_type_cd = 0;
        public String m_customer_pay_type_memo = "";
        public int m_customer_pay_step = 0;
        public String m_customer_pay_step_memo = "";
        public int	 m_customer_use_point = 0;
        public int m_customer_request_option = 0;
        public int m_customer_request_option_flag = 0;
        public int m_customer_request_date = 0;
        public int m_customer_request_time = 0;
        public String m_customer_request_memo = "";

        public int	m_driver_id = 0;
        public String m_driver_name = "";
        public String m_driver_num = "";
        public int m_driver_company_level_1_id = 0;
        public int m_driver_company_level_2_id = 0;
        public int m_driver_company_level_3_id = 0;
        public int m_driver_company_level_4_id = 0;
        public int m_driver_company_parent_id = 0;
        public int m_driver_company_id = 0;
        public int m_driver_order_fee = 0;
        public int m_driver_shop_cost_discount_amount = 0;
        public int m_driver_order_flag = 0;
        public String m_driver_memo = "";
        public int m_running_count = 0;
        public String m_driver_contact_num = "";
        public String m_driver_device_num = "";
        public String m_driver_company_name = "";

        /**
         * Unlike their neighbours these ints have no initializer, so they hold Java's default 0
         * until parsingNetBuffer assigns them. isMyOrder relies on that 0 never equalling a
         * positive company id.
         */
        public int	m_obtain_company_id;
        public String m_obtain_company_name = "";
        public int	m_obtain_company_level_1_id;
        public int	m_obtain_company_level_2_id;
        public int	m_obtain_company_level_3_id;
        public int	m_obtain_company_level_4_id;
        public int	m_obtain_company_parent_id;
        public int	m_obtain_company_price;
        public int	m_obtain_company_order_fee;
        public int	m_obtain_company_order_flag;

        public int m_message_type_cd = 0;
        public int m_message_flag = 0;
        public String m_message_0 = "";
        public String m_message_1 = "";
        public String m_message_memo = "";

        public int m_picture_type_cd = 0;
        public int m_picture_flag = 0;
        public String m_picture_text = "";
        public String m_picture_url = "";

        public int	 m_reserved_field_int_0 = 0;
        public int	 m_reserved_field_int_1 = 0;
        public int	 m_reserved_field_int_2 = 0;
        public String m_reserved_field_str_0 = "";

        public long m_upd_datetime_ticks = 0;

        public int m_brand_company_id = 0;
        public String m_brand_company_name = "";

        public String m_extern_data_string = "";

        /**
         * These cost ints are read one by one at the end of parsingNetBuffer, in the order
         * declared here. Nothing in this class sums them into extra_cost or any other field.
         */
        public int extra_cost = 0;
        public int weekday_extra_cost = 0;
        public int time_extra_cost = 0;
        public int weather_extra_cost = 0;
        public int something_extra_cost = 0;

        public int pickup_extra_cost = 0;       //업체 추가 요금.
        public int margin_cost = 0;
        public int margin_vat = 0;

        public int basic_cost = 0;
        public int added_cost = 0;             //기사의 추가요금

        public int customer_taxfree_cost = 0;
        public int driver_penalty_amount = 0;
        public int company_config_flag = 0;

        /**
         * Only stamps the command id. Every payload field keeps its default until parsingNetBuffer
         * runs.
         */
        public PK_ORDER_ADD()
        {
            setHeadCmd(NET_CMD_ORDER_ADD);
        }

        /**
         * Maps m_state_cd to an ORDER_STATE and matches STATE_3, STATE_4 and STATE_5. Any state
         * not listed leaves result false. This set lies inside the STATE_2 to STATE_6 range that
         * isCountingOrder accepts.
         */
        public boolean isRunningOrder()
        {
            boolean result = false;
            ObjOrder.ORDER_STATE state = ObjOrder.ORDER_STATE.fromOrdinal(this.m_state_cd);
            switch ( state )
            {
                case STATE_3:
                case STATE_4:
                case STATE_5:
                    result = true;
                    break;
            }
            return result;
        }

        /**
         * True only for STATE_7, compared by identity with the single enum constant. STATE_7 is in
         * neither the waiting set nor the counting set, so an order in that state gives false from
         * isWaitOrder and isCountingOrder.
         */
        public boolean isCancelOrder()
        {
            boolean result = false;
            if ( ObjOrder.ORDER_STATE.STATE_7 == ObjOrder.ORDER_STATE.fromOrdinal(m_state_cd) )
            {
                result = true;
            }
            return result;
        }

        /**
         * True only for STATE_6. isCountingOrder includes STATE_6 but isRunningOrder does not, so
         * such an order counts without being running.
         */
        public boolean isDoneOrder()
        {
            boolean result = false;
            if ( ObjOrder.ORDER_STATE.STATE_6 == ObjOrder.ORDER_STATE.fromOrdinal(m_state_cd) )
            {
                result = true;
            }
            return result;
        }

        /**
         * Accepts STATE_2 through STATE_6, exactly the union of isAcceptOrder, isRunningOrder and
         * isDoneOrder. STATE_0, STATE_1, STATE_7 and any other unlisted state give false.
         */
        public boolean isCountingOrder()
        {
            boolean result = false;
            ObjOrder.ORDER_STATE state = ObjOrder.ORDER_STATE.fromOrdinal(this.m_state_cd);
            switch ( state )
            {
                case STATE_2:
                case STATE_3:
                case STATE_4:
                case STATE_5:
                case STATE_6:
                    result = true;
                    break;
            }
            return result;
        }

        /**
         * Matches STATE_2 only. STATE_2 also satisfies isWaitOrder and isCountingOrder, so these
         * predicates overlap and cannot be treated as mutually exclusive categories.
         */
        public boolean isAcceptOrder()
        {
            boolean result = false;
            if ( ObjOrder.ORDER_STATE.STATE_2 == ObjOrder.ORDER_STATE.fromOrdinal(m_state_cd) )
            {
                result = true;
            }
            return result;
        }

        /**
         * Accepts STATE_0, STATE_1 and STATE_2. This set is disjoint from isRunningOrder's STATE_3
         * to STATE_5, so for any m_state_cd at most one of those two methods returns true.
         */
        public boolean isWaitOrder()
        {
            boolean result = false;
            ObjOrder.ORDER_STATE state = ObjOrder.ORDER_STATE.fromOrdinal(this.m_state_cd);
            switch ( state )
            {
                case STATE_0:
                case STATE_1:
                case STATE_2:
                    result = true;
                    break;
            }
            return result;
        }


        //해당 회사의 콜이거나 기사 회사의 콜인 경우
        public boolean isMyOrder(int _sel_company_id)
        {
            // Tests the selector against three groups in turn and stops at the first match: the
            // order's own company chain (id, parent, levels 0 to 4), the obtain company chain (id,
            // levels 1 to 4) and the driver company chain (id, levels 1 to 4). Example: with
            // _sel_company_id 42 and only m_driver_company_level_2_id equal to 42, the first two
            // groups fail and the third makes the result true.
            boolean result = false;
            // Non-positive selectors return false before any comparison. Unset id fields are 0, so
            // a selector of 0 would otherwise match nearly every order.
            if ( _sel_company_id <= 0 )
            {
                return result;
            }

            result  = (m_company_id == _sel_company_id)
                    || (m_company_company_parent_id == _sel_company_id)
                    || (m_company_company_level_0_id == _sel_company_id)
                    || (m_company_company_level_1_id == _sel_company_id)
                    || (m_company_company_level_2_id == _sel_company_id)
                    || (m_company_company_level_3_id == _sel_company_id)
                    || (m_company_company_level_4_id == _sel_company_id);

            // Each group is a plain OR, so these !result guards only skip comparisons. The outcome
            // equals one OR across all three groups, and the group order does not change the
            // answer.
            if ( !result )
            {
                result = (m_obtain_company_id == _sel_company_id)
                        || (m_obtain_company_level_1_id == _sel_company_id)
                        || (m_obtain_company_level_2_id == _sel_company_id)
                        || (m_obtain_company_level_3_id == _sel_company_id)
                        || (m_obtain_company_level_4_id == _sel_company_id);
            }

            if ( !result )
            {
                result = (m_driver_company_id == _sel_company_id)
                        || (m_driver_company_level_1_id == _sel_company_id)
                        || (m_driver_company_level_2_id == _sel_company_id)
                        || (m_driver_company_level_3_id == _sel_company_id)
                        || (m_driver_company_level_4_id == _sel_company_id);
            }
            return result;
        }

        //해당 회사의 콜만
        public boolean isOnlyMyOrder(int _sel_company_id)
        {
            // Compares only the three direct ids, m_company_id, m_obtain_company_id and
            // m_driver_company_id, and ignores parents and levels. Example: if 42 is stored only
            // in m_company_company_parent_id, isMyOrder(42) is true but isOnlyMyOrder(42) is
            // false.
            boolean result = false;
            // Same guard as isMyOrder: unset ids are 0, so a selector of zero or below would
            // otherwise match them.
            if ( _sel_company_id <= 0 )
            {
                return result;
            }

            result = (m_company_id == _sel_company_id);

            if ( !result )
            {
                result = (m_obtain_company_id == _sel_company_id);
            }

            if ( !result )
            {
                result = (m_driver_company_id == _sel_company_id);
            }
            return result;
        }

        /**
         * Decodes the order body starting at _recv_offset. Java passes an int by value, so the
         * position lives in a one-element array that every TsUtil read receives and is relied on
         * to advance. The reads must therefore stay in exactly this sequence, and the method does
         * not report where the body ended.
         */
        public void parsingNetBuffer(byte[] _recv_buffer, int _recv_offset)
        {
            int[] offset = new int[1];
            offset[0] = _recv_offset;

            // The mix of long, int, double and string reads must mirror the sender step for step.
            // Reading a long where an int was written would misplace every later field.
            m_order_id = TsUtil.longFromByte( _recv_buffer, offset );
            m_order_biz_date = TsUtil.intFromByte( _recv_buffer, offset );
            m_order_num = TsUtil.readStringFromBinary( _recv_buffer, offset );
            m_order_type_cd = TsUtil.intFromByte( _recv_buffer, offset );
            m_order_flag = TsUtil.intFromByte( _recv_buffer, offset );
            m_original_order_id = TsUtil.longFromByte( _recv_buffer, offset );
            m_bind_order_id = TsUtil.longFromByte( _recv_buffer, offset );

            m_call_flag = TsUtil.intFromByte( _recv_buffer, offset );
            m_call_datetime_ticks = TsUtil.longFromByte( _recv_buffer, offset );
            m_caller_line = TsUtil.readStringFromBinary( _recv_buffer, offset );
            m_caller_id = TsUtil.readStringFromBinary( _recv_buffer, offset );

            m_company_id = TsUtil.intFromByte( _recv_buffer, offset );
            m_company_name = TsUtil.readStringFromBinary( _recv_buffer, offset );
            m_company_company_level_0_id = TsUtil.intFromByte( _recv_buffer, offset );
            m_company_company_level_1_id = TsUtil.intFromByte( _recv_buffer, offset );
            m_company_company_level_2_id = TsUtil.intFromByte( _recv_buffer, offset );
            m_company_company_level_3_id = TsUtil.intFromByte( _recv_buffer, offset );
            m_company_company_level_4_id = TsUtil.intFromByte( _recv_buffer, offset );
            m_company_company_parent_id = TsUtil.intFromByte( _recv_buffer, offset );
            m_reg_user_id = TsUtil.intFromByte( _recv_buffer, offset );
            m_reg_user_login_id = TsUtil.readStringFromBinary( _recv_buffer, offset );

            // m_state_cd is the only field the state predicates depend on. It arrives after the
            // order's company chain and the registering user's id and login id.
            m_state_cd = TsUtil.intFromByte( _recv_buffer, offset );
            m_state_flag = TsUtil.intFromByte( _recv_buffer, offset );

            m_date_1_ticks = TsUtil.longFromByte( _recv_buffer, offset );
            m_date_2_ticks = TsUtil.longFromByte( _recv_buffer, offset );
            m_date_3_ticks = TsUtil.longFromByte( _recv_buffer, offset );
            m_date_4_ticks = TsUtil.longFromByte( _recv_buffer, offset );
            m_date_5_ticks = TsUtil.longFromByte( _recv_buffer, offset );
            m_date_6_ticks = TsUtil.longFromByte( _recv_buffer, offset );
            m_date_7_ticks = TsUtil.longFromByte( _recv_buffer, offset );

            m_memo = TsUtil.readStringFromBinary( _recv_buffer, offset );

            m_cancel_user_login_id = TsUtil.readStringFromBinary( _recv_buffer, offset );
            m_cancel_type_code = TsUtil.intFromByte( _recv_buffer, offset );
            m_cancel_reason = TsUtil.readStringFromBinary( _recv_buffer, offset );

            m_extra_int_data = TsUtil.intFromByte( _recv_buffer, offset );
            m_extra_var_data = TsUtil.readStringFromBinary( _recv_buffer, offset );

            m_extra_flag = TsUtil.intFromByte( _recv_buffer, offset );
            m_extern_code = TsUtil.readStringFromBinary( _recv_buffer, offset );

            // The req, dpt and arv groups each start with four int level codes and an x/y double
            // pair, then strings. The string counts differ: req has five, dpt nine and arv seven,
            // so the groups' read sequences are not interchangeable.
            m_req_locate_level_0_code = TsUtil.intFromByte( _recv_buffer, offset );
            m_req_locate_level_1_code = TsUtil.intFromByte( _recv_buffer, offset );
            m_req_locate_level_2_code = TsUtil.intFromByte( _recv_buffer, offset );
            m_req_locate_level_3_code = TsUtil.intFromByte( _recv_buffer, offset );
            m_req_locate_crypt_x = TsUtil.doubleFromByte( _recv_buffer, offset );
            m_req_locate_crypt_y = TsUtil.doubleFromByte( _recv_buffer, offset );
            m_req_locate_name = TsUtil.readStringFromBinary( _recv_buffer, offset );
            m_req_locate_address = TsUtil.readStringFromBinary( _recv_buffer, offset );
            m_req_locate_alternative_address = TsUtil.readStringFromBinary( _recv_buffer, offset );
            m_req_person_name = TsUtil.readStringFromBinary( _recv_buffer, offset );
            m_req_person_tel_num = TsUtil.readStringFromBinary( _recv_buffer, offset );

            m_dpt_locate_level_0_code = TsUtil.intFromByte( _recv_buffer, offset );
            m_dpt_locate_level_1_code = TsUtil.intFromByte( _recv_buffer, offset );
            m_dpt_locate_level_2_code = TsUtil.intFromByte( _recv_buffer, offset );
            m_dpt_locate_level_3_code = TsUtil.intFromByte( _recv_buffer, offset );
            m_dpt_locate_crypt_x = TsUtil.doubleFromByte( _recv_buffer, offset );
            m_dpt_locate_crypt_y = TsUtil.doubleFromByte( _recv_buffer, offset );
            m_dpt_locate_name = TsUtil.readStringFromBinary( _recv_buffer, offset );
            m_dpt_locate_address = TsUtil.readStringFromBinary( _recv_buffer, offset );
            m_dpt_locate_alternative_address = TsUtil.readStringFromBinary( _recv_buffer, offset );
            m_dpt_locate_pre = TsUtil.readStringFromBinary( _recv_buffer, offset );
            m_dpt_locate_tail = TsUtil.readStringFromBinary( _recv_buffer, offset );
            m_dpt_locate_memo = TsUtil.readStringFromBinary( _recv_buffer, offset );
            m_dpt_person_name = TsUtil.readStringFromBinary( _recv_buffer, offset );
            m_dpt_person_tel_num = TsUtil.readStringFromBinary( _recv_buffer, offset );
            m_dpt_person_memo = TsUtil.readStringFromBinary( _recv_buffer, offset );

            m_arv_locate_level_0_code = TsUtil.intFromByte( _recv_buffer, offset );
            m_arv_locate_level_1_code = TsUtil.intFromByte( _recv_buffer, offset );
            m_arv_locate_level_2_code = TsUtil.intFromByte( _recv_buffer, offset );
            m_arv_locate_level_3_code = TsUtil.intFromByte( _recv_buffer, offset );
            m_arv_locate_crypt_x = TsUtil.doubleFromByte( _recv_buffer, offset );
            m_arv_locate_crypt_y = TsUtil.doubleFromByte( _recv_buffer, offset );
            m_arv_locate_name = TsUtil.readStringFromBinary( _recv_buffer, offset );
            m_arv_locate_address = TsUtil.readStringFromBinary( _recv_buffer, offset );
            m_arv_locate_alternative_address = TsUtil.readStringFromBinary( _recv_buffer, offset );
            m_arv_locate_memo = TsUtil.readStringFromBinary( _recv_buffer, offset );
            m_arv_person_name = TsUtil.readStringFromBinary( _recv_buffer, offset );
            m_arv_person_tel_num = TsUtil.readStringFromBinary( _recv_buffer, offset );
            m_arv_person_memo = TsUtil.readStringFromBinary( _recv_buffer, offset );

            m_locate_route_count = TsUtil.intFromByte( _recv_buffer, offset );
            m_locate_distance = TsUtil.intFromByte( _recv_buffer, offset );

            m_shop_id = TsUtil.intFromByte( _recv_buffer, offset );
            m_shop_name = TsUtil.readStringFromBinary( _recv_buffer, offset );
            m_shop_type_cd = TsUtil.intFromByte( _recv_buffer, offset );
            m_shop_cost = TsUtil.intFromByte( _recv_buffer, offset );
            m_shop_cost_tax_amount = TsUtil.intFromByte( _recv_buffer, offset );
            m_shop_cost_pay_type_cd = TsUtil.intFromByte( _recv_buffer, offset );
            m_shop_cost_pay_step = TsUtil.intFromByte( _recv_buffer, offset );
            m_shop_use_point = TsUtil.intFromByte( _recv_buffer, offset );
            m_shop_cost_company_support_amount = TsUtil.intFromByte( _recv_buffer, offset );
            m_shop_order_fee = TsUtil.intFromByte( _recv_buffer, offset );
            m_shop_request_option = TsUtil.intFromByte( _recv_buffer, offset );
            m_shop_request_time = TsUtil.intFromByte( _recv_buffer, offset );
            m_shop_request_memo = TsUtil.readStringFromBinary( _recv_buffer, offset );

            m_customer_id = TsUtil.intFromByte( _recv_buffer, offset );
            m_customer_name = TsUtil.readStringFromBinary( _recv_buffer, offset );
            m_customer_type_cd = TsUtil.intFromByte( _recv_buffer, offset );
            m_customer_tel_num = TsUtil.readStringFromBinary( _recv_buffer, offset );
            m_customer_cost = TsUtil.intFromByte( _recv_buffer, offset );
            m_customer_additional_cost = TsUtil.intFromByte( _recv_buffer, offset );
            m_customer_additional_cost_flag = TsUtil.intFromByte( _recv_buffer, offset );
            m_customer_additional_cost_memo = TsUtil.readStringFromBinary( _recv_buffer, offset );
            m_customer_cost_tax_amount = TsUtil.intFromByte( _recv_buffer, offset );
            m_original_customer_pay_type_cd = TsUtil.intFromByte( _recv_buffer, offset );
            m_customer_pay_type_cd = TsUtil.intFromByte( _recv_buffer, offset );
            m_customer_pay_type_memo = TsUtil.readStringFromBinary( _recv_buffer, offset );
            m_customer_pay_step = TsUtil.intFromByte( _recv_buffer, offset );
            m_customer_pay_step_memo = TsUtil.readStringFromBinary( _recv_buffer, offset );
            m_customer_use_point = TsUtil.intFromByte( _recv_buffer, offset );
            m_customer_request_option = TsUtil.intFromByte( _recv_buffer, offset );
            m_customer_request_option_flag = TsUtil.intFromByte( _recv_buffer, offset );
            m_customer_request_date = TsUtil.intFromByte( _recv_buffer, offset );
            m_customer_request_time = TsUtil.intFromByte( _recv_buffer, offset );
            m_customer_request_memo = TsUtil.readStringFromBinary( _recv_buffer, offset );

            // The driver group reads its name and num, then levels 1 to 4, parent and finally
            // m_driver_company_id. Here the company id comes after its levels, unlike the order's
            // own company group, where m_company_id is read first.
            m_driver_id = TsUtil.intFromByte( _recv_buffer, offset );
            m_driver_name = TsUtil.readStringFromBinary( _recv_buffer, offset );
            m_driver_num = TsUtil.readStringFromBinary( _recv_buffer, offset );
            m_driver_company_level_1_id = TsUtil.intFromByte( _recv_buffer, offset );
            m_driver_company_level_2_id = TsUtil.intFromByte( _recv_buffer, offset );
            m_driver_company_level_3_id = TsUtil.intFromByte( _recv_buffer, offset );
            m_driver_company_level_4_id = TsUtil.intFromByte( _recv_buffer, offset );
            m_driver_company_parent_id = TsUtil.intFromByte( _recv_buffer, offset );
            m_driver_company_id = TsUtil.intFromByte( _recv_buffer, offset );
            m_driver_order_fee = TsUtil.intFromByte( _recv_buffer, offset );
            m_driver_shop_cost_discount_amount = TsUtil.intFromByte( _recv_buffer, offset );
            m_driver_order_flag = TsUtil.intFromByte( _recv_buffer, offset );
            m_driver_memo = TsUtil.readStringFromBinary( _recv_buffer, offset );
            m_driver_contact_num = TsUtil.readStringFromBinary( _recv_buffer, offset );
            m_driver_device_num = TsUtil.readStringFromBinary( _recv_buffer, offset );
            m_driver_company_name = TsUtil.readStringFromBinary( _recv_buffer, offset );

            // Reads the obtain group as id, name, levels 1 to 4, parent, then price, fee and flag.
            // These assignments replace the default zeros of the uninitialised obtain fields.
            m_obtain_company_id = TsUtil.intFromByte( _recv_buffer, offset );
            m_obtain_company_name = TsUtil.readStringFromBinary( _recv_buffer, offset );
            m_obtain_company_level_1_id = TsUtil.intFromByte( _recv_buffer, offset );
            m_obtain_company_level_2_id = TsUtil.intFromByte( _recv_buffer, offset );
            m_obtain_company_level_3_id = TsUtil.intFromByte( _recv_buffer, offset );
            m_obtain_company_level_4_id = TsUtil.intFromByte( _recv_buffer, offset );
            m_obtain_company_parent_id = TsUtil.intFromByte( _recv_buffer, offset );
            m_obtain_company_price = TsUtil.intFromByte( _recv_buffer, offset );
            m_obtain_company_order_fee = TsUtil.intFromByte( _recv_buffer, offset );
            m_obtain_company_order_flag = TsUtil.intFromByte( _recv_buffer, offset );

            m_message_type_cd = TsUtil.intFromByte( _recv_buffer, offset );
            m_message_flag = TsUtil.intFromByte( _recv_buffer, offset );
            m_message_0 = TsUtil.readStringFromBinary( _recv_buffer, offset );
            m_message_1 = TsUtil.readStringFromBinary( _recv_buffer, offset );
            m_message_memo = TsUtil.readStringFromBinary( _recv_buffer, offset );

            m_picture_type_cd = TsUtil.intFromByte( _recv_buffer, offset );
            m_picture_flag = TsUtil.intFromByte( _recv_buffer, offset );
            m_picture_text = TsUtil.readStringFromBinary( _recv_buffer, offset );
            m_picture_url = TsUtil.readStringFromBinary( _recv_buffer, offset );

            // The reserved ints and string still occupy their slots in the byte stream. Dropping
            // these reads would shift every field after them.
            m_reserved_field_int_0 = TsUtil.intFromByte( _recv_buffer, offset );
            m_reserved_field_int_1 = TsUtil.intFromByte( _recv_buffer, offset );
            m_reserved_field_int_2 = TsUtil.intFromByte( _recv_buffer, offset );
            m_reserved_field_str_0 = TsUtil.readStringFromBinary( _recv_buffer, offset );

            m_upd_datetime_ticks = TsUtil.longFromByte( _recv_buffer, offset );

            m_brand_company_id = TsUtil.intFromByte( _recv_buffer, offset );
            m_brand_company_name = TsUtil.readStringFromBinary( _recv_buffer, offset );

            m_extern_data_string = TsUtil.readStringFromBinary( _recv_buffer, offset );

            // The cost block is read in the same order the fields are declared, ending with
            // company_config_flag, the last value this method reads.
            extra_cost = TsUtil.intFromByte( _recv_buffer, offset );
            weekday_extra_cost = TsUtil.intFromByte( _recv_buffer, offset );
            time_extra_cost = TsUtil.intFromByte( _recv_buffer, offset );
            weather_extra_cost = TsUtil.intFromByte( _recv_buffer, offset );
            something_extra_cost = TsUtil.intFromByte( _recv_buffer, offset );

            pickup_extra_cost = TsUtil.intFromByte( _recv_buffer, offset );
            margin_cost = TsUtil.intFromByte( _recv_buffer, offset );
            margin_vat = TsUtil.intFromByte( _recv_buffer, offset );
            basic_cost = TsUtil.intFromByte( _recv_buffer, offset );
            added_cost = TsUtil.intFromByte( _recv_buffer, offset );
            customer_taxfree_cost = TsUtil.intFromByte( _recv_buffer, offset );
            driver_penalty_amount = TsUtil.intFromByte( _recv_buffer, offset );
            company_config_flag = TsUtil.intFromByte( _recv_buffer, offset );
        }
    }

    /**
     * Carries a login key and a two-part message stamped with NET_CMD_SHUTDOWN. It is built either
     * empty, to be filled by parsingNetBuffer, or with all three strings for writing through
     * getBodyLength.
     */
    public static class PK_SHUTDOWN extends PK_BASE
    {
        public String m_login_key = "";
        public String m_msg_head = "";
        public String m_msg_body = "";

        public PK_SHUTDOWN()
        {
            setHeadCmd( NET_CMD_SHUTDOWN );
        }

        /**
         * Writes the login key, head and body at _offset and returns the bytes used as end minus
         * start. For example, starting at 16 and ending at 58 returns 42. The write order matches
         * parsingNetBuffer, so a written packet reads back into the same fields.
         */
        @Override
        protected int getBodyLength(byte[] _send_buffer, int _offset)
        {
            int[] offset = new int[1];
            offset[0] = _offset;

            TsUtil.writeStringToBinary( _send_buffer, offset, m_login_key );
            TsUtil.writeStringToBinary( _send_buffer, offset, m_msg_head );
            TsUtil.writeStringToBinary( _send_buffer, offset, m_msg_body );

            return offset[0] - _offset;
        }

        /**
         * Reads the three strings back in the order getBodyLength writes them, sharing one array
         * cursor.
         */
        public void parsingNetBuffer(byte[] _recv_buffer, int _recv_offset)
        {
            int offset[] = new int[1];
            offset[0] = _recv_offset;

            m_login_key = TsUtil.readStringFromBinary( _recv_buffer, offset );
            m_msg_head = TsUtil.readStringFromBinary( _recv_buffer, offset );
            m_msg_body = TsUtil.readStringFromBinary( _recv_buffer, offset );

        }

        /**
         * This constructor does not chain to the no-argument one, so it must call setHeadCmd
         * itself. Without that call the instance would not be stamped with NET_CMD_SHUTDOWN.
         */
        public PK_SHUTDOWN( String _login_key, String _msg_head, String _msg_body )
        {
            setHeadCmd( NET_CMD_SHUTDOWN );
            this.m_login_key = _login_key;
            this.m_msg_head = _msg_head;
            this.m_msg_body = _msg_body;
        }
    }

    /**
     * Names which domain object changed. The whole body is one string, ChangedDomainObjectName,
     * written and read with the same TsUtil string helpers. CompanyOrderSharing is a name value
     * callers can compare it against.
     */
    public static class DomainObjectChangedNotify extends PK_BASE
    {
        public static final String CompanyOrderSharing = "CompanyOrderSharing";
        public String ChangedDomainObjectName = "";

        public DomainObjectChangedNotify()
        {
            setHeadCmd( NET_CMD_DOMAIN_OBJECT_CHANGED_NOTIFY );
        }

        /**
         * Writes the single string and returns its encoded size, measured as the cursor's advance
         * from _offset.
         */
        @Override
        protected int getBodyLength(byte[] _send_buffer, int _offset)
        {
            int[] offset = new int[1];
            offset[0] = _offset;

            TsUtil.writeStringToBinary( _send_buffer, offset, ChangedDomainObjectName );

            return offset[0] - _offset;
        }

        public void parsingNetBuffer(byte[] _recv_buffer, int _recv_offset)
        {
            int offset[] = new int[1];
            offset[0] = _recv_offset;

            ChangedDomainObjectName = TsUtil.readStringFromBinary( _recv_buffer, offset );
        }

        public String getChangedDomainObjectName()
        {
            return ChangedDomainObjectName;
        }

        public void setChangedDomainObjectName(String domainObjectName)
        {
            this.ChangedDomainObjectName = domainObjectName;
        }
    }

    /**
     * Its only constructor takes a login key, so every instance is stamped with NET_CMD_LOGIN_REQ
     * and holds a key from the start. parsingNetBuffer can later overwrite that key from received
     * bytes.
     */
    public static class PK_LOGIN_REQ extends PK_BASE
    {
        public String m_login_key = "";

        public PK_LOGIN_REQ( String _login_key )
        {
            setHeadCmd( NET_CMD_LOGIN_REQ );

            m_login_key = _login_key;
        }

        /**
         * Body is just the login key string. The return value is the number of bytes the write
         * cursor moved past _offset.
         */
        @Override
        protected int getBodyLength(byte[] _send_buffer, int _offset)
        {
            int[] offset = new int[1];
            offset[0] = _offset;

            TsUtil.writeStringToBinary( _send_buffer, offset, m_login_key );

            return offset[0] - _offset;
        }

        public void parsingNetBuffer(byte[] _recv_buffer, int _recv_offset)
        {
            int offset[] = new int[1];
            offset[0] = _recv_offset;

            m_login_key = TsUtil.readStringFromBinary( _recv_buffer, offset );
        }
    }

    /**
     * The body is one int result followed by two strings. getBodyLength writes them with
     * setByteWithInt and writeStringToBinary, and parsingNetBuffer reads them back in the same
     * positions, so the two stay symmetric.
     */
    public static class PK_LOGIN_RES extends PK_BASE
    {
        public int m_result_value = 0;
        public String m_msg_head = "";
        public String m_msg_body = "";

        public PK_LOGIN_RES()
        {
            setHeadCmd( NET_CMD_LOGIN_RES );
        }

        @Override
        protected int getBodyLength(byte[] _send_buffer, int _offset)
        {
            int offset[] = new int[1];
            offset[0] = _offset;

            // The int goes first, matching the first intFromByte read in parsingNetBuffer. Moving
            // it would break the round trip for both strings.
            TsUtil.setByteWithInt( _send_buffer, offset, m_result_value );
            TsUtil.writeStringToBinary( _send_buffer, offset, m_msg_head );
            TsUtil.writeStringToBinary( _send_buffer, offset, m_msg_body );

            return offset[0] - _offset;
        }

        public void parsingNetBuffer(byte[] _recv_buffer, int _recv_offset)
        {
            int offset[] = new int[1];
            offset[0] = _recv_offset;

            m_result_value = TsUtil.intFromByte( _recv_buffer, offset );
            m_msg_head = TsUtil.readStringFromBinary( _recv_buffer, offset );
            m_msg_body = TsUtil.readStringFromBinary( _recv_buffer, offset );
        }
    }

    /**
     * Received job record: a long id, ints for target, type, company levels 0 to 4, parent,
     * company and shop, a long data key, then exactly data.length trailing ints.
     */
    public static class PK_JOBLOG extends PK_BASE
    {
        public long job_id = 0;
        public int job_target = 0;
        public int job_type = 0;
        public int company_level_0_id;
        public int company_level_1_id;
        public int company_level_2_id;
        public int company_level_3_id;
        public int company_level_4_id;
        public int company_parent_id;
        public int company_id;
        public int shop_id;
        public long data_key = 0;
        /**
         * The array's length decides how many trailing ints parsingNetBuffer reads. At ten entries
         * it reads ten ints, so resizing it changes the byte layout this class expects.
         */
        public int[] data = new int[10];

        public PK_JOBLOG()
        {
            setHeadCmd( NET_CMD_JOBLOG );
        }

        @Override
        protected int getBodyLength(byte[] _send_buffer, int _offset)
        {
            int offset[] = new int[1];
            offset[0] = _offset;

            return offset[0] - _offset;
        }

        public void parsingNetBuffer(byte[] _recv_buffer, int _recv_offset)
        {
            int offset[] = new int[1];
            offset[0] = _recv_offset;

            job_id = TsUtil.longFromByte( _recv_buffer, offset );
            job_target = TsUtil.intFromByte( _recv_buffer, offset );
            job_type = TsUtil.intFromByte( _recv_buffer, offset );
            company_level_0_id = TsUtil.intFromByte( _recv_buffer, offset );
            company_level_1_id = TsUtil.intFromByte( _recv_buffer, offset );
            company_level_2_id = TsUtil.intFromByte( _recv_buffer, offset );
            company_level_3_id = TsUtil.intFromByte( _recv_buffer, offset );
            company_level_4_id = TsUtil.intFromByte( _recv_buffer, offset );
            company_parent_id = TsUtil.intFromByte( _recv_buffer, offset );
            company_id = TsUtil.intFromByte( _recv_buffer, offset );
            shop_id = TsUtil.intFromByte( _recv_buffer, offset );
            data_key = TsUtil.longFromByte( _recv_buffer, offset );

            // The loop bound comes from data.length, not from a count in the buffer, so the number
            // of ints consumed is fixed by this class. Each pass overwrites one slot in order,
            // from data[0] to data[9].
            for ( int i = 0; i < data.length; i++ )
            {
                data[i] = TsUtil.intFromByte( _recv_buffer, offset );
            }
        }
    }

    /**
     * Two int payload values stamped with NET_CMD_ALIVE. The two-argument constructor fills them
     * for sending, and the empty one leaves them at 0 for parsingNetBuffer to fill.
     */
    public static class PK_ALIVE extends PK_BASE
    {
        public int m_data_0 = 0;
        public int m_data_1 = 0;

        public PK_ALIVE()
        {
            setHeadCmd( NET_CMD_ALIVE );
        }

        public PK_ALIVE( int _data_0, int _data_1 )
        {
            setHeadCmd( NET_CMD_ALIVE );

            m_data_0 = _data_0;
            m_data_1 = _data_1;
        }

        /**
         * Writes m_data_0 then m_data_1 through the array-cursor overload of setByteWithInt. The
         * result is the cursor's total advance from _offset.
         */
        @Override
        protected int getBodyLength(byte[] _send_buffer, int _offset)
        {
            int[] offset = new int[1];
            offset[0] = _offset;

            TsUtil.setByteWithInt( _send_buffer, offset, m_data_0 );
            TsUtil.setByteWithInt( _send_buffer, offset, m_data_1 );

            return offset[0] - _offset;
        }

        /**
         * Unlike the other parsers, this uses the int-offset overload of intFromByte, so no cursor
         * is carried and the second position is computed by hand. For example, _recv_offset 20
         * reads m_data_0 at 20 and m_data_1 at 24, which relies on each encoded int taking 4
         * bytes.
         */
        public void parsingNetBuffer(byte[] _recv_buffer, int _recv_offset)
        {
            m_data_0 = TsUtil.intFromByte( _recv_buffer, _recv_offset );
            m_data_1 = TsUtil.intFromByte( _recv_buffer, _recv_offset + 4 );
        }
    }

    /**
     * Describes one change to an order. It holds old and new state code, state flag and driver id,
     * the new driver's and obtain company's details, change metadata and a cost block. Its read
     * sequence differs from PK_ORDER_ADD's, so the two parsers are not interchangeable.
     */
    public static class PK_ORDER_STATE_CHANGE extends PK_BASE
    {
        public long m_order_id = 0;

        public int m_company_level_0_id = 0;
        public int m_company_level_1_id = 0;
        public int m_company_level_2_id = 0;
        public int m_company_level_3_id = 0;
        public int m_company_level_4_id = 0;
        public int m_company_parent_id = 0;
        public int m_company_id = 0;
        public int m_shop_id = 0;

        /**
         * These are read as adjacent ints: old state, new state, old flag, new flag, and further
         * on old driver id, new driver id.
         */
        public int m_old_state_cd = 0;
        public int m_new_state_cd = 0;
        public int m_old_state_flag = 0;
        public int m_new_state_flag = 0;
        public int m_old_driver_id = 0;
        public int m_new_driver_id = 0;
        public String m_new_driver_name = "";
        public int m_driver_company_level_1_id = 0;
        public int m_driver_company_level_2_id = 0;
        public int m_driver_company_level_3_id = 0;
        public int m_driver_company_level_4_id = 0;
        public int m_driver_company_parent_id = 0;
        public int m_driver_company_id = 0;
        public String m_driver_company_name = "";
        public int m_obtain_company_id = 0;
        public String m_obtain_company_name = "";
        public int m_obtain_company_level_1_id = 0;
        public int m_obtain_company_level_2_id = 0;
        public int m_obtain_company_level_3_id = 0;
        public int m_obtain_company_level_4_id = 0;
        public int m_obtain_company_parent_id = 0;

        public int m_obtain_company_price = 0;
        public int m_obtain_company_order_fee = 0;
        public int m_obtain_company_order_flag = 0;
        public String m_obtain_company_order_extern_code = "";

        public long m_change_datetime_ticks = 0;
        public int m_change_extra_int_data = 0;
        public String m_change_extra_var_data = "";
        public String m_change_user_login_id = "";

        public long m_upd_datetime_ticks = 0;

        public int m_brand_company_id = 0;
        public String m_brand_company_name = "";

        public int shop_request_time = 0;
        public int shop_cost = 0;
        public int extra_cost = 0;
        public int weekday_extra_cost = 0;
        public int time_extra_cost = 0;
        public int weather_extra_cost = 0;
        public int something_extra_cost = 0;
        public int order_type_cd = 0;

        public int pickup_extra_cost = 0;
        public int margin_cost = 0;
        public int margin_vat = 0;
        public int basic_cost = 0;
        public int added_cost = 0;

        public int driver_order_flag = 0;
        public int driver_penalty_amount = 0;
        public int company_config_flag = 0;

        public PK_ORDER_STATE_CHANGE()
        {
            setHeadCmd( NET_CMD_ORDER_STATE_CHANGE );
        }

        /**
         * Uses the same shared array cursor as PK_ORDER_ADD. Here the company chain is read as
         * levels 0 to 4, parent, then m_company_id and m_shop_id, so the id follows its levels.
         */
        public void parsingNetBuffer(byte[] _recv_buffer, int _recv_offset)
        {
            int offset[] = new int[1];
            offset[0] = _recv_offset;

            m_order_id = TsUtil.longFromByte( _recv_buffer, offset );

            m_company_level_0_id = TsUtil.intFromByte( _recv_buffer, offset );
            m_company_level_1_id = TsUtil.intFromByte( _recv_buffer, offset );
            m_company_level_2_id = TsUtil.intFromByte( _recv_buffer, offset );
            m_company_level_3_id = TsUtil.intFromByte( _recv_buffer, offset );
            m_company_level_4_id = TsUtil.intFromByte( _recv_buffer, offset );
            m_company_parent_id = TsUtil.intFromByte( _recv_buffer, offset );
            m_company_id = TsUtil.intFromByte( _recv_buffer, offset );
            m_shop_id = TsUtil.intFromByte( _recv_buffer, offset );

            m_old_state_cd = TsUtil.intFromByte( _recv_buffer, offset );
            m_new_state_cd = TsUtil.intFromByte( _recv_buffer, offset );
            m_old_state_flag = TsUtil.intFromByte( _recv_buffer, offset );
            m_new_state_flag = TsUtil.intFromByte( _recv_buffer, offset );

            m_old_driver_id = TsUtil.intFromByte( _recv_buffer, offset );
            m_new_driver_id = TsUtil.intFromByte( _recv_buffer, offset );

            // Only the new driver's name is on the wire; no old driver name is read.
            m_new_driver_name = TsUtil.readStringFromBinary( _recv_buffer, offset );

            m_driver_company_level_1_id = TsUtil.intFromByte( _recv_buffer, offset );
            m_driver_company_level_2_id = TsUtil.intFromByte( _recv_buffer, offset );
            m_driver_company_level_3_id = TsUtil.intFromByte( _recv_buffer, offset );
            m_driver_company_level_4_id = TsUtil.intFromByte( _recv_buffer, offset );
            m_driver_company_parent_id = TsUtil.intFromByte( _recv_buffer, offset );
            m_driver_company_id = TsUtil.intFromByte( _recv_buffer, offset );

            m_driver_company_name = TsUtil.readStringFromBinary( _recv_buffer, offset );

            m_obtain_company_id = TsUtil.intFromByte( _recv_buffer, offset );
            m_obtain_company_name = TsUtil.readStringFromBinary( _recv_buffer, offset );
            m_obtain_company_level_1_id = TsUtil.intFromByte( _recv_buffer, offset );
            m_obtain_company_level_2_id = TsUtil.intFromByte( _recv_buffer, offset );
            m_obtain_company_level_3_id = TsUtil.intFromByte( _recv_buffer, offset );
            m_obtain_company_level_4_id = TsUtil.intFromByte( _recv_buffer, offset );
            m_obtain_company_parent_id = TsUtil.intFromByte( _recv_buffer, offset );

            m_obtain_company_price = TsUtil.intFromByte( _recv_buffer, offset );
            m_obtain_company_order_fee = TsUtil.intFromByte( _recv_buffer, offset );
            m_obtain_company_order_flag = TsUtil.intFromByte( _recv_buffer, offset );

            // This string sits between the obtain price, fee and flag ints and the change
            // timestamp. Moving its read would misalign the change fields and everything after
            // them.
            m_obtain_company_order_extern_code = TsUtil.readStringFromBinary( _recv_buffer, offset );

            m_change_datetime_ticks = TsUtil.longFromByte( _recv_buffer, offset );
            m_change_extra_int_data = TsUtil.intFromByte( _recv_buffer, offset );
            m_change_extra_var_data = TsUtil.readStringFromBinary( _recv_buffer, offset );
            m_change_user_login_id = TsUtil.readStringFromBinary( _recv_buffer, offset );

            m_upd_datetime_ticks = TsUtil.longFromByte( _recv_buffer, offset );

            m_brand_company_id = TsUtil.intFromByte( _recv_buffer, offset );
            m_brand_company_name = TsUtil.readStringFromBinary( _recv_buffer, offset );

            // In this cost block shop_request_time and shop_cost come first, and order_type_cd is
            // read between something_extra_cost and pickup_extra_cost.
            shop_request_time = TsUtil.intFromByte( _recv_buffer, offset );
            shop_cost = TsUtil.intFromByte( _recv_buffer, offset );
            extra_cost = TsUtil.intFromByte( _recv_buffer, offset );
            weekday_extra_cost = TsUtil.intFromByte( _recv_buffer, offset );
            time_extra_cost = TsUtil.intFromByte( _recv_buffer, offset );
            weather_extra_cost = TsUtil.intFromByte( _recv_buffer, offset );
            something_extra_cost = TsUtil.intFromByte( _recv_buffer, offset );
            order_type_cd = TsUtil.intFromByte( _recv_buffer, offset );

            pickup_extra_cost = TsUtil.intFromByte( _recv_buffer, offset );
            margin_cost = TsUtil.intFromByte( _recv_buffer, offset );
            margin_vat = TsUtil.intFromByte( _recv_buffer, offset );
            basic_cost = TsUtil.intFromByte( _recv_buffer, offset );
            added_cost = TsUtil.intFromByte( _recv_buffer, offset );

            // The packet ends with three ints: driver_order_flag, driver_penalty_amount and
            // company_config_flag.
            driver_order_flag = TsUtil.intFromByte( _recv_buffer, offset );
            driver_penalty_amount = TsUtil.intFromByte( _recv_buffer, offset );
            company_config_flag = TsUtil.intFromByte( _recv_buffer, offset );
        }

        /**
         * Runs the same three-group test as PK_ORDER_ADD.isMyOrder over this packet's fields, with
         * the same non-positive guard. Example: with _sel_company_id 7, no own-company match and
         * m_obtain_company_level_4_id equal to 7, the second group makes the result true.
         */
        public boolean isMyOrder(int _sel_company_id)
        {
            boolean result = false;
            if ( _sel_company_id <= 0 )
            {
                return result;
            }

            // The own-company group checks the order's company id, parent and levels 0 to 4. Only
            // when none of them matches are the obtain and driver groups tried.
            result = (m_company_id == _sel_company_id)
                    || (m_company_parent_id == _sel_company_id)
                    || (m_company_level_0_id == _sel_company_id)
                    || (m_company_level_1_id == _sel_company_id)
                    || (m_company_level_2_id == _sel_company_id)
                    || (m_company_level_3_id == _sel_company_id)
                    || (m_company_level_4_id == _sel_company_id);

            if ( !result )
            {
                result = (m_obtain_company_id == _sel_company_id)
                        || (m_obtain_company_level_1_id == _sel_company_id)
                        || (m_obtain_company_level_2_id == _sel_company_id)
                        || (m_obtain_company_level_3_id == _sel_company_id)
                        || (m_obtain_company_level_4_id == _sel_company_id);
            }

            if ( !result )
            {
                result = (m_driver_company_id == _sel_company_id)
                        || (m_driver_company_level_1_id == _sel_company_id)
                        || (m_driver_company_level_2_id == _sel_company_id)
                        || (m_driver_company_level_3_id == _sel_company_id)
                        || (m_driver_company_level_4_id == _sel_company_id);
            }
            return result;
        }
    }
}
