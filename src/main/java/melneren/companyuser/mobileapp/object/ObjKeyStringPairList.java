/*
 * Wraps a Gson-mapped list of ObjKeyStringPair entries and finds an entry by key with a linear
 * scan.
 */
package melneren.companyuser.mobileapp.object;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ObjKeyStringPairList {
    @SerializedName( "list" )
    private List<ObjKeyStringPair> list = new ArrayList<ObjKeyStringPair>();

    /**
     * Returns the first pair whose key matches, in list order, so a later pair with the same key
     * is never returned; gives null on an empty list or when nothing matches.
     */
    public ObjKeyStringPair getObject( int _key )
    {
        ObjKeyStringPair obj = null;
        Iterator< ObjKeyStringPair > itr = list.iterator();

        while( itr.hasNext() )
        {
            obj = itr.next();
            if( obj.key == _key )
                return obj;
        }

        return null;
    }

    public List<ObjKeyStringPair> getList()
    {
        return list;
    }
}
