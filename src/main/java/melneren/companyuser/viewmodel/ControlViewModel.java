/*
 * Holds the state for a control screen that shows an order list, a driver list, one selected
 * driver with that driver's orders, and one selected order, all read from the Room database
 * through AppCore. Each list is a LiveData built with Transformations.switchMap over a small
 * trigger LiveData. The filter objects are changed in place and then posted again, so each
 * setValue makes the switch map run a fresh DAO query. The selected order instead goes through
 * Transformations.map, which loads one ObjOrder on a worker thread and waits for it. All setters
 * call setValue, so they must run on the main thread.
 */
package melneren.companyuser.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import melneren.companyuser.mobileapp.appmain.AppCore;
import melneren.companyuser.mobileapp.database.room.ObjOrderDAO;
import melneren.companyuser.mobileapp.object.Driver;
import melneren.companyuser.mobileapp.object.ObjOrder;
import melneren.companyuser.mobileapp.object.OrderFilter;
import melneren.companyuser.mobileapp.object.OrderSmallItem;
import melneren.companyuser.mobileapp.object.OrdersPerDriver;

public class ControlViewModel extends ViewModel {
    private static final String TAG = "ControlViewModel";
    /* order */
    private final OrderFilter filter;
    /**
     * Always carries the same filter instance, posted again after each change so the switch map
     * reruns the order query.
     */
    private final MutableLiveData<OrderFilter> filterLiveData;
    private final LiveData<List<OrderSmallItem>> orderLiveData;
    /* driver */
    private final Driver.Filter driverFilter;
    private final MutableLiveData<Driver.Filter> driverFilterLiveData;
    private final LiveData<List<OrdersPerDriver>> driverLiveData;
    /* driver selected */
    private Driver selectedDriver;
    /**
     * Driver ID trigger shared by two switch maps: one loads the driver row and the other loads
     * that driver's orders, so one setDriver call refreshes both.
     */
    private final MutableLiveData<Integer> selectedDriverId;
    private final LiveData<Driver> selectedDriverLiveData;
    /* driver */
    private final LiveData<List<OrderSmallItem>> driverOrderLiveData;
    /* order 선택 정보 */
    private final MutableLiveData<OrderSmallItem> selectedOrder;
    /**
     * Reloads on each setSelectedOrder call; a null selection is looked up as order ID -1 rather
     * than skipped.
     */
    private final LiveData<ObjOrder> orderData;

    public ControlViewModel() {
        //order
        filterLiveData = new MutableLiveData<>();
        // This resolves to the OrderFilter overload of getOrderLiveData, while the switch map on
        // selectedDriverId resolves to the int overload.
        orderLiveData = Transformations.switchMap(filterLiveData, this::getOrderLiveData);
        //driver
        driverFilterLiveData = new MutableLiveData<>();
        driverLiveData = Transformations.switchMap(driverFilterLiveData, this::getDriverLiveData);
        //driver selected
        selectedDriver = null;
        selectedDriverId = new MutableLiveData<>();
        selectedDriverLiveData = Transformations.switchMap(selectedDriverId, this::getDriver);
        //driver
        driverOrderLiveData = Transformations.switchMap(selectedDriverId, this::getOrderLiveData);
        //selected order
        selectedOrder = new MutableLiveData<>();
        orderData = Transformations.map(selectedOrder, this::getOrderData);
        // 초기화 작업
        filter = OrderFilter.getInstance();
        filterLiveData.setValue(filter);

        driverFilter = new Driver.Filter();
        // The driver list starts out limited to the companies currently selected in the app
        // document.
        driverFilter.setCompany_ids(AppCore.getInstance().getAppDoc().getSelCompanyIds());
        driverFilterLiveData.setValue(driverFilter);
    }

    private LiveData<Driver> getDriver(int driver_id) {
        return AppCore.getInstance().getDatabase().driverDAO().getDriverById(driver_id);
    }

    private LiveData<List<OrdersPerDriver>> getDriverLiveData(Driver.Filter filter) {
        // The first argument is true when no company IDs are set. For example, a null array or an
        // empty array both give true, and the array itself is passed along unchanged.
        return AppCore.getInstance().getDatabase().driverDAO().select(filter.getCompanyIDs() == null || filter.getCompanyIDs().length == 0, filter.getCompanyIDs(), filter.getState(), filter.getSelectWithShared(), filter.getSearch_keyword());
    }

    private ObjOrder getOrderData(OrderSmallItem selected) {
        final ObjOrderDAO orderDAO = AppCore.getInstance().getDatabase().objOrderDAO();
        // Each call makes a new single-thread executor to run the Room query off the calling
        // thread. Calling shutdown right after submit still lets the task finish and then frees
        // the thread, and future.get blocks until the result is ready.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        Future<ObjOrder> future = executor.submit(new Callable<ObjOrder>() {
            @Override
            public ObjOrder call() throws Exception {
                if (selected == null) return orderDAO.select(-1L);
                else return orderDAO.select(selected.order_id);
            }
        });
        executor.shutdown();
        ObjOrder order = null;
        try {
            // Any failure, including interruption, is swallowed and leaves the result null.
            order = future.get();
        } catch (Exception e) {
            // nothing
        }
        return order;
    }

    private LiveData<List<OrderSmallItem>> getOrderLiveData(OrderFilter filter) {
        AppCore.getInstance().getAppAuth();
        return AppCore.getInstance().getDatabase().objOrderDAO().select(filter.getCompanyIDs() == null || filter.getCompanyIDs().length == 0, filter.getCompanyIDs());
    }

    /**
     * Changes only the state, keyword and shared flag; the company IDs stay as the constructor or
     * the last setSelCompany_ids call left them.
     */
    public void setDriverState(Driver.State driverState, String search_keyword, boolean withShared) {
        driverFilter.setSelectWithShared(withShared);
        driverFilter.setState(driverState);
        driverFilter.setSearch_keyword(search_keyword);
        driverFilterLiveData.setValue(driverFilter);
    }

    /**
     * Keeps the order filter and the driver filter on the same company IDs and triggers both lists
     * again.
     */
    public void setSelCompany_ids(int[] ids) {
        filter.setCompanyIDs(ids);
        filterLiveData.setValue(filter);
        driverFilter.setCompany_ids(ids);
        driverFilterLiveData.setValue(driverFilter);
    }

    public LiveData<List<OrdersPerDriver>> getDriverLiveData() {
        return driverLiveData;
    }

    private LiveData<List<OrderSmallItem>> getOrderLiveData(int driver_id) {
        // Orders for one driver are limited to state codes 3, 4 and 5, whatever the order filter
        // holds.
        return AppCore.getInstance().getDatabase().objOrderDAO().selectByDriver(driver_id, new int[]{3, 4, 5}); // state 제한
    }

    public LiveData<ObjOrder> getOrderData() {
        return orderData;
    }

    public LiveData<List<OrderSmallItem>> getOrderLiveData() {
        return orderLiveData;
    }

    public Driver.Filter getDriverFilter() {
        return driverFilter;
    }

    public LiveData<List<OrderSmallItem>> getDriverOrderLiveData() {
        return driverOrderLiveData;
    }

    public Driver.State getDriverSelectState() {
        return driverFilter.getState();
    }

    /**
     * A plain field set only by setSelectedDriver; it is independent of selectedDriverId and
     * selectedDriverLiveData.
     */
    public Driver getSelectedDriver() {
        return selectedDriver;
    }

    public LiveData<Driver> getSelectedDriverLiveData() {
        return selectedDriverLiveData;
    }

    public LiveData<OrderSmallItem> getSelectedOrder() {
        return selectedOrder;
    }

    /**
     * Posts the unchanged driver filter again so the switch map runs a new driver query.
     */
    public void loadDriverFromDB() {
        driverFilterLiveData.setValue(driverFilter);
    }

    public void setDriver(int driver_id) {
        selectedDriverId.setValue(driver_id);
    }

    public void setSelectedDriver(Driver driver) {
        this.selectedDriver = driver;
    }

    public void setSelectedOrder(OrderSmallItem order) {
        selectedOrder.setValue(order);
    }
}
