/*
 * Stores each order in Room as three rows joined on order_id, a MainItem, a MainItemBody and a
 * CompanyIds row, and reads them back through joins and through the OrderSmallItem and
 * OrderMainItem sources. Writes take an ObjOrder, split it into those three parts and write them
 * inside one transaction. Reads narrow rows by state code, by a company-id test repeated in most
 * queries, by substring search and by flag bits. Results come as LiveData, as Flow or as one-shot
 * values. The two count queries return per-state totals built from the same filters as the two
 * list searches.
 */
package melneren.companyuser.mobileapp.database.room;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;
import androidx.room.Update;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.flow.Flow;

import melneren.companyuser.mobileapp.model.DriverOrderCount;
import melneren.companyuser.mobileapp.model.DriverOrderUncheckCount;
import melneren.companyuser.mobileapp.object.ObjOrder;
import melneren.companyuser.mobileapp.object.ObjOrderCount;
import melneren.companyuser.mobileapp.object.OrderMainItem;
import melneren.companyuser.mobileapp.object.OrderSmallItem;

/**
 * Declared as an abstract class rather than an interface so the concrete insert and update methods
 * can call the abstract ones, whose bodies Room generates. The package-private abstract members
 * cannot be called from outside this package, so callers elsewhere go through the wrappers.
 */
@Dao
public abstract class ObjOrderDAO {
    // Insert
    @Transaction
    public void insert(final ObjOrder orders) {
        // Room runs the whole method in one transaction, so if any of the three writes throws,
        // none of them is kept. Each part uses REPLACE, so inserting an ObjOrder that is already
        // stored overwrites all three rows instead of failing.
        this.insertMainItem(orders.getMainItem());
        this.insertMainItemBodyRow(orders.getMainItemBody());
        this.insertCompanyIds(orders.getCompanyIds());
    }

    /**
     * Each part is matched to its stored row by primary key. A part with no stored row is left
     * unwritten rather than inserted, so this only changes orders already saved. The transaction
     * keeps the three parts from being half updated.
     */
    @Transaction
    public void update(final ObjOrder orders) {
        this.updateMainItem(orders.getMainItem());
        this.updateMainItemBody(orders.getMainItemBody());
        this.updateCompanyIds(orders.getCompanyIds());
    }

    /**
     * Batch form of insert: gathers the parts of every order into three lists and writes each list
     * with one call, all in one transaction. An empty list writes nothing. When two orders share
     * an order_id, the later one's rows remain, since REPLACE applies in list order.
     */
    @Transaction
    public void insert(final List<ObjOrder> orders) {
        final ArrayList<ObjOrder.MainItem> mainItems = new ArrayList<>();
        final ArrayList<ObjOrder.MainItemBody> mainItemBodies = new ArrayList<>();
        final ArrayList<ObjOrder.CompanyIds> companies = new ArrayList<>();
        // The three lists stay index-aligned: position i in each list holds a part of the i-th
        // order.
        for (final ObjOrder order : orders) {
            mainItems.add(order.getMainItem());
            mainItemBodies.add(order.getMainItemBody());
            companies.add(order.getCompanyIds());
        }
        // Written in the same order as the single-order insert: main items, then bodies, then
        // company ids.
        this.insertMainItems(mainItems);
        this.insertMainItemBody(mainItemBodies);
        this.insertCompanies(companies);
    }

    /**
     * REPLACE makes SQLite delete any row that clashes on the primary key or a unique column and
     * then insert the new one, so writing an order again does not fail on a duplicate key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract void insertMainItem(final ObjOrder.MainItem item);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract void insertMainItems(final List<ObjOrder.MainItem> item);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract void insertMainItemBodyRow(final ObjOrder.MainItemBody item);

    /**
     * Public, unlike the single-row inserts, so callers can write bodies in bulk without the other
     * two parts. Such a call runs on its own, outside the grouped ObjOrder transaction.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertMainItemBody(final List<ObjOrder.MainItemBody> item);

    /**
     * Also public: writes company rows for many orders without touching their main items or
     * bodies.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertCompanies(final List<ObjOrder.CompanyIds> item);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract void insertCompanyIds(final ObjOrder.CompanyIds item);

    // Update
    @Update(onConflict = OnConflictStrategy.REPLACE)
    abstract void updateMainItem(ObjOrder.MainItem order);

    /**
     * REPLACE here turns the statement into UPDATE OR REPLACE matched by primary key. If the new
     * values clash with a unique column of another row, that other row is deleted instead of the
     * update failing.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    abstract void updateMainItemBody(ObjOrder.MainItemBody order);

    @Update(onConflict = OnConflictStrategy.REPLACE)
    abstract void updateCompanyIds(ObjOrder.CompanyIds order);

    // Read
    @Query("SELECT driver_id, state_cd, count(1) as count" +
            " FROM MainItem" +
            " WHERE driver_id > 0" +
            " GROUP BY state_cd, driver_id")
    public abstract Flow<List<DriverOrderCount>> getDriverOrderGroupCount();


    /**
     * Counts orders per driver whose state is 3, 4 or 5, whose driver_order_flag has mask 1 or
     * mask 2 set, and whose mask 8 is clear. For example, flag 3 or 2 is counted, flag 10 (8 plus
     * 2) is dropped by mask 8, and flag 4 is dropped because neither low mask is set. Unlike the
     * grouped count above, driver_id is not filtered, so orders with driver_id 0 form their own
     * group. The Flow re-runs the query and emits a new list whenever MainItem changes.
     */
    @Query("SELECT driver_id, count(1) as count" +
            " FROM MainItem" +
            " WHERE state_cd IN (3,4,5) " +
            "AND ((0 < (driver_order_flag & 2)" +
            " OR 0 < (driver_order_flag & 1)) " +
            "AND 0 >= (driver_order_flag & 8))" +
            " group by driver_id")
    public abstract Flow<List<DriverOrderUncheckCount>> getDriverOrderUnCheckedCount();

    /**
     * Room expands the state_cd array into the IN list, one bound value per element, so any number
     * of states can be passed. Rows are sorted by state code only, so rows sharing a state have no
     * defined order. The LiveData re-queries whenever the tables behind OrderSmallItem change and
     * delivers the new list to active observers.
     */
    @Query("SELECT * FROM OrderSmallItem WHERE driver_id = :driver_id" +
            "    AND state_cd in (:state_cd) ORDER BY state_cd ASC")
    public abstract LiveData<List<OrderSmallItem>> selectByDriver(final int driver_id, final int[] state_cd);

    /**
     * One-shot variant that fixes the states at 4, 5 and 6 and returns the list directly. It
     * blocks the calling thread until the query finishes and does not follow later changes.
     */
    @Query("SELECT * FROM OrderSmallItem WHERE driver_id = :driver_id" +
            "    AND state_cd in (4, 5, 6) ORDER BY state_cd ASC")
    public abstract List<OrderSmallItem> selectByDriver(final int driver_id);

    /**
     * Looser search over OrderMainItem. A row passes the company test when is_select_all is true,
     * or when any of the order's own company columns, or the obtain or driver company chain whose
     * first id is above 0, appears in company_ids. The five text arguments combine with OR: if all
     * are null there is no text filter, otherwise one matching non-null argument is enough, so
     * shop_name "ab" plus driver_name "cd" returns rows containing either. is_show_self_delivery
     * false drops order_type_cd 1, and need_to_hide_self_control_call true drops rows with
     * extra_flag mask 512 set.
     */
    @Query("SELECT * FROM OrderMainItem AS o" +
            "    JOIN CompanyIds AS ids ON ids.order_id = o.order_id" +
            " WHERE state_cd IN (:state_cd)" +
            "    AND (:is_select_all " +
            "        OR (((ids.company_id IN (:company_ids) " +
            "            OR ids.company_company_level_0_id IN (:company_ids) " +
            "            OR ids.company_company_level_1_id IN (:company_ids) " +
            "            OR ids.company_company_level_2_id IN (:company_ids) " +
            "            OR ids.company_company_level_3_id IN (:company_ids) " +
            "            OR ids.company_company_level_4_id IN (:company_ids) " +
            "            OR ids.company_company_parent_id IN (:company_ids)" +
            "        ) " +
            "        OR ( ids.obtain_company_id > 0 AND (" +
            "             ids.obtain_company_id IN (:company_ids) " +
            "             OR ids.obtain_company_level_1_id IN (:company_ids) " +
            "             OR ids.obtain_company_level_2_id IN (:company_ids) " +
            "             OR ids.obtain_company_level_3_id IN (:company_ids) " +
            "             OR ids.obtain_company_level_4_id IN (:company_ids)" +
            "         )) " +
            "        OR ( ids.driver_company_id > 0 AND (" +
            "             ids.driver_company_id IN (:company_ids) " +
            "             OR ids.driver_company_level_1_id IN (:company_ids) " +
            "             OR ids.driver_company_level_2_id IN (:company_ids) " +
            "             OR ids.driver_company_level_3_id IN (:company_ids) " +
            "             OR ids.driver_company_level_4_id IN (:company_ids)" +
            "         ))" +
            "       ))" +
            "    )" +
            "    AND (" +
            "       (:shop_name IS NULL " +
            "           AND :arv_locate_name IS NULL " +
            "           AND :driver_name IS NULL " +
            "           AND :driver_contact_num IS NULL " +
            "           AND :extern_data_string IS NULL " +
            "       )" +
            "       OR (:shop_name IS NOT NULL AND shop_name LIKE '%'||:shop_name||'%')" +
            "       OR (:arv_locate_name IS NOT NULL AND arv_locate_name LIKE '%'||:arv_locate_name||'%')" +
            "       OR (:driver_name IS NOT NULL AND driver_name LIKE '%'||:driver_name||'%')" +
            "       OR (:driver_contact_num IS NOT NULL AND driver_contact_num LIKE '%'||:driver_contact_num||'%')" +
            "       OR (:extern_data_string IS NOT NULL AND extern_data_string LIKE '%'||:extern_data_string||'%')" +
            "   )" +
            "   AND (:is_show_self_delivery OR (o.order_type_cd != 1))" +
            "   " +
            "   AND (NOT :need_to_hide_self_control_call OR (o.extra_flag & 512 = 0))" +	//자가배차 호출기능 제어시.
            "ORDER BY" +
            "    CASE WHEN :is_bottom_fix_state_7 AND state_cd = 7 THEN 1 ELSE 0 END ASC" +
            "   ,CASE WHEN :is_bottom_fix_state_6 AND state_cd = 6 THEN 1 ELSE 0 END ASC" +
            "   ,CASE WHEN :is_bottom_fix_state_0 AND state_cd = 0 THEN 1 ELSE 0 END ASC" +
            "   ,CASE WHEN :is_bottom_fix_share AND is_shared THEN 1 ELSE 0 END ASC" +
            "   ,CASE :order_by WHEN 0 THEN o.date_2_ticks END DESC " +
            "    ,CASE :order_by WHEN 1 THEN o.date_2_ticks END ASC " +
            "    ,CASE :order_by WHEN 0 THEN o.state_cd END DESC " +
            "    ,CASE :order_by WHEN 1 THEN o.state_cd END ASC " +
            "    ,CASE :order_by WHEN 2 THEN o.state_cd END ASC " +
            "    ,CASE :order_by WHEN 3 THEN o.state_cd END DESC ")
    public abstract List<OrderMainItem> select(
            final boolean is_select_all, final int[] company_ids, final int[] state_cd,
            final String shop_name, final String arv_locate_name,
            final String driver_name, final String driver_contact_num, final String extern_data_string,
            final int order_by,
            final boolean is_bottom_fix_state_7, final boolean is_bottom_fix_state_6,
            final boolean is_bottom_fix_state_0, final boolean is_bottom_fix_share,
            final boolean is_show_self_delivery,
            final boolean need_to_hide_self_control_call);	//자가배차 호출기능 제어시.

    /**
     * Stricter search over MainItem joined with its body: each non-null text argument must match
     * as a substring, so shop_name "ab" plus driver_name "cd" returns only rows containing both,
     * and all null means no text filter. Both searches sort the same way. Each true bottom-fix
     * flag sends its rows last, with earlier keys winning, so flags 7 and 6 both true give other
     * rows first, then state 6, then state 7. order_by 0 then sorts newest date_2_ticks first and
     * state descending, 1 does the reverse, 2 sorts by state ascending and 3 by state descending.
     * Any other value adds no key.
     */
    @Query("SELECT * FROM MainItem AS o" +
            "    JOIN MainItemBody AS ob ON ob.order_id = o.order_id" +
            "    JOIN CompanyIds AS ids ON ids.order_id = o.order_id" +
            " WHERE state_cd IN (:state_cd)" +
            "    AND (:is_select_all " +
            "        OR (((ids.company_id IN (:company_ids) " +
            "            OR ids.company_company_level_0_id IN (:company_ids) " +
            "            OR ids.company_company_level_1_id IN (:company_ids) " +
            "            OR ids.company_company_level_2_id IN (:company_ids) " +
            "            OR ids.company_company_level_3_id IN (:company_ids) " +
            "            OR ids.company_company_level_4_id IN (:company_ids) " +
            "            OR ids.company_company_parent_id IN (:company_ids)" +
            "        ) " +
            "        OR ( ids.obtain_company_id > 0 AND (" +
            "             ids.obtain_company_id IN (:company_ids) " +
            "             OR ids.obtain_company_level_1_id IN (:company_ids) " +
            "             OR ids.obtain_company_level_2_id IN (:company_ids) " +
            "             OR ids.obtain_company_level_3_id IN (:company_ids) " +
            "             OR ids.obtain_company_level_4_id IN (:company_ids)" +
            "         )) " +
            "        OR ( ids.driver_company_id > 0 AND (" +
            "             ids.driver_company_id IN (:company_ids) " +
            "             OR ids.driver_company_level_1_id IN (:company_ids) " +
            "             OR ids.driver_company_level_2_id IN (:company_ids) " +
            "             OR ids.driver_company_level_3_id IN (:company_ids) " +
            "             OR ids.driver_company_level_4_id IN (:company_ids)" +
            "         ))" +
            "       ))" +
            "    )" +
            "    AND (:shop_name IS NULL OR o.shop_name LIKE '%'||:shop_name||'%')" +
            "   AND (:arv_locate_name IS NULL OR o.arv_locate_name LIKE '%'||:arv_locate_name||'%')" +
            "   AND (:driver_name IS NULL OR o.driver_name LIKE '%'||:driver_name||'%')" +
            "   AND (:driver_contact_num IS NULL OR o.driver_contact_num LIKE '%'||:driver_contact_num||'%')" +
            "   AND (:extern_data_string IS NULL OR o.extern_data_string LIKE '%'||:extern_data_string||'%')" +
            "   AND (:order_num IS NULL OR o.order_num LIKE '%'||:order_num||'%')" +
            "   AND (:shop_call IS NULL OR ob.caller_id LIKE '%'||:shop_call||'%')" +
            "   AND (:dpt_address IS NULL OR ob.dpt_locate_address LIKE '%'||:dpt_address||'%')" +
            "   AND (:reg_user_id IS NULL OR ob.reg_user_login_id LIKE '%'||:reg_user_id||'%')" +
            "   AND (:brand_name IS NULL OR o.brand_company_name LIKE '%'||:brand_name||'%')" +
            "   " +
            "   AND (:is_show_self_delivery OR (o.order_type_cd != 1))" +
            "   " +
            "   AND (NOT :need_to_hide_self_control_call OR (o.extra_flag & 512 = 0))" +	//자가배차 호출기능 제어시.
            "ORDER BY" +
            "    CASE WHEN :is_bottom_fix_state_7 AND state_cd = 7 THEN 1 ELSE 0 END ASC" +
            "   ,CASE WHEN :is_bottom_fix_state_6 AND state_cd = 6 THEN 1 ELSE 0 END ASC" +
            "   ,CASE WHEN :is_bottom_fix_state_0 AND state_cd = 0 THEN 1 ELSE 0 END ASC" +
            "   ,CASE WHEN :is_bottom_fix_share AND is_shared THEN 1 ELSE 0 END ASC" +
            "   ,CASE :order_by WHEN 0 THEN o.date_2_ticks END DESC " +
            "    ,CASE :order_by WHEN 1 THEN o.date_2_ticks END ASC " +
            "    ,CASE :order_by WHEN 0 THEN o.state_cd END DESC " +
            "    ,CASE :order_by WHEN 1 THEN o.state_cd END ASC " +
            "    ,CASE :order_by WHEN 2 THEN o.state_cd END ASC " +
            "    ,CASE :order_by WHEN 3 THEN o.state_cd END DESC ")
    public abstract List<OrderMainItem> select(
            final boolean is_select_all, final int[] company_ids, final int[] state_cd,
            final String shop_name, final String arv_locate_name, final String driver_name, final String driver_contact_num,
            final String extern_data_string, final String order_num,
            final String shop_call, final String dpt_address,
            final String reg_user_id, String brand_name,
            final int order_by,
            final boolean is_bottom_fix_state_7, final boolean is_bottom_fix_state_6,
            final boolean is_bottom_fix_state_0, final boolean is_bottom_fix_share,
            final boolean is_show_self_delivery,
            final boolean need_to_hide_self_control_call);	//자가배차 호출기능 제어시.

    /**
     * Live list of state 2 orders that pass the same company test as the searches, sorted oldest
     * date_2_ticks first. Unlike the searches, it always excludes order_type_cd 1 and takes no
     * text, flag or state argument. The inner join on CompanyIds drops any order that has no
     * company row, even when is_select_all is true.
     */
    @Query("SELECT * FROM OrderSmallItem AS o" +
            "   JOIN CompanyIds AS ids ON ids.order_id = o.order_id" +
            " WHERE state_cd = 2 " +
            "   AND o.order_type_cd != 1" +
            "   AND (:is_select_all " +
            "       OR (((ids.company_id IN (:company_ids) " +
            "           OR ids.company_company_level_0_id IN (:company_ids) " +
            "           OR ids.company_company_level_1_id IN (:company_ids) " +
            "           OR ids.company_company_level_2_id IN (:company_ids) " +
            "           OR ids.company_company_level_3_id IN (:company_ids) " +
            "           OR ids.company_company_level_4_id IN (:company_ids) " +
            "           OR ids.company_company_parent_id IN (:company_ids)" +
            "       ) " +
            "       OR ( ids.obtain_company_id > 0 AND (" +
            "            ids.obtain_company_id IN (:company_ids) " +
            "            OR ids.obtain_company_level_1_id IN (:company_ids) " +
            "            OR ids.obtain_company_level_2_id IN (:company_ids) " +
            "            OR ids.obtain_company_level_3_id IN (:company_ids) " +
            "            OR ids.obtain_company_level_4_id IN (:company_ids)" +
            "        )) " +
            "       OR ( ids.driver_company_id > 0 AND (" +
            "            ids.driver_company_id IN (:company_ids) " +
            "            OR ids.driver_company_level_1_id IN (:company_ids) " +
            "            OR ids.driver_company_level_2_id IN (:company_ids) " +
            "            OR ids.driver_company_level_3_id IN (:company_ids) " +
            "            OR ids.driver_company_level_4_id IN (:company_ids)" +
            "        ))" +
            "       ))" +
            "   )" +
            " ORDER BY date_2_ticks ASC")
    public abstract LiveData<List<OrderSmallItem>> select(
            final boolean is_select_all, final int[] company_ids);

    /**
     * Loads one complete order by joining its three parts, and Room fills ObjOrder from the joined
     * columns. Because the joins are inner, an order missing its body or company row yields no
     * row. Room then returns null, as it does for an unknown order_id.
     */
    @Query("SELECT * FROM MainItem AS a" +
            "    JOIN MainItemBody AS b" +
            "        ON b.order_id = a.order_id" +
            "    JOIN CompanyIds AS c" +
            "        ON c.order_id = a.order_id" +
            " WHERE a.order_id = :order_id")
    public abstract ObjOrder select(final long order_id);

    /**
     * Partial update: Room writes only the MainItem columns that OrderSmallItem's fields map to.
     * It finds the row by MainItem's primary key taken from the OrderSmallItem, so MainItemBody
     * and CompanyIds are left as they are.
     */
    @Update(entity = ObjOrder.MainItem.class)
    public abstract void update(final OrderSmallItem order);

    /**
     * Returns the smallest stored order_id by sorting ascending and keeping the first row. The
     * lowercase table name still resolves because SQLite matches table names regardless of case.
     */
    @Query("SELECT order_id FROM mainitem ORDER BY order_id ASC LIMIT 1")
    public abstract long getMinOrderId();

    /**
     * Per-state totals for the stricter search: same joins and ANDed text filters, but no state
     * filter. Each SUM counts rows whose state_cd equals one value from 0 to 9, so other codes
     * fall in no column. For example, three matching rows in state 2 and one in state 7 give
     * state_cd_2_count 3, state_cd_7_count 1 and 0 elsewhere. With no matching rows at all, every
     * SUM is NULL rather than 0. The LiveData recomputes when any of the three tables changes.
     */
    @Query("SELECT" +
            " SUM(CASE WHEN state_cd = 0 THEN 1 ELSE 0 END) AS state_cd_0_count," +
            " SUM(CASE WHEN state_cd = 1 THEN 1 ELSE 0 END) AS state_cd_1_count," +
            " SUM(CASE WHEN state_cd = 2 THEN 1 ELSE 0 END) AS state_cd_2_count," +
            " SUM(CASE WHEN state_cd = 3 THEN 1 ELSE 0 END) AS state_cd_3_count," +
            " SUM(CASE WHEN state_cd = 4 THEN 1 ELSE 0 END) AS state_cd_4_count," +
            " SUM(CASE WHEN state_cd = 5 THEN 1 ELSE 0 END) AS state_cd_5_count," +
            " SUM(CASE WHEN state_cd = 6 THEN 1 ELSE 0 END) AS state_cd_6_count," +
            " SUM(CASE WHEN state_cd = 7 THEN 1 ELSE 0 END) AS state_cd_7_count," +
            " SUM(CASE WHEN state_cd = 8 THEN 1 ELSE 0 END) AS state_cd_8_count," +
            " SUM(CASE WHEN state_cd = 9 THEN 1 ELSE 0 END) AS state_cd_9_count" +
            " FROM MainItem AS o" +
            "   JOIN MainItemBody AS ob ON ob.order_id = o.order_id" +
            "   JOIN CompanyIds AS ids ON ids.order_id = o.order_id" +
            " WHERE (:is_select_all" +
            "       OR (((ids.company_id IN (:company_ids)" +
            "           OR ids.company_company_level_0_id IN (:company_ids)" +
            "           OR ids.company_company_level_1_id IN (:company_ids)" +
            "           OR ids.company_company_level_2_id IN (:company_ids)" +
            "           OR ids.company_company_level_3_id IN (:company_ids)" +
            "           OR ids.company_company_level_4_id IN (:company_ids)" +
            "           OR ids.company_company_parent_id IN (:company_ids)" +
            "       )" +
            "       OR ( ids.obtain_company_id > 0 AND (" +
            "            ids.obtain_company_id IN (:company_ids)" +
            "            OR ids.obtain_company_level_1_id IN (:company_ids)" +
            "            OR ids.obtain_company_level_2_id IN (:company_ids)" +
            "            OR ids.obtain_company_level_3_id IN (:company_ids)" +
            "            OR ids.obtain_company_level_4_id IN (:company_ids)"+
            "        ))" +
            "       OR ( ids.driver_company_id > 0 AND (" +
            "            ids.driver_company_id IN (:company_ids)" +
            "            OR ids.driver_company_level_1_id IN (:company_ids)" +
            "            OR ids.driver_company_level_2_id IN (:company_ids)" +
            "            OR ids.driver_company_level_3_id IN (:company_ids)" +
            "            OR ids.driver_company_level_4_id IN (:company_ids)"+
            "        ))" +
            "       ))" +
            "    )" +
            "    AND (:shop_name IS NULL OR o.shop_name LIKE '%'||:shop_name||'%')" +
            "   AND (:arv_locate_name IS NULL OR o.arv_locate_name LIKE '%'||:arv_locate_name||'%')" +
            "   AND (:driver_name IS NULL OR o.driver_name LIKE '%'||:driver_name||'%')" +
            "   AND (:driver_contact_num IS NULL OR o.driver_contact_num LIKE '%'||:driver_contact_num||'%')" +
            "   AND (:extern_data_string IS NULL OR o.extern_data_string LIKE '%'||:extern_data_string||'%')" +
            "   AND (:order_num IS NULL OR o.order_num LIKE '%'||:order_num||'%')" +
            "   AND (:shop_call IS NULL OR ob.caller_id LIKE '%'||:shop_call||'%')" +
            "   AND (:dpt_address IS NULL OR ob.dpt_locate_address LIKE '%'||:dpt_address||'%')" +
            "   AND (:reg_user_id IS NULL OR ob.reg_user_login_id LIKE '%'||:reg_user_id||'%')" +
            "   AND (:brand_name IS NULL OR o.brand_company_name LIKE '%'||:brand_name||'%')" +
            "   AND (:is_show_self_delivery OR (o.order_type_cd != 1))" +
            "   AND (NOT :need_to_hide_self_control_call OR (o.extra_flag & 512 = 0))")	//자가배차 호출기능 제어시.
    public abstract LiveData<ObjOrderCount> getOrderCount(
            final boolean is_select_all, final int[] company_ids,
            final String shop_name, final String arv_locate_name, final String driver_name, final String driver_contact_num,
            final String extern_data_string, final String order_num,
            final String shop_call, final String dpt_address,
            final String reg_user_id, String brand_name,
            final boolean is_show_self_delivery,
            final boolean need_to_hide_self_control_call);	//자가배차 호출기능 제어시.

    /**
     * Per-state totals for the OR-style search. It joins only CompanyIds, so orders without a
     * MainItemBody still count here. The text arguments combine as in the looser select, where any
     * one non-null match is enough. It reads MainItem directly, while that select reads
     * OrderMainItem.
     */
    @Query("SELECT" +
            " SUM(CASE WHEN state_cd = 0 THEN 1 ELSE 0 END) AS state_cd_0_count," +
            " SUM(CASE WHEN state_cd = 1 THEN 1 ELSE 0 END) AS state_cd_1_count," +
            " SUM(CASE WHEN state_cd = 2 THEN 1 ELSE 0 END) AS state_cd_2_count," +
            " SUM(CASE WHEN state_cd = 3 THEN 1 ELSE 0 END) AS state_cd_3_count," +
            " SUM(CASE WHEN state_cd = 4 THEN 1 ELSE 0 END) AS state_cd_4_count," +
            " SUM(CASE WHEN state_cd = 5 THEN 1 ELSE 0 END) AS state_cd_5_count," +
            " SUM(CASE WHEN state_cd = 6 THEN 1 ELSE 0 END) AS state_cd_6_count," +
            " SUM(CASE WHEN state_cd = 7 THEN 1 ELSE 0 END) AS state_cd_7_count," +
            " SUM(CASE WHEN state_cd = 8 THEN 1 ELSE 0 END) AS state_cd_8_count," +
            " SUM(CASE WHEN state_cd = 9 THEN 1 ELSE 0 END) AS state_cd_9_count" +
            " FROM MainItem AS o" +
            "   JOIN CompanyIds AS ids ON ids.order_id = o.order_id" +
            " WHERE (:is_select_all " +
            "       OR (((ids.company_id IN (:company_ids) " +
            "           OR ids.company_company_level_0_id IN (:company_ids) " +
            "           OR ids.company_company_level_1_id IN (:company_ids) " +
            "           OR ids.company_company_level_2_id IN (:company_ids) " +
            "           OR ids.company_company_level_3_id IN (:company_ids) " +
            "           OR ids.company_company_level_4_id IN (:company_ids) " +
            "           OR ids.company_company_parent_id IN (:company_ids)" +
            "       ) " +
            "       OR ( ids.obtain_company_id > 0 AND (" +
            "            ids.obtain_company_id IN (:company_ids) " +
            "            OR ids.obtain_company_level_1_id IN (:company_ids) " +
            "            OR ids.obtain_company_level_2_id IN (:company_ids) " +
            "            OR ids.obtain_company_level_3_id IN (:company_ids) " +
            "            OR ids.obtain_company_level_4_id IN (:company_ids)" +
            "        )) " +
            "       OR ( ids.driver_company_id > 0 AND (" +
            "            ids.driver_company_id IN (:company_ids) " +
            "            OR ids.driver_company_level_1_id IN (:company_ids) " +
            "            OR ids.driver_company_level_2_id IN (:company_ids) " +
            "            OR ids.driver_company_level_3_id IN (:company_ids) " +
            "            OR ids.driver_company_level_4_id IN (:company_ids)" +
            "        ))" +
            "       ))" +
            "   )" +
            "   AND (" +
            "       (:shop_name IS NULL " +
            "           AND :arv_locate_name IS NULL " +
            "           AND :driver_name IS NULL " +
            "           AND :driver_contact_num IS NULL " +
            "          AND :extern_data_string IS NULL " +
            "      )" +
            "       OR (:shop_name IS NOT NULL AND shop_name LIKE '%'||:shop_name||'%')" +
            "       OR (:arv_locate_name IS NOT NULL AND arv_locate_name LIKE '%'||:arv_locate_name||'%')" +
            "       OR (:driver_name IS NOT NULL AND driver_name LIKE '%'||:driver_name||'%')" +
            "       OR (:driver_contact_num IS NOT NULL AND driver_contact_num LIKE '%'||:driver_contact_num||'%')" +
            "       OR (:extern_data_string IS NOT NULL AND extern_data_string LIKE '%'||:extern_data_string||'%')" +
            "  )" +
            "   AND (:is_show_self_delivery OR (o.order_type_cd != 1))" +
            "   AND (NOT :need_to_hide_self_control_call OR (o.extra_flag & 512 = 0))")	//자가배차 호출기능 제어시.
    public abstract LiveData<ObjOrderCount> getOrderCount(
            final boolean is_select_all, final int[] company_ids,
            final String shop_name, final String arv_locate_name, final String driver_name, final String driver_contact_num,
            final String extern_data_string,
            final boolean is_show_self_delivery,
            final boolean need_to_hide_self_control_call);	//자가배차 호출기능 제어시.

    /**
     * Newest upd_datetime_ticks across all stored orders, found by sorting descending and taking
     * one row.
     */
    @Query("SELECT upd_datetime_ticks FROM MainItem ORDER BY upd_datetime_ticks DESC LIMIT 1")
    public abstract long getUpdDateTime();
}
