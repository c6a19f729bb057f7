/*
 * Pairs an address search request with its result items, which Gson maps from "RequestData" and
 * "ResultList".
 */
package melneren.companyuser.mobileapp.`object`

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class AddressSearchResult(
    @SerializedName("RequestData") val requestData: AddressSearchRequest,
    @SerializedName("ResultList") val resultList: List<AddressItem>
)
