/*
 * Pages through an order's saved photos, one per page, showing each image loaded from its URL
 * along with the name of the user who registered it and its update time. It uses the same pager
 * item layout as PhotoSavePagerAdapter but fills the registration fields instead of hiding them.
 * Photos are matched by hash and compared with ==, so a photo whose other fields change keeps its
 * page and is only rebound.
 */
package melneren.companyuser.mobileapp.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.swiperefreshlayout.widget.CircularProgressDrawable

import com.bumptech.glide.Glide

import melneren.companyuser.mobileapp.R
import melneren.companyuser.mobileapp.databinding.ItemComponentPhotoPagerBinding
import melneren.companyuser.mobileapp.`object`.OrderPhoto
import melneren.companyuser.mobileapp.ui.adapter.viewholder.BindingViewHolder
import melneren.companyuser.viewmodel.PhotoViewModel

class PhotoViewerPagerAdapter(private val viewModel: PhotoViewModel)
    : ListAdapter<OrderPhoto, PhotoViewerPagerAdapter.PhotoPagerViewHolder>(diffUtil) {

    companion object {
        private val diffUtil = object : DiffUtil.ItemCallback<OrderPhoto>() {
            override fun areItemsTheSame(oldItem: OrderPhoto, newItem: OrderPhoto): Boolean =
                oldItem.hash == newItem.hash

            override fun areContentsTheSame(oldItem: OrderPhoto, newItem: OrderPhoto): Boolean =
                oldItem == newItem
        }
    }

    inner class PhotoPagerViewHolder(itemView: View)
        : BindingViewHolder<ItemComponentPhotoPagerBinding>(itemView)

    override fun getItemCount(): Int = currentList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoPagerViewHolder =
        PhotoPagerViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_component_photo_pager, parent, false)
        )

    override fun onBindViewHolder(holder: PhotoPagerViewHolder, position: Int) {
        // Read before entering the binding scope, where the binding's own photo view shadows this
        // name; that is why the image view is reached as this.photo below.
        val photo = currentList[holder.adapterPosition]

        holder.binding?.run {
            rootLayout.clipToOutline = true
            tvRegUserName.text = photo.regUserName
            tvUpdateAt.text = photo.updatedAt

            // Same loading indicator and error drawable as PhotoListAdapter.
            Glide.with(this.photo)
                .load(photo.url)
                .placeholder(
                    CircularProgressDrawable(this.photo.context).apply {
                        strokeWidth = 2f
                        centerRadius = 10f
                        start()
                    }
                )
                .error(R.drawable.ic_photo_load_error)
                .into(this.photo)
        }
    }
}
