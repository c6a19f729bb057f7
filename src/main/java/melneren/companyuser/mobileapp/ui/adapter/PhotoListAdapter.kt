/*
 * Shows an order's photos as a list in which an item with an empty hash is drawn as an add-photo
 * button and every other item as a photo card with its type label and description. User actions go
 * to the shared PhotoViewModel: the add button opens the gallery, a card opens the viewer at that
 * photo's index, and the delete button asks for a delete dialog when the viewModel reports the
 * order as the user's own. Items are matched by hash and compared with ==.
 */
package melneren.companyuser.mobileapp.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.swiperefreshlayout.widget.CircularProgressDrawable

import com.bumptech.glide.Glide

import melneren.companyuser.mobileapp.R
import melneren.companyuser.mobileapp.databinding.ItemComponentPhotoAddBinding
import melneren.companyuser.mobileapp.databinding.ItemComponentPhotoListBinding
import melneren.companyuser.mobileapp.`object`.OrderPhoto
import melneren.companyuser.mobileapp.ui.adapter.viewholder.BindingViewHolder
import melneren.companyuser.viewmodel.PhotoViewModel

class PhotoListAdapter(private val viewModel: PhotoViewModel)
    : ListAdapter<OrderPhoto, BindingViewHolder<out ViewDataBinding>>(diffUtil) {

    companion object {
        private val diffUtil = object : DiffUtil.ItemCallback<OrderPhoto>() {
            override fun areItemsTheSame(oldItem: OrderPhoto, newItem: OrderPhoto): Boolean =
                oldItem.hash == newItem.hash

            override fun areContentsTheSame(oldItem: OrderPhoto, newItem: OrderPhoto): Boolean =
                oldItem == newItem
        }
    }

    inner class PhotoItemViewHolder(itemView: View)
        : BindingViewHolder<ItemComponentPhotoListBinding>(itemView)

    inner class AddItemViewHolder(itemView: View)
        : BindingViewHolder<ItemComponentPhotoAddBinding>(itemView)

    // An item with an empty hash is the "add photo" slot (type 0); saved photos are type 1
    override fun getItemViewType(position: Int): Int = if (currentList[position].hash.isEmpty()) 0 else 1

    override fun getItemCount(): Int = currentList.size

    /**
     * The view type picks both the layout and the holder class, and onBindViewHolder relies on
     * that holder class to choose the bind path.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<out ViewDataBinding> =
        when (viewType) {
            0 -> AddItemViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_component_photo_add, parent, false)
            )
            1 -> PhotoItemViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_component_photo_list, parent, false)
            )
            else -> throw IllegalArgumentException()
        }

    override fun onBindViewHolder(holder: BindingViewHolder<out ViewDataBinding>, position: Int) {
        when (holder) {
            is AddItemViewHolder -> onBindAddItemViewHolder(holder)
            is PhotoItemViewHolder -> onBindPhotoItemViewHolder(holder)
        }
    }

    private fun onBindAddItemViewHolder(holder: AddItemViewHolder) {
        // If the binding is null, no click listener is attached.
        holder.binding?.btnPhotoAdd?.setOnClickListener {
            viewModel.showGallery()
        }
    }

    private fun onBindPhotoItemViewHolder(holder: PhotoItemViewHolder) {
        holder.binding?.run {
            // Position is read from the holder rather than from the position argument.
            val photo = currentList[holder.adapterPosition]

            // Clips the card's content to the outline of the root layout, so the image follows the
            // card's shape.
            rootLayout.clipToOutline = true

            // Glide shows a spinning progress indicator while loading and the error drawable if
            // the URL fails to load.
            Glide.with(image)
                .load(photo.url)
                .placeholder(
                    CircularProgressDrawable(image.context).apply {
                        strokeWidth = 2f
                        centerRadius = 10f
                        start()
                    }
                )
                .error(R.drawable.ic_photo_load_error)
                .into(image)

            // Turns the stored type code into its display string.
            imageType.text = OrderPhoto.Type.typeCodeOf(photo.imageType).typeString

            imageDescription.text = photo.description

            root.setOnClickListener {
                viewModel.goViewerFragment(
                    when (currentList[0].hash.isEmpty()) {
                        true -> holder.adapterPosition - 1
                        false -> holder.adapterPosition
                    }
                )
            }

            if (viewModel.isOwnOrder) {
                btnDelete.setOnClickListener {
                    // The position is read at tap time, and getOrNull skips the dialog when it is
                    // not a valid index, such as RecyclerView's -1 for a holder that is being
                    // removed.
                    currentList.getOrNull(holder.adapterPosition)?.let {
                        viewModel.showDeleteSavedPhotoDialog(image = it)
                    }
                }
            } else {
                btnDelete.visibility = View.GONE
            }
        }
    }
}
