/*
 * Holds one system message sent to a client, as read by Gson. It carries the message type, target,
 * option flags, head and body, and who registered it and when. The OPTION_FLAG enum names the
 * option values 1 and 2.
 */
package melneren.companyuser.mobileapp.object;

import com.google.gson.annotations.SerializedName;

public class ObjSystemMessageToClient {
    // 각 클라이언트에게 전달되는 시스템 메시지.

    public enum OPTION_FLAG
    {
        /**
         * SHUTDOWN is 1 and RESTART is 2, separate bits. For example, option_flag 3 &
         * RESTART.getValue() gives 2.
         */
        SHUTDOWN(1),
        RESTART(2);

        /**
         * The 0 initializer is always replaced by the constructor argument.
         */
        private int m_value = 0;
        OPTION_FLAG(int value) { m_value = value; }
        public int getValue() { return m_value; }
    }


    @SerializedName( "message_type_cd" )
    public int message_type_cd = 0;

    @SerializedName( "job_type" )
    public int job_type = 0; // 대상 객체 구분 값.

    @SerializedName( "company_id" )
    public int company_id = 0;

    /**
     * The target id sits next to job_type and company_id; 0 when absent.
     */
    @SerializedName( "target_id" )
    public int target_id = 0;

    /**
     * A raw int flag word. Compare it with OPTION_FLAG values through getValue, since the enum
     * constants are not ints.
     */
    @SerializedName( "option_flag" )
    public int option_flag = 0;

    @SerializedName( "message_head" )
    public String message_head = ""; // 메시지 제목

    @SerializedName( "message_body" )
    public String message_body = ""; // 메시지 내용


    /**
     * Name of the user who registered the message, empty when absent.
     */
    @SerializedName( "reg_user_name" )
    public String reg_user_name = "";

    @SerializedName( "reg_datetime" )
    public String reg_datetime = ""; // 문자열형태로 전달
}
