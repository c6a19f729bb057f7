/*
 * Lists DialogItem entries as text rows in a RecyclerView and passes the tapped entry to onClick.
 * Each holder inflates a key-value row, sets its click listener once when it is created, and on
 * every bind shows only the item's text.
 */
package melneren.companyuser.mobileapp.ui.dialogadapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import melneren.companyuser.mobileapp.databinding.ListItemKeyValueBinding
import melneren.companyuser.mobileapp.model.DialogItem

/**
 * Binds and clicks read list directly, so after assigning a new list, call a notify method for the
 * rows to refresh.
 */
class DlgAdapter(var list: List<DialogItem>, private val onClick: (DialogItem) -> Unit) :
    RecyclerView.Adapter<DlgAdapter.ViewHolder>() {
    fun getContext(view: View): Context {
        return view.context
    }

    inner class ViewHolder(private val binding: ListItemKeyValueBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener {
                // The position is read when the row is tapped, not when it is bound, so a row that
                // has moved reports its current item. A tap is ignored when the holder has no
                // adapter position, for example while it is being removed.
                val position = bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    onClick.invoke(getItem(position))
                }
            }
        }

        fun bind(item: DialogItem, position: Int) {
            binding.tvwValue.text = item.text
        }
    }

    private fun getItem(position: Int): DialogItem {
        return list[position]
    }

    override fun getItemCount() = list.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ListItemKeyValueBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(holder.bindingAdapterPosition), holder.bindingAdapterPosition)
    }
}
