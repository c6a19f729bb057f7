/*
 * Lists registered companies as rows in a RecyclerView and hands the tapped company to onClick.
 * Holders are built from a key-value row binding, set their click listener once on creation, and
 * show the company name followed by its number in parentheses.
 */
package melneren.companyuser.mobileapp.ui.dialogadapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import melneren.companyuser.mobileapp.databinding.ListItemKeyValueBinding
import melneren.companyuser.mobileapp.`object`.ObjRegCompanyList

/**
 * list is read on each bind and click. Assigning a new list redraws nothing until the adapter is
 * notified.
 */
class DlgCompanyAdapter(var list: List<ObjRegCompanyList.Item>, private val onClick: (ObjRegCompanyList.Item) -> Unit) :
    RecyclerView.Adapter<DlgCompanyAdapter.ViewHolder>() {
    fun getContext(view: View): Context {
        return view.context
    }

    inner class ViewHolder(private val binding: ListItemKeyValueBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener {
                // The position is looked up at tap time so that it matches the row's current
                // place. NO_POSITION means the holder is detached from the data, and the tap is
                // dropped.
                val position = bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    onClick.invoke(getItem(position))
                }
            }
        }

        fun bind(item: ObjRegCompanyList.Item, position: Int) {
            // No space is added before the parenthesis, e.g. name "Alpha" and number "7" show as
            // "Alpha(7)".
            binding.tvwValue.text = item.company_name + "(" + item.company_num + ")"
        }
    }

    private fun getItem(position: Int): ObjRegCompanyList.Item {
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
