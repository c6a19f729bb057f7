/*
 * Hands a bound list to a RecyclerView adapter, but only when it is a LocateAreaListAdapter or a
 * SubOrderAdapter. Any other adapter, or no adapter, ignores the list.
 */
package melneren.companyuser.mobileapp.binding

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import melneren.companyuser.mobileapp.ui.link.SubOrderAdapter
import melneren.companyuser.mobileapp.ui.locate.adapter.LocateAreaListAdapter

object RecyclerViewBinding {
    //Locate UI 관련
    @BindingAdapter("submitList")
    @JvmStatic
    fun bindSubmitList(view: RecyclerView, result : List<Any>) {
        // submitList diffs the new list against the current one, so passing the same list instance
        // again does not refresh the rows.
        when(view.adapter) {
            is LocateAreaListAdapter -> {
                (view.adapter as ListAdapter<Any, *>).submitList(result)
            }
            is SubOrderAdapter -> {
                (view.adapter as ListAdapter<Any, *>).submitList(result)
            }
        }
    }
}
