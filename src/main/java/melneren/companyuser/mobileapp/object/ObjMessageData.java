/*
 * Pairs an int message type code with a long key; TYPE.fromOrdinal turns a stored code back into
 * its enum.
 */
package melneren.companyuser.mobileapp.object;

public class ObjMessageData
{
    public enum TYPE
    {
        MSG_FROM_DRIVER,
        MSG_FROM_SHOP,
        NOTICE;

        private static TYPE[] g_all_values = values();
        /**
         * There is no range check, so any n outside 0 to 2 throws ArrayIndexOutOfBoundsException.
         */
        public static TYPE fromOrdinal( int n ){ return g_all_values[ n ]; }
    }

    public int message_type = 0;
    public long message_key = 0;
    public ObjMessageData( int _type, long _key )
    {
        message_type = _type;
        message_key = _key;
    }
}
