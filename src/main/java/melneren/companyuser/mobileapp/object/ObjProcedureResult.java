package melneren.companyuser.mobileapp.object;

import com.google.gson.annotations.SerializedName;

/**
 * db상에서 stored procedure의 성공 여부에 관한 그릇
 */
public class ObjProcedureResult
{
    /**
     * No initializers: the numbers default to 0 and ret_msg is null when its key is absent.
     */
    @SerializedName("ret_cd")
    public int ret_cd;

    @SerializedName("ret_val")
    public long ret_val;

    @SerializedName("ret_msg")
    public String ret_msg;
}
