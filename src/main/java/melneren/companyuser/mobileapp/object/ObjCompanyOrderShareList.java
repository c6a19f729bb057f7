/*
 * Wraps a Gson-parsed list of order-share company entries and defines the bit flags of a share
 * configuration word. Each enum constant holds a distinct power of two from 1 to 1024, so several
 * constants can be combined into one int with bitwise OR and tested with AND against getValue.
 */
package melneren.companyuser.mobileapp.object;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ObjCompanyOrderShareList {
    /**
     * Example: ALWAYS_SHOW | DRIVER_POS_SHOW gives 1 | 4 = 5; then 5 & STATE_CHANGE (2) is 0, so
     * that flag is clear, while 5 & 4 is 4, so the driver position flag is set.
     */
    public enum SHARE_CONFIG_FLAG {
        ALLOW_OBTAIN_COMPANY_SHARE_ORDER_ALWAYS_SHOW(1),                                        // 1            [o], o
        ALLOW_OBTAIN_COMPANY_SHARE_ORDER_STATE_CHANGE(2),                                       // 2            [o], x
        ALLOW_OBTAIN_COMPANY_SHARE_DRIVER_POS_SHOW(4),                                            // 4            [o], x
        ALLOW_OBTAIN_COMPANY_SHARE_JASA_ORDER_VIEW(8),                                          // 8            [o], x
        PENALTY_POINT_TO_COMPANY_SUPPORT_AMOUNT(16),                                            // 16
        PENALTY_COUNT_RESET_AFTER_PENALTY(32),                                                  // 32
        STATE_4_PENALTY_POINT_TO_COMPANY_SUPPORT_AMOUNT(64),                                    // 64
        STATE_4_PENALTY_COUNT_RESET_AFTER_PENALTY(128),                                         // 128
        CUSTOMER_PAY_TYPE_0_IS_HIDE(256),                                                       // 256
        CUSTOMER_PAY_TYPE_1_IS_HIDE(512),                                                       // 512
        CUSTOMER_PAY_TYPE_2_IS_HIDE(1024);                                                      // 1024

        private int value;
        SHARE_CONFIG_FLAG(int value) {
            this.value = value;
        }
        public int getValue() {
            return value;
        }
    }

    /**
     * Returns the stored list rather than a copy; it stays empty until parsed JSON supplies
     * entries.
     */
    public ArrayList<OrderShareCompany> getList() {
        return list;
    }

    @SerializedName("list")
    private ArrayList<OrderShareCompany> list = new ArrayList<OrderShareCompany>();
}
