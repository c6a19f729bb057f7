/*
 * Gson-mapped brand settings, each field defaulting to an empty string or 0 when its key is
 * absent.
 */
package melneren.companyuser.mobileapp.object;

import com.google.gson.annotations.SerializedName;

public class ObjBrandInfo {

    @SerializedName("a_key")
    public String a_key = "";

    @SerializedName("b_state")
    public int b_state = 0;

    @SerializedName("b_name")
    public String b_name = "";

    /**
     * Gson fills b_copy from the JSON key "b_tel", not from a key with the field's own name.
     */
    @SerializedName("b_tel")
    public String b_copy = "";

    @SerializedName("b_rest")
    public String b_rest = "";

    @SerializedName("b_notify")
    public String b_notify = "";

    @SerializedName("encrypt_key")
    public String encrypt_key = "";

    @SerializedName("b_img")
    public String b_img = "";

}
