/*
 * Lists shop search results in a RecyclerView using a shop-tel row and passes the tapped shop to
 * onClick. Each holder wires its click listener once when created and on bind shows the shop name,
 * plus its number when there is one.
 */
package melneren.companyuser.mobileapp.ui.dialogadapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import melneren.companyuser.mobileapp.databinding.ListItemShopTelBinding
import melneren.companyuser.mobileapp.model.ShopSearch

/**
 * list is read directly by getItemCount, bind and click. A reassigned list needs a notify call
 * before rows update.
 */
class DlgShopSearchAdapter(var list: List<ShopSearch.ShopSearchItem>, private val onClick: (ShopSearch.ShopSearchItem) -> Unit) :
    RecyclerView.Adapter<DlgShopSearchAdapter.ViewHolder>() {
    fun getContext(view: View): Context {
        return view.context
    }

    inner class ViewHolder(private val binding: ListItemShopTelBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener {
                // The current adapter position is fetched when the row is tapped, so inserts or
                // removals after binding don't send the wrong shop. NO_POSITION taps are ignored.
                val position = bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    onClick.invoke(getItem(position))
                }
            }
        }

        fun bind(item: ShopSearch.ShopSearchItem, position: Int) {
            // The number is appended in spaced parentheses only when it is not empty, e.g. "Main"
            // with "3" shows "Main( 3 )", while with an empty number it shows just "Main".
            binding.tvwValue.text = item.shop_name + ( if(item.shop_num.isNotEmpty()) "( " + item.shop_num + " )" else "")
        }
    }

    private fun getItem(position: Int): ShopSearch.ShopSearchItem {
        return list[position]
    }

    override fun getItemCount() = list.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ListItemShopTelBinding.inflate(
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
