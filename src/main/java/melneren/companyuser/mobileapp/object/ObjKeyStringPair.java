/*
 * Plain int key and string value pair mapped by Gson to the JSON names key and value; the empty
 * constructor leaves key 0 and value null.
 */
package melneren.companyuser.mobileapp.object;

import com.google.gson.annotations.SerializedName;

public class ObjKeyStringPair
{
    @SerializedName( "key" )
    public int key;

    @SerializedName( "value" )
    public String value;

    public ObjKeyStringPair() {}

    public ObjKeyStringPair( int _key, String _value )
    {
        key = _key;
        value = _value;
    }
}
