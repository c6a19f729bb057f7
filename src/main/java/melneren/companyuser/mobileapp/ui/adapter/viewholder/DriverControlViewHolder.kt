/*
 * Holds the views of one driver row in a RecyclerView list and passes clicks on the row to the
 * adapter's listener. The constructor looks up each child view once, so binding code can reuse the
 * fields. It also sends clicks from both the row and an optional overlay to onClick, which
 * forwards the clicked view, row type and layout position.
 */
package melneren.companyuser.mobileapp.ui.adapter.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import melneren.companyuser.mobileapp.R
import melneren.companyuser.mobileapp.ui.adapter.DriverControlAdapter

class DriverControlViewHolder(
    view: View,
    viewType: Int,
    mOnEntryClickListener: DriverControlAdapter.OnEntryClickListener?
) : RecyclerView.ViewHolder(view), View.OnClickListener {
    private val mOnEntryClickListener: DriverControlAdapter.OnEntryClickListener?

    val m_rv_order_per_driver: RecyclerView?

    val m_ic_shared_driver: ImageView
    val m_tvw_maker_name: TextView
    val m_tvw_maker_beacha_cnt: TextView
    val m_tvw_maker_pickup_cnt: TextView

    init {
        this.mOnEntryClickListener = mOnEntryClickListener

        view.setOnClickListener(this)

        val clickVw = view.findViewById<View>(R.id.driver_body_click_view)
        // The layout may not contain this view; in that case only clicks on the row itself are
        // reported.
        clickVw?.setOnClickListener(this)

        m_rv_order_per_driver = view.findViewById(R.id.driver_body)
        m_ic_shared_driver = view.findViewById(R.id.ic_shared_driver)
        m_tvw_maker_name = view.findViewById(R.id.tvw_maker_name)
        m_tvw_maker_beacha_cnt = view.findViewById(R.id.tvw_maker_beacha_cnt)
        m_tvw_maker_pickup_cnt = view.findViewById(R.id.tvw_maker_pickup_cnt)
    }

    override fun onClick(v: View) {
        // layoutPosition can be RecyclerView.NO_POSITION (-1) if the row is clicked while it is
        // being removed.
        mOnEntryClickListener?.onEntryClick(v, itemViewType, layoutPosition)
    }
}
