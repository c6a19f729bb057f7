/*
 * Holds, for one order, its ID, state and both coordinate pairs, plus caller-typed map objects: a
 * marker for each end and a path between them. setOrderInfo fills the ID, state and coordinates
 * from an OrderSmallItem. Markers and path come only through their setters and stay null until
 * set. Each Location is created on the first setOrderInfo call and reused afterwards, so
 * references returned earlier by the getters reflect later updates.
 */
package melneren.companyuser.mobileapp.object;

/**
 * 현재 기관이 들고있는 주문 리스트에 들어중인 주문에 대해 분석했을 때,
 * 출발지와 목적지에 대한 위치정보와 마커를 갖는다.
 * 그리고, 출발지부터 목적지까지 이동경로를 그리기위한 경로도 갖는다.
 */
public class ObjOrderMarker<TMarker, TPath>
{
    private long mOrderID = 0;
    private int mOrderState = 0;

    private Location mDptLocation = null;
    private Location mArvLocation = null;

    /**
     * setOrderInfo never touches markers or path, so after the coordinates change, the caller must
     * replace them to keep them in step.
     */
    private TMarker mMarkerDpt = null;
    private TMarker mMarkerArv = null;

    private TPath mPath = null;

    /**
     * order 정보를 기반으로 멤버변수 생성(출발지, 목적지 위치)
     */
    public void setOrderInfo(OrderSmallItem item)
    {
        mOrderID = item.order_id;
        mOrderState = item.state_cd;

        // Updating the existing Location in place keeps earlier references valid; both location
        // getters return null until this method first runs.
        if (mDptLocation == null)
        {
            mDptLocation = new Location();
        }
        mDptLocation.setX(item.dpt_locate_crypt_x);
        mDptLocation.setY(item.dpt_locate_crypt_y);

        if (mArvLocation == null)
        {
            mArvLocation = new Location();
        }
        mArvLocation.setX(item.arv_locate_crypt_x);
        mArvLocation.setY(item.arv_locate_crypt_y);
    }

    public Location getArvLocation()
    {
        return mArvLocation;
    }

    public Location getDptLocation()
    {
        return mDptLocation;
    }

    public TMarker getMarkerArv()
    {
        return mMarkerArv;
    }

    public TMarker getMarkerDpt()
    {
        return mMarkerDpt;
    }

    public long getOrderID()
    {
        return mOrderID;
    }

    public int getOrderState()
    {
        return mOrderState;
    }

    public TPath getPath()
    {
        return mPath;
    }

    public void setMarkerArv(TMarker markerArv)
    {
        mMarkerArv = markerArv;
    }

    public void setMarkerDpt(TMarker markerDpt)
    {
        mMarkerDpt = markerDpt;
    }

    public void setPath(TPath path)
    {
        mPath = path;
    }

    /**
     * 좌표값을 묶는다.
     */
    public static class Location
    {
        private double x;
        private double y;

        public double getX()
        {
            return x;
        }

        public double getY()
        {
            return y;
        }

        public void setX(double x)
        {
            this.x = x;
        }

        public void setY(double y)
        {
            this.y = y;
        }
    }
}
