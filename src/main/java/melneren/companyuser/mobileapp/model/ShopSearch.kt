/*
 * Groups a shop search row (id, name and shop number) with the list of rows a search returns; a
 * missing key falls back to 0 or an empty value.
 */
package melneren.companyuser.mobileapp.model

import kotlinx.serialization.Serializable

sealed class ShopSearch {
    @Serializable
    data class ShopSearchItem(
        val shop_id: Int = 0,
        val shop_name: String = "",     // 상호
        val shop_num: String = ""       // 상점번호
    )

    @Serializable
    data class ShopSearchList(
        var list: List<ShopSearchItem> = emptyList()
    )
}
