package melneren.companyuser.mobileapp.object;

import com.google.gson.annotations.SerializedName;

/**
 * 서버단에서 에러가 나면 보내오는 msg
 */
public class ObjRecvErrorMsg
{
    /**
     * Stays "" when the response has no "error_msg" key.
     */
    @SerializedName("error_msg")
    public String error_msg = "";
}
