/*
 * Holds a single x/y coordinate pair parsed by Gson; both stay 0.0 when their keys are absent.
 */
package melneren.companyuser.mobileapp.object;

import com.google.gson.annotations.SerializedName;

public class ObjDriverLocateGet {

    @SerializedName("locate_crypt_x")
    public double locate_crypt_x = 0.0;
    @SerializedName("locate_crypt_y")
    public double locate_crypt_y = 0.0;
}
