/*
 * Supplies the rows of a company pick list to an Android list widget, one reused key-value row per
 * company. Items come from a copied list in the constructor or one at a time through addItem, and
 * clear empties them. None of these calls notifyDataSetChanged, so the caller must refresh the
 * widget after changing the data. getCount, getItem and getView all read the same internal list by
 * position.
 */
package melneren.companyuser.mobileapp.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import melneren.companyuser.mobileapp.R;
import melneren.companyuser.mobileapp.object.ObjCompanyList;

public class DlgCompanySelectListAdapter2 extends BaseAdapter {

    /**
     * addItem holds this lock while it appends, so concurrent addItem calls do not interleave.
     */
    private final Object mLockDataset = new Object();
    private final Context m_context;
    private ArrayList<ObjCompanyList.Item> mDataset = new ArrayList<>();

    public DlgCompanySelectListAdapter2(Context context) {
        m_context = context;
    }

    public void addItem(ObjCompanyList.Item _new_item) {
        synchronized (mLockDataset) {
            mDataset.add(_new_item);
        }
    }

    @Override
    public long getItemId(int position) {
        ObjCompanyList.Item item = getItem(position);
        // The company id doubles as the row id, which is what the true from hasStableIds relies
        // on.
        return item != null ? item.company_id : -1;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder view_holder = null;
        if (convertView == null) {
            convertView = View.inflate(m_context, R.layout.list_item_key_value, null);
            view_holder = new ViewHolder();
            view_holder.layout_list_item = (LinearLayout) convertView.findViewById(R.id.layout_list_item);
            view_holder.tvw_value = (TextView) convertView.findViewById(R.id.tvw_value);
            convertView.setTag(view_holder);
        } else {
            view_holder = (ViewHolder) convertView.getTag();
        }

        ObjCompanyList.Item item = getItem(position);
        // The label is the name followed by the number in parentheses; for example, name Alpha and
        // number 12 give Alpha(12).
        view_holder.tvw_value.setText(item.company_name + "(" + item.company_num + ")");

        return convertView;
    }

    @Override
    public ObjCompanyList.Item getItem(int position) {
        return mDataset.get(position);
    }

    public void clear() {
        mDataset.clear();
    }

    @Override
    public int getCount() {
        return mDataset.size();
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    public class ViewHolder {
        public TextView tvw_value;
        private LinearLayout layout_list_item;
    }

    public DlgCompanySelectListAdapter2(Context context, List<ObjCompanyList.Item> dataset) {
        m_context = context;

        // The elements are copied into the adapter's own list, so later changes to the caller's
        // list are not seen here. A null list leaves the adapter empty.
        if (dataset != null)
            mDataset.addAll(dataset);
    }

}
