/*
 * Lists verification states with their numeric codes and resolves a raw code to its constant.
 */
package melneren.companyuser.mobileapp.`object`

enum class IdentityVerificationState(val stateCode:Int) {
    AWAIT(0),
    COMPLIETE(1),
    EXPIRED(2),
    REFUSE(3),
    FAIL(4),
    NOT_PROCEED(5);

    companion object {
        /**
         * Scans values() in declaration order and returns the first match; any code outside 0–5,
         * such as -1, falls back to NOT_PROCEED.
         */
        fun stateCodeOf(stateCode: Int): IdentityVerificationState {
            kotlin.run loop@ {
                IdentityVerificationState.values().forEach {
                    if(it.stateCode == stateCode)
                        return it
                }
            }

            return IdentityVerificationState.NOT_PROCEED
        }
    }
}
