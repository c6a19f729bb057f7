/*
 * Gson-mapped reply holding a result code and message, a receipt ID and an app scheme; receiptId
 * and appScheme read JSON keys receiptID and scheme.
 */
package melneren.companyuser.mobileapp.`object`

import com.google.gson.annotations.SerializedName

data class IdentityVerificationInfo(@SerializedName("resultCode") val resultCode:String,
                                    @SerializedName("resultMessage") val resultMessage:String,
                                    @SerializedName("receiptID") val receiptId:String,
                                    @SerializedName("scheme") val appScheme:String)
