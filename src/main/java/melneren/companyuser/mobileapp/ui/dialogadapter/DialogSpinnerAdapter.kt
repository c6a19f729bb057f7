/*
 * Fills a spinner with cancel reasons, showing each item's cancelReason in an item_spinner row.
 * The closed spinner and its dropdown both go through one row builder, so they look the same and
 * reuse views the same way.
 */
package melneren.companyuser.mobileapp.ui.dialogadapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import melneren.companyuser.mobileapp.R
import melneren.companyuser.mobileapp.model.OrderCancelReason

/**
 * Resource id 0 is passed because both view methods are overridden, so ArrayAdapter never inflates
 * a layout of its own.
 */
class DialogSpinnerAdapter(ctx: Context, countries: List<OrderCancelReason.OrderCancelReasonItem>) :
    ArrayAdapter<OrderCancelReason.OrderCancelReasonItem>(ctx, 0, countries) {
    private fun createItemView(position: Int, recycledView: View?, parent: ViewGroup): View {
        val item = getItem(position)
        // A recycled row is reused as is. A new row is inflated with attachToRoot false because
        // the spinner attaches the returned view itself.
        val view: View = recycledView
            ?: LayoutInflater.from(context).inflate(R.layout.item_spinner, parent, false)
        val lblName = view.findViewById<View>(R.id.tvwName) as TextView
        if (item != null) {
            lblName.text = item.cancelReason
        }
        return view
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return createItemView(position, convertView, parent)
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return createItemView(position, convertView, parent)
    }
}
