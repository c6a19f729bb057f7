/*
 * Serializable, mutable pair of an integer key and a string value.
 */
package melneren.companyuser.mobileapp.model

import kotlinx.serialization.Serializable

@Serializable
data class KeyValueItem(var key: Int = 0, var value: String = "")
