/*
 * Verification channels, each with a path name and a distinct single-bit flag that can be
 * combined.
 */
package melneren.companyuser.mobileapp.event

enum class IdentityVerificationChannel(val channelName: String, val flagValue: Int) {
    PASS("pass", 0x1), KAKAO("kakao", 0x2), NAVER("naver", 0x4)
}
