/*
 * Decodes delivery_locate_config_flag from JSON; the flag is 0 when that key is missing.
 */
package melneren.companyuser.mobileapp.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LocateConfig(
    @SerialName("delivery_locate_config_flag") val deliveryLocateConfigFlag: Int = 0
)
