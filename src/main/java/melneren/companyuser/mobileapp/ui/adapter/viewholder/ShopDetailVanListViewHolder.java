/*
 * Holds the three text views of one list row. They are looked up by id once in the constructor, so
 * binding code can write to the public fields directly without repeated findViewById calls. The
 * holder has no click handling and no bind method of its own.
 */
package melneren.companyuser.mobileapp.ui.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import melneren.companyuser.mobileapp.R;

public class ShopDetailVanListViewHolder extends RecyclerView.ViewHolder {

    // UIs =================================
    public TextView m_tvw_item_shop_detail_van_list_name   = null;
    public TextView m_tvw_item_shop_detail_van_list_terminal   = null;
    public TextView m_tvw_item_shop_detail_van_list_status   = null;
    // =====================================

    public ShopDetailVanListViewHolder(@NonNull View _v){
        super(_v);

        m_tvw_item_shop_detail_van_list_name = (TextView) _v.findViewById(R.id.tvw_item_shop_detail_van_list_name);
        m_tvw_item_shop_detail_van_list_terminal = (TextView) _v.findViewById(R.id.tvw_item_shop_detail_van_list_terminal);
        m_tvw_item_shop_detail_van_list_status = (TextView) _v.findViewById(R.id.tvw_item_shop_detail_van_list_status);
    }
}
