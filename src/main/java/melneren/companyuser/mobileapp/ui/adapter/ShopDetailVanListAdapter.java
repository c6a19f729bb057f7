/*
 * Lists van entries for one shop in a RecyclerView; each row shows the company name, the terminal
 * login with its password, and a processing state as coloured text. Rows are filled through
 * clearItem and addItem and can be reordered with sort, and none of these notify the view. State
 * code 0, 1 or 2 is turned into text and colour by two lookups that use the Context given at
 * construction. With no Context, or any other code, they yield an empty string and a transparent
 * colour.
 */
package melneren.companyuser.mobileapp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import melneren.companyuser.mobileapp.R;
import melneren.companyuser.mobileapp.appmain.AppCore;
import melneren.companyuser.mobileapp.object.ObjShopDetailVanList;
import melneren.companyuser.mobileapp.tsutility.TsUtil;
import melneren.companyuser.mobileapp.ui.adapter.viewholder.ShopDetailVanListViewHolder;

public class ShopDetailVanListAdapter extends RecyclerView.Adapter<ShopDetailVanListViewHolder> {
    private final ArrayList<ObjShopDetailVanList.Item> mDataset = new ArrayList<>();
    private Context mContext = null;

    /**
     * A null context leaves mContext null, which makes both state lookups fall back to their
     * defaults.
     */
    public ShopDetailVanListAdapter(Context _context) {
        if (_context != null)
            mContext = _context;
    }


    public ObjShopDetailVanList.Item getItemAt(int position) {
        // Checks only the upper bound; a position at or past the end gives null.
        if (position >= mDataset.size())
            return null;

        return mDataset.get(position);
    }

    public int converStatusToColor(int _proc_state) {
        // 0x00000000 is fully transparent, so a state with no case leaves the status text
        // invisible.
        int _result_color = 0x00000000;

        // Each code picks its own colour resource: 0 gives order_5, 1 gives order_4, 2 gives
        // order_7.
        switch(_proc_state) {
            case 0:
                if (mContext != null)
                    _result_color = mContext.getResources().getColor(R.color.order_5);
                break;
            case 1:
                if (mContext != null)
                    _result_color = mContext.getResources().getColor(R.color.order_4);
                break;
            case 2:
                if (mContext != null)
                    _result_color = mContext.getResources().getColor(R.color.order_7);
                break;

        }
        return _result_color;
    }

    public String convertProcStateToStringStatus(int _proc_state) {
        String _result_str = "";

        // Same codes as the colour lookup; any other code keeps the empty string.
        switch(_proc_state) {
            case 0:
                if (mContext != null)
                    _result_str = mContext.getResources().getString(R.string.shop_detail_van_list_statsu_0);
                break;
            case 1:
                if (mContext != null)
                    _result_str = mContext.getResources().getString(R.string.shop_detail_van_list_statsu_1);
                break;
            case 2:
                if (mContext != null)
                    _result_str = mContext.getResources().getString(R.string.shop_detail_van_list_statsu_2);
                break;
            default:
        }

        return _result_str;
    }

    @NonNull
    @Override
    public ShopDetailVanListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.rv_item_shop_detail_van_list, parent, false);

        return new ShopDetailVanListViewHolder(view);
    }

    /**
     * Reorders in place; the caller still has to refresh the view.
     */
    public void sort(Comparator<ObjShopDetailVanList.Item> _compare) {
        if (mDataset.size() > 0) {
            Collections.sort(mDataset, _compare);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ShopDetailVanListViewHolder holder, int position) {
        ObjShopDetailVanList.Item _item = mDataset.get(position);
        if (_item != null && AppCore.getInstance() != null) {
            holder.m_tvw_item_shop_detail_van_list_name.setText(
                    TsUtil.isEmptyString(_item.van_company_name) ? "" : _item.van_company_name
            );
            // An empty login id shows as "0", and a password, when present, is added after " / ".
            // For example, id 1234 with password ab shows "1234 / ab", and an empty id with no
            // password shows "0".
            String strTerminal = TsUtil.isEmptyString(_item.login_id) ? "0" : _item.login_id;
            String strPw = TsUtil.isEmptyString(_item.login_pw) ? "" : " / " + _item.login_pw;

            holder.m_tvw_item_shop_detail_van_list_terminal.setText(
                    TsUtil.isEmptyString(strPw) ? strTerminal : strTerminal + strPw
            );

            // Text and colour both come from proc_state, so a change to it updates both on the
            // next bind.
            holder.m_tvw_item_shop_detail_van_list_status.setText( convertProcStateToStringStatus(_item.proc_state) );
            holder.m_tvw_item_shop_detail_van_list_status.setTextColor( converStatusToColor(_item.proc_state) );
        }
    }

    @Override
    public int getItemCount() {
        return mDataset.size();
    }

    public void clearItem() {
        mDataset.clear();
    }

    public void addItem(ObjShopDetailVanList.Item _new_item) {
        mDataset.add(_new_item);
    }
}
