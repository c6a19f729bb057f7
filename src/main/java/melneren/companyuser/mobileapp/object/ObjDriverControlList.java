/*
 * Wraps a Gson-parsed list of Driver objects stored under the JSON key "list"; getList returns
 * that stored list.
 */
package melneren.companyuser.mobileapp.object;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ObjDriverControlList {
    public ArrayList<Driver> getList() {
        return list;
    }

    @SerializedName("list")
    private ArrayList<Driver> list = new ArrayList<Driver>();
}
