/*
 * Holds a shop's additional-cost settings read from snake_case JSON keys, where absent keys
 * default to zero or an empty memo.
 */
package melneren.companyuser.mobileapp.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ShopOrderCostSetup(
    @SerialName("shop_id") val shopId: Int = 0,
    @SerialName("additional_cost_flag") val additionalCostFlag: Int = 0,
    @SerialName("additional_cost") val additionalCost: Int = 0,
    @SerialName("additional_cost_measure") val additionalCostMeasure: Int = 0,
    @SerialName("additional_cost_memo") val additionalCostMemo: String = "",
) {

    /**
     * Values are distinct powers of two, 1 through 32.
     */
    enum class ADDITIONAL_CONFIG_FLAG(var value: Int) {
        ADDITIONAL_COST_USE(1),
        ADDITIONAL_COST_BY_DAY(2),
        ADDITIONAL_COST_BY_TIME(4),
        ADDITIONAL_COST_BY_EXTRA(8),
        ADDITIONAL_COST_BY_WEATHER(16),
        ADDITIONAL_COST_BY_PICKUP(32)
    }

    fun additionalCostMeasureText(): String {
        // Only 0 gives "원"; any other value, such as 1 or -1, gives "%".
        return if (additionalCostMeasure == 0) "원" else "%"
    }
}
