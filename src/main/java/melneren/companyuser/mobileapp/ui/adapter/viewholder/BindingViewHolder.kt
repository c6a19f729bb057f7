/*
 * Base holder that creates or fetches the data binding of its item view once, typed by T.
 */
package melneren.companyuser.mobileapp.ui.adapter.viewholder

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

abstract class BindingViewHolder<T : ViewDataBinding>(view: View) :
    RecyclerView.ViewHolder(view) {
    /**
     * Set once at construction and reused for every item this holder later shows.
     */
    val binding: T? = DataBindingUtil.bind(view)
}
