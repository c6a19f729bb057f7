/*
 * Holds a named location with latitude, longitude, its own code and a parent code, read from JSON
 * through Gson, plus a lookup from a level number to its string resource.
 */
package melneren.companyuser.mobileapp.object;

import com.google.gson.annotations.SerializedName;

import melneren.companyuser.mobileapp.R;

public class ObjLocate
{
    @SerializedName( "locate_name" )			public String locate_name;
    @SerializedName( "lat" )					public double lat;
    @SerializedName( "lng" )					public double lng;
    @SerializedName( "locate_code" )	public int locate_code;
    @SerializedName( "parent_code" )	public int parent_code;

    /**
     * Levels 0, 1 and 2 map to their own level-name resources; any other value, negative ones
     * included, takes the default branch and gets the empty-text resource.
     */
    public static int getLocateLevelNameID( int _locate_lev )
    {
        switch( _locate_lev )
        {
            default:
                return R.string.text_empty;
            case 0:		return R.string.locate_level_name_0;
            case 1:		return R.string.locate_level_name_1;
            case 2:		return R.string.locate_level_name_2;
        }
    }
}
