package melneren.companyuser.mobileapp.model

import kotlinx.serialization.Serializable

// 기사님별 관제일지 갯수
@Serializable
data class DriverOrderCount (
    var driver_id : Int = 0,    // 기사 Id
    var state_cd : Int = 0,     // 상태 코드
    var count : Int = 0
)
