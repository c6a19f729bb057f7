/*
 * Shows sub-order items in a RecyclerView, highlights the selected ones and passes taps to the
 * onClick callback given by the caller. The list is submitted through ListAdapter, whose DiffUtil
 * callback matches rows by orderId and then compares whole items with equals to decide whether a
 * row must be rebound. Each bind sets the data-binding item and picks a background from the
 * selection state and the app skin setting.
 */
package melneren.companyuser.mobileapp.ui.link

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import melneren.companyuser.mobileapp.R
import melneren.companyuser.mobileapp.appmain.AppCore
import melneren.companyuser.mobileapp.databinding.ItemSubOrderBinding
import melneren.companyuser.mobileapp.model.SubObjOrder

class SubOrderAdapter(private val onClick: (SubObjOrder.SubOrderItem) -> Unit) : ListAdapter<SubObjOrder.SubOrderItem, SubOrderAdapter.ViewHolder>(SubOrderDiffUtil) {
    companion object {
        /**
         * Same orderId means the same row, so a changed item with an unchanged id is updated in
         * place rather than removed and inserted.
         */
        private val SubOrderDiffUtil = object : DiffUtil.ItemCallback<SubObjOrder.SubOrderItem>() {
            override fun areItemsTheSame(
                oldItem: SubObjOrder.SubOrderItem,
                newItem: SubObjOrder.SubOrderItem
            ): Boolean = oldItem.orderId == newItem.orderId

            override fun areContentsTheSame(
                oldItem: SubObjOrder.SubOrderItem,
                newItem: SubObjOrder.SubOrderItem
            ): Boolean = oldItem == newItem
        }
    }

    fun getContext(view: View): Context = view.context

    inner class ViewHolder(private val binding: ItemSubOrderBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener {
                // The position can be NO_POSITION while the row is being removed or the list is
                // awaiting layout; the check keeps getItem from being called with it.
                val position = bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    val item = getItem(position)
                    onClick(item)
                }
            }
        }

        fun bind(item: SubObjOrder.SubOrderItem) {
            binding.item = item
            // Both branches set a colour, because holders are recycled and would otherwise keep
            // the highlight of an earlier item.
            if (item.isSelected) {
                binding.constraint.setBackgroundColor(
                    ContextCompat.getColor(getContext(itemView), R.color.pressed))
            } else {
                val color =
                    if (AppCore.getInstance().appDoc.mSkin == 15)
                        ContextCompat.getColor(getContext(itemView), R.color.list_background_color_night)
                    else
                        ContextCompat.getColor(getContext(itemView), R.color.list_background_color)
                binding.constraint.setBackgroundColor(color)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToParent is false since RecyclerView adds the view itself.
        val view = DataBindingUtil.inflate<ItemSubOrderBinding>(LayoutInflater.from(parent.context),
        R.layout.item_sub_order, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }
}
