/*
 * Wraps the list of save results; a missing list decodes as an empty list.
 */
package melneren.companyuser.mobileapp.ui.sharedSetting.model

import kotlinx.serialization.Serializable

@Serializable
data class SharedSaveModel(
    val list: List<SharedSaveItem> = listOf()
)
