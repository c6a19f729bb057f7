package melneren.companyuser.mobileapp.object;

import com.google.gson.annotations.SerializedName;

/**
 * 문자를 보낼 때 기사인지 기관인지 식별하는 대상 그릇
 */
public class ObjSendMsgTarget
{
    /**
     * Both fields keep these defaults when their keys are absent.
     */
    @SerializedName("target_id")
    public int target_id = 0;

    @SerializedName("target_name")
    public String target_name = "";
}
