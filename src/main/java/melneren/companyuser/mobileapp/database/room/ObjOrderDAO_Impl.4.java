package melneren.companyuser.mobileapp.database.room;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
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
 * Room-backed access to OrderSmallItem rows. Both selectByDriver overloads map columns to fields
 * in the same way, so a column change must be made in both.
 */
public final class ObjOrderDAO_Impl extends ObjOrderDAO {
  private final RoomDatabase __db;

  private final EntityDeletionOrUpdateAdapter<OrderSmallItem> __updateAdapterOfOrderSmallItemAsMainItem;

  @Override
  public List<OrderSmallItem> selectByDriver(final int driver_id) {
    // The state set is fixed at 4, 5 and 6. Rows come back grouped by ascending state_cd, and the
    // order within one state is not defined by the query.
    final String _sql = "SELECT * FROM OrderSmallItem WHERE driver_id = ?    AND state_cd in (4, 5, 6) ORDER BY state_cd ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, driver_id);
    // This blocking read throws if it is called from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // The false flag skips copying the cursor into memory, and null means the query cannot be
    // cancelled.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column index is looked up once, before the loop. If the table loses any of these
      // column names, the lookup throws IllegalArgumentException instead of silently reading a
      // wrong column.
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
      // The list is presized to the row count and stays empty, never null, when no row matches.
      final List<OrderSmallItem> _result = new ArrayList<OrderSmallItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final OrderSmallItem _item;
        _item = new OrderSmallItem();
        // Numeric columns are read without a null check, so a SQL NULL in them comes back as 0.
        // Only the String fields keep null.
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
      return _result;
    } finally {
      // The cursor is closed before the statement goes back to the pool. The finally block runs
      // even when a column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Updates the stored row whose primary key matches the order. If no row matches, nothing changes
   * and no error is raised.
   */
  @Override
  public void update(final OrderSmallItem order) {
    __db.assertNotSuspendingTransaction();
    // The transaction is committed only if handle returns normally. If it throws, endTransaction
    // rolls the update back.
    __db.beginTransaction();
    try {
      __updateAdapterOfOrderSmallItemAsMainItem.handle(order);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<OrderSmallItem>> selectByDriver(final int driver_id, final int[] state_cd) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM OrderSmallItem WHERE driver_id = ");
    _stringBuilder.append("?");
    _stringBuilder.append("    AND state_cd in (");
    // A null array throws NullPointerException here. An empty array produces "in ()", which SQLite
    // accepts and which matches no row, so the LiveData emits an empty list.
    final int _inputSize = state_cd.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ORDER BY state_cd ASC");
    final String _sql = _stringBuilder.toString();
    // For example, driver 7 with states {4, 5} builds "... state_cd in (?,?)" with three
    // arguments: 1=7, 2=4, 3=5.
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, driver_id);
    // Bind indices are 1-based and index 1 holds driver_id, so the state codes start at 2 in array
    // order.
    _argIndex = 2;
    for (int _item : state_cd) {
      _statement.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // The query re-runs, and observers get a fresh list, whenever the OrderSmallItem table is
    // invalidated. No other table is watched. The false flag means the query is not wrapped in a
    // transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"OrderSmallItem"}, false, new Callable<List<OrderSmallItem>>() {
      @Override
      public List<OrderSmallItem> call() throws Exception {
        // Runs on the LiveData's background work, once for the first active observer and again
        // after each invalidation of the table.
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

      // The statement is shared by every re-run of the query below, so it cannot be released after
      // each run. It is returned to the pool only when this callable is garbage-collected, and it
      // must not be touched after that.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
