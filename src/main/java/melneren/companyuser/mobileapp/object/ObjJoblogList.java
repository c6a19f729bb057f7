/*
 * Queues job log entries in arrival order and accepts one only when its job_id is strictly greater
 * than the highest id taken so far, so repeated or older ids are dropped. Entries arrive as ready
 * objects or as PK_JOBLOG packets copied field by field into a new ObjJoblog; callers check
 * isHaveObj and drain with popObj in FIFO order.
 */
package melneren.companyuser.mobileapp.object;

import java.util.LinkedList;
import java.util.Queue;

import melneren.companyuser.mobileapp.protocol.ProtocolCompanyUserApp;

public class ObjJoblogList
{
    protected Queue< ObjJoblog > list = new LinkedList<ObjJoblog>();
    /**
     * Highest job_id accepted so far. It starts at 0, so ids of 0 or below are never queued; after
     * 5 is taken, pushing 5 or 3 is ignored and 7 is queued.
     */
    long max_job_id = 0;

    public void pushObj( ObjJoblog _obj )
    {
        if(this.max_job_id < _obj.job_id ) {
            this.max_job_id = _obj.job_id;
            list.add(_obj);
        }
    }

    public void pushObj( ProtocolCompanyUserApp.PK_JOBLOG _packet )
    {
        if(this.max_job_id >= _packet.job_id )
            return;

        this.max_job_id = _packet.job_id;

        ObjJoblog obj = new ObjJoblog();

        obj.job_id = _packet.job_id;
        obj.job_target = _packet.job_target;
        obj.job_type = _packet.job_type;
        obj.company_level_0_id = _packet.company_level_0_id;
        obj.company_level_1_id = _packet.company_level_1_id;
        obj.company_level_2_id = _packet.company_level_2_id;
        obj.company_level_3_id = _packet.company_level_3_id;
        obj.company_level_4_id = _packet.company_level_4_id;
        obj.company_parent_id = _packet.company_parent_id;
        obj.company_id = _packet.company_id;
        obj.shop_id = _packet.shop_id;
        obj.data_key = _packet.data_key;

        list.add(obj);
    }

    public long getMaxJoblogId() { return max_job_id; }

    public Queue<ObjJoblog> getQueue() {	return list;	}

    public boolean isHaveObj() {
        return list.size() > 0 ? true : false;
    }

    public ObjJoblog popObj()
    {
        return  list.poll();
    }
}
