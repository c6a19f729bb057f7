/*
 * Runnable that reads one driver's order list through the app's Room DAO and hands it to a
 * Handler. Call setDriver_id before run; the message's what is SELECT_DRIVER_ORDER_LIST and its
 * obj is the list.
 */
package melneren.companyuser.mobileapp.database.room;

import android.os.Handler;
import android.os.Message;

import java.util.List;

import melneren.companyuser.mobileapp.appmain.AppCore;
import melneren.companyuser.mobileapp.object.OrderSmallItem;

public class SelectWorker implements Runnable {

    private final Handler handler;
    /**
     * Stays 0 when setDriver_id is not called before run, so the query then selects by driver id
     * 0.
     */
    private int driver_id = 0;

    public SelectWorker(Handler handler) {
        this.handler = handler;
    }

    public final static int SELECT_DRIVER_ORDER_LIST = 969;

    @Override
    public void run() {
        List<OrderSmallItem> orderList = AppCore.getInstance().getDatabase().objOrderDAO().selectByDriver(driver_id);

        Message msg =  handler.obtainMessage(SELECT_DRIVER_ORDER_LIST, orderList);
        handler.sendMessage(msg);
    }

    public void setDriver_id(int id){
        driver_id = id;
    }
}
