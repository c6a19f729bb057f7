/*
 * Gson target for the reply to a state-change request: a result code, value and message, plus the
 * order's state code and driver ID before and after. Keys that are not set leave 0 or "" in place.
 */
package melneren.companyuser.mobileapp.object;

import com.google.gson.annotations.SerializedName;

/**
 * order의 상태를 변경하라고 요청했을 때 그릇
 */
public class ObjOrderStateChange
{
    @SerializedName("ret_cd")
    public int ret_cd = 0;

    @SerializedName("ret_val")
    public long ret_val = 0L;

    @SerializedName("ret_msg")
    public String ret_msg = "";

    @SerializedName("order_id")
    public long order_id = 0L;

    @SerializedName("old_state_cd")
    public int old_state_cd = 0;

    @SerializedName("new_state_cd")
    public int new_state_cd = 0;

    @SerializedName("old_driver_id")
    public int old_driver_id = 0;

    @SerializedName("new_driver_id")
    public int new_driver_id = 0;
}
