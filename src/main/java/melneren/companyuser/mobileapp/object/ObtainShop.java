/*
 * Gson-mapped link between a shop and the company in obtain_company_id, with that company's order
 * fee; every field defaults to 0.
 */
package melneren.companyuser.mobileapp.object;

import com.google.gson.annotations.SerializedName;

public class ObtainShop
{
    @SerializedName("shop_id")
    public int shop_id = 0;
    @SerializedName("obtain_company_id")
    public int obtain_company_id = 0;
    @SerializedName("obtain_company_order_fee")
    public int obtain_company_order_fee = 0;
}
