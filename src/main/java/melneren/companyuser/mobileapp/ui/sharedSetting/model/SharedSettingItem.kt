/*
 * Holds the serializable shared-setting model: a List wrapper around Item records, a bit-flag enum
 * for Item.share_config_flag, and a helper that turns Item.share_state_cd into a display label.
 */
package melneren.companyuser.mobileapp.ui.sharedSetting.model

import kotlinx.serialization.Serializable

class SharedSettingItem {
    /**
     * Maps state codes 0, 1 and 2 to fixed labels; any other code, including negatives, yields an
     * empty string instead of failing.
     */
    fun getShareStateTypeString(_share_state_cd: Int): String {
        return when (_share_state_cd) {
            0 -> "요청"
            1 -> "수락"
            2 -> "거절"
            else -> ""
        }
    }

    /**
     * A missing list field decodes to an empty list because of the default.
     */
    @Serializable
    data class List(
        val list: ArrayList<Item> = arrayListOf()
    )

    /**
     * Every field has a default, so kotlinx.serialization can decode records that omit any of
     * them.
     */
    @Serializable
    data class Item(
        var owner_id: String = "",
        var view_seq: Int = 0,
        var company_id: Int = 0,
        var company_name: String = "",
        var share_company_id: Int = 0,
        var share_company_name: String = "",
        var share_state_cd: Int = 0,
        var share_delay_sec: Int = 0,
        var share_config_flag: Int = 0,
        var upd_person_name: String = "",
        var upd_datetime: String = ""
    )

    /**
     * Each value is a single distinct bit, so several flags can be ORed into
     * Item.share_config_flag. The value is a property, so it
     * can be read from each constant.
     */
    enum class SHARE_CONFIG_FLAG(val value: Int) {
        /**
         * Example: a share_config_flag of 0x05 has this flag and
         * ALLOW_OBTAIN_COMPANY_SHARE_DRIVER_POS_SHOW set, since 0x05 = 0x01 | 0x04.
         */
        ALLOW_OBTAIN_COMPANY_SHARE_ORDER_ALWAYS_SHOW(0x01),
        ALLOW_OBTAIN_COMPANY_SHARE_ORDER_STATE_CHANGE(0x02),
        ALLOW_OBTAIN_COMPANY_SHARE_DRIVER_POS_SHOW(0x04),
        ALLOW_OBTAIN_COMPANY_SHARE_JASA_ORDER_VIEW(0x08),
        PENALTY_POINT_TO_COMPANY_SUPPORT_AMOUNT(0x10),
        PENALTY_COUNT_RESET_AFTER_PENALTY(0x20),
        STATE_4_PENALTY_POINT_TO_COMPANY_SUPPORT_AMOUNT(0x40),
        STATE_4_PENALTY_COUNT_RESET_AFTER_PENALTY(0x80),
        CUSTOMER_PAY_TYPE_0_IS_HIDE(0x100),
        CUSTOMER_PAY_TYPE_1_IS_HIDE(0x200),
        CUSTOMER_PAY_TYPE_2_IS_HIDE(0x400),
    }
}
