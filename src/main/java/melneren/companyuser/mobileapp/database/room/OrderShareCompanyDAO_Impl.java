/*
 * Persists OrderShareCompany rows through Room. The constructor prepares an insert adapter that
 * uses INSERT OR REPLACE and an update adapter that matches rows on company_id. insert and update
 * each run one adapter inside a database transaction. Both adapters bind the same seven columns in
 * the same order, storing the boolean flag as 1 or 0.
 */
package melneren.companyuser.mobileapp.database.room;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

import melneren.companyuser.mobileapp.object.OrderShareCompany;

public final class OrderShareCompanyDAO_Impl implements OrderShareCompanyDAO {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<OrderShareCompany> __insertionAdapterOfOrderShareCompany;

  private final EntityDeletionOrUpdateAdapter<OrderShareCompany> __updateAdapterOfOrderShareCompany;

  public OrderShareCompanyDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The insert statement uses OR REPLACE, so a row that conflicts with an existing row replaces
    // that row instead of aborting the insert.
    this.__insertionAdapterOfOrderShareCompany = new EntityInsertionAdapter<OrderShareCompany>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `OrderShareCompany` (`company_id`,`share_company_id`,`share_state_cd`,`share_delay_sec`,`share_recv_fee`,`share_send_fee`,`share_order_show_flag`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OrderShareCompany value) {
        stmt.bindLong(1, value.company_id);
        stmt.bindLong(2, value.share_company_id);
        stmt.bindLong(3, value.share_state_cd);
        stmt.bindLong(4, value.share_delay_sec);
        stmt.bindDouble(5, value.share_recv_fee);
        stmt.bindDouble(6, value.share_send_fee);
        final int _tmp;
        // SQLite has no boolean column type, so true is stored as 1 and false as 0; reading code
        // must map the values back the same way.
        _tmp = value.share_order_show_flag ? 1 : 0;
        stmt.bindLong(7, _tmp);
      }
    };
    // The update statement rewrites all seven columns of the row whose company_id matches,
    // including company_id itself.
    this.__updateAdapterOfOrderShareCompany = new EntityDeletionOrUpdateAdapter<OrderShareCompany>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `OrderShareCompany` SET `company_id` = ?,`share_company_id` = ?,`share_state_cd` = ?,`share_delay_sec` = ?,`share_recv_fee` = ?,`share_send_fee` = ?,`share_order_show_flag` = ? WHERE `company_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OrderShareCompany value) {
        stmt.bindLong(1, value.company_id);
        stmt.bindLong(2, value.share_company_id);
        stmt.bindLong(3, value.share_state_cd);
        stmt.bindLong(4, value.share_delay_sec);
        stmt.bindDouble(5, value.share_recv_fee);
        stmt.bindDouble(6, value.share_send_fee);
        final int _tmp;
        _tmp = value.share_order_show_flag ? 1 : 0;
        stmt.bindLong(7, _tmp);
        // Placeholder 8 belongs to the WHERE clause, so company_id is bound a second time; with an
        // entity whose company_id is 5, the row with company_id 5 is updated.
        stmt.bindLong(8, value.company_id);
      }
    };
  }

  @Override
  public void insert(final List<OrderShareCompany> companies) {
    // Room raises an error here if the call runs inside a suspending transaction, where a blocking
    // transaction is not allowed.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfOrderShareCompany.insert(companies);
      // Success is marked only after every item is written; if any item throws, this step is
      // skipped and endTransaction rolls back the whole list.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final OrderShareCompany company) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfOrderShareCompany.handle(company);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Every bound value is a primitive, so no type converters are required.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
