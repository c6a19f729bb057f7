/*
 * Room entity with one row per company_id, which the caller supplies rather than the database
 * generating it. OrderMainItem's view joins it on company_id and reads share_state_cd as its
 * is_shared flag.
 */
package melneren.companyuser.mobileapp.object;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class OrderShareCompany {
    @PrimaryKey(autoGenerate = false)
    public int company_id = 0;

    @ColumnInfo(name = "share_company_id")
    public int share_company_id = 0;

    @ColumnInfo(name = "share_state_cd")
    public int share_state_cd = 0;

    @ColumnInfo(name = "share_delay_sec")
    public int share_delay_sec = 0;

    @ColumnInfo(name = "share_recv_fee")
    public float share_recv_fee = 0;

    @ColumnInfo(name = "share_send_fee")
    public float share_send_fee = 0;

    @ColumnInfo(name = "share_order_show_flag")
    public boolean share_order_show_flag = false;
}
