/*
 * Spinner listener that records the chosen entry in a one-slot holder array. A separate dialog
 * handler can then read the choice when OK is pressed.
 */
package melneren.companyuser.mobileapp.ui.fragment;

import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

import melneren.companyuser.mobileapp.ui.dialogadapter.DialogItem;

class MainOrderListFragment$10$8 implements AdapterView.OnItemSelectedListener {
    final MainOrderListFragment$10 this$1;
    final ArrayList val$items;
    /**
     * A one-element array so the choice can be changed from here and read by another listener
     * holding the same array.
     */
    final DialogItem[] val$selItem;

    MainOrderListFragment$10$8(MainOrderListFragment$10 this$1, DialogItem[] selItem, ArrayList items) {
        this.this$1 = this$1;
        this.val$selItem = selItem;
        this.val$items = items;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes straight into items, so the spinner's entries must be in the same
        // order as this list.
        this.val$selItem[0] = (DialogItem) this.val$items.get(position);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
