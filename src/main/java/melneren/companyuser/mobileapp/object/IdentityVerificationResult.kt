/*
 * Gson reply to a verification query, holding result code, message, receipt ID and a numeric
 * state.
 */
package melneren.companyuser.mobileapp.`object`

import com.google.gson.annotations.SerializedName

data class IdentityVerificationResult(@SerializedName("resultCode") val resultCode:String,
                                      @SerializedName("resultMessage") val resultMessage:String,
                                      @SerializedName("receiptID") val receiptId:String,
                                      @SerializedName("state") val stateCode:Int) {
    /**
     * Delegates to stateCodeOf, so an unknown code such as 9 yields NOT_PROCEED instead of
     * throwing.
     */
    fun getState(): IdentityVerificationState {
        return IdentityVerificationState.stateCodeOf(stateCode)
    }
}
