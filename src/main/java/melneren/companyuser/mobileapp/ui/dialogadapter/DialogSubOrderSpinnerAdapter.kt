/*
 * Fills a spinner with DialogItem entries, showing each one's text in an item_spinner row. The
 * selected view and the dropdown rows share one builder, so both show the same label.
 */
package melneren.companyuser.mobileapp.ui.dialogadapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import melneren.companyuser.mobileapp.R

/**
 * Resource id 0 is never used for inflating, because getView and getDropDownView are both
 * overridden.
 */
class DialogSubOrderSpinnerAdapter(ctx: Context, countries: List<DialogItem>) :
    ArrayAdapter<DialogItem>(ctx, 0, countries) {
    private fun createItemView(position: Int, recycledView: View?, parent: ViewGroup): View {
        val item = getItem(position)
        val view: View = recycledView
            ?: LayoutInflater.from(context).inflate(R.layout.item_spinner, parent, false)
        val lblName = view.findViewById<View>(R.id.tvwName) as TextView
        // For a null item the label keeps whatever text the reused row already had.
        if (item != null) {
            lblName.text = item.text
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
