/*
 * Extends the driver list with a nested list of each driver's current orders, showing departure or
 * destination names according to destinationType. onCreateViewHolder inflates a different row
 * layout and attaches a DriverJobAdapter to the holder's inner RecyclerView. onBindViewHolder runs
 * the base binding first, then submits that driver's orders.
 */
package melneren.companyuser.mobileapp.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import melneren.companyuser.mobileapp.R
import melneren.companyuser.mobileapp.ui.adapter.viewholder.DriverControlViewHolder
import melneren.companyuser.mobileapp.ui.map.DriverControlActivity.ControlOption.ListBodyType

class DriverControlBottomAdapter(val destinationType: ListBodyType) : DriverControlAdapter() {
    override fun onBindViewHolder(holder: DriverControlViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // Uses the position argument, while the base binding reads bindingAdapterPosition.
        val driver = getItem(position)
        (holder.m_rv_order_per_driver?.adapter as DriverJobAdapter).submitList(
            driver.orders.filter {
                // Keeps only orders in state 4 or 5, then the first four of those in list order.
                it.state_cd == 4 || it.state_cd == 5
            }.take(4)
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DriverControlViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_driver_control_list, parent, false)

        return DriverControlViewHolder(v, viewType, onEntryClickListener).also {
            // Attached once per holder and reused on every rebind. The cast in onBindViewHolder
            // depends on this adapter being set here.
            it.m_rv_order_per_driver?.adapter = DriverJobAdapter(destinationType)
        }
    }
}
