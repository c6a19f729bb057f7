/*
 * Gson-mapped settings of one shop for the company in van_company_id: that company's name, a login
 * id and password, a memo and a flag. Int fields default to 0 and string fields to null when
 * absent.
 */
package melneren.companyuser.mobileapp.object;

import com.google.gson.annotations.SerializedName;

public class ObjVanShopLoad
{
    @SerializedName("shop_id")
    public int shop_id = 0;

    @SerializedName("van_company_id")
    public int van_company_id = 0;

    @SerializedName("van_company_name")
    public String van_company_name;

    @SerializedName("van_login_id")
    public String van_login_id;

    @SerializedName("van_login_pw")
    public String van_login_pw;

    @SerializedName("memo")
    public String memo;

    @SerializedName("extra_flag")
    public int extra_flag = 0;

}
