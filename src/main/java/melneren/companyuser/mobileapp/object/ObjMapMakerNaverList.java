/*
 * Collects marker entries for a Naver map. Each Item joins a marker type, id, name, info text,
 * contact number, coordinates and the Naver Marker overlay; addItem builds one Item and appends
 * it. The list is Gson-mapped under "list", and getList hands back the live list, so callers that
 * change it change this object.
 */
package melneren.companyuser.mobileapp.object;

import com.google.gson.annotations.SerializedName;
import com.naver.maps.map.overlay.Marker;

import java.util.ArrayList;

public class ObjMapMakerNaverList
{
    /**
     * Marker categories whose int value matches their declaration order, 0 for CUSTOMER through 3
     * for DIFFDRIVER.
     */
    public enum MARKER_TYPE
    {
        CUSTOMER(0),
        SHOP(1),
        DRIVER(2),
        DIFFDRIVER(3);

        private int value;

        MARKER_TYPE(int value) {
            this.value = value;
        }

        public int getMarkerTypeValue() {
            return this.value;
        }

    }

    public static class Item
    {
        public MARKER_TYPE marker_type;
        public int marker_id = 0;
        public String marker_name = "";
        public String marker_info = "";
        public String marker_contact_num = "";
        public double locate_x = 0;
        public double locate_y = 0;
        public com.naver.maps.map.overlay.Marker marker = null;
        /**
         * Neither count is set by addItem or setData, so they stay 0 unless callers assign them
         * directly.
         */
        public int baechaCount = 0;
        public int pickupCount = 0;

        /**
         * Copies id, type, texts, coordinates and the marker reference from another item; the
         * overlay object is shared, not duplicated. A null argument leaves this item unchanged,
         * and baechaCount and pickupCount are never copied.
         */
        public void setData( Item _new_item )
        {
            if( null == _new_item )
            {
                return;
            }

            marker_id = _new_item.marker_id;
            marker_type = _new_item.marker_type;
            marker_name = _new_item.marker_name;
            marker_info = _new_item.marker_info;
            marker_contact_num = _new_item.marker_contact_num;
            locate_x = _new_item.locate_x;
            locate_y = _new_item.locate_y;
            marker = _new_item.marker;
        }
    }

    @SerializedName( "list" ) private ArrayList< Item > list = new ArrayList<Item>();

    public void addItem( MARKER_TYPE _marker_type, int _marker_id, String _marker_name, String _marker_info, String _marker_contact_num, double _x, double _y, Marker _marker )
    {
        ObjMapMakerNaverList.Item item = new ObjMapMakerNaverList.Item();

        item.marker_id = _marker_id;
        item.marker_type = _marker_type;
        item.marker_name = _marker_name;
        item.marker_info = _marker_info;
        item.marker_contact_num = _marker_contact_num;
        item.locate_x = _x;
        item.locate_y = _y;
        item.marker = _marker;

        this.list.add( item );
    }

    public  ArrayList< Item > getList() { return this.list; }
}
