/*
 * Holds one save result (code, value, message), with defaults for fields missing from the
 * serialized input.
 */
package melneren.companyuser.mobileapp.ui.sharedSetting.model

import kotlinx.serialization.Serializable

@Serializable
data class SharedSaveItem(
    val ret_cd: Int = 0,
    val ret_val: Int = 0,
    val ret_msg: String = ""
)
