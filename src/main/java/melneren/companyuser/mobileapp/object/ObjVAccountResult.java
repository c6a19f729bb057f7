/*
 * Gson-mapped reply carrying a result code and message, both empty strings until filled.
 */
package melneren.companyuser.mobileapp.object;

import com.google.gson.annotations.SerializedName;

public class ObjVAccountResult
{
    @SerializedName("ret_cd")
    public String ret_cd = "";

    @SerializedName("ret_msg")
    public String ret_msg = "";
}
