/*
 * Shows one row per driver with a name, a pickup count, a baecha count, a shared-driver icon and a
 * highlighted background for the single selected driver. The selection is one OrdersPerDriver held
 * in driverIsSelected. setDriverIsSelected and clearDriverIsSelected store or drop it, then call
 * notifyItemChanged so onBindViewHolder repaints that row. Colors switch on appCore.appDoc.mSkin
 * being 15. Set the click listener before any holders are created, because onCreateViewHolder
 * passes its current value into each new holder.
 */
package melneren.companyuser.mobileapp.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import melneren.companyuser.mobileapp.R
import melneren.companyuser.mobileapp.appmain.AppCore
import melneren.companyuser.mobileapp.`object`.OrdersPerDriver
import melneren.companyuser.mobileapp.ui.adapter.viewholder.DriverControlViewHolder

/**
 * Open so that subclasses can reuse the binding and selection logic while inflating another layout
 * and reading the listener through onEntryClickListener.
 */
open class DriverControlAdapter :
    ListAdapter<OrdersPerDriver, DriverControlViewHolder>(differ) {
    private val appCore = AppCore.getInstance()
    private var mOnEntryClickListener: OnEntryClickListener? = null

    /**
     * Matched by driverId when binding, but found by object equality through indexOf when
     * notifying. If the stored object is no longer in currentList, indexOf returns -1.
     */
    private var driverIsSelected: OrdersPerDriver? = null

    @Suppress("UNUSED_EXPRESSION")
    override fun onBindViewHolder(holder: DriverControlViewHolder, position: Int) {
        appCore ?: return
        // Reads currentList by bindingAdapterPosition rather than by the position argument.
        val item = currentList[holder.bindingAdapterPosition]
        item?.let {
            val driver = item.driver

            holder.m_tvw_maker_name.text = driver.driverName
            holder.m_tvw_maker_pickup_cnt.apply {
                text = context.getString(R.string.driver_pickup_cnt, driver.pickupCount)
            }
            holder.m_tvw_maker_beacha_cnt.apply {
                text = context.getString(R.string.driver_beacha_cnt, driver.baechaCount)
            }
            holder.m_ic_shared_driver.isVisible = driver.shared
            // A row is highlighted when its driverId equals the selected driver's id; otherwise
            // its background is reset. The reset matters because recycled views keep the previous
            // row's color.
            holder.itemView.let { view ->
                driverIsSelected?.takeIf { selected -> selected.driver.driverId == driver.driverId }
                    ?.also {
                        view.setBackgroundColor(
                            ContextCompat.getColor(
                                view.context,
                                if (appCore.appDoc.mSkin == 15) R.color.md_def_900_green
                                else R.color.md_def_50_green
                            )
                        )
                    } ?: run {
                    view.setBackgroundColor(
                        ContextCompat.getColor(
                            view.context,
                            if (appCore.appDoc.mSkin == 15) R.color.list_background_color_night
                            else R.color.list_background_color
                        )
                    )
                }
            }
        }
    }

    /**
     * Linear search that returns the first entry with this driver id, or null when there is none.
     */
    fun findDriver(driver_id: Int): OrdersPerDriver? {
        return currentList.find { it.driver.driverId == driver_id }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DriverControlViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.rv_item_map_maker, parent, false)

        return DriverControlViewHolder(v, viewType, mOnEntryClickListener)
    }

    /**
     * Read-only access for subclasses, which pass the listener to the holders they create.
     */
    protected val onEntryClickListener: OnEntryClickListener?
        get() = mOnEntryClickListener

    fun getDriverIsSelected(): OrdersPerDriver? {
        return driverIsSelected
    }

    fun setDriverIsSelected(driver: OrdersPerDriver) {
        this.driverIsSelected = driver
        // Only the newly selected row is refreshed. To remove the highlight from an earlier row,
        // call clearDriverIsSelected first.
        notifyItemChanged(currentList.indexOf(driver))
    }

    /**
     * Returns null when nothing was selected, and Unit after clearing the selection and refreshing
     * the old row, so callers can tell the two cases apart.
     */
    fun clearDriverIsSelected(): Unit? {
        return driverIsSelected?.let { original ->
            this.driverIsSelected = null
            notifyItemChanged(currentList.indexOf(original))
        }
    }

    fun isDriverSelected(): Boolean {
        return driverIsSelected != null
    }

    fun setOnEntryClickListener(listener: OnEntryClickListener?) {
        mOnEntryClickListener = listener
    }

    interface OnEntryClickListener {
        fun onEntryClick(view: View?, viewType: Int, position: Int)
    }

    companion object {
        private val differ =
            AsyncDifferConfig.Builder(object : DiffUtil.ItemCallback<OrdersPerDriver>() {
                override fun areItemsTheSame(
                    oldItem: OrdersPerDriver,
                    newItem: OrdersPerDriver
                ): Boolean {
                    // Rows keep their identity by driver id. Contents compare the driver and the
                    // whole entry, so a change in the orders list also rebinds the row.
                    return oldItem.driver.driverId == newItem.driver.driverId
                }

                override fun areContentsTheSame(
                    oldItem: OrdersPerDriver,
                    newItem: OrdersPerDriver
                ): Boolean {
                    return oldItem.driver.areContentsTheSame(newItem.driver) && oldItem == newItem
                }
            }).build()
    }
}
