package melneren.companyuser.mobileapp.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Address information returned by an address search
 * @property list the addresses returned, serialized as "ResultList"
 * @constructor
 * Create a new result list object
 */
@Serializable
data class AddressSearchResultList(
    @SerialName("ResultList") var list: List<AddressSearchResultItem> = emptyList()
)
