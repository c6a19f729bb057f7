package melneren.companyuser.mobileapp.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// 배달 지역
@Serializable
data class LocateAreaItem(
    val nid: Int = 0,
    @SerialName("locate_name") val locateName: String = ""
)
