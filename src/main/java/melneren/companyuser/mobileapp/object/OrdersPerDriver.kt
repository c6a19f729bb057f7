/*
 * Room relation result that pairs one driver with every RunningOrder whose driver_id equals the
 * driver's driverId column.
 */
package melneren.companyuser.mobileapp.`object`

import androidx.room.Embedded
import androidx.room.Relation

data class OrdersPerDriver (
    @Embedded
    val driver: Driver,
    @Relation(parentColumn = "driverId", entityColumn = "driver_id")
    val orders: List<RunningOrder>
)
