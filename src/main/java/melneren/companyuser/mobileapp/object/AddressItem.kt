/*
 * Holds one place record with two address forms, detail, coordinates and source type; Gson reads
 * capitalized JSON keys, while kotlinx serialization uses the property names.
 */
package melneren.companyuser.mobileapp.`object`

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * No field has a default, so kotlinx decoding needs every key present.
 */
@Serializable
data class AddressItem(
    @SerializedName("Name") val name :String,
    @SerializedName("Address") val lotNumberAddress :String,
    @SerializedName("RoadAddress") val roadNameAddress :String,
    @SerializedName("AddressDetail") val addressDetail :String,
    @SerializedName("Latitude") val latitude :Double,
    @SerializedName("Longitude") val longitude :Double,
    @SerializedName("SourceType") val sourceType :String,

    )
