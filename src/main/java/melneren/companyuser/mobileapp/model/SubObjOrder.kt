/*
 * Decodes order rows, and the list that holds them, from snake_case JSON keys. Each field falls
 * back to 0, an empty string or false when its key is missing, and a missing list becomes empty.
 * The sealed outer class only groups the two nested types and holds no state.
 */
package melneren.companyuser.mobileapp.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

sealed class SubObjOrder {
    /**
     * The caller property is read from caller_id. isSelected has no SerialName, so its JSON key is
     * isSelected itself.
     */
    @Serializable
    data class SubOrderItem(
        @SerialName("order_id") val orderId: Long = 0L,
        @SerialName("order_num") val orderNum: String = "",
        @SerialName("arv_locate_address") val arvLocateAddress: String = "",
        @SerialName("arv_locate_alternative_address") val arvLocateAlternativeAddress: String = "",
        @SerialName("arv_locate_memo") val arvLocateMemo: String = "",
        @SerialName("extern_data_string") val externDataString: String = "",
        @SerialName("driver_name") val driverName: String = "",
        @SerialName("driver_contact_num") val driverContactNum: String = "",
        @SerialName("driver_company_name") val driverCompanyName: String = "",
        @SerialName("shop_cost") val shopCost: Int = 0,
        @SerialName("shop_additional_cost") val shopAdditionalCost: Int = 0,
        @SerialName("caller_id") val caller: String = "",
        val isSelected: Boolean = false
    )

    @Serializable
    data class SubOrderList(
        var list: List<SubOrderItem> = emptyList()
    )
}
