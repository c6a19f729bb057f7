/*
 * Gson-mapped application info: contact numbers, company name and homepage, app version, and
 * download URL and file name.
 */
package melneren.companyuser.mobileapp.object;

import com.google.gson.annotations.SerializedName;

public class ObjApplicationInfo {

    @SerializedName("center_tel_num")
    public String center_tel_num;

    @SerializedName("company_name")
    public String company_name;

    @SerializedName("company_homepage")
    public String company_homepage;

    @SerializedName("company_tel_num")
    public String company_tel_num;

    @SerializedName("app_version")
    public int app_version;

    @SerializedName("down_url")
    public String down_url;

    @SerializedName("down_file_name")
    public String down_file_name;

    /**
     * Integer flag from JSON, kept as a number rather than a boolean.
     */
    @SerializedName("is_allow_low_version")
    public  int is_allow_low_version;

}
