/*
 * Timeout settings for one company user's app and CRM, read from snake_case JSON keys.
 */
package melneren.companyuser.mobileapp.`object`

import com.google.gson.annotations.SerializedName

data class ObjTimeoutValues (
    @SerializedName("company_user_id")
    val companyUserId: Int,
    @SerializedName("application_timeout")
    val applicationTimeout: Int,
    @SerializedName("crm_timeout")
    val crmTimeout: Int
)
