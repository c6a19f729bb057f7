/*
 * Wraps shared setting items in one serializable container.
 */
package melneren.companyuser.mobileapp.ui.sharedSetting.model

import kotlinx.serialization.Serializable

/**
 * When the list field is absent, decoding yields an empty list.
 */
@Serializable
data class SharedSettingInfo(
    var list: List<SharedSettingInfoItem> = emptyList()
)
