/*
 * Click callback that reports the tapped view and its list position.
 */
package melneren.companyuser.mobileapp.ui.adapter.viewholder;

import android.view.View;

public interface OnEntryClickListener {
    void onEntryClick(View v, int position);
}
