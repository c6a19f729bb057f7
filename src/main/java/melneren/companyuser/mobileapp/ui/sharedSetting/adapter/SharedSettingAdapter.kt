/*
 * Shows shared-setting items in a RecyclerView, inflating one LayoutSharedSettingBinding per row
 * and passing row taps to the onClick callback. ListAdapter uses the companion's diff callback on
 * each submitted list: rows with the same company pair count as the same entry, and they are
 * redrawn only when a displayed field changes. onBindViewHolder gets the item, and ViewHolder.bind
 * fills the text views, turning the state code into a label.
 */
package melneren.companyuser.mobileapp.ui.sharedSetting.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import melneren.companyuser.mobileapp.databinding.LayoutSharedSettingBinding
import melneren.companyuser.mobileapp.ui.sharedSetting.model.SharedSettingItem

class SharedSettingAdapter (
    private val onClick: (SharedSettingItem.Item) -> Unit
): ListAdapter<SharedSettingItem.Item, SharedSettingAdapter.ViewHolder>(sharedSettingDiffUtil) {

    companion object {
        private val sharedSettingDiffUtil = object : DiffUtil.ItemCallback<SharedSettingItem.Item>() {
            override fun areContentsTheSame(
                oldItem: SharedSettingItem.Item,
                newItem: SharedSettingItem.Item
            ): Boolean {
                // Checks every field that bind displays, so a change in any shown value rebinds
                // the row.
                return oldItem.company_name == newItem.company_name &&
                        oldItem.share_company_name == newItem.share_company_name &&
                        oldItem.share_state_cd == newItem.share_state_cd &&
                        oldItem.share_delay_sec == newItem.share_delay_sec &&
                        oldItem.upd_person_name == newItem.upd_person_name &&
                        oldItem.upd_datetime == newItem.upd_datetime
            }

            override fun areItemsTheSame(
                oldItem: SharedSettingItem.Item,
                newItem: SharedSettingItem.Item
            ): Boolean {
                // The company name and share company name pair identifies a row, so a new state
                // for the same pair is animated as a change, not as a removal plus an insertion.
                return oldItem.company_name == newItem.company_name &&
                        oldItem.share_company_name == newItem.share_company_name
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Looks up the item by the holder's bindingAdapterPosition, not by the position parameter.
        val getItem = getItem(holder.bindingAdapterPosition)
        holder.bind(getItem, holder.bindingAdapterPosition)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutSharedSettingBinding.inflate(
                LayoutInflater.from(parent.context)
                , parent, false)
        )
    }

    /**
     * Codes 0, 1 and 2 each map to a fixed label; any other code, such as 5, gives an empty
     * string, so the view shows no state.
     */
    fun getShareStateTypeString(shareStateCd: Int): String {

        val result = when (shareStateCd) {
            0 -> "요청"
            1 -> "수락"
            2 -> "거절"
            else -> ""
        }
        return result
    }

    inner class ViewHolder(private val binding: LayoutSharedSettingBinding)
        : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.root.setOnClickListener {
                // Ignores taps while the holder has no adapter position, for example during
                // removal, so getItem never receives NO_POSITION.
                if (bindingAdapterPosition != RecyclerView.NO_POSITION) {
                    onClick(getItem(bindingAdapterPosition))
                }
            }
        }

        /**
         * The suppression covers the delay text built by string concatenation.
         */
        @SuppressLint("SetTextI18n")
        fun bind( item: SharedSettingItem.Item
                  , position: Int ) {
            with(item) {
                binding.tvwItemCompanyName.text = company_name
                binding.tvwItemShareCompanyName.text = share_company_name
                binding.tvwItemShareStateCd.text = getShareStateTypeString(share_state_cd)
                // Shows the delay value followed by a fixed unit suffix, so 30 shows as 30 plus
                // that suffix.
                binding.tvwItemShareDelaySec.text = "${share_delay_sec}초"
                binding.tvwItemUpdPersonName.text = upd_person_name
                binding.tvwItemUpdDatetime.text = upd_datetime
            }
        }
    }
}
