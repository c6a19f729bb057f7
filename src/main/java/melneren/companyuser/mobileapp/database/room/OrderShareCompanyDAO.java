/*
 * Room writes for OrderShareCompany rows: a batch insert that replaces rows on key clashes, and a
 * single-row update matched by primary key.
 */
package melneren.companyuser.mobileapp.database.room;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Update;

import java.util.List;

import melneren.companyuser.mobileapp.object.OrderShareCompany;

@Dao
public interface OrderShareCompanyDAO {
    /**
     * An empty list writes nothing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(final List<OrderShareCompany> item);

    @Update(onConflict = OnConflictStrategy.REPLACE)
    void update(final OrderShareCompany item);
}
