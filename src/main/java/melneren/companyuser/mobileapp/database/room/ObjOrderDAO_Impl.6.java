package melneren.companyuser.mobileapp.database.room;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import melneren.companyuser.mobileapp.object.OrderSmallItem;

/**
 * Room data access for OrderSmallItem rows joined with their CompanyIds row. Results come back as
 * LiveData.
 */
public final class ObjOrderDAO_Impl extends ObjOrderDAO {
  private final RoomDatabase __db;

  /**
   * Returns orders in state_cd 2 and not of order_type_cd 1, sorted by date_2_ticks ascending.
   * When is_select_all is false, an order is kept if any listed id appears in its company
   * hierarchy, its obtain hierarchy or its driver hierarchy.
   */
  @Override
  public LiveData<List<OrderSmallItem>> select(final boolean is_select_all,
      final int[] company_ids) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM OrderSmallItem AS o ");
    _stringBuilder.append("  JOIN CompanyIds AS ids ON ids.order_id = o.order_id");
    _stringBuilder.append(" WHERE state_cd = 2 ");
    _stringBuilder.append("   AND o.order_type_cd != 1");
    _stringBuilder.append("   AND (");
    _stringBuilder.append("?");
    _stringBuilder.append(" OR (");
    _stringBuilder.append("      ((ids.company_id IN (");
    // The array is read for its length here, so a null company_ids throws before any query runs.
    // An empty array yields "IN ()", which SQLite treats as false, so with the flag at 0 no rows
    // match. Duplicate ids are bound as given and only repeat the same match.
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
    // The obtain branch is checked only when obtain_company_id is positive. A row with 0 there
    // cannot match through any obtain level column, even if one of those columns holds a listed
    // id.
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
    // Same guard as the obtain branch: the driver level columns count only when driver_company_id
    // is positive.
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
    // This closes the OR group, the flag alternative and the WHERE parentheses. The ORDER BY
    // applies to the whole filtered join.
    _stringBuilder.append("      )) ) ORDER BY date_2_ticks ASC");
    final String _sql = _stringBuilder.toString();
    // Every company id is bound 17 times: 7 company columns, 5 obtain columns and 5 driver
    // columns, plus one slot for the select-all flag. For example, 3 ids give 1 + 17 * 3 = 52
    // placeholders. This total has to equal the number of "?" appended above, or binding fails. It
    // grows by 17 per id, so the array size must keep it within SQLite's bound-parameter limit.
    final int _argCount = 1 + _inputSize + _inputSize_1 + _inputSize_2 + _inputSize_3 + _inputSize_4 + _inputSize_5 + _inputSize_6 + _inputSize_7 + _inputSize_8 + _inputSize_9 + _inputSize_10 + _inputSize_11 + _inputSize_12 + _inputSize_13 + _inputSize_14 + _inputSize_15 + _inputSize_16;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Slot 1 is the leading "?" in the WHERE clause. When it is bound to 1, the OR is true for
    // every row, so all orders with state_cd 2 and order_type_cd other than 1 are returned and the
    // id slots have no effect. When it is bound to 0, only the company, obtain and driver checks
    // decide.
    _statement.bindLong(_argIndex, is_select_all ? 1 : 0);
    // The id groups are bound in the same order as their IN lists appear in the SQL. Each loop
    // starts at the slot just past the previous group. With 3 ids, group k covers slots 2 + 3k to
    // 4 + 3k.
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
    // The LiveData re-runs call() whenever OrderSmallItem or CompanyIds is invalidated, so changes
    // to either table refresh the list. The query runs outside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"OrderSmallItem","CompanyIds"}, false, new Callable<List<OrderSmallItem>>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public List<OrderSmallItem> call() throws Exception {
        // The cursor is closed in finally on every path, including when a column lookup throws.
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
          // order_id is looked up a second time because SELECT * returns it from both joined
          // tables. The join condition makes both values equal, so the overwrite further down does
          // not change the id.
          final int _cursorIndexOfOrderId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "order_id");
          // The list is pre-sized to the row count so that adding rows does not force it to grow.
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
            // The primitive fields read 0 from a NULL column, since only the String fields check
            // isNull first.
            _tmpState_cd = _cursor.getInt(_cursorIndexOfStateCd);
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
}
