package melneren.companyuser.mobileapp.database.room;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import java.util.ArrayList;
import java.util.List;
import melneren.companyuser.mobileapp.object.OrderMainItem;

/**
 * Room DAO implementation that builds the order-list query at run time, because the IN lists take
 * one placeholder per array element.
 */
public final class ObjOrderDAO_Impl extends ObjOrderDAO {
  private final RoomDatabase __db;

  /**
   * Both arrays must be non-null, since their lengths are read up front. A row needs a matching
   * CompanyIds row, a state in state_cd, and must pass every filter below. An empty state_cd
   * returns no rows.
   */
  @Override
  public List<OrderMainItem> select(
      final boolean is_select_all, final int[] state_cd, final int[] company_ids, final String shop_name,
      final String arv_locate_name, final String driver_name, final String driver_contact_num, final String extern_data_string,
      final int order_by, final boolean is_show_self_delivery, final boolean need_to_hide_self_control_call,
      final boolean is_bottom_fix_state_0, final boolean is_bottom_fix_state_6, final boolean is_bottom_fix_state_7,
      final boolean is_bottom_fix_share) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM OrderMainItem AS o ");
    // An inner join, so an order with no CompanyIds row never appears, and an order with several
    // CompanyIds rows that match appears once per matching row.
    _stringBuilder.append("   JOIN CompanyIds AS ids ON ids.order_id = o.order_id");
    // Each IN list gets one placeholder per element. SQLite treats an empty list as false, so an
    // empty company_ids leaves is_select_all as the only way past the company test.
    _stringBuilder.append(" WHERE state_cd IN (");
    final int _inputSize = state_cd.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    _stringBuilder.append("    AND (");
    // is_select_all is bound here as 1 or 0. When it is 1 the whole company block is skipped.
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
    // The obtain and driver level ids are checked only when the matching base id is above 0. An
    // order with no obtain or driver company therefore cannot match on those columns.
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
    // With all five search terms null, this block passes every row. Otherwise a row passes if any
    // non-null term occurs in its column, so the terms are ORed, not ANDed.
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
    // Each term is used once for the IS NOT NULL test and once inside LIKE, so each is bound twice
    // here. Any % or _ in a term still acts as a LIKE wildcard.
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
    // When is_show_self_delivery is false, orders with order_type_cd 1 are dropped.
    _stringBuilder.append("   AND (");
    _stringBuilder.append("?");
    _stringBuilder.append(" OR (o.order_type_cd != 1))");
    // When need_to_hide_self_control_call is true, orders with bit 512 set in extra_flag are
    // dropped.
    _stringBuilder.append("   AND (NOT ");
    _stringBuilder.append("?");
    _stringBuilder.append(" OR (o.extra_flag & 512 = 0))");
    // No space is needed before ORDER BY, because the preceding ")" already ends the token.
    _stringBuilder.append("ORDER BY");
    // Each bottom-fix flag sorts its matching rows as 1 and all others as 0 under ASC, which
    // pushes them to the end. Earlier keys win, so state 7 sinks below state 6, state 6 below 0,
    // and 0 below shared.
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
    _stringBuilder.append("?");
    _stringBuilder.append(" AND is_shared THEN 1 ELSE 0 END ASC");
    // order_by is bound into six keys, and each key is live only for its own value. 0 sorts by
    // date_2_ticks DESC and then state_cd DESC. 1 sorts by date_2_ticks ASC and then state_cd ASC.
    // 2 sorts by state_cd ASC and 3 by state_cd DESC. For any other value all six keys are NULL
    // and add no order.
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
    // 28 fixed placeholders plus one per state code plus 17 per company id. For example, 3 states
    // and 2 companies give 28 + 3 + 34 = 65. This count must change with any edit to the SQL
    // above.
    final int _argCount = 28 + _inputSize + _inputSize_1 + _inputSize_2 + _inputSize_3 + _inputSize_4 + _inputSize_5 + _inputSize_6 + _inputSize_7 + _inputSize_8 + _inputSize_9 + _inputSize_10 + _inputSize_11 + _inputSize_12 + _inputSize_13 + _inputSize_14 + _inputSize_15 + _inputSize_16 + _inputSize_17;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int _item : state_cd) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    final int _tmp = (is_select_all) ? 1 : 0;
    // is_select_all is the first placeholder after the state_cd list, so it goes right after the
    // last state code.
    _statement.bindLong(_inputSize + 1, _tmp);
    // company_ids fills each of the 17 IN lists in turn; each loop continues where the previous one stopped
    int _argIndex_1 = 1 + _inputSize + 1;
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
    // These five binds fill the all-null check, in column order. They must come before the paired
    // binds below because the SQL uses that order.
    int _argIndex_18 = _argIndex_17;
    if (shop_name == null) {
      _statement.bindNull(_argIndex_18);
    } else {
      _statement.bindString(_argIndex_18, shop_name);
    }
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
    // From here each search term is bound twice in a row, for its IS NOT NULL test and then its
    // LIKE pattern.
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
    final int _tmp_1 = (is_show_self_delivery) ? 1 : 0;
    _statement.bindLong(_argIndex_19, _tmp_1);
    _argIndex_19 ++;
    final int _tmp_2 = (need_to_hide_self_control_call) ? 1 : 0;
    _statement.bindLong(_argIndex_19, _tmp_2);
    _argIndex_19 ++;
    // Bound in ORDER BY order, 7, 6, 0, share, which differs from the parameter order of the
    // method. Swapping these would move the wrong states to the bottom.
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
    // The same value is bound once for each of the six order_by CASE keys, in SQL order.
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
    // Room throws here if the calling thread is inside a suspending transaction, where a blocking
    // query is not allowed.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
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
      // Both tables have an order_id column because of SELECT *. The join makes their values
      // equal, so the second read at 533 overwrites order_id with the same number.
      final int _cursorIndexOfOrderId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "order_id");
      // getCount presizes the list. It may run the query to the end before the loop starts.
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
        // is_shared is stored as an integer, and any non-zero value reads as true.
        _tmp_7 = _cursor.getInt(_cursorIndexOfIsShared);
        _item_18.is_shared = _tmp_7 != 0;
        if (_cursor.isNull(_cursorIndexOfShopRequestMemo)) {
          _item_18.shop_request_memo = null;
        } else {
          _item_18.shop_request_memo = _cursor.getString(_cursorIndexOfShopRequestMemo);
        }
        _item_18.margin_cost = _cursor.getInt(_cursorIndexOfMarginCost);
        _item_18.margin_vat = _cursor.getInt(_cursorIndexOfMarginVat);
        _item_18.order_id = _cursor.getLong(_cursorIndexOfOrderId_1);
        _result.add(_item_18);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
