/*
 * Declares Room queries over the Driver table, some of them joined with the MainItem order table
 * to count each driver's orders by state code. Read queries return LiveData or Flow, so Room
 * re-runs them and pushes new results when the tables they read change. The insert replaces rows
 * whose key already exists. The list queries share one company filter: a true is_select_all skips
 * it, and otherwise a driver matches when any of its seven company id columns is in company_ids.
 */
package melneren.companyuser.mobileapp.database.room;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.TypeConverters;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

import melneren.companyuser.mobileapp.object.Driver;
import melneren.companyuser.mobileapp.object.OrdersPerDriver;

/**
 * Maps the Driver.ContractState and Driver.State query parameters to and from their stored column
 * values.
 */
@TypeConverters({
        Driver.ContractState.Converter.class,
        Driver.State.Converter.class,
})
@Dao public interface DriverDAO
{
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<Driver> drivers);

    // Counts orders with state_cd 4 as baechaCount and orders with state_cd 5 as pickupCount. The
    // LEFT JOIN keeps a driver who has no orders; that driver's single joined row has a NULL
    // state_cd, so it adds 0 to both sums. A driver with login 0, or an unknown id, gives no row,
    // and the LiveData then holds null.
    @Query(
                    "SELECT d.*, "
                    + "SUM(CASE o.state_cd WHEN 4 THEN 1 ELSE 0 END) AS baechaCount , "
                    + "SUM(CASE o.state_cd WHEN 5 THEN 1 ELSE 0 END) AS pickupCount "
                    + "FROM Driver AS d "
                    + "   LEFT JOIN MainItem AS o ON o.driver_id = d.driverId "
                    + "WHERE login > 0 "
                    + "   AND d.driverId = :driver_id "
                    + "GROUP BY d.driverId "
    )
    LiveData<Driver> getDriverById(int driver_id);

    // Counts the same way as getDriverById and also counts state_cd 6 as doneCount. It filters by
    // working state, and when selectWithShared is false it keeps only rows with shared 0. A null
    // keyword skips the text search; otherwise the keyword is a substring match on five columns,
    // with driverId compared as text, so keyword "12" matches driverId 3120.
    @Query(
            "SELECT d.*, "
                    + "SUM(CASE o.state_cd WHEN 4 THEN 1 ELSE 0 END) AS baechaCount , "
                    + "SUM(CASE o.state_cd WHEN 5 THEN 1 ELSE 0 END) AS pickupCount , "
                    + "SUM(CASE o.state_cd WHEN 6 THEN 1 ELSE 0 END) AS doneCount "
                    + "FROM Driver AS d "
                    + "   LEFT JOIN MainItem AS o ON o.driver_id = d.driverId "
                    + "WHERE login > 0 "
                    + "   AND (:is_select_all "
                    + "   OR (d.companyId IN (:company_ids)"
                    + "   OR d.companyParentId IN (:company_ids)"
                    + "   OR d.companyLevel0Id IN (:company_ids)"
                    + "   OR d.companyLevel1Id IN (:company_ids)"
                    + "   OR d.companyLevel2Id IN (:company_ids)"
                    + "   OR d.companyLevel3Id IN (:company_ids)"
                    + "   OR d.companyLevel4Id IN (:company_ids)"
                    + "   )   ) "
                    + "   AND d.workingStateCd = :state "
                    + "   AND (:selectWithShared OR d.shared is 0 ) "
                    + "  AND (:keyword IS NULL OR ("
                    + "       d.companyName LIKE '%'||:keyword||'%'"
                    + "        OR d.driverName LIKE '%'||:keyword||'%'"
                    + "        OR d.driverContactNum LIKE '%'||:keyword||'%'"
                    + "        OR d.driverRealName LIKE '%'||:keyword||'%'"
                    + "        OR d.driverId LIKE '%'||:keyword||'%'"
                    + "            )"
                    + "       )"
                    + "GROUP BY d.driverId "
                    + "ORDER BY d.companyName ASC"
                    + "       , d.driverName ASC "
    )
    LiveData<List<OrdersPerDriver>> select(
            boolean is_select_all,
            int[] company_ids,
            Driver.State state,
            boolean selectWithShared,
            String keyword
    );

    // Looks up drivers by id only, without the order join or the count columns that the other
    // OrdersPerDriver query adds.
    @Query(
                    "SELECT * FROM Driver WHERE "
                    + "   driverId IN (:drivers) "
    )
    Flow<List<OrdersPerDriver>> selectOrderStateDriver(List<Integer> drivers);

    // A null contractState matches any driver whose contractState is set, while a non-null one
    // must be equal. The CASE picks the flag for workingStateCd 1, 2 or 0; any other code yields
    // NULL, which drops the row. showOnlineOnly has three settings: null ignores login, true
    // requires login above 0, and false requires login 0.
    @Query(
            "SELECT d.* FROM Driver AS d"
                    + " WHERE "

                    + "   (:is_select_all "
                    + "   OR (d.companyId IN (:company_ids)"
                    + "   OR d.companyParentId IN (:company_ids)"
                    + "   OR d.companyLevel0Id IN (:company_ids)"
                    + "   OR d.companyLevel1Id IN (:company_ids)"
                    + "   OR d.companyLevel2Id IN (:company_ids)"
                    + "   OR d.companyLevel3Id IN (:company_ids)"
                    + "   OR d.companyLevel4Id IN (:company_ids)"
                    + "   )   ) "

                    + "   AND ((:contractState IS NULL AND d.contractState IS NOT NULL) OR d.contractState = :contractState)"
                    + "   AND ("
                    + "       CASE "
                    + "           WHEN d.workingStateCd = 1 THEN :isActivated "
                    + "           WHEN d.workingStateCd = 2 THEN :isBreak "
                    + "           WHEN d.workingStateCd = 0 THEN :isFinish "
                    + "       END "
                    + "   )"
                    + "   AND (:showOnlineOnly IS NULL OR "
                    + "           (:showOnlineOnly AND login > 0) OR "
                    + "           (NOT :showOnlineOnly AND login = 0)"
                    + "       )"
                    + "   AND (:keyword IS NULL OR ("
                    + "       d.companyName LIKE '%'||:keyword||'%'"
                    + "        OR d.driverName LIKE '%'||:keyword||'%'"
                    + "        OR d.driverContactNum LIKE '%'||:keyword||'%'"
                    + "        OR d.driverRealName LIKE '%'||:keyword||'%'"
                    + "        OR d.driverId LIKE '%'||:keyword||'%'"
                    + "        )"
                    + "   )"
    )
    Flow<List<Driver>> select(
            boolean is_select_all,
            int[] company_ids,
            Driver.ContractState contractState,
            boolean isActivated,
            boolean isBreak,
            boolean isFinish,
            Boolean showOnlineOnly,
            String keyword
    );

    // Applies only the company filter, with no login, state or keyword conditions.
    @Query(
            "SELECT *FROM Driver AS d WHERE "
            + "   (:is_select_all "
            + "   OR (d.companyId IN (:company_ids)"
            + "   OR d.companyParentId IN (:company_ids)"
            + "   OR d.companyLevel0Id IN (:company_ids)"
            + "   OR d.companyLevel1Id IN (:company_ids)"
            + "   OR d.companyLevel2Id IN (:company_ids)"
            + "   OR d.companyLevel3Id IN (:company_ids)"
            + "   OR d.companyLevel4Id IN (:company_ids)"
            + "   )   ) "
    )
    Flow<List<Driver>> FilteredAllDrivers(
            boolean is_select_all,
            int[] company_ids
    );
}
