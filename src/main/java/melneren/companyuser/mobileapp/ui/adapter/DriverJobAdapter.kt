/*
 * Lists a driver's orders as single-line TextViews, each showing either the arrival location name
 * or the shop name depending on destinationType. Rows are matched by order_id and rebound only
 * when state_cd changes, so a name change under the same state does not refresh the text. States 4
 * and 5 get their own text colors, and any other state hides the text.
 */
package melneren.companyuser.mobileapp.ui.adapter

import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import melneren.companyuser.mobileapp.R
import melneren.companyuser.mobileapp.`object`.RunningOrder
import melneren.companyuser.mobileapp.ui.map.DriverControlActivity.ControlOption.ListBodyType

class DriverJobAdapter(val destinationType: ListBodyType) :
    ListAdapter<RunningOrder, DriverJobAdapter.ViewHolder>(object :
        DiffUtil.ItemCallback<RunningOrder>() {
        override fun areItemsTheSame(
            oldItem: RunningOrder,
            newItem: RunningOrder
        ): Boolean {
            return oldItem.order_id == newItem.order_id
        }

        override fun areContentsTheSame(
            oldItem: RunningOrder,
            newItem: RunningOrder
        ): Boolean {
            return oldItem.state_cd == newItem.state_cd
        }

    }) {
    // Wraps a TextView built in code, so no layout file is inflated.
    class ViewHolder(itemView: TextView) : RecyclerView.ViewHolder(itemView) {
        val destinationView: TextView = itemView
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)

        // For any other ListBodyType the text is not set, so a recycled holder keeps the previous
        // row's text.
        when (destinationType) {
            ListBodyType.DESTINATION -> {
                holder.destinationView.text = item.arv_locate_name
            }

            ListBodyType.DEPARTURE -> {
                holder.destinationView.text = item.shop_name
            }

            else -> {}
        }

        // Made visible first because the else branch below may have hidden this view when it
        // showed another order.
        holder.destinationView.isVisible = true
        when (item.state_cd) {
            4 -> {
                holder.destinationView.setTextColor(
                    ContextCompat.getColor(
                        holder.itemView.context,
                        R.color.order_4
                    )
                )
            }
            5 -> {
                holder.destinationView.setTextColor(
                    ContextCompat.getColor(
                        holder.itemView.context,
                        R.color.order_5
                    )
                )
            }

            else -> holder.destinationView.isVisible = false
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Built with maxLines of 1, so a long name stays on one line instead of making the row
        // taller.
        return ViewHolder(TextView(parent.context).apply {
            maxLines = 1
        })
    }


}
