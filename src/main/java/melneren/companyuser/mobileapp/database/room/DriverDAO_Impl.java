/*
 * Stores and reads drivers in a local Room database, implementing DriverDAO with hand-built SQL
 * strings, positional parameter binding and manual cursor-to-object mapping. Writes go through one
 * insertion adapter that upserts whole Driver rows. Reads return Flow or LiveData wrappers that
 * rerun their query whenever the listed tables change, always reusing the arguments bound at call
 * time. Three queries filter drivers by a company hierarchy, binding every id in company_ids once
 * for each of seven company columns. The LiveData select and selectOrderStateDriver also attach
 * each driver's RunningOrder rows through a shared batched lookup keyed by driverId, and the two
 * converter fields translate the enum columns in both directions.
 */
package melneren.companyuser.mobileapp.database.room;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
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

import melneren.companyuser.mobileapp.object.Driver;
import melneren.companyuser.mobileapp.object.OrdersPerDriver;
import melneren.companyuser.mobileapp.object.RunningOrder;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DriverDAO_Impl implements DriverDAO {
  // The database that every query, transaction and change observer in this class runs against;
  // only the constructor assigns it.
  private final RoomDatabase __db;

  // Built once in the constructor and reused by insert. It owns the INSERT statement text and the
  // order in which Driver properties fill its placeholders.
  private final EntityInsertionAdapter<Driver> __insertionAdapterOfDriver;

  // Maps Driver.ContractState to and from a nullable Integer column. A null state is written as
  // SQL NULL, and a NULL column is handed to toEnum as null.
  private final Driver.ContractState.Converter __contractState_converter = new Driver.ContractState.Converter();

  // Maps Driver.State to and from the workingStateCd integer column. Unlike the contract-state
  // result, its result is bound without a null check.
  private final Driver.State.Converter __state_converter = new Driver.State.Converter();

  // Only stores the database and prepares the insertion adapter; nothing in this body runs SQL.
  public DriverDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The adapter is tied to this database and uses createQuery's text. Each Driver passed to
    // insert is bound through bind and executed as one statement.
    this.__insertionAdapterOfDriver = new EntityInsertionAdapter<Driver>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE deletes any existing row whose key conflicts with the new Driver and
        // then writes the new row, so inserting the same driver again acts as an update. The 29
        // column names must stay in the same order as the bind indexes below.
        return "INSERT OR REPLACE INTO `Driver` (`driverId`,`companyId`,`driverName`,`driverContactNum`,`driverDeviceNum`,`companyName`,`contractState`,`driverRealName`,`driverSocialNum`,`driverPointAmount`,`workTypeCd`,`driverInfoState`,`companyLevel0Id`,`companyLevel1Id`,`companyLevel2Id`,`companyLevel3Id`,`companyLevel4Id`,`companyParentId`,`login`,`shared`,`workingStateCd`,`locateY`,`locateX`,`baechaCount`,`pickupCount`,`doneCount`,`denyMemo`,`regPersonName`,`regDatetime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills placeholder n with the n-th column named in createQuery. Nullable text and numeric
      // wrappers are tested first, so null becomes SQL NULL instead of reaching bindString or
      // bindLong. Primitive getters are bound directly.
      @Override
      public void bind(SupportSQLiteStatement stmt, Driver value) {
        // driverId and companyId feed bindLong directly, with no null branch.
        stmt.bindLong(1, value.getDriverId());
        stmt.bindLong(2, value.getCompanyId());
        if (value.getDriverName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDriverName());
        }
        if (value.getDriverContactNum() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDriverContactNum());
        }
        if (value.getDriverDeviceNum() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDriverDeviceNum());
        }
        if (value.getCompanyName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCompanyName());
        }
        // The converter first turns contractState into a nullable Integer. A null result, whether
        // from a null state or from the converter itself, is stored as NULL in column 7.
        final Integer _tmp;
        _tmp = __contractState_converter.fromEnum(value.getContractState());
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp);
        }
        if (value.getDriverRealName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDriverRealName());
        }
        if (value.getDriverSocialNum() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDriverSocialNum());
        }
        // driverPointAmount is a nullable number. When present it is stored as an integer, which
        // matches the getLong used to read it back.
        if (value.getDriverPointAmount() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getDriverPointAmount());
        }
        // Columns 11 to 19 are plain numbers with no null handling, so every Driver writes a
        // concrete value for workTypeCd, driverInfoState, each company-level id, the parent id and
        // login.
        stmt.bindLong(11, value.getWorkTypeCd());
        stmt.bindLong(12, value.getDriverInfoState());
        stmt.bindLong(13, value.getCompanyLevel0Id());
        stmt.bindLong(14, value.getCompanyLevel1Id());
        stmt.bindLong(15, value.getCompanyLevel2Id());
        stmt.bindLong(16, value.getCompanyLevel3Id());
        stmt.bindLong(17, value.getCompanyLevel4Id());
        stmt.bindLong(18, value.getCompanyParentId());
        stmt.bindLong(19, value.getLogin());
        // SQLite has no boolean type, so shared is stored as 1 or 0. The readers turn any non-zero
        // value back into true.
        final int _tmp_1;
        _tmp_1 = value.getShared() ? 1 : 0;
        stmt.bindLong(20, _tmp_1);
        // The working state is converted and bound in one step. The queries below compare this
        // stored integer with a bound state and with the literal codes 0, 1 and 2.
        stmt.bindLong(21, __state_converter.fromState(value.getWorkingStateCd()));
        // locateY comes before locateX here and in the column list. Edits must keep both lists in
        // step.
        stmt.bindDouble(22, value.getLocateY());
        stmt.bindDouble(23, value.getLocateX());
        // The three counters are stored as written. Several queries below replace them on read
        // with sums computed from MainItem.
        stmt.bindLong(24, value.getBaechaCount());
        stmt.bindLong(25, value.getPickupCount());
        stmt.bindLong(26, value.getDoneCount());
        // The three trailing text columns follow the same null-to-NULL rule as the earlier
        // strings.
        if (value.getDenyMemo() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getDenyMemo());
        }
        if (value.getRegPersonName() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getRegPersonName());
        }
        if (value.getRegDatetime() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getRegDatetime());
        }
      }
    };
  }

  // Emits every Driver row that passes the company filter, with no login, state or keyword
  // conditions. When is_select_all is true, the bound flag alone satisfies the WHERE clause.
  // Otherwise a row matches if any of its seven company columns equals any id in company_ids.
  @Override
  public Flow<List<Driver>> FilteredAllDrivers(final boolean is_select_all, final int[] company_ids) {
    // The SQL is assembled at call time because each IN list needs as many placeholders as
    // company_ids has elements.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // "*FROM" without a space still parses in SQLite. The star selects every Driver column, and
    // the cursor mapping below looks each one up by name.
    _stringBuilder.append("SELECT *FROM Driver AS d ");
    _stringBuilder.append("WHERE    (");
    // The first placeholder takes is_select_all as 1 or 0. A bound 1 makes the OR true no matter
    // what the company checks give.
    _stringBuilder.append("?");
    _stringBuilder.append("    OR (");
    _stringBuilder.append("        d.companyId IN (");
    // Each of the seven IN lists has its own size variable, but all equal company_ids.length. The
    // same ids are therefore matched against companyId, companyParentId and companyLevel0Id
    // through companyLevel4Id.
    final int _inputSize = company_ids.length;
    // With an empty array no placeholders are written and the list reads "IN ()". SQLite evaluates
    // that as false, so only is_select_all can then let rows through.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    _stringBuilder.append("        OR d.companyParentId IN (");
    final int _inputSize_1 = company_ids.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_1);
    _stringBuilder.append(")");
    _stringBuilder.append("        OR d.companyLevel0Id IN (");
    final int _inputSize_2 = company_ids.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_2);
    _stringBuilder.append(")");
    _stringBuilder.append("        OR d.companyLevel1Id IN (");
    final int _inputSize_3 = company_ids.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_3);
    _stringBuilder.append(")");
    _stringBuilder.append("        OR d.companyLevel2Id IN (");
    final int _inputSize_4 = company_ids.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_4);
    _stringBuilder.append(")");
    _stringBuilder.append("        OR d.companyLevel3Id IN (");
    final int _inputSize_5 = company_ids.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_5);
    _stringBuilder.append(")");
    _stringBuilder.append("        OR d.companyLevel4Id IN (");
    final int _inputSize_6 = company_ids.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_6);
    _stringBuilder.append(")");
    // These two closers end the inner OR group and the outer parenthesis opened after WHERE.
    _stringBuilder.append("      )");
    _stringBuilder.append("  ) ");
    final String _sql = _stringBuilder.toString();
    // One placeholder for the flag, plus one per id for each of the seven company columns.
    // Example: company_ids = {7, 9} gives 1 + 7 × 2 = 15 arguments.
    final int _argCount = 1 + _inputSize + _inputSize_1 + _inputSize_2 + _inputSize_3 + _inputSize_4 + _inputSize_5 + _inputSize_6;
    // The statement comes from Room's shared pool. It is released by finalize in the Callable
    // below, not after the first query, because the Flow reruns it on every change.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    final int _tmp;
    _tmp = is_select_all ? 1 : 0;
    // Placeholder 1 always carries the flag, and the id lists start at index 2.
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    // Fills the companyId list. With {7, 9} that is indexes 2 and 3.
    for (int _item : company_ids) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    // Each later list starts where the previous one ended. For {7, 9}, companyParentId uses 4 and
    // 5, level 0 uses 6 and 7, and so on up to level 4 at 14 and 15.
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
    // The last list ends exactly at _argCount, so every placeholder in the SQL has a value.
    _argIndex = 2 + _inputSize + _inputSize_1 + _inputSize_2 + _inputSize_3 + _inputSize_4 + _inputSize_5;
    for (int _item_6 : company_ids) {
      _statement.bindLong(_argIndex, _item_6);
      _argIndex ++;
    }
    // The Flow observes only the Driver table. Any write to it reruns call with the same bound
    // statement and emits a fresh list. The false argument means the query is not wrapped in a
    // transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"Driver"}, new Callable<List<Driver>>() {
      @Override
      public List<Driver> call() throws Exception {
        // The cursor is read in one forward pass, so no in-memory copy is requested. The finally
        // block closes it even if mapping throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run. If the result lacks one of these
          // columns, getColumnIndexOrThrow throws and the run fails.
          final int _cursorIndexOfDriverId = CursorUtil.getColumnIndexOrThrow(_cursor, "driverId");
          final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "companyId");
          final int _cursorIndexOfDriverName = CursorUtil.getColumnIndexOrThrow(_cursor, "driverName");
          final int _cursorIndexOfDriverContactNum = CursorUtil.getColumnIndexOrThrow(_cursor, "driverContactNum");
          final int _cursorIndexOfDriverDeviceNum = CursorUtil.getColumnIndexOrThrow(_cursor, "driverDeviceNum");
          final int _cursorIndexOfCompanyName = CursorUtil.getColumnIndexOrThrow(_cursor, "companyName");
          final int _cursorIndexOfContractState = CursorUtil.getColumnIndexOrThrow(_cursor, "contractState");
          final int _cursorIndexOfDriverRealName = CursorUtil.getColumnIndexOrThrow(_cursor, "driverRealName");
          final int _cursorIndexOfDriverSocialNum = CursorUtil.getColumnIndexOrThrow(_cursor, "driverSocialNum");
          final int _cursorIndexOfDriverPointAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "driverPointAmount");
          final int _cursorIndexOfWorkTypeCd = CursorUtil.getColumnIndexOrThrow(_cursor, "workTypeCd");
          final int _cursorIndexOfDriverInfoState = CursorUtil.getColumnIndexOrThrow(_cursor, "driverInfoState");
          final int _cursorIndexOfCompanyLevel0Id = CursorUtil.getColumnIndexOrThrow(_cursor, "companyLevel0Id");
          final int _cursorIndexOfCompanyLevel1Id = CursorUtil.getColumnIndexOrThrow(_cursor, "companyLevel1Id");
          final int _cursorIndexOfCompanyLevel2Id = CursorUtil.getColumnIndexOrThrow(_cursor, "companyLevel2Id");
          final int _cursorIndexOfCompanyLevel3Id = CursorUtil.getColumnIndexOrThrow(_cursor, "companyLevel3Id");
          final int _cursorIndexOfCompanyLevel4Id = CursorUtil.getColumnIndexOrThrow(_cursor, "companyLevel4Id");
          final int _cursorIndexOfCompanyParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "companyParentId");
          final int _cursorIndexOfLogin = CursorUtil.getColumnIndexOrThrow(_cursor, "login");
          final int _cursorIndexOfShared = CursorUtil.getColumnIndexOrThrow(_cursor, "shared");
          final int _cursorIndexOfWorkingStateCd = CursorUtil.getColumnIndexOrThrow(_cursor, "workingStateCd");
          final int _cursorIndexOfLocateY = CursorUtil.getColumnIndexOrThrow(_cursor, "locateY");
          final int _cursorIndexOfLocateX = CursorUtil.getColumnIndexOrThrow(_cursor, "locateX");
          final int _cursorIndexOfBaechaCount = CursorUtil.getColumnIndexOrThrow(_cursor, "baechaCount");
          final int _cursorIndexOfPickupCount = CursorUtil.getColumnIndexOrThrow(_cursor, "pickupCount");
          final int _cursorIndexOfDoneCount = CursorUtil.getColumnIndexOrThrow(_cursor, "doneCount");
          final int _cursorIndexOfDenyMemo = CursorUtil.getColumnIndexOrThrow(_cursor, "denyMemo");
          final int _cursorIndexOfRegPersonName = CursorUtil.getColumnIndexOrThrow(_cursor, "regPersonName");
          final int _cursorIndexOfRegDatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "regDatetime");
          // The list is sized from the row count so it never has to grow. An empty result gives an
          // empty list, not null.
          final List<Driver> _result = new ArrayList<Driver>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Driver _item_7;
            final int _tmpDriverId;
            // driverId and companyId are read as ints without a null test.
            _tmpDriverId = _cursor.getInt(_cursorIndexOfDriverId);
            final int _tmpCompanyId;
            _tmpCompanyId = _cursor.getInt(_cursorIndexOfCompanyId);
            final String _tmpDriverName;
            if (_cursor.isNull(_cursorIndexOfDriverName)) {
              _tmpDriverName = null;
            } else {
              _tmpDriverName = _cursor.getString(_cursorIndexOfDriverName);
            }
            final String _tmpDriverContactNum;
            if (_cursor.isNull(_cursorIndexOfDriverContactNum)) {
              _tmpDriverContactNum = null;
            } else {
              _tmpDriverContactNum = _cursor.getString(_cursorIndexOfDriverContactNum);
            }
            final String _tmpDriverDeviceNum;
            if (_cursor.isNull(_cursorIndexOfDriverDeviceNum)) {
              _tmpDriverDeviceNum = null;
            } else {
              _tmpDriverDeviceNum = _cursor.getString(_cursorIndexOfDriverDeviceNum);
            }
            // The Driver is built from its five constructor arguments first. Every other column is
            // applied afterwards through setters, so the constructor and the setters together
            // restore all 29 columns written by insert.
            _item_7 = new Driver(_tmpDriverId,_tmpCompanyId,_tmpDriverName,_tmpDriverContactNum,_tmpDriverDeviceNum);
            final String _tmpCompanyName;
            if (_cursor.isNull(_cursorIndexOfCompanyName)) {
              _tmpCompanyName = null;
            } else {
              _tmpCompanyName = _cursor.getString(_cursorIndexOfCompanyName);
            }
            _item_7.setCompanyName(_tmpCompanyName);
            final Integer _tmp_1;
            // A NULL contractState is passed to toEnum as null rather than 0, which mirrors how
            // bind stores a null state.
            if (_cursor.isNull(_cursorIndexOfContractState)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfContractState);
            }
            _item_7.setContractState(__contractState_converter.toEnum(_tmp_1));
            final String _tmpDriverRealName;
            if (_cursor.isNull(_cursorIndexOfDriverRealName)) {
              _tmpDriverRealName = null;
            } else {
              _tmpDriverRealName = _cursor.getString(_cursorIndexOfDriverRealName);
            }
            _item_7.setDriverRealName(_tmpDriverRealName);
            final String _tmpDriverSocialNum;
            if (_cursor.isNull(_cursorIndexOfDriverSocialNum)) {
              _tmpDriverSocialNum = null;
            } else {
              _tmpDriverSocialNum = _cursor.getString(_cursorIndexOfDriverSocialNum);
            }
            _item_7.setDriverSocialNum(_tmpDriverSocialNum);
            final Long _tmpDriverPointAmount;
            if (_cursor.isNull(_cursorIndexOfDriverPointAmount)) {
              _tmpDriverPointAmount = null;
            } else {
              _tmpDriverPointAmount = _cursor.getLong(_cursorIndexOfDriverPointAmount);
            }
            _item_7.setDriverPointAmount(_tmpDriverPointAmount);
            final int _tmpWorkTypeCd;
            _tmpWorkTypeCd = _cursor.getInt(_cursorIndexOfWorkTypeCd);
            _item_7.setWorkTypeCd(_tmpWorkTypeCd);
            final int _tmpDriverInfoState;
            _tmpDriverInfoState = _cursor.getInt(_cursorIndexOfDriverInfoState);
            _item_7.setDriverInfoState(_tmpDriverInfoState);
            final int _tmpCompanyLevel0Id;
            _tmpCompanyLevel0Id = _cursor.getInt(_cursorIndexOfCompanyLevel0Id);
            _item_7.setCompanyLevel0Id(_tmpCompanyLevel0Id);
            final int _tmpCompanyLevel1Id;
            _tmpCompanyLevel1Id = _cursor.getInt(_cursorIndexOfCompanyLevel1Id);
            _item_7.setCompanyLevel1Id(_tmpCompanyLevel1Id);
            final int _tmpCompanyLevel2Id;
            _tmpCompanyLevel2Id = _cursor.getInt(_cursorIndexOfCompanyLevel2Id);
            _item_7.setCompanyLevel2Id(_tmpCompanyLevel2Id);
            final int _tmpCompanyLevel3Id;
            _tmpCompanyLevel3Id = _cursor.getInt(_cursorIndexOfCompanyLevel3Id);
            _item_7.setCompanyLevel3Id(_tmpCompanyLevel3Id);
            final int _tmpCompanyLevel4Id;
            _tmpCompanyLevel4Id = _cursor.getInt(_cursorIndexOfCompanyLevel4Id);
            _item_7.setCompanyLevel4Id(_tmpCompanyLevel4Id);
            final int _tmpCompanyParentId;
            _tmpCompanyParentId = _cursor.getInt(_cursorIndexOfCompanyParentId);
            _item_7.setCompanyParentId(_tmpCompanyParentId);
            final int _tmpLogin;
            _tmpLogin = _cursor.getInt(_cursorIndexOfLogin);
            _item_7.setLogin(_tmpLogin);
            // Any non-zero stored value reads back as true.
            final boolean _tmpShared;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfShared);
            _tmpShared = _tmp_2 != 0;
            _item_7.setShared(_tmpShared);
            final Driver.State _tmpWorkingStateCd;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfWorkingStateCd);
            // The stored integer goes through toState, and the Driver receives whatever that
            // returns, including for codes the converter does not expect.
            _tmpWorkingStateCd = __state_converter.toState(_tmp_3);
            _item_7.setWorkingStateCd(_tmpWorkingStateCd);
            final double _tmpLocateY;
            _tmpLocateY = _cursor.getDouble(_cursorIndexOfLocateY);
            _item_7.setLocateY(_tmpLocateY);
            final double _tmpLocateX;
            _tmpLocateX = _cursor.getDouble(_cursorIndexOfLocateX);
            _item_7.setLocateX(_tmpLocateX);
            final int _tmpBaechaCount;
            _tmpBaechaCount = _cursor.getInt(_cursorIndexOfBaechaCount);
            _item_7.setBaechaCount(_tmpBaechaCount);
            final int _tmpPickupCount;
            _tmpPickupCount = _cursor.getInt(_cursorIndexOfPickupCount);
            _item_7.setPickupCount(_tmpPickupCount);
            final int _tmpDoneCount;
            _tmpDoneCount = _cursor.getInt(_cursorIndexOfDoneCount);
            _item_7.setDoneCount(_tmpDoneCount);
            final String _tmpDenyMemo;
            if (_cursor.isNull(_cursorIndexOfDenyMemo)) {
              _tmpDenyMemo = null;
            } else {
              _tmpDenyMemo = _cursor.getString(_cursorIndexOfDenyMemo);
            }
            _item_7.setDenyMemo(_tmpDenyMemo);
            final String _tmpRegPersonName;
            if (_cursor.isNull(_cursorIndexOfRegPersonName)) {
              _tmpRegPersonName = null;
            } else {
              _tmpRegPersonName = _cursor.getString(_cursorIndexOfRegPersonName);
            }
            _item_7.setRegPersonName(_tmpRegPersonName);
            final String _tmpRegDatetime;
            if (_cursor.isNull(_cursorIndexOfRegDatetime)) {
              _tmpRegDatetime = null;
            } else {
              _tmpRegDatetime = _cursor.getString(_cursorIndexOfRegDatetime);
            }
            _item_7.setRegDatetime(_tmpRegDatetime);
            // Rows are added in cursor order. This query has no ORDER BY, so SQLite decides that
            // order.
            _result.add(_item_7);
          }
          return _result;
        } finally {
          // The cursor is closed on every run, while the statement itself stays alive for the next
          // invalidation.
          _cursor.close();
        }
      }

      // Runs when the Callable is garbage-collected, which happens only after the Flow or LiveData
      // holding it is no longer referenced. Only then does the statement return to Room's pool.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Writes the whole list in one transaction. Either every Driver is upserted or, if any insert
  // throws, none are kept.
  @Override
  public void insert(final List<Driver> driverList) {
    // Room's guard that this blocking call is not made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // Begin, mark success and end must run in this order. Without setTransactionSuccessful,
    // endTransaction rolls every insert back.
    __db.beginTransaction();
    try {
      // Each Driver goes through bind and the INSERT OR REPLACE statement. An empty list runs no
      // inserts but still opens and commits the transaction.
      __insertionAdapterOfDriver.insert(driverList);
      __db.setTransactionSuccessful();
    } finally {
      // Runs in finally so the transaction is closed even when an insert throws. In that case it
      // rolls back and the exception reaches the caller.
      __db.endTransaction();
    }
  }

  // Lists logged-in drivers (login > 0) in one working state, filtered by company, shared flag and
  // keyword, and pairs each with its RunningOrder rows. Per-driver order counts come from a LEFT
  // JOIN on MainItem grouped by driverId. The LiveData reruns when RunningOrder, Driver or
  // MainItem changes.
  @Override
  public LiveData<List<OrdersPerDriver>> select(final boolean is_select_all, final int[] company_ids,
      final Driver.State state, final boolean selectWithShared, final String keyword) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // d.* brings every stored Driver column. The three SUM expressions are then added under the
    // same names as the stored counters: baechaCount, pickupCount and doneCount.
    _stringBuilder.append("SELECT d.*, ");
    // Each SUM counts joined MainItem rows that have one state_cd value; a row adds 1 when
    // state_cd matches and 0 otherwise. Example: orders with state_cd 4, 4 and 5 give baechaCount
    // 2, pickupCount 1 and doneCount 0.
    _stringBuilder.append("                SUM(CASE ");
    _stringBuilder.append("                        o.state_cd ");
    _stringBuilder.append("                      WHEN ");
    _stringBuilder.append("                        ");
    // The codes 4, 5 and 6 are written into the SQL text as literals, not bound. They use no
    // placeholder and are not counted in _argCount.
    _stringBuilder.append("4");
    _stringBuilder.append("                        ");
    _stringBuilder.append("                      THEN 1 ");
    _stringBuilder.append("                      ELSE 0 ");
    _stringBuilder.append("                    END) AS baechaCount , ");
    _stringBuilder.append("                SUM(CASE ");
    _stringBuilder.append("                        o.state_cd ");
    _stringBuilder.append("                      WHEN ");
    _stringBuilder.append("                       ");
    _stringBuilder.append("5");
    _stringBuilder.append("                       ");
    _stringBuilder.append("                      THEN 1 ");
    _stringBuilder.append("                      ELSE 0 ");
    _stringBuilder.append("                    END) AS pickupCount , ");
    _stringBuilder.append("                SUM(CASE ");
    _stringBuilder.append("                        o.state_cd ");
    _stringBuilder.append("                        WHEN ");
    _stringBuilder.append("                        ");
    _stringBuilder.append("6");
    _stringBuilder.append("                        ");
    _stringBuilder.append("                      THEN 1 ");
    _stringBuilder.append("                      ELSE 0 ");
    _stringBuilder.append("                    END) AS doneCount ");
    _stringBuilder.append("                FROM Driver AS d ");
    // LEFT JOIN keeps drivers that have no MainItem rows. Their single joined row has a NULL
    // state_cd, so every CASE falls to ELSE 0 and each count is 0 rather than NULL.
    _stringBuilder.append("    LEFT JOIN MainItem AS o ON o.driver_id = d.driverId ");
    // Only drivers whose login is greater than zero can appear, whatever the other filters say.
    _stringBuilder.append("WHERE login > 0 ");
    _stringBuilder.append("    AND (");
    _stringBuilder.append("?");
    _stringBuilder.append("    OR (");
    _stringBuilder.append("        d.companyId IN (");
    final int _inputSize = company_ids.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    _stringBuilder.append("        OR d.companyParentId IN (");
    final int _inputSize_1 = company_ids.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_1);
    _stringBuilder.append(")");
    _stringBuilder.append("        OR d.companyLevel0Id IN (");
    final int _inputSize_2 = company_ids.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_2);
    _stringBuilder.append(")");
    _stringBuilder.append("        OR d.companyLevel1Id IN (");
    final int _inputSize_3 = company_ids.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_3);
    _stringBuilder.append(")");
    _stringBuilder.append("        OR d.companyLevel2Id IN (");
    final int _inputSize_4 = company_ids.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_4);
    _stringBuilder.append(")");
    _stringBuilder.append("        OR d.companyLevel3Id IN (");
    final int _inputSize_5 = company_ids.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_5);
    _stringBuilder.append(")");
    _stringBuilder.append("        OR d.companyLevel4Id IN (");
    final int _inputSize_6 = company_ids.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_6);
    _stringBuilder.append(")");
    _stringBuilder.append("      )");
    _stringBuilder.append("  )");
    // The working state is bound after all the company ids, so its index depends on
    // company_ids.length.
    _stringBuilder.append("   AND d.workingStateCd = ");
    _stringBuilder.append("?");
    _stringBuilder.append("   AND (");
    _stringBuilder.append("?");
    // With selectWithShared bound as 1, every row passes this test. With 0, only rows whose shared
    // column is 0 remain.
    _stringBuilder.append(" OR d.shared is 0 )");
    _stringBuilder.append("   AND (");
    // A null keyword makes "? IS NULL" true, which turns off the text search. Otherwise the
    // keyword is wrapped in % on both sides and tested against five columns.
    _stringBuilder.append("?");
    _stringBuilder.append(" IS NULL OR ");
    // SQLite's LIKE is case-insensitive for ASCII letters by default. Any % or _ inside the
    // keyword acts as a wildcard, because the keyword is bound exactly as given.
    _stringBuilder.append("      (d.companyName LIKE ");
    _stringBuilder.append("'%'");
    _stringBuilder.append("||");
    _stringBuilder.append("?");
    _stringBuilder.append("||");
    _stringBuilder.append("'%'");
    _stringBuilder.append("       OR d.driverName LIKE ");
    _stringBuilder.append("'%'");
    _stringBuilder.append("||");
    _stringBuilder.append("?");
    _stringBuilder.append("||");
    _stringBuilder.append("'%'");
    _stringBuilder.append("       OR d.driverContactNum LIKE ");
    _stringBuilder.append("'%'");
    _stringBuilder.append("||");
    _stringBuilder.append("?");
    _stringBuilder.append("||");
    _stringBuilder.append("'%'");
    _stringBuilder.append("       OR d.driverRealName LIKE ");
    _stringBuilder.append("'%'");
    _stringBuilder.append("||");
    _stringBuilder.append("?");
    _stringBuilder.append("||");
    _stringBuilder.append("'%'");
    // driverId is an integer column, so LIKE compares its text form. For example, keyword "12"
    // matches ids 12, 120 and 312.
    _stringBuilder.append("       OR d.driverId LIKE ");
    _stringBuilder.append("'%'");
    _stringBuilder.append("||");
    _stringBuilder.append("?");
    _stringBuilder.append("||");
    _stringBuilder.append("'%'");
    _stringBuilder.append("           ) ");
    _stringBuilder.append("      ) ");
    // Grouping by driverId collapses the joined order rows back into one row per driver, which is
    // what turns the SUMs into per-driver counts.
    _stringBuilder.append("GROUP BY d.driverId ");
    // Results are sorted by company name, then driver name, both ascending. SQLite places NULL
    // names first in ascending order.
    _stringBuilder.append("ORDER BY d.companyName ASC ");
    _stringBuilder.append("      , d.driverName ASC ");
    final String _sql = _stringBuilder.toString();
    // There are nine fixed placeholders: the select-all flag, the state, the shared flag, and six
    // copies of the keyword (one IS NULL test plus five LIKE tests). Example: company_ids of
    // length 2 gives 9 + 14 = 23.
    final int _argCount = 9 + _inputSize + _inputSize_1 + _inputSize_2 + _inputSize_3 + _inputSize_4 + _inputSize_5 + _inputSize_6;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    final int _tmp;
    _tmp = is_select_all ? 1 : 0;
    // Index 1 is always the flag, and the ids start at 2, as in FilteredAllDrivers.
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
    // For two ids, the seven lists use indexes 2 through 15, so the state lands at 16.
    _argIndex = 2 + _inputSize + _inputSize_1 + _inputSize_2 + _inputSize_3 + _inputSize_4 + _inputSize_5 + _inputSize_6;
    _statement.bindLong(_argIndex, __state_converter.fromState(state));
    // All seven size variables equal company_ids.length, so repeating _inputSize gives the same
    // offset as summing the seven. With two ids, the shared flag is at 3 + 14 = 17.
    _argIndex = 3 + _inputSize + _inputSize + _inputSize + _inputSize + _inputSize + _inputSize + _inputSize_6;
    final int _tmp_2;
    _tmp_2 = selectWithShared ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_2);
    _argIndex = 4 + _inputSize + _inputSize + _inputSize + _inputSize + _inputSize + _inputSize + _inputSize_6;
    // The keyword is bound six times, at offsets 4 through 9 past the id lists (18 through 23 for
    // two ids). A null keyword is bound as NULL each time, which is what the IS NULL test checks.
    if (keyword == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keyword);
    }
    _argIndex = 5 + _inputSize + _inputSize + _inputSize + _inputSize + _inputSize + _inputSize + _inputSize_6;
    if (keyword == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keyword);
    }
    _argIndex = 6 + _inputSize + _inputSize + _inputSize + _inputSize + _inputSize + _inputSize + _inputSize_6;
    if (keyword == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keyword);
    }
    _argIndex = 7 + _inputSize + _inputSize + _inputSize + _inputSize + _inputSize + _inputSize + _inputSize_6;
    if (keyword == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keyword);
    }
    _argIndex = 8 + _inputSize + _inputSize + _inputSize + _inputSize + _inputSize + _inputSize + _inputSize_6;
    if (keyword == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keyword);
    }
    _argIndex = 9 + _inputSize + _inputSize + _inputSize + _inputSize + _inputSize + _inputSize + _inputSize_6;
    if (keyword == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keyword);
    }
    // The LiveData is tied to RunningOrder, Driver and MainItem because the result reads all
    // three: driver columns, joined counts and attached orders. While active, it runs call on
    // Room's background executor and runs it again after each change to those tables.
    return __db.getInvalidationTracker().createLiveData(new String[]{"RunningOrder","Driver","MainItem"}, false, new Callable<List<OrdersPerDriver>>() {
      @Override
      public List<OrdersPerDriver> call() throws Exception {
        // The true flag lets DBUtil return an in-memory copy when the rows do not fit one cursor
        // window. This method reads the rows twice, first to collect driver ids and then to build
        // the results.
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
          final int _cursorIndexOfDriverId = CursorUtil.getColumnIndexOrThrow(_cursor, "driverId");
          final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "companyId");
          final int _cursorIndexOfDriverName = CursorUtil.getColumnIndexOrThrow(_cursor, "driverName");
          final int _cursorIndexOfDriverContactNum = CursorUtil.getColumnIndexOrThrow(_cursor, "driverContactNum");
          final int _cursorIndexOfDriverDeviceNum = CursorUtil.getColumnIndexOrThrow(_cursor, "driverDeviceNum");
          final int _cursorIndexOfCompanyName = CursorUtil.getColumnIndexOrThrow(_cursor, "companyName");
          final int _cursorIndexOfContractState = CursorUtil.getColumnIndexOrThrow(_cursor, "contractState");
          final int _cursorIndexOfDriverRealName = CursorUtil.getColumnIndexOrThrow(_cursor, "driverRealName");
          final int _cursorIndexOfDriverSocialNum = CursorUtil.getColumnIndexOrThrow(_cursor, "driverSocialNum");
          final int _cursorIndexOfDriverPointAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "driverPointAmount");
          final int _cursorIndexOfWorkTypeCd = CursorUtil.getColumnIndexOrThrow(_cursor, "workTypeCd");
          final int _cursorIndexOfDriverInfoState = CursorUtil.getColumnIndexOrThrow(_cursor, "driverInfoState");
          final int _cursorIndexOfCompanyLevel0Id = CursorUtil.getColumnIndexOrThrow(_cursor, "companyLevel0Id");
          final int _cursorIndexOfCompanyLevel1Id = CursorUtil.getColumnIndexOrThrow(_cursor, "companyLevel1Id");
          final int _cursorIndexOfCompanyLevel2Id = CursorUtil.getColumnIndexOrThrow(_cursor, "companyLevel2Id");
          final int _cursorIndexOfCompanyLevel3Id = CursorUtil.getColumnIndexOrThrow(_cursor, "companyLevel3Id");
          final int _cursorIndexOfCompanyLevel4Id = CursorUtil.getColumnIndexOrThrow(_cursor, "companyLevel4Id");
          final int _cursorIndexOfCompanyParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "companyParentId");
          final int _cursorIndexOfLogin = CursorUtil.getColumnIndexOrThrow(_cursor, "login");
          final int _cursorIndexOfShared = CursorUtil.getColumnIndexOrThrow(_cursor, "shared");
          final int _cursorIndexOfWorkingStateCd = CursorUtil.getColumnIndexOrThrow(_cursor, "workingStateCd");
          final int _cursorIndexOfLocateY = CursorUtil.getColumnIndexOrThrow(_cursor, "locateY");
          final int _cursorIndexOfLocateX = CursorUtil.getColumnIndexOrThrow(_cursor, "locateX");
          // baechaCount, pickupCount and doneCount occur twice in this result, once from d.* and
          // once from the SUMs. The _1 indexes below are looked up by the same names, and their
          // values are applied last.
          final int _cursorIndexOfBaechaCount = CursorUtil.getColumnIndexOrThrow(_cursor, "baechaCount");
          final int _cursorIndexOfPickupCount = CursorUtil.getColumnIndexOrThrow(_cursor, "pickupCount");
          final int _cursorIndexOfDoneCount = CursorUtil.getColumnIndexOrThrow(_cursor, "doneCount");
          final int _cursorIndexOfDenyMemo = CursorUtil.getColumnIndexOrThrow(_cursor, "denyMemo");
          final int _cursorIndexOfRegPersonName = CursorUtil.getColumnIndexOrThrow(_cursor, "regPersonName");
          final int _cursorIndexOfRegDatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "regDatetime");
          final int _cursorIndexOfBaechaCount_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "baechaCount");
          final int _cursorIndexOfPickupCount_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "pickupCount");
          final int _cursorIndexOfDoneCount_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "doneCount");
          // Maps each driverId in the result to an empty list. The relationship fetch fills these
          // lists in place, and they are then handed to OrdersPerDriver.
          LongSparseArray<ArrayList<RunningOrder>> _collectionOrders = new LongSparseArray<ArrayList<RunningOrder>>();
          // The first pass creates one entry per distinct driver id; a repeated id would share a
          // single list.
          while (_cursor.moveToNext()) {
            final long _tmpKey = _cursor.getLong(_cursorIndexOfDriverId);
            ArrayList<RunningOrder> _tmpRunningOrdersCollection = _collectionOrders.get(_tmpKey);
            if (_tmpRunningOrdersCollection == null) {
              _tmpRunningOrdersCollection = new ArrayList<RunningOrder>();
              _collectionOrders.put(_tmpKey, _tmpRunningOrdersCollection);
            }
          }
          // Rewinds to before the first row so the second loop reads every row again from the
          // start.
          _cursor.moveToPosition(-1);
          // Loads every RunningOrder row for the collected ids into the lists in _collectionOrders
          // before any result object is built.
          __fetchRelationshipRunningOrderAsspidorCompanyuserMobileappObjectRunningOrder(_collectionOrders);
          // One OrdersPerDriver is built per cursor row, and the list is sized from the row count.
          final List<OrdersPerDriver> _result = new ArrayList<OrdersPerDriver>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Driver _item_7;
            // A Driver is built unless every mapped column in the row is NULL, in which case the
            // pair holds a null Driver. A single non-null column is enough to build one.
            if (! (_cursor.isNull(_cursorIndexOfDriverId) && _cursor.isNull(_cursorIndexOfCompanyId) && _cursor.isNull(_cursorIndexOfDriverName) && _cursor.isNull(_cursorIndexOfDriverContactNum) && _cursor.isNull(_cursorIndexOfDriverDeviceNum) && _cursor.isNull(_cursorIndexOfCompanyName) && _cursor.isNull(_cursorIndexOfContractState) && _cursor.isNull(_cursorIndexOfDriverRealName) && _cursor.isNull(_cursorIndexOfDriverSocialNum) && _cursor.isNull(_cursorIndexOfDriverPointAmount) && _cursor.isNull(_cursorIndexOfWorkTypeCd) && _cursor.isNull(_cursorIndexOfDriverInfoState) && _cursor.isNull(_cursorIndexOfCompanyLevel0Id) && _cursor.isNull(_cursorIndexOfCompanyLevel1Id) && _cursor.isNull(_cursorIndexOfCompanyLevel2Id) && _cursor.isNull(_cursorIndexOfCompanyLevel3Id) && _cursor.isNull(_cursorIndexOfCompanyLevel4Id) && _cursor.isNull(_cursorIndexOfCompanyParentId) && _cursor.isNull(_cursorIndexOfLogin) && _cursor.isNull(_cursorIndexOfShared) && _cursor.isNull(_cursorIndexOfWorkingStateCd) && _cursor.isNull(_cursorIndexOfLocateY) && _cursor.isNull(_cursorIndexOfLocateX) && _cursor.isNull(_cursorIndexOfBaechaCount) && _cursor.isNull(_cursorIndexOfPickupCount) && _cursor.isNull(_cursorIndexOfDoneCount) && _cursor.isNull(_cursorIndexOfDenyMemo) && _cursor.isNull(_cursorIndexOfRegPersonName) && _cursor.isNull(_cursorIndexOfRegDatetime) && _cursor.isNull(_cursorIndexOfBaechaCount_1) && _cursor.isNull(_cursorIndexOfPickupCount_1) && _cursor.isNull(_cursorIndexOfDoneCount_1))) {
              final int _tmpDriverId;
              _tmpDriverId = _cursor.getInt(_cursorIndexOfDriverId);
              final int _tmpCompanyId;
              _tmpCompanyId = _cursor.getInt(_cursorIndexOfCompanyId);
              final String _tmpDriverName;
              if (_cursor.isNull(_cursorIndexOfDriverName)) {
                _tmpDriverName = null;
              } else {
                _tmpDriverName = _cursor.getString(_cursorIndexOfDriverName);
              }
              final String _tmpDriverContactNum;
              if (_cursor.isNull(_cursorIndexOfDriverContactNum)) {
                _tmpDriverContactNum = null;
              } else {
                _tmpDriverContactNum = _cursor.getString(_cursorIndexOfDriverContactNum);
              }
              final String _tmpDriverDeviceNum;
              if (_cursor.isNull(_cursorIndexOfDriverDeviceNum)) {
                _tmpDriverDeviceNum = null;
              } else {
                _tmpDriverDeviceNum = _cursor.getString(_cursorIndexOfDriverDeviceNum);
              }
              _item_7 = new Driver(_tmpDriverId,_tmpCompanyId,_tmpDriverName,_tmpDriverContactNum,_tmpDriverDeviceNum);
              final String _tmpCompanyName;
              if (_cursor.isNull(_cursorIndexOfCompanyName)) {
                _tmpCompanyName = null;
              } else {
                _tmpCompanyName = _cursor.getString(_cursorIndexOfCompanyName);
              }
              _item_7.setCompanyName(_tmpCompanyName);
              final Integer _tmp_3;
              if (_cursor.isNull(_cursorIndexOfContractState)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getInt(_cursorIndexOfContractState);
              }
              _item_7.setContractState(__contractState_converter.toEnum(_tmp_3));
              final String _tmpDriverRealName;
              if (_cursor.isNull(_cursorIndexOfDriverRealName)) {
                _tmpDriverRealName = null;
              } else {
                _tmpDriverRealName = _cursor.getString(_cursorIndexOfDriverRealName);
              }
              _item_7.setDriverRealName(_tmpDriverRealName);
              final String _tmpDriverSocialNum;
              if (_cursor.isNull(_cursorIndexOfDriverSocialNum)) {
                _tmpDriverSocialNum = null;
              } else {
                _tmpDriverSocialNum = _cursor.getString(_cursorIndexOfDriverSocialNum);
              }
              _item_7.setDriverSocialNum(_tmpDriverSocialNum);
              final Long _tmpDriverPointAmount;
              if (_cursor.isNull(_cursorIndexOfDriverPointAmount)) {
                _tmpDriverPointAmount = null;
              } else {
                _tmpDriverPointAmount = _cursor.getLong(_cursorIndexOfDriverPointAmount);
              }
              _item_7.setDriverPointAmount(_tmpDriverPointAmount);
              final int _tmpWorkTypeCd;
              _tmpWorkTypeCd = _cursor.getInt(_cursorIndexOfWorkTypeCd);
              _item_7.setWorkTypeCd(_tmpWorkTypeCd);
              final int _tmpDriverInfoState;
              _tmpDriverInfoState = _cursor.getInt(_cursorIndexOfDriverInfoState);
              _item_7.setDriverInfoState(_tmpDriverInfoState);
              final int _tmpCompanyLevel0Id;
              _tmpCompanyLevel0Id = _cursor.getInt(_cursorIndexOfCompanyLevel0Id);
              _item_7.setCompanyLevel0Id(_tmpCompanyLevel0Id);
              final int _tmpCompanyLevel1Id;
              _tmpCompanyLevel1Id = _cursor.getInt(_cursorIndexOfCompanyLevel1Id);
              _item_7.setCompanyLevel1Id(_tmpCompanyLevel1Id);
              final int _tmpCompanyLevel2Id;
              _tmpCompanyLevel2Id = _cursor.getInt(_cursorIndexOfCompanyLevel2Id);
              _item_7.setCompanyLevel2Id(_tmpCompanyLevel2Id);
              final int _tmpCompanyLevel3Id;
              _tmpCompanyLevel3Id = _cursor.getInt(_cursorIndexOfCompanyLevel3Id);
              _item_7.setCompanyLevel3Id(_tmpCompanyLevel3Id);
              final int _tmpCompanyLevel4Id;
              _tmpCompanyLevel4Id = _cursor.getInt(_cursorIndexOfCompanyLevel4Id);
              _item_7.setCompanyLevel4Id(_tmpCompanyLevel4Id);
              final int _tmpCompanyParentId;
              _tmpCompanyParentId = _cursor.getInt(_cursorIndexOfCompanyParentId);
              _item_7.setCompanyParentId(_tmpCompanyParentId);
              final int _tmpLogin;
              _tmpLogin = _cursor.getInt(_cursorIndexOfLogin);
              _item_7.setLogin(_tmpLogin);
              final boolean _tmpShared;
              final int _tmp_4;
              _tmp_4 = _cursor.getInt(_cursorIndexOfShared);
              _tmpShared = _tmp_4 != 0;
              _item_7.setShared(_tmpShared);
              final Driver.State _tmpWorkingStateCd;
              final int _tmp_5;
              _tmp_5 = _cursor.getInt(_cursorIndexOfWorkingStateCd);
              _tmpWorkingStateCd = __state_converter.toState(_tmp_5);
              _item_7.setWorkingStateCd(_tmpWorkingStateCd);
              final double _tmpLocateY;
              _tmpLocateY = _cursor.getDouble(_cursorIndexOfLocateY);
              _item_7.setLocateY(_tmpLocateY);
              final double _tmpLocateX;
              _tmpLocateX = _cursor.getDouble(_cursorIndexOfLocateX);
              _item_7.setLocateX(_tmpLocateX);
              final int _tmpBaechaCount;
              _tmpBaechaCount = _cursor.getInt(_cursorIndexOfBaechaCount);
              _item_7.setBaechaCount(_tmpBaechaCount);
              final int _tmpPickupCount;
              _tmpPickupCount = _cursor.getInt(_cursorIndexOfPickupCount);
              _item_7.setPickupCount(_tmpPickupCount);
              final int _tmpDoneCount;
              _tmpDoneCount = _cursor.getInt(_cursorIndexOfDoneCount);
              _item_7.setDoneCount(_tmpDoneCount);
              final String _tmpDenyMemo;
              if (_cursor.isNull(_cursorIndexOfDenyMemo)) {
                _tmpDenyMemo = null;
              } else {
                _tmpDenyMemo = _cursor.getString(_cursorIndexOfDenyMemo);
              }
              _item_7.setDenyMemo(_tmpDenyMemo);
              final String _tmpRegPersonName;
              if (_cursor.isNull(_cursorIndexOfRegPersonName)) {
                _tmpRegPersonName = null;
              } else {
                _tmpRegPersonName = _cursor.getString(_cursorIndexOfRegPersonName);
              }
              _item_7.setRegPersonName(_tmpRegPersonName);
              final String _tmpRegDatetime;
              if (_cursor.isNull(_cursorIndexOfRegDatetime)) {
                _tmpRegDatetime = null;
              } else {
                _tmpRegDatetime = _cursor.getString(_cursorIndexOfRegDatetime);
              }
              _item_7.setRegDatetime(_tmpRegDatetime);
              // These run after the setters above, so the values read from the _1 indexes are the
              // counts the Driver ends up with.
              _item_7.setBaechaCount(_cursor.getInt(_cursorIndexOfBaechaCount_1));
              _item_7.setPickupCount(_cursor.getInt(_cursorIndexOfPickupCount_1));
              _item_7.setDoneCount(_cursor.getInt(_cursorIndexOfDoneCount_1));
            }  else  {
              _item_7 = null;
            }
            // The orders list is looked up by the row's driverId. A missing entry gives a new
            // empty list, so the pair never holds a null list.
            ArrayList<RunningOrder> _tmpRunningOrdersCollection_1 = _collectionOrders.get(_cursor.getLong(_cursorIndexOfDriverId));
            if (_tmpRunningOrdersCollection_1 == null) {
              _tmpRunningOrdersCollection_1 = new ArrayList<RunningOrder>();
            }
            final OrdersPerDriver _item_8 = new OrdersPerDriver(_item_7,_tmpRunningOrdersCollection_1);
            _result.add(_item_8);
          }
          // The returned list may be empty but is never null.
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

  // Emits the listed drivers, each with its RunningOrder rows, whenever Driver or RunningOrder
  // changes. Unlike select, it applies no login, company or keyword filter and keeps the stored
  // counter columns as they are.
  @Override
  public Flow<List<OrdersPerDriver>> selectOrderStateDriver(final List<Integer> drivers) {
    // The IN list needs one placeholder per list element, so the SQL is built on each call.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM Driver WHERE ");
    _stringBuilder.append("   driverId IN (");
    final int _inputSize = drivers.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ");
    final String _sql = _stringBuilder.toString();
    // Only the id list is bound. A list of three ids gives three arguments, at indexes 1, 2 and 3.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Integer _item : drivers) {
      // A null id is bound as NULL. "driverId IN (NULL)" is never true in SQL, so that entry
      // matches nothing. An empty list yields "IN ()", which SQLite evaluates as false, giving an
      // empty result.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    // Observes RunningOrder as well as Driver, because the attached orders come from that table.
    // MainItem is not read here.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"RunningOrder","Driver"}, new Callable<List<OrdersPerDriver>>() {
      @Override
      public List<OrdersPerDriver> call() throws Exception {
        // The cursor is read twice, so DBUtil may copy it into memory when the rows do not fit one
        // window.
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
          final int _cursorIndexOfDriverId = CursorUtil.getColumnIndexOrThrow(_cursor, "driverId");
          final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "companyId");
          final int _cursorIndexOfDriverName = CursorUtil.getColumnIndexOrThrow(_cursor, "driverName");
          final int _cursorIndexOfDriverContactNum = CursorUtil.getColumnIndexOrThrow(_cursor, "driverContactNum");
          final int _cursorIndexOfDriverDeviceNum = CursorUtil.getColumnIndexOrThrow(_cursor, "driverDeviceNum");
          final int _cursorIndexOfCompanyName = CursorUtil.getColumnIndexOrThrow(_cursor, "companyName");
          final int _cursorIndexOfContractState = CursorUtil.getColumnIndexOrThrow(_cursor, "contractState");
          final int _cursorIndexOfDriverRealName = CursorUtil.getColumnIndexOrThrow(_cursor, "driverRealName");
          final int _cursorIndexOfDriverSocialNum = CursorUtil.getColumnIndexOrThrow(_cursor, "driverSocialNum");
          final int _cursorIndexOfDriverPointAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "driverPointAmount");
          final int _cursorIndexOfWorkTypeCd = CursorUtil.getColumnIndexOrThrow(_cursor, "workTypeCd");
          final int _cursorIndexOfDriverInfoState = CursorUtil.getColumnIndexOrThrow(_cursor, "driverInfoState");
          final int _cursorIndexOfCompanyLevel0Id = CursorUtil.getColumnIndexOrThrow(_cursor, "companyLevel0Id");
          final int _cursorIndexOfCompanyLevel1Id = CursorUtil.getColumnIndexOrThrow(_cursor, "companyLevel1Id");
          final int _cursorIndexOfCompanyLevel2Id = CursorUtil.getColumnIndexOrThrow(_cursor, "companyLevel2Id");
          final int _cursorIndexOfCompanyLevel3Id = CursorUtil.getColumnIndexOrThrow(_cursor, "companyLevel3Id");
          final int _cursorIndexOfCompanyLevel4Id = CursorUtil.getColumnIndexOrThrow(_cursor, "companyLevel4Id");
          final int _cursorIndexOfCompanyParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "companyParentId");
          final int _cursorIndexOfLogin = CursorUtil.getColumnIndexOrThrow(_cursor, "login");
          final int _cursorIndexOfShared = CursorUtil.getColumnIndexOrThrow(_cursor, "shared");
          final int _cursorIndexOfWorkingStateCd = CursorUtil.getColumnIndexOrThrow(_cursor, "workingStateCd");
          final int _cursorIndexOfLocateY = CursorUtil.getColumnIndexOrThrow(_cursor, "locateY");
          final int _cursorIndexOfLocateX = CursorUtil.getColumnIndexOrThrow(_cursor, "locateX");
          final int _cursorIndexOfBaechaCount = CursorUtil.getColumnIndexOrThrow(_cursor, "baechaCount");
          final int _cursorIndexOfPickupCount = CursorUtil.getColumnIndexOrThrow(_cursor, "pickupCount");
          final int _cursorIndexOfDoneCount = CursorUtil.getColumnIndexOrThrow(_cursor, "doneCount");
          final int _cursorIndexOfDenyMemo = CursorUtil.getColumnIndexOrThrow(_cursor, "denyMemo");
          final int _cursorIndexOfRegPersonName = CursorUtil.getColumnIndexOrThrow(_cursor, "regPersonName");
          final int _cursorIndexOfRegDatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "regDatetime");
          // Same two-pass layout as the LiveData select: collect distinct driver ids, fetch their
          // orders, rewind and build the results.
          LongSparseArray<ArrayList<RunningOrder>> _collectionOrders = new LongSparseArray<ArrayList<RunningOrder>>();
          while (_cursor.moveToNext()) {
            final long _tmpKey = _cursor.getLong(_cursorIndexOfDriverId);
            ArrayList<RunningOrder> _tmpRunningOrdersCollection = _collectionOrders.get(_tmpKey);
            if (_tmpRunningOrdersCollection == null) {
              _tmpRunningOrdersCollection = new ArrayList<RunningOrder>();
              _collectionOrders.put(_tmpKey, _tmpRunningOrdersCollection);
            }
          }
          _cursor.moveToPosition(-1);
          __fetchRelationshipRunningOrderAsspidorCompanyuserMobileappObjectRunningOrder(_collectionOrders);
          final List<OrdersPerDriver> _result = new ArrayList<OrdersPerDriver>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Driver _item_1;
            // The all-NULL test covers only the 29 stored columns, since this query has no
            // computed columns.
            if (! (_cursor.isNull(_cursorIndexOfDriverId) && _cursor.isNull(_cursorIndexOfCompanyId) && _cursor.isNull(_cursorIndexOfDriverName) && _cursor.isNull(_cursorIndexOfDriverContactNum) && _cursor.isNull(_cursorIndexOfDriverDeviceNum) && _cursor.isNull(_cursorIndexOfCompanyName) && _cursor.isNull(_cursorIndexOfContractState) && _cursor.isNull(_cursorIndexOfDriverRealName) && _cursor.isNull(_cursorIndexOfDriverSocialNum) && _cursor.isNull(_cursorIndexOfDriverPointAmount) && _cursor.isNull(_cursorIndexOfWorkTypeCd) && _cursor.isNull(_cursorIndexOfDriverInfoState) && _cursor.isNull(_cursorIndexOfCompanyLevel0Id) && _cursor.isNull(_cursorIndexOfCompanyLevel1Id) && _cursor.isNull(_cursorIndexOfCompanyLevel2Id) && _cursor.isNull(_cursorIndexOfCompanyLevel3Id) && _cursor.isNull(_cursorIndexOfCompanyLevel4Id) && _cursor.isNull(_cursorIndexOfCompanyParentId) && _cursor.isNull(_cursorIndexOfLogin) && _cursor.isNull(_cursorIndexOfShared) && _cursor.isNull(_cursorIndexOfWorkingStateCd) && _cursor.isNull(_cursorIndexOfLocateY) && _cursor.isNull(_cursorIndexOfLocateX) && _cursor.isNull(_cursorIndexOfBaechaCount) && _cursor.isNull(_cursorIndexOfPickupCount) && _cursor.isNull(_cursorIndexOfDoneCount) && _cursor.isNull(_cursorIndexOfDenyMemo) && _cursor.isNull(_cursorIndexOfRegPersonName) && _cursor.isNull(_cursorIndexOfRegDatetime))) {
              final int _tmpDriverId;
              _tmpDriverId = _cursor.getInt(_cursorIndexOfDriverId);
              final int _tmpCompanyId;
              _tmpCompanyId = _cursor.getInt(_cursorIndexOfCompanyId);
              final String _tmpDriverName;
              if (_cursor.isNull(_cursorIndexOfDriverName)) {
                _tmpDriverName = null;
              } else {
                _tmpDriverName = _cursor.getString(_cursorIndexOfDriverName);
              }
              final String _tmpDriverContactNum;
              if (_cursor.isNull(_cursorIndexOfDriverContactNum)) {
                _tmpDriverContactNum = null;
              } else {
                _tmpDriverContactNum = _cursor.getString(_cursorIndexOfDriverContactNum);
              }
              final String _tmpDriverDeviceNum;
              if (_cursor.isNull(_cursorIndexOfDriverDeviceNum)) {
                _tmpDriverDeviceNum = null;
              } else {
                _tmpDriverDeviceNum = _cursor.getString(_cursorIndexOfDriverDeviceNum);
              }
              _item_1 = new Driver(_tmpDriverId,_tmpCompanyId,_tmpDriverName,_tmpDriverContactNum,_tmpDriverDeviceNum);
              final String _tmpCompanyName;
              if (_cursor.isNull(_cursorIndexOfCompanyName)) {
                _tmpCompanyName = null;
              } else {
                _tmpCompanyName = _cursor.getString(_cursorIndexOfCompanyName);
              }
              _item_1.setCompanyName(_tmpCompanyName);
              final Integer _tmp;
              if (_cursor.isNull(_cursorIndexOfContractState)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getInt(_cursorIndexOfContractState);
              }
              _item_1.setContractState(__contractState_converter.toEnum(_tmp));
              final String _tmpDriverRealName;
              if (_cursor.isNull(_cursorIndexOfDriverRealName)) {
                _tmpDriverRealName = null;
              } else {
                _tmpDriverRealName = _cursor.getString(_cursorIndexOfDriverRealName);
              }
              _item_1.setDriverRealName(_tmpDriverRealName);
              final String _tmpDriverSocialNum;
              if (_cursor.isNull(_cursorIndexOfDriverSocialNum)) {
                _tmpDriverSocialNum = null;
              } else {
                _tmpDriverSocialNum = _cursor.getString(_cursorIndexOfDriverSocialNum);
              }
              _item_1.setDriverSocialNum(_tmpDriverSocialNum);
              final Long _tmpDriverPointAmount;
              if (_cursor.isNull(_cursorIndexOfDriverPointAmount)) {
                _tmpDriverPointAmount = null;
              } else {
                _tmpDriverPointAmount = _cursor.getLong(_cursorIndexOfDriverPointAmount);
              }
              _item_1.setDriverPointAmount(_tmpDriverPointAmount);
              final int _tmpWorkTypeCd;
              _tmpWorkTypeCd = _cursor.getInt(_cursorIndexOfWorkTypeCd);
              _item_1.setWorkTypeCd(_tmpWorkTypeCd);
              final int _tmpDriverInfoState;
              _tmpDriverInfoState = _cursor.getInt(_cursorIndexOfDriverInfoState);
              _item_1.setDriverInfoState(_tmpDriverInfoState);
              final int _tmpCompanyLevel0Id;
              _tmpCompanyLevel0Id = _cursor.getInt(_cursorIndexOfCompanyLevel0Id);
              _item_1.setCompanyLevel0Id(_tmpCompanyLevel0Id);
              final int _tmpCompanyLevel1Id;
              _tmpCompanyLevel1Id = _cursor.getInt(_cursorIndexOfCompanyLevel1Id);
              _item_1.setCompanyLevel1Id(_tmpCompanyLevel1Id);
              final int _tmpCompanyLevel2Id;
              _tmpCompanyLevel2Id = _cursor.getInt(_cursorIndexOfCompanyLevel2Id);
              _item_1.setCompanyLevel2Id(_tmpCompanyLevel2Id);
              final int _tmpCompanyLevel3Id;
              _tmpCompanyLevel3Id = _cursor.getInt(_cursorIndexOfCompanyLevel3Id);
              _item_1.setCompanyLevel3Id(_tmpCompanyLevel3Id);
              final int _tmpCompanyLevel4Id;
              _tmpCompanyLevel4Id = _cursor.getInt(_cursorIndexOfCompanyLevel4Id);
              _item_1.setCompanyLevel4Id(_tmpCompanyLevel4Id);
              final int _tmpCompanyParentId;
              _tmpCompanyParentId = _cursor.getInt(_cursorIndexOfCompanyParentId);
              _item_1.setCompanyParentId(_tmpCompanyParentId);
              final int _tmpLogin;
              _tmpLogin = _cursor.getInt(_cursorIndexOfLogin);
              _item_1.setLogin(_tmpLogin);
              final boolean _tmpShared;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfShared);
              _tmpShared = _tmp_1 != 0;
              _item_1.setShared(_tmpShared);
              final Driver.State _tmpWorkingStateCd;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfWorkingStateCd);
              _tmpWorkingStateCd = __state_converter.toState(_tmp_2);
              _item_1.setWorkingStateCd(_tmpWorkingStateCd);
              final double _tmpLocateY;
              _tmpLocateY = _cursor.getDouble(_cursorIndexOfLocateY);
              _item_1.setLocateY(_tmpLocateY);
              final double _tmpLocateX;
              _tmpLocateX = _cursor.getDouble(_cursorIndexOfLocateX);
              _item_1.setLocateX(_tmpLocateX);
              final int _tmpBaechaCount;
              _tmpBaechaCount = _cursor.getInt(_cursorIndexOfBaechaCount);
              _item_1.setBaechaCount(_tmpBaechaCount);
              final int _tmpPickupCount;
              _tmpPickupCount = _cursor.getInt(_cursorIndexOfPickupCount);
              _item_1.setPickupCount(_tmpPickupCount);
              final int _tmpDoneCount;
              _tmpDoneCount = _cursor.getInt(_cursorIndexOfDoneCount);
              _item_1.setDoneCount(_tmpDoneCount);
              final String _tmpDenyMemo;
              if (_cursor.isNull(_cursorIndexOfDenyMemo)) {
                _tmpDenyMemo = null;
              } else {
                _tmpDenyMemo = _cursor.getString(_cursorIndexOfDenyMemo);
              }
              _item_1.setDenyMemo(_tmpDenyMemo);
              final String _tmpRegPersonName;
              if (_cursor.isNull(_cursorIndexOfRegPersonName)) {
                _tmpRegPersonName = null;
              } else {
                _tmpRegPersonName = _cursor.getString(_cursorIndexOfRegPersonName);
              }
              _item_1.setRegPersonName(_tmpRegPersonName);
              final String _tmpRegDatetime;
              if (_cursor.isNull(_cursorIndexOfRegDatetime)) {
                _tmpRegDatetime = null;
              } else {
                _tmpRegDatetime = _cursor.getString(_cursorIndexOfRegDatetime);
              }
              _item_1.setRegDatetime(_tmpRegDatetime);
            }  else  {
              _item_1 = null;
            }
            // Every OrdersPerDriver receives a list, either the one filled by the fetch or a fresh
            // empty one.
            ArrayList<RunningOrder> _tmpRunningOrdersCollection_1 = _collectionOrders.get(_cursor.getLong(_cursorIndexOfDriverId));
            if (_tmpRunningOrdersCollection_1 == null) {
              _tmpRunningOrdersCollection_1 = new ArrayList<RunningOrder>();
            }
            final OrdersPerDriver _item_2 = new OrdersPerDriver(_item_1,_tmpRunningOrdersCollection_1);
            _result.add(_item_2);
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

  // Emits drivers that pass five conditions joined by AND: the company filter, a contract-state
  // test, a per-working-state switch, an online test and a keyword search. Only the Driver table
  // is observed, and no RunningOrder rows or computed counts are attached.
  @Override
  public Flow<List<Driver>> select(final boolean is_select_all, final int[] company_ids,
      final Driver.ContractState contractState, final boolean isActivated, final boolean isBreak,
      final boolean isFinish, final Boolean showOnlineOnly, final String keyword) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Only stored Driver columns are selected, so baechaCount, pickupCount and doneCount come back
    // as they were last written.
    _stringBuilder.append("SELECT d.* FROM Driver AS d ");
    _stringBuilder.append("WHERE    (");
    _stringBuilder.append("?");
    _stringBuilder.append("    OR (");
    _stringBuilder.append("        d.companyId IN (");
    final int _inputSize = company_ids.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    _stringBuilder.append("        OR d.companyParentId IN (");
    final int _inputSize_1 = company_ids.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_1);
    _stringBuilder.append(")");
    _stringBuilder.append("        OR d.companyLevel0Id IN (");
    final int _inputSize_2 = company_ids.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_2);
    _stringBuilder.append(")");
    _stringBuilder.append("        OR d.companyLevel1Id IN (");
    final int _inputSize_3 = company_ids.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_3);
    _stringBuilder.append(")");
    _stringBuilder.append("        OR d.companyLevel2Id IN (");
    final int _inputSize_4 = company_ids.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_4);
    _stringBuilder.append(")");
    _stringBuilder.append("        OR d.companyLevel3Id IN (");
    final int _inputSize_5 = company_ids.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_5);
    _stringBuilder.append(")");
    _stringBuilder.append("        OR d.companyLevel4Id IN (");
    final int _inputSize_6 = company_ids.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_6);
    _stringBuilder.append(")");
    _stringBuilder.append("      )");
    _stringBuilder.append("  ) ");
    // Both placeholders here take the same converted contractState. A null state makes the first
    // branch "NULL IS NULL AND contractState IS NOT NULL", which keeps every row that has any
    // contract state, while "= NULL" never holds. A non-null state makes the first branch false,
    // so the equality decides.
    _stringBuilder.append("   AND ((");
    _stringBuilder.append("?");
    _stringBuilder.append(" IS NULL AND d.contractState IS NOT NULL)");
    _stringBuilder.append(" OR d.contractState = ");
    _stringBuilder.append("?");
    _stringBuilder.append(")  ");
    _stringBuilder.append("   AND (");
    // The CASE picks the bound flag for the row's stored working state: code 1 uses isActivated, 2
    // uses isBreak and 0 uses isFinish. A flag of 1 keeps the row and 0 drops it. Any other stored
    // code makes the CASE NULL, which also drops the row.
    _stringBuilder.append("      CASE ");
    _stringBuilder.append("           WHEN d.workingStateCd = 1 THEN ");
    _stringBuilder.append("?");
    _stringBuilder.append("           WHEN d.workingStateCd = 2 THEN ");
    _stringBuilder.append("?");
    _stringBuilder.append("           WHEN d.workingStateCd = 0 THEN ");
    _stringBuilder.append("?");
    _stringBuilder.append("       END ");
    _stringBuilder.append("   ) ");
    _stringBuilder.append("   AND (");
    // showOnlineOnly fills three placeholders. Null passes every row. True keeps rows with login >
    // 0, since "NOT 1" is false. False keeps rows with login = 0. With a non-null flag, a negative
    // login matches neither branch.
    _stringBuilder.append("?");
    _stringBuilder.append(" IS NULL OR ");
    _stringBuilder.append("           (");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND login > 0) OR ");
    _stringBuilder.append("           (NOT ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND login = 0) ");
    _stringBuilder.append("      )  ");
    _stringBuilder.append("   AND (");
    // Same keyword rule as the LiveData select: null turns off the search, and otherwise it is a
    // case-insensitive substring match on five columns, where % and _ in the keyword act as
    // wildcards.
    _stringBuilder.append("?");
    _stringBuilder.append(" IS NULL OR ");
    _stringBuilder.append("      (d.companyName LIKE ");
    _stringBuilder.append("'%'");
    _stringBuilder.append("||");
    _stringBuilder.append("?");
    _stringBuilder.append("||");
    _stringBuilder.append("'%'");
    _stringBuilder.append("       OR d.driverName LIKE ");
    _stringBuilder.append("'%'");
    _stringBuilder.append("||");
    _stringBuilder.append("?");
    _stringBuilder.append("||");
    _stringBuilder.append("'%'");
    _stringBuilder.append("       OR d.driverContactNum LIKE ");
    _stringBuilder.append("'%'");
    _stringBuilder.append("||");
    _stringBuilder.append("?");
    _stringBuilder.append("||");
    _stringBuilder.append("'%'");
    _stringBuilder.append("       OR d.driverRealName LIKE ");
    _stringBuilder.append("'%'");
    _stringBuilder.append("||");
    _stringBuilder.append("?");
    _stringBuilder.append("||");
    _stringBuilder.append("'%'");
    _stringBuilder.append("       OR d.driverId LIKE ");
    _stringBuilder.append("'%'");
    _stringBuilder.append("||");
    _stringBuilder.append("?");
    _stringBuilder.append("||");
    _stringBuilder.append("'%'");
    _stringBuilder.append("       ) ");
    _stringBuilder.append("    )");
    final String _sql = _stringBuilder.toString();
    // One flag, seven id lists and fourteen fixed placeholders: two for the contract state, three
    // for the working-state flags, three for showOnlineOnly and six for the keyword. Example: two
    // ids give 1 + 14 + 14 = 29.
    final int _argCount = 1 + _inputSize + _inputSize_1 + _inputSize_2 + _inputSize_3 + _inputSize_4 + _inputSize_5 + _inputSize_6 + 14;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    final int _tmp;
    _tmp = is_select_all ? 1 : 0;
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
    // With two ids, the contract state occupies indexes 16 and 17, the three state flags 18 to 20,
    // the online flag 21 to 23 and the keyword 24 to 29.
    _argIndex = 2 + _inputSize + _inputSize_1 + _inputSize_2 + _inputSize_3 + _inputSize_4 + _inputSize_5 + _inputSize_6;
    final Integer _tmp_1;
    // The converter runs twice on the same value, once per placeholder. Both results are bound the
    // same way, with NULL for a null result.
    _tmp_1 = __contractState_converter.fromEnum(contractState);
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp_1);
    }
    _argIndex = 3 + _inputSize + _inputSize + _inputSize + _inputSize + _inputSize + _inputSize + _inputSize_6;
    final Integer _tmp_2;
    _tmp_2 = __contractState_converter.fromEnum(contractState);
    if (_tmp_2 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp_2);
    }
    _argIndex = 4 + _inputSize + _inputSize + _inputSize + _inputSize + _inputSize + _inputSize + _inputSize_6;
    final int _tmp_3;
    _tmp_3 = isActivated ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_3);
    _argIndex = 5 + _inputSize + _inputSize + _inputSize + _inputSize + _inputSize + _inputSize + _inputSize_6;
    final int _tmp_4;
    _tmp_4 = isBreak ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_4);
    _argIndex = 6 + _inputSize + _inputSize + _inputSize + _inputSize + _inputSize + _inputSize + _inputSize_6;
    final int _tmp_5;
    _tmp_5 = isFinish ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_5);
    _argIndex = 7 + _inputSize + _inputSize + _inputSize + _inputSize + _inputSize + _inputSize + _inputSize_6;
    final Integer _tmp_6;
    // The Boolean becomes NULL, 1 or 0 before binding, which keeps the three-way choice in the
    // SQL. A null here has to stay null to reach the IS NULL test.
    if(showOnlineOnly == null) {
      _tmp_6 = null;
    } else {
      _tmp_6 = showOnlineOnly ? 1 : 0;
    }
    if (_tmp_6 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp_6);
    }
    _argIndex = 8 + _inputSize + _inputSize + _inputSize + _inputSize + _inputSize + _inputSize + _inputSize_6;
    final Integer _tmp_7;
    if(showOnlineOnly == null) {
      _tmp_7 = null;
    } else {
      _tmp_7 = showOnlineOnly ? 1 : 0;
    }
    if (_tmp_7 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp_7);
    }
    _argIndex = 9 + _inputSize + _inputSize + _inputSize + _inputSize + _inputSize + _inputSize + _inputSize_6;
    final Integer _tmp_8;
    if(showOnlineOnly == null) {
      _tmp_8 = null;
    } else {
      _tmp_8 = showOnlineOnly ? 1 : 0;
    }
    if (_tmp_8 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp_8);
    }
    _argIndex = 10 + _inputSize + _inputSize + _inputSize + _inputSize + _inputSize + _inputSize + _inputSize_6;
    if (keyword == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keyword);
    }
    _argIndex = 11 + _inputSize + _inputSize + _inputSize + _inputSize + _inputSize + _inputSize + _inputSize_6;
    if (keyword == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keyword);
    }
    _argIndex = 12 + _inputSize + _inputSize + _inputSize + _inputSize + _inputSize + _inputSize + _inputSize_6;
    if (keyword == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keyword);
    }
    _argIndex = 13 + _inputSize + _inputSize + _inputSize + _inputSize + _inputSize + _inputSize + _inputSize_6;
    if (keyword == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keyword);
    }
    _argIndex = 14 + _inputSize + _inputSize + _inputSize + _inputSize + _inputSize + _inputSize + _inputSize_6;
    if (keyword == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keyword);
    }
    _argIndex = 15 + _inputSize + _inputSize + _inputSize + _inputSize + _inputSize + _inputSize + _inputSize_6;
    if (keyword == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keyword);
    }
    // Reruns on each change to Driver and emits the new list, reusing the statement and its
    // bindings unchanged.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"Driver"}, new Callable<List<Driver>>() {
      @Override
      public List<Driver> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfDriverId = CursorUtil.getColumnIndexOrThrow(_cursor, "driverId");
          final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "companyId");
          final int _cursorIndexOfDriverName = CursorUtil.getColumnIndexOrThrow(_cursor, "driverName");
          final int _cursorIndexOfDriverContactNum = CursorUtil.getColumnIndexOrThrow(_cursor, "driverContactNum");
          final int _cursorIndexOfDriverDeviceNum = CursorUtil.getColumnIndexOrThrow(_cursor, "driverDeviceNum");
          final int _cursorIndexOfCompanyName = CursorUtil.getColumnIndexOrThrow(_cursor, "companyName");
          final int _cursorIndexOfContractState = CursorUtil.getColumnIndexOrThrow(_cursor, "contractState");
          final int _cursorIndexOfDriverRealName = CursorUtil.getColumnIndexOrThrow(_cursor, "driverRealName");
          final int _cursorIndexOfDriverSocialNum = CursorUtil.getColumnIndexOrThrow(_cursor, "driverSocialNum");
          final int _cursorIndexOfDriverPointAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "driverPointAmount");
          final int _cursorIndexOfWorkTypeCd = CursorUtil.getColumnIndexOrThrow(_cursor, "workTypeCd");
          final int _cursorIndexOfDriverInfoState = CursorUtil.getColumnIndexOrThrow(_cursor, "driverInfoState");
          final int _cursorIndexOfCompanyLevel0Id = CursorUtil.getColumnIndexOrThrow(_cursor, "companyLevel0Id");
          final int _cursorIndexOfCompanyLevel1Id = CursorUtil.getColumnIndexOrThrow(_cursor, "companyLevel1Id");
          final int _cursorIndexOfCompanyLevel2Id = CursorUtil.getColumnIndexOrThrow(_cursor, "companyLevel2Id");
          final int _cursorIndexOfCompanyLevel3Id = CursorUtil.getColumnIndexOrThrow(_cursor, "companyLevel3Id");
          final int _cursorIndexOfCompanyLevel4Id = CursorUtil.getColumnIndexOrThrow(_cursor, "companyLevel4Id");
          final int _cursorIndexOfCompanyParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "companyParentId");
          final int _cursorIndexOfLogin = CursorUtil.getColumnIndexOrThrow(_cursor, "login");
          final int _cursorIndexOfShared = CursorUtil.getColumnIndexOrThrow(_cursor, "shared");
          final int _cursorIndexOfWorkingStateCd = CursorUtil.getColumnIndexOrThrow(_cursor, "workingStateCd");
          final int _cursorIndexOfLocateY = CursorUtil.getColumnIndexOrThrow(_cursor, "locateY");
          final int _cursorIndexOfLocateX = CursorUtil.getColumnIndexOrThrow(_cursor, "locateX");
          final int _cursorIndexOfBaechaCount = CursorUtil.getColumnIndexOrThrow(_cursor, "baechaCount");
          final int _cursorIndexOfPickupCount = CursorUtil.getColumnIndexOrThrow(_cursor, "pickupCount");
          final int _cursorIndexOfDoneCount = CursorUtil.getColumnIndexOrThrow(_cursor, "doneCount");
          final int _cursorIndexOfDenyMemo = CursorUtil.getColumnIndexOrThrow(_cursor, "denyMemo");
          final int _cursorIndexOfRegPersonName = CursorUtil.getColumnIndexOrThrow(_cursor, "regPersonName");
          final int _cursorIndexOfRegDatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "regDatetime");
          // This query has no ORDER BY, so rows come in whatever order SQLite returns them.
          final List<Driver> _result = new ArrayList<Driver>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Driver _item_7;
            final int _tmpDriverId;
            _tmpDriverId = _cursor.getInt(_cursorIndexOfDriverId);
            final int _tmpCompanyId;
            _tmpCompanyId = _cursor.getInt(_cursorIndexOfCompanyId);
            final String _tmpDriverName;
            if (_cursor.isNull(_cursorIndexOfDriverName)) {
              _tmpDriverName = null;
            } else {
              _tmpDriverName = _cursor.getString(_cursorIndexOfDriverName);
            }
            final String _tmpDriverContactNum;
            if (_cursor.isNull(_cursorIndexOfDriverContactNum)) {
              _tmpDriverContactNum = null;
            } else {
              _tmpDriverContactNum = _cursor.getString(_cursorIndexOfDriverContactNum);
            }
            final String _tmpDriverDeviceNum;
            if (_cursor.isNull(_cursorIndexOfDriverDeviceNum)) {
              _tmpDriverDeviceNum = null;
            } else {
              _tmpDriverDeviceNum = _cursor.getString(_cursorIndexOfDriverDeviceNum);
            }
            _item_7 = new Driver(_tmpDriverId,_tmpCompanyId,_tmpDriverName,_tmpDriverContactNum,_tmpDriverDeviceNum);
            final String _tmpCompanyName;
            if (_cursor.isNull(_cursorIndexOfCompanyName)) {
              _tmpCompanyName = null;
            } else {
              _tmpCompanyName = _cursor.getString(_cursorIndexOfCompanyName);
            }
            _item_7.setCompanyName(_tmpCompanyName);
            final Integer _tmp_9;
            if (_cursor.isNull(_cursorIndexOfContractState)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getInt(_cursorIndexOfContractState);
            }
            _item_7.setContractState(__contractState_converter.toEnum(_tmp_9));
            final String _tmpDriverRealName;
            if (_cursor.isNull(_cursorIndexOfDriverRealName)) {
              _tmpDriverRealName = null;
            } else {
              _tmpDriverRealName = _cursor.getString(_cursorIndexOfDriverRealName);
            }
            _item_7.setDriverRealName(_tmpDriverRealName);
            final String _tmpDriverSocialNum;
            if (_cursor.isNull(_cursorIndexOfDriverSocialNum)) {
              _tmpDriverSocialNum = null;
            } else {
              _tmpDriverSocialNum = _cursor.getString(_cursorIndexOfDriverSocialNum);
            }
            _item_7.setDriverSocialNum(_tmpDriverSocialNum);
            final Long _tmpDriverPointAmount;
            if (_cursor.isNull(_cursorIndexOfDriverPointAmount)) {
              _tmpDriverPointAmount = null;
            } else {
              _tmpDriverPointAmount = _cursor.getLong(_cursorIndexOfDriverPointAmount);
            }
            _item_7.setDriverPointAmount(_tmpDriverPointAmount);
            final int _tmpWorkTypeCd;
            _tmpWorkTypeCd = _cursor.getInt(_cursorIndexOfWorkTypeCd);
            _item_7.setWorkTypeCd(_tmpWorkTypeCd);
            final int _tmpDriverInfoState;
            _tmpDriverInfoState = _cursor.getInt(_cursorIndexOfDriverInfoState);
            _item_7.setDriverInfoState(_tmpDriverInfoState);
            final int _tmpCompanyLevel0Id;
            _tmpCompanyLevel0Id = _cursor.getInt(_cursorIndexOfCompanyLevel0Id);
            _item_7.setCompanyLevel0Id(_tmpCompanyLevel0Id);
            final int _tmpCompanyLevel1Id;
            _tmpCompanyLevel1Id = _cursor.getInt(_cursorIndexOfCompanyLevel1Id);
            _item_7.setCompanyLevel1Id(_tmpCompanyLevel1Id);
            final int _tmpCompanyLevel2Id;
            _tmpCompanyLevel2Id = _cursor.getInt(_cursorIndexOfCompanyLevel2Id);
            _item_7.setCompanyLevel2Id(_tmpCompanyLevel2Id);
            final int _tmpCompanyLevel3Id;
            _tmpCompanyLevel3Id = _cursor.getInt(_cursorIndexOfCompanyLevel3Id);
            _item_7.setCompanyLevel3Id(_tmpCompanyLevel3Id);
            final int _tmpCompanyLevel4Id;
            _tmpCompanyLevel4Id = _cursor.getInt(_cursorIndexOfCompanyLevel4Id);
            _item_7.setCompanyLevel4Id(_tmpCompanyLevel4Id);
            final int _tmpCompanyParentId;
            _tmpCompanyParentId = _cursor.getInt(_cursorIndexOfCompanyParentId);
            _item_7.setCompanyParentId(_tmpCompanyParentId);
            final int _tmpLogin;
            _tmpLogin = _cursor.getInt(_cursorIndexOfLogin);
            _item_7.setLogin(_tmpLogin);
            final boolean _tmpShared;
            final int _tmp_10;
            _tmp_10 = _cursor.getInt(_cursorIndexOfShared);
            _tmpShared = _tmp_10 != 0;
            _item_7.setShared(_tmpShared);
            final Driver.State _tmpWorkingStateCd;
            final int _tmp_11;
            _tmp_11 = _cursor.getInt(_cursorIndexOfWorkingStateCd);
            _tmpWorkingStateCd = __state_converter.toState(_tmp_11);
            _item_7.setWorkingStateCd(_tmpWorkingStateCd);
            final double _tmpLocateY;
            _tmpLocateY = _cursor.getDouble(_cursorIndexOfLocateY);
            _item_7.setLocateY(_tmpLocateY);
            final double _tmpLocateX;
            _tmpLocateX = _cursor.getDouble(_cursorIndexOfLocateX);
            _item_7.setLocateX(_tmpLocateX);
            final int _tmpBaechaCount;
            _tmpBaechaCount = _cursor.getInt(_cursorIndexOfBaechaCount);
            _item_7.setBaechaCount(_tmpBaechaCount);
            final int _tmpPickupCount;
            _tmpPickupCount = _cursor.getInt(_cursorIndexOfPickupCount);
            _item_7.setPickupCount(_tmpPickupCount);
            final int _tmpDoneCount;
            _tmpDoneCount = _cursor.getInt(_cursorIndexOfDoneCount);
            _item_7.setDoneCount(_tmpDoneCount);
            final String _tmpDenyMemo;
            if (_cursor.isNull(_cursorIndexOfDenyMemo)) {
              _tmpDenyMemo = null;
            } else {
              _tmpDenyMemo = _cursor.getString(_cursorIndexOfDenyMemo);
            }
            _item_7.setDenyMemo(_tmpDenyMemo);
            final String _tmpRegPersonName;
            if (_cursor.isNull(_cursorIndexOfRegPersonName)) {
              _tmpRegPersonName = null;
            } else {
              _tmpRegPersonName = _cursor.getString(_cursorIndexOfRegPersonName);
            }
            _item_7.setRegPersonName(_tmpRegPersonName);
            final String _tmpRegDatetime;
            if (_cursor.isNull(_cursorIndexOfRegDatetime)) {
              _tmpRegDatetime = null;
            } else {
              _tmpRegDatetime = _cursor.getString(_cursorIndexOfRegDatetime);
            }
            _item_7.setRegDatetime(_tmpRegDatetime);
            _result.add(_item_7);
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

  // Watches one driver by id, but only while that driver's login is above zero. Otherwise, or if
  // the id is absent, the LiveData holds null. Counts for state_cd 4 and 5 are recomputed from
  // MainItem, while doneCount keeps its stored value because this SQL sums no third state.
  @Override
  public LiveData<Driver> getDriverById(final int driver_id) {
    // The SQL text is fixed because there is only one argument. GROUP BY driverId turns the joined
    // MainItem rows into a single row, and the LEFT JOIN gives zero counts to a driver with no
    // orders.
    final String _sql = "SELECT d.*, SUM(CASE o.state_cd WHEN 4 THEN 1 ELSE 0 END) AS baechaCount , SUM(CASE o.state_cd WHEN 5 THEN 1 ELSE 0 END) AS pickupCount FROM Driver AS d    LEFT JOIN MainItem AS o ON o.driver_id = d.driverId WHERE login > 0    AND d.driverId = ? GROUP BY d.driverId ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, driver_id);
    // Tied to Driver and MainItem, so a change to either reruns the query. RunningOrder is not
    // observed because nothing here reads it.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Driver","MainItem"}, false, new Callable<Driver>() {
      @Override
      public Driver call() throws Exception {
        // At most the first row is read, so no cursor copy is requested.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfDriverId = CursorUtil.getColumnIndexOrThrow(_cursor, "driverId");
          final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "companyId");
          final int _cursorIndexOfDriverName = CursorUtil.getColumnIndexOrThrow(_cursor, "driverName");
          final int _cursorIndexOfDriverContactNum = CursorUtil.getColumnIndexOrThrow(_cursor, "driverContactNum");
          final int _cursorIndexOfDriverDeviceNum = CursorUtil.getColumnIndexOrThrow(_cursor, "driverDeviceNum");
          final int _cursorIndexOfCompanyName = CursorUtil.getColumnIndexOrThrow(_cursor, "companyName");
          final int _cursorIndexOfContractState = CursorUtil.getColumnIndexOrThrow(_cursor, "contractState");
          final int _cursorIndexOfDriverRealName = CursorUtil.getColumnIndexOrThrow(_cursor, "driverRealName");
          final int _cursorIndexOfDriverSocialNum = CursorUtil.getColumnIndexOrThrow(_cursor, "driverSocialNum");
          final int _cursorIndexOfDriverPointAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "driverPointAmount");
          final int _cursorIndexOfWorkTypeCd = CursorUtil.getColumnIndexOrThrow(_cursor, "workTypeCd");
          final int _cursorIndexOfDriverInfoState = CursorUtil.getColumnIndexOrThrow(_cursor, "driverInfoState");
          final int _cursorIndexOfCompanyLevel0Id = CursorUtil.getColumnIndexOrThrow(_cursor, "companyLevel0Id");
          final int _cursorIndexOfCompanyLevel1Id = CursorUtil.getColumnIndexOrThrow(_cursor, "companyLevel1Id");
          final int _cursorIndexOfCompanyLevel2Id = CursorUtil.getColumnIndexOrThrow(_cursor, "companyLevel2Id");
          final int _cursorIndexOfCompanyLevel3Id = CursorUtil.getColumnIndexOrThrow(_cursor, "companyLevel3Id");
          final int _cursorIndexOfCompanyLevel4Id = CursorUtil.getColumnIndexOrThrow(_cursor, "companyLevel4Id");
          final int _cursorIndexOfCompanyParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "companyParentId");
          final int _cursorIndexOfLogin = CursorUtil.getColumnIndexOrThrow(_cursor, "login");
          final int _cursorIndexOfShared = CursorUtil.getColumnIndexOrThrow(_cursor, "shared");
          final int _cursorIndexOfWorkingStateCd = CursorUtil.getColumnIndexOrThrow(_cursor, "workingStateCd");
          final int _cursorIndexOfLocateY = CursorUtil.getColumnIndexOrThrow(_cursor, "locateY");
          final int _cursorIndexOfLocateX = CursorUtil.getColumnIndexOrThrow(_cursor, "locateX");
          final int _cursorIndexOfBaechaCount = CursorUtil.getColumnIndexOrThrow(_cursor, "baechaCount");
          final int _cursorIndexOfPickupCount = CursorUtil.getColumnIndexOrThrow(_cursor, "pickupCount");
          final int _cursorIndexOfDoneCount = CursorUtil.getColumnIndexOrThrow(_cursor, "doneCount");
          final int _cursorIndexOfDenyMemo = CursorUtil.getColumnIndexOrThrow(_cursor, "denyMemo");
          final int _cursorIndexOfRegPersonName = CursorUtil.getColumnIndexOrThrow(_cursor, "regPersonName");
          final int _cursorIndexOfRegDatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "regDatetime");
          // Second lookups for the summed columns. Only baechaCount and pickupCount have one,
          // because this query computes no doneCount.
          final int _cursorIndexOfBaechaCount_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "baechaCount");
          final int _cursorIndexOfPickupCount_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "pickupCount");
          final Driver _result;
          // moveToFirst fails on an empty result, which yields a null value rather than an
          // exception. When the driver matches, only the first row is used.
          if(_cursor.moveToFirst()) {
              final Driver _item;
              final int _tmpDriverId;
              _tmpDriverId = _cursor.getInt(_cursorIndexOfDriverId);
              final int _tmpCompanyId;
              _tmpCompanyId = _cursor.getInt(_cursorIndexOfCompanyId);
              final String _tmpDriverName;
              if (_cursor.isNull(_cursorIndexOfDriverName)) {
                _tmpDriverName = null;
              } else {
                _tmpDriverName = _cursor.getString(_cursorIndexOfDriverName);
              }
              final String _tmpDriverContactNum;
              if (_cursor.isNull(_cursorIndexOfDriverContactNum)) {
                _tmpDriverContactNum = null;
              } else {
                _tmpDriverContactNum = _cursor.getString(_cursorIndexOfDriverContactNum);
              }
              final String _tmpDriverDeviceNum;
              if (_cursor.isNull(_cursorIndexOfDriverDeviceNum)) {
                _tmpDriverDeviceNum = null;
              } else {
                _tmpDriverDeviceNum = _cursor.getString(_cursorIndexOfDriverDeviceNum);
              }
              _item = new Driver(_tmpDriverId,_tmpCompanyId,_tmpDriverName,_tmpDriverContactNum,_tmpDriverDeviceNum);
              final String _tmpCompanyName;
              if (_cursor.isNull(_cursorIndexOfCompanyName)) {
                _tmpCompanyName = null;
              } else {
                _tmpCompanyName = _cursor.getString(_cursorIndexOfCompanyName);
              }
              _item.setCompanyName(_tmpCompanyName);
              final Integer _tmp;
              if (_cursor.isNull(_cursorIndexOfContractState)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getInt(_cursorIndexOfContractState);
              }
              _item.setContractState(__contractState_converter.toEnum(_tmp));
              final String _tmpDriverRealName;
              if (_cursor.isNull(_cursorIndexOfDriverRealName)) {
                _tmpDriverRealName = null;
              } else {
                _tmpDriverRealName = _cursor.getString(_cursorIndexOfDriverRealName);
              }
              _item.setDriverRealName(_tmpDriverRealName);
              final String _tmpDriverSocialNum;
              if (_cursor.isNull(_cursorIndexOfDriverSocialNum)) {
                _tmpDriverSocialNum = null;
              } else {
                _tmpDriverSocialNum = _cursor.getString(_cursorIndexOfDriverSocialNum);
              }
              _item.setDriverSocialNum(_tmpDriverSocialNum);
              final Long _tmpDriverPointAmount;
              if (_cursor.isNull(_cursorIndexOfDriverPointAmount)) {
                _tmpDriverPointAmount = null;
              } else {
                _tmpDriverPointAmount = _cursor.getLong(_cursorIndexOfDriverPointAmount);
              }
              _item.setDriverPointAmount(_tmpDriverPointAmount);
              final int _tmpWorkTypeCd;
              _tmpWorkTypeCd = _cursor.getInt(_cursorIndexOfWorkTypeCd);
              _item.setWorkTypeCd(_tmpWorkTypeCd);
              final int _tmpDriverInfoState;
              _tmpDriverInfoState = _cursor.getInt(_cursorIndexOfDriverInfoState);
              _item.setDriverInfoState(_tmpDriverInfoState);
              final int _tmpCompanyLevel0Id;
              _tmpCompanyLevel0Id = _cursor.getInt(_cursorIndexOfCompanyLevel0Id);
              _item.setCompanyLevel0Id(_tmpCompanyLevel0Id);
              final int _tmpCompanyLevel1Id;
              _tmpCompanyLevel1Id = _cursor.getInt(_cursorIndexOfCompanyLevel1Id);
              _item.setCompanyLevel1Id(_tmpCompanyLevel1Id);
              final int _tmpCompanyLevel2Id;
              _tmpCompanyLevel2Id = _cursor.getInt(_cursorIndexOfCompanyLevel2Id);
              _item.setCompanyLevel2Id(_tmpCompanyLevel2Id);
              final int _tmpCompanyLevel3Id;
              _tmpCompanyLevel3Id = _cursor.getInt(_cursorIndexOfCompanyLevel3Id);
              _item.setCompanyLevel3Id(_tmpCompanyLevel3Id);
              final int _tmpCompanyLevel4Id;
              _tmpCompanyLevel4Id = _cursor.getInt(_cursorIndexOfCompanyLevel4Id);
              _item.setCompanyLevel4Id(_tmpCompanyLevel4Id);
              final int _tmpCompanyParentId;
              _tmpCompanyParentId = _cursor.getInt(_cursorIndexOfCompanyParentId);
              _item.setCompanyParentId(_tmpCompanyParentId);
              final int _tmpLogin;
              _tmpLogin = _cursor.getInt(_cursorIndexOfLogin);
              _item.setLogin(_tmpLogin);
              final boolean _tmpShared;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfShared);
              _tmpShared = _tmp_1 != 0;
              _item.setShared(_tmpShared);
              final Driver.State _tmpWorkingStateCd;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfWorkingStateCd);
              _tmpWorkingStateCd = __state_converter.toState(_tmp_2);
              _item.setWorkingStateCd(_tmpWorkingStateCd);
              final double _tmpLocateY;
              _tmpLocateY = _cursor.getDouble(_cursorIndexOfLocateY);
              _item.setLocateY(_tmpLocateY);
              final double _tmpLocateX;
              _tmpLocateX = _cursor.getDouble(_cursorIndexOfLocateX);
              _item.setLocateX(_tmpLocateX);
              final int _tmpBaechaCount;
              _tmpBaechaCount = _cursor.getInt(_cursorIndexOfBaechaCount);
              _item.setBaechaCount(_tmpBaechaCount);
              final int _tmpPickupCount;
              _tmpPickupCount = _cursor.getInt(_cursorIndexOfPickupCount);
              _item.setPickupCount(_tmpPickupCount);
              final int _tmpDoneCount;
              _tmpDoneCount = _cursor.getInt(_cursorIndexOfDoneCount);
              _item.setDoneCount(_tmpDoneCount);
              final String _tmpDenyMemo;
              if (_cursor.isNull(_cursorIndexOfDenyMemo)) {
                _tmpDenyMemo = null;
              } else {
                _tmpDenyMemo = _cursor.getString(_cursorIndexOfDenyMemo);
              }
              _item.setDenyMemo(_tmpDenyMemo);
              final String _tmpRegPersonName;
              if (_cursor.isNull(_cursorIndexOfRegPersonName)) {
                _tmpRegPersonName = null;
              } else {
                _tmpRegPersonName = _cursor.getString(_cursorIndexOfRegPersonName);
              }
              _item.setRegPersonName(_tmpRegPersonName);
              final String _tmpRegDatetime;
              if (_cursor.isNull(_cursorIndexOfRegDatetime)) {
                _tmpRegDatetime = null;
              } else {
                _tmpRegDatetime = _cursor.getString(_cursorIndexOfRegDatetime);
              }
              _item.setRegDatetime(_tmpRegDatetime);
              _result = _item;
              // Set after all the other setters, so the Driver carries the counts read from the _1
              // indexes.
              _result.setBaechaCount(_cursor.getInt(_cursorIndexOfBaechaCount_1));
              _result.setPickupCount(_cursor.getInt(_cursorIndexOfPickupCount_1));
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
        _statement.release();
      }
    });
  }

  // Fills the lists in _map with RunningOrder rows whose driver_id is one of its keys. The lists
  // are shared with the caller's map, so results appear there directly. Large maps are split into
  // batches so no single query binds more than MAX_BIND_PARAMETER_CNT ids.
  private void __fetchRelationshipRunningOrderAsspidorCompanyuserMobileappObjectRunningOrder(
      final LongSparseArray<ArrayList<RunningOrder>> _map) {
    // There is nothing to fetch for an empty map, so no query is sent.
    if (_map.isEmpty()) {
      return;
    }
    // split into batches that fit the bind parameter limit
    if(_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Each batch map holds the same list objects as _map, so filling a batch fills the caller's
      // lists.
      LongSparseArray<ArrayList<RunningOrder>> _tmpInnerMap = new LongSparseArray<ArrayList<RunningOrder>>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while(_mapIndex < _limit) {
        final long _item = _map.keyAt(_mapIndex);
        _tmpInnerMap.put(_item, _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // A full batch is sent through a recursive call, and a new batch is started. Example: if
        // the limit were 999 and there were 2100 ids, two batches of 999 would be sent here and
        // the remaining 102 after the loop.
        if(_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipRunningOrderAsspidorCompanyuserMobileappObjectRunningOrder(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<RunningOrder>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Sends the last partial batch. When the size is an exact multiple of the limit, _tmpIndex
      // is 0 and nothing more is sent.
      if(_tmpIndex > 0) {
        __fetchRelationshipRunningOrderAsspidorCompanyuserMobileappObjectRunningOrder(_tmpInnerMap);
      }
      // The batches have already filled every list, so the single-query path below must not also
      // run for the oversized map.
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Eight columns are selected in a fixed order, which the hard-coded indexes 0 to 7 below rely
    // on.
    _stringBuilder.append("SELECT `order_id`,`state_cd`,`driver_id`,`shop_name`,`dpt_locate_name`,`arv_locate_name`,`arv_locate_address`,`arv_locate_alternative_address` FROM `RunningOrder` WHERE `driver_id` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // One argument per driver id; the batching above keeps this count within
    // MAX_BIND_PARAMETER_CNT.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are read by position from the sparse array, which keeps them sorted, so they are bound
    // in ascending key order.
    for (int i = 0; i < _map.size(); i++) {
      long _item;
      _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    // The cursor is read in one forward pass, so no copy is requested.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // driver_id's position is looked up by name rather than assumed. If the column is absent,
      // the method returns and the lists stay empty, and the finally block still closes the
      // cursor.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "driver_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      // These fixed positions match the SELECT list above; reordering that list means changing
      // them too.
      final int _cursorIndexOfOrderId = 0;
      final int _cursorIndexOfStateCd = 1;
      final int _cursorIndexOfDriverId = 2;
      final int _cursorIndexOfShopName = 3;
      final int _cursorIndexOfDptLocateName = 4;
      final int _cursorIndexOfArvLocateName = 5;
      final int _cursorIndexOfArvLocateAddress = 6;
      final int _cursorIndexOfArvLocateAlternativeAddress = 7;
      // Each order is added to the list for its driver_id, in the order SQLite returns the rows. A
      // driver_id that is not a key in _map is skipped.
      while(_cursor.moveToNext()) {
        // driver_id is read as a long to match the LongSparseArray keys, which the callers built
        // with getLong on driverId.
        final long _tmpKey = _cursor.getLong(_itemKeyIndex);
        ArrayList<RunningOrder> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final RunningOrder _item_1;
          final int _tmpOrderId;
          _tmpOrderId = _cursor.getInt(_cursorIndexOfOrderId);
          final int _tmpStateCd;
          _tmpStateCd = _cursor.getInt(_cursorIndexOfStateCd);
          final int _tmpDriverId;
          _tmpDriverId = _cursor.getInt(_cursorIndexOfDriverId);
          final String _tmpShopName;
          if (_cursor.isNull(_cursorIndexOfShopName)) {
            _tmpShopName = null;
          } else {
            _tmpShopName = _cursor.getString(_cursorIndexOfShopName);
          }
          final String _tmpDptLocateName;
          if (_cursor.isNull(_cursorIndexOfDptLocateName)) {
            _tmpDptLocateName = null;
          } else {
            _tmpDptLocateName = _cursor.getString(_cursorIndexOfDptLocateName);
          }
          final String _tmpArvLocateName;
          if (_cursor.isNull(_cursorIndexOfArvLocateName)) {
            _tmpArvLocateName = null;
          } else {
            _tmpArvLocateName = _cursor.getString(_cursorIndexOfArvLocateName);
          }
          final String _tmpArvLocateAddress;
          if (_cursor.isNull(_cursorIndexOfArvLocateAddress)) {
            _tmpArvLocateAddress = null;
          } else {
            _tmpArvLocateAddress = _cursor.getString(_cursorIndexOfArvLocateAddress);
          }
          final String _tmpArvLocateAlternativeAddress;
          if (_cursor.isNull(_cursorIndexOfArvLocateAlternativeAddress)) {
            _tmpArvLocateAlternativeAddress = null;
          } else {
            _tmpArvLocateAlternativeAddress = _cursor.getString(_cursorIndexOfArvLocateAlternativeAddress);
          }
          // The RunningOrder constructor takes its eight values in the same order as the SELECT
          // list.
          _item_1 = new RunningOrder(_tmpOrderId,_tmpStateCd,_tmpDriverId,_tmpShopName,_tmpDptLocateName,_tmpArvLocateName,_tmpArvLocateAddress,_tmpArvLocateAlternativeAddress);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Returns an empty list: this DAO needs no type converters supplied from outside, because it
  // creates its two converters itself.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
