/*
 * Shows LocateAreaItem rows in a RecyclerView, inflating a data-bound layout for each row and
 * passing row taps to the onClick lambda given at construction. Lists handed to submitList are
 * diffed by the companion callback, which matches rows by nid and redraws a matched row when its
 * item is no longer equal.
 */
package melneren.companyuser.mobileapp.ui.locate.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import melneren.companyuser.mobileapp.R
import melneren.companyuser.mobileapp.databinding.RvItemLocateAreaBinding
import melneren.companyuser.mobileapp.model.LocateAreaItem

class LocateAreaListAdapter(private val onClick: (LocateAreaItem) -> Unit) : ListAdapter<LocateAreaItem, LocateAreaListAdapter.ViewHolder>(LocateAreaDiffUtil) {

    override fun onBindViewHolder(holder: LocateAreaListAdapter.ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LocateAreaListAdapter.ViewHolder {
        return ViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.rv_item_locate_area,
                parent,
                false
            )
        )
    }

    /**
     * Declared inner so the holder can reach the adapter's onClick.
     */
    inner class ViewHolder(private val binding: RvItemLocateAreaBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: LocateAreaItem) {
            binding.userItem = item
            // Holders are recycled across positions, so the listener is set again on every bind
            // and captures the item now shown.
            binding.root.setOnClickListener { onClick(item) }
        }
    }

    companion object {
        private val LocateAreaDiffUtil = object : DiffUtil.ItemCallback<LocateAreaItem>() {
            override fun areItemsTheSame(oldItem: LocateAreaItem, newItem: LocateAreaItem): Boolean {
                // Rows with the same nid count as one row, so changes to other fields rebind it in
                // place rather than remove and insert it.
                return oldItem.nid == newItem.nid
            }
            override fun areContentsTheSame(oldItem: LocateAreaItem, newItem: LocateAreaItem): Boolean {
                // Uses LocateAreaItem's equals; any difference rebinds the row.
                return oldItem == newItem
            }
        }
    }
}
