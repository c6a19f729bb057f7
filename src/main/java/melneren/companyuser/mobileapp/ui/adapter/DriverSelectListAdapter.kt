/*
 * Shows a list of drivers, one row per Driver, each row labelled with the driver's name followed
 * by its id, and reports the id of a tapped row to a single optional callback. Rows are matched by
 * driverId and compared with Driver.areContentsTheSame, so submitting a new list rebinds only rows
 * whose contents differ.
 */
package melneren.companyuser.mobileapp.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import melneren.companyuser.mobileapp.R
import melneren.companyuser.mobileapp.`object`.Driver

class DriverSelectListAdapter : ListAdapter<Driver, DriverSelectListAdapter.ViewHolder>(diffUtil) {

    companion object {
        private val diffUtil = object : DiffUtil.ItemCallback<Driver>() {
            override fun areItemsTheSame(oldItem: Driver, newItem: Driver): Boolean =
                oldItem.driverId == newItem.driverId

            override fun areContentsTheSame(oldItem: Driver, newItem: Driver): Boolean =
                oldItem.areContentsTheSame(newItem)
        }
    }

    /**
     * Read when a row is tapped rather than when it is bound, so setting or clearing it after rows
     * are bound still affects them; while it is null, taps do nothing.
     */
    private var onDriverClickListener: ((driverId: Int) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.list_item_key_value, parent, false)
        )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Takes the holder's current adapter position rather than the position argument.
        val driver = currentList[holder.bindingAdapterPosition]

        // A driver named A with id 12 is shown as "A(12)", with no space before the parenthesis.
        holder.textView.text = driver.driverName + "(" + driver.driverId + ")"

        holder.root.setOnClickListener {
            onDriverClickListener?.invoke(driver.driverId)
        }
    }

    fun setOnDriverClickListener(listener: ((driverId: Int) -> Unit)?) {
        this.onDriverClickListener = listener
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val root: LinearLayout = itemView.findViewById(R.id.layout_list_item)
        val textView: TextView = itemView.findViewById(R.id.tvw_value)

    }
}
