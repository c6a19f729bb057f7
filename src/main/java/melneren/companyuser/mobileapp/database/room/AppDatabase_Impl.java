/*
 * Builds and checks the on-device SQLite schema behind AppDatabase and hands out its three DAOs.
 * When Room opens the database, createOpenHelper's delegate creates five tables and three views on
 * a first run, drops and recreates them on a destructive migration, and on every open turns on
 * foreign keys and starts change tracking. onValidateSchema compares the live schema with the
 * expected schema and reports the first table or view that differs. createInvalidationTracker
 * records which tables each view reads, so a write to a table also notifies observers of those
 * views. The DAO getters create each DAO at most once and share it across threads.
 */
package melneren.companyuser.mobileapp.database.room;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.room.util.ViewInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete Room database for AppDatabase, and the object passed to every DAO it creates. The
 * hand-written DDL strings, the expected TableInfo and ViewInfo objects, and the tracker's table
 * lists describe one schema and must stay in step. A column added to a CREATE statement but not to
 * onValidateSchema makes every open fail validation.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Lazily created DAO, shared by all callers. It is volatile so that the unlocked read in
  // objOrderDAO sees either null or a fully constructed instance, never a partly built one.
  private volatile ObjOrderDAO _objOrderDAO;

  // Lazily created DAO with the same volatile, double-checked publication as _objOrderDAO, guarded
  // by the same monitor (this).
  private volatile OrderShareCompanyDAO _orderShareCompanyDAO;

  // Lazily created DAO, published the same way as the other two DAO fields.
  private volatile DriverDAO _driverDAO;

  // Builds the tracker that Room uses to notify observers of changes. It lists the five real
  // tables and, for each view, the tables that view reads, so that a write to a base table also
  // invalidates queries on the views built from it.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Stays empty because no table is listed here as a shadow of another table for change
    // tracking.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    // Keys are view names in lower case and values are the base tables each view reads. A write to
    // MainItem invalidates all three views; a write to OrderShareCompany invalidates only
    // ordermainitem.
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(3);
    HashSet<String> _existingTables = new HashSet<String>(2);
    _existingTables.add("MainItem");
    _existingTables.add("OrderShareCompany");
    // OrderMainItem needs both tables because its is_shared column comes from a LEFT JOIN on
    // OrderShareCompany. A change to a share row must refresh it even when no order changed.
    _viewTables.put("ordermainitem", _existingTables);
    HashSet<String> _existingTables_1 = new HashSet<String>(1);
    _existingTables_1.add("MainItem");
    _viewTables.put("ordersmallitem", _existingTables_1);
    HashSet<String> _existingTables_2 = new HashSet<String>(1);
    _existingTables_2.add("MainItem");
    _viewTables.put("runningorder", _existingTables_2);
    // These table names must match the CREATE TABLE names exactly, or writes to a missing table
    // would not reach observers.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "MainItem","MainItemBody","CompanyIds","OrderShareCompany","Driver");
  }

  // Empties every table in one transaction, then checkpoints the write-ahead log and compacts the
  // file. Views are not touched, since they hold no rows of their own.
  @Override
  public void clearAllTables() {
    // Room rejects this call on the main thread, because the deletes, the checkpoint and VACUUM
    // can block for a long time.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Deferring foreign key checks to commit lets the deletes run in any order. Deleting
      // MainItem before MainItemBody and CompanyIds breaks no check partway through.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      // MainItem goes first; with foreign keys on, its ON DELETE CASCADE also removes the matching
      // MainItemBody and CompanyIds rows before their own DELETE statements run.
      _db.execSQL("DELETE FROM `MainItem`");
      _db.execSQL("DELETE FROM `MainItemBody`");
      _db.execSQL("DELETE FROM `CompanyIds`");
      _db.execSQL("DELETE FROM `OrderShareCompany`");
      _db.execSQL("DELETE FROM `Driver`");
      // Without this mark, endTransaction rolls back every delete above.
      super.setTransactionSuccessful();
    } finally {
      // Ending the transaction in finally releases it even when a DELETE throws. In that case
      // nothing was marked successful, so all deletes roll back.
      super.endTransaction();
      // A full checkpoint copies the write-ahead log into the main file, so VACUUM can then
      // reclaim the freed pages. The cursor is closed at once because only the side effect is
      // wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. If the caller is still inside an outer
      // transaction, compaction is skipped and the rows are still deleted.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Wraps the schema callbacks in a RoomOpenHelper and builds the platform helper from the
  // configuration. The 5 given to the delegate is the schema version. The two strings after the
  // delegate are the identity hash that must match the value stored in room_master_table, and the
  // legacy hash Room also accepts.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Room calls this delegate's methods at set points: createAllTables on a fresh file,
    // dropAllTables on a destructive migration, onValidateSchema after create or migrate, and
    // onOpen every time.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(5) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Orders keyed by order_id, with one row per order. The stored assigned_call, picked_call
        // and is_shared columns exist here, but the OrderMainItem view computes its own columns
        // with those names from joins.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MainItem` (`order_id` INTEGER NOT NULL, `order_num` TEXT, `order_type_cd` INTEGER NOT NULL, `state_cd` INTEGER NOT NULL, `date_1_ticks` INTEGER NOT NULL, `date_2_ticks` INTEGER NOT NULL, `date_4_ticks` INTEGER NOT NULL, `date_5_ticks` INTEGER NOT NULL, `date_6_ticks` INTEGER NOT NULL, `customer_pay_type_cd` INTEGER NOT NULL, `customer_cost` INTEGER NOT NULL, `shop_name` TEXT, `shop_cost` INTEGER NOT NULL, `shop_request_time` INTEGER NOT NULL, `company_name` TEXT, `dpt_locate_name` TEXT, `dpt_locate_crypt_x` REAL NOT NULL, `dpt_locate_crypt_y` REAL NOT NULL, `arv_locate_name` TEXT, `arv_locate_address` TEXT, `arv_locate_alternative_address` TEXT, `arv_locate_memo` TEXT, `arv_locate_crypt_x` REAL NOT NULL, `arv_locate_crypt_y` REAL NOT NULL, `driver_id` INTEGER NOT NULL, `driver_name` TEXT, `driver_company_name` TEXT, `driver_contact_num` TEXT, `locate_distance` INTEGER NOT NULL, `extern_code` TEXT, `extra_flag` INTEGER NOT NULL, `company_id` INTEGER NOT NULL, `obtain_company_id` INTEGER NOT NULL, `driver_company_id` INTEGER NOT NULL, `brand_company_id` INTEGER NOT NULL, `brand_company_name` TEXT, `extern_data_string` TEXT, `upd_datetime_ticks` INTEGER NOT NULL, `assigned_call` INTEGER NOT NULL, `picked_call` INTEGER NOT NULL, `is_shared` INTEGER NOT NULL, `shop_request_memo` TEXT, `margin_cost` INTEGER NOT NULL, `margin_vat` INTEGER NOT NULL, `driver_order_flag` INTEGER NOT NULL, PRIMARY KEY(`order_id`))");
        // This unique index on the primary key column is still declared, because onValidateSchema
        // expects it by name.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_MainItem_order_id` ON `MainItem` (`order_id`)");
        // This composite index speeds up lookups that filter on an order together with its driver.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_MainItem_order_id_driver_id` ON `MainItem` (`order_id`, `driver_id`)");
        // This index serves filters on state_cd, such as the RunningOrder view's state_cd IN (4,
        // 5, 6) and the per-driver state counts.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_MainItem_state_cd` ON `MainItem` (`state_cd`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MainItemBody` (`order_id` INTEGER NOT NULL, `order_biz_date` INTEGER NOT NULL, `bind_order_id` INTEGER NOT NULL, `call_datetime_ticks` INTEGER NOT NULL, `caller_id` TEXT, `date_1_ticks` INTEGER NOT NULL, `date_3_ticks` INTEGER NOT NULL, `date_7_ticks` INTEGER NOT NULL, `dpt_locate_address` TEXT, `dpt_locate_alternative_address` TEXT, `dpt_locate_memo` TEXT, `dpt_person_name` TEXT, `dpt_person_tel_num` TEXT, `dpt_person_memo` TEXT, `arv_locate_level_0_code` INTEGER NOT NULL, `arv_locate_level_1_code` INTEGER NOT NULL, `arv_locate_level_2_code` INTEGER NOT NULL, `arv_locate_level_3_code` INTEGER NOT NULL, `arv_person_name` TEXT, `arv_person_tel_num` TEXT, `arv_person_memo` TEXT, `shop_id` INTEGER NOT NULL, `shop_type_cd` INTEGER NOT NULL, `shop_cost_tax_amount` INTEGER NOT NULL, `shop_cost_pay_type_cd` INTEGER NOT NULL, `shop_cost_pay_step` INTEGER NOT NULL, `shop_use_point` INTEGER NOT NULL, `shop_cost_company_support_amount` INTEGER NOT NULL, `shop_order_fee` INTEGER NOT NULL, `shop_request_memo` TEXT, `shop_cost_memo` TEXT, `customer_id` INTEGER NOT NULL, `driver_num` TEXT, `driver_order_fee` INTEGER NOT NULL, `driver_shop_cost_discount_amount` INTEGER NOT NULL, `driver_device_num` TEXT, `obtain_company_name` TEXT, `driver_locate_crypt_x` REAL NOT NULL, `driver_locate_crypt_y` REAL NOT NULL, `pickup_extra_cost` INTEGER NOT NULL, `basic_cost` INTEGER NOT NULL, `added_cost` INTEGER NOT NULL, `customer_taxfree_cost` INTEGER NOT NULL, `reg_user_login_id` TEXT, `company_config_flag` INTEGER NOT NULL, PRIMARY KEY(`order_id`), FOREIGN KEY(`order_id`) REFERENCES `MainItem`(`order_id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // Declared even though order_id is already the primary key, because validation expects an
        // index with exactly this name.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_MainItemBody_order_id` ON `MainItemBody` (`order_id`)");
        // Holds the company hierarchy ids for an order, one row per MainItem row, and cascades
        // from MainItem like MainItemBody. The company side has levels 0 to 4; the obtain and
        // driver sides have levels 1 to 4 only.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CompanyIds` (`order_id` INTEGER NOT NULL, `company_id` INTEGER NOT NULL, `obtain_company_id` INTEGER NOT NULL, `driver_company_id` INTEGER NOT NULL, `company_company_level_0_id` INTEGER NOT NULL, `company_company_level_1_id` INTEGER NOT NULL, `company_company_level_2_id` INTEGER NOT NULL, `company_company_level_3_id` INTEGER NOT NULL, `company_company_level_4_id` INTEGER NOT NULL, `company_company_parent_id` INTEGER NOT NULL, `obtain_company_level_1_id` INTEGER NOT NULL, `obtain_company_level_2_id` INTEGER NOT NULL, `obtain_company_level_3_id` INTEGER NOT NULL, `obtain_company_level_4_id` INTEGER NOT NULL, `driver_company_level_1_id` INTEGER NOT NULL, `driver_company_level_2_id` INTEGER NOT NULL, `driver_company_level_3_id` INTEGER NOT NULL, `driver_company_level_4_id` INTEGER NOT NULL, `driver_company_parent_id` INTEGER NOT NULL, PRIMARY KEY(`order_id`), FOREIGN KEY(`order_id`) REFERENCES `MainItem`(`order_id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_CompanyIds_order_id` ON `CompanyIds` (`order_id`)");
        // Holds one share setting per company_id. It has no foreign key to MainItem, so rows here
        // outlive the orders that reference them.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `OrderShareCompany` (`company_id` INTEGER NOT NULL, `share_company_id` INTEGER NOT NULL, `share_state_cd` INTEGER NOT NULL, `share_delay_sec` INTEGER NOT NULL, `share_recv_fee` REAL NOT NULL, `share_send_fee` REAL NOT NULL, `share_order_show_flag` INTEGER NOT NULL, PRIMARY KEY(`company_id`))");
        // Standalone driver table keyed by driverId, using camelCase column names. driverName,
        // driverContactNum and driverDeviceNum reject NULL; contractState, driverPointAmount and
        // workingStateCd accept it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Driver` (`driverId` INTEGER NOT NULL, `companyId` INTEGER NOT NULL, `driverName` TEXT NOT NULL, `driverContactNum` TEXT NOT NULL, `driverDeviceNum` TEXT NOT NULL, `companyName` TEXT, `contractState` INTEGER, `driverRealName` TEXT, `driverSocialNum` TEXT, `driverPointAmount` INTEGER, `workTypeCd` INTEGER NOT NULL, `driverInfoState` INTEGER NOT NULL, `companyLevel0Id` INTEGER NOT NULL, `companyLevel1Id` INTEGER NOT NULL, `companyLevel2Id` INTEGER NOT NULL, `companyLevel3Id` INTEGER NOT NULL, `companyLevel4Id` INTEGER NOT NULL, `companyParentId` INTEGER NOT NULL, `login` INTEGER NOT NULL, `shared` INTEGER NOT NULL, `workingStateCd` INTEGER, `locateY` REAL NOT NULL, `locateX` REAL NOT NULL, `baechaCount` INTEGER NOT NULL, `pickupCount` INTEGER NOT NULL, `doneCount` INTEGER NOT NULL, `denyMemo` TEXT, `regPersonName` TEXT, `regDatetime` TEXT, PRIMARY KEY(`driverId`))");
        // For each order row, adds the driver's counts of rows in state 4 and 5 and the share
        // state of the order's company. Example: if driver 7 has rows in states 4, 4 and 5, every
        // row of driver 7 gets assigned_call 2 and picked_call 1. A row with driver_id 0 gets NULL
        // for both, because the subquery leaves out driver 0. osc is matched on obtain_company_id
        // when it is above 0, otherwise on company_id. Since company_id is the share table's key,
        // each order matches at most one row, and is_shared is NULL when none matches.
        _db.execSQL("CREATE VIEW `OrderMainItem` AS SELECT order_id , order_num , order_type_cd, state_cd , date_1_ticks , date_2_ticks , date_6_ticks , customer_pay_type_cd , customer_cost , shop_name , shop_cost , shop_request_time , company_name, dpt_locate_name , arv_locate_name , arv_locate_address , arv_locate_alternative_address, arv_locate_memo , arv_locate_crypt_x , arv_locate_crypt_y , o.driver_id , driver_name , driver_company_name, driver_contact_num, locate_distance , extra_flag , extern_data_string , upd_datetime_ticks , b.assigned_call AS assigned_call , b.picked_call AS picked_call, osc.share_state_cd AS is_shared , shop_request_memo , margin_cost, margin_vat FROM MainItem AS o    LEFT JOIN (       SELECT            driver_id           , SUM(CASE WHEN state_cd = 4 THEN 1 ELSE 0 END) AS assigned_call           , SUM(CASE WHEN state_cd = 5 THEN 1 ELSE 0 END) AS picked_call       FROM MainItem WHERE driver_id != 0        GROUP BY driver_id    ) AS b ON o.driver_id = b.driver_id    LEFT JOIN OrderShareCompany AS osc        ON (o.obtain_company_id > 0 AND o.obtain_company_id = osc.company_id) OR (o.obtain_company_id <= 0 AND o.company_id = osc.company_id)");
        // Plain projection of MainItem with no filter or join, so it has exactly one row per
        // order.
        _db.execSQL("CREATE VIEW `OrderSmallItem` AS SELECT order_id , order_num , state_cd , date_2_ticks , date_4_ticks , date_5_ticks , date_6_ticks , driver_id , customer_pay_type_cd , shop_name , shop_request_time , dpt_locate_name , dpt_locate_crypt_x , dpt_locate_crypt_y , arv_locate_name , arv_locate_address , arv_locate_alternative_address , arv_locate_crypt_x , arv_locate_crypt_y , order_type_cd , driver_order_flag FROM MainItem");
        // Keeps only orders whose state_cd is 4, 5 or 6. Orders in any other state are absent from
        // this view.
        _db.execSQL("CREATE VIEW `RunningOrder` AS SELECT order_id , state_cd , driver_id , shop_name , dpt_locate_name , arv_locate_name , arv_locate_address , arv_locate_alternative_address FROM MainItem WHERE state_cd in (4, 5, 6)");
        // Room reads this one-row table on open to compare the stored identity hash with the one
        // passed to RoomOpenHelper.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The literal must equal the first hash string given to RoomOpenHelper; otherwise Room
        // treats the schema as changed.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8968257474a4603c496af8b3df7b2eb3')");
      }

      // Used for destructive migration: removes every table and view, then informs registered
      // callbacks. RoomOpenHelper then calls createAllTables, so this list must cover everything
      // that method creates.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Each drop uses IF EXISTS, so a partly built older file with some objects missing does
        // not make the drop fail.
        _db.execSQL("DROP TABLE IF EXISTS `MainItem`");
        _db.execSQL("DROP TABLE IF EXISTS `MainItemBody`");
        _db.execSQL("DROP TABLE IF EXISTS `CompanyIds`");
        _db.execSQL("DROP TABLE IF EXISTS `OrderShareCompany`");
        _db.execSQL("DROP TABLE IF EXISTS `Driver`");
        // The views must go as well, because createAllTables issues CREATE VIEW without IF NOT
        // EXISTS and would fail if a view were still there.
        _db.execSQL("DROP VIEW IF EXISTS `OrderMainItem`");
        _db.execSQL("DROP VIEW IF EXISTS `OrderSmallItem`");
        _db.execSQL("DROP VIEW IF EXISTS `RunningOrder`");
        // mCallbacks is null when the builder registered no callbacks, so the loop runs only when
        // there is a list.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs after the tables are created for a new file and only forwards the event. Registered
      // callbacks run in the order they were added.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database is stored before internalInitInvalidationTracker and the user callbacks run, so both
        // already see the open connection.
        mDatabase = _db;
        _db.execSQL("PRAGMA foreign_keys = ON");
        // Sets up the change-tracking state on this connection before any user callback can write,
        // so those writes are observed too.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs before migrations. It removes Room's FTS sync triggers so a migration can change
      // tables freely; this schema declares no FTS tables.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Nothing to rebuild after migration, since onPreMigrate removed no triggers that need
      // restoring.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Checks tables in the order MainItem, MainItemBody, CompanyIds, OrderShareCompany, Driver,
      // then the three views, and returns at the first mismatch. The message names that object and
      // shows the expected and found shapes. Room fails the open with that message, so one
      // differing column blocks all database access.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Column arguments are name, declared type, NOT NULL flag, position in the primary key (1
        // for order_id, 0 for columns outside it), default value, and where the column came from.
        // The capacity of 45 equals this table's column count.
        final HashMap<String, TableInfo.Column> _columnsMainItem = new HashMap<String, TableInfo.Column>(45);
        _columnsMainItem.put("order_id", new TableInfo.Column("order_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMainItem.put("order_num", new TableInfo.Column("order_num", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMainItem.put("order_type_cd", new TableInfo.Column("order_type_cd", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMainItem.put("state_cd", new TableInfo.Column("state_cd", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMainItem.put("date_1_ticks", new TableInfo.Column("date_1_ticks", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMainItem.put("date_2_ticks", new TableInfo.Column("date_2_ticks", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMainItem.put("date_4_ticks", new TableInfo.Column("date_4_ticks", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMainItem.put("date_5_ticks", new TableInfo.Column("date_5_ticks", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMainItem.put("date_6_ticks", new TableInfo.Column("date_6_ticks", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMainItem.put("customer_pay_type_cd", new TableInfo.Column("customer_pay_type_cd", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMainItem.put("customer_cost", new TableInfo.Column("customer_cost", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMainItem.put("shop_name", new TableInfo.Column("shop_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMainItem.put("shop_cost", new TableInfo.Column("shop_cost", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMainItem.put("shop_request_time", new TableInfo.Column("shop_request_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMainItem.put("company_name", new TableInfo.Column("company_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMainItem.put("dpt_locate_name", new TableInfo.Column("dpt_locate_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMainItem.put("dpt_locate_crypt_x", new TableInfo.Column("dpt_locate_crypt_x", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMainItem.put("dpt_locate_crypt_y", new TableInfo.Column("dpt_locate_crypt_y", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMainItem.put("arv_locate_name", new TableInfo.Column("arv_locate_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMainItem.put("arv_locate_address", new TableInfo.Column("arv_locate_address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMainItem.put("arv_locate_alternative_address", new TableInfo.Column("arv_locate_alternative_address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMainItem.put("arv_locate_memo", new TableInfo.Column("arv_locate_memo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMainItem.put("arv_locate_crypt_x", new TableInfo.Column("arv_locate_crypt_x", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMainItem.put("arv_locate_crypt_y", new TableInfo.Column("arv_locate_crypt_y", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMainItem.put("driver_id", new TableInfo.Column("driver_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMainItem.put("driver_name", new TableInfo.Column("driver_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMainItem.put("driver_company_name", new TableInfo.Column("driver_company_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMainItem.put("driver_contact_num", new TableInfo.Column("driver_contact_num", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMainItem.put("locate_distance", new TableInfo.Column("locate_distance", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMainItem.put("extern_code", new TableInfo.Column("extern_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMainItem.put("extra_flag", new TableInfo.Column("extra_flag", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMainItem.put("company_id", new TableInfo.Column("company_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMainItem.put("obtain_company_id", new TableInfo.Column("obtain_company_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMainItem.put("driver_company_id", new TableInfo.Column("driver_company_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMainItem.put("brand_company_id", new TableInfo.Column("brand_company_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMainItem.put("brand_company_name", new TableInfo.Column("brand_company_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMainItem.put("extern_data_string", new TableInfo.Column("extern_data_string", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMainItem.put("upd_datetime_ticks", new TableInfo.Column("upd_datetime_ticks", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // These three columns are stored in MainItem and are NOT NULL here. The OrderMainItem view
        // does not read them; it takes columns of the same names from the joins.
        _columnsMainItem.put("assigned_call", new TableInfo.Column("assigned_call", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMainItem.put("picked_call", new TableInfo.Column("picked_call", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMainItem.put("is_shared", new TableInfo.Column("is_shared", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMainItem.put("shop_request_memo", new TableInfo.Column("shop_request_memo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMainItem.put("margin_cost", new TableInfo.Column("margin_cost", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMainItem.put("margin_vat", new TableInfo.Column("margin_vat", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMainItem.put("driver_order_flag", new TableInfo.Column("driver_order_flag", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // MainItem is the parent in the foreign key links, so it declares no foreign key of its
        // own.
        final HashSet<TableInfo.ForeignKey> _foreignKeysMainItem = new HashSet<TableInfo.ForeignKey>(0);
        // Index names, uniqueness, column lists and sort orders must all match the CREATE INDEX
        // statements in createAllTables.
        final HashSet<TableInfo.Index> _indicesMainItem = new HashSet<TableInfo.Index>(3);
        _indicesMainItem.add(new TableInfo.Index("index_MainItem_order_id", true, Arrays.asList("order_id"), Arrays.asList("ASC")));
        _indicesMainItem.add(new TableInfo.Index("index_MainItem_order_id_driver_id", false, Arrays.asList("order_id","driver_id"), Arrays.asList("ASC","ASC")));
        _indicesMainItem.add(new TableInfo.Index("index_MainItem_state_cd", false, Arrays.asList("state_cd"), Arrays.asList("ASC")));
        // Table, columns, foreign keys and indices are gathered so that a single equals call
        // compares the whole table shape.
        final TableInfo _infoMainItem = new TableInfo("MainItem", _columnsMainItem, _foreignKeysMainItem, _indicesMainItem);
        // Reads the live table definition from SQLite's metadata for this connection.
        final TableInfo _existingMainItem = TableInfo.read(_db, "MainItem");
        // Any difference in a column's type, nullability or primary key position, or in a foreign
        // key or index, fails validation here.
        if (!_infoMainItem.equals(_existingMainItem)) {
          return new RoomOpenHelper.ValidationResult(false, "MainItem(melneren.companyuser.mobileapp.object.ObjOrder.MainItem).\n"
                  + " Expected:\n" + _infoMainItem + "\n"
                  + " Found:\n" + _existingMainItem);
        }
        // Columns for MainItemBody; its 45 columns fill the map. order_id is primary key position
        // 1, matching the CREATE TABLE.
        final HashMap<String, TableInfo.Column> _columnsMainItemBody = new HashMap<String, TableInfo.Column>(45);
        _columnsMainItemBody.put("order_id", new TableInfo.Column("order_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMainItemBody.put("order_biz_date", new TableInfo.Column("order_biz_date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMainItemBody.put("bind_order_id", new TableInfo.Column("bind_order_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMainItemBody.put("call_datetime_ticks", new TableInfo.Column("call_datetime_ticks", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMainItemBody.put("caller_id", new TableInfo.Column("caller_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMainItemBody.put("date_1_ticks", new TableInfo.Column("date_1_ticks", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMainItemBody.put("date_3_ticks", new TableInfo.Column("date_3_ticks", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMainItemBody.put("date_7_ticks", new TableInfo.Column("date_7_ticks", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMainItemBody.put("dpt_locate_address", new TableInfo.Column("dpt_locate_address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMainItemBody.put("dpt_locate_alternative_address", new TableInfo.Column("dpt_locate_alternative_address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMainItemBody.put("dpt_locate_memo", new TableInfo.Column("dpt_locate_memo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMainItemBody.put("dpt_person_name", new TableInfo.Column("dpt_person_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMainItemBody.put("dpt_person_tel_num", new TableInfo.Column("dpt_person_tel_num", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMainItemBody.put("dpt_person_memo", new TableInfo.Column("dpt_person_memo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMainItemBody.put("arv_locate_level_0_code", new TableInfo.Column("arv_locate_level_0_code", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMainItemBody.put("arv_locate_level_1_code", new TableInfo.Column("arv_locate_level_1_code", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMainItemBody.put("arv_locate_level_2_code", new TableInfo.Column("arv_locate_level_2_code", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMainItemBody.put("arv_locate_level_3_code", new TableInfo.Column("arv_locate_level_3_code", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMainItemBody.put("arv_person_name", new TableInfo.Column("arv_person_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMainItemBody.put("arv_person_tel_num", new TableInfo.Column("arv_person_tel_num", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMainItemBody.put("arv_person_memo", new TableInfo.Column("arv_person_memo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMainItemBody.put("shop_id", new TableInfo.Column("shop_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMainItemBody.put("shop_type_cd", new TableInfo.Column("shop_type_cd", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMainItemBody.put("shop_cost_tax_amount", new TableInfo.Column("shop_cost_tax_amount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMainItemBody.put("shop_cost_pay_type_cd", new TableInfo.Column("shop_cost_pay_type_cd", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMainItemBody.put("shop_cost_pay_step", new TableInfo.Column("shop_cost_pay_step", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMainItemBody.put("shop_use_point", new TableInfo.Column("shop_use_point", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMainItemBody.put("shop_cost_company_support_amount", new TableInfo.Column("shop_cost_company_support_amount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMainItemBody.put("shop_order_fee", new TableInfo.Column("shop_order_fee", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMainItemBody.put("shop_request_memo", new TableInfo.Column("shop_request_memo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMainItemBody.put("shop_cost_memo", new TableInfo.Column("shop_cost_memo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMainItemBody.put("customer_id", new TableInfo.Column("customer_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMainItemBody.put("driver_num", new TableInfo.Column("driver_num", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMainItemBody.put("driver_order_fee", new TableInfo.Column("driver_order_fee", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMainItemBody.put("driver_shop_cost_discount_amount", new TableInfo.Column("driver_shop_cost_discount_amount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMainItemBody.put("driver_device_num", new TableInfo.Column("driver_device_num", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMainItemBody.put("obtain_company_name", new TableInfo.Column("obtain_company_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMainItemBody.put("driver_locate_crypt_x", new TableInfo.Column("driver_locate_crypt_x", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMainItemBody.put("driver_locate_crypt_y", new TableInfo.Column("driver_locate_crypt_y", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMainItemBody.put("pickup_extra_cost", new TableInfo.Column("pickup_extra_cost", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMainItemBody.put("basic_cost", new TableInfo.Column("basic_cost", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMainItemBody.put("added_cost", new TableInfo.Column("added_cost", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMainItemBody.put("customer_taxfree_cost", new TableInfo.Column("customer_taxfree_cost", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMainItemBody.put("reg_user_login_id", new TableInfo.Column("reg_user_login_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMainItemBody.put("company_config_flag", new TableInfo.Column("company_config_flag", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Exactly one foreign key is expected, the link to MainItem; a missing or extra one fails
        // validation.
        final HashSet<TableInfo.ForeignKey> _foreignKeysMainItemBody = new HashSet<TableInfo.ForeignKey>(1);
        // Arguments are the referenced table, the ON DELETE action, the ON UPDATE action, the
        // local columns and the referenced columns. Both actions are CASCADE, as in the DDL.
        _foreignKeysMainItemBody.add(new TableInfo.ForeignKey("MainItem", "CASCADE", "CASCADE", Arrays.asList("order_id"), Arrays.asList("order_id")));
        // The only expected index is index_MainItemBody_order_id, which is non-unique over
        // order_id.
        final HashSet<TableInfo.Index> _indicesMainItemBody = new HashSet<TableInfo.Index>(1);
        _indicesMainItemBody.add(new TableInfo.Index("index_MainItemBody_order_id", false, Arrays.asList("order_id"), Arrays.asList("ASC")));
        final TableInfo _infoMainItemBody = new TableInfo("MainItemBody", _columnsMainItemBody, _foreignKeysMainItemBody, _indicesMainItemBody);
        final TableInfo _existingMainItemBody = TableInfo.read(_db, "MainItemBody");
        if (!_infoMainItemBody.equals(_existingMainItemBody)) {
          return new RoomOpenHelper.ValidationResult(false, "MainItemBody(melneren.companyuser.mobileapp.object.ObjOrder.MainItemBody).\n"
                  + " Expected:\n" + _infoMainItemBody + "\n"
                  + " Found:\n" + _existingMainItemBody);
        }
        // CompanyIds has 19 columns, all NOT NULL integers. The obtain and driver hierarchies
        // start at level 1, and the company hierarchy at level 0.
        final HashMap<String, TableInfo.Column> _columnsCompanyIds = new HashMap<String, TableInfo.Column>(19);
        _columnsCompanyIds.put("order_id", new TableInfo.Column("order_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyIds.put("company_id", new TableInfo.Column("company_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyIds.put("obtain_company_id", new TableInfo.Column("obtain_company_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyIds.put("driver_company_id", new TableInfo.Column("driver_company_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyIds.put("company_company_level_0_id", new TableInfo.Column("company_company_level_0_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyIds.put("company_company_level_1_id", new TableInfo.Column("company_company_level_1_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyIds.put("company_company_level_2_id", new TableInfo.Column("company_company_level_2_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyIds.put("company_company_level_3_id", new TableInfo.Column("company_company_level_3_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyIds.put("company_company_level_4_id", new TableInfo.Column("company_company_level_4_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyIds.put("company_company_parent_id", new TableInfo.Column("company_company_parent_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyIds.put("obtain_company_level_1_id", new TableInfo.Column("obtain_company_level_1_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyIds.put("obtain_company_level_2_id", new TableInfo.Column("obtain_company_level_2_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyIds.put("obtain_company_level_3_id", new TableInfo.Column("obtain_company_level_3_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyIds.put("obtain_company_level_4_id", new TableInfo.Column("obtain_company_level_4_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyIds.put("driver_company_level_1_id", new TableInfo.Column("driver_company_level_1_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyIds.put("driver_company_level_2_id", new TableInfo.Column("driver_company_level_2_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyIds.put("driver_company_level_3_id", new TableInfo.Column("driver_company_level_3_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyIds.put("driver_company_level_4_id", new TableInfo.Column("driver_company_level_4_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyIds.put("driver_company_parent_id", new TableInfo.Column("driver_company_parent_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Carries the same CASCADE link to MainItem as MainItemBody, so validation expects an
        // identical foreign key shape.
        final HashSet<TableInfo.ForeignKey> _foreignKeysCompanyIds = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysCompanyIds.add(new TableInfo.ForeignKey("MainItem", "CASCADE", "CASCADE", Arrays.asList("order_id"), Arrays.asList("order_id")));
        final HashSet<TableInfo.Index> _indicesCompanyIds = new HashSet<TableInfo.Index>(1);
        _indicesCompanyIds.add(new TableInfo.Index("index_CompanyIds_order_id", false, Arrays.asList("order_id"), Arrays.asList("ASC")));
        final TableInfo _infoCompanyIds = new TableInfo("CompanyIds", _columnsCompanyIds, _foreignKeysCompanyIds, _indicesCompanyIds);
        final TableInfo _existingCompanyIds = TableInfo.read(_db, "CompanyIds");
        if (!_infoCompanyIds.equals(_existingCompanyIds)) {
          return new RoomOpenHelper.ValidationResult(false, "CompanyIds(melneren.companyuser.mobileapp.object.ObjOrder.CompanyIds).\n"
                  + " Expected:\n" + _infoCompanyIds + "\n"
                  + " Found:\n" + _existingCompanyIds);
        }
        // Seven columns keyed by company_id. share_recv_fee and share_send_fee are REAL, and the
        // rest are INTEGER.
        final HashMap<String, TableInfo.Column> _columnsOrderShareCompany = new HashMap<String, TableInfo.Column>(7);
        _columnsOrderShareCompany.put("company_id", new TableInfo.Column("company_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderShareCompany.put("share_company_id", new TableInfo.Column("share_company_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderShareCompany.put("share_state_cd", new TableInfo.Column("share_state_cd", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderShareCompany.put("share_delay_sec", new TableInfo.Column("share_delay_sec", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderShareCompany.put("share_recv_fee", new TableInfo.Column("share_recv_fee", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderShareCompany.put("share_send_fee", new TableInfo.Column("share_send_fee", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderShareCompany.put("share_order_show_flag", new TableInfo.Column("share_order_show_flag", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys and no indices are expected; the primary key on company_id is recorded
        // through the column's key position instead.
        final HashSet<TableInfo.ForeignKey> _foreignKeysOrderShareCompany = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOrderShareCompany = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOrderShareCompany = new TableInfo("OrderShareCompany", _columnsOrderShareCompany, _foreignKeysOrderShareCompany, _indicesOrderShareCompany);
        final TableInfo _existingOrderShareCompany = TableInfo.read(_db, "OrderShareCompany");
        if (!_infoOrderShareCompany.equals(_existingOrderShareCompany)) {
          return new RoomOpenHelper.ValidationResult(false, "OrderShareCompany(melneren.companyuser.mobileapp.object.OrderShareCompany).\n"
                  + " Expected:\n" + _infoOrderShareCompany + "\n"
                  + " Found:\n" + _existingOrderShareCompany);
        }
        // 29 Driver columns. Here NOT NULL varies per column: the three TEXT columns in the DDL
        // marked NOT NULL are true, and the optional ones are false.
        final HashMap<String, TableInfo.Column> _columnsDriver = new HashMap<String, TableInfo.Column>(29);
        _columnsDriver.put("driverId", new TableInfo.Column("driverId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDriver.put("companyId", new TableInfo.Column("companyId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDriver.put("driverName", new TableInfo.Column("driverName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDriver.put("driverContactNum", new TableInfo.Column("driverContactNum", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDriver.put("driverDeviceNum", new TableInfo.Column("driverDeviceNum", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDriver.put("companyName", new TableInfo.Column("companyName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // contractState is one of the nullable INTEGER columns, matching the bare INTEGER in the
        // CREATE TABLE.
        _columnsDriver.put("contractState", new TableInfo.Column("contractState", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDriver.put("driverRealName", new TableInfo.Column("driverRealName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDriver.put("driverSocialNum", new TableInfo.Column("driverSocialNum", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDriver.put("driverPointAmount", new TableInfo.Column("driverPointAmount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDriver.put("workTypeCd", new TableInfo.Column("workTypeCd", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDriver.put("driverInfoState", new TableInfo.Column("driverInfoState", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDriver.put("companyLevel0Id", new TableInfo.Column("companyLevel0Id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDriver.put("companyLevel1Id", new TableInfo.Column("companyLevel1Id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDriver.put("companyLevel2Id", new TableInfo.Column("companyLevel2Id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDriver.put("companyLevel3Id", new TableInfo.Column("companyLevel3Id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDriver.put("companyLevel4Id", new TableInfo.Column("companyLevel4Id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDriver.put("companyParentId", new TableInfo.Column("companyParentId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDriver.put("login", new TableInfo.Column("login", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDriver.put("shared", new TableInfo.Column("shared", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDriver.put("workingStateCd", new TableInfo.Column("workingStateCd", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDriver.put("locateY", new TableInfo.Column("locateY", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDriver.put("locateX", new TableInfo.Column("locateX", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDriver.put("baechaCount", new TableInfo.Column("baechaCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDriver.put("pickupCount", new TableInfo.Column("pickupCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDriver.put("doneCount", new TableInfo.Column("doneCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDriver.put("denyMemo", new TableInfo.Column("denyMemo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDriver.put("regPersonName", new TableInfo.Column("regPersonName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDriver.put("regDatetime", new TableInfo.Column("regDatetime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Driver has no foreign keys or indices, so both expected sets are empty.
        final HashSet<TableInfo.ForeignKey> _foreignKeysDriver = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDriver = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDriver = new TableInfo("Driver", _columnsDriver, _foreignKeysDriver, _indicesDriver);
        final TableInfo _existingDriver = TableInfo.read(_db, "Driver");
        if (!_infoDriver.equals(_existingDriver)) {
          return new RoomOpenHelper.ValidationResult(false, "Driver(melneren.companyuser.mobileapp.object.Driver).\n"
                  + " Expected:\n" + _infoDriver + "\n"
                  + " Found:\n" + _existingDriver);
        }
        // A view is checked by comparing this SQL text with the text SQLite stored when the view
        // was created. The string must match the CREATE VIEW in createAllTables character for
        // character, including its runs of spaces.
        final ViewInfo _infoOrderMainItem = new ViewInfo("OrderMainItem", "CREATE VIEW `OrderMainItem` AS SELECT order_id , order_num , order_type_cd, state_cd , date_1_ticks , date_2_ticks , date_6_ticks , customer_pay_type_cd , customer_cost , shop_name , shop_cost , shop_request_time , company_name, dpt_locate_name , arv_locate_name , arv_locate_address , arv_locate_alternative_address, arv_locate_memo , arv_locate_crypt_x , arv_locate_crypt_y , o.driver_id , driver_name , driver_company_name, driver_contact_num, locate_distance , extra_flag , extern_data_string , upd_datetime_ticks , b.assigned_call AS assigned_call , b.picked_call AS picked_call, osc.share_state_cd AS is_shared , shop_request_memo , margin_cost, margin_vat FROM MainItem AS o    LEFT JOIN (       SELECT            driver_id           , SUM(CASE WHEN state_cd = 4 THEN 1 ELSE 0 END) AS assigned_call           , SUM(CASE WHEN state_cd = 5 THEN 1 ELSE 0 END) AS picked_call       FROM MainItem WHERE driver_id != 0        GROUP BY driver_id    ) AS b ON o.driver_id = b.driver_id    LEFT JOIN OrderShareCompany AS osc        ON (o.obtain_company_id > 0 AND o.obtain_company_id = osc.company_id) OR (o.obtain_company_id <= 0 AND o.company_id = osc.company_id)");
        // Reads the stored view SQL by name from SQLite's metadata.
        final ViewInfo _existingOrderMainItem = ViewInfo.read(_db, "OrderMainItem");
        if (!_infoOrderMainItem.equals(_existingOrderMainItem)) {
          return new RoomOpenHelper.ValidationResult(false, "OrderMainItem(melneren.companyuser.mobileapp.object.OrderMainItem).\n"
                  + " Expected:\n" + _infoOrderMainItem + "\n"
                  + " Found:\n" + _existingOrderMainItem);
        }
        // Same text comparison for OrderSmallItem; any edit to one copy of the SQL must be made to
        // the other.
        final ViewInfo _infoOrderSmallItem = new ViewInfo("OrderSmallItem", "CREATE VIEW `OrderSmallItem` AS SELECT order_id , order_num , state_cd , date_2_ticks , date_4_ticks , date_5_ticks , date_6_ticks , driver_id , customer_pay_type_cd , shop_name , shop_request_time , dpt_locate_name , dpt_locate_crypt_x , dpt_locate_crypt_y , arv_locate_name , arv_locate_address , arv_locate_alternative_address , arv_locate_crypt_x , arv_locate_crypt_y , order_type_cd , driver_order_flag FROM MainItem");
        final ViewInfo _existingOrderSmallItem = ViewInfo.read(_db, "OrderSmallItem");
        if (!_infoOrderSmallItem.equals(_existingOrderSmallItem)) {
          return new RoomOpenHelper.ValidationResult(false, "OrderSmallItem(melneren.companyuser.mobileapp.object.OrderSmallItem).\n"
                  + " Expected:\n" + _infoOrderSmallItem + "\n"
                  + " Found:\n" + _existingOrderSmallItem);
        }
        // Same text comparison for RunningOrder; its state list (4, 5, 6) must be the same in both
        // copies.
        final ViewInfo _infoRunningOrder = new ViewInfo("RunningOrder", "CREATE VIEW `RunningOrder` AS SELECT order_id , state_cd , driver_id , shop_name , dpt_locate_name , arv_locate_name , arv_locate_address , arv_locate_alternative_address FROM MainItem WHERE state_cd in (4, 5, 6)");
        final ViewInfo _existingRunningOrder = ViewInfo.read(_db, "RunningOrder");
        if (!_infoRunningOrder.equals(_existingRunningOrder)) {
          return new RoomOpenHelper.ValidationResult(false, "RunningOrder(melneren.companyuser.mobileapp.object.RunningOrder).\n"
                  + " Expected:\n" + _infoRunningOrder + "\n"
                  + " Found:\n" + _existingRunningOrder);
        }
        // Reached only after all five tables and three views have matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "8968257474a4603c496af8b3df7b2eb3", "1ffc964d8002ee81a70db425e1282e84");
    // Passes the configured file name and the RoomOpenHelper callback to the helper. In
    // SupportSQLiteOpenHelper, a null name gives an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    // The factory comes from the builder configuration, which chooses the SQLite implementation
    // behind the helper.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Returns an empty list: this database declares no automatic migrations. Any migration between
  // versions must come from the builder, or be destructive.
  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList();
  }

  // No AutoMigrationSpec classes are required, so callers need not supply any.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // Maps each DAO interface to the type converters its implementation reports needing. Room uses
  // this map to check that the builder supplied those converters.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ObjOrderDAO.class, ObjOrderDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(OrderShareCompanyDAO.class, OrderShareCompanyDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(DriverDAO.class, DriverDAO_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Double-checked lazy creation. The first read needs no lock once the DAO exists. The lock on
  // this is shared with the other two getters, so creating one DAO briefly blocks creating the
  // others.
  @Override
  public ObjOrderDAO objOrderDAO() {
    if (_objOrderDAO != null) {
      return _objOrderDAO;
    } else {
      synchronized(this) {
        // The second check inside the lock stops two racing threads from each building a DAO; the
        // thread that enters second finds the instance already set.
        if(_objOrderDAO == null) {
          _objOrderDAO = new ObjOrderDAO_Impl(this);
        }
        return _objOrderDAO;
      }
    }
  }

  // Same lazy, locked creation as objOrderDAO, for the share-settings DAO.
  @Override
  public OrderShareCompanyDAO orderShareCompanyDAO() {
    if (_orderShareCompanyDAO != null) {
      return _orderShareCompanyDAO;
    } else {
      synchronized(this) {
        // Re-checking under the lock means only one OrderShareCompanyDAO_Impl is ever stored for
        // this database.
        if(_orderShareCompanyDAO == null) {
          _orderShareCompanyDAO = new OrderShareCompanyDAO_Impl(this);
        }
        return _orderShareCompanyDAO;
      }
    }
  }

  // Same lazy, locked creation as objOrderDAO, for the driver DAO.
  @Override
  public DriverDAO driverDAO() {
    if (_driverDAO != null) {
      return _driverDAO;
    } else {
      synchronized(this) {
        // Re-checking under the lock keeps the stored DriverDAO_Impl unique even when first calls
        // race.
        if(_driverDAO == null) {
          _driverDAO = new DriverDAO_Impl(this);
        }
        return _driverDAO;
      }
    }
  }
}
