/*
 * Wraps a Gson-parsed list of Driver objects, with a lookup by driver id, a state-code label
 * helper and menu key constants.
 */
package melneren.companyuser.mobileapp.object;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ObjDriverList {
    /**
     * Scans the list in order and returns the first Driver whose id matches. If two entries share
     * an id, the earlier one wins; if none matches, or the list is empty, it returns null.
     */
    public Driver getDriverById(int driver_id) {
        for (Driver driver : list) {
            if (driver.getDriverId() == driver_id) {
                return driver;
            }
        }
        return null;
    }

    public static final int KEY_DRIVER_MENU_0 = 0;
    public static final int KEY_DRIVER_MENU_1 = 1;
    public static final int KEY_DRIVER_MENU_2 = 2;
    public static final int KEY_DRIVER_MENU_3 = 3;
    public static final int KEY_DRIVER_MENU_4 = 4;
    public static final int KEY_DRIVER_MENU_5 = 5;
    public static final int KEY_DRIVER_MENU_6 = 6;
    public static final int KEY_DRIVER_MENU_7 = 7;

    /**
     * Maps codes 0, 1, 2 and 9; any other code returns an empty string, not the "-" used by the
     * other classes here.
     */
    public static String getStateType(int _state) {
        switch (_state) {
            case 0:return "대기";
            case 1:return "재직";
            case 2:return "휴직";
            case 9:return "퇴직";
        }
        return "";
    }

    public ArrayList<Driver> getList() {
        return list;
    }

    @SerializedName("list")
    private ArrayList<Driver> list = new ArrayList<Driver>();
}
