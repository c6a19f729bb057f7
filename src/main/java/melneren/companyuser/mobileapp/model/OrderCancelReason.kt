/*
 * Defines serializable cancel-reason shapes, where each item reads the JSON keys cancel_type_code
 * and cancel_reason, defaulting to 0 and an empty string.
 */
package melneren.companyuser.mobileapp.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

sealed class OrderCancelReason {
    @Serializable
    data class OrderCancelReasonItem(
        @SerialName("cancel_type_code")
        val cancelTypeCode: Int = 0,
        @SerialName("cancel_reason")
        val cancelReason: String = ""
    )

    /**
     * With no SerialName, the JSON key is list, and an absent key decodes to an empty list.
     */
    @Serializable
    data class OrderCancelReasonList(
        var list: List<OrderCancelReasonItem> = emptyList()
    )
}
