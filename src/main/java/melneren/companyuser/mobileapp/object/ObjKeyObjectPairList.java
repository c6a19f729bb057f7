/*
 * Wraps a Gson-mapped list of ObjKeyObjectPair entries and finds an entry by key with a linear
 * scan.
 */
package melneren.companyuser.mobileapp.object;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ObjKeyObjectPairList {
    @SerializedName( "list" )
    private List<ObjKeyObjectPair> list = new ArrayList<ObjKeyObjectPair>();

    /**
     * Returns the first pair whose key matches, in list order, so a later pair with the same key
     * is never returned; gives null on an empty list or when nothing matches.
     */
    public ObjKeyObjectPair getObject( int _key )
    {
        ObjKeyObjectPair obj = null;
        Iterator< ObjKeyObjectPair > itr = list.iterator();

        while( itr.hasNext() )
        {
            obj = itr.next();
            if( obj.key == _key )
                return obj;
        }

        return null;
    }

    public List<ObjKeyObjectPair> getList()
    {
        return list;
    }
}
