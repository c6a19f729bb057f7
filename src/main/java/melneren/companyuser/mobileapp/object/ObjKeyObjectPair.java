/*
 * Holds an int key, a string value and any object, which Gson maps to the JSON names key, value
 * and obj; outside code can only build one through the three-argument constructor.
 */
package melneren.companyuser.mobileapp.object;

import com.google.gson.annotations.SerializedName;

public class ObjKeyObjectPair
{
    @SerializedName( "key" )
    public int key;

    @SerializedName( "value" )
    public String value;

    @SerializedName( "obj" )
    public Object obj;

    private ObjKeyObjectPair() {}

    public ObjKeyObjectPair( int _key, String _value, Object _obj )
    {
        key = _key;
        value = _value;
        obj = _obj;
    }
}
