package melneren.companyuser.mobileapp.model

import kotlinx.serialization.Serializable

// 기사님별 관제일지 미확인 갯수
@Serializable
data class DriverOrderUncheckCount (
    var driver_id : Int = 0,    // 기사 Id
    var count : Int = 0         // 관제일지 미확인 갯수
)
