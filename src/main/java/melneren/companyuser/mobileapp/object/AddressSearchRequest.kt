/*
 * Carries address search parameters; Gson reads and writes each field under its capitalized key,
 * such as "Latitude".
 */
package melneren.companyuser.mobileapp.`object`

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * Both coordinate types default to "WGS84" unless the caller passes them.
 */
@Serializable
data class AddressSearchRequest(
    @SerializedName("Address") val address: String,
    @SerializedName("Keyword") val keyword: String,
    @SerializedName("Latitude") val lat: Double,
    @SerializedName("Longitude") val lon: Double,
    @SerializedName("InCoord") val inputCoordinateType: String = "WGS84",
    @SerializedName("OutCoord") val outputCoordinateType: String = "WGS84"
)
