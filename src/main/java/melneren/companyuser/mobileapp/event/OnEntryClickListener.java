package melneren.companyuser.mobileapp.event;

import android.view.View;

/**
 * sub_type selects among the actions listed below. position is the row.
 */
public interface OnEntryClickListener {

    //(예약 / 전송중 / 접수 )
    void onEntryClick(View view, int sub_type, int position);
    //사업자 전용 (배차취소 / 결제 / 위치)
    void onDriverClick(View view, int sub_type, int position);

}
