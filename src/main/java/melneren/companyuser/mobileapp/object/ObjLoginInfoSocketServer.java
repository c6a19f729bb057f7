/*
 * Gson-mapped reply with an int result code and a message head and body, which start as 0 and
 * empty strings.
 */
package melneren.companyuser.mobileapp.object;

import com.google.gson.annotations.SerializedName;

public class ObjLoginInfoSocketServer
{
    @SerializedName( "result_value" )	public int result_value = 0;
    @SerializedName( "msg_head" )		public String msg_head = "";			// 메세지 헤드
    @SerializedName( "msg_body" )		public String msg_body = "";			// 메세지 바디

}
