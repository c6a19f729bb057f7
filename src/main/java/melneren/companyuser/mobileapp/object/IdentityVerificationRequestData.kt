/*
 * Gson request body for starting identity verification, carrying the receiver's id, phone, name,
 * birthday and token plus optional settings under differently named JSON keys.
 */
package melneren.companyuser.mobileapp.`object`

import com.google.gson.annotations.SerializedName

data class IdentityVerificationRequestData(@SerializedName("receiverUserId") val userId:Int,
                                           @SerializedName("receiverHP") val phoneNumber:String,
                                           @SerializedName("receiverName") val userName:String,
                                           @SerializedName("receiverBirthday") val birthDay:String,
                                           @SerializedName("token") val token:String,
                                           @SerializedName("returnURL") val returnUrl:String = "",
                                           @SerializedName("telcoType") val ispType:String = "",
                                           @SerializedName("receiverTypeCode") val userType:String = "",
                                           @SerializedName("appUseYN") val isAppToApp:Boolean = true,
                                           @SerializedName("deviceOSType") val deviceOSType: String = "ANDROID")
