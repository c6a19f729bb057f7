package melneren.companyuser.mobileapp.model

/** the dialog items that can be used for a dialog */
data class DialogItem(
    /** key of the item */
    var key: Long = 0L,
    /** value of the item */
    var value: Int = 0,
    /** a description of the item */
    var text: String = "",
    /** extra data attached to the item */
    var data: Any? = null
)
