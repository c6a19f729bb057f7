package melneren.companyuser.mobileapp.database.room;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import java.util.concurrent.Callable;
import melneren.companyuser.mobileapp.object.ObjOrderCount;

/**
 * Counts orders per state code for one filter set. The result is a LiveData that reruns the same
 * bound query whenever MainItem, MainItemBody or CompanyIds change.
 */
@SuppressWarnings("unchecked")
public final class ObjOrderDAO_Impl extends ObjOrderDAO {
  /**
   * The database the query runs against. It also supplies the invalidation tracker that drives the
   * LiveData.
   */
  private final RoomDatabase __db;

  /**
   * is_select_all bypasses the whole company match. Each text filter is skipped when null and
   * otherwise matches as a substring. company_ids must not be null, because its length is read
   * before anything is bound. Values are bound once here, so changing a filter means calling again
   * for a new LiveData.
   */
  @Override
  public LiveData<ObjOrderCount> getOrderCount(boolean is_select_all, int[] company_ids,
      String shop_name, String arv_locate_name, String driver_name, String driver_contact_num,
      String extern_data_string, String order_num, String shop_call, String reg_user_id,
      String dpt_address, String brand_name, boolean is_show_self_delivery,
      boolean need_to_hide_self_control_call) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Each column is the number of matched rows with that exact state_cd. A row whose state is
    // outside 0 to 9 passes the filters but is counted in no column. Column positions 0 to 9 are
    // read back by index in call(), so this order must stay fixed.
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
    // These are inner joins, so an order without a MainItemBody or CompanyIds row is never
    // counted. If an order_id has more than one row in either table, that order is counted once
    // per joined row.
    _stringBuilder.append("    JOIN MainItemBody AS ob ON ob.order_id = o.order_id");
    _stringBuilder.append("    JOIN CompanyIds AS ids ON ids.order_id = o.order_id");
    _stringBuilder.append(" WHERE (");
    // The first parameter is is_select_all as 1 or 0. When it is 1, the OR makes the whole company
    // block true.
    _stringBuilder.append("?");
    _stringBuilder.append(" OR (");
    // The same company_ids list is tested against seventeen columns: the own company and its level
    // and parent ids, then the obtain and driver chains. Each IN list gets one placeholder per id.
    // An empty array leaves every list empty, so nothing matches here and only is_select_all can
    // admit rows.
    _stringBuilder.append("       ((ids.company_id IN (");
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
    // The obtain and driver chains count only when their company id is positive. A zero or
    // negative id skips its whole chain, whatever its level columns hold.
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
    // Every text filter uses two parameters with the same value. The first is the IS NULL switch
    // that turns the filter off, and the second is the LIKE pattern. Percent and underscore
    // characters in a value act as LIKE wildcards, because nothing escapes them.
    _stringBuilder.append("    AND (");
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
    // shop_call is compared with ob.caller_id, and reg_user_id with ob.reg_user_login_id. The bind
    // order below follows this SQL text, so dpt_address is bound before reg_user_id even though
    // the parameter list has them the other way round.
    _stringBuilder.append(" IS NULL OR ob.caller_id LIKE '%'||");
    _stringBuilder.append("?");
    _stringBuilder.append("||'%')");
    _stringBuilder.append("   AND (");
    _stringBuilder.append("?");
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
    _stringBuilder.append(" IS NULL OR o.brand_company_name LIKE '%'||");
    _stringBuilder.append("?");
    _stringBuilder.append("||'%')");
    _stringBuilder.append("   AND (");
    _stringBuilder.append("?");
    // When is_show_self_delivery is false, orders with order_type_cd 1 are dropped. Rows whose
    // order_type_cd is NULL are dropped too, because != yields NULL for them.
    _stringBuilder.append(" OR (o.order_type_cd != 1))");
    _stringBuilder.append("   AND (NOT ");
    _stringBuilder.append("?");
    // NOT binds tighter than OR, and & binds tighter than =. When need_to_hide_self_control_call
    // is true, only rows with bit value 512 clear in extra_flag are kept. When it is false, the
    // clause is always true.
    _stringBuilder.append(" OR (o.extra_flag & 512 = 0))");
    final String _sql = _stringBuilder.toString();
    // The total is 1 + 17·n + 10 pairs + 2 flags, which is 17·n + 23 parameters. For example, 3
    // company ids need 74. SQLite builds that keep a 999-parameter limit reject more than 57 ids,
    // since 17·58 + 23 = 1009.
    final int _stmtArgsCount = 0 + 1 + _inputSize + _inputSize_1 + _inputSize_2 + _inputSize_3 + _inputSize_4 + _inputSize_5 + _inputSize_6 + _inputSize_7 + _inputSize_8 + _inputSize_9 + _inputSize_10 + _inputSize_11 + _inputSize_12 + _inputSize_13 + _inputSize_14 + _inputSize_15 + _inputSize_16 + 2 + 2 + 2 + 2 + 2 + 2 + 2 + 2 + 2 + 2 + 1 + 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _stmtArgsCount);
    // SQLite parameter indexes start at 1. Index 1 is is_select_all.
    int _argIndex = 1;
    final int _tmp = is_select_all ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    // Block k of the company ids starts at index 2 + k·n, which mirrors the order of the IN lists
    // in the SQL. For example, with n = 3 the blocks start at 2, 5, 8 and so on up to 50.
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
    // The text pairs start right after the seventeen company blocks, at 2 + 17·n. Each value takes
    // two consecutive indexes, matching its two placeholders.
    _argIndex = 2 + _inputSize + _inputSize_1 + _inputSize_2 + _inputSize_3 + _inputSize_4 + _inputSize_5 + _inputSize_6 + _inputSize_7 + _inputSize_8 + _inputSize_9 + _inputSize_10 + _inputSize_11 + _inputSize_12 + _inputSize_13 + _inputSize_14 + _inputSize_15 + _inputSize_16;
    if (shop_name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, shop_name);
    }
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
    // The two flags take the last two indexes, 17·n + 21 and 17·n + 22. Both are booleans bound as
    // 1 or 0.
    _argIndex = 2 + _inputSize + _inputSize_1 + _inputSize_2 + _inputSize_3 + _inputSize_4 + _inputSize_5 + _inputSize_6 + _inputSize_7 + _inputSize_8 + _inputSize_9 + _inputSize_10 + _inputSize_11 + _inputSize_12 + _inputSize_13 + _inputSize_14 + _inputSize_15 + _inputSize_16 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1;
    final int _tmp_1 = is_show_self_delivery ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_1);
    _argIndex = 2 + _inputSize + _inputSize_1 + _inputSize_2 + _inputSize_3 + _inputSize_4 + _inputSize_5 + _inputSize_6 + _inputSize_7 + _inputSize_8 + _inputSize_9 + _inputSize_10 + _inputSize_11 + _inputSize_12 + _inputSize_13 + _inputSize_14 + _inputSize_15 + _inputSize_16 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1;
    final int _tmp_2 = need_to_hide_self_control_call ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_2);
    // The statement is built and bound only once, and every table invalidation reruns this same
    // Callable against it. The false argument means the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"MainItem","MainItemBody","CompanyIds"}, false, new Callable<ObjOrderCount>() {
      @Override
      protected void finalize() {
        // The pooled statement is returned only when the Callable is finalized. It has to outlive
        // every rerun of the LiveData, so it cannot be released after the first query.
        _statement.release();
      }

      @Override
      public ObjOrderCount call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          ObjOrderCount _result;
          // An aggregate with no GROUP BY yields one row even when no order matches, and its sums
          // are NULL in that case. The null result is reached only when the cursor has no row.
          if(_cursor.moveToFirst()) {
            _result = new ObjOrderCount();
            // The indexes 0 to 9 must match the SELECT column order above.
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
          // The cursor is closed after every run, but the statement stays open for the next rerun.
          _cursor.close();
        }
      }
    });
  }
}
