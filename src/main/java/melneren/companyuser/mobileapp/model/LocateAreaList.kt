/*
 * Wraps the delivery areas decoded from a response's list field; the list is empty when the key is
 * absent.
 */
package melneren.companyuser.mobileapp.model

import kotlinx.serialization.Serializable
import java.util.ArrayList

@Serializable
class LocateAreaList {
    var list: ArrayList<LocateAreaItem> = ArrayList()
}
