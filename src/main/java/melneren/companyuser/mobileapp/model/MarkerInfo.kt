/*
 * Holds an address with longitude and latitude, each defaulting to an empty string or 0.0.
 */
package melneren.companyuser.mobileapp.model

data class MarkerInfo(
    val Address: String = "",
    val Longitude: Double = 0.0,
    val Latitude: Double = 0.0
)
