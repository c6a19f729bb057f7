/*
 * Backs the main order screen, where one mutable OrderFilter drives both the per-state order count
 * and the order list. Both are recomputed each time the filter is posted to filterLiveData. The
 * count uses Transformations.switchMap over a Room LiveData. The list uses Transformations.map and
 * loads its rows through a one-off executor, so the list reflects the database only at the moment
 * the filter was posted. Every setter changes the filter in place and then calls setValue with the
 * same instance on the main thread. Level 0 and level 1 companies get queries with extra search
 * fields.
 */
package melneren.companyuser.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import java.util.Comparator;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import melneren.companyuser.mobileapp.appmain.AppCore;
import melneren.companyuser.mobileapp.appmain.AppDoc;
import melneren.companyuser.mobileapp.object.ObjKeyStringPair;
import melneren.companyuser.mobileapp.object.ObjOrderCount;
import melneren.companyuser.mobileapp.object.OrderFilter;
import melneren.companyuser.mobileapp.object.OrderMainItem;

public class OrderMainViewModel extends ViewModel {
    private static final String TAG = "OrderMainViewModel";
    /*  주문 필터  */
    private final OrderFilter filter;
    /**
     * Posting the same filter reference again still notifies observers, and that is what makes
     * each setter rerun both queries.
     */
    private final MutableLiveData<OrderFilter> filterLiveData;
    /* 주문 정보 */
    private final LiveData<List<OrderMainItem>> orderLiveData;
    /* 주문 리스트 상태 별 카운트 */
    private final LiveData<ObjOrderCount> countLiveData;

    public OrderMainViewModel() {
        filterLiveData = new MutableLiveData<>();
        countLiveData = Transformations.switchMap(filterLiveData, this::getCountLiveData);
        // This uses map instead of switchMap, so the list is a plain snapshot. Later database
        // changes appear only after the next filter post, for example through loadDataFromDB.
        orderLiveData = Transformations.map(filterLiveData, this::getOrderLiveData);
        // Must be assigned before loadDataFromDB, which posts this field.
        filter = OrderFilter.getInstance();
        loadDataFromDB();
    }

    private LiveData<ObjOrderCount> getCountLiveData(OrderFilter filter) {
        // getCompanyIDs() must return a non-null array here because its length is read directly;
        // an empty array sets the flag to true.
        boolean empty = filter.getCompanyIDs().length == 0;
        AppCore core = AppCore.getInstance();
        // For level 0 and level 1 companies the count also filters by getOrderNum, getShopCall,
        // getRegUserId, getDptAddress and getBrandName. Other users are counted without those five
        // fields.
        if (core.getAppDoc().mLoginInfoHttp.isLevel_0_Company() || core.getAppDoc().mLoginInfoHttp.isLevel_1_Company()) {
            return core.getDatabase().objOrderDAO().getOrderCount(
                    empty,
                    filter.getCompanyIDs(),
                    filter.getShopName(),
                    filter.getArvLocateName(),
                    filter.getDriverName(),
                    filter.getDriverContactName(),
                    filter.getExternDataString(),
                    filter.getOrderNum(),
                    filter.getShopCall(),
                    filter.getRegUserId(),
                    filter.getDptAddress(),
                    filter.getBrandName(),
                    filter.getIsShowSelfDelivery(),
                    filter.getNeedToHideSelfControlCall());
        } else {
            return core.getDatabase().objOrderDAO().getOrderCount(
                    empty,
                    filter.getCompanyIDs(),
                    filter.getShopName(),
                    filter.getArvLocateName(),
                    filter.getDriverName(),
                    filter.getDriverContactName(),
                    filter.getExternDataString(),
                    filter.getIsShowSelfDelivery(),
                    filter.getNeedToHideSelfControlCall());
        }
    }

    private List<OrderMainItem> getOrderLiveData(OrderFilter filter) {
        final OrderFilter orderFilter = filter;
        boolean empty = filter.getCompanyIDs().length == 0;

        // The query runs on a new single-thread executor, and this method blocks on future.get
        // until it returns. Calling shutdown after submit still lets the submitted task finish and
        // then frees the thread.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        Future<List<OrderMainItem>> future = executor.submit(new Callable<List<OrderMainItem>>() {
            @Override
            public List<OrderMainItem> call() throws Exception {
                AppCore core = AppCore.getInstance();
                // The level split matches the one in the count query, so the list and its counts
                // apply the same search fields for a given user.
                if (core.getAppDoc().mLoginInfoHttp.isLevel_0_Company() || core.getAppDoc().mLoginInfoHttp.isLevel_1_Company()) {
                    return core.getDatabase().objOrderDAO().select(
                            empty, //companyIds , Length == 0
                            orderFilter.getStateCD(),
                            orderFilter.getCompanyIDs(), // 회사 아이디 모음
                            orderFilter.getShopName(), //including search
                            orderFilter.getArvLocateName(),//including search
                            orderFilter.getDriverName(), // including search
                            orderFilter.getDriverContactName(), // including search
                            orderFilter.getExternDataString(), // including search
                            orderFilter.getOrderNum(), // including search
                            orderFilter.getShopCall(), // including search
                            orderFilter.getRegUserId(), // including search
                            orderFilter.getDptAddress(), // including
                            orderFilter.getBrandName(), // including
                            orderFilter.getOrderBy(),
                            orderFilter.getIsShowSelfDelivery(),
                            orderFilter.getNeedToHideSelfControlCall(),
                            orderFilter.getIsFixState0Bottom(),
                            orderFilter.getIsFixState6Bottom(),
                            orderFilter.getIsFixState7Bottom(),
                            orderFilter.getIsFixShareCall()
                    );
                } else {
                    return core.getDatabase().objOrderDAO().select(
                            empty, //companyIds , Length == 0
                            orderFilter.getStateCD(),
                            orderFilter.getCompanyIDs(), // 회사 아이디 모음
                            orderFilter.getShopName(), //including search
                            orderFilter.getArvLocateName(),//including search
                            orderFilter.getDriverName(), // including search
                            orderFilter.getDriverContactName(), // including search
                            orderFilter.getExternDataString(), // including search
                            orderFilter.getOrderBy(),
                            orderFilter.getIsShowSelfDelivery(),
                            orderFilter.getNeedToHideSelfControlCall(),
                            orderFilter.getIsFixState0Bottom(),
                            orderFilter.getIsFixState6Bottom(),
                            orderFilter.getIsFixState7Bottom(),
                            orderFilter.getIsFixShareCall()
                    );
                }
            }
        });
        executor.shutdown();

        try {
            List<OrderMainItem> list = future.get();
            return list;
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
            // Restores the interrupt flag that catching InterruptedException cleared, so callers
            // further up can still see it.
            Thread.currentThread().interrupt();
        }
        // When a load fails, the list value becomes null, which refreshOrderList treats as nothing
        // loaded.
        return null;
    }

    public void refreshOrderList() {
        // This is null when no observer has made the map active yet, or when the last load failed.
        List<OrderMainItem> orders = orderLiveData.getValue();
        if (orders == null) {
            return;
        }
        // Requests orders updated since the oldest upd_datetime_ticks in the current list. For
        // example, ticks 800, 300 and 500 make it request from 300. An empty list has no minimum,
        // so nothing is sent.
        orders.stream().min(Comparator.comparingLong(e -> e.upd_datetime_ticks)).ifPresent(e -> AppCore.getInstance().requestMissingOrderList(e.upd_datetime_ticks, 0L));
    }

    /**
     * Changes one part of the shared filter and posts it again, so both the counts and the list
     * reload; the setters below follow the same pattern.
     */
    public void setCompanyIDs(int[] company_ids) {
        filter.setCompanyIDs(company_ids);
        filterLiveData.setValue(filter);
    }

    public void setDataFromOption(AppDoc appDoc) {
        filter.setDataFromOption(appDoc);
        filterLiveData.setValue(filter);
    }

    public void setOrderBy(ObjKeyStringPair orderBy) {
        filter.setOrderBy(orderBy);
        filterLiveData.setValue(filter);
    }

    public void setSearchKeyword(ObjKeyStringPair owner_type, String keyword) {
        filter.setSelOrderSearch(owner_type, keyword);
        filterLiveData.setValue(filter);
    }

    public void setStateCD(int[] state_cd) {
        filter.setStateCD(state_cd);
        filterLiveData.setValue(filter);
    }

    public LiveData<List<OrderMainItem>> getOrderLiveData() {
        return orderLiveData;
    }

    public LiveData<ObjOrderCount> getCountLiveData() {
        return countLiveData;
    }

    public LiveData<OrderFilter> getOrderFilterLiveData() {
        return filterLiveData;
    }

    /**
     * Also called by the constructor to run the first count and list queries.
     */
    public void loadDataFromDB() {
        filterLiveData.setValue(filter);
    }

}
