package melneren.companyuser.mobileapp.object;

import com.google.gson.annotations.SerializedName;

/**
 * 문자 받기를 했을 때 문자 그릇
 */
public class ObjRecvMsg
{
    @SerializedName("nid")
    public long nid = 0L;

    @SerializedName("head")
    public String head = "";

    @SerializedName("body")
    public String body = "";

    @SerializedName("reg_prsn")
    public String reg_prsn = "";

    @SerializedName("reg_date")
    public String reg_date = "";

    @SerializedName("target_id")
    public int target_id = 0;


    /**
     * 아래 2개는 서버에서 받는 데이터가 아니며, 앱 안에서만 사용한다.
     */
    public int msg_type_cd = 0;

    /**
     * Neither field is transient, so Gson still writes both when this object is serialized and
     * reads them if such keys appear.
     */
    public ObjMessageData message_data = null;

}
