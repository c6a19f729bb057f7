package melneren.companyuser.mobileapp.database.room;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import melneren.companyuser.mobileapp.object.ObjOrder;
import melneren.companyuser.mobileapp.object.OrderSmallItem;

/**
 * Room statement adapters for the MainItem, CompanyIds and MainItemBody tables, where order_id
 * picks the row in every update. Each adapter pairs an SQL string with a bind method. The 1-based
 * parameter indexes must follow the column order of that string exactly. Changing one side without
 * the other can shift values into the wrong columns.
 */
public final class ObjOrderDAO_Impl extends ObjOrderDAO {
  /**
   * Every adapter below is built on this database and created once, in the constructor.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ObjOrder.MainItem> __insertionAdapterOfMainItem;

  private final EntityInsertionAdapter<ObjOrder.CompanyIds> __insertionAdapterOfCompanyIds;

  private final EntityInsertionAdapter<ObjOrder.MainItemBody> __insertionAdapterOfMainItemBody;

  private final EntityDeletionOrUpdateAdapter<ObjOrder.MainItem> __updateAdapterOfMainItem;

  private final EntityDeletionOrUpdateAdapter<ObjOrder.CompanyIds> __updateAdapterOfCompanyIds;

  private final EntityDeletionOrUpdateAdapter<ObjOrder.MainItemBody> __updateAdapterOfMainItemBody;

  /**
   * Partial-update adapter that writes a subset of MainItem columns from an OrderSmallItem. It has
   * no insertion counterpart.
   */
  private final EntityDeletionOrUpdateAdapter<OrderSmallItem> __updateAdapterOfOrderSmallItemAsMainItem;

  public ObjOrderDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMainItem = new EntityInsertionAdapter<ObjOrder.MainItem>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE means a row with the same key is deleted and this one is inserted, so
        // saving an order again overwrites it instead of failing. All 45 columns are listed, so
        // nothing from the old row survives the replace.
        return "INSERT OR REPLACE INTO `MainItem` (`order_id`,`order_num`,`order_type_cd`,`state_cd`,`date_1_ticks`,`date_2_ticks`,`date_4_ticks`,`date_5_ticks`,`date_6_ticks`,`customer_pay_type_cd`,`customer_cost`,`shop_name`,`shop_cost`,`shop_request_time`,`company_name`,`dpt_locate_name`,`dpt_locate_crypt_x`,`dpt_locate_crypt_y`,`arv_locate_name`,`arv_locate_address`,`arv_locate_alternative_address`,`arv_locate_memo`,`arv_locate_crypt_x`,`arv_locate_crypt_y`,`driver_id`,`driver_name`,`driver_company_name`,`driver_contact_num`,`locate_distance`,`extern_code`,`extra_flag`,`company_id`,`obtain_company_id`,`driver_company_id`,`brand_company_id`,`brand_company_name`,`extern_data_string`,`upd_datetime_ticks`,`assigned_call`,`picked_call`,`is_shared`,`shop_request_memo`,`margin_cost`,`margin_vat`,`driver_order_flag`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ObjOrder.MainItem value) {
        // Positions must follow the column list above: 45 placeholders for 45 columns, with
        // order_id first.
        stmt.bindLong(1, value.order_id);
        // bindString does not accept null, so each String field is checked and bound as SQL NULL
        // when absent.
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
        // Coordinates have no null branch and are always bound as numbers.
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
        // SQLite has no boolean type, so is_shared is stored as 1 for true and 0 for false.
        // Readers must map it back the same way.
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
      }
    };
    // CompanyIds holds only numeric ids, so every column is bound with bindLong and there is no
    // null handling.
    this.__insertionAdapterOfCompanyIds = new EntityInsertionAdapter<ObjOrder.CompanyIds>(__db) {
      @Override
      public String createQuery() {
        // The three id groups are not symmetric. Company has levels 0–4 plus a parent, obtain has
        // levels 1–4 and no parent, and driver has levels 1–4 plus a parent.
        return "INSERT OR REPLACE INTO `CompanyIds` (`order_id`,`company_id`,`obtain_company_id`,`driver_company_id`,`company_company_level_0_id`,`company_company_level_1_id`,`company_company_level_2_id`,`company_company_level_3_id`,`company_company_level_4_id`,`company_company_parent_id`,`obtain_company_level_1_id`,`obtain_company_level_2_id`,`obtain_company_level_3_id`,`obtain_company_level_4_id`,`driver_company_level_1_id`,`driver_company_level_2_id`,`driver_company_level_3_id`,`driver_company_level_4_id`,`driver_company_parent_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ObjOrder.CompanyIds value) {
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
        // Positions 11–14 are the four obtain levels, and 15–19 are the driver levels followed by
        // the driver parent. They do not mirror positions 5–10.
        stmt.bindLong(11, value.obtain_company_level_1_id);
        stmt.bindLong(12, value.obtain_company_level_2_id);
        stmt.bindLong(13, value.obtain_company_level_3_id);
        stmt.bindLong(14, value.obtain_company_level_4_id);
        stmt.bindLong(15, value.driver_company_level_1_id);
        stmt.bindLong(16, value.driver_company_level_2_id);
        stmt.bindLong(17, value.driver_company_level_3_id);
        stmt.bindLong(18, value.driver_company_level_4_id);
        stmt.bindLong(19, value.driver_company_parent_id);
      }
    };
    // MainItemBody is written separately from MainItem. Columns that share a name, such as
    // date_1_ticks and shop_request_memo, are separate copies, and writing one table never touches
    // the other.
    this.__insertionAdapterOfMainItemBody = new EntityInsertionAdapter<ObjOrder.MainItemBody>(__db) {
      @Override
      public String createQuery() {
        // 45 columns and 45 placeholders, with the same replace-on-conflict behaviour as the
        // MainItem insert.
        return "INSERT OR REPLACE INTO `MainItemBody` (`order_id`,`order_biz_date`,`bind_order_id`,`call_datetime_ticks`,`caller_id`,`date_1_ticks`,`date_3_ticks`,`date_7_ticks`,`dpt_locate_address`,`dpt_locate_alternative_address`,`dpt_locate_memo`,`dpt_person_name`,`dpt_person_tel_num`,`dpt_person_memo`,`arv_locate_level_0_code`,`arv_locate_level_1_code`,`arv_locate_level_2_code`,`arv_locate_level_3_code`,`arv_person_name`,`arv_person_tel_num`,`arv_person_memo`,`shop_id`,`shop_type_cd`,`shop_cost_tax_amount`,`shop_cost_pay_type_cd`,`shop_cost_pay_step`,`shop_use_point`,`shop_cost_company_support_amount`,`shop_order_fee`,`shop_request_memo`,`shop_cost_memo`,`customer_id`,`driver_num`,`driver_order_fee`,`driver_shop_cost_discount_amount`,`driver_device_num`,`obtain_company_name`,`driver_locate_crypt_x`,`driver_locate_crypt_y`,`pickup_extra_cost`,`basic_cost`,`added_cost`,`customer_taxfree_cost`,`reg_user_login_id`,`company_config_flag`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ObjOrder.MainItemBody value) {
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
        // Driver coordinates, like the location coordinates in MainItem, are bound as doubles
        // without a null branch.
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
      }
    };
    // Full-row update that rewrites every column of the row chosen by order_id. If no row has that
    // order_id, nothing changes and nothing is inserted. The adapter reports the number of rows
    // affected, so zero means the order was not stored.
    this.__updateAdapterOfMainItem = new EntityDeletionOrUpdateAdapter<ObjOrder.MainItem>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR REPLACE means that if the new values collide with a uniqueness constraint held
        // by a different row, SQLite deletes that other row rather than failing the update.
        return "UPDATE OR REPLACE `MainItem` SET `order_id` = ?,`order_num` = ?,`order_type_cd` = ?,`state_cd` = ?,`date_1_ticks` = ?,`date_2_ticks` = ?,`date_4_ticks` = ?,`date_5_ticks` = ?,`date_6_ticks` = ?,`customer_pay_type_cd` = ?,`customer_cost` = ?,`shop_name` = ?,`shop_cost` = ?,`shop_request_time` = ?,`company_name` = ?,`dpt_locate_name` = ?,`dpt_locate_crypt_x` = ?,`dpt_locate_crypt_y` = ?,`arv_locate_name` = ?,`arv_locate_address` = ?,`arv_locate_alternative_address` = ?,`arv_locate_memo` = ?,`arv_locate_crypt_x` = ?,`arv_locate_crypt_y` = ?,`driver_id` = ?,`driver_name` = ?,`driver_company_name` = ?,`driver_contact_num` = ?,`locate_distance` = ?,`extern_code` = ?,`extra_flag` = ?,`company_id` = ?,`obtain_company_id` = ?,`driver_company_id` = ?,`brand_company_id` = ?,`brand_company_name` = ?,`extern_data_string` = ?,`upd_datetime_ticks` = ?,`assigned_call` = ?,`picked_call` = ?,`is_shared` = ?,`shop_request_memo` = ?,`margin_cost` = ?,`margin_vat` = ?,`driver_order_flag` = ? WHERE `order_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ObjOrder.MainItem value) {
        // Positions 1–45 match the insert adapter, and position 46 is the WHERE key.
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
        // The key is bound twice from the same field: once as a SET value and once in WHERE. The
        // updated row therefore keeps its id; order_id 1001 gives SET order_id = 1001 … WHERE
        // order_id = 1001.
        stmt.bindLong(46, value.order_id);
      }
    };
    // Same pattern for CompanyIds: 19 SET values, then order_id again as parameter 20.
    this.__updateAdapterOfCompanyIds = new EntityDeletionOrUpdateAdapter<ObjOrder.CompanyIds>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `CompanyIds` SET `order_id` = ?,`company_id` = ?,`obtain_company_id` = ?,`driver_company_id` = ?,`company_company_level_0_id` = ?,`company_company_level_1_id` = ?,`company_company_level_2_id` = ?,`company_company_level_3_id` = ?,`company_company_level_4_id` = ?,`company_company_parent_id` = ?,`obtain_company_level_1_id` = ?,`obtain_company_level_2_id` = ?,`obtain_company_level_3_id` = ?,`obtain_company_level_4_id` = ?,`driver_company_level_1_id` = ?,`driver_company_level_2_id` = ?,`driver_company_level_3_id` = ?,`driver_company_level_4_id` = ?,`driver_company_parent_id` = ? WHERE `order_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ObjOrder.CompanyIds value) {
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
        // This WHERE key equals the value set at position 1, so the row's id is not moved.
        stmt.bindLong(20, value.order_id);
      }
    };
    // Same pattern for MainItemBody: 45 SET values plus the WHERE key at position 46.
    this.__updateAdapterOfMainItemBody = new EntityDeletionOrUpdateAdapter<ObjOrder.MainItemBody>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `MainItemBody` SET `order_id` = ?,`order_biz_date` = ?,`bind_order_id` = ?,`call_datetime_ticks` = ?,`caller_id` = ?,`date_1_ticks` = ?,`date_3_ticks` = ?,`date_7_ticks` = ?,`dpt_locate_address` = ?,`dpt_locate_alternative_address` = ?,`dpt_locate_memo` = ?,`dpt_person_name` = ?,`dpt_person_tel_num` = ?,`dpt_person_memo` = ?,`arv_locate_level_0_code` = ?,`arv_locate_level_1_code` = ?,`arv_locate_level_2_code` = ?,`arv_locate_level_3_code` = ?,`arv_person_name` = ?,`arv_person_tel_num` = ?,`arv_person_memo` = ?,`shop_id` = ?,`shop_type_cd` = ?,`shop_cost_tax_amount` = ?,`shop_cost_pay_type_cd` = ?,`shop_cost_pay_step` = ?,`shop_use_point` = ?,`shop_cost_company_support_amount` = ?,`shop_order_fee` = ?,`shop_request_memo` = ?,`shop_cost_memo` = ?,`customer_id` = ?,`driver_num` = ?,`driver_order_fee` = ?,`driver_shop_cost_discount_amount` = ?,`driver_device_num` = ?,`obtain_company_name` = ?,`driver_locate_crypt_x` = ?,`driver_locate_crypt_y` = ?,`pickup_extra_cost` = ?,`basic_cost` = ?,`added_cost` = ?,`customer_taxfree_cost` = ?,`reg_user_login_id` = ?,`company_config_flag` = ? WHERE `order_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ObjOrder.MainItemBody value) {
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
        // Selects the row by the same order_id bound at position 1.
        stmt.bindLong(46, value.order_id);
      }
    };
    // Updates only 21 of MainItem's 45 columns from an OrderSmallItem: some dates, driver, state,
    // order type and number, names, addresses, coordinates and driver_order_flag. Costs, company
    // ids, memos, upd_datetime_ticks and the other columns keep their stored values. A row can
    // therefore be refreshed from an OrderSmallItem without clearing the columns it does not hold.
    this.__updateAdapterOfOrderSmallItemAsMainItem = new EntityDeletionOrUpdateAdapter<OrderSmallItem>(__db) {
      @Override
      public String createQuery() {
        // This uses UPDATE OR ABORT, unlike the full-row updates. A constraint conflict makes this
        // statement fail and undoes its own changes, and no other row is deleted. The SET order
        // differs from MainItem's column order, so indexes here cannot be copied from the other
        // adapters.
        return "UPDATE OR ABORT `MainItem` SET `date_2_ticks` = ?,`date_4_ticks` = ?,`date_5_ticks` = ?,`date_6_ticks` = ?,`driver_id` = ?,`state_cd` = ?,`shop_request_time` = ?,`customer_pay_type_cd` = ?,`order_type_cd` = ?,`order_num` = ?,`arv_locate_name` = ?,`arv_locate_address` = ?,`dpt_locate_name` = ?,`shop_name` = ?,`arv_locate_alternative_address` = ?,`dpt_locate_crypt_x` = ?,`dpt_locate_crypt_y` = ?,`arv_locate_crypt_x` = ?,`arv_locate_crypt_y` = ?,`driver_order_flag` = ?,`order_id` = ? WHERE `order_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OrderSmallItem value) {
        // Parameter 1 is date_2_ticks, not order_id. Binding follows the SET list of this query.
        stmt.bindLong(1, value.date_2_ticks);
        stmt.bindLong(2, value.date_4_ticks);
        stmt.bindLong(3, value.date_5_ticks);
        stmt.bindLong(4, value.date_6_ticks);
        stmt.bindLong(5, value.driver_id);
        stmt.bindLong(6, value.state_cd);
        stmt.bindLong(7, value.shop_request_time);
        stmt.bindLong(8, value.customer_pay_type_cd);
        stmt.bindLong(9, value.order_type_cd);
        // Null strings become SQL NULL here too, so a missing value in the OrderSmallItem clears
        // the stored column rather than keeping it.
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
        stmt.bindLong(20, value.driver_order_flag);
        // order_id is the last SET value (21) and the WHERE key (22). Both come from the same
        // field, so the key is unchanged. If no MainItem row has this order_id, the update affects
        // zero rows and inserts nothing.
        stmt.bindLong(21, value.order_id);
        stmt.bindLong(22, value.order_id);
      }
    };
  }

}
