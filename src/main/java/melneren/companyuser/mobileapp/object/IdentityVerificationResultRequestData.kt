/*
 * Gson request body asking for a verification result, identified by receiver type code, receiver
 * user id and receipt ID.
 */
package melneren.companyuser.mobileapp.`object`

import com.google.gson.annotations.SerializedName

data class IdentityVerificationResultRequestData(@SerializedName("receiverTypeCode") val receiverTypeCode:String,
                                                 @SerializedName("receiverUserId") val userId:Int,
                                                 @SerializedName("receiptID") val receiptId:String)
