package melneren.companyuser.mobileapp.database.room;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

import melneren.companyuser.mobileapp.model.DriverOrderCount;
import melneren.companyuser.mobileapp.model.DriverOrderUncheckCount;
import melneren.companyuser.mobileapp.object.ObjOrder;
import melneren.companyuser.mobileapp.object.ObjOrderCount;

/**
 * Room DAO over the MainItem, CompanyIds and MainItemBody tables. Writes run synchronously in
 * their own transaction. Counts are exposed as Flow or LiveData that re-query when their tables
 * change.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ObjOrderDAO_Impl extends ObjOrderDAO {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ObjOrder.MainItem> __insertionAdapterOfMainItem;

  private final EntityInsertionAdapter<ObjOrder.CompanyIds> __insertionAdapterOfCompanyIds;

  private final EntityInsertionAdapter<ObjOrder.MainItemBody> __insertionAdapterOfMainItemBody;

  private final EntityDeletionOrUpdateAdapter<ObjOrder.MainItem> __updateAdapterOfMainItem;

  private final EntityDeletionOrUpdateAdapter<ObjOrder.CompanyIds> __updateAdapterOfCompanyIds;

  private final EntityDeletionOrUpdateAdapter<ObjOrder.MainItemBody> __updateAdapterOfMainItemBody;

  @Override
  void insertMainItem(final ObjOrder.MainItem orderItem) {
    // Blocking writes like this one must not be called from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls the write
    // back.
    __db.beginTransaction();
    try {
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
      __insertionAdapterOfMainItemBody.insert(orderBody);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The whole list is inserted in one transaction, so either all rows are written or none are.
  @Override
  void insertMainItems(final List<ObjOrder.MainItem> orderItem) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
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
      // Room's update adapter matches rows by the entity's primary key. If no row matches, nothing
      // changes and no error is raised.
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
      __updateAdapterOfMainItemBody.handle(orderMainBody);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Flow<List<DriverOrderCount>> getDriverOrderGroupCount() {
    // Rows with driver_id 0 or below are left out. The result has one entry per distinct
    // state/driver pair.
    final String _sql = "SELECT driver_id, state_cd, count(1) as count FROM MainItem WHERE driver_id > 0 GROUP BY state_cd, driver_id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Re-emits the list each time MainItem changes. The statement stays acquired until the
    // callable is finalized.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"MainItem"}, new Callable<List<DriverOrderCount>>() {
      @Override
      public List<DriverOrderCount> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // These indices follow the column order of the SELECT, so reordering the columns would
          // mean changing them too.
          final int _cursorIndexOfDriverId = 0;
          final int _cursorIndexOfStateCd = 1;
          final int _cursorIndexOfCount = 2;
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
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flow<List<DriverOrderUncheckCount>> getDriverOrderUnCheckedCount() {
    // Counts, per driver, orders in state 3, 4 or 5 whose driver_order_flag has bit 1 or bit 2 set
    // and bit 8 clear. The test 0 >= (flag & 8) holds only when that bit is clear.
    final String _sql = "SELECT driver_id, count(1) as count FROM MainItem WHERE state_cd IN (3,4,5) AND ((0 < (driver_order_flag & 2) OR 0 < (driver_order_flag & 1)) AND 0 >= (driver_order_flag & 8)) group by driver_id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Re-emits whenever MainItem changes, in the same way as the grouped count above.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"MainItem"}, new Callable<List<DriverOrderUncheckCount>>() {
      @Override
      public List<DriverOrderUncheckCount> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfDriverId = 0;
          final int _cursorIndexOfCount = 1;
          final List<DriverOrderUncheckCount> _result = new ArrayList<DriverOrderUncheckCount>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DriverOrderUncheckCount _item;
            final int _tmpDriverId;
            _tmpDriverId = _cursor.getInt(_cursorIndexOfDriverId);
            final int _tmpCount;
            _tmpCount = _cursor.getInt(_cursorIndexOfCount);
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
        _statement.release();
      }
    });
  }

  @Override
  public long getMinOrderId() {
    // SQLite matches table names case-insensitively, so this reads MainItem.
    final String _sql = "SELECT order_id FROM mainitem ORDER BY order_id ASC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // A blocking read, so it must not run inside a suspending transaction on this thread.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      // Returns 0 on an empty table, so callers cannot tell an empty table from a smallest
      // order_id of 0.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      // This statement is used once, so it is released together with the cursor.
      _statement.release();
    }
  }

  @Override
  public LiveData<ObjOrderCount> getOrderCount(final boolean is_select_all, final int[] company_ids,
      final String shop_name, final String arv_locate_name, final String driver_name,
      final String driver_contact_num, final String extern_data_string,
      final boolean is_show_self_delivery, final boolean need_to_hide_self_control_call) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Counts matching orders for each state code 0 through 9 in one row. The inner join skips any
    // MainItem that has no CompanyIds row, and each joined order/CompanyIds pair counts once.
    _stringBuilder.append("SELECT SUM(CASE WHEN state_cd = 0 THEN 1 ELSE 0 END) AS state_cd_0_count, SUM(CASE WHEN state_cd = 1 THEN 1 ELSE 0 END) AS state_cd_1_count, SUM(CASE WHEN state_cd = 2 THEN 1 ELSE 0 END) AS state_cd_2_count, SUM(CASE WHEN state_cd = 3 THEN 1 ELSE 0 END) AS state_cd_3_count, SUM(CASE WHEN state_cd = 4 THEN 1 ELSE 0 END) AS state_cd_4_count, SUM(CASE WHEN state_cd = 5 THEN 1 ELSE 0 END) AS state_cd_5_count, SUM(CASE WHEN state_cd = 6 THEN 1 ELSE 0 END) AS state_cd_6_count, SUM(CASE WHEN state_cd = 7 THEN 1 ELSE 0 END) AS state_cd_7_count, SUM(CASE WHEN state_cd = 8 THEN 1 ELSE 0 END) AS state_cd_8_count, SUM(CASE WHEN state_cd = 9 THEN 1 ELSE 0 END) AS state_cd_9_count FROM MainItem AS o    JOIN CompanyIds AS ids ON ids.order_id = o.order_id WHERE (");
    // Bound from is_select_all as 1 or 0. When it is true, the whole company clause passes, so the
    // company_ids values bound below no longer filter.
    _stringBuilder.append("?");
    _stringBuilder.append(" OR (       ((ids.company_id IN (");
    // Every IN list gets company_ids.length placeholders, so company_ids must not be null. When it
    // is empty, each list is written as IN (), which SQLite treats as false, so only is_select_all
    // can let rows through.
    final int _inputSize = company_ids.length;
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
    // The obtain and driver groups only match when their base id is above 0. A zero or negative id
    // never matches through its level columns, even if a level column holds a listed id.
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
    _stringBuilder.append(")))      )) )    AND (       (");
    // These five checks pass only when every text filter is null. Setting any one filter switches
    // to the substring tests below.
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
    // Each filter takes two placeholders, one for the IS NOT NULL check and one for the LIKE
    // pattern. The groups are joined by OR, so a row passes if any single non-null filter matches.
    // A NULL column never matches its LIKE.
    _stringBuilder.append("?");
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
    // When is_show_self_delivery is false, rows with order_type_cd = 1 are dropped. When it is
    // true, the order type does not filter.
    _stringBuilder.append("?");
    _stringBuilder.append(" OR (o.order_type_cd != 1))   AND (NOT ");
    // When need_to_hide_self_control_call is true, rows with bit 512 set in extra_flag are
    // dropped. In SQLite, & binds tighter than =.
    _stringBuilder.append("?");
    _stringBuilder.append(" OR (o.extra_flag & 512 = 0))");
    final String _sql = _stringBuilder.toString();
    // company_ids is bound once for each of the 17 IN lists; 18 further arguments surround them
    final int _inputSizeTotal = _inputSize + _inputSize_1 + _inputSize_2 + _inputSize_3 + _inputSize_4 + _inputSize_5 + _inputSize_6 + _inputSize_7 + _inputSize_8 + _inputSize_9 + _inputSize_10 + _inputSize_11 + _inputSize_12 + _inputSize_13 + _inputSize_14 + _inputSize_15 + _inputSize_16;
    // For example, with 3 company ids: 17 × 3 = 51 list arguments plus 18 others gives 69.
    final int _argCount = 18 + _inputSizeTotal;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    // Placeholders are numbered from 1 in the order they appear in the SQL. Every bind below must
    // follow that exact order, or values land in the wrong clause.
    int _argIndex = 1;
    _statement.bindLong(_argIndex, is_select_all ? 1L : 0L);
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
    // With 3 company ids, the lists fill 2..52. The null checks then take 53..57, the filter pairs
    // 58..67, is_show_self_delivery 68 and need_to_hide_self_control_call 69.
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
    // From here, each filter is bound twice in a row, matching its IS NOT NULL and LIKE
    // placeholders.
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
    _statement.bindLong(_argIndex, is_show_self_delivery ? 1L : 0L);
    _argIndex = 18 + _inputSizeTotal;
    _statement.bindLong(_argIndex, need_to_hide_self_control_call ? 1L : 0L);
    // The query runs again whenever MainItem or CompanyIds changes. It reuses the same bound
    // statement each time.
    return __db.getInvalidationTracker().createLiveData(new String[]{"MainItem","CompanyIds"}, false, new Callable<ObjOrderCount>() {
      @Override
      public ObjOrderCount call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final ObjOrderCount _result;
          // An aggregate with no GROUP BY always returns exactly one row. With no matching rows,
          // each SUM is SQL NULL, and that value is read through getInt.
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

      // The statement is released only when the callable is collected, because every re-run of the
      // LiveData query needs it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public long getUpdDateTime() {
    // Newest upd_datetime_ticks in the table. Returns 0 when the table is empty.
    final String _sql = "SELECT upd_datetime_ticks FROM MainItem ORDER BY upd_datetime_ticks DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // The whole list is inserted in one transaction, so a failure on any row rolls back the entire
  // batch.
  @Override
  public void insertCompanies(final List<ObjOrder.CompanyIds> orderBody) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCompanyIds.insert(orderBody);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // This is the list form of insertMainItemBodyRow and follows the same all-or-nothing rule.
  @Override
  public void insertMainItemBody(final List<ObjOrder.MainItemBody> orderBody) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMainItemBody.insert(orderBody);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
