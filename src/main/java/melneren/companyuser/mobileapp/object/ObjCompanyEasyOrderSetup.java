/*
 * Holds easy-order setup mapped from JSON by Gson, adding pickup delay and minimum pickup time
 * settings to the inherited shop order setup fields.
 */
package melneren.companyuser.mobileapp.object;

import com.google.gson.annotations.SerializedName;

public class ObjCompanyEasyOrderSetup extends ObjCompanyShopOrderSetup
{
    /**
     * Each setting pairs a type code with a value, and both start at 0.
     */
    @SerializedName("use_delay_pickup_time_type_cd")   public int use_delay_pickup_time_type_cd    = 0;
    @SerializedName("use_delay_pickup_time_value")     public int use_delay_pickup_time_value      = 0;
    @SerializedName("use_min_pickup_time_type_cd")     public int use_min_pickup_time_type_cd      = 0;
    @SerializedName("use_min_pickup_time_value")       public int use_min_pickup_time_value        = 0;
}
