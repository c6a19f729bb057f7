package melneren.companyuser.mobileapp.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One address found by an address search
 */
@Serializable
data class AddressSearchResultItem(
    @SerialName("Name") val name: String = "",
    @SerialName("Address") val address: String = "",           // 지번 주소
    @SerialName("RoadAddress") val roadAddress: String = "",   // 도로명 주소
    @SerialName("AddressDetail") val addressDetail: String = "",
    @SerialName("Latitude") val latitude: Double = 0.0,        // 위도
    @SerialName("Longitude") val longitude: Double = 0.0       // 경도
)
