/*
 * In-memory table of common codes keyed by type and key, holding at most one value per pair,
 * filled from JSON or through addCommonCode.
 */
package melneren.companyuser.mobileapp.object;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ObjCommonCodeList {

    /**
     * A non-static inner class, so each Item needs an enclosing ObjCommonCodeList, as
     * addCommonCode provides.
     */
    public class Item {
        @SerializedName("code_type")
        public String code_type;

        @SerializedName("code_key")
        public String code_key;

        @SerializedName("code_value")
        public String code_value;
    }

    @SerializedName("list")
    private List<Item> list = new ArrayList<>();

    public void addCommonCode(String _type, String _key, String _value) {
        Item item = new Item();
        item.code_type = _type;
        item.code_key = _key;
        item.code_value = _value;

        addObj(item);
    }

    /**
     * The first item added for a type and key pair wins; for example, after adding ("A","1","x")
     * and then ("A","1","y"), getValue("A","1") returns "x".
     */
    public void addObj(Item _new_obj) {
        for (Item item : list) {
            if (item.code_type.equals(_new_obj.code_type)
                    && item.code_key.equals(_new_obj.code_key)) {
                return;
            }
        }

        list.add(_new_obj);
    }

    /**
     * Linear scan over the list that returns an empty string when no pair matches.
     */
    public String getValue(String _type, String _key) {
        for (Item item : list) {
            if (item.code_type.equals(_type)
                    && item.code_key.equals(_key)) {
                return item.code_value;
            }
        }

        return "";
    }

    public void clearAll() {
        list.clear();
    }

    public List<Item> getList() {
        return list;
    }
}
