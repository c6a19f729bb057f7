/*
 * Gson-mapped fee deduction group; each field keeps its 0 or empty default when the JSON lacks its
 * key.
 */
package melneren.companyuser.mobileapp.object;

import com.google.gson.annotations.SerializedName;

public class FeeDeductGroup {

    @SerializedName("group_id")
    public int group_id = 0;

    @SerializedName("company_id")
    public int company_id = 0;

    @SerializedName("group_name")
    public String group_name = "";

    @SerializedName("company_name")
    public String company_name = "";

    @SerializedName("reg_datetime")
    public String reg_datetime = "";
}
