package melneren.companyuser.mobileapp.database.room;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import melneren.companyuser.mobileapp.object.OrderMainItem;

/**
 * Room implementation of ObjOrderDAO. Its one query is built as a string at run time because two
 * of its IN lists take arrays whose length is only known at call time.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ObjOrderDAO_Impl extends ObjOrderDAO {
  // Database that the query below runs against.
  private final RoomDatabase __db;

  // Returns the orders that pass every filter, sorted as described at the ORDER BY clause. Both
  // arrays must be non-null, because their lengths are read before anything is bound. A null array
  // throws NullPointerException. A null string argument switches that text filter off rather than
  // matching NULL columns.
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
    // All three joins are inner joins on order_id. An order with no MainItemBody row or no
    // CompanyIds row never appears. If one of those tables holds several rows for an order, the
    // order appears once per combination.
    _stringBuilder.append("SELECT * FROM MainItem AS o    JOIN MainItemBody AS ob ON ob.order_id = o.order_id    JOIN CompanyIds AS ids ON ids.order_id = o.order_id WHERE state_cd IN (");
    // One placeholder per state code. An empty state_cd yields "IN ()", which SQLite treats as
    // false, so the result is then always empty.
    final int _inputSize = state_cd.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // When the is_select_all placeholder is 1, the whole company filter in the following
    // parentheses is bypassed. The rows are then limited only by state and the filters after it.
    _stringBuilder.append(")    AND (");
    _stringBuilder.append("?");
    // company_ids fills 17 separate IN lists: the order's own company, its level 0 to 4 ancestors
    // and its parent (7 lists), the obtaining company and its levels 1 to 4 (5 lists), and the
    // driver's company and its levels 1 to 4 (5 lists). Each list gets its own copy of the ids, so
    // every id costs 17 bound parameters. With 10 ids that is 170, which counts against SQLite's
    // limit on parameters per statement.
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
    // The obtain group only applies when obtain_company_id is above 0. A row without an obtaining
    // company therefore can never match through its obtain level columns, even if company_ids
    // holds the value stored there. The driver group below is guarded the same way by
    // driver_company_id.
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
    _stringBuilder.append(")))      )) )    AND (");
    _stringBuilder.append("?");
    // Each text filter has the shape "? IS NULL OR column LIKE '%' || ? || '%'" and so uses two
    // placeholders for the same argument. With a non-null argument, the column must be non-null
    // and contain the text. This is SQLite LIKE, so it is case-insensitive for ASCII letters, and
    // any % or _ inside the argument acts as a wildcard.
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
    // When is_show_self_delivery is bound as 0, orders with order_type_cd 1 are dropped. When it
    // is 1, every order type passes.
    _stringBuilder.append("?");
    _stringBuilder.append(" OR (o.order_type_cd != 1))   AND (NOT ");
    // When need_to_hide_self_control_call is bound as 1, rows with bit 512 of extra_flag set are
    // dropped. In SQLite, & binds tighter than =, so this tests (extra_flag & 512) = 0.
    _stringBuilder.append("?");
    // Each of the four "bottom fix" keys yields 1 for rows that should sink and 0 otherwise, so
    // ASC puts them last. The keys are applied in the order state 7, state 6, state 0, shared.
    // With all flags on, state 7 rows end up at the very bottom, with state 6 rows just above
    // them.
    _stringBuilder.append(" OR (o.extra_flag & 512 = 0))ORDER BY    CASE WHEN ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND state_cd = 7 THEN 1 ELSE 0 END ASC   ,CASE WHEN ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND state_cd = 6 THEN 1 ELSE 0 END ASC   ,CASE WHEN ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND state_cd = 0 THEN 1 ELSE 0 END ASC   ,CASE WHEN ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND is_shared THEN 1 ELSE 0 END ASC   ,CASE ");
    // order_by picks the remaining keys. Each CASE that does not match yields NULL for every row
    // and so has no effect. For example, 0 gives newest date_2_ticks first with ties broken by
    // state_cd descending, and 1 gives oldest first with ties by state_cd ascending. 2 sorts by
    // state_cd ascending only and 3 by state_cd descending only. Any other value leaves only the
    // bottom-fix keys, so the row order within them is up to SQLite.
    _stringBuilder.append("?");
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
    // The 33 fixed placeholders are: is_select_all (1), ten text filters at two each (20), self
    // delivery and hide flag (2), four bottom-fix flags (4), and order_by six times (6). With 3
    // state codes and 2 company ids the count is 33 + 3 + 17 × 2 = 70.
    final int _argCount = 33 + _inputSize + _inputSize_1 + _inputSize_2 + _inputSize_3 + _inputSize_4 + _inputSize_5 + _inputSize_6 + _inputSize_7 + _inputSize_8 + _inputSize_9 + _inputSize_10 + _inputSize_11 + _inputSize_12 + _inputSize_13 + _inputSize_14 + _inputSize_15 + _inputSize_16 + _inputSize_17;
    // The statement comes from Room's shared pool and must go back through release() in the
    // finally block below.
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    // Bind positions must follow the placeholder order in the SQL text exactly. Positions are
    // 1-based, so state codes take 1 to n, where n is the length of state_cd.
    int _argIndex = 1;
    for (int _item : state_cd) {
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    // is_select_all sits right after the state list, at n + 1.
    _argIndex = 1 + _inputSize;
    _stmt.bindLong(_argIndex, is_select_all ? 1 : 0);
    // The 17 copies of company_ids follow from n + 2. With m ids, copy k starts at n + 2 + k × m
    // for k from 0 to 16. With n = 3 and m = 2 they fill positions 5 to 38.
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
    // The text filters start at n + 2 + 17m, with two positions each in SQL order. With n = 3 and
    // m = 2, shop_name takes 39 and 40 and brand_name ends at 58.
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
    // shop_call is matched against ob.caller_id, not against a column of the same name.
    _argIndex = 14 + _inputSize + _inputSize_1 + _inputSize_2 + _inputSize_3 + _inputSize_4 + _inputSize_5 + _inputSize_6 + _inputSize_7 + _inputSize_8 + _inputSize_9 + _inputSize_10 + _inputSize_11 + _inputSize_12 + _inputSize_13 + _inputSize_14 + _inputSize_15 + _inputSize_16 + _inputSize_17;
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
    // dpt_address is bound before reg_user_id because that is their order in the SQL. This differs
    // from the order of the method parameters, so a swap here would cross the two filters.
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
    // Position 22 past the variable lists. With n = 3 and m = 2 this is 59, and the hide flag
    // follows at 60.
    _argIndex = 22 + _inputSize + _inputSize_1 + _inputSize_2 + _inputSize_3 + _inputSize_4 + _inputSize_5 + _inputSize_6 + _inputSize_7 + _inputSize_8 + _inputSize_9 + _inputSize_10 + _inputSize_11 + _inputSize_12 + _inputSize_13 + _inputSize_14 + _inputSize_15 + _inputSize_16 + _inputSize_17;
    _stmt.bindLong(_argIndex, is_show_self_delivery ? 1 : 0);
    _argIndex = 23 + _inputSize + _inputSize_1 + _inputSize_2 + _inputSize_3 + _inputSize_4 + _inputSize_5 + _inputSize_6 + _inputSize_7 + _inputSize_8 + _inputSize_9 + _inputSize_10 + _inputSize_11 + _inputSize_12 + _inputSize_13 + _inputSize_14 + _inputSize_15 + _inputSize_16 + _inputSize_17;
    _stmt.bindLong(_argIndex, need_to_hide_self_control_call ? 1 : 0);
    // The bottom-fix flags are bound in the order state 7, 6, 0, shared, to match the ORDER BY
    // keys. This is the reverse of the order in the parameter list.
    _argIndex = 24 + _inputSize + _inputSize_1 + _inputSize_2 + _inputSize_3 + _inputSize_4 + _inputSize_5 + _inputSize_6 + _inputSize_7 + _inputSize_8 + _inputSize_9 + _inputSize_10 + _inputSize_11 + _inputSize_12 + _inputSize_13 + _inputSize_14 + _inputSize_15 + _inputSize_16 + _inputSize_17;
    _stmt.bindLong(_argIndex, is_bottom_fix_state_7 ? 1 : 0);
    _argIndex = 25 + _inputSize + _inputSize_1 + _inputSize_2 + _inputSize_3 + _inputSize_4 + _inputSize_5 + _inputSize_6 + _inputSize_7 + _inputSize_8 + _inputSize_9 + _inputSize_10 + _inputSize_11 + _inputSize_12 + _inputSize_13 + _inputSize_14 + _inputSize_15 + _inputSize_16 + _inputSize_17;
    _stmt.bindLong(_argIndex, is_bottom_fix_state_6 ? 1 : 0);
    _argIndex = 26 + _inputSize + _inputSize_1 + _inputSize_2 + _inputSize_3 + _inputSize_4 + _inputSize_5 + _inputSize_6 + _inputSize_7 + _inputSize_8 + _inputSize_9 + _inputSize_10 + _inputSize_11 + _inputSize_12 + _inputSize_13 + _inputSize_14 + _inputSize_15 + _inputSize_16 + _inputSize_17;
    _stmt.bindLong(_argIndex, is_bottom_fix_state_0 ? 1 : 0);
    _argIndex = 27 + _inputSize + _inputSize_1 + _inputSize_2 + _inputSize_3 + _inputSize_4 + _inputSize_5 + _inputSize_6 + _inputSize_7 + _inputSize_8 + _inputSize_9 + _inputSize_10 + _inputSize_11 + _inputSize_12 + _inputSize_13 + _inputSize_14 + _inputSize_15 + _inputSize_16 + _inputSize_17;
    _stmt.bindLong(_argIndex, is_bottom_fix_share ? 1 : 0);
    // The same order_by value fills all six CASE placeholders. With n = 3 and m = 2 it takes
    // positions 65 to 70, the last of the 70.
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
    // This is a blocking query. Room refuses to run it from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // No cancellation signal is passed, so the query always runs to completion once started.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // Column positions are resolved once, before the loop. A column missing from the joined
      // result throws here on the first call instead of producing rows with missing fields.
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
      // order_id, date_1_ticks and shop_request_memo are looked up again and read again further
      // down. The item keeps whichever value is read last. Every join matches on order_id, so all
      // order_id reads give the same value.
      final int _cursorIndexOfOrderId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "order_id");
      final int _cursorIndexOfDate1Ticks_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "date_1_ticks");
      final int _cursorIndexOfShopRequestMemo_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_request_memo");
      final int _cursorIndexOfOrderId_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "order_id");
      // The list is presized to the row count, so it does not grow while rows are read.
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
        // Any nonzero stored value counts as shared.
        final boolean _tmpIs_shared;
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
        // These later reads overwrite order_id, date_1_ticks and shop_request_memo, which were
        // already set above.
        final long _tmpOrder_id_1;
        _tmpOrder_id_1 = _cursor.getLong(_cursorIndexOfOrderId_1);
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
      // Closing the cursor and releasing the statement run even if reading a row throws. After
      // release() the statement may be reused by another query, so it must not be touched
      // afterwards.
      _cursor.close();
      _stmt.release();
    }
  }

  // This DAO needs no type converters, so the list is always empty.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Gives code outside this class access to the underlying database.
  static RoomDatabase getDatabase(ObjOrderDAO_Impl impl) {
    return impl.__db;
  }
}
