/*
 * Mutable holder of a key, value, display text and attached data.
 */
package melneren.companyuser.mobileapp.ui.dialogadapter

data class DialogItem(
    var key: Long = 0,
    var value: Int = 0,
    var text: String = "",
    var data: Any? = null
)
