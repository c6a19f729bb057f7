/*
 * Serializable wrapper holding a mutable, initially empty list of KeyValueItem entries.
 */
package melneren.companyuser.mobileapp.model

import kotlinx.serialization.Serializable
import java.util.ArrayList

@Serializable
class KeyValueList {
    var list: ArrayList<KeyValueItem> = ArrayList()
}
