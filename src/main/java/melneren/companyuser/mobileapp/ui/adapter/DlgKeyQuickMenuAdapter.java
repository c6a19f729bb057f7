/*
 * Drives a checklist dialog of quick menu entries, one themed checkbox row per key-object pair.
 * The constructor copies each pair's obj as a Boolean into m_chk_array, which runs parallel to the
 * items by index. Checkbox clicks then update that array, not the pairs. Callers read the choices
 * back by position through isCheckd and getItemKey, and getList gives the pairs in the same order.
 */
package melneren.companyuser.mobileapp.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import melneren.companyuser.mobileapp.ProjectColor;
import melneren.companyuser.mobileapp.R;
import melneren.companyuser.mobileapp.appmain.AppCore;
import melneren.companyuser.mobileapp.object.ObjKeyObjectPair;

public class DlgKeyQuickMenuAdapter extends BaseAdapter {
    private final Context m_context;
    private final List<ObjKeyObjectPair> m_items;

    /**
     * Holds the checked state per row at the same index as m_items; it is filled only in the
     * constructor.
     */
    private ArrayList<Boolean> m_chk_array = new ArrayList<Boolean>();

    public DlgKeyQuickMenuAdapter(Context context, List<ObjKeyObjectPair> items) {
        m_context = context;
        m_items = items;
        m_chk_array.clear();
        for (int i=0 ; i<items.size() ; ++i) {
            // Each pair's obj must be a non-null Boolean, or the cast or the unboxing throws.
            m_chk_array.add(((Boolean)items.get(i).obj).booleanValue());
        }

    }

    private void setThemeCheckBox(CheckBox _chk) {
        AppCore app_core = AppCore.getInstance();
        if (_chk != null && app_core != null) {
            // The tint comes from the app's current skin through ProjectColor. With no AppCore
            // instance, the checkbox keeps its default tint.
            _chk.setButtonTintList(ContextCompat.getColorStateList(m_context, ProjectColor.getBackButtonBackgroundTintColor(app_core.getAppDoc().mSkin)));
        }
    }


    @Override
    public int getCount() {
        return m_items.size();
    }

    @Override
    public ObjKeyObjectPair getItem(int position) {
        return m_items.get(position);
    }

    @Override
    public long getItemId(int position) {
        ObjKeyObjectPair item = getItem(position);
        return item != null ? item.key : -1;
    }

    public int getItemKey(int position) {
        // A position at or past the end returns -1 instead of throwing.
        if (m_items.size() <= position) {
            return -1;
        }
        return m_items.get(position).key;
    }

    public List<ObjKeyObjectPair> getList() {
        return m_items;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    public boolean isCheckd(int position) {
        if (m_chk_array.size() <= position) {
            return false;
        }
        return m_chk_array.get(position);
    }
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder view_holder;
        if (convertView == null) {
            convertView = View.inflate(m_context, R.layout.list_item_quick_menu, null);
            view_holder = new ViewHolder();
            view_holder.layout_list_item = (LinearLayout) convertView.findViewById(R.id.layout_list_item);
            view_holder.chk_value = (CheckBox) convertView.findViewById(R.id.chk_quick_menu_item);
            // Tinting once at inflation is enough, because a recycled row keeps the tint already
            // set on it.
            setThemeCheckBox(view_holder.chk_value);
            convertView.setTag(view_holder);
        } else {
            view_holder = (ViewHolder) convertView.getTag();
        }

        ObjKeyObjectPair item = getItem(position);
        view_holder.chk_value.setText(item.value);
        // The state is reapplied from m_chk_array on every bind, because a recycled checkbox still
        // shows the previous row's check.
        view_holder.chk_value.setChecked(m_chk_array.get(position));

        // Each bind sets a new listener, so a click writes to this row's position. The checkbox
        // has already toggled itself when onClick runs, so isChecked gives the new state.
        view_holder.chk_value.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                m_chk_array.set(position, view_holder.chk_value.isChecked());
            }
        });
        return convertView;
    }

    public class ViewHolder {
        public CheckBox chk_value;
        private LinearLayout layout_list_item;
    }
}
