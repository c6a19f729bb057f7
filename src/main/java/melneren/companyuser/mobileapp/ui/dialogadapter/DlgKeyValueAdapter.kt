/*
 * Lists KeyValueItem entries in a RecyclerView, showing each item's value as text, and reports the
 * tapped item to onClick. Click listeners are attached once per holder when it is created, while
 * binding only refreshes the label.
 */
package melneren.companyuser.mobileapp.ui.dialogadapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import melneren.companyuser.mobileapp.databinding.ListItemKeyValueBinding
import melneren.companyuser.mobileapp.model.KeyValueItem

/**
 * The adapter reads list on every bind and click, so replacing it must be followed by a notify
 * call before the screen changes.
 */
class DlgKeyValueAdapter(var list: List<KeyValueItem>, private val onClick: (KeyValueItem) -> Unit) :
    RecyclerView.Adapter<DlgKeyValueAdapter.ViewHolder>() {
    fun getContext(view: View): Context {
        return view.context
    }

    inner class ViewHolder(private val binding: ListItemKeyValueBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener {
                // The position is taken at tap time rather than captured when bound, so reordered
                // rows still map to the right item. Taps on rows without a position are skipped.
                val position = bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    onClick.invoke(getItem(position))
                }
            }
        }

        fun bind(item: KeyValueItem, position: Int) {
            // toString turns the value into text, e.g. a value of 5 shows as "5". The item's other
            // fields are not shown, but the whole item reaches onClick.
            binding.tvwValue.text = item.value.toString()
        }
    }

    private fun getItem(position: Int): KeyValueItem {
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
