/*
 * Exposes a read-only Room view of the MainItem rows whose state_cd is 4, 5 or 6, each row
 * carrying its order, driver, shop and arrival location fields.
 */
package melneren.companyuser.mobileapp.`object`

import androidx.room.DatabaseView

/**
 * Room maps each selected column to the constructor parameter of the same name, so both lists must
 * stay in step.
 */
@DatabaseView("SELECT order_id , state_cd , driver_id , shop_name , dpt_locate_name , arv_locate_name , arv_locate_address , arv_locate_alternative_address " +
        "FROM MainItem WHERE state_cd in (4, 5, 6)")
data class RunningOrder(val order_id : Int,
                        val state_cd : Int,
                        val driver_id : Int,
                        val shop_name : String,
                        val dpt_locate_name : String,
                        val arv_locate_name : String,
                        val arv_locate_address : String,
                        val arv_locate_alternative_address : String
) {}
