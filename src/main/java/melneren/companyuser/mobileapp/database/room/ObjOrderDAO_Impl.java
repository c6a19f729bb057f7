/*
 * Stores and reads delivery orders in a Room database kept as three tables, MainItem, MainItemBody
 * and CompanyIds, all keyed by order_id. Writes use insertion and update adapters built once in
 * the constructor; each adapter's column list and its positional binds must stay in the same
 * order. Reads build their SQL with one placeholder per value, bind the arguments in the order the
 * placeholders appear, and copy cursor columns into model objects. One-shot reads release their
 * pooled statement in a finally block. LiveData and Flow reads keep the bound statement for every
 * re-run after a table change.
 */
package melneren.companyuser.mobileapp.database.room;
import android.database.Cursor;
import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlinx.coroutines.flow.Flow;
import melneren.companyuser.mobileapp.model.DriverOrderCount;
import melneren.companyuser.mobileapp.model.DriverOrderUncheckCount;
import melneren.companyuser.mobileapp.object.ObjOrder;
import melneren.companyuser.mobileapp.object.ObjOrderCount;
import melneren.companyuser.mobileapp.object.OrderMainItem;
import melneren.companyuser.mobileapp.object.OrderSmallItem;

/**
 * Supplies the concrete queries and writes for the abstract ObjOrderDAO. The public whole-order
 * methods call the superclass inside an explicit transaction. The package-private single-table
 * methods each make one adapter call inside their own short transaction. All of them share the one
 * database handle and the adapters created in the constructor.
 */
public final class ObjOrderDAO_Impl extends ObjOrderDAO {
  /**
   * Database that every adapter, query, transaction and live query in this class runs against.
   * Code outside the class reaches it through the static getDatabase accessor, so it is the same
   * instance in every path.
   */
  private final RoomDatabase __db;

  /**
   * Writes whole MainItem rows with INSERT OR REPLACE. A new row whose order_id already exists
   * replaces the stored row entirely, so fields the caller left at defaults overwrite stored
   * values rather than being merged with them.
   */
  private final EntityInsertionAdapter<ObjOrder.MainItem> __insertionAdapterOfMainItem;

  /**
   * Writes whole CompanyIds rows with INSERT OR REPLACE, keyed by order_id the same way as
   * MainItem. The company filters of the list and count queries read this table.
   */
  private final EntityInsertionAdapter<ObjOrder.CompanyIds> __insertionAdapterOfCompanyIds;

  /**
   * Writes whole MainItemBody rows with INSERT OR REPLACE. The table holds the extra per-order
   * detail that the full-order read and the extended search methods join in.
   */
  private final EntityInsertionAdapter<ObjOrder.MainItemBody> __insertionAdapterOfMainItemBody;

  /**
   * Full-row update of MainItem matched on order_id, which the WHERE clause shows to be the key
   * Room uses for this entity. OR REPLACE means a uniqueness conflict deletes the conflicting row
   * instead of failing the update.
   */
  private final EntityDeletionOrUpdateAdapter<ObjOrder.MainItem> __updateAdapterOfMainItem;

  /**
   * Full-row update of CompanyIds matched on order_id, with the same OR REPLACE conflict rule as
   * the MainItem update.
   */
  private final EntityDeletionOrUpdateAdapter<ObjOrder.CompanyIds> __updateAdapterOfCompanyIds;

  /**
   * Full-row update of MainItemBody matched on order_id, also using OR REPLACE on conflicts.
   */
  private final EntityDeletionOrUpdateAdapter<ObjOrder.MainItemBody> __updateAdapterOfMainItemBody;

  /**
   * Partial update that writes only the fields an OrderSmallItem carries into the MainItem table;
   * every other MainItem column keeps its stored value.
   */
  private final EntityDeletionOrUpdateAdapter<OrderSmallItem> __updateAdapterOfOrderSmallItemAsMainItem;

  /**
   * Builds all seven adapters at once against the same database. Each adapter prepares its SQL
   * from createQuery and fills it through bind, so the column order in each SQL string fixes the
   * bind indexes used right after it.
   */
  public ObjOrderDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The adapter reuses its prepared statement across calls and binds fresh values each time
    // through bind. That is why bind must set every index on every call, including explicit NULLs.
    this.__insertionAdapterOfMainItem = new EntityInsertionAdapter<ObjOrder.MainItem>(__db) {
      @Override
      public String createQuery() {
        // Lists 45 columns and 45 placeholders. A column's position here is the index its value
        // gets in bind, for example order_id at 1, shop_name at 12 and driver_order_flag at 45.
        // Adding a column means adding a placeholder and renumbering every later bind.
        return "INSERT OR REPLACE INTO `MainItem` (`order_id`,`order_num`,`order_type_cd`,`state_cd`,`date_1_ticks`,`date_2_ticks`,`date_4_ticks`,`date_5_ticks`,`date_6_ticks`,`customer_pay_type_cd`,`customer_cost`,`shop_name`,`shop_cost`,`shop_request_time`,`company_name`,`dpt_locate_name`,`dpt_locate_crypt_x`,`dpt_locate_crypt_y`,`arv_locate_name`,`arv_locate_address`,`arv_locate_alternative_address`,`arv_locate_memo`,`arv_locate_crypt_x`,`arv_locate_crypt_y`,`driver_id`,`driver_name`,`driver_company_name`,`driver_contact_num`,`locate_distance`,`extern_code`,`extra_flag`,`company_id`,`obtain_company_id`,`driver_company_id`,`brand_company_id`,`brand_company_name`,`extern_data_string`,`upd_datetime_ticks`,`assigned_call`,`picked_call`,`is_shared`,`shop_request_memo`,`margin_cost`,`margin_vat`,`driver_order_flag`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Copies one MainItem into the prepared statement, one index per column, in the column order
      // of the INSERT above.
      @Override
      public void bind(SupportSQLiteStatement stmt, ObjOrder.MainItem value) {
        // order_id is the row key. Primitive fields such as this one are bound directly because
        // they can never be null.
        stmt.bindLong(1, value.order_id);
        // Reference fields need this check because the Android statement rejects a null string in
        // bindString. A null therefore becomes an explicit SQL NULL.
        if (value.order_num == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.order_num);
        }
        // Type and state codes are bound as plain integers. Several queries here filter on them,
        // for example state_cd IN (...) and order_type_cd != 1.
        stmt.bindLong(3, value.order_type_cd);
        stmt.bindLong(4, value.state_cd);
        // The date fields are longs bound as integers. date_3_ticks and date_7_ticks are not part
        // of MainItem; they are stored in MainItemBody.
        stmt.bindLong(5, value.date_1_ticks);
        stmt.bindLong(6, value.date_2_ticks);
        stmt.bindLong(7, value.date_4_ticks);
        stmt.bindLong(8, value.date_5_ticks);
        stmt.bindLong(9, value.date_6_ticks);
        stmt.bindLong(10, value.customer_pay_type_cd);
        stmt.bindLong(11, value.customer_cost);
        // shop_name is one of the columns the keyword filters search with LIKE, so storing NULL
        // here means no shop_name keyword can ever match this row.
        if (value.shop_name == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.shop_name);
        }
        stmt.bindLong(13, value.shop_cost);
        stmt.bindLong(14, value.shop_request_time);
        if (value.company_name == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.company_name);
        }
        if (value.dpt_locate_name == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.dpt_locate_name);
        }
        // The location x and y values are doubles and are bound with bindDouble. They have no null
        // check because the fields are primitives.
        stmt.bindDouble(17, value.dpt_locate_crypt_x);
        stmt.bindDouble(18, value.dpt_locate_crypt_y);
        if (value.arv_locate_name == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.arv_locate_name);
        }
        if (value.arv_locate_address == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.arv_locate_address);
        }
        if (value.arv_locate_alternative_address == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.arv_locate_alternative_address);
        }
        if (value.arv_locate_memo == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.arv_locate_memo);
        }
        stmt.bindDouble(23, value.arv_locate_crypt_x);
        stmt.bindDouble(24, value.arv_locate_crypt_y);
        // driver_id is an int. The per-driver count queries only count rows where it is above 0,
        // and selectByDriver looks rows up by it.
        stmt.bindLong(25, value.driver_id);
        // driver_name is searched by the driver_name keyword filters in the list and count
        // methods, so a null here excludes the row from any driver_name search.
        if (value.driver_name == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.driver_name);
        }
        if (value.driver_company_name == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.driver_company_name);
        }
        if (value.driver_contact_num == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.driver_contact_num);
        }
        // locate_distance is a plain integer and is copied back out unchanged by the OrderMainItem
        // list reads.
        stmt.bindLong(29, value.locate_distance);
        if (value.extern_code == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.extern_code);
        }
        // extra_flag is a bit field. The list and count queries test its 512 bit when
        // need_to_hide_self_control_call is set.
        stmt.bindLong(31, value.extra_flag);
        // The company, obtain-company, driver-company and brand ids are stored both here and, for
        // the first three, in CompanyIds. The joined reads therefore see those names twice.
        stmt.bindLong(32, value.company_id);
        stmt.bindLong(33, value.obtain_company_id);
        stmt.bindLong(34, value.driver_company_id);
        stmt.bindLong(35, value.brand_company_id);
        if (value.brand_company_name == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.brand_company_name);
        }
        // extern_data_string is one of the five keywords of the shorter search methods and is
        // matched with a substring LIKE.
        if (value.extern_data_string == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.extern_data_string);
        }
        // upd_datetime_ticks is the column getUpdDateTime reads, so the largest value stored here
        // is what that method returns.
        stmt.bindLong(38, value.upd_datetime_ticks);
        stmt.bindLong(39, value.assigned_call);
        stmt.bindLong(40, value.picked_call);
        // SQLite has no boolean type. is_shared is stored as 1 or 0, and the readers turn it back
        // with != 0.
        final int _tmp;
        _tmp = value.is_shared ? 1 : 0;
        stmt.bindLong(41, _tmp);
        // shop_request_memo also exists in MainItemBody, so any query joining the two tables
        // returns two columns with this name.
        if (value.shop_request_memo == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, value.shop_request_memo);
        }
        stmt.bindLong(43, value.margin_cost);
        stmt.bindLong(44, value.margin_vat);
        // driver_order_flag is the last column. getDriverOrderUnCheckedCount tests its 1, 2 and 8
        // bits.
        stmt.bindLong(45, value.driver_order_flag);
      }
    };
    // CompanyIds holds only integer ids, so this adapter has no null branches at all.
    this.__insertionAdapterOfCompanyIds = new EntityInsertionAdapter<ObjOrder.CompanyIds>(__db) {
      @Override
      public String createQuery() {
        // 19 columns: the three direct company ids, then the level and parent ids of the order's
        // company, the obtain company and the driver company. Their order here fixes bind indexes
        // 1 to 19.
        return "INSERT OR REPLACE INTO `CompanyIds` (`order_id`,`company_id`,`obtain_company_id`,`driver_company_id`,`company_company_level_0_id`,`company_company_level_1_id`,`company_company_level_2_id`,`company_company_level_3_id`,`company_company_level_4_id`,`company_company_parent_id`,`obtain_company_level_1_id`,`obtain_company_level_2_id`,`obtain_company_level_3_id`,`obtain_company_level_4_id`,`driver_company_level_1_id`,`driver_company_level_2_id`,`driver_company_level_3_id`,`driver_company_level_4_id`,`driver_company_parent_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ObjOrder.CompanyIds value) {
        // Every field is a primitive int or long, so each of the 19 binds maps one-to-one onto the
        // column list with no NULL handling.
        stmt.bindLong(1, value.order_id);
        stmt.bindLong(2, value.company_id);
        stmt.bindLong(3, value.obtain_company_id);
        stmt.bindLong(4, value.driver_company_id);
        // The level and parent ids are what the company filters match against. An order is visible
        // to a company id if it appears as the order's own company or at any of these levels.
        stmt.bindLong(5, value.company_company_level_0_id);
        stmt.bindLong(6, value.company_company_level_1_id);
        stmt.bindLong(7, value.company_company_level_2_id);
        stmt.bindLong(8, value.company_company_level_3_id);
        stmt.bindLong(9, value.company_company_level_4_id);
        stmt.bindLong(10, value.company_company_parent_id);
        // The obtain-company ids start at level 1. Unlike the order's own company, there is no
        // level 0 column for them.
        stmt.bindLong(11, value.obtain_company_level_1_id);
        stmt.bindLong(12, value.obtain_company_level_2_id);
        stmt.bindLong(13, value.obtain_company_level_3_id);
        stmt.bindLong(14, value.obtain_company_level_4_id);
        stmt.bindLong(15, value.driver_company_level_1_id);
        stmt.bindLong(16, value.driver_company_level_2_id);
        stmt.bindLong(17, value.driver_company_level_3_id);
        stmt.bindLong(18, value.driver_company_level_4_id);
        // driver_company_parent_id is stored here, but the company filters in this class do not
        // test it.
        stmt.bindLong(19, value.driver_company_parent_id);
      }
    };
    // MainItemBody is written by a separate adapter, so a caller that writes only MainItem gets no
    // body row. Queries that inner-join MainItemBody then skip that order.
    this.__insertionAdapterOfMainItemBody = new EntityInsertionAdapter<ObjOrder.MainItemBody>(__db) {
      @Override
      public String createQuery() {
        // 45 columns of per-order detail. date_1_ticks and shop_request_memo here share their
        // names with MainItem columns, which matters when both tables are selected with SELECT *.
        return "INSERT OR REPLACE INTO `MainItemBody` (`order_id`,`order_biz_date`,`bind_order_id`,`call_datetime_ticks`,`caller_id`,`date_1_ticks`,`date_3_ticks`,`date_7_ticks`,`dpt_locate_address`,`dpt_locate_alternative_address`,`dpt_locate_memo`,`dpt_person_name`,`dpt_person_tel_num`,`dpt_person_memo`,`arv_locate_level_0_code`,`arv_locate_level_1_code`,`arv_locate_level_2_code`,`arv_locate_level_3_code`,`arv_person_name`,`arv_person_tel_num`,`arv_person_memo`,`shop_id`,`shop_type_cd`,`shop_cost_tax_amount`,`shop_cost_pay_type_cd`,`shop_cost_pay_step`,`shop_use_point`,`shop_cost_company_support_amount`,`shop_order_fee`,`shop_request_memo`,`shop_cost_memo`,`customer_id`,`driver_num`,`driver_order_fee`,`driver_shop_cost_discount_amount`,`driver_device_num`,`obtain_company_name`,`driver_locate_crypt_x`,`driver_locate_crypt_y`,`pickup_extra_cost`,`basic_cost`,`added_cost`,`customer_taxfree_cost`,`reg_user_login_id`,`company_config_flag`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ObjOrder.MainItemBody value) {
        // The bind order follows the column list above, so order_id is at 1 and
        // company_config_flag at 45.
        stmt.bindLong(1, value.order_id);
        stmt.bindLong(2, value.order_biz_date);
        stmt.bindLong(3, value.bind_order_id);
        stmt.bindLong(4, value.call_datetime_ticks);
        // caller_id is the column the longer search methods match with their shop_call argument.
        if (value.caller_id == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.caller_id);
        }
        stmt.bindLong(6, value.date_1_ticks);
        stmt.bindLong(7, value.date_3_ticks);
        stmt.bindLong(8, value.date_7_ticks);
        // dpt_locate_address is searched by the dpt_address argument of the longer search methods.
        if (value.dpt_locate_address == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.dpt_locate_address);
        }
        if (value.dpt_locate_alternative_address == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.dpt_locate_alternative_address);
        }
        if (value.dpt_locate_memo == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.dpt_locate_memo);
        }
        // The person name, phone and memo fields are nullable strings, so each one is bound as
        // NULL when absent rather than as an empty string.
        if (value.dpt_person_name == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.dpt_person_name);
        }
        if (value.dpt_person_tel_num == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.dpt_person_tel_num);
        }
        if (value.dpt_person_memo == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.dpt_person_memo);
        }
        // The four arrival level codes are integers with no null handling; a missing code is
        // stored as whatever the primitive holds, typically 0.
        stmt.bindLong(15, value.arv_locate_level_0_code);
        stmt.bindLong(16, value.arv_locate_level_1_code);
        stmt.bindLong(17, value.arv_locate_level_2_code);
        stmt.bindLong(18, value.arv_locate_level_3_code);
        if (value.arv_person_name == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.arv_person_name);
        }
        if (value.arv_person_tel_num == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.arv_person_tel_num);
        }
        if (value.arv_person_memo == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.arv_person_memo);
        }
        stmt.bindLong(22, value.shop_id);
        stmt.bindLong(23, value.shop_type_cd);
        stmt.bindLong(24, value.shop_cost_tax_amount);
        stmt.bindLong(25, value.shop_cost_pay_type_cd);
        stmt.bindLong(26, value.shop_cost_pay_step);
        stmt.bindLong(27, value.shop_use_point);
        stmt.bindLong(28, value.shop_cost_company_support_amount);
        stmt.bindLong(29, value.shop_order_fee);
        // This shop_request_memo is the MainItemBody copy. The MainItem copy is bound separately
        // by the MainItem adapter, so the two can differ.
        if (value.shop_request_memo == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.shop_request_memo);
        }
        if (value.shop_cost_memo == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.shop_cost_memo);
        }
        stmt.bindLong(32, value.customer_id);
        // driver_num is a string here even though driver_id in MainItem is an int. It is bound
        // with the same null check as the other strings.
        if (value.driver_num == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.driver_num);
        }
        stmt.bindLong(34, value.driver_order_fee);
        stmt.bindLong(35, value.driver_shop_cost_discount_amount);
        if (value.driver_device_num == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.driver_device_num);
        }
        if (value.obtain_company_name == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.obtain_company_name);
        }
        // The driver's location is stored as two doubles on the body row, separate from the
        // departure and arrival locations on MainItem.
        stmt.bindDouble(38, value.driver_locate_crypt_x);
        stmt.bindDouble(39, value.driver_locate_crypt_y);
        stmt.bindLong(40, value.pickup_extra_cost);
        stmt.bindLong(41, value.basic_cost);
        stmt.bindLong(42, value.added_cost);
        stmt.bindLong(43, value.customer_taxfree_cost);
        // reg_user_login_id is matched by the reg_user_id argument of the longer search methods.
        if (value.reg_user_login_id == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindString(44, value.reg_user_login_id);
        }
        stmt.bindLong(45, value.company_config_flag);
      }
    };
    // Update adapters come after the insertion adapters but share the same database. Their SQL
    // ends in a WHERE on the key, which takes the last bind index.
    this.__updateAdapterOfMainItem = new EntityDeletionOrUpdateAdapter<ObjOrder.MainItem>(__db) {
      @Override
      public String createQuery() {
        // SET assigns all 45 columns at indexes 1 to 45, and the WHERE order_id takes index 46.
        // order_id is set to the same value it is matched on, so the key does not change.
        return "UPDATE OR REPLACE `MainItem` SET `order_id` = ?,`order_num` = ?,`order_type_cd` = ?,`state_cd` = ?,`date_1_ticks` = ?,`date_2_ticks` = ?,`date_4_ticks` = ?,`date_5_ticks` = ?,`date_6_ticks` = ?,`customer_pay_type_cd` = ?,`customer_cost` = ?,`shop_name` = ?,`shop_cost` = ?,`shop_request_time` = ?,`company_name` = ?,`dpt_locate_name` = ?,`dpt_locate_crypt_x` = ?,`dpt_locate_crypt_y` = ?,`arv_locate_name` = ?,`arv_locate_address` = ?,`arv_locate_alternative_address` = ?,`arv_locate_memo` = ?,`arv_locate_crypt_x` = ?,`arv_locate_crypt_y` = ?,`driver_id` = ?,`driver_name` = ?,`driver_company_name` = ?,`driver_contact_num` = ?,`locate_distance` = ?,`extern_code` = ?,`extra_flag` = ?,`company_id` = ?,`obtain_company_id` = ?,`driver_company_id` = ?,`brand_company_id` = ?,`brand_company_name` = ?,`extern_data_string` = ?,`upd_datetime_ticks` = ?,`assigned_call` = ?,`picked_call` = ?,`is_shared` = ?,`shop_request_memo` = ?,`margin_cost` = ?,`margin_vat` = ?,`driver_order_flag` = ? WHERE `order_id` = ?";
      }

      // Binds 1 to 45 repeat the insertion adapter's order exactly. Only the WHERE key is added,
      // so the two bind methods must change together.
      @Override
      public void bind(SupportSQLiteStatement stmt, ObjOrder.MainItem value) {
        // Index 1 sets order_id itself. It gets the same value as the WHERE key bound at 46.
        stmt.bindLong(1, value.order_id);
        if (value.order_num == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.order_num);
        }
        stmt.bindLong(3, value.order_type_cd);
        stmt.bindLong(4, value.state_cd);
        stmt.bindLong(5, value.date_1_ticks);
        stmt.bindLong(6, value.date_2_ticks);
        stmt.bindLong(7, value.date_4_ticks);
        stmt.bindLong(8, value.date_5_ticks);
        stmt.bindLong(9, value.date_6_ticks);
        stmt.bindLong(10, value.customer_pay_type_cd);
        stmt.bindLong(11, value.customer_cost);
        if (value.shop_name == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.shop_name);
        }
        stmt.bindLong(13, value.shop_cost);
        stmt.bindLong(14, value.shop_request_time);
        if (value.company_name == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.company_name);
        }
        if (value.dpt_locate_name == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.dpt_locate_name);
        }
        stmt.bindDouble(17, value.dpt_locate_crypt_x);
        stmt.bindDouble(18, value.dpt_locate_crypt_y);
        if (value.arv_locate_name == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.arv_locate_name);
        }
        if (value.arv_locate_address == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.arv_locate_address);
        }
        if (value.arv_locate_alternative_address == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.arv_locate_alternative_address);
        }
        if (value.arv_locate_memo == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.arv_locate_memo);
        }
        stmt.bindDouble(23, value.arv_locate_crypt_x);
        stmt.bindDouble(24, value.arv_locate_crypt_y);
        stmt.bindLong(25, value.driver_id);
        if (value.driver_name == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.driver_name);
        }
        if (value.driver_company_name == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.driver_company_name);
        }
        if (value.driver_contact_num == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.driver_contact_num);
        }
        stmt.bindLong(29, value.locate_distance);
        if (value.extern_code == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.extern_code);
        }
        stmt.bindLong(31, value.extra_flag);
        stmt.bindLong(32, value.company_id);
        stmt.bindLong(33, value.obtain_company_id);
        stmt.bindLong(34, value.driver_company_id);
        stmt.bindLong(35, value.brand_company_id);
        if (value.brand_company_name == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.brand_company_name);
        }
        if (value.extern_data_string == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.extern_data_string);
        }
        stmt.bindLong(38, value.upd_datetime_ticks);
        stmt.bindLong(39, value.assigned_call);
        stmt.bindLong(40, value.picked_call);
        // Same 1 or 0 encoding of is_shared as the insert path, so rows written either way read
        // back the same.
        final int _tmp;
        _tmp = value.is_shared ? 1 : 0;
        stmt.bindLong(41, _tmp);
        if (value.shop_request_memo == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, value.shop_request_memo);
        }
        stmt.bindLong(43, value.margin_cost);
        stmt.bindLong(44, value.margin_vat);
        stmt.bindLong(45, value.driver_order_flag);
        // Index 46 fills the WHERE clause. If no stored row has this order_id, the update changes
        // nothing and no row is inserted.
        stmt.bindLong(46, value.order_id);
      }
    };
    // Full update of CompanyIds with the same layout rule: every column in SET order, then the
    // key.
    this.__updateAdapterOfCompanyIds = new EntityDeletionOrUpdateAdapter<ObjOrder.CompanyIds>(__db) {
      @Override
      public String createQuery() {
        // 19 SET columns at indexes 1 to 19 and the WHERE order_id at 20.
        return "UPDATE OR REPLACE `CompanyIds` SET `order_id` = ?,`company_id` = ?,`obtain_company_id` = ?,`driver_company_id` = ?,`company_company_level_0_id` = ?,`company_company_level_1_id` = ?,`company_company_level_2_id` = ?,`company_company_level_3_id` = ?,`company_company_level_4_id` = ?,`company_company_parent_id` = ?,`obtain_company_level_1_id` = ?,`obtain_company_level_2_id` = ?,`obtain_company_level_3_id` = ?,`obtain_company_level_4_id` = ?,`driver_company_level_1_id` = ?,`driver_company_level_2_id` = ?,`driver_company_level_3_id` = ?,`driver_company_level_4_id` = ?,`driver_company_parent_id` = ? WHERE `order_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ObjOrder.CompanyIds value) {
        // Binds 1 to 19 follow the same order as the CompanyIds insertion adapter.
        stmt.bindLong(1, value.order_id);
        stmt.bindLong(2, value.company_id);
        stmt.bindLong(3, value.obtain_company_id);
        stmt.bindLong(4, value.driver_company_id);
        stmt.bindLong(5, value.company_company_level_0_id);
        stmt.bindLong(6, value.company_company_level_1_id);
        stmt.bindLong(7, value.company_company_level_2_id);
        stmt.bindLong(8, value.company_company_level_3_id);
        stmt.bindLong(9, value.company_company_level_4_id);
        stmt.bindLong(10, value.company_company_parent_id);
        stmt.bindLong(11, value.obtain_company_level_1_id);
        stmt.bindLong(12, value.obtain_company_level_2_id);
        stmt.bindLong(13, value.obtain_company_level_3_id);
        stmt.bindLong(14, value.obtain_company_level_4_id);
        stmt.bindLong(15, value.driver_company_level_1_id);
        stmt.bindLong(16, value.driver_company_level_2_id);
        stmt.bindLong(17, value.driver_company_level_3_id);
        stmt.bindLong(18, value.driver_company_level_4_id);
        stmt.bindLong(19, value.driver_company_parent_id);
        // WHERE key at index 20. It is the same order_id value as index 1.
        stmt.bindLong(20, value.order_id);
      }
    };
    // Full update of MainItemBody: 45 SET columns, then the key.
    this.__updateAdapterOfMainItemBody = new EntityDeletionOrUpdateAdapter<ObjOrder.MainItemBody>(__db) {
      @Override
      public String createQuery() {
        // SET covers all 45 body columns at 1 to 45, with the WHERE order_id at 46, mirroring the
        // MainItem update layout.
        return "UPDATE OR REPLACE `MainItemBody` SET `order_id` = ?,`order_biz_date` = ?,`bind_order_id` = ?,`call_datetime_ticks` = ?,`caller_id` = ?,`date_1_ticks` = ?,`date_3_ticks` = ?,`date_7_ticks` = ?,`dpt_locate_address` = ?,`dpt_locate_alternative_address` = ?,`dpt_locate_memo` = ?,`dpt_person_name` = ?,`dpt_person_tel_num` = ?,`dpt_person_memo` = ?,`arv_locate_level_0_code` = ?,`arv_locate_level_1_code` = ?,`arv_locate_level_2_code` = ?,`arv_locate_level_3_code` = ?,`arv_person_name` = ?,`arv_person_tel_num` = ?,`arv_person_memo` = ?,`shop_id` = ?,`shop_type_cd` = ?,`shop_cost_tax_amount` = ?,`shop_cost_pay_type_cd` = ?,`shop_cost_pay_step` = ?,`shop_use_point` = ?,`shop_cost_company_support_amount` = ?,`shop_order_fee` = ?,`shop_request_memo` = ?,`shop_cost_memo` = ?,`customer_id` = ?,`driver_num` = ?,`driver_order_fee` = ?,`driver_shop_cost_discount_amount` = ?,`driver_device_num` = ?,`obtain_company_name` = ?,`driver_locate_crypt_x` = ?,`driver_locate_crypt_y` = ?,`pickup_extra_cost` = ?,`basic_cost` = ?,`added_cost` = ?,`customer_taxfree_cost` = ?,`reg_user_login_id` = ?,`company_config_flag` = ? WHERE `order_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ObjOrder.MainItemBody value) {
        // Binds 1 to 45 match the MainItemBody insertion order one for one.
        stmt.bindLong(1, value.order_id);
        stmt.bindLong(2, value.order_biz_date);
        stmt.bindLong(3, value.bind_order_id);
        stmt.bindLong(4, value.call_datetime_ticks);
        if (value.caller_id == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.caller_id);
        }
        stmt.bindLong(6, value.date_1_ticks);
        stmt.bindLong(7, value.date_3_ticks);
        stmt.bindLong(8, value.date_7_ticks);
        if (value.dpt_locate_address == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.dpt_locate_address);
        }
        if (value.dpt_locate_alternative_address == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.dpt_locate_alternative_address);
        }
        if (value.dpt_locate_memo == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.dpt_locate_memo);
        }
        if (value.dpt_person_name == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.dpt_person_name);
        }
        if (value.dpt_person_tel_num == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.dpt_person_tel_num);
        }
        if (value.dpt_person_memo == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.dpt_person_memo);
        }
        stmt.bindLong(15, value.arv_locate_level_0_code);
        stmt.bindLong(16, value.arv_locate_level_1_code);
        stmt.bindLong(17, value.arv_locate_level_2_code);
        stmt.bindLong(18, value.arv_locate_level_3_code);
        if (value.arv_person_name == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.arv_person_name);
        }
        if (value.arv_person_tel_num == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.arv_person_tel_num);
        }
        if (value.arv_person_memo == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.arv_person_memo);
        }
        stmt.bindLong(22, value.shop_id);
        stmt.bindLong(23, value.shop_type_cd);
        stmt.bindLong(24, value.shop_cost_tax_amount);
        stmt.bindLong(25, value.shop_cost_pay_type_cd);
        stmt.bindLong(26, value.shop_cost_pay_step);
        stmt.bindLong(27, value.shop_use_point);
        stmt.bindLong(28, value.shop_cost_company_support_amount);
        stmt.bindLong(29, value.shop_order_fee);
        if (value.shop_request_memo == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.shop_request_memo);
        }
        if (value.shop_cost_memo == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.shop_cost_memo);
        }
        stmt.bindLong(32, value.customer_id);
        if (value.driver_num == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.driver_num);
        }
        stmt.bindLong(34, value.driver_order_fee);
        stmt.bindLong(35, value.driver_shop_cost_discount_amount);
        if (value.driver_device_num == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.driver_device_num);
        }
        if (value.obtain_company_name == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.obtain_company_name);
        }
        stmt.bindDouble(38, value.driver_locate_crypt_x);
        stmt.bindDouble(39, value.driver_locate_crypt_y);
        stmt.bindLong(40, value.pickup_extra_cost);
        stmt.bindLong(41, value.basic_cost);
        stmt.bindLong(42, value.added_cost);
        stmt.bindLong(43, value.customer_taxfree_cost);
        if (value.reg_user_login_id == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindString(44, value.reg_user_login_id);
        }
        stmt.bindLong(45, value.company_config_flag);
        // Index 46 is the WHERE key. A body row missing for this order_id means nothing is
        // updated.
        stmt.bindLong(46, value.order_id);
      }
    };
    // Maps an OrderSmallItem onto MainItem so a partial object can update only the columns it
    // carries.
    this.__updateAdapterOfOrderSmallItemAsMainItem = new EntityDeletionOrUpdateAdapter<OrderSmallItem>(__db) {
      @Override
      public String createQuery() {
        // Sets 21 columns in an order unlike the MainItem list: dates first, order_id last at 21,
        // and the WHERE order_id at 22. OR ABORT makes a constraint conflict fail this statement
        // instead of deleting other rows, unlike the full-row updates.
        return "UPDATE OR ABORT `MainItem` SET `date_2_ticks` = ?,`date_4_ticks` = ?,`date_5_ticks` = ?,`date_6_ticks` = ?,`driver_id` = ?,`state_cd` = ?,`shop_request_time` = ?,`customer_pay_type_cd` = ?,`order_type_cd` = ?,`order_num` = ?,`arv_locate_name` = ?,`arv_locate_address` = ?,`dpt_locate_name` = ?,`shop_name` = ?,`arv_locate_alternative_address` = ?,`dpt_locate_crypt_x` = ?,`dpt_locate_crypt_y` = ?,`arv_locate_crypt_x` = ?,`arv_locate_crypt_y` = ?,`driver_order_flag` = ?,`order_id` = ? WHERE `order_id` = ?";
      }

      // Bind indexes follow this SET order, not the MainItem column order. Reordering the SET list
      // means renumbering every bind that follows.
      @Override
      public void bind(SupportSQLiteStatement stmt, OrderSmallItem value) {
        // date_2_ticks is at index 1 here, whereas it is at 6 in the full MainItem adapters.
        stmt.bindLong(1, value.date_2_ticks);
        stmt.bindLong(2, value.date_4_ticks);
        stmt.bindLong(3, value.date_5_ticks);
        stmt.bindLong(4, value.date_6_ticks);
        stmt.bindLong(5, value.driver_id);
        stmt.bindLong(6, value.state_cd);
        stmt.bindLong(7, value.shop_request_time);
        stmt.bindLong(8, value.customer_pay_type_cd);
        stmt.bindLong(9, value.order_type_cd);
        // The six nullable strings are bound with explicit NULLs, so a null in the small item
        // clears the stored value instead of leaving it.
        if (value.order_num == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.order_num);
        }
        if (value.arv_locate_name == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.arv_locate_name);
        }
        if (value.arv_locate_address == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.arv_locate_address);
        }
        if (value.dpt_locate_name == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.dpt_locate_name);
        }
        if (value.shop_name == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.shop_name);
        }
        if (value.arv_locate_alternative_address == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.arv_locate_alternative_address);
        }
        stmt.bindDouble(16, value.dpt_locate_crypt_x);
        stmt.bindDouble(17, value.dpt_locate_crypt_y);
        stmt.bindDouble(18, value.arv_locate_crypt_x);
        stmt.bindDouble(19, value.arv_locate_crypt_y);
        // driver_order_flag is written from the small item, so any change made to it in the object
        // reaches the column read by the unchecked-count flow.
        stmt.bindLong(20, value.driver_order_flag);
        // Index 21 sets order_id to the object's own key. The update therefore never moves the row
        // to another key.
        stmt.bindLong(21, value.order_id);
        // Index 22 is the WHERE key. A value that matches no MainItem row updates nothing and
        // raises no error.
        stmt.bindLong(22, value.order_id);
      }
    };
  }

  // The @Transaction writes: all three tables are written in one transaction, as Room generates
  // for a @Transaction method of an abstract DAO.
  @Override
  public void insert(final ObjOrder orders) {
    // Opens a transaction around the superclass insert so its writes commit together or not at
    // all. If super.insert calls the single-table methods, their own begin and end calls nest
    // inside this one, and only this outermost end commits.
    __db.beginTransaction();
    try {
      ObjOrderDAO_Impl.super.insert(orders);
      // Reached only when super.insert returns normally. An exception skips it, so the
      // endTransaction in finally rolls back every write made since beginTransaction.
      __db.setTransactionSuccessful();
    } finally {
      // Runs on both the success and the exception path. Without a preceding
      // setTransactionSuccessful it discards the whole transaction.
      __db.endTransaction();
    }
  }

  @Override
  public void update(final ObjOrder orders) {
    // Same transaction wrapper for the whole-order update. A failure partway through leaves none
    // of its changes in the database.
    __db.beginTransaction();
    try {
      // The superclass update decides which tables and adapters are used; this wrapper only
      // supplies the transaction boundary.
      ObjOrderDAO_Impl.super.update(orders);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<ObjOrder> orders) {
    // Same wrapper for a list of orders. Either the whole list is stored or, on any exception,
    // none of it.
    __db.beginTransaction();
    try {
      // An empty list still opens and commits an empty transaction.
      ObjOrderDAO_Impl.super.insert(orders);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  void insertMainItem(final ObjOrder.MainItem orderItem) {
    // Throws if the caller is inside a suspending Room transaction, where blocking DAO calls are
    // not allowed. The three whole-order wrappers above do not run this check themselves.
    __db.assertNotSuspendingTransaction();
    // Each single-table write opens its own transaction. Called alone it commits at once; called
    // inside an outer transaction it only marks its part as successful.
    __db.beginTransaction();
    try {
      // With OR REPLACE an existing row for this order_id is removed and the new one inserted, so
      // a duplicate key never makes this fail.
      __insertionAdapterOfMainItem.insert(orderItem);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  void insertCompanyIds(final ObjOrder.CompanyIds companyIds) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Inserts or replaces the CompanyIds row for one order. The company-filtered queries cannot
      // see the order until this row exists, because they inner-join CompanyIds.
      __insertionAdapterOfCompanyIds.insert(companyIds);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  void insertMainItemBodyRow(final ObjOrder.MainItemBody orderBody) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Inserts or replaces one MainItemBody row. This single-row version is named
      // insertMainItemBodyRow; insertMainItemBody is the list version.
      __insertionAdapterOfMainItemBody.insert(orderBody);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  void insertMainItems(final List<ObjOrder.MainItem> orderItem) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The list insert binds and executes the same prepared statement once per element within
      // this one transaction. An exception on any element also rolls back the earlier ones, and an
      // empty list writes nothing.
      __insertionAdapterOfMainItem.insert(orderItem);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  void updateCompanyIds(final ObjOrder.CompanyIds companyIds) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs the UPDATE for this object and returns the affected row count, which is
      // discarded here. When no CompanyIds row has the order_id, nothing is changed or created,
      // unlike the insert path.
      __updateAdapterOfCompanyIds.handle(companyIds);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  void updateMainItem(final ObjOrder.MainItem orderMain) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Updates every MainItem column of the row whose order_id matches, replacing fields with the
      // object's values even where the object holds defaults.
      __updateAdapterOfMainItem.handle(orderMain);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  void updateMainItemBody(final ObjOrder.MainItemBody orderMainBody) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Updates every MainItemBody column for the matching order_id; a missing row is left
      // missing.
      __updateAdapterOfMainItemBody.handle(orderMainBody);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Flow of order counts per driver and state. A new list is emitted whenever MainItem changes.
   */
  @Override
  public Flow<List<DriverOrderCount>> getDriverOrderGroupCount() {
    // Only orders with a driver_id above 0 are counted, one result row per state and driver pair.
    // For example, driver 7 with two orders in state 4 and one in state 5 yields (7,4,2) and
    // (7,5,1).
    final String _sql = "SELECT driver_id, state_cd, count(1) as count FROM MainItem WHERE driver_id > 0 GROUP BY state_cd, driver_id";
    // The query has no arguments, so the statement is acquired with zero bind slots.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The flow re-runs the Callable whenever MainItem is invalidated and emits the fresh list.
    // false means the query is not wrapped in a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"MainItem"}, new Callable<List<DriverOrderCount>>() {
      @Override
      public List<DriverOrderCount> call() throws Exception {
        // Opens a cursor over the shared database on each re-run. No cancellation signal is
        // passed, so a started query runs to completion.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are read by position, so these indexes must follow the SELECT order driver_id,
          // state_cd, count. Renaming an alias does not matter; reordering the SELECT does.
          final int _cursorIndexOfDriverId = 0;
          final int _cursorIndexOfStateCd = 1;
          final int _cursorIndexOfCount = 2;
          // The list is presized from the cursor's row count, one entry per driver and state
          // group.
          final List<DriverOrderCount> _result = new ArrayList<DriverOrderCount>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DriverOrderCount _item;
            final int _tmpDriverId;
            _tmpDriverId = _cursor.getInt(_cursorIndexOfDriverId);
            final int _tmpStateCd;
            _tmpStateCd = _cursor.getInt(_cursorIndexOfStateCd);
            final int _tmpCount;
            _tmpCount = _cursor.getInt(_cursorIndexOfCount);
            _item = new DriverOrderCount(_tmpDriverId,_tmpStateCd,_tmpCount);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closes the cursor after every run. The bound statement stays alive for the next
          // emission.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement is returned to Room's pool only when this Callable is garbage collected,
        // because every re-emission reuses the same statement.
        _statement.release();
      }
    });
  }

  /**
   * Flow of per-driver counts of orders in a subset of states and flag combinations, refreshed on
   * MainItem changes.
   */
  @Override
  public Flow<List<DriverOrderUncheckCount>> getDriverOrderUnCheckedCount() {
    // Counts orders in states 3, 4 or 5 whose driver_order_flag has bit 2 or bit 1 set and bit 8
    // clear. (flag & 8) is either 0 or 8, so 0 >= it holds only when that bit is clear. Flag 3 is
    // counted; flag 10 (8 plus 2) and flag 4 are not.
    final String _sql = "SELECT driver_id, count(1) as count FROM MainItem WHERE state_cd IN (3,4,5) AND ((0 < (driver_order_flag & 2) OR 0 < (driver_order_flag & 1)) AND 0 >= (driver_order_flag & 8)) group by driver_id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Same flow setup as the grouped count: it watches MainItem and runs without a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"MainItem"}, new Callable<List<DriverOrderUncheckCount>>() {
      @Override
      public List<DriverOrderUncheckCount> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Positions 0 and 1 correspond to driver_id and the count alias in the SELECT.
          final int _cursorIndexOfDriverId = 0;
          final int _cursorIndexOfCount = 1;
          final List<DriverOrderUncheckCount> _result = new ArrayList<DriverOrderUncheckCount>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DriverOrderUncheckCount _item;
            final int _tmpDriverId;
            _tmpDriverId = _cursor.getInt(_cursorIndexOfDriverId);
            final int _tmpCount;
            _tmpCount = _cursor.getInt(_cursorIndexOfCount);
            // A driver with no qualifying orders produces no row at all rather than a zero count.
            _item = new DriverOrderUncheckCount(_tmpDriverId,_tmpCount);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Released when the Callable is collected, for the same reuse reason as the other flow.
        _statement.release();
      }
    });
  }

  @Override
  public long getMinOrderId() {
    // An ascending sort with LIMIT 1 yields the smallest order_id. mainitem names the MainItem
    // table because SQLite table names are case-insensitive.
    final String _sql = "SELECT order_id FROM mainitem ORDER BY order_id ASC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Blocking read on the caller's thread. It must not run inside a suspending Room transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      // An empty table leaves the cursor with no first row, so 0 is returned. A stored order_id of
      // 0 looks the same to the caller.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      // Released here rather than in a finalizer because this statement is used only once.
      _statement.release();
    }
  }

  /**
   * Counts matching orders per state as LiveData. The company filter, the keyword filter and the
   * two flag filters are joined with AND.
   */
  @Override
  public LiveData<ObjOrderCount> getOrderCount(final boolean is_select_all, final int[] company_ids,
      final String shop_name, final String arv_locate_name, final String driver_name,
      final String driver_contact_num, final String extern_data_string,
      final boolean is_show_self_delivery, final boolean need_to_hide_self_control_call) {
    // The SQL is assembled at call time because the length of company_ids sets how many
    // placeholders each IN list needs.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Each SUM(CASE ...) adds 1 for a row in that state, so states outside 0 to 9 land in no
    // total. With no GROUP BY the query yields one row even when nothing matches, with NULL sums.
    // The inner join drops orders lacking a CompanyIds row.
    _stringBuilder.append("SELECT SUM(CASE WHEN state_cd = 0 THEN 1 ELSE 0 END) AS state_cd_0_count, SUM(CASE WHEN state_cd = 1 THEN 1 ELSE 0 END) AS state_cd_1_count, SUM(CASE WHEN state_cd = 2 THEN 1 ELSE 0 END) AS state_cd_2_count, SUM(CASE WHEN state_cd = 3 THEN 1 ELSE 0 END) AS state_cd_3_count, SUM(CASE WHEN state_cd = 4 THEN 1 ELSE 0 END) AS state_cd_4_count, SUM(CASE WHEN state_cd = 5 THEN 1 ELSE 0 END) AS state_cd_5_count, SUM(CASE WHEN state_cd = 6 THEN 1 ELSE 0 END) AS state_cd_6_count, SUM(CASE WHEN state_cd = 7 THEN 1 ELSE 0 END) AS state_cd_7_count, SUM(CASE WHEN state_cd = 8 THEN 1 ELSE 0 END) AS state_cd_8_count, SUM(CASE WHEN state_cd = 9 THEN 1 ELSE 0 END) AS state_cd_9_count FROM MainItem AS o    JOIN CompanyIds AS ids ON ids.order_id = o.order_id WHERE (");
    // Argument 1 is is_select_all, bound as 1 or 0. When it is 1 the whole company OR-chain is
    // true and no company filtering happens.
    _stringBuilder.append("?");
    // The first of 17 IN lists, all fed from the same company_ids array: seven for the order's
    // company and its levels and parent, five for the obtain company, and five for the driver
    // company.
    _stringBuilder.append(" OR (       ((ids.company_id IN (");
    final int _inputSize = company_ids.length;
    // appendPlaceholders writes one ? per element, comma-separated, so 3 ids give ?,?,?. An empty
    // array gives IN (), which SQLite treats as false, so with is_select_all false nothing
    // matches.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")            OR ids.company_company_level_0_id IN (");
    final int _inputSize_1 = company_ids.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_1);
    _stringBuilder.append(")            OR ids.company_company_level_1_id IN (");
    final int _inputSize_2 = company_ids.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_2);
    _stringBuilder.append(")            OR ids.company_company_level_2_id IN (");
    final int _inputSize_3 = company_ids.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_3);
    _stringBuilder.append(")            OR ids.company_company_level_3_id IN (");
    final int _inputSize_4 = company_ids.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_4);
    _stringBuilder.append(")            OR ids.company_company_level_4_id IN (");
    final int _inputSize_5 = company_ids.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_5);
    _stringBuilder.append(")            OR ids.company_company_parent_id IN (");
    final int _inputSize_6 = company_ids.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_6);
    // The obtain-company branch applies only when obtain_company_id is above 0. An order without
    // an obtain company cannot match through its zero-valued level ids here.
    _stringBuilder.append("))       OR ( ids.obtain_company_id > 0 AND ( ids.obtain_company_id IN (");
    final int _inputSize_7 = company_ids.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_7);
    _stringBuilder.append(")            OR ids.obtain_company_level_1_id IN (");
    final int _inputSize_8 = company_ids.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_8);
    _stringBuilder.append(")            OR ids.obtain_company_level_2_id IN (");
    final int _inputSize_9 = company_ids.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_9);
    _stringBuilder.append(")            OR ids.obtain_company_level_3_id IN (");
    final int _inputSize_10 = company_ids.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_10);
    _stringBuilder.append(")            OR ids.obtain_company_level_4_id IN (");
    final int _inputSize_11 = company_ids.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_11);
    // The driver-company branch is guarded the same way by driver_company_id > 0, so unassigned
    // orders match only through their own company ids.
    _stringBuilder.append(")))       OR ( ids.driver_company_id > 0 AND ( ids.driver_company_id IN (");
    final int _inputSize_12 = company_ids.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_12);
    _stringBuilder.append(")            OR ids.driver_company_level_1_id IN (");
    final int _inputSize_13 = company_ids.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_13);
    _stringBuilder.append(")            OR ids.driver_company_level_2_id IN (");
    final int _inputSize_14 = company_ids.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_14);
    _stringBuilder.append(")            OR ids.driver_company_level_3_id IN (");
    final int _inputSize_15 = company_ids.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_15);
    _stringBuilder.append(")            OR ids.driver_company_level_4_id IN (");
    final int _inputSize_16 = company_ids.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_16);
    // Five IS NULL tests, at offsets 2 to 6 past the IN lists, make the keyword block pass when
    // every keyword is null. Otherwise it passes when any one given keyword matches, so keywords
    // widen each other rather than narrow.
    _stringBuilder.append(")))      )) )    AND (       (");
    _stringBuilder.append("?");
    _stringBuilder.append(" IS NULL            AND ");
    _stringBuilder.append("?");
    _stringBuilder.append(" IS NULL            AND ");
    _stringBuilder.append("?");
    _stringBuilder.append(" IS NULL            AND ");
    _stringBuilder.append("?");
    _stringBuilder.append(" IS NULL           AND ");
    _stringBuilder.append("?");
    _stringBuilder.append(" IS NULL       )       OR (");
    _stringBuilder.append("?");
    // '%'||?||'%' wraps the keyword for substring matching. In SQLite LIKE, % and _ inside the
    // keyword act as wildcards, and ASCII letters compare case-insensitively.
    _stringBuilder.append(" IS NOT NULL AND shop_name LIKE '%'||");
    _stringBuilder.append("?");
    _stringBuilder.append("||'%')       OR (");
    _stringBuilder.append("?");
    _stringBuilder.append(" IS NOT NULL AND arv_locate_name LIKE '%'||");
    _stringBuilder.append("?");
    _stringBuilder.append("||'%')       OR (");
    _stringBuilder.append("?");
    _stringBuilder.append(" IS NOT NULL AND driver_name LIKE '%'||");
    _stringBuilder.append("?");
    _stringBuilder.append("||'%')       OR (");
    _stringBuilder.append("?");
    _stringBuilder.append(" IS NOT NULL AND driver_contact_num LIKE '%'||");
    _stringBuilder.append("?");
    _stringBuilder.append("||'%')       OR (");
    _stringBuilder.append("?");
    _stringBuilder.append(" IS NOT NULL AND extern_data_string LIKE '%'||");
    _stringBuilder.append("?");
    _stringBuilder.append("||'%')   )   AND (");
    // With is_show_self_delivery false, orders whose order_type_cd is 1 are left out; with true
    // the test is skipped.
    _stringBuilder.append("?");
    _stringBuilder.append(" OR (o.order_type_cd != 1))   AND (NOT ");
    // With need_to_hide_self_control_call true, orders whose extra_flag has the 512 bit set are
    // left out. & binds tighter than = in SQLite, so the masked value is compared with 0.
    _stringBuilder.append("?");
    _stringBuilder.append(" OR (o.extra_flag & 512 = 0))");
    final String _sql = _stringBuilder.toString();
    // company_ids is bound once for each of the 17 IN lists; 18 further arguments surround them
    final int _inputSizeTotal = _inputSize + _inputSize_1 + _inputSize_2 + _inputSize_3 + _inputSize_4 + _inputSize_5 + _inputSize_6 + _inputSize_7 + _inputSize_8 + _inputSize_9 + _inputSize_10 + _inputSize_11 + _inputSize_12 + _inputSize_13 + _inputSize_14 + _inputSize_15 + _inputSize_16;
    // With two company ids the IN lists take 34 slots, so the total is 18 + 34 = 52: is_select_all
    // at 1, ids at 2 to 35, shop_name at 36, and need_to_hide_self_control_call at 52.
    final int _argCount = 18 + _inputSizeTotal;
    // Acquires a pooled statement sized for every placeholder. Binding past _argCount would fail,
    // so the count and the SQL must agree.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // is_select_all is bound as 1L or 0L, which SQLite treats as true or false in the OR.
    _statement.bindLong(_argIndex, is_select_all ? 1L : 0L);
    _argIndex = 2;
    // Each loop starts at 2 plus the sizes of the earlier lists, so loop k fills its own block of
    // company_ids.length slots. The first block is company_id; the last is
    // driver_company_level_4_id.
    for (int _item : company_ids) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    // The start index is recomputed from the list sizes rather than carried over from the previous
    // loop's counter; both give the same value because every block has the same length.
    _argIndex = 2 + _inputSize;
    for (int _item_1 : company_ids) {
      _statement.bindLong(_argIndex, _item_1);
      _argIndex ++;
    }
    _argIndex = 2 + _inputSize + _inputSize_1;
    for (int _item_2 : company_ids) {
      _statement.bindLong(_argIndex, _item_2);
      _argIndex ++;
    }
    _argIndex = 2 + _inputSize + _inputSize_1 + _inputSize_2;
    for (int _item_3 : company_ids) {
      _statement.bindLong(_argIndex, _item_3);
      _argIndex ++;
    }
    _argIndex = 2 + _inputSize + _inputSize_1 + _inputSize_2 + _inputSize_3;
    for (int _item_4 : company_ids) {
      _statement.bindLong(_argIndex, _item_4);
      _argIndex ++;
    }
    _argIndex = 2 + _inputSize + _inputSize_1 + _inputSize_2 + _inputSize_3 + _inputSize_4;
    for (int _item_5 : company_ids) {
      _statement.bindLong(_argIndex, _item_5);
      _argIndex ++;
    }
    _argIndex = 2 + _inputSize + _inputSize_1 + _inputSize_2 + _inputSize_3 + _inputSize_4 + _inputSize_5;
    for (int _item_6 : company_ids) {
      _statement.bindLong(_argIndex, _item_6);
      _argIndex ++;
    }
    _argIndex = 2 + _inputSize + _inputSize_1 + _inputSize_2 + _inputSize_3 + _inputSize_4 + _inputSize_5 + _inputSize_6;
    for (int _item_7 : company_ids) {
      _statement.bindLong(_argIndex, _item_7);
      _argIndex ++;
    }
    _argIndex = 2 + _inputSize + _inputSize_1 + _inputSize_2 + _inputSize_3 + _inputSize_4 + _inputSize_5 + _inputSize_6 + _inputSize_7;
    for (int _item_8 : company_ids) {
      _statement.bindLong(_argIndex, _item_8);
      _argIndex ++;
    }
    _argIndex = 2 + _inputSize + _inputSize_1 + _inputSize_2 + _inputSize_3 + _inputSize_4 + _inputSize_5 + _inputSize_6 + _inputSize_7 + _inputSize_8;
    for (int _item_9 : company_ids) {
      _statement.bindLong(_argIndex, _item_9);
      _argIndex ++;
    }
    _argIndex = 2 + _inputSize + _inputSize_1 + _inputSize_2 + _inputSize_3 + _inputSize_4 + _inputSize_5 + _inputSize_6 + _inputSize_7 + _inputSize_8 + _inputSize_9;
    for (int _item_10 : company_ids) {
      _statement.bindLong(_argIndex, _item_10);
      _argIndex ++;
    }
    _argIndex = 2 + _inputSize + _inputSize_1 + _inputSize_2 + _inputSize_3 + _inputSize_4 + _inputSize_5 + _inputSize_6 + _inputSize_7 + _inputSize_8 + _inputSize_9 + _inputSize_10;
    for (int _item_11 : company_ids) {
      _statement.bindLong(_argIndex, _item_11);
      _argIndex ++;
    }
    _argIndex = 2 + _inputSize + _inputSize_1 + _inputSize_2 + _inputSize_3 + _inputSize_4 + _inputSize_5 + _inputSize_6 + _inputSize_7 + _inputSize_8 + _inputSize_9 + _inputSize_10 + _inputSize_11;
    for (int _item_12 : company_ids) {
      _statement.bindLong(_argIndex, _item_12);
      _argIndex ++;
    }
    _argIndex = 2 + _inputSize + _inputSize_1 + _inputSize_2 + _inputSize_3 + _inputSize_4 + _inputSize_5 + _inputSize_6 + _inputSize_7 + _inputSize_8 + _inputSize_9 + _inputSize_10 + _inputSize_11 + _inputSize_12;
    for (int _item_13 : company_ids) {
      _statement.bindLong(_argIndex, _item_13);
      _argIndex ++;
    }
    _argIndex = 2 + _inputSize + _inputSize_1 + _inputSize_2 + _inputSize_3 + _inputSize_4 + _inputSize_5 + _inputSize_6 + _inputSize_7 + _inputSize_8 + _inputSize_9 + _inputSize_10 + _inputSize_11 + _inputSize_12 + _inputSize_13;
    for (int _item_14 : company_ids) {
      _statement.bindLong(_argIndex, _item_14);
      _argIndex ++;
    }
    _argIndex = 2 + _inputSize + _inputSize_1 + _inputSize_2 + _inputSize_3 + _inputSize_4 + _inputSize_5 + _inputSize_6 + _inputSize_7 + _inputSize_8 + _inputSize_9 + _inputSize_10 + _inputSize_11 + _inputSize_12 + _inputSize_13 + _inputSize_14;
    for (int _item_15 : company_ids) {
      _statement.bindLong(_argIndex, _item_15);
      _argIndex ++;
    }
    _argIndex = 2 + _inputSize + _inputSize_1 + _inputSize_2 + _inputSize_3 + _inputSize_4 + _inputSize_5 + _inputSize_6 + _inputSize_7 + _inputSize_8 + _inputSize_9 + _inputSize_10 + _inputSize_11 + _inputSize_12 + _inputSize_13 + _inputSize_14 + _inputSize_15;
    for (int _item_16 : company_ids) {
      _statement.bindLong(_argIndex, _item_16);
      _argIndex ++;
    }
    // The first of the five IS NULL tests. In SQL order they cover shop_name, arv_locate_name,
    // driver_name, driver_contact_num and extern_data_string at offsets 2 to 6 past the IN lists.
    _argIndex = 2 + _inputSizeTotal;
    if (shop_name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, shop_name);
    }
    _argIndex = 3 + _inputSizeTotal;
    if (arv_locate_name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, arv_locate_name);
    }
    _argIndex = 4 + _inputSizeTotal;
    if (driver_name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, driver_name);
    }
    _argIndex = 5 + _inputSizeTotal;
    if (driver_contact_num == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, driver_contact_num);
    }
    _argIndex = 6 + _inputSizeTotal;
    if (extern_data_string == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, extern_data_string);
    }
    // Each keyword is then bound twice more, once for its IS NOT NULL test and once inside its
    // LIKE pattern, at offsets 7 to 16. shop_name takes 7 and 8.
    _argIndex = 7 + _inputSizeTotal;
    if (shop_name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, shop_name);
    }
    _argIndex = 8 + _inputSizeTotal;
    if (shop_name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, shop_name);
    }
    // arv_locate_name takes offsets 9 and 10, which must match the order of the OR groups in the
    // SQL.
    _argIndex = 9 + _inputSizeTotal;
    if (arv_locate_name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, arv_locate_name);
    }
    _argIndex = 10 + _inputSizeTotal;
    if (arv_locate_name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, arv_locate_name);
    }
    _argIndex = 11 + _inputSizeTotal;
    if (driver_name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, driver_name);
    }
    _argIndex = 12 + _inputSizeTotal;
    if (driver_name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, driver_name);
    }
    // driver_contact_num takes offsets 13 and 14, and extern_data_string 15 and 16.
    _argIndex = 13 + _inputSizeTotal;
    if (driver_contact_num == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, driver_contact_num);
    }
    _argIndex = 14 + _inputSizeTotal;
    if (driver_contact_num == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, driver_contact_num);
    }
    _argIndex = 15 + _inputSizeTotal;
    if (extern_data_string == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, extern_data_string);
    }
    _argIndex = 16 + _inputSizeTotal;
    if (extern_data_string == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, extern_data_string);
    }
    _argIndex = 17 + _inputSizeTotal;
    // The two flag filters take the last two slots, offsets 17 and 18, which is why _argCount uses
    // 18 fixed arguments.
    _statement.bindLong(_argIndex, is_show_self_delivery ? 1L : 0L);
    _argIndex = 18 + _inputSizeTotal;
    _statement.bindLong(_argIndex, need_to_hide_self_control_call ? 1L : 0L);
    // LiveData that re-runs the query when MainItem or CompanyIds changes, the two tables it
    // reads; false means no transaction. Room only runs it while the LiveData has observers.
    return __db.getInvalidationTracker().createLiveData(new String[]{"MainItem","CompanyIds"}, false, new Callable<ObjOrderCount>() {
      @Override
      public ObjOrderCount call() throws Exception {
        // Runs on Room's background executor for LiveData, not on the caller's thread, so no
        // assertNotSuspendingTransaction check is made here.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final ObjOrderCount _result;
          // Because the aggregate always yields a row, this branch is the one taken. The null
          // branch covers a cursor with no rows.
          if(_cursor.moveToFirst()) {
            _result = new ObjOrderCount();
            // Positions 0 to 9 follow the SELECT, so the Nth SUM fills state_cd_N_count.
            _result.state_cd_0_count = _cursor.getInt(0);
            _result.state_cd_1_count = _cursor.getInt(1);
            _result.state_cd_2_count = _cursor.getInt(2);
            _result.state_cd_3_count = _cursor.getInt(3);
            _result.state_cd_4_count = _cursor.getInt(4);
            _result.state_cd_5_count = _cursor.getInt(5);
            _result.state_cd_6_count = _cursor.getInt(6);
            _result.state_cd_7_count = _cursor.getInt(7);
            _result.state_cd_8_count = _cursor.getInt(8);
            _result.state_cd_9_count = _cursor.getInt(9);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement stays bound for every re-run and is released only when the Callable is
        // collected.
        _statement.release();
      }
    });
  }

  @Override
  public long getUpdDateTime() {
    // Descending sort with LIMIT 1 returns the newest upd_datetime_ticks across all orders.
    final String _sql = "SELECT upd_datetime_ticks FROM MainItem ORDER BY upd_datetime_ticks DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Blocking read with the same suspending-transaction guard as the other one-shot reads.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      // An empty table returns 0, the same value a row with zero ticks would give.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      // Released once the single read is finished, on both the success and the exception path.
      _statement.release();
    }
  }

  @Override
  public void insertCompanies(final List<ObjOrder.CompanyIds> orderBody) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Batch insert of CompanyIds rows in one transaction; each element replaces any existing row
      // with the same order_id.
      __insertionAdapterOfCompanyIds.insert(orderBody);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertMainItemBody(final List<ObjOrder.MainItemBody> orderBody) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // List version of the MainItemBody insert, all-or-nothing within one transaction.
      __insertionAdapterOfMainItemBody.insert(orderBody);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /*
   * Reads a single order with its joined main item, body and company rows into an ObjOrder.
   * Columns present in several joined tables are read again; the later value wins.
   */
  @Override
  public ObjOrder select(final long order_id) {
    // Inner joins need a row in all three tables for this order; otherwise the cursor is empty and
    // null is returned. SELECT * returns every column of every table, so order_id appears three
    // times and some other names twice.
    final String _sql = "SELECT * FROM MainItem AS a"
            + "    JOIN MainItemBody AS b"
            + "        ON b.order_id = a.order_id"
            + "    JOIN CompanyIds AS c"
            + "        ON c.order_id = a.order_id WHERE a.order_id = ?";
    // One bind slot for the order id at index 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, order_id);
    // Blocking read on the caller's thread, guarded against use inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are located by name, so the column order of SELECT * does not matter.
      // getColumnIndexOrThrow throws if a name is absent, for example after a column is renamed in
      // an entity.
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "order_id");
      final int _cursorIndexOfOrderNum = CursorUtil.getColumnIndexOrThrow(_cursor, "order_num");
      final int _cursorIndexOfOrderTypeCd = CursorUtil.getColumnIndexOrThrow(_cursor, "order_type_cd");
      final int _cursorIndexOfStateCd = CursorUtil.getColumnIndexOrThrow(_cursor, "state_cd");
      final int _cursorIndexOfDate1Ticks = CursorUtil.getColumnIndexOrThrow(_cursor, "date_1_ticks");
      final int _cursorIndexOfDate2Ticks = CursorUtil.getColumnIndexOrThrow(_cursor, "date_2_ticks");
      final int _cursorIndexOfDate4Ticks = CursorUtil.getColumnIndexOrThrow(_cursor, "date_4_ticks");
      final int _cursorIndexOfDate5Ticks = CursorUtil.getColumnIndexOrThrow(_cursor, "date_5_ticks");
      final int _cursorIndexOfDate6Ticks = CursorUtil.getColumnIndexOrThrow(_cursor, "date_6_ticks");
      final int _cursorIndexOfCustomerPayTypeCd = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_pay_type_cd");
      final int _cursorIndexOfCustomerCost = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_cost");
      final int _cursorIndexOfShopName = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_name");
      final int _cursorIndexOfShopCost = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_cost");
      final int _cursorIndexOfShopRequestTime = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_request_time");
      final int _cursorIndexOfCompanyName = CursorUtil.getColumnIndexOrThrow(_cursor, "company_name");
      final int _cursorIndexOfDptLocateName = CursorUtil.getColumnIndexOrThrow(_cursor, "dpt_locate_name");
      final int _cursorIndexOfDptLocateCryptX = CursorUtil.getColumnIndexOrThrow(_cursor, "dpt_locate_crypt_x");
      final int _cursorIndexOfDptLocateCryptY = CursorUtil.getColumnIndexOrThrow(_cursor, "dpt_locate_crypt_y");
      final int _cursorIndexOfArvLocateName = CursorUtil.getColumnIndexOrThrow(_cursor, "arv_locate_name");
      final int _cursorIndexOfArvLocateAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "arv_locate_address");
      final int _cursorIndexOfArvLocateAlternativeAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "arv_locate_alternative_address");
      final int _cursorIndexOfArvLocateMemo = CursorUtil.getColumnIndexOrThrow(_cursor, "arv_locate_memo");
      final int _cursorIndexOfArvLocateCryptX = CursorUtil.getColumnIndexOrThrow(_cursor, "arv_locate_crypt_x");
      final int _cursorIndexOfArvLocateCryptY = CursorUtil.getColumnIndexOrThrow(_cursor, "arv_locate_crypt_y");
      final int _cursorIndexOfDriverId = CursorUtil.getColumnIndexOrThrow(_cursor, "driver_id");
      final int _cursorIndexOfDriverName = CursorUtil.getColumnIndexOrThrow(_cursor, "driver_name");
      final int _cursorIndexOfDriverCompanyName = CursorUtil.getColumnIndexOrThrow(_cursor, "driver_company_name");
      final int _cursorIndexOfDriverContactNum = CursorUtil.getColumnIndexOrThrow(_cursor, "driver_contact_num");
      final int _cursorIndexOfLocateDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "locate_distance");
      final int _cursorIndexOfExternCode = CursorUtil.getColumnIndexOrThrow(_cursor, "extern_code");
      final int _cursorIndexOfExtraFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "extra_flag");
      final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "company_id");
      final int _cursorIndexOfObtainCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "obtain_company_id");
      final int _cursorIndexOfDriverCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "driver_company_id");
      final int _cursorIndexOfBrandCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "brand_company_id");
      final int _cursorIndexOfBrandCompanyName = CursorUtil.getColumnIndexOrThrow(_cursor, "brand_company_name");
      final int _cursorIndexOfExternDataString = CursorUtil.getColumnIndexOrThrow(_cursor, "extern_data_string");
      final int _cursorIndexOfUpdDatetimeTicks = CursorUtil.getColumnIndexOrThrow(_cursor, "upd_datetime_ticks");
      final int _cursorIndexOfShopRequestMemo = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_request_memo");
      final int _cursorIndexOfMarginCost = CursorUtil.getColumnIndexOrThrow(_cursor, "margin_cost");
      final int _cursorIndexOfMarginVat = CursorUtil.getColumnIndexOrThrow(_cursor, "margin_vat");
      final int _cursorIndexOfDriverOrderFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "driver_order_flag");
      // Looking up order_id again by the same name returns the same index as the first lookup.
      // Which table's copy that index points to is decided by the cursor, not by this code.
      final int _cursorIndexOfOrderId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "order_id");
      final int _cursorIndexOfOrderBizDate = CursorUtil.getColumnIndexOrThrow(_cursor, "order_biz_date");
      final int _cursorIndexOfBindOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "bind_order_id");
      final int _cursorIndexOfCallDatetimeTicks = CursorUtil.getColumnIndexOrThrow(_cursor, "call_datetime_ticks");
      final int _cursorIndexOfCallerId = CursorUtil.getColumnIndexOrThrow(_cursor, "caller_id");
      // date_1_ticks exists in both MainItem and MainItemBody. This second lookup resolves to the
      // same index as the first one.
      final int _cursorIndexOfDate1Ticks_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "date_1_ticks");
      final int _cursorIndexOfDate3Ticks = CursorUtil.getColumnIndexOrThrow(_cursor, "date_3_ticks");
      final int _cursorIndexOfDate7Ticks = CursorUtil.getColumnIndexOrThrow(_cursor, "date_7_ticks");
      final int _cursorIndexOfDptLocateAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "dpt_locate_address");
      final int _cursorIndexOfDptLocateAlternativeAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "dpt_locate_alternative_address");
      final int _cursorIndexOfDptLocateMemo = CursorUtil.getColumnIndexOrThrow(_cursor, "dpt_locate_memo");
      final int _cursorIndexOfDptPersonName = CursorUtil.getColumnIndexOrThrow(_cursor, "dpt_person_name");
      final int _cursorIndexOfDptPersonTelNum = CursorUtil.getColumnIndexOrThrow(_cursor, "dpt_person_tel_num");
      final int _cursorIndexOfDptPersonMemo = CursorUtil.getColumnIndexOrThrow(_cursor, "dpt_person_memo");
      final int _cursorIndexOfArvLocateLevel0Code = CursorUtil.getColumnIndexOrThrow(_cursor, "arv_locate_level_0_code");
      final int _cursorIndexOfArvLocateLevel1Code = CursorUtil.getColumnIndexOrThrow(_cursor, "arv_locate_level_1_code");
      final int _cursorIndexOfArvLocateLevel2Code = CursorUtil.getColumnIndexOrThrow(_cursor, "arv_locate_level_2_code");
      final int _cursorIndexOfArvLocateLevel3Code = CursorUtil.getColumnIndexOrThrow(_cursor, "arv_locate_level_3_code");
      final int _cursorIndexOfArvPersonName = CursorUtil.getColumnIndexOrThrow(_cursor, "arv_person_name");
      final int _cursorIndexOfArvPersonTelNum = CursorUtil.getColumnIndexOrThrow(_cursor, "arv_person_tel_num");
      final int _cursorIndexOfArvPersonMemo = CursorUtil.getColumnIndexOrThrow(_cursor, "arv_person_memo");
      final int _cursorIndexOfShopId = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_id");
      final int _cursorIndexOfShopTypeCd = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_type_cd");
      final int _cursorIndexOfShopCostTaxAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_cost_tax_amount");
      final int _cursorIndexOfShopCostPayTypeCd = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_cost_pay_type_cd");
      final int _cursorIndexOfShopCostPayStep = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_cost_pay_step");
      final int _cursorIndexOfShopUsePoint = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_use_point");
      final int _cursorIndexOfShopCostCompanySupportAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_cost_company_support_amount");
      final int _cursorIndexOfShopOrderFee = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_order_fee");
      // shop_request_memo also appears in both joined tables, so this lookup repeats the earlier
      // index.
      final int _cursorIndexOfShopRequestMemo_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_request_memo");
      final int _cursorIndexOfShopCostMemo = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_cost_memo");
      final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_id");
      final int _cursorIndexOfDriverNum = CursorUtil.getColumnIndexOrThrow(_cursor, "driver_num");
      final int _cursorIndexOfDriverOrderFee = CursorUtil.getColumnIndexOrThrow(_cursor, "driver_order_fee");
      final int _cursorIndexOfDriverShopCostDiscountAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "driver_shop_cost_discount_amount");
      final int _cursorIndexOfDriverDeviceNum = CursorUtil.getColumnIndexOrThrow(_cursor, "driver_device_num");
      final int _cursorIndexOfObtainCompanyName = CursorUtil.getColumnIndexOrThrow(_cursor, "obtain_company_name");
      final int _cursorIndexOfDriverLocateCryptX = CursorUtil.getColumnIndexOrThrow(_cursor, "driver_locate_crypt_x");
      final int _cursorIndexOfDriverLocateCryptY = CursorUtil.getColumnIndexOrThrow(_cursor, "driver_locate_crypt_y");
      final int _cursorIndexOfPickupExtraCost = CursorUtil.getColumnIndexOrThrow(_cursor, "pickup_extra_cost");
      final int _cursorIndexOfBasicCost = CursorUtil.getColumnIndexOrThrow(_cursor, "basic_cost");
      final int _cursorIndexOfAddedCost = CursorUtil.getColumnIndexOrThrow(_cursor, "added_cost");
      final int _cursorIndexOfCustomerTaxfreeCost = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_taxfree_cost");
      final int _cursorIndexOfRegUserLoginId = CursorUtil.getColumnIndexOrThrow(_cursor, "reg_user_login_id");
      final int _cursorIndexOfCompanyConfigFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "company_config_flag");
      // The third order_id lookup, here for the CompanyIds copy, again resolves to the same index.
      final int _cursorIndexOfOrderId_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "order_id");
      // company_id, obtain_company_id and driver_company_id exist in MainItem and CompanyIds.
      // These lookups return the same indexes as the first ones.
      final int _cursorIndexOfCompanyId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "company_id");
      final int _cursorIndexOfObtainCompanyId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "obtain_company_id");
      final int _cursorIndexOfDriverCompanyId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "driver_company_id");
      final int _cursorIndexOfCompanyCompanyLevel0Id = CursorUtil.getColumnIndexOrThrow(_cursor, "company_company_level_0_id");
      final int _cursorIndexOfCompanyCompanyLevel1Id = CursorUtil.getColumnIndexOrThrow(_cursor, "company_company_level_1_id");
      final int _cursorIndexOfCompanyCompanyLevel2Id = CursorUtil.getColumnIndexOrThrow(_cursor, "company_company_level_2_id");
      final int _cursorIndexOfCompanyCompanyLevel3Id = CursorUtil.getColumnIndexOrThrow(_cursor, "company_company_level_3_id");
      final int _cursorIndexOfCompanyCompanyLevel4Id = CursorUtil.getColumnIndexOrThrow(_cursor, "company_company_level_4_id");
      final int _cursorIndexOfCompanyCompanyParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "company_company_parent_id");
      final int _cursorIndexOfObtainCompanyLevel1Id = CursorUtil.getColumnIndexOrThrow(_cursor, "obtain_company_level_1_id");
      final int _cursorIndexOfObtainCompanyLevel2Id = CursorUtil.getColumnIndexOrThrow(_cursor, "obtain_company_level_2_id");
      final int _cursorIndexOfObtainCompanyLevel3Id = CursorUtil.getColumnIndexOrThrow(_cursor, "obtain_company_level_3_id");
      final int _cursorIndexOfObtainCompanyLevel4Id = CursorUtil.getColumnIndexOrThrow(_cursor, "obtain_company_level_4_id");
      final int _cursorIndexOfDriverCompanyLevel1Id = CursorUtil.getColumnIndexOrThrow(_cursor, "driver_company_level_1_id");
      final int _cursorIndexOfDriverCompanyLevel2Id = CursorUtil.getColumnIndexOrThrow(_cursor, "driver_company_level_2_id");
      final int _cursorIndexOfDriverCompanyLevel3Id = CursorUtil.getColumnIndexOrThrow(_cursor, "driver_company_level_3_id");
      final int _cursorIndexOfDriverCompanyLevel4Id = CursorUtil.getColumnIndexOrThrow(_cursor, "driver_company_level_4_id");
      final int _cursorIndexOfDriverCompanyParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "driver_company_parent_id");
      final ObjOrder _result;
      // Only the first row is read. order_id is the key of every joined table, so at most one row
      // can match.
      if(_cursor.moveToFirst()) {
        _result = new ObjOrder();
        _result.order_id = _cursor.getLong(_cursorIndexOfOrderId);
        // String columns are tested with isNull first, so a SQL NULL becomes a Java null
        // explicitly.
        if (_cursor.isNull(_cursorIndexOfOrderNum)) {
          _result.order_num = null;
        } else {
          _result.order_num = _cursor.getString(_cursorIndexOfOrderNum);
        }
        // Numeric columns have no null check because the target fields are primitives.
        _result.order_type_cd = _cursor.getInt(_cursorIndexOfOrderTypeCd);
        _result.state_cd = _cursor.getInt(_cursorIndexOfStateCd);
        _result.date_1_ticks = _cursor.getLong(_cursorIndexOfDate1Ticks);
        _result.date_2_ticks = _cursor.getLong(_cursorIndexOfDate2Ticks);
        _result.date_4_ticks = _cursor.getLong(_cursorIndexOfDate4Ticks);
        _result.date_5_ticks = _cursor.getLong(_cursorIndexOfDate5Ticks);
        _result.date_6_ticks = _cursor.getLong(_cursorIndexOfDate6Ticks);
        _result.customer_pay_type_cd = _cursor.getInt(_cursorIndexOfCustomerPayTypeCd);
        _result.customer_cost = _cursor.getInt(_cursorIndexOfCustomerCost);
        if (_cursor.isNull(_cursorIndexOfShopName)) {
          _result.shop_name = null;
        } else {
          _result.shop_name = _cursor.getString(_cursorIndexOfShopName);
        }
        _result.shop_cost = _cursor.getInt(_cursorIndexOfShopCost);
        _result.shop_request_time = _cursor.getInt(_cursorIndexOfShopRequestTime);
        if (_cursor.isNull(_cursorIndexOfCompanyName)) {
          _result.company_name = null;
        } else {
          _result.company_name = _cursor.getString(_cursorIndexOfCompanyName);
        }
        if (_cursor.isNull(_cursorIndexOfDptLocateName)) {
          _result.dpt_locate_name = null;
        } else {
          _result.dpt_locate_name = _cursor.getString(_cursorIndexOfDptLocateName);
        }
        // Coordinates come back as doubles, the type they were bound with.
        _result.dpt_locate_crypt_x = _cursor.getDouble(_cursorIndexOfDptLocateCryptX);
        _result.dpt_locate_crypt_y = _cursor.getDouble(_cursorIndexOfDptLocateCryptY);
        if (_cursor.isNull(_cursorIndexOfArvLocateName)) {
          _result.arv_locate_name = null;
        } else {
          _result.arv_locate_name = _cursor.getString(_cursorIndexOfArvLocateName);
        }
        if (_cursor.isNull(_cursorIndexOfArvLocateAddress)) {
          _result.arv_locate_address = null;
        } else {
          _result.arv_locate_address = _cursor.getString(_cursorIndexOfArvLocateAddress);
        }
        if (_cursor.isNull(_cursorIndexOfArvLocateAlternativeAddress)) {
          _result.arv_locate_alternative_address = null;
        } else {
          _result.arv_locate_alternative_address = _cursor.getString(_cursorIndexOfArvLocateAlternativeAddress);
        }
        if (_cursor.isNull(_cursorIndexOfArvLocateMemo)) {
          _result.arv_locate_memo = null;
        } else {
          _result.arv_locate_memo = _cursor.getString(_cursorIndexOfArvLocateMemo);
        }
        _result.arv_locate_crypt_x = _cursor.getDouble(_cursorIndexOfArvLocateCryptX);
        _result.arv_locate_crypt_y = _cursor.getDouble(_cursorIndexOfArvLocateCryptY);
        _result.driver_id = _cursor.getInt(_cursorIndexOfDriverId);
        if (_cursor.isNull(_cursorIndexOfDriverName)) {
          _result.driver_name = null;
        } else {
          _result.driver_name = _cursor.getString(_cursorIndexOfDriverName);
        }
        if (_cursor.isNull(_cursorIndexOfDriverCompanyName)) {
          _result.driver_company_name = null;
        } else {
          _result.driver_company_name = _cursor.getString(_cursorIndexOfDriverCompanyName);
        }
        if (_cursor.isNull(_cursorIndexOfDriverContactNum)) {
          _result.driver_contact_num = null;
        } else {
          _result.driver_contact_num = _cursor.getString(_cursorIndexOfDriverContactNum);
        }
        _result.locate_distance = _cursor.getInt(_cursorIndexOfLocateDistance);
        if (_cursor.isNull(_cursorIndexOfExternCode)) {
          _result.extern_code = null;
        } else {
          _result.extern_code = _cursor.getString(_cursorIndexOfExternCode);
        }
        _result.extra_flag = _cursor.getInt(_cursorIndexOfExtraFlag);
        _result.company_id = _cursor.getInt(_cursorIndexOfCompanyId);
        _result.obtain_company_id = _cursor.getInt(_cursorIndexOfObtainCompanyId);
        _result.driver_company_id = _cursor.getInt(_cursorIndexOfDriverCompanyId);
        _result.brand_company_id = _cursor.getInt(_cursorIndexOfBrandCompanyId);
        if (_cursor.isNull(_cursorIndexOfBrandCompanyName)) {
          _result.brand_company_name = null;
        } else {
          _result.brand_company_name = _cursor.getString(_cursorIndexOfBrandCompanyName);
        }
        if (_cursor.isNull(_cursorIndexOfExternDataString)) {
          _result.extern_data_string = null;
        } else {
          _result.extern_data_string = _cursor.getString(_cursorIndexOfExternDataString);
        }
        _result.upd_datetime_ticks = _cursor.getLong(_cursorIndexOfUpdDatetimeTicks);
        if (_cursor.isNull(_cursorIndexOfShopRequestMemo)) {
          _result.shop_request_memo = null;
        } else {
          _result.shop_request_memo = _cursor.getString(_cursorIndexOfShopRequestMemo);
        }
        _result.margin_cost = _cursor.getInt(_cursorIndexOfMarginCost);
        _result.margin_vat = _cursor.getInt(_cursorIndexOfMarginVat);
        _result.driver_order_flag = _cursor.getInt(_cursorIndexOfDriverOrderFlag);
        // Uses the index of the repeated order_id lookup. Since it is the same index, order_id
        // keeps the value read first.
        _result.order_id = _cursor.getLong(_cursorIndexOfOrderId_1);
        _result.order_biz_date = _cursor.getInt(_cursorIndexOfOrderBizDate);
        _result.bind_order_id = _cursor.getLong(_cursorIndexOfBindOrderId);
        _result.call_datetime_ticks = _cursor.getLong(_cursorIndexOfCallDatetimeTicks);
        if (_cursor.isNull(_cursorIndexOfCallerId)) {
          _result.caller_id = null;
        } else {
          _result.caller_id = _cursor.getString(_cursorIndexOfCallerId);
        }
        // Re-reads date_1_ticks through the repeated index, leaving the field with the value it
        // already had.
        _result.date_1_ticks = _cursor.getLong(_cursorIndexOfDate1Ticks_1);
        _result.date_3_ticks = _cursor.getLong(_cursorIndexOfDate3Ticks);
        _result.date_7_ticks = _cursor.getLong(_cursorIndexOfDate7Ticks);
        if (_cursor.isNull(_cursorIndexOfDptLocateAddress)) {
          _result.dpt_locate_address = null;
        } else {
          _result.dpt_locate_address = _cursor.getString(_cursorIndexOfDptLocateAddress);
        }
        if (_cursor.isNull(_cursorIndexOfDptLocateAlternativeAddress)) {
          _result.dpt_locate_alternative_address = null;
        } else {
          _result.dpt_locate_alternative_address = _cursor.getString(_cursorIndexOfDptLocateAlternativeAddress);
        }
        if (_cursor.isNull(_cursorIndexOfDptLocateMemo)) {
          _result.dpt_locate_memo = null;
        } else {
          _result.dpt_locate_memo = _cursor.getString(_cursorIndexOfDptLocateMemo);
        }
        if (_cursor.isNull(_cursorIndexOfDptPersonName)) {
          _result.dpt_person_name = null;
        } else {
          _result.dpt_person_name = _cursor.getString(_cursorIndexOfDptPersonName);
        }
        if (_cursor.isNull(_cursorIndexOfDptPersonTelNum)) {
          _result.dpt_person_tel_num = null;
        } else {
          _result.dpt_person_tel_num = _cursor.getString(_cursorIndexOfDptPersonTelNum);
        }
        if (_cursor.isNull(_cursorIndexOfDptPersonMemo)) {
          _result.dpt_person_memo = null;
        } else {
          _result.dpt_person_memo = _cursor.getString(_cursorIndexOfDptPersonMemo);
        }
        _result.arv_locate_level_0_code = _cursor.getInt(_cursorIndexOfArvLocateLevel0Code);
        _result.arv_locate_level_1_code = _cursor.getInt(_cursorIndexOfArvLocateLevel1Code);
        _result.arv_locate_level_2_code = _cursor.getInt(_cursorIndexOfArvLocateLevel2Code);
        _result.arv_locate_level_3_code = _cursor.getInt(_cursorIndexOfArvLocateLevel3Code);
        if (_cursor.isNull(_cursorIndexOfArvPersonName)) {
          _result.arv_person_name = null;
        } else {
          _result.arv_person_name = _cursor.getString(_cursorIndexOfArvPersonName);
        }
        if (_cursor.isNull(_cursorIndexOfArvPersonTelNum)) {
          _result.arv_person_tel_num = null;
        } else {
          _result.arv_person_tel_num = _cursor.getString(_cursorIndexOfArvPersonTelNum);
        }
        if (_cursor.isNull(_cursorIndexOfArvPersonMemo)) {
          _result.arv_person_memo = null;
        } else {
          _result.arv_person_memo = _cursor.getString(_cursorIndexOfArvPersonMemo);
        }
        _result.shop_id = _cursor.getInt(_cursorIndexOfShopId);
        _result.shop_type_cd = _cursor.getInt(_cursorIndexOfShopTypeCd);
        _result.shop_cost_tax_amount = _cursor.getInt(_cursorIndexOfShopCostTaxAmount);
        _result.shop_cost_pay_type_cd = _cursor.getInt(_cursorIndexOfShopCostPayTypeCd);
        _result.shop_cost_pay_step = _cursor.getInt(_cursorIndexOfShopCostPayStep);
        _result.shop_use_point = _cursor.getInt(_cursorIndexOfShopUsePoint);
        _result.shop_cost_company_support_amount = _cursor.getInt(_cursorIndexOfShopCostCompanySupportAmount);
        _result.shop_order_fee = _cursor.getInt(_cursorIndexOfShopOrderFee);
        // The second shop_request_memo read goes through the same index as the first, so the field
        // is not changed.
        if (_cursor.isNull(_cursorIndexOfShopRequestMemo_1)) {
          _result.shop_request_memo = null;
        } else {
          _result.shop_request_memo = _cursor.getString(_cursorIndexOfShopRequestMemo_1);
        }
        if (_cursor.isNull(_cursorIndexOfShopCostMemo)) {
          _result.shop_cost_memo = null;
        } else {
          _result.shop_cost_memo = _cursor.getString(_cursorIndexOfShopCostMemo);
        }
        _result.customer_id = _cursor.getInt(_cursorIndexOfCustomerId);
        if (_cursor.isNull(_cursorIndexOfDriverNum)) {
          _result.driver_num = null;
        } else {
          _result.driver_num = _cursor.getString(_cursorIndexOfDriverNum);
        }
        _result.driver_order_fee = _cursor.getInt(_cursorIndexOfDriverOrderFee);
        _result.driver_shop_cost_discount_amount = _cursor.getInt(_cursorIndexOfDriverShopCostDiscountAmount);
        if (_cursor.isNull(_cursorIndexOfDriverDeviceNum)) {
          _result.driver_device_num = null;
        } else {
          _result.driver_device_num = _cursor.getString(_cursorIndexOfDriverDeviceNum);
        }
        if (_cursor.isNull(_cursorIndexOfObtainCompanyName)) {
          _result.obtain_company_name = null;
        } else {
          _result.obtain_company_name = _cursor.getString(_cursorIndexOfObtainCompanyName);
        }
        _result.driver_locate_crypt_x = _cursor.getDouble(_cursorIndexOfDriverLocateCryptX);
        _result.driver_locate_crypt_y = _cursor.getDouble(_cursorIndexOfDriverLocateCryptY);
        _result.pickup_extra_cost = _cursor.getInt(_cursorIndexOfPickupExtraCost);
        _result.basic_cost = _cursor.getInt(_cursorIndexOfBasicCost);
        _result.added_cost = _cursor.getInt(_cursorIndexOfAddedCost);
        _result.customer_taxfree_cost = _cursor.getInt(_cursorIndexOfCustomerTaxfreeCost);
        if (_cursor.isNull(_cursorIndexOfRegUserLoginId)) {
          _result.reg_user_login_id = null;
        } else {
          _result.reg_user_login_id = _cursor.getString(_cursorIndexOfRegUserLoginId);
        }
        _result.company_config_flag = _cursor.getInt(_cursorIndexOfCompanyConfigFlag);
        // The CompanyIds reads repeat order_id and the three company ids through their shared
        // indexes. The level and parent ids after them come only from CompanyIds.
        _result.order_id = _cursor.getLong(_cursorIndexOfOrderId_2);
        _result.company_id = _cursor.getInt(_cursorIndexOfCompanyId_1);
        _result.obtain_company_id = _cursor.getInt(_cursorIndexOfObtainCompanyId_1);
        _result.driver_company_id = _cursor.getInt(_cursorIndexOfDriverCompanyId_1);
        _result.company_company_level_0_id = _cursor.getInt(_cursorIndexOfCompanyCompanyLevel0Id);
        _result.company_company_level_1_id = _cursor.getInt(_cursorIndexOfCompanyCompanyLevel1Id);
        _result.company_company_level_2_id = _cursor.getInt(_cursorIndexOfCompanyCompanyLevel2Id);
        _result.company_company_level_3_id = _cursor.getInt(_cursorIndexOfCompanyCompanyLevel3Id);
        _result.company_company_level_4_id = _cursor.getInt(_cursorIndexOfCompanyCompanyLevel4Id);
        _result.company_company_parent_id = _cursor.getInt(_cursorIndexOfCompanyCompanyParentId);
        _result.obtain_company_level_1_id = _cursor.getInt(_cursorIndexOfObtainCompanyLevel1Id);
        _result.obtain_company_level_2_id = _cursor.getInt(_cursorIndexOfObtainCompanyLevel2Id);
        _result.obtain_company_level_3_id = _cursor.getInt(_cursorIndexOfObtainCompanyLevel3Id);
        _result.obtain_company_level_4_id = _cursor.getInt(_cursorIndexOfObtainCompanyLevel4Id);
        _result.driver_company_level_1_id = _cursor.getInt(_cursorIndexOfDriverCompanyLevel1Id);
        _result.driver_company_level_2_id = _cursor.getInt(_cursorIndexOfDriverCompanyLevel2Id);
        _result.driver_company_level_3_id = _cursor.getInt(_cursorIndexOfDriverCompanyLevel3Id);
        _result.driver_company_level_4_id = _cursor.getInt(_cursorIndexOfDriverCompanyLevel4Id);
        _result.driver_company_parent_id = _cursor.getInt(_cursorIndexOfDriverCompanyParentId);
      } else {
        // No joined row for this order_id, including the case where MainItem has it but the body
        // or company row is missing.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Cursor and statement are both freed here because the statement is not reused.
      _statement.release();
    }
  }

  @Override
  public List<OrderSmallItem> selectByDriver(final int driver_id) {
    // Returns one driver's orders in states 4, 5 and 6, lowest state first. Rows that share a
    // state have no defined order, since state_cd is the only sort key.
    final String _sql = "SELECT * FROM OrderSmallItem WHERE driver_id = ?    AND state_cd in (4, 5, 6) ORDER BY state_cd ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // driver_id is bound as a long at index 1. A driver with no matching orders yields an empty
    // list, not null.
    _statement.bindLong(_argIndex, driver_id);
    // Blocking read on the caller's thread, guarded like the other one-shot reads.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name, so only the OrderSmallItem fields are read even if the
      // source has more columns.
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "order_id");
      final int _cursorIndexOfOrderNum = CursorUtil.getColumnIndexOrThrow(_cursor, "order_num");
      final int _cursorIndexOfStateCd = CursorUtil.getColumnIndexOrThrow(_cursor, "state_cd");
      final int _cursorIndexOfDate2Ticks = CursorUtil.getColumnIndexOrThrow(_cursor, "date_2_ticks");
      final int _cursorIndexOfDate4Ticks = CursorUtil.getColumnIndexOrThrow(_cursor, "date_4_ticks");
      final int _cursorIndexOfDate5Ticks = CursorUtil.getColumnIndexOrThrow(_cursor, "date_5_ticks");
      final int _cursorIndexOfDate6Ticks = CursorUtil.getColumnIndexOrThrow(_cursor, "date_6_ticks");
      final int _cursorIndexOfDriverId = CursorUtil.getColumnIndexOrThrow(_cursor, "driver_id");
      final int _cursorIndexOfCustomerPayTypeCd = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_pay_type_cd");
      final int _cursorIndexOfShopName = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_name");
      final int _cursorIndexOfShopRequestTime = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_request_time");
      final int _cursorIndexOfDptLocateName = CursorUtil.getColumnIndexOrThrow(_cursor, "dpt_locate_name");
      final int _cursorIndexOfDptLocateCryptX = CursorUtil.getColumnIndexOrThrow(_cursor, "dpt_locate_crypt_x");
      final int _cursorIndexOfDptLocateCryptY = CursorUtil.getColumnIndexOrThrow(_cursor, "dpt_locate_crypt_y");
      final int _cursorIndexOfArvLocateName = CursorUtil.getColumnIndexOrThrow(_cursor, "arv_locate_name");
      final int _cursorIndexOfArvLocateAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "arv_locate_address");
      final int _cursorIndexOfArvLocateAlternativeAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "arv_locate_alternative_address");
      final int _cursorIndexOfArvLocateCryptX = CursorUtil.getColumnIndexOrThrow(_cursor, "arv_locate_crypt_x");
      final int _cursorIndexOfArvLocateCryptY = CursorUtil.getColumnIndexOrThrow(_cursor, "arv_locate_crypt_y");
      final int _cursorIndexOfOrderTypeCd = CursorUtil.getColumnIndexOrThrow(_cursor, "order_type_cd");
      final int _cursorIndexOfDriverOrderFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "driver_order_flag");
      // Presized from the row count; the loop adds one OrderSmallItem per row in cursor order.
      final List<OrderSmallItem> _result = new ArrayList<OrderSmallItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final OrderSmallItem _item;
        _item = new OrderSmallItem();
        // order_id is read first and fills the key that update(OrderSmallItem) later uses in its
        // WHERE clause.
        _item.order_id = _cursor.getLong(_cursorIndexOfOrderId);
        if (_cursor.isNull(_cursorIndexOfOrderNum)) {
          _item.order_num = null;
        } else {
          _item.order_num = _cursor.getString(_cursorIndexOfOrderNum);
        }
        _item.state_cd = _cursor.getInt(_cursorIndexOfStateCd);
        _item.date_2_ticks = _cursor.getLong(_cursorIndexOfDate2Ticks);
        _item.date_4_ticks = _cursor.getLong(_cursorIndexOfDate4Ticks);
        _item.date_5_ticks = _cursor.getLong(_cursorIndexOfDate5Ticks);
        _item.date_6_ticks = _cursor.getLong(_cursorIndexOfDate6Ticks);
        _item.driver_id = _cursor.getInt(_cursorIndexOfDriverId);
        _item.customer_pay_type_cd = _cursor.getInt(_cursorIndexOfCustomerPayTypeCd);
        if (_cursor.isNull(_cursorIndexOfShopName)) {
          _item.shop_name = null;
        } else {
          _item.shop_name = _cursor.getString(_cursorIndexOfShopName);
        }
        _item.shop_request_time = _cursor.getInt(_cursorIndexOfShopRequestTime);
        if (_cursor.isNull(_cursorIndexOfDptLocateName)) {
          _item.dpt_locate_name = null;
        } else {
          _item.dpt_locate_name = _cursor.getString(_cursorIndexOfDptLocateName);
        }
        _item.dpt_locate_crypt_x = _cursor.getDouble(_cursorIndexOfDptLocateCryptX);
        _item.dpt_locate_crypt_y = _cursor.getDouble(_cursorIndexOfDptLocateCryptY);
        if (_cursor.isNull(_cursorIndexOfArvLocateName)) {
          _item.arv_locate_name = null;
        } else {
          _item.arv_locate_name = _cursor.getString(_cursorIndexOfArvLocateName);
        }
        if (_cursor.isNull(_cursorIndexOfArvLocateAddress)) {
          _item.arv_locate_address = null;
        } else {
          _item.arv_locate_address = _cursor.getString(_cursorIndexOfArvLocateAddress);
        }
        if (_cursor.isNull(_cursorIndexOfArvLocateAlternativeAddress)) {
          _item.arv_locate_alternative_address = null;
        } else {
          _item.arv_locate_alternative_address = _cursor.getString(_cursorIndexOfArvLocateAlternativeAddress);
        }
        _item.arv_locate_crypt_x = _cursor.getDouble(_cursorIndexOfArvLocateCryptX);
        _item.arv_locate_crypt_y = _cursor.getDouble(_cursorIndexOfArvLocateCryptY);
        _item.order_type_cd = _cursor.getInt(_cursorIndexOfOrderTypeCd);
        _item.driver_order_flag = _cursor.getInt(_cursorIndexOfDriverOrderFlag);
        _result.add(_item);
      }
      // The list keeps the state_cd order of the query.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void update(final OrderSmallItem order) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the partial UPDATE OR ABORT. The order's other MainItem columns stay unchanged, and
      // an order_id with no row updates nothing.
      __updateAdapterOfOrderSmallItemAsMainItem.handle(order);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Same query shape as the one-shot selectByDriver, but with the states chosen by the caller and
   * delivered as LiveData.
   */
  @Override
  public LiveData<List<OrderSmallItem>> selectByDriver(final int driver_id, final int[] state_cd) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM OrderSmallItem WHERE driver_id = ");
    _stringBuilder.append("?");
    _stringBuilder.append("    AND state_cd in (");
    // An empty state_cd array produces IN (), so the LiveData always holds an empty list.
    final int _inputSize = state_cd.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ORDER BY state_cd ASC");
    final String _sql = _stringBuilder.toString();
    // One slot for driver_id plus one per state; for example, states {4,5} need 3 slots: driver at
    // 1, states at 2 and 3.
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // The arguments are bound once here and reused unchanged on every re-run.
    _statement.bindLong(_argIndex, driver_id);
    _argIndex = 2;
    for (int _item : state_cd) {
      _statement.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // Observes OrderSmallItem by name, so changes Room attributes to it trigger a re-run.
    return __db.getInvalidationTracker().createLiveData(new String[]{"OrderSmallItem"}, false, new Callable<List<OrderSmallItem>>() {
      @Override
      public List<OrderSmallItem> call() throws Exception {
        // Reaches the database through the static getDatabase accessor, which returns the same
        // __db every other query uses.
        final Cursor _cursor = DBUtil.query(ObjOrderDAO_Impl.getDatabase(ObjOrderDAO_Impl.this), _statement, false, null);
        try {
          final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "order_id");
          final int _cursorIndexOfOrderNum = CursorUtil.getColumnIndexOrThrow(_cursor, "order_num");
          final int _cursorIndexOfStateCd = CursorUtil.getColumnIndexOrThrow(_cursor, "state_cd");
          final int _cursorIndexOfDate2Ticks = CursorUtil.getColumnIndexOrThrow(_cursor, "date_2_ticks");
          final int _cursorIndexOfDate4Ticks = CursorUtil.getColumnIndexOrThrow(_cursor, "date_4_ticks");
          final int _cursorIndexOfDate5Ticks = CursorUtil.getColumnIndexOrThrow(_cursor, "date_5_ticks");
          final int _cursorIndexOfDate6Ticks = CursorUtil.getColumnIndexOrThrow(_cursor, "date_6_ticks");
          final int _cursorIndexOfDriverId = CursorUtil.getColumnIndexOrThrow(_cursor, "driver_id");
          final int _cursorIndexOfCustomerPayTypeCd = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_pay_type_cd");
          final int _cursorIndexOfShopName = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_name");
          final int _cursorIndexOfShopRequestTime = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_request_time");
          final int _cursorIndexOfDptLocateName = CursorUtil.getColumnIndexOrThrow(_cursor, "dpt_locate_name");
          final int _cursorIndexOfDptLocateCryptX = CursorUtil.getColumnIndexOrThrow(_cursor, "dpt_locate_crypt_x");
          final int _cursorIndexOfDptLocateCryptY = CursorUtil.getColumnIndexOrThrow(_cursor, "dpt_locate_crypt_y");
          final int _cursorIndexOfArvLocateName = CursorUtil.getColumnIndexOrThrow(_cursor, "arv_locate_name");
          final int _cursorIndexOfArvLocateAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "arv_locate_address");
          final int _cursorIndexOfArvLocateAlternativeAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "arv_locate_alternative_address");
          final int _cursorIndexOfArvLocateCryptX = CursorUtil.getColumnIndexOrThrow(_cursor, "arv_locate_crypt_x");
          final int _cursorIndexOfArvLocateCryptY = CursorUtil.getColumnIndexOrThrow(_cursor, "arv_locate_crypt_y");
          final int _cursorIndexOfOrderTypeCd = CursorUtil.getColumnIndexOrThrow(_cursor, "order_type_cd");
          final int _cursorIndexOfDriverOrderFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "driver_order_flag");
          final List<OrderSmallItem> _result = new ArrayList<OrderSmallItem>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final OrderSmallItem _item_1;
            _item_1 = new OrderSmallItem();
            _item_1.order_id = _cursor.getLong(_cursorIndexOfOrderId);
            if (_cursor.isNull(_cursorIndexOfOrderNum)) {
              _item_1.order_num = null;
            } else {
              _item_1.order_num = _cursor.getString(_cursorIndexOfOrderNum);
            }
            _item_1.state_cd = _cursor.getInt(_cursorIndexOfStateCd);
            _item_1.date_2_ticks = _cursor.getLong(_cursorIndexOfDate2Ticks);
            _item_1.date_4_ticks = _cursor.getLong(_cursorIndexOfDate4Ticks);
            _item_1.date_5_ticks = _cursor.getLong(_cursorIndexOfDate5Ticks);
            _item_1.date_6_ticks = _cursor.getLong(_cursorIndexOfDate6Ticks);
            _item_1.driver_id = _cursor.getInt(_cursorIndexOfDriverId);
            _item_1.customer_pay_type_cd = _cursor.getInt(_cursorIndexOfCustomerPayTypeCd);
            if (_cursor.isNull(_cursorIndexOfShopName)) {
              _item_1.shop_name = null;
            } else {
              _item_1.shop_name = _cursor.getString(_cursorIndexOfShopName);
            }
            _item_1.shop_request_time = _cursor.getInt(_cursorIndexOfShopRequestTime);
            if (_cursor.isNull(_cursorIndexOfDptLocateName)) {
              _item_1.dpt_locate_name = null;
            } else {
              _item_1.dpt_locate_name = _cursor.getString(_cursorIndexOfDptLocateName);
            }
            _item_1.dpt_locate_crypt_x = _cursor.getDouble(_cursorIndexOfDptLocateCryptX);
            _item_1.dpt_locate_crypt_y = _cursor.getDouble(_cursorIndexOfDptLocateCryptY);
            if (_cursor.isNull(_cursorIndexOfArvLocateName)) {
              _item_1.arv_locate_name = null;
            } else {
              _item_1.arv_locate_name = _cursor.getString(_cursorIndexOfArvLocateName);
            }
            if (_cursor.isNull(_cursorIndexOfArvLocateAddress)) {
              _item_1.arv_locate_address = null;
            } else {
              _item_1.arv_locate_address = _cursor.getString(_cursorIndexOfArvLocateAddress);
            }
            if (_cursor.isNull(_cursorIndexOfArvLocateAlternativeAddress)) {
              _item_1.arv_locate_alternative_address = null;
            } else {
              _item_1.arv_locate_alternative_address = _cursor.getString(_cursorIndexOfArvLocateAlternativeAddress);
            }
            _item_1.arv_locate_crypt_x = _cursor.getDouble(_cursorIndexOfArvLocateCryptX);
            _item_1.arv_locate_crypt_y = _cursor.getDouble(_cursorIndexOfArvLocateCryptY);
            _item_1.order_type_cd = _cursor.getInt(_cursorIndexOfOrderTypeCd);
            _item_1.driver_order_flag = _cursor.getInt(_cursorIndexOfDriverOrderFlag);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Released when the LiveData's Callable is collected, after its last re-run.
        _statement.release();
      }
    });
  }

  /**
   * Counts per state like the shorter overload, but also joins MainItemBody and filters on ten
   * optional keywords, each of which must match when given.
   */
  @Override
  public LiveData<ObjOrderCount> getOrderCount(boolean is_select_all, int[] company_ids,
      String shop_name, String arv_locate_name, String driver_name, String driver_contact_num,
      String extern_data_string, String order_num, String shop_call, String reg_user_id,
      String dpt_address, String brand_name, boolean is_show_self_delivery,
      boolean need_to_hide_self_control_call) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT SUM(CASE WHEN state_cd = 0 THEN 1 ELSE 0 END) AS state_cd_0_count,");
    _stringBuilder.append(" SUM(CASE WHEN state_cd = 1 THEN 1 ELSE 0 END) AS state_cd_1_count,");
    _stringBuilder.append(" SUM(CASE WHEN state_cd = 2 THEN 1 ELSE 0 END) AS state_cd_2_count,");
    _stringBuilder.append(" SUM(CASE WHEN state_cd = 3 THEN 1 ELSE 0 END) AS state_cd_3_count,");
    _stringBuilder.append(" SUM(CASE WHEN state_cd = 4 THEN 1 ELSE 0 END) AS state_cd_4_count,");
    _stringBuilder.append(" SUM(CASE WHEN state_cd = 5 THEN 1 ELSE 0 END) AS state_cd_5_count,");
    _stringBuilder.append(" SUM(CASE WHEN state_cd = 6 THEN 1 ELSE 0 END) AS state_cd_6_count,");
    _stringBuilder.append(" SUM(CASE WHEN state_cd = 7 THEN 1 ELSE 0 END) AS state_cd_7_count,");
    _stringBuilder.append(" SUM(CASE WHEN state_cd = 8 THEN 1 ELSE 0 END) AS state_cd_8_count,");
    _stringBuilder.append(" SUM(CASE WHEN state_cd = 9 THEN 1 ELSE 0 END) AS state_cd_9_count");
    _stringBuilder.append(" FROM MainItem AS o");
    // The MainItemBody join makes caller_id, dpt_locate_address and reg_user_login_id searchable,
    // and drops orders that have no body row.
    _stringBuilder.append("    JOIN MainItemBody AS ob ON ob.order_id = o.order_id");
    _stringBuilder.append("    JOIN CompanyIds AS ids ON ids.order_id = o.order_id");
    // The WHERE opens with the same is_select_all and 17-list company filter as the shorter count.
    _stringBuilder.append(" WHERE (");
    _stringBuilder.append("?");
    _stringBuilder.append(" OR (");
    _stringBuilder.append("       ((ids.company_id IN (");
    // All 17 sizes equal company_ids.length. They are kept separately only because each block's
    // start index is computed from the ones before it.
    final int _inputSize = company_ids.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    _stringBuilder.append("            OR ids.company_company_level_0_id IN (");
    final int _inputSize_1 = company_ids.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_1);
    _stringBuilder.append(")");
    _stringBuilder.append("            OR ids.company_company_level_1_id IN (");
    final int _inputSize_2 = company_ids.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_2);
    _stringBuilder.append(")");
    _stringBuilder.append("            OR ids.company_company_level_2_id IN (");
    final int _inputSize_3 = company_ids.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_3);
    _stringBuilder.append(")");
    _stringBuilder.append("            OR ids.company_company_level_3_id IN (");
    final int _inputSize_4 = company_ids.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_4);
    _stringBuilder.append(")");
    _stringBuilder.append("            OR ids.company_company_level_4_id IN (");
    final int _inputSize_5 = company_ids.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_5);
    _stringBuilder.append(")");
    _stringBuilder.append("            OR ids.company_company_parent_id IN (");
    final int _inputSize_6 = company_ids.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_6);
    _stringBuilder.append("))");
    _stringBuilder.append("       OR ( ids.obtain_company_id > 0 AND ");
    _stringBuilder.append("( ids.obtain_company_id IN (");
    final int _inputSize_7 = company_ids.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_7);
    _stringBuilder.append(")");
    _stringBuilder.append("            OR ids.obtain_company_level_1_id IN (");
    final int _inputSize_8 = company_ids.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_8);
    _stringBuilder.append(")");
    _stringBuilder.append("            OR ids.obtain_company_level_2_id IN (");
    final int _inputSize_9 = company_ids.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_9);
    _stringBuilder.append(")");
    _stringBuilder.append("            OR ids.obtain_company_level_3_id IN (");
    final int _inputSize_10 = company_ids.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_10);
    _stringBuilder.append(")");
    _stringBuilder.append("            OR ids.obtain_company_level_4_id IN (");
    final int _inputSize_11 = company_ids.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_11);
    _stringBuilder.append(")))");
    _stringBuilder.append("       OR ( ids.driver_company_id > 0 AND ");
    _stringBuilder.append("( ids.driver_company_id IN (");
    final int _inputSize_12 = company_ids.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_12);
    _stringBuilder.append(")");
    _stringBuilder.append("            OR ids.driver_company_level_1_id IN (");
    final int _inputSize_13 = company_ids.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_13);
    _stringBuilder.append(")");
    _stringBuilder.append("            OR ids.driver_company_level_2_id IN (");
    final int _inputSize_14 = company_ids.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_14);
    _stringBuilder.append(")");
    _stringBuilder.append("            OR ids.driver_company_level_3_id IN (");
    final int _inputSize_15 = company_ids.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_15);
    _stringBuilder.append(")");
    _stringBuilder.append("            OR ids.driver_company_level_4_id IN (");
    final int _inputSize_16 = company_ids.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_16);
    _stringBuilder.append(")))");
    _stringBuilder.append("      ))");
    _stringBuilder.append(" )");
    _stringBuilder.append("    AND (");
    // Each keyword filter is ? IS NULL OR column LIKE ..., joined by AND. A null keyword disables
    // only its own filter, and every given keyword must match; shop "a" with driver "b" matches
    // only rows containing both.
    _stringBuilder.append("?");
    _stringBuilder.append(" IS NULL OR o.shop_name LIKE '%'||");
    _stringBuilder.append("?");
    _stringBuilder.append("||'%')");
    _stringBuilder.append("   AND (");
    _stringBuilder.append("?");
    _stringBuilder.append(" IS NULL OR o.arv_locate_name LIKE '%'||");
    _stringBuilder.append("?");
    _stringBuilder.append("||'%')");
    _stringBuilder.append("   AND (");
    _stringBuilder.append("?");
    _stringBuilder.append(" IS NULL OR o.driver_name LIKE '%'||");
    _stringBuilder.append("?");
    _stringBuilder.append("||'%')");
    _stringBuilder.append("   AND (");
    _stringBuilder.append("?");
    _stringBuilder.append(" IS NULL OR o.driver_contact_num LIKE '%'||");
    _stringBuilder.append("?");
    _stringBuilder.append("||'%')");
    _stringBuilder.append("   AND (");
    _stringBuilder.append("?");
    _stringBuilder.append(" IS NULL OR o.extern_data_string LIKE '%'||");
    _stringBuilder.append("?");
    _stringBuilder.append("||'%')");
    _stringBuilder.append("   AND (");
    _stringBuilder.append("?");
    _stringBuilder.append(" IS NULL OR o.order_num LIKE '%'||");
    _stringBuilder.append("?");
    _stringBuilder.append("||'%')");
    _stringBuilder.append("   AND (");
    _stringBuilder.append("?");
    // The shop_call argument is matched against MainItemBody.caller_id, not against any shop
    // column.
    _stringBuilder.append(" IS NULL OR ob.caller_id LIKE '%'||");
    _stringBuilder.append("?");
    _stringBuilder.append("||'%')");
    _stringBuilder.append("   AND (");
    _stringBuilder.append("?");
    // dpt_address searches MainItemBody.dpt_locate_address, and reg_user_id searches
    // reg_user_login_id.
    _stringBuilder.append(" IS NULL OR ob.dpt_locate_address LIKE '%'||");
    _stringBuilder.append("?");
    _stringBuilder.append("||'%')");
    _stringBuilder.append("   AND (");
    _stringBuilder.append("?");
    _stringBuilder.append(" IS NULL OR ob.reg_user_login_id LIKE '%'||");
    _stringBuilder.append("?");
    _stringBuilder.append("||'%')");
    _stringBuilder.append("   AND (");
    _stringBuilder.append("?");
    // brand_name is matched against MainItem.brand_company_name.
    _stringBuilder.append(" IS NULL OR o.brand_company_name LIKE '%'||");
    _stringBuilder.append("?");
    _stringBuilder.append("||'%')");
    _stringBuilder.append("   AND (");
    _stringBuilder.append("?");
    // Same order-type rule as the other methods: type 1 orders are dropped unless
    // is_show_self_delivery is true.
    _stringBuilder.append(" OR (o.order_type_cd != 1))");
    _stringBuilder.append("   AND (NOT ");
    _stringBuilder.append("?");
    _stringBuilder.append(" OR (o.extra_flag & 512 = 0))");
    final String _sql = _stringBuilder.toString();
    // 1 for is_select_all, 17 company_ids blocks, ten keywords times 2, then two flags. With two
    // company ids: 1 + 34 + 20 + 2 = 57.
    final int _stmtArgsCount = 0 + 1 + _inputSize + _inputSize_1 + _inputSize_2 + _inputSize_3 + _inputSize_4 + _inputSize_5 + _inputSize_6 + _inputSize_7 + _inputSize_8 + _inputSize_9 + _inputSize_10 + _inputSize_11 + _inputSize_12 + _inputSize_13 + _inputSize_14 + _inputSize_15 + _inputSize_16 + 2 + 2 + 2 + 2 + 2 + 2 + 2 + 2 + 2 + 2 + 1 + 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _stmtArgsCount);
    int _argIndex = 1;
    // Booleans are bound as 1 or 0 integers.
    final int _tmp = is_select_all ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    for (int _item : company_ids) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    _argIndex = 2 + _inputSize;
    for (int _item_1 : company_ids) {
      _statement.bindLong(_argIndex, _item_1);
      _argIndex ++;
    }
    _argIndex = 2 + _inputSize + _inputSize_1;
    for (int _item_2 : company_ids) {
      _statement.bindLong(_argIndex, _item_2);
      _argIndex ++;
    }
    _argIndex = 2 + _inputSize + _inputSize_1 + _inputSize_2;
    for (int _item_3 : company_ids) {
      _statement.bindLong(_argIndex, _item_3);
      _argIndex ++;
    }
    _argIndex = 2 + _inputSize + _inputSize_1 + _inputSize_2 + _inputSize_3;
    for (int _item_4 : company_ids) {
      _statement.bindLong(_argIndex, _item_4);
      _argIndex ++;
    }
    _argIndex = 2 + _inputSize + _inputSize_1 + _inputSize_2 + _inputSize_3 + _inputSize_4;
    for (int _item_5 : company_ids) {
      _statement.bindLong(_argIndex, _item_5);
      _argIndex ++;
    }
    _argIndex = 2 + _inputSize + _inputSize_1 + _inputSize_2 + _inputSize_3 + _inputSize_4 + _inputSize_5;
    for (int _item_6 : company_ids) {
      _statement.bindLong(_argIndex, _item_6);
      _argIndex ++;
    }
    _argIndex = 2 + _inputSize + _inputSize_1 + _inputSize_2 + _inputSize_3 + _inputSize_4 + _inputSize_5 + _inputSize_6;
    for (int _item_7 : company_ids) {
      _statement.bindLong(_argIndex, _item_7);
      _argIndex ++;
    }
    _argIndex = 2 + _inputSize + _inputSize_1 + _inputSize_2 + _inputSize_3 + _inputSize_4 + _inputSize_5 + _inputSize_6 + _inputSize_7;
    for (int _item_8 : company_ids) {
      _statement.bindLong(_argIndex, _item_8);
      _argIndex ++;
    }
    _argIndex = 2 + _inputSize + _inputSize_1 + _inputSize_2 + _inputSize_3 + _inputSize_4 + _inputSize_5 + _inputSize_6 + _inputSize_7 + _inputSize_8;
    for (int _item_9 : company_ids) {
      _statement.bindLong(_argIndex, _item_9);
      _argIndex ++;
    }
    _argIndex = 2 + _inputSize + _inputSize_1 + _inputSize_2 + _inputSize_3 + _inputSize_4 + _inputSize_5 + _inputSize_6 + _inputSize_7 + _inputSize_8 + _inputSize_9;
    for (int _item_10 : company_ids) {
      _statement.bindLong(_argIndex, _item_10);
      _argIndex ++;
    }
    _argIndex = 2 + _inputSize + _inputSize_1 + _inputSize_2 + _inputSize_3 + _inputSize_4 + _inputSize_5 + _inputSize_6 + _inputSize_7 + _inputSize_8 + _inputSize_9 + _inputSize_10;
    for (int _item_11 : company_ids) {
      _statement.bindLong(_argIndex, _item_11);
      _argIndex ++;
    }
    _argIndex = 2 + _inputSize + _inputSize_1 + _inputSize_2 + _inputSize_3 + _inputSize_4 + _inputSize_5 + _inputSize_6 + _inputSize_7 + _inputSize_8 + _inputSize_9 + _inputSize_10 + _inputSize_11;
    for (int _item_12 : company_ids) {
      _statement.bindLong(_argIndex, _item_12);
      _argIndex ++;
    }
    _argIndex = 2 + _inputSize + _inputSize_1 + _inputSize_2 + _inputSize_3 + _inputSize_4 + _inputSize_5 + _inputSize_6 + _inputSize_7 + _inputSize_8 + _inputSize_9 + _inputSize_10 + _inputSize_11 + _inputSize_12;
    for (int _item_13 : company_ids) {
      _statement.bindLong(_argIndex, _item_13);
      _argIndex ++;
    }
    _argIndex = 2 + _inputSize + _inputSize_1 + _inputSize_2 + _inputSize_3 + _inputSize_4 + _inputSize_5 + _inputSize_6 + _inputSize_7 + _inputSize_8 + _inputSize_9 + _inputSize_10 + _inputSize_11 + _inputSize_12 + _inputSize_13;
    for (int _item_14 : company_ids) {
      _statement.bindLong(_argIndex, _item_14);
      _argIndex ++;
    }
    _argIndex = 2 + _inputSize + _inputSize_1 + _inputSize_2 + _inputSize_3 + _inputSize_4 + _inputSize_5 + _inputSize_6 + _inputSize_7 + _inputSize_8 + _inputSize_9 + _inputSize_10 + _inputSize_11 + _inputSize_12 + _inputSize_13 + _inputSize_14;
    for (int _item_15 : company_ids) {
      _statement.bindLong(_argIndex, _item_15);
      _argIndex ++;
    }
    _argIndex = 2 + _inputSize + _inputSize_1 + _inputSize_2 + _inputSize_3 + _inputSize_4 + _inputSize_5 + _inputSize_6 + _inputSize_7 + _inputSize_8 + _inputSize_9 + _inputSize_10 + _inputSize_11 + _inputSize_12 + _inputSize_13 + _inputSize_14 + _inputSize_15;
    for (int _item_16 : company_ids) {
      _statement.bindLong(_argIndex, _item_16);
      _argIndex ++;
    }
    // The keyword pairs start right after the last IN block, and each further + 1 steps one slot.
    // With two company ids, shop_name takes 36 and 37 and brand_name 54 and 55.
    _argIndex = 2 + _inputSize + _inputSize_1 + _inputSize_2 + _inputSize_3 + _inputSize_4 + _inputSize_5 + _inputSize_6 + _inputSize_7 + _inputSize_8 + _inputSize_9 + _inputSize_10 + _inputSize_11 + _inputSize_12 + _inputSize_13 + _inputSize_14 + _inputSize_15 + _inputSize_16;
    if (shop_name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, shop_name);
    }
    // The second copy of shop_name fills the LIKE pattern of the same filter.
    _argIndex = 2 + _inputSize + _inputSize_1 + _inputSize_2 + _inputSize_3 + _inputSize_4 + _inputSize_5 + _inputSize_6 + _inputSize_7 + _inputSize_8 + _inputSize_9 + _inputSize_10 + _inputSize_11 + _inputSize_12 + _inputSize_13 + _inputSize_14 + _inputSize_15 + _inputSize_16 + 1;
    if (shop_name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, shop_name);
    }
    _argIndex = 2 + _inputSize + _inputSize_1 + _inputSize_2 + _inputSize_3 + _inputSize_4 + _inputSize_5 + _inputSize_6 + _inputSize_7 + _inputSize_8 + _inputSize_9 + _inputSize_10 + _inputSize_11 + _inputSize_12 + _inputSize_13 + _inputSize_14 + _inputSize_15 + _inputSize_16 + 1 + 1;
    if (arv_locate_name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, arv_locate_name);
    }
    _argIndex = 2 + _inputSize + _inputSize_1 + _inputSize_2 + _inputSize_3 + _inputSize_4 + _inputSize_5 + _inputSize_6 + _inputSize_7 + _inputSize_8 + _inputSize_9 + _inputSize_10 + _inputSize_11 + _inputSize_12 + _inputSize_13 + _inputSize_14 + _inputSize_15 + _inputSize_16 + 1 + 1 + 1;
    if (arv_locate_name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, arv_locate_name);
    }
    _argIndex = 2 + _inputSize + _inputSize_1 + _inputSize_2 + _inputSize_3 + _inputSize_4 + _inputSize_5 + _inputSize_6 + _inputSize_7 + _inputSize_8 + _inputSize_9 + _inputSize_10 + _inputSize_11 + _inputSize_12 + _inputSize_13 + _inputSize_14 + _inputSize_15 + _inputSize_16 + 1 + 1 + 1 + 1;
    if (driver_name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, driver_name);
    }
    _argIndex = 2 + _inputSize + _inputSize_1 + _inputSize_2 + _inputSize_3 + _inputSize_4 + _inputSize_5 + _inputSize_6 + _inputSize_7 + _inputSize_8 + _inputSize_9 + _inputSize_10 + _inputSize_11 + _inputSize_12 + _inputSize_13 + _inputSize_14 + _inputSize_15 + _inputSize_16 + 1 + 1 + 1 + 1 + 1;
    if (driver_name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, driver_name);
    }
    _argIndex = 2 + _inputSize + _inputSize_1 + _inputSize_2 + _inputSize_3 + _inputSize_4 + _inputSize_5 + _inputSize_6 + _inputSize_7 + _inputSize_8 + _inputSize_9 + _inputSize_10 + _inputSize_11 + _inputSize_12 + _inputSize_13 + _inputSize_14 + _inputSize_15 + _inputSize_16 + 1 + 1 + 1 + 1 + 1 + 1;
    if (driver_contact_num == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, driver_contact_num);
    }
    _argIndex = 2 + _inputSize + _inputSize_1 + _inputSize_2 + _inputSize_3 + _inputSize_4 + _inputSize_5 + _inputSize_6 + _inputSize_7 + _inputSize_8 + _inputSize_9 + _inputSize_10 + _inputSize_11 + _inputSize_12 + _inputSize_13 + _inputSize_14 + _inputSize_15 + _inputSize_16 + 1 + 1 + 1 + 1 + 1 + 1 + 1;
    if (driver_contact_num == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, driver_contact_num);
    }
    _argIndex = 2 + _inputSize + _inputSize_1 + _inputSize_2 + _inputSize_3 + _inputSize_4 + _inputSize_5 + _inputSize_6 + _inputSize_7 + _inputSize_8 + _inputSize_9 + _inputSize_10 + _inputSize_11 + _inputSize_12 + _inputSize_13 + _inputSize_14 + _inputSize_15 + _inputSize_16 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1;
    if (extern_data_string == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, extern_data_string);
    }
    _argIndex = 2 + _inputSize + _inputSize_1 + _inputSize_2 + _inputSize_3 + _inputSize_4 + _inputSize_5 + _inputSize_6 + _inputSize_7 + _inputSize_8 + _inputSize_9 + _inputSize_10 + _inputSize_11 + _inputSize_12 + _inputSize_13 + _inputSize_14 + _inputSize_15 + _inputSize_16 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1;
    if (extern_data_string == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, extern_data_string);
    }
    // order_num is the sixth pair, after the five keywords shared with the shorter overload.
    _argIndex = 2 + _inputSize + _inputSize_1 + _inputSize_2 + _inputSize_3 + _inputSize_4 + _inputSize_5 + _inputSize_6 + _inputSize_7 + _inputSize_8 + _inputSize_9 + _inputSize_10 + _inputSize_11 + _inputSize_12 + _inputSize_13 + _inputSize_14 + _inputSize_15 + _inputSize_16 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1;
    if (order_num == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, order_num);
    }
    _argIndex = 2 + _inputSize + _inputSize_1 + _inputSize_2 + _inputSize_3 + _inputSize_4 + _inputSize_5 + _inputSize_6 + _inputSize_7 + _inputSize_8 + _inputSize_9 + _inputSize_10 + _inputSize_11 + _inputSize_12 + _inputSize_13 + _inputSize_14 + _inputSize_15 + _inputSize_16 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1;
    if (order_num == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, order_num);
    }
    _argIndex = 2 + _inputSize + _inputSize_1 + _inputSize_2 + _inputSize_3 + _inputSize_4 + _inputSize_5 + _inputSize_6 + _inputSize_7 + _inputSize_8 + _inputSize_9 + _inputSize_10 + _inputSize_11 + _inputSize_12 + _inputSize_13 + _inputSize_14 + _inputSize_15 + _inputSize_16 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1;
    if (shop_call == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, shop_call);
    }
    _argIndex = 2 + _inputSize + _inputSize_1 + _inputSize_2 + _inputSize_3 + _inputSize_4 + _inputSize_5 + _inputSize_6 + _inputSize_7 + _inputSize_8 + _inputSize_9 + _inputSize_10 + _inputSize_11 + _inputSize_12 + _inputSize_13 + _inputSize_14 + _inputSize_15 + _inputSize_16 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1;
    if (shop_call == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, shop_call);
    }
    _argIndex = 2 + _inputSize + _inputSize_1 + _inputSize_2 + _inputSize_3 + _inputSize_4 + _inputSize_5 + _inputSize_6 + _inputSize_7 + _inputSize_8 + _inputSize_9 + _inputSize_10 + _inputSize_11 + _inputSize_12 + _inputSize_13 + _inputSize_14 + _inputSize_15 + _inputSize_16 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1;
    if (dpt_address == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, dpt_address);
    }
    _argIndex = 2 + _inputSize + _inputSize_1 + _inputSize_2 + _inputSize_3 + _inputSize_4 + _inputSize_5 + _inputSize_6 + _inputSize_7 + _inputSize_8 + _inputSize_9 + _inputSize_10 + _inputSize_11 + _inputSize_12 + _inputSize_13 + _inputSize_14 + _inputSize_15 + _inputSize_16 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1;
    if (dpt_address == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, dpt_address);
    }
    _argIndex = 2 + _inputSize + _inputSize_1 + _inputSize_2 + _inputSize_3 + _inputSize_4 + _inputSize_5 + _inputSize_6 + _inputSize_7 + _inputSize_8 + _inputSize_9 + _inputSize_10 + _inputSize_11 + _inputSize_12 + _inputSize_13 + _inputSize_14 + _inputSize_15 + _inputSize_16 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1;
    if (reg_user_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, reg_user_id);
    }
    _argIndex = 2 + _inputSize + _inputSize_1 + _inputSize_2 + _inputSize_3 + _inputSize_4 + _inputSize_5 + _inputSize_6 + _inputSize_7 + _inputSize_8 + _inputSize_9 + _inputSize_10 + _inputSize_11 + _inputSize_12 + _inputSize_13 + _inputSize_14 + _inputSize_15 + _inputSize_16 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1;
    if (reg_user_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, reg_user_id);
    }
    _argIndex = 2 + _inputSize + _inputSize_1 + _inputSize_2 + _inputSize_3 + _inputSize_4 + _inputSize_5 + _inputSize_6 + _inputSize_7 + _inputSize_8 + _inputSize_9 + _inputSize_10 + _inputSize_11 + _inputSize_12 + _inputSize_13 + _inputSize_14 + _inputSize_15 + _inputSize_16 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1;
    if (brand_name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, brand_name);
    }
    _argIndex = 2 + _inputSize + _inputSize_1 + _inputSize_2 + _inputSize_3 + _inputSize_4 + _inputSize_5 + _inputSize_6 + _inputSize_7 + _inputSize_8 + _inputSize_9 + _inputSize_10 + _inputSize_11 + _inputSize_12 + _inputSize_13 + _inputSize_14 + _inputSize_15 + _inputSize_16 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1;
    if (brand_name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, brand_name);
    }
    // With two company ids, is_show_self_delivery lands at 56.
    _argIndex = 2 + _inputSize + _inputSize_1 + _inputSize_2 + _inputSize_3 + _inputSize_4 + _inputSize_5 + _inputSize_6 + _inputSize_7 + _inputSize_8 + _inputSize_9 + _inputSize_10 + _inputSize_11 + _inputSize_12 + _inputSize_13 + _inputSize_14 + _inputSize_15 + _inputSize_16 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1;
    final int _tmp_1 = is_show_self_delivery ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_1);
    // need_to_hide_self_control_call takes the final slot, 57 in the two-id example.
    _argIndex = 2 + _inputSize + _inputSize_1 + _inputSize_2 + _inputSize_3 + _inputSize_4 + _inputSize_5 + _inputSize_6 + _inputSize_7 + _inputSize_8 + _inputSize_9 + _inputSize_10 + _inputSize_11 + _inputSize_12 + _inputSize_13 + _inputSize_14 + _inputSize_15 + _inputSize_16 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1;
    final int _tmp_2 = need_to_hide_self_control_call ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_2);
    // Watches all three tables the query reads, so a change to any of them refreshes the counts.
    return __db.getInvalidationTracker().createLiveData(new String[]{"MainItem","MainItemBody","CompanyIds"}, false, new Callable<ObjOrderCount>() {
      @Override
      protected void finalize() {
        // Released on collection; the bound arguments must survive every re-run until then.
        _statement.release();
      }

      @Override
      public ObjOrderCount call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          ObjOrderCount _result;
          // The aggregate yields one row, so this branch fills all ten counts from positions 0 to
          // 9.
          if(_cursor.moveToFirst()) {
            _result = new ObjOrderCount();
            _result.state_cd_0_count = _cursor.getInt(0);
            _result.state_cd_1_count = _cursor.getInt(1);
            _result.state_cd_2_count = _cursor.getInt(2);
            _result.state_cd_3_count = _cursor.getInt(3);
            _result.state_cd_4_count = _cursor.getInt(4);
            _result.state_cd_5_count = _cursor.getInt(5);
            _result.state_cd_6_count = _cursor.getInt(6);
            _result.state_cd_7_count = _cursor.getInt(7);
            _result.state_cd_8_count = _cursor.getInt(8);
            _result.state_cd_9_count = _cursor.getInt(9);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  /**
   * Live list of orders in state 2 that are not of order type 1, limited by company unless
   * is_select_all is true, oldest date_2_ticks first.
   */
  @Override
  public LiveData<List<OrderSmallItem>> select(final boolean is_select_all,
      final int[] company_ids) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM OrderSmallItem AS o ");
    // Inner join with CompanyIds, so an order without a company row never appears, even when
    // is_select_all is true.
    _stringBuilder.append("  JOIN CompanyIds AS ids ON ids.order_id = o.order_id");
    // The state and type conditions are fixed in the SQL, unlike the other list methods, which
    // take them as arguments.
    _stringBuilder.append(" WHERE state_cd = 2 ");
    _stringBuilder.append("   AND o.order_type_cd != 1");
    _stringBuilder.append("   AND (");
    _stringBuilder.append("?");
    _stringBuilder.append(" OR (");
    _stringBuilder.append("      ((ids.company_id IN (");
    final int _inputSize = company_ids.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    _stringBuilder.append("            OR ids.company_company_level_0_id IN (");
    final int _inputSize_1 = company_ids.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_1);
    _stringBuilder.append(")");
    _stringBuilder.append("            OR ids.company_company_level_1_id IN (");
    final int _inputSize_2 = company_ids.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_2);
    _stringBuilder.append(")");
    _stringBuilder.append("            OR ids.company_company_level_2_id IN (");
    final int _inputSize_3 = company_ids.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_3);
    _stringBuilder.append(")");
    _stringBuilder.append("            OR ids.company_company_level_3_id IN (");
    final int _inputSize_4 = company_ids.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_4);
    _stringBuilder.append(")");
    _stringBuilder.append("            OR ids.company_company_level_4_id IN (");
    final int _inputSize_5 = company_ids.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_5);
    _stringBuilder.append(")");
    _stringBuilder.append("            OR ids.company_company_parent_id IN (");
    final int _inputSize_6 = company_ids.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_6);
    _stringBuilder.append("))");
    _stringBuilder.append("       OR ( ids.obtain_company_id > 0 AND ( ");
    _stringBuilder.append("ids.obtain_company_id IN (");
    final int _inputSize_7 = company_ids.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_7);
    _stringBuilder.append(")");
    _stringBuilder.append("            OR ids.obtain_company_level_1_id IN (");
    final int _inputSize_8 = company_ids.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_8);
    _stringBuilder.append(")");
    _stringBuilder.append("            OR ids.obtain_company_level_2_id IN (");
    final int _inputSize_9 = company_ids.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_9);
    _stringBuilder.append(")");
    _stringBuilder.append("            OR ids.obtain_company_level_3_id IN (");
    final int _inputSize_10 = company_ids.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_10);
    _stringBuilder.append(")");
    _stringBuilder.append("            OR ids.obtain_company_level_4_id IN (");
    final int _inputSize_11 = company_ids.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_11);
    _stringBuilder.append(")))");
    _stringBuilder.append("       OR ( ids.driver_company_id > 0 AND ( ");
    _stringBuilder.append("ids.driver_company_id IN (");
    final int _inputSize_12 = company_ids.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_12);
    _stringBuilder.append(")");
    _stringBuilder.append("            OR ids.driver_company_level_1_id IN (");
    final int _inputSize_13 = company_ids.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_13);
    _stringBuilder.append(")");
    _stringBuilder.append("            OR ids.driver_company_level_2_id IN (");
    final int _inputSize_14 = company_ids.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_14);
    _stringBuilder.append(")");
    _stringBuilder.append("            OR ids.driver_company_level_3_id IN (");
    final int _inputSize_15 = company_ids.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_15);
    _stringBuilder.append(")");
    _stringBuilder.append("            OR ids.driver_company_level_4_id IN (");
    final int _inputSize_16 = company_ids.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_16);
    _stringBuilder.append(")))");
    // Closes the company filter and sorts by date_2_ticks ascending. Rows with equal ticks have no
    // defined order.
    _stringBuilder.append("      )) ) ORDER BY date_2_ticks ASC");
    final String _sql = _stringBuilder.toString();
    // 1 for is_select_all plus 17 company_ids blocks; three ids give 1 + 51 = 52 slots.
    final int _argCount = 1 + _inputSize + _inputSize_1 + _inputSize_2 + _inputSize_3 + _inputSize_4 + _inputSize_5 + _inputSize_6 + _inputSize_7 + _inputSize_8 + _inputSize_9 + _inputSize_10 + _inputSize_11 + _inputSize_12 + _inputSize_13 + _inputSize_14 + _inputSize_15 + _inputSize_16;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Index 1 holds is_select_all; the first company block starts at 2.
    _statement.bindLong(_argIndex, is_select_all ? 1 : 0);
    _argIndex = 2;
    for (int _item : company_ids) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    _argIndex = 2 + _inputSize;
    for (int _item_1 : company_ids) {
      _statement.bindLong(_argIndex, _item_1);
      _argIndex ++;
    }
    _argIndex = 2 + _inputSize + _inputSize_1;
    for (int _item_2 : company_ids) {
      _statement.bindLong(_argIndex, _item_2);
      _argIndex ++;
    }
    _argIndex = 2 + _inputSize + _inputSize_1 + _inputSize_2;
    for (int _item_3 : company_ids) {
      _statement.bindLong(_argIndex, _item_3);
      _argIndex ++;
    }
    _argIndex = 2 + _inputSize + _inputSize_1 + _inputSize_2 + _inputSize_3;
    for (int _item_4 : company_ids) {
      _statement.bindLong(_argIndex, _item_4);
      _argIndex ++;
    }
    _argIndex = 2 + _inputSize + _inputSize_1 + _inputSize_2 + _inputSize_3 + _inputSize_4;
    for (int _item_5 : company_ids) {
      _statement.bindLong(_argIndex, _item_5);
      _argIndex ++;
    }
    _argIndex = 2 + _inputSize + _inputSize_1 + _inputSize_2 + _inputSize_3 + _inputSize_4 + _inputSize_5;
    for (int _item_6 : company_ids) {
      _statement.bindLong(_argIndex, _item_6);
      _argIndex ++;
    }
    _argIndex = 2 + _inputSize + _inputSize_1 + _inputSize_2 + _inputSize_3 + _inputSize_4 + _inputSize_5 + _inputSize_6;
    for (int _item_7 : company_ids) {
      _statement.bindLong(_argIndex, _item_7);
      _argIndex ++;
    }
    _argIndex = 2 + _inputSize + _inputSize_1 + _inputSize_2 + _inputSize_3 + _inputSize_4 + _inputSize_5 + _inputSize_6 + _inputSize_7;
    for (int _item_8 : company_ids) {
      _statement.bindLong(_argIndex, _item_8);
      _argIndex ++;
    }
    _argIndex = 2 + _inputSize + _inputSize_1 + _inputSize_2 + _inputSize_3 + _inputSize_4 + _inputSize_5 + _inputSize_6 + _inputSize_7 + _inputSize_8;
    for (int _item_9 : company_ids) {
      _statement.bindLong(_argIndex, _item_9);
      _argIndex ++;
    }
    _argIndex = 2 + _inputSize + _inputSize_1 + _inputSize_2 + _inputSize_3 + _inputSize_4 + _inputSize_5 + _inputSize_6 + _inputSize_7 + _inputSize_8 + _inputSize_9;
    for (int _item_10 : company_ids) {
      _statement.bindLong(_argIndex, _item_10);
      _argIndex ++;
    }
    _argIndex = 2 + _inputSize + _inputSize_1 + _inputSize_2 + _inputSize_3 + _inputSize_4 + _inputSize_5 + _inputSize_6 + _inputSize_7 + _inputSize_8 + _inputSize_9 + _inputSize_10;
    for (int _item_11 : company_ids) {
      _statement.bindLong(_argIndex, _item_11);
      _argIndex ++;
    }
    _argIndex = 2 + _inputSize + _inputSize_1 + _inputSize_2 + _inputSize_3 + _inputSize_4 + _inputSize_5 + _inputSize_6 + _inputSize_7 + _inputSize_8 + _inputSize_9 + _inputSize_10 + _inputSize_11;
    for (int _item_12 : company_ids) {
      _statement.bindLong(_argIndex, _item_12);
      _argIndex ++;
    }
    _argIndex = 2 + _inputSize + _inputSize_1 + _inputSize_2 + _inputSize_3 + _inputSize_4 + _inputSize_5 + _inputSize_6 + _inputSize_7 + _inputSize_8 + _inputSize_9 + _inputSize_10 + _inputSize_11 + _inputSize_12;
    for (int _item_13 : company_ids) {
      _statement.bindLong(_argIndex, _item_13);
      _argIndex ++;
    }
    _argIndex = 2 + _inputSize + _inputSize_1 + _inputSize_2 + _inputSize_3 + _inputSize_4 + _inputSize_5 + _inputSize_6 + _inputSize_7 + _inputSize_8 + _inputSize_9 + _inputSize_10 + _inputSize_11 + _inputSize_12 + _inputSize_13;
    for (int _item_14 : company_ids) {
      _statement.bindLong(_argIndex, _item_14);
      _argIndex ++;
    }
    _argIndex = 2 + _inputSize + _inputSize_1 + _inputSize_2 + _inputSize_3 + _inputSize_4 + _inputSize_5 + _inputSize_6 + _inputSize_7 + _inputSize_8 + _inputSize_9 + _inputSize_10 + _inputSize_11 + _inputSize_12 + _inputSize_13 + _inputSize_14;
    for (int _item_15 : company_ids) {
      _statement.bindLong(_argIndex, _item_15);
      _argIndex ++;
    }
    _argIndex = 2 + _inputSize + _inputSize_1 + _inputSize_2 + _inputSize_3 + _inputSize_4 + _inputSize_5 + _inputSize_6 + _inputSize_7 + _inputSize_8 + _inputSize_9 + _inputSize_10 + _inputSize_11 + _inputSize_12 + _inputSize_13 + _inputSize_14 + _inputSize_15;
    for (int _item_16 : company_ids) {
      _statement.bindLong(_argIndex, _item_16);
      _argIndex ++;
    }
    // Watches OrderSmallItem and CompanyIds, the two sources the join reads.
    return __db.getInvalidationTracker().createLiveData(new String[]{"OrderSmallItem","CompanyIds"}, false, new Callable<List<OrderSmallItem>>() {
      @Override
      protected void finalize() {
        // Same deferred release as the other live queries.
        _statement.release();
      }

      @Override
      public List<OrderSmallItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "order_id");
          final int _cursorIndexOfOrderNum = CursorUtil.getColumnIndexOrThrow(_cursor, "order_num");
          final int _cursorIndexOfStateCd = CursorUtil.getColumnIndexOrThrow(_cursor, "state_cd");
          final int _cursorIndexOfDate2Ticks = CursorUtil.getColumnIndexOrThrow(_cursor, "date_2_ticks");
          final int _cursorIndexOfDate4Ticks = CursorUtil.getColumnIndexOrThrow(_cursor, "date_4_ticks");
          final int _cursorIndexOfDate5Ticks = CursorUtil.getColumnIndexOrThrow(_cursor, "date_5_ticks");
          final int _cursorIndexOfDate6Ticks = CursorUtil.getColumnIndexOrThrow(_cursor, "date_6_ticks");
          final int _cursorIndexOfDriverId = CursorUtil.getColumnIndexOrThrow(_cursor, "driver_id");
          final int _cursorIndexOfCustomerPayTypeCd = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_pay_type_cd");
          final int _cursorIndexOfShopName = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_name");
          final int _cursorIndexOfShopRequestTime = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_request_time");
          final int _cursorIndexOfDptLocateName = CursorUtil.getColumnIndexOrThrow(_cursor, "dpt_locate_name");
          final int _cursorIndexOfDptLocateCryptX = CursorUtil.getColumnIndexOrThrow(_cursor, "dpt_locate_crypt_x");
          final int _cursorIndexOfDptLocateCryptY = CursorUtil.getColumnIndexOrThrow(_cursor, "dpt_locate_crypt_y");
          final int _cursorIndexOfArvLocateName = CursorUtil.getColumnIndexOrThrow(_cursor, "arv_locate_name");
          final int _cursorIndexOfArvLocateAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "arv_locate_address");
          final int _cursorIndexOfArvLocateAlternativeAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "arv_locate_alternative_address");
          final int _cursorIndexOfArvLocateCryptX = CursorUtil.getColumnIndexOrThrow(_cursor, "arv_locate_crypt_x");
          final int _cursorIndexOfArvLocateCryptY = CursorUtil.getColumnIndexOrThrow(_cursor, "arv_locate_crypt_y");
          final int _cursorIndexOfOrderTypeCd = CursorUtil.getColumnIndexOrThrow(_cursor, "order_type_cd");
          final int _cursorIndexOfDriverOrderFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "driver_order_flag");
          // SELECT * also returns CompanyIds.order_id. The same-name lookup yields the same index
          // as the first one, so the final assignment leaves order_id unchanged.
          final int _cursorIndexOfOrderId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "order_id");
          // Presized to the row count; the loop keeps the date order of the query.
          final List<OrderSmallItem> _result = new ArrayList<OrderSmallItem>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final OrderSmallItem _item;
            final long _tmpOrder_id;
            _tmpOrder_id = _cursor.getLong(_cursorIndexOfOrderId);
            _item = new OrderSmallItem();
            _item.order_id = _tmpOrder_id;
            if (_cursor.isNull(_cursorIndexOfOrderNum)) {
              _item.order_num = null;
            } else {
              _item.order_num = _cursor.getString(_cursorIndexOfOrderNum);
            }
            final int _tmpState_cd;
            _tmpState_cd = _cursor.getInt(_cursorIndexOfStateCd);
            // Each value passes through a local temporary before the field assignment; the result
            // is the same as assigning directly.
            _item.state_cd = _tmpState_cd;
            final long _tmpDate_2_ticks;
            _tmpDate_2_ticks = _cursor.getLong(_cursorIndexOfDate2Ticks);
            _item.date_2_ticks = _tmpDate_2_ticks;
            final long _tmpDate_4_ticks;
            _tmpDate_4_ticks = _cursor.getLong(_cursorIndexOfDate4Ticks);
            _item.date_4_ticks = _tmpDate_4_ticks;
            final long _tmpDate_5_ticks;
            _tmpDate_5_ticks = _cursor.getLong(_cursorIndexOfDate5Ticks);
            _item.date_5_ticks = _tmpDate_5_ticks;
            final long _tmpDate_6_ticks;
            _tmpDate_6_ticks = _cursor.getLong(_cursorIndexOfDate6Ticks);
            _item.date_6_ticks = _tmpDate_6_ticks;
            final int _tmpDriver_id;
            _tmpDriver_id = _cursor.getInt(_cursorIndexOfDriverId);
            _item.driver_id = _tmpDriver_id;
            final int _tmpCustomer_pay_type_cd;
            _tmpCustomer_pay_type_cd = _cursor.getInt(_cursorIndexOfCustomerPayTypeCd);
            _item.customer_pay_type_cd = _tmpCustomer_pay_type_cd;
            if (_cursor.isNull(_cursorIndexOfShopName)) {
              _item.shop_name = null;
            } else {
              _item.shop_name = _cursor.getString(_cursorIndexOfShopName);
            }
            final int _tmpShop_request_time;
            _tmpShop_request_time = _cursor.getInt(_cursorIndexOfShopRequestTime);
            _item.shop_request_time = _tmpShop_request_time;
            if (_cursor.isNull(_cursorIndexOfDptLocateName)) {
              _item.dpt_locate_name = null;
            } else {
              _item.dpt_locate_name = _cursor.getString(_cursorIndexOfDptLocateName);
            }
            final double _tmpDpt_locate_crypt_x;
            _tmpDpt_locate_crypt_x = _cursor.getDouble(_cursorIndexOfDptLocateCryptX);
            _item.dpt_locate_crypt_x = _tmpDpt_locate_crypt_x;
            final double _tmpDpt_locate_crypt_y;
            _tmpDpt_locate_crypt_y = _cursor.getDouble(_cursorIndexOfDptLocateCryptY);
            _item.dpt_locate_crypt_y = _tmpDpt_locate_crypt_y;
            if (_cursor.isNull(_cursorIndexOfArvLocateName)) {
              _item.arv_locate_name = null;
            } else {
              _item.arv_locate_name = _cursor.getString(_cursorIndexOfArvLocateName);
            }
            if (_cursor.isNull(_cursorIndexOfArvLocateAddress)) {
              _item.arv_locate_address = null;
            } else {
              _item.arv_locate_address = _cursor.getString(_cursorIndexOfArvLocateAddress);
            }
            if (_cursor.isNull(_cursorIndexOfArvLocateAlternativeAddress)) {
              _item.arv_locate_alternative_address = null;
            } else {
              _item.arv_locate_alternative_address = _cursor.getString(_cursorIndexOfArvLocateAlternativeAddress);
            }
            final double _tmpArv_locate_crypt_x;
            _tmpArv_locate_crypt_x = _cursor.getDouble(_cursorIndexOfArvLocateCryptX);
            _item.arv_locate_crypt_x = _tmpArv_locate_crypt_x;
            final double _tmpArv_locate_crypt_y;
            _tmpArv_locate_crypt_y = _cursor.getDouble(_cursorIndexOfArvLocateCryptY);
            _item.arv_locate_crypt_y = _tmpArv_locate_crypt_y;
            final int _tmpOrder_type_cd;
            _tmpOrder_type_cd = _cursor.getInt(_cursorIndexOfOrderTypeCd);
            _item.order_type_cd = _tmpOrder_type_cd;
            final int _tmpDriver_order_flag;
            _tmpDriver_order_flag = _cursor.getInt(_cursorIndexOfDriverOrderFlag);
            _item.driver_order_flag = _tmpDriver_order_flag;
            final long _tmpOrder_id_1;
            _tmpOrder_id_1 = _cursor.getLong(_cursorIndexOfOrderId_1);
            // Re-assigns order_id through the repeated index, leaving it as already read.
            _item.order_id = _tmpOrder_id_1;
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  /**
   * One-shot list of order rows, filtered by state, company, keywords and flags. The sort combines
   * bottom-pinned groups with an order_by mode.
   */
  @Override
  public List<OrderMainItem> select(
      final boolean is_select_all, final int[] state_cd, final int[] company_ids, final String shop_name,
      final String arv_locate_name, final String driver_name, final String driver_contact_num, final String extern_data_string,
      final int order_by, final boolean is_show_self_delivery, final boolean need_to_hide_self_control_call,
      final boolean is_bottom_fix_state_0, final boolean is_bottom_fix_state_6, final boolean is_bottom_fix_state_7,
      final boolean is_bottom_fix_share) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Reads OrderMainItem joined to CompanyIds. The state list comes first in the WHERE, so its
    // placeholders take the lowest indexes, before is_select_all.
    _stringBuilder.append("SELECT * FROM OrderMainItem AS o ");
    _stringBuilder.append("   JOIN CompanyIds AS ids ON ids.order_id = o.order_id");
    _stringBuilder.append(" WHERE state_cd IN (");
    final int _inputSize = state_cd.length;
    // An empty state_cd array yields IN (), so the result is always empty.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    _stringBuilder.append("    AND (");
    // is_select_all follows the state list and bypasses the company filter when it is 1.
    _stringBuilder.append("?");
    _stringBuilder.append(" OR (");
    _stringBuilder.append("       ((ids.company_id IN (");
    final int _inputSize_1 = company_ids.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_1);
    _stringBuilder.append(")");
    _stringBuilder.append("            OR ids.company_company_level_0_id IN (");
    final int _inputSize_2 = company_ids.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_2);
    _stringBuilder.append(")");
    _stringBuilder.append("            OR ids.company_company_level_1_id IN (");
    final int _inputSize_3 = company_ids.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_3);
    _stringBuilder.append(")");
    _stringBuilder.append("            OR ids.company_company_level_2_id IN (");
    final int _inputSize_4 = company_ids.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_4);
    _stringBuilder.append(")");
    _stringBuilder.append("            OR ids.company_company_level_3_id IN (");
    final int _inputSize_5 = company_ids.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_5);
    _stringBuilder.append(")");
    _stringBuilder.append("            OR ids.company_company_level_4_id IN (");
    final int _inputSize_6 = company_ids.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_6);
    _stringBuilder.append(")");
    _stringBuilder.append("            OR ids.company_company_parent_id IN (");
    final int _inputSize_7 = company_ids.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_7);
    _stringBuilder.append("))");
    // Same guard as the count queries: the obtain-company ids count only when obtain_company_id is
    // above 0.
    _stringBuilder.append("       OR ( ids.obtain_company_id > 0 AND (");
    _stringBuilder.append(" ids.obtain_company_id IN (");
    final int _inputSize_8 = company_ids.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_8);
    _stringBuilder.append(")");
    _stringBuilder.append("            OR ids.obtain_company_level_1_id IN (");
    final int _inputSize_9 = company_ids.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_9);
    _stringBuilder.append(")");
    _stringBuilder.append("            OR ids.obtain_company_level_2_id IN (");
    final int _inputSize_10 = company_ids.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_10);
    _stringBuilder.append(")");
    _stringBuilder.append("            OR ids.obtain_company_level_3_id IN (");
    final int _inputSize_11 = company_ids.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_11);
    _stringBuilder.append(")");
    _stringBuilder.append("            OR ids.obtain_company_level_4_id IN (");
    final int _inputSize_12 = company_ids.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_12);
    _stringBuilder.append(")))");
    _stringBuilder.append("       OR ( ids.driver_company_id > 0 AND (");
    _stringBuilder.append(" ids.driver_company_id IN (");
    final int _inputSize_13 = company_ids.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_13);
    _stringBuilder.append(")");
    _stringBuilder.append("            OR ids.driver_company_level_1_id IN (");
    final int _inputSize_14 = company_ids.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_14);
    _stringBuilder.append(")");
    _stringBuilder.append("            OR ids.driver_company_level_2_id IN (");
    final int _inputSize_15 = company_ids.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_15);
    _stringBuilder.append(")");
    _stringBuilder.append("            OR ids.driver_company_level_3_id IN (");
    final int _inputSize_16 = company_ids.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_16);
    _stringBuilder.append(")");
    _stringBuilder.append("            OR ids.driver_company_level_4_id IN (");
    final int _inputSize_17 = company_ids.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_17);
    _stringBuilder.append(")))");
    _stringBuilder.append("      ))");
    _stringBuilder.append(" )");
    // Same keyword rule as the shorter count: pass when all five are null, otherwise when any
    // given one matches its column.
    _stringBuilder.append("    AND (");
    _stringBuilder.append("       (");
    _stringBuilder.append("?");
    _stringBuilder.append(" IS NULL");
    _stringBuilder.append("            AND ");
    _stringBuilder.append("?");
    _stringBuilder.append(" IS NULL");
    _stringBuilder.append("            AND ");
    _stringBuilder.append("?");
    _stringBuilder.append(" IS NULL");
    _stringBuilder.append("            AND ");
    _stringBuilder.append("?");
    _stringBuilder.append(" IS NULL");
    _stringBuilder.append("            AND ");
    _stringBuilder.append("?");
    _stringBuilder.append(" IS NULL");
    _stringBuilder.append("       )");
    _stringBuilder.append("       OR (");
    _stringBuilder.append("?");
    // Unqualified column names such as shop_name come from the OrderMainItem source, since
    // CompanyIds has no such columns.
    _stringBuilder.append(" IS NOT NULL AND shop_name LIKE '%'||");
    _stringBuilder.append("?");
    _stringBuilder.append("||'%')");
    _stringBuilder.append("       OR (");
    _stringBuilder.append("?");
    _stringBuilder.append(" IS NOT NULL AND arv_locate_name LIKE '%'||");
    _stringBuilder.append("?");
    _stringBuilder.append("||'%')");
    _stringBuilder.append("       OR (");
    _stringBuilder.append("?");
    _stringBuilder.append(" IS NOT NULL AND driver_name LIKE '%'||");
    _stringBuilder.append("?");
    _stringBuilder.append("||'%')");
    _stringBuilder.append("       OR (");
    _stringBuilder.append("?");
    _stringBuilder.append(" IS NOT NULL AND driver_contact_num LIKE '%'||");
    _stringBuilder.append("?");
    _stringBuilder.append("||'%')");
    _stringBuilder.append("       OR (");
    _stringBuilder.append("?");
    _stringBuilder.append(" IS NOT NULL AND extern_data_string LIKE '%'||");
    _stringBuilder.append("?");
    _stringBuilder.append("||'%')");
    _stringBuilder.append("   )");
    _stringBuilder.append("   AND (");
    // Drops order_type_cd 1 rows unless is_show_self_delivery is true.
    _stringBuilder.append("?");
    _stringBuilder.append(" OR (o.order_type_cd != 1))");
    _stringBuilder.append("   AND (NOT ");
    // Drops rows with the 512 bit of extra_flag set when need_to_hide_self_control_call is true.
    _stringBuilder.append("?");
    _stringBuilder.append(" OR (o.extra_flag & 512 = 0))");
    // ORDER BY joins straight onto the closing parenthesis of the last filter; the parenthesis
    // separates the tokens, so no space is needed.
    _stringBuilder.append("ORDER BY");
    // The first four sort keys pin rows to the bottom. Each CASE yields 1 only when its flag is 1
    // and the row is in state 7, 6, 0 or is shared, and ASC puts 1 after 0. With only
    // is_bottom_fix_state_7 on, every state 7 row sorts last.
    _stringBuilder.append("    CASE WHEN ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND state_cd = 7 THEN 1 ELSE 0 END ASC");
    _stringBuilder.append("   ,CASE WHEN ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND state_cd = 6 THEN 1 ELSE 0 END ASC");
    _stringBuilder.append("   ,CASE WHEN ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND state_cd = 0 THEN 1 ELSE 0 END ASC");
    _stringBuilder.append("   ,CASE WHEN ");
    // is_shared is stored as 1 or 0, so it works directly as a truth value in SQL.
    _stringBuilder.append("?");
    _stringBuilder.append(" AND is_shared THEN 1 ELSE 0 END ASC");
    // Each CASE ? WHEN n yields the column only when order_by equals n, else NULL, and an all-NULL
    // key changes nothing. 0 sorts newest date first then state descending, 1 oldest date first
    // then state ascending, 2 state ascending, 3 state descending.
    _stringBuilder.append("   ,CASE ");
    _stringBuilder.append("?");
    _stringBuilder.append(" WHEN 0 THEN o.date_2_ticks END DESC");
    _stringBuilder.append("    ,CASE ");
    _stringBuilder.append("?");
    _stringBuilder.append(" WHEN 1 THEN o.date_2_ticks END ASC");
    _stringBuilder.append("    ,CASE ");
    _stringBuilder.append("?");
    _stringBuilder.append(" WHEN 0 THEN o.state_cd END DESC");
    _stringBuilder.append("    ,CASE ");
    _stringBuilder.append("?");
    _stringBuilder.append(" WHEN 1 THEN o.state_cd END ASC");
    _stringBuilder.append("    ,CASE ");
    _stringBuilder.append("?");
    _stringBuilder.append(" WHEN 2 THEN o.state_cd END ASC");
    _stringBuilder.append("    ,CASE ");
    _stringBuilder.append("?");
    _stringBuilder.append(" WHEN 3 THEN o.state_cd END DESC ");
    final String _sql = _stringBuilder.toString();
    // 28 fixed slots plus the states plus 17 company blocks. Two states and one company id give 28
    // + 2 + 17 = 47.
    final int _argCount = 28 + _inputSize + _inputSize_1 + _inputSize_2 + _inputSize_3 + _inputSize_4 + _inputSize_5 + _inputSize_6 + _inputSize_7 + _inputSize_8 + _inputSize_9 + _inputSize_10 + _inputSize_11 + _inputSize_12 + _inputSize_13 + _inputSize_14 + _inputSize_15 + _inputSize_16 + _inputSize_17;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // States are bound first, at indexes 1 up to state_cd.length.
    for (int _item : state_cd) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    final int _tmp = (is_select_all) ? 1 : 0;
    // is_select_all sits right after the state list, at index state_cd.length + 1.
    _statement.bindLong(_inputSize + 1, _tmp);
    // company_ids fills each of the 17 IN lists in turn; each loop continues where the previous one stopped
    int _argIndex_1 = 1 + _inputSize + 1;
    // The first company block starts one past is_select_all.
    for (int _item_1 : company_ids) {
      _statement.bindLong(_argIndex_1, _item_1);
      _argIndex_1 ++;
    }
    int _argIndex_2 = _argIndex_1;
    for (int _item_2 : company_ids) {
      _statement.bindLong(_argIndex_2, _item_2);
      _argIndex_2 ++;
    }
    int _argIndex_3 = _argIndex_2;
    for (int _item_3 : company_ids) {
      _statement.bindLong(_argIndex_3, _item_3);
      _argIndex_3 ++;
    }
    int _argIndex_4 = _argIndex_3;
    for (int _item_4 : company_ids) {
      _statement.bindLong(_argIndex_4, _item_4);
      _argIndex_4 ++;
    }
    int _argIndex_5 = _argIndex_4;
    for (int _item_5 : company_ids) {
      _statement.bindLong(_argIndex_5, _item_5);
      _argIndex_5 ++;
    }
    int _argIndex_6 = _argIndex_5;
    for (int _item_6 : company_ids) {
      _statement.bindLong(_argIndex_6, _item_6);
      _argIndex_6 ++;
    }
    int _argIndex_7 = _argIndex_6;
    for (int _item_7 : company_ids) {
      _statement.bindLong(_argIndex_7, _item_7);
      _argIndex_7 ++;
    }
    int _argIndex_8 = _argIndex_7;
    for (int _item_8 : company_ids) {
      _statement.bindLong(_argIndex_8, _item_8);
      _argIndex_8 ++;
    }
    int _argIndex_9 = _argIndex_8;
    for (int _item_9 : company_ids) {
      _statement.bindLong(_argIndex_9, _item_9);
      _argIndex_9 ++;
    }
    int _argIndex_10 = _argIndex_9;
    for (int _item_10 : company_ids) {
      _statement.bindLong(_argIndex_10, _item_10);
      _argIndex_10 ++;
    }
    int _argIndex_11 = _argIndex_10;
    for (int _item_11 : company_ids) {
      _statement.bindLong(_argIndex_11, _item_11);
      _argIndex_11 ++;
    }
    int _argIndex_12 = _argIndex_11;
    for (int _item_12 : company_ids) {
      _statement.bindLong(_argIndex_12, _item_12);
      _argIndex_12 ++;
    }
    int _argIndex_13 = _argIndex_12;
    for (int _item_13 : company_ids) {
      _statement.bindLong(_argIndex_13, _item_13);
      _argIndex_13 ++;
    }
    int _argIndex_14 = _argIndex_13;
    for (int _item_14 : company_ids) {
      _statement.bindLong(_argIndex_14, _item_14);
      _argIndex_14 ++;
    }
    int _argIndex_15 = _argIndex_14;
    for (int _item_15 : company_ids) {
      _statement.bindLong(_argIndex_15, _item_15);
      _argIndex_15 ++;
    }
    int _argIndex_16 = _argIndex_15;
    for (int _item_16 : company_ids) {
      _statement.bindLong(_argIndex_16, _item_16);
      _argIndex_16 ++;
    }
    int _argIndex_17 = _argIndex_16;
    for (int _item_17 : company_ids) {
      _statement.bindLong(_argIndex_17, _item_17);
      _argIndex_17 ++;
    }
    // The index counter has moved past the last company block, so shop_name's IS NULL test takes
    // the next free slot: 21 with two states and one company id.
    int _argIndex_18 = _argIndex_17;
    if (shop_name == null) {
      _statement.bindNull(_argIndex_18);
    } else {
      _statement.bindString(_argIndex_18, shop_name);
    }
    // The remaining four IS NULL tests follow in SQL order: arv_locate_name, driver_name,
    // driver_contact_num, then extern_data_string.
    int _argIndex_19 = _argIndex_18 + 1;
    if (arv_locate_name == null) {
      _statement.bindNull(_argIndex_19);
    } else {
      _statement.bindString(_argIndex_19, arv_locate_name);
    }
    _argIndex_19 ++;
    if (driver_name == null) {
      _statement.bindNull(_argIndex_19);
    } else {
      _statement.bindString(_argIndex_19, driver_name);
    }
    _argIndex_19 ++;
    if (driver_contact_num == null) {
      _statement.bindNull(_argIndex_19);
    } else {
      _statement.bindString(_argIndex_19, driver_contact_num);
    }
    _argIndex_19 ++;
    if (extern_data_string == null) {
      _statement.bindNull(_argIndex_19);
    } else {
      _statement.bindString(_argIndex_19, extern_data_string);
    }
    // From here each keyword is bound twice, first for IS NOT NULL and then for its LIKE pattern,
    // in the same field order as the IS NULL tests.
    _argIndex_19 ++;
    if (shop_name == null) {
      _statement.bindNull(_argIndex_19);
    } else {
      _statement.bindString(_argIndex_19, shop_name);
    }
    _argIndex_19 ++;
    if (shop_name == null) {
      _statement.bindNull(_argIndex_19);
    } else {
      _statement.bindString(_argIndex_19, shop_name);
    }
    _argIndex_19 ++;
    if (arv_locate_name == null) {
      _statement.bindNull(_argIndex_19);
    } else {
      _statement.bindString(_argIndex_19, arv_locate_name);
    }
    _argIndex_19 ++;
    if (arv_locate_name == null) {
      _statement.bindNull(_argIndex_19);
    } else {
      _statement.bindString(_argIndex_19, arv_locate_name);
    }
    _argIndex_19 ++;
    if (driver_name == null) {
      _statement.bindNull(_argIndex_19);
    } else {
      _statement.bindString(_argIndex_19, driver_name);
    }
    _argIndex_19 ++;
    if (driver_name == null) {
      _statement.bindNull(_argIndex_19);
    } else {
      _statement.bindString(_argIndex_19, driver_name);
    }
    _argIndex_19 ++;
    if (driver_contact_num == null) {
      _statement.bindNull(_argIndex_19);
    } else {
      _statement.bindString(_argIndex_19, driver_contact_num);
    }
    _argIndex_19 ++;
    if (driver_contact_num == null) {
      _statement.bindNull(_argIndex_19);
    } else {
      _statement.bindString(_argIndex_19, driver_contact_num);
    }
    _argIndex_19 ++;
    if (extern_data_string == null) {
      _statement.bindNull(_argIndex_19);
    } else {
      _statement.bindString(_argIndex_19, extern_data_string);
    }
    _argIndex_19 ++;
    if (extern_data_string == null) {
      _statement.bindNull(_argIndex_19);
    } else {
      _statement.bindString(_argIndex_19, extern_data_string);
    }
    _argIndex_19 ++;
    // In the example sizes the two filter flags land at 36 and 37.
    final int _tmp_1 = (is_show_self_delivery) ? 1 : 0;
    _statement.bindLong(_argIndex_19, _tmp_1);
    _argIndex_19 ++;
    final int _tmp_2 = (need_to_hide_self_control_call) ? 1 : 0;
    _statement.bindLong(_argIndex_19, _tmp_2);
    _argIndex_19 ++;
    // The four bottom-fix flags are bound in the order the ORDER BY uses them, state 7, 6, 0, then
    // shared, which is not the parameter order.
    final int _tmp_3 = (is_bottom_fix_state_7) ? 1 : 0;
    _statement.bindLong(_argIndex_19, _tmp_3);
    _argIndex_19 ++;
    final int _tmp_4 = (is_bottom_fix_state_6) ? 1 : 0;
    _statement.bindLong(_argIndex_19, _tmp_4);
    _argIndex_19 ++;
    final int _tmp_5 = (is_bottom_fix_state_0) ? 1 : 0;
    _statement.bindLong(_argIndex_19, _tmp_5);
    _argIndex_19 ++;
    final int _tmp_6 = (is_bottom_fix_share) ? 1 : 0;
    _statement.bindLong(_argIndex_19, _tmp_6);
    _argIndex_19 ++;
    // order_by fills the six CASE ? WHEN slots, 42 to 47 in the example, ending at the statement's
    // last index.
    _statement.bindLong(_argIndex_19, order_by);
    _argIndex_19 ++;
    _statement.bindLong(_argIndex_19, order_by);
    _argIndex_19 ++;
    _statement.bindLong(_argIndex_19, order_by);
    _argIndex_19 ++;
    _statement.bindLong(_argIndex_19, order_by);
    _argIndex_19 ++;
    _statement.bindLong(_argIndex_19, order_by);
    _argIndex_19 ++;
    _statement.bindLong(_argIndex_19, order_by);
    // Blocking read on the caller's thread, guarded against suspending transactions.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "order_id");
      final int _cursorIndexOfOrderNum = CursorUtil.getColumnIndexOrThrow(_cursor, "order_num");
      final int _cursorIndexOfOrderTypeCd = CursorUtil.getColumnIndexOrThrow(_cursor, "order_type_cd");
      final int _cursorIndexOfStateCd = CursorUtil.getColumnIndexOrThrow(_cursor, "state_cd");
      final int _cursorIndexOfDate1Ticks = CursorUtil.getColumnIndexOrThrow(_cursor, "date_1_ticks");
      final int _cursorIndexOfDate2Ticks = CursorUtil.getColumnIndexOrThrow(_cursor, "date_2_ticks");
      // Only date_1_ticks, date_2_ticks and date_6_ticks are read into an OrderMainItem; the other
      // date columns are not.
      final int _cursorIndexOfDate6Ticks = CursorUtil.getColumnIndexOrThrow(_cursor, "date_6_ticks");
      final int _cursorIndexOfCustomerPayTypeCd = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_pay_type_cd");
      final int _cursorIndexOfCustomerCost = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_cost");
      final int _cursorIndexOfShopName = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_name");
      final int _cursorIndexOfShopCost = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_cost");
      final int _cursorIndexOfShopRequestTime = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_request_time");
      final int _cursorIndexOfCompanyName = CursorUtil.getColumnIndexOrThrow(_cursor, "company_name");
      final int _cursorIndexOfDptLocateName = CursorUtil.getColumnIndexOrThrow(_cursor, "dpt_locate_name");
      final int _cursorIndexOfArvLocateName = CursorUtil.getColumnIndexOrThrow(_cursor, "arv_locate_name");
      final int _cursorIndexOfArvLocateAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "arv_locate_address");
      final int _cursorIndexOfArvLocateAlternativeAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "arv_locate_alternative_address");
      final int _cursorIndexOfArvLocateMemo = CursorUtil.getColumnIndexOrThrow(_cursor, "arv_locate_memo");
      final int _cursorIndexOfArvLocateCryptX = CursorUtil.getColumnIndexOrThrow(_cursor, "arv_locate_crypt_x");
      final int _cursorIndexOfArvLocateCryptY = CursorUtil.getColumnIndexOrThrow(_cursor, "arv_locate_crypt_y");
      final int _cursorIndexOfDriverId = CursorUtil.getColumnIndexOrThrow(_cursor, "driver_id");
      final int _cursorIndexOfDriverName = CursorUtil.getColumnIndexOrThrow(_cursor, "driver_name");
      final int _cursorIndexOfDriverCompanyName = CursorUtil.getColumnIndexOrThrow(_cursor, "driver_company_name");
      final int _cursorIndexOfDriverContactNum = CursorUtil.getColumnIndexOrThrow(_cursor, "driver_contact_num");
      final int _cursorIndexOfLocateDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "locate_distance");
      final int _cursorIndexOfExtraFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "extra_flag");
      final int _cursorIndexOfExternDataString = CursorUtil.getColumnIndexOrThrow(_cursor, "extern_data_string");
      final int _cursorIndexOfUpdDatetimeTicks = CursorUtil.getColumnIndexOrThrow(_cursor, "upd_datetime_ticks");
      final int _cursorIndexOfAssignedCall = CursorUtil.getColumnIndexOrThrow(_cursor, "assigned_call");
      final int _cursorIndexOfPickedCall = CursorUtil.getColumnIndexOrThrow(_cursor, "picked_call");
      final int _cursorIndexOfIsShared = CursorUtil.getColumnIndexOrThrow(_cursor, "is_shared");
      final int _cursorIndexOfShopRequestMemo = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_request_memo");
      final int _cursorIndexOfMarginCost = CursorUtil.getColumnIndexOrThrow(_cursor, "margin_cost");
      final int _cursorIndexOfMarginVat = CursorUtil.getColumnIndexOrThrow(_cursor, "margin_vat");
      // The join also returns CompanyIds.order_id. This same-name lookup returns the same index as
      // the first one.
      final int _cursorIndexOfOrderId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "order_id");
      final List<OrderMainItem> _result = new ArrayList<OrderMainItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final OrderMainItem _item_18;
        _item_18 = new OrderMainItem();
        _item_18.order_id = _cursor.getLong(_cursorIndexOfOrderId);
        if (_cursor.isNull(_cursorIndexOfOrderNum)) {
          _item_18.order_num = null;
        } else {
          _item_18.order_num = _cursor.getString(_cursorIndexOfOrderNum);
        }
        _item_18.order_type_cd = _cursor.getInt(_cursorIndexOfOrderTypeCd);
        _item_18.state_cd = _cursor.getInt(_cursorIndexOfStateCd);
        _item_18.date_1_ticks = _cursor.getLong(_cursorIndexOfDate1Ticks);
        _item_18.date_2_ticks = _cursor.getLong(_cursorIndexOfDate2Ticks);
        _item_18.date_6_ticks = _cursor.getLong(_cursorIndexOfDate6Ticks);
        _item_18.customer_pay_type_cd = _cursor.getInt(_cursorIndexOfCustomerPayTypeCd);
        _item_18.customer_cost = _cursor.getInt(_cursorIndexOfCustomerCost);
        if (_cursor.isNull(_cursorIndexOfShopName)) {
          _item_18.shop_name = null;
        } else {
          _item_18.shop_name = _cursor.getString(_cursorIndexOfShopName);
        }
        _item_18.shop_cost = _cursor.getInt(_cursorIndexOfShopCost);
        _item_18.shop_request_time = _cursor.getInt(_cursorIndexOfShopRequestTime);
        if (_cursor.isNull(_cursorIndexOfCompanyName)) {
          _item_18.company_name = null;
        } else {
          _item_18.company_name = _cursor.getString(_cursorIndexOfCompanyName);
        }
        if (_cursor.isNull(_cursorIndexOfDptLocateName)) {
          _item_18.dpt_locate_name = null;
        } else {
          _item_18.dpt_locate_name = _cursor.getString(_cursorIndexOfDptLocateName);
        }
        if (_cursor.isNull(_cursorIndexOfArvLocateName)) {
          _item_18.arv_locate_name = null;
        } else {
          _item_18.arv_locate_name = _cursor.getString(_cursorIndexOfArvLocateName);
        }
        if (_cursor.isNull(_cursorIndexOfArvLocateAddress)) {
          _item_18.arv_locate_address = null;
        } else {
          _item_18.arv_locate_address = _cursor.getString(_cursorIndexOfArvLocateAddress);
        }
        if (_cursor.isNull(_cursorIndexOfArvLocateAlternativeAddress)) {
          _item_18.arv_locate_alternative_address = null;
        } else {
          _item_18.arv_locate_alternative_address = _cursor.getString(_cursorIndexOfArvLocateAlternativeAddress);
        }
        if (_cursor.isNull(_cursorIndexOfArvLocateMemo)) {
          _item_18.arv_locate_memo = null;
        } else {
          _item_18.arv_locate_memo = _cursor.getString(_cursorIndexOfArvLocateMemo);
        }
        _item_18.arv_locate_crypt_x = _cursor.getDouble(_cursorIndexOfArvLocateCryptX);
        _item_18.arv_locate_crypt_y = _cursor.getDouble(_cursorIndexOfArvLocateCryptY);
        _item_18.driver_id = _cursor.getInt(_cursorIndexOfDriverId);
        if (_cursor.isNull(_cursorIndexOfDriverName)) {
          _item_18.driver_name = null;
        } else {
          _item_18.driver_name = _cursor.getString(_cursorIndexOfDriverName);
        }
        if (_cursor.isNull(_cursorIndexOfDriverCompanyName)) {
          _item_18.driver_company_name = null;
        } else {
          _item_18.driver_company_name = _cursor.getString(_cursorIndexOfDriverCompanyName);
        }
        if (_cursor.isNull(_cursorIndexOfDriverContactNum)) {
          _item_18.driver_contact_num = null;
        } else {
          _item_18.driver_contact_num = _cursor.getString(_cursorIndexOfDriverContactNum);
        }
        _item_18.locate_distance = _cursor.getInt(_cursorIndexOfLocateDistance);
        _item_18.extra_flag = _cursor.getInt(_cursorIndexOfExtraFlag);
        if (_cursor.isNull(_cursorIndexOfExternDataString)) {
          _item_18.extern_data_string = null;
        } else {
          _item_18.extern_data_string = _cursor.getString(_cursorIndexOfExternDataString);
        }
        _item_18.upd_datetime_ticks = _cursor.getLong(_cursorIndexOfUpdDatetimeTicks);
        _item_18.assigned_call = _cursor.getInt(_cursorIndexOfAssignedCall);
        _item_18.picked_call = _cursor.getInt(_cursorIndexOfPickedCall);
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfIsShared);
        // Turns the stored 1 or 0 back into a boolean.
        _item_18.is_shared = _tmp_7 != 0;
        if (_cursor.isNull(_cursorIndexOfShopRequestMemo)) {
          _item_18.shop_request_memo = null;
        } else {
          _item_18.shop_request_memo = _cursor.getString(_cursorIndexOfShopRequestMemo);
        }
        _item_18.margin_cost = _cursor.getInt(_cursorIndexOfMarginCost);
        _item_18.margin_vat = _cursor.getInt(_cursorIndexOfMarginVat);
        // Re-reads order_id through the shared index, so the field keeps its value.
        _item_18.order_id = _cursor.getLong(_cursorIndexOfOrderId_1);
        _result.add(_item_18);
      }
      return _result;
    } finally {
      _cursor.close();
      // The statement is freed at once because nothing re-runs this query.
      _statement.release();
    }
  }

  /**
   * One-shot order list like the shorter select, with five extra keywords that must all match when
   * given.
   */
  @Override
  public List<OrderMainItem> select(final boolean is_select_all, final int[] state_cd,
      final int[] company_ids, final String shop_name, final String arv_locate_name,
      final String driver_name, final String driver_contact_num, final String extern_data_string,
      final String order_num, final String shop_call, final String reg_user_id,
      final String dpt_address, final String brand_name, final int order_by,
      final boolean is_show_self_delivery, final boolean need_to_hide_self_control_call,
      final boolean is_bottom_fix_state_0, final boolean is_bottom_fix_state_6,
      final boolean is_bottom_fix_state_7, final boolean is_bottom_fix_share) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Reads MainItem joined with MainItemBody and CompanyIds, not OrderMainItem. The body columns
    // are searchable, and orders without a body row are left out.
    _stringBuilder.append("SELECT * FROM MainItem AS o    JOIN MainItemBody AS ob ON ob.order_id = o.order_id    JOIN CompanyIds AS ids ON ids.order_id = o.order_id WHERE state_cd IN (");
    final int _inputSize = state_cd.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // is_select_all follows the state placeholders, as in the shorter overload.
    _stringBuilder.append(")    AND (");
    _stringBuilder.append("?");
    _stringBuilder.append(" OR (       ((ids.company_id IN (");
    final int _inputSize_1 = company_ids.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_1);
    _stringBuilder.append(")            OR ids.company_company_level_0_id IN (");
    final int _inputSize_2 = company_ids.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_2);
    _stringBuilder.append(")            OR ids.company_company_level_1_id IN (");
    final int _inputSize_3 = company_ids.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_3);
    _stringBuilder.append(")            OR ids.company_company_level_2_id IN (");
    final int _inputSize_4 = company_ids.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_4);
    _stringBuilder.append(")            OR ids.company_company_level_3_id IN (");
    final int _inputSize_5 = company_ids.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_5);
    _stringBuilder.append(")            OR ids.company_company_level_4_id IN (");
    final int _inputSize_6 = company_ids.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_6);
    _stringBuilder.append(")            OR ids.company_company_parent_id IN (");
    final int _inputSize_7 = company_ids.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_7);
    _stringBuilder.append("))       OR ( ids.obtain_company_id > 0 AND ( ids.obtain_company_id IN (");
    final int _inputSize_8 = company_ids.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_8);
    _stringBuilder.append(")            OR ids.obtain_company_level_1_id IN (");
    final int _inputSize_9 = company_ids.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_9);
    _stringBuilder.append(")            OR ids.obtain_company_level_2_id IN (");
    final int _inputSize_10 = company_ids.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_10);
    _stringBuilder.append(")            OR ids.obtain_company_level_3_id IN (");
    final int _inputSize_11 = company_ids.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_11);
    _stringBuilder.append(")            OR ids.obtain_company_level_4_id IN (");
    final int _inputSize_12 = company_ids.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_12);
    _stringBuilder.append(")))       OR ( ids.driver_company_id > 0 AND ( ids.driver_company_id IN (");
    final int _inputSize_13 = company_ids.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_13);
    _stringBuilder.append(")            OR ids.driver_company_level_1_id IN (");
    final int _inputSize_14 = company_ids.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_14);
    _stringBuilder.append(")            OR ids.driver_company_level_2_id IN (");
    final int _inputSize_15 = company_ids.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_15);
    _stringBuilder.append(")            OR ids.driver_company_level_3_id IN (");
    final int _inputSize_16 = company_ids.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_16);
    _stringBuilder.append(")            OR ids.driver_company_level_4_id IN (");
    final int _inputSize_17 = company_ids.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_17);
    // The keyword filters here are AND-joined ? IS NULL OR LIKE pairs, so unlike the shorter
    // overload every given keyword must match.
    _stringBuilder.append(")))      )) )    AND (");
    _stringBuilder.append("?");
    _stringBuilder.append(" IS NULL OR o.shop_name LIKE '%'||");
    _stringBuilder.append("?");
    _stringBuilder.append("||'%')   AND (");
    _stringBuilder.append("?");
    _stringBuilder.append(" IS NULL OR o.arv_locate_name LIKE '%'||");
    _stringBuilder.append("?");
    _stringBuilder.append("||'%')   AND (");
    _stringBuilder.append("?");
    _stringBuilder.append(" IS NULL OR o.driver_name LIKE '%'||");
    _stringBuilder.append("?");
    _stringBuilder.append("||'%')   AND (");
    _stringBuilder.append("?");
    _stringBuilder.append(" IS NULL OR o.driver_contact_num LIKE '%'||");
    _stringBuilder.append("?");
    _stringBuilder.append("||'%')   AND (");
    _stringBuilder.append("?");
    _stringBuilder.append(" IS NULL OR o.extern_data_string LIKE '%'||");
    _stringBuilder.append("?");
    _stringBuilder.append("||'%')   AND (");
    _stringBuilder.append("?");
    _stringBuilder.append(" IS NULL OR o.order_num LIKE '%'||");
    _stringBuilder.append("?");
    _stringBuilder.append("||'%')   AND (");
    _stringBuilder.append("?");
    // shop_call searches MainItemBody.caller_id.
    _stringBuilder.append(" IS NULL OR ob.caller_id LIKE '%'||");
    _stringBuilder.append("?");
    _stringBuilder.append("||'%')   AND (");
    _stringBuilder.append("?");
    _stringBuilder.append(" IS NULL OR ob.dpt_locate_address LIKE '%'||");
    _stringBuilder.append("?");
    _stringBuilder.append("||'%')   AND (");
    _stringBuilder.append("?");
    _stringBuilder.append(" IS NULL OR ob.reg_user_login_id LIKE '%'||");
    _stringBuilder.append("?");
    _stringBuilder.append("||'%')   AND (");
    _stringBuilder.append("?");
    _stringBuilder.append(" IS NULL OR o.brand_company_name LIKE '%'||");
    _stringBuilder.append("?");
    _stringBuilder.append("||'%')   AND (");
    _stringBuilder.append("?");
    _stringBuilder.append(" OR (o.order_type_cd != 1))   AND (NOT ");
    _stringBuilder.append("?");
    // Same filter flags and bottom-pinned ORDER BY as the shorter overload, with the ORDER BY
    // joined straight onto the closing parenthesis.
    _stringBuilder.append(" OR (o.extra_flag & 512 = 0))ORDER BY    CASE WHEN ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND state_cd = 7 THEN 1 ELSE 0 END ASC   ,CASE WHEN ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND state_cd = 6 THEN 1 ELSE 0 END ASC   ,CASE WHEN ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND state_cd = 0 THEN 1 ELSE 0 END ASC   ,CASE WHEN ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND is_shared THEN 1 ELSE 0 END ASC   ,CASE ");
    _stringBuilder.append("?");
    // order_by selects the date and state sort keys exactly as described for the shorter overload.
    _stringBuilder.append(" WHEN 0 THEN o.date_2_ticks END DESC    ,CASE ");
    _stringBuilder.append("?");
    _stringBuilder.append(" WHEN 1 THEN o.date_2_ticks END ASC    ,CASE ");
    _stringBuilder.append("?");
    _stringBuilder.append(" WHEN 0 THEN o.state_cd END DESC    ,CASE ");
    _stringBuilder.append("?");
    _stringBuilder.append(" WHEN 1 THEN o.state_cd END ASC    ,CASE ");
    _stringBuilder.append("?");
    _stringBuilder.append(" WHEN 2 THEN o.state_cd END ASC    ,CASE ");
    _stringBuilder.append("?");
    _stringBuilder.append(" WHEN 3 THEN o.state_cd END DESC ");
    final String _sql = _stringBuilder.toString();
    // 33 fixed slots: is_select_all, 20 keyword slots, 2 filter flags, 4 bottom flags and 6
    // order_by. One state and two company ids give 33 + 1 + 34 = 68.
    final int _argCount = 33 + _inputSize + _inputSize_1 + _inputSize_2 + _inputSize_3 + _inputSize_4 + _inputSize_5 + _inputSize_6 + _inputSize_7 + _inputSize_8 + _inputSize_9 + _inputSize_10 + _inputSize_11 + _inputSize_12 + _inputSize_13 + _inputSize_14 + _inputSize_15 + _inputSize_16 + _inputSize_17;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int _item : state_cd) {
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    // is_select_all takes the slot right after the state list. This assignment restates the index
    // the state loop already reached.
    _argIndex = 1 + _inputSize;
    _stmt.bindLong(_argIndex, is_select_all ? 1 : 0);
    // The first company block starts right after is_select_all.
    _argIndex = 2 + _inputSize;
    for (int _item_1 : company_ids) {
      _stmt.bindLong(_argIndex, _item_1);
      _argIndex ++;
    }
    _argIndex = 2 + _inputSize + _inputSize_1;
    for (int _item_2 : company_ids) {
      _stmt.bindLong(_argIndex, _item_2);
      _argIndex ++;
    }
    _argIndex = 2 + _inputSize + _inputSize_1 + _inputSize_2;
    for (int _item_3 : company_ids) {
      _stmt.bindLong(_argIndex, _item_3);
      _argIndex ++;
    }
    _argIndex = 2 + _inputSize + _inputSize_1 + _inputSize_2 + _inputSize_3;
    for (int _item_4 : company_ids) {
      _stmt.bindLong(_argIndex, _item_4);
      _argIndex ++;
    }
    _argIndex = 2 + _inputSize + _inputSize_1 + _inputSize_2 + _inputSize_3 + _inputSize_4;
    for (int _item_5 : company_ids) {
      _stmt.bindLong(_argIndex, _item_5);
      _argIndex ++;
    }
    _argIndex = 2 + _inputSize + _inputSize_1 + _inputSize_2 + _inputSize_3 + _inputSize_4 + _inputSize_5;
    for (int _item_6 : company_ids) {
      _stmt.bindLong(_argIndex, _item_6);
      _argIndex ++;
    }
    _argIndex = 2 + _inputSize + _inputSize_1 + _inputSize_2 + _inputSize_3 + _inputSize_4 + _inputSize_5 + _inputSize_6;
    for (int _item_7 : company_ids) {
      _stmt.bindLong(_argIndex, _item_7);
      _argIndex ++;
    }
    _argIndex = 2 + _inputSize + _inputSize_1 + _inputSize_2 + _inputSize_3 + _inputSize_4 + _inputSize_5 + _inputSize_6 + _inputSize_7;
    for (int _item_8 : company_ids) {
      _stmt.bindLong(_argIndex, _item_8);
      _argIndex ++;
    }
    _argIndex = 2 + _inputSize + _inputSize_1 + _inputSize_2 + _inputSize_3 + _inputSize_4 + _inputSize_5 + _inputSize_6 + _inputSize_7 + _inputSize_8;
    for (int _item_9 : company_ids) {
      _stmt.bindLong(_argIndex, _item_9);
      _argIndex ++;
    }
    _argIndex = 2 + _inputSize + _inputSize_1 + _inputSize_2 + _inputSize_3 + _inputSize_4 + _inputSize_5 + _inputSize_6 + _inputSize_7 + _inputSize_8 + _inputSize_9;
    for (int _item_10 : company_ids) {
      _stmt.bindLong(_argIndex, _item_10);
      _argIndex ++;
    }
    _argIndex = 2 + _inputSize + _inputSize_1 + _inputSize_2 + _inputSize_3 + _inputSize_4 + _inputSize_5 + _inputSize_6 + _inputSize_7 + _inputSize_8 + _inputSize_9 + _inputSize_10;
    for (int _item_11 : company_ids) {
      _stmt.bindLong(_argIndex, _item_11);
      _argIndex ++;
    }
    _argIndex = 2 + _inputSize + _inputSize_1 + _inputSize_2 + _inputSize_3 + _inputSize_4 + _inputSize_5 + _inputSize_6 + _inputSize_7 + _inputSize_8 + _inputSize_9 + _inputSize_10 + _inputSize_11;
    for (int _item_12 : company_ids) {
      _stmt.bindLong(_argIndex, _item_12);
      _argIndex ++;
    }
    _argIndex = 2 + _inputSize + _inputSize_1 + _inputSize_2 + _inputSize_3 + _inputSize_4 + _inputSize_5 + _inputSize_6 + _inputSize_7 + _inputSize_8 + _inputSize_9 + _inputSize_10 + _inputSize_11 + _inputSize_12;
    for (int _item_13 : company_ids) {
      _stmt.bindLong(_argIndex, _item_13);
      _argIndex ++;
    }
    _argIndex = 2 + _inputSize + _inputSize_1 + _inputSize_2 + _inputSize_3 + _inputSize_4 + _inputSize_5 + _inputSize_6 + _inputSize_7 + _inputSize_8 + _inputSize_9 + _inputSize_10 + _inputSize_11 + _inputSize_12 + _inputSize_13;
    for (int _item_14 : company_ids) {
      _stmt.bindLong(_argIndex, _item_14);
      _argIndex ++;
    }
    _argIndex = 2 + _inputSize + _inputSize_1 + _inputSize_2 + _inputSize_3 + _inputSize_4 + _inputSize_5 + _inputSize_6 + _inputSize_7 + _inputSize_8 + _inputSize_9 + _inputSize_10 + _inputSize_11 + _inputSize_12 + _inputSize_13 + _inputSize_14;
    for (int _item_15 : company_ids) {
      _stmt.bindLong(_argIndex, _item_15);
      _argIndex ++;
    }
    _argIndex = 2 + _inputSize + _inputSize_1 + _inputSize_2 + _inputSize_3 + _inputSize_4 + _inputSize_5 + _inputSize_6 + _inputSize_7 + _inputSize_8 + _inputSize_9 + _inputSize_10 + _inputSize_11 + _inputSize_12 + _inputSize_13 + _inputSize_14 + _inputSize_15;
    for (int _item_16 : company_ids) {
      _stmt.bindLong(_argIndex, _item_16);
      _argIndex ++;
    }
    _argIndex = 2 + _inputSize + _inputSize_1 + _inputSize_2 + _inputSize_3 + _inputSize_4 + _inputSize_5 + _inputSize_6 + _inputSize_7 + _inputSize_8 + _inputSize_9 + _inputSize_10 + _inputSize_11 + _inputSize_12 + _inputSize_13 + _inputSize_14 + _inputSize_15 + _inputSize_16;
    for (int _item_17 : company_ids) {
      _stmt.bindLong(_argIndex, _item_17);
      _argIndex ++;
    }
    // shop_name's two slots begin after the last company block: 37 and 38 with one state and two
    // company ids.
    _argIndex = 2 + _inputSize + _inputSize_1 + _inputSize_2 + _inputSize_3 + _inputSize_4 + _inputSize_5 + _inputSize_6 + _inputSize_7 + _inputSize_8 + _inputSize_9 + _inputSize_10 + _inputSize_11 + _inputSize_12 + _inputSize_13 + _inputSize_14 + _inputSize_15 + _inputSize_16 + _inputSize_17;
    if (shop_name == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, shop_name);
    }
    _argIndex = 3 + _inputSize + _inputSize_1 + _inputSize_2 + _inputSize_3 + _inputSize_4 + _inputSize_5 + _inputSize_6 + _inputSize_7 + _inputSize_8 + _inputSize_9 + _inputSize_10 + _inputSize_11 + _inputSize_12 + _inputSize_13 + _inputSize_14 + _inputSize_15 + _inputSize_16 + _inputSize_17;
    if (shop_name == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, shop_name);
    }
    _argIndex = 4 + _inputSize + _inputSize_1 + _inputSize_2 + _inputSize_3 + _inputSize_4 + _inputSize_5 + _inputSize_6 + _inputSize_7 + _inputSize_8 + _inputSize_9 + _inputSize_10 + _inputSize_11 + _inputSize_12 + _inputSize_13 + _inputSize_14 + _inputSize_15 + _inputSize_16 + _inputSize_17;
    if (arv_locate_name == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, arv_locate_name);
    }
    _argIndex = 5 + _inputSize + _inputSize_1 + _inputSize_2 + _inputSize_3 + _inputSize_4 + _inputSize_5 + _inputSize_6 + _inputSize_7 + _inputSize_8 + _inputSize_9 + _inputSize_10 + _inputSize_11 + _inputSize_12 + _inputSize_13 + _inputSize_14 + _inputSize_15 + _inputSize_16 + _inputSize_17;
    if (arv_locate_name == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, arv_locate_name);
    }
    _argIndex = 6 + _inputSize + _inputSize_1 + _inputSize_2 + _inputSize_3 + _inputSize_4 + _inputSize_5 + _inputSize_6 + _inputSize_7 + _inputSize_8 + _inputSize_9 + _inputSize_10 + _inputSize_11 + _inputSize_12 + _inputSize_13 + _inputSize_14 + _inputSize_15 + _inputSize_16 + _inputSize_17;
    if (driver_name == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, driver_name);
    }
    _argIndex = 7 + _inputSize + _inputSize_1 + _inputSize_2 + _inputSize_3 + _inputSize_4 + _inputSize_5 + _inputSize_6 + _inputSize_7 + _inputSize_8 + _inputSize_9 + _inputSize_10 + _inputSize_11 + _inputSize_12 + _inputSize_13 + _inputSize_14 + _inputSize_15 + _inputSize_16 + _inputSize_17;
    if (driver_name == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, driver_name);
    }
    _argIndex = 8 + _inputSize + _inputSize_1 + _inputSize_2 + _inputSize_3 + _inputSize_4 + _inputSize_5 + _inputSize_6 + _inputSize_7 + _inputSize_8 + _inputSize_9 + _inputSize_10 + _inputSize_11 + _inputSize_12 + _inputSize_13 + _inputSize_14 + _inputSize_15 + _inputSize_16 + _inputSize_17;
    if (driver_contact_num == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, driver_contact_num);
    }
    _argIndex = 9 + _inputSize + _inputSize_1 + _inputSize_2 + _inputSize_3 + _inputSize_4 + _inputSize_5 + _inputSize_6 + _inputSize_7 + _inputSize_8 + _inputSize_9 + _inputSize_10 + _inputSize_11 + _inputSize_12 + _inputSize_13 + _inputSize_14 + _inputSize_15 + _inputSize_16 + _inputSize_17;
    if (driver_contact_num == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, driver_contact_num);
    }
    _argIndex = 10 + _inputSize + _inputSize_1 + _inputSize_2 + _inputSize_3 + _inputSize_4 + _inputSize_5 + _inputSize_6 + _inputSize_7 + _inputSize_8 + _inputSize_9 + _inputSize_10 + _inputSize_11 + _inputSize_12 + _inputSize_13 + _inputSize_14 + _inputSize_15 + _inputSize_16 + _inputSize_17;
    if (extern_data_string == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, extern_data_string);
    }
    _argIndex = 11 + _inputSize + _inputSize_1 + _inputSize_2 + _inputSize_3 + _inputSize_4 + _inputSize_5 + _inputSize_6 + _inputSize_7 + _inputSize_8 + _inputSize_9 + _inputSize_10 + _inputSize_11 + _inputSize_12 + _inputSize_13 + _inputSize_14 + _inputSize_15 + _inputSize_16 + _inputSize_17;
    if (extern_data_string == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, extern_data_string);
    }
    _argIndex = 12 + _inputSize + _inputSize_1 + _inputSize_2 + _inputSize_3 + _inputSize_4 + _inputSize_5 + _inputSize_6 + _inputSize_7 + _inputSize_8 + _inputSize_9 + _inputSize_10 + _inputSize_11 + _inputSize_12 + _inputSize_13 + _inputSize_14 + _inputSize_15 + _inputSize_16 + _inputSize_17;
    if (order_num == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, order_num);
    }
    _argIndex = 13 + _inputSize + _inputSize_1 + _inputSize_2 + _inputSize_3 + _inputSize_4 + _inputSize_5 + _inputSize_6 + _inputSize_7 + _inputSize_8 + _inputSize_9 + _inputSize_10 + _inputSize_11 + _inputSize_12 + _inputSize_13 + _inputSize_14 + _inputSize_15 + _inputSize_16 + _inputSize_17;
    if (order_num == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, order_num);
    }
    _argIndex = 14 + _inputSize + _inputSize_1 + _inputSize_2 + _inputSize_3 + _inputSize_4 + _inputSize_5 + _inputSize_6 + _inputSize_7 + _inputSize_8 + _inputSize_9 + _inputSize_10 + _inputSize_11 + _inputSize_12 + _inputSize_13 + _inputSize_14 + _inputSize_15 + _inputSize_16 + _inputSize_17;
    // shop_call is bound twice, for its IS NULL test and its LIKE pattern on caller_id.
    if (shop_call == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, shop_call);
    }
    _argIndex = 15 + _inputSize + _inputSize_1 + _inputSize_2 + _inputSize_3 + _inputSize_4 + _inputSize_5 + _inputSize_6 + _inputSize_7 + _inputSize_8 + _inputSize_9 + _inputSize_10 + _inputSize_11 + _inputSize_12 + _inputSize_13 + _inputSize_14 + _inputSize_15 + _inputSize_16 + _inputSize_17;
    if (shop_call == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, shop_call);
    }
    _argIndex = 16 + _inputSize + _inputSize_1 + _inputSize_2 + _inputSize_3 + _inputSize_4 + _inputSize_5 + _inputSize_6 + _inputSize_7 + _inputSize_8 + _inputSize_9 + _inputSize_10 + _inputSize_11 + _inputSize_12 + _inputSize_13 + _inputSize_14 + _inputSize_15 + _inputSize_16 + _inputSize_17;
    if (dpt_address == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, dpt_address);
    }
    _argIndex = 17 + _inputSize + _inputSize_1 + _inputSize_2 + _inputSize_3 + _inputSize_4 + _inputSize_5 + _inputSize_6 + _inputSize_7 + _inputSize_8 + _inputSize_9 + _inputSize_10 + _inputSize_11 + _inputSize_12 + _inputSize_13 + _inputSize_14 + _inputSize_15 + _inputSize_16 + _inputSize_17;
    if (dpt_address == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, dpt_address);
    }
    _argIndex = 18 + _inputSize + _inputSize_1 + _inputSize_2 + _inputSize_3 + _inputSize_4 + _inputSize_5 + _inputSize_6 + _inputSize_7 + _inputSize_8 + _inputSize_9 + _inputSize_10 + _inputSize_11 + _inputSize_12 + _inputSize_13 + _inputSize_14 + _inputSize_15 + _inputSize_16 + _inputSize_17;
    if (reg_user_id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, reg_user_id);
    }
    _argIndex = 19 + _inputSize + _inputSize_1 + _inputSize_2 + _inputSize_3 + _inputSize_4 + _inputSize_5 + _inputSize_6 + _inputSize_7 + _inputSize_8 + _inputSize_9 + _inputSize_10 + _inputSize_11 + _inputSize_12 + _inputSize_13 + _inputSize_14 + _inputSize_15 + _inputSize_16 + _inputSize_17;
    if (reg_user_id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, reg_user_id);
    }
    _argIndex = 20 + _inputSize + _inputSize_1 + _inputSize_2 + _inputSize_3 + _inputSize_4 + _inputSize_5 + _inputSize_6 + _inputSize_7 + _inputSize_8 + _inputSize_9 + _inputSize_10 + _inputSize_11 + _inputSize_12 + _inputSize_13 + _inputSize_14 + _inputSize_15 + _inputSize_16 + _inputSize_17;
    if (brand_name == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, brand_name);
    }
    _argIndex = 21 + _inputSize + _inputSize_1 + _inputSize_2 + _inputSize_3 + _inputSize_4 + _inputSize_5 + _inputSize_6 + _inputSize_7 + _inputSize_8 + _inputSize_9 + _inputSize_10 + _inputSize_11 + _inputSize_12 + _inputSize_13 + _inputSize_14 + _inputSize_15 + _inputSize_16 + _inputSize_17;
    if (brand_name == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, brand_name);
    }
    // In the example sizes is_show_self_delivery is 57 and need_to_hide_self_control_call 58.
    _argIndex = 22 + _inputSize + _inputSize_1 + _inputSize_2 + _inputSize_3 + _inputSize_4 + _inputSize_5 + _inputSize_6 + _inputSize_7 + _inputSize_8 + _inputSize_9 + _inputSize_10 + _inputSize_11 + _inputSize_12 + _inputSize_13 + _inputSize_14 + _inputSize_15 + _inputSize_16 + _inputSize_17;
    _stmt.bindLong(_argIndex, is_show_self_delivery ? 1 : 0);
    _argIndex = 23 + _inputSize + _inputSize_1 + _inputSize_2 + _inputSize_3 + _inputSize_4 + _inputSize_5 + _inputSize_6 + _inputSize_7 + _inputSize_8 + _inputSize_9 + _inputSize_10 + _inputSize_11 + _inputSize_12 + _inputSize_13 + _inputSize_14 + _inputSize_15 + _inputSize_16 + _inputSize_17;
    _stmt.bindLong(_argIndex, need_to_hide_self_control_call ? 1 : 0);
    _argIndex = 24 + _inputSize + _inputSize_1 + _inputSize_2 + _inputSize_3 + _inputSize_4 + _inputSize_5 + _inputSize_6 + _inputSize_7 + _inputSize_8 + _inputSize_9 + _inputSize_10 + _inputSize_11 + _inputSize_12 + _inputSize_13 + _inputSize_14 + _inputSize_15 + _inputSize_16 + _inputSize_17;
    // The bottom flags take 59 to 62 in the example, in ORDER BY order: 7, 6, 0, shared.
    _stmt.bindLong(_argIndex, is_bottom_fix_state_7 ? 1 : 0);
    _argIndex = 25 + _inputSize + _inputSize_1 + _inputSize_2 + _inputSize_3 + _inputSize_4 + _inputSize_5 + _inputSize_6 + _inputSize_7 + _inputSize_8 + _inputSize_9 + _inputSize_10 + _inputSize_11 + _inputSize_12 + _inputSize_13 + _inputSize_14 + _inputSize_15 + _inputSize_16 + _inputSize_17;
    _stmt.bindLong(_argIndex, is_bottom_fix_state_6 ? 1 : 0);
    _argIndex = 26 + _inputSize + _inputSize_1 + _inputSize_2 + _inputSize_3 + _inputSize_4 + _inputSize_5 + _inputSize_6 + _inputSize_7 + _inputSize_8 + _inputSize_9 + _inputSize_10 + _inputSize_11 + _inputSize_12 + _inputSize_13 + _inputSize_14 + _inputSize_15 + _inputSize_16 + _inputSize_17;
    _stmt.bindLong(_argIndex, is_bottom_fix_state_0 ? 1 : 0);
    _argIndex = 27 + _inputSize + _inputSize_1 + _inputSize_2 + _inputSize_3 + _inputSize_4 + _inputSize_5 + _inputSize_6 + _inputSize_7 + _inputSize_8 + _inputSize_9 + _inputSize_10 + _inputSize_11 + _inputSize_12 + _inputSize_13 + _inputSize_14 + _inputSize_15 + _inputSize_16 + _inputSize_17;
    _stmt.bindLong(_argIndex, is_bottom_fix_share ? 1 : 0);
    // order_by fills the last six slots, 63 to 68 in the example.
    _argIndex = 28 + _inputSize + _inputSize_1 + _inputSize_2 + _inputSize_3 + _inputSize_4 + _inputSize_5 + _inputSize_6 + _inputSize_7 + _inputSize_8 + _inputSize_9 + _inputSize_10 + _inputSize_11 + _inputSize_12 + _inputSize_13 + _inputSize_14 + _inputSize_15 + _inputSize_16 + _inputSize_17;
    _stmt.bindLong(_argIndex, order_by);
    _argIndex = 29 + _inputSize + _inputSize_1 + _inputSize_2 + _inputSize_3 + _inputSize_4 + _inputSize_5 + _inputSize_6 + _inputSize_7 + _inputSize_8 + _inputSize_9 + _inputSize_10 + _inputSize_11 + _inputSize_12 + _inputSize_13 + _inputSize_14 + _inputSize_15 + _inputSize_16 + _inputSize_17;
    _stmt.bindLong(_argIndex, order_by);
    _argIndex = 30 + _inputSize + _inputSize_1 + _inputSize_2 + _inputSize_3 + _inputSize_4 + _inputSize_5 + _inputSize_6 + _inputSize_7 + _inputSize_8 + _inputSize_9 + _inputSize_10 + _inputSize_11 + _inputSize_12 + _inputSize_13 + _inputSize_14 + _inputSize_15 + _inputSize_16 + _inputSize_17;
    _stmt.bindLong(_argIndex, order_by);
    _argIndex = 31 + _inputSize + _inputSize_1 + _inputSize_2 + _inputSize_3 + _inputSize_4 + _inputSize_5 + _inputSize_6 + _inputSize_7 + _inputSize_8 + _inputSize_9 + _inputSize_10 + _inputSize_11 + _inputSize_12 + _inputSize_13 + _inputSize_14 + _inputSize_15 + _inputSize_16 + _inputSize_17;
    _stmt.bindLong(_argIndex, order_by);
    _argIndex = 32 + _inputSize + _inputSize_1 + _inputSize_2 + _inputSize_3 + _inputSize_4 + _inputSize_5 + _inputSize_6 + _inputSize_7 + _inputSize_8 + _inputSize_9 + _inputSize_10 + _inputSize_11 + _inputSize_12 + _inputSize_13 + _inputSize_14 + _inputSize_15 + _inputSize_16 + _inputSize_17;
    _stmt.bindLong(_argIndex, order_by);
    _argIndex = 33 + _inputSize + _inputSize_1 + _inputSize_2 + _inputSize_3 + _inputSize_4 + _inputSize_5 + _inputSize_6 + _inputSize_7 + _inputSize_8 + _inputSize_9 + _inputSize_10 + _inputSize_11 + _inputSize_12 + _inputSize_13 + _inputSize_14 + _inputSize_15 + _inputSize_16 + _inputSize_17;
    _stmt.bindLong(_argIndex, order_by);
    // Blocking read on the caller's thread, guarded against suspending transactions.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // SELECT * returns every column of the three tables; only the names an OrderMainItem holds
      // are looked up.
      final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "order_id");
      final int _cursorIndexOfOrderNum = CursorUtil.getColumnIndexOrThrow(_cursor, "order_num");
      final int _cursorIndexOfOrderTypeCd = CursorUtil.getColumnIndexOrThrow(_cursor, "order_type_cd");
      final int _cursorIndexOfStateCd = CursorUtil.getColumnIndexOrThrow(_cursor, "state_cd");
      final int _cursorIndexOfDate1Ticks = CursorUtil.getColumnIndexOrThrow(_cursor, "date_1_ticks");
      final int _cursorIndexOfDate2Ticks = CursorUtil.getColumnIndexOrThrow(_cursor, "date_2_ticks");
      final int _cursorIndexOfDate6Ticks = CursorUtil.getColumnIndexOrThrow(_cursor, "date_6_ticks");
      final int _cursorIndexOfCustomerPayTypeCd = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_pay_type_cd");
      final int _cursorIndexOfCustomerCost = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_cost");
      final int _cursorIndexOfShopName = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_name");
      final int _cursorIndexOfShopCost = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_cost");
      final int _cursorIndexOfShopRequestTime = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_request_time");
      final int _cursorIndexOfCompanyName = CursorUtil.getColumnIndexOrThrow(_cursor, "company_name");
      final int _cursorIndexOfDptLocateName = CursorUtil.getColumnIndexOrThrow(_cursor, "dpt_locate_name");
      final int _cursorIndexOfArvLocateName = CursorUtil.getColumnIndexOrThrow(_cursor, "arv_locate_name");
      final int _cursorIndexOfArvLocateAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "arv_locate_address");
      final int _cursorIndexOfArvLocateAlternativeAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "arv_locate_alternative_address");
      final int _cursorIndexOfArvLocateMemo = CursorUtil.getColumnIndexOrThrow(_cursor, "arv_locate_memo");
      final int _cursorIndexOfArvLocateCryptX = CursorUtil.getColumnIndexOrThrow(_cursor, "arv_locate_crypt_x");
      final int _cursorIndexOfArvLocateCryptY = CursorUtil.getColumnIndexOrThrow(_cursor, "arv_locate_crypt_y");
      final int _cursorIndexOfDriverId = CursorUtil.getColumnIndexOrThrow(_cursor, "driver_id");
      final int _cursorIndexOfDriverName = CursorUtil.getColumnIndexOrThrow(_cursor, "driver_name");
      final int _cursorIndexOfDriverCompanyName = CursorUtil.getColumnIndexOrThrow(_cursor, "driver_company_name");
      final int _cursorIndexOfDriverContactNum = CursorUtil.getColumnIndexOrThrow(_cursor, "driver_contact_num");
      final int _cursorIndexOfLocateDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "locate_distance");
      final int _cursorIndexOfExtraFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "extra_flag");
      final int _cursorIndexOfExternDataString = CursorUtil.getColumnIndexOrThrow(_cursor, "extern_data_string");
      final int _cursorIndexOfUpdDatetimeTicks = CursorUtil.getColumnIndexOrThrow(_cursor, "upd_datetime_ticks");
      final int _cursorIndexOfAssignedCall = CursorUtil.getColumnIndexOrThrow(_cursor, "assigned_call");
      final int _cursorIndexOfPickedCall = CursorUtil.getColumnIndexOrThrow(_cursor, "picked_call");
      final int _cursorIndexOfIsShared = CursorUtil.getColumnIndexOrThrow(_cursor, "is_shared");
      final int _cursorIndexOfShopRequestMemo = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_request_memo");
      final int _cursorIndexOfMarginCost = CursorUtil.getColumnIndexOrThrow(_cursor, "margin_cost");
      final int _cursorIndexOfMarginVat = CursorUtil.getColumnIndexOrThrow(_cursor, "margin_vat");
      // date_1_ticks, shop_request_memo and order_id appear in more than one joined table. These
      // repeated lookups return the same indexes as the first ones.
      final int _cursorIndexOfOrderId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "order_id");
      final int _cursorIndexOfDate1Ticks_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "date_1_ticks");
      final int _cursorIndexOfShopRequestMemo_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_request_memo");
      final int _cursorIndexOfOrderId_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "order_id");
      final List<OrderMainItem> _result = new ArrayList<OrderMainItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final OrderMainItem _item_18;
        _item_18 = new OrderMainItem();
        final long _tmpOrder_id;
        _tmpOrder_id = _cursor.getLong(_cursorIndexOfOrderId);
        _item_18.order_id = _tmpOrder_id;
        if (_cursor.isNull(_cursorIndexOfOrderNum)) {
          _item_18.order_num = null;
        } else {
          _item_18.order_num = _cursor.getString(_cursorIndexOfOrderNum);
        }
        final int _tmpOrder_type_cd;
        _tmpOrder_type_cd = _cursor.getInt(_cursorIndexOfOrderTypeCd);
        _item_18.order_type_cd = _tmpOrder_type_cd;
        final int _tmpState_cd;
        _tmpState_cd = _cursor.getInt(_cursorIndexOfStateCd);
        _item_18.state_cd = _tmpState_cd;
        final long _tmpDate_1_ticks;
        _tmpDate_1_ticks = _cursor.getLong(_cursorIndexOfDate1Ticks);
        _item_18.date_1_ticks = _tmpDate_1_ticks;
        final long _tmpDate_2_ticks;
        _tmpDate_2_ticks = _cursor.getLong(_cursorIndexOfDate2Ticks);
        _item_18.date_2_ticks = _tmpDate_2_ticks;
        final long _tmpDate_6_ticks;
        _tmpDate_6_ticks = _cursor.getLong(_cursorIndexOfDate6Ticks);
        _item_18.date_6_ticks = _tmpDate_6_ticks;
        final int _tmpCustomer_pay_type_cd;
        _tmpCustomer_pay_type_cd = _cursor.getInt(_cursorIndexOfCustomerPayTypeCd);
        _item_18.customer_pay_type_cd = _tmpCustomer_pay_type_cd;
        final int _tmpCustomer_cost;
        _tmpCustomer_cost = _cursor.getInt(_cursorIndexOfCustomerCost);
        _item_18.customer_cost = _tmpCustomer_cost;
        if (_cursor.isNull(_cursorIndexOfShopName)) {
          _item_18.shop_name = null;
        } else {
          _item_18.shop_name = _cursor.getString(_cursorIndexOfShopName);
        }
        final int _tmpShop_cost;
        _tmpShop_cost = _cursor.getInt(_cursorIndexOfShopCost);
        _item_18.shop_cost = _tmpShop_cost;
        final int _tmpShop_request_time;
        _tmpShop_request_time = _cursor.getInt(_cursorIndexOfShopRequestTime);
        _item_18.shop_request_time = _tmpShop_request_time;
        if (_cursor.isNull(_cursorIndexOfCompanyName)) {
          _item_18.company_name = null;
        } else {
          _item_18.company_name = _cursor.getString(_cursorIndexOfCompanyName);
        }
        if (_cursor.isNull(_cursorIndexOfDptLocateName)) {
          _item_18.dpt_locate_name = null;
        } else {
          _item_18.dpt_locate_name = _cursor.getString(_cursorIndexOfDptLocateName);
        }
        if (_cursor.isNull(_cursorIndexOfArvLocateName)) {
          _item_18.arv_locate_name = null;
        } else {
          _item_18.arv_locate_name = _cursor.getString(_cursorIndexOfArvLocateName);
        }
        if (_cursor.isNull(_cursorIndexOfArvLocateAddress)) {
          _item_18.arv_locate_address = null;
        } else {
          _item_18.arv_locate_address = _cursor.getString(_cursorIndexOfArvLocateAddress);
        }
        if (_cursor.isNull(_cursorIndexOfArvLocateAlternativeAddress)) {
          _item_18.arv_locate_alternative_address = null;
        } else {
          _item_18.arv_locate_alternative_address = _cursor.getString(_cursorIndexOfArvLocateAlternativeAddress);
        }
        if (_cursor.isNull(_cursorIndexOfArvLocateMemo)) {
          _item_18.arv_locate_memo = null;
        } else {
          _item_18.arv_locate_memo = _cursor.getString(_cursorIndexOfArvLocateMemo);
        }
        final double _tmpArv_locate_crypt_x;
        _tmpArv_locate_crypt_x = _cursor.getDouble(_cursorIndexOfArvLocateCryptX);
        _item_18.arv_locate_crypt_x = _tmpArv_locate_crypt_x;
        final double _tmpArv_locate_crypt_y;
        _tmpArv_locate_crypt_y = _cursor.getDouble(_cursorIndexOfArvLocateCryptY);
        _item_18.arv_locate_crypt_y = _tmpArv_locate_crypt_y;
        final int _tmpDriver_id;
        _tmpDriver_id = _cursor.getInt(_cursorIndexOfDriverId);
        _item_18.driver_id = _tmpDriver_id;
        if (_cursor.isNull(_cursorIndexOfDriverName)) {
          _item_18.driver_name = null;
        } else {
          _item_18.driver_name = _cursor.getString(_cursorIndexOfDriverName);
        }
        if (_cursor.isNull(_cursorIndexOfDriverCompanyName)) {
          _item_18.driver_company_name = null;
        } else {
          _item_18.driver_company_name = _cursor.getString(_cursorIndexOfDriverCompanyName);
        }
        if (_cursor.isNull(_cursorIndexOfDriverContactNum)) {
          _item_18.driver_contact_num = null;
        } else {
          _item_18.driver_contact_num = _cursor.getString(_cursorIndexOfDriverContactNum);
        }
        final int _tmpLocate_distance;
        _tmpLocate_distance = _cursor.getInt(_cursorIndexOfLocateDistance);
        _item_18.locate_distance = _tmpLocate_distance;
        final int _tmpExtra_flag;
        _tmpExtra_flag = _cursor.getInt(_cursorIndexOfExtraFlag);
        _item_18.extra_flag = _tmpExtra_flag;
        if (_cursor.isNull(_cursorIndexOfExternDataString)) {
          _item_18.extern_data_string = null;
        } else {
          _item_18.extern_data_string = _cursor.getString(_cursorIndexOfExternDataString);
        }
        final long _tmpUpd_datetime_ticks;
        _tmpUpd_datetime_ticks = _cursor.getLong(_cursorIndexOfUpdDatetimeTicks);
        _item_18.upd_datetime_ticks = _tmpUpd_datetime_ticks;
        final int _tmpAssigned_call;
        _tmpAssigned_call = _cursor.getInt(_cursorIndexOfAssignedCall);
        _item_18.assigned_call = _tmpAssigned_call;
        final int _tmpPicked_call;
        _tmpPicked_call = _cursor.getInt(_cursorIndexOfPickedCall);
        _item_18.picked_call = _tmpPicked_call;
        final boolean _tmpIs_shared;
        // The stored 1 or 0 becomes a boolean.
        _tmpIs_shared = _cursor.getInt(_cursorIndexOfIsShared) != 0;
        _item_18.is_shared = _tmpIs_shared;
        if (_cursor.isNull(_cursorIndexOfShopRequestMemo)) {
          _item_18.shop_request_memo = null;
        } else {
          _item_18.shop_request_memo = _cursor.getString(_cursorIndexOfShopRequestMemo);
        }
        final int _tmpMargin_cost;
        _tmpMargin_cost = _cursor.getInt(_cursorIndexOfMarginCost);
        _item_18.margin_cost = _tmpMargin_cost;
        final int _tmpMargin_vat;
        _tmpMargin_vat = _cursor.getInt(_cursorIndexOfMarginVat);
        _item_18.margin_vat = _tmpMargin_vat;
        final long _tmpOrder_id_1;
        _tmpOrder_id_1 = _cursor.getLong(_cursorIndexOfOrderId_1);
        // The repeated order_id, date_1_ticks and shop_request_memo reads go through the shared
        // indexes, so the fields keep their values.
        _item_18.order_id = _tmpOrder_id_1;
        final long _tmpDate_1_ticks_1;
        _tmpDate_1_ticks_1 = _cursor.getLong(_cursorIndexOfDate1Ticks_1);
        _item_18.date_1_ticks = _tmpDate_1_ticks_1;
        if (_cursor.isNull(_cursorIndexOfShopRequestMemo_1)) {
          _item_18.shop_request_memo = null;
        } else {
          _item_18.shop_request_memo = _cursor.getString(_cursorIndexOfShopRequestMemo_1);
        }
        final long _tmpOrder_id_2;
        _tmpOrder_id_2 = _cursor.getLong(_cursorIndexOfOrderId_2);
        _item_18.order_id = _tmpOrder_id_2;
        _result.add(_item_18);
      }
      return _result;
    } finally {
      _cursor.close();
      // Freed once the list is built, on both the success and the exception path.
      _stmt.release();
    }
  }

  /**
   * Declares the type converters this DAO needs. The list is empty because every field is a
   * string, number or boolean converted inline.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Gives code outside this class access to the underlying database.
  static RoomDatabase getDatabase(ObjOrderDAO_Impl impl) {
    // Returns the same instance that every adapter and query in this class uses.
    return impl.__db;
  }
}
