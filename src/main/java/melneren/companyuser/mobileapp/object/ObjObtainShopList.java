/*
 * Gson-mapped wrapper around a list of ObtainShop entries under the JSON name list, which getList
 * returns live.
 */
package melneren.companyuser.mobileapp.object;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ObjObtainShopList
{
    @SerializedName( "list" )	private ArrayList< ObtainShop > list = new ArrayList<>();
    public  ArrayList< ObtainShop > getList() { return this.list; }
}
