/*
 * Gson holder whose "list" key fills an ArrayList of ObjOrder; getList returns that same list, not
 * a copy.
 */
package melneren.companyuser.mobileapp.object;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * 주문리스트 컨테이너
 */
public class ObjOrderList
{
    @SerializedName("list")
    private ArrayList<ObjOrder> list = new ArrayList<>();

    public ArrayList<ObjOrder> getList()
    {
        return list;
    }
}
