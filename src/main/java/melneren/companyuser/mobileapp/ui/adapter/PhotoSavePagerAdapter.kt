/*
 * Pages through a list of image Uris, one page per Uri, loading each image with Glide and hiding
 * the registration info area of the shared pager layout. Each Uri serves as both its identity and
 * its content when lists are diffed, so a changed Uri is handled as one page removed and another
 * inserted.
 */
package melneren.companyuser.mobileapp.ui.adapter

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

import com.bumptech.glide.Glide

import melneren.companyuser.mobileapp.R
import melneren.companyuser.mobileapp.databinding.ItemComponentPhotoPagerBinding
import melneren.companyuser.mobileapp.ui.adapter.viewholder.BindingViewHolder
import melneren.companyuser.viewmodel.PhotoViewModel

class PhotoSavePagerAdapter(private val viewModel: PhotoViewModel)
    : ListAdapter<Uri, PhotoSavePagerAdapter.PhotoPagerViewHolder>(diffUtil) {

    companion object {
        private val diffUtil = object : DiffUtil.ItemCallback<Uri>() {
            override fun areItemsTheSame(oldItem: Uri, newItem: Uri): Boolean = oldItem == newItem

            override fun areContentsTheSame(oldItem: Uri, newItem: Uri): Boolean = oldItem == newItem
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
        holder.binding?.run {
            rootLayout.clipToOutline = true
            // PhotoViewerPagerAdapter uses the same layout and fills its registration text views;
            // here that block is always hidden.
            layoutRegisterInfo.visibility = View.GONE

            // No placeholder or error drawable is set, so nothing shows while an image loads or
            // when it fails.
            Glide.with(photo)
                .load(currentList[holder.adapterPosition])
                .into(photo)
        }
    }
}
