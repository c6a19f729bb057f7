/*
 * Provides one process-wide, in-memory Room database that holds order, company-share and driver
 * tables plus three views, and hands out its three DAOs. getInstance delegates to a swappable
 * function kept in sProxy. The first call goes through a synchronized lazy holder, which builds
 * the database and replaces itself with a factory that only returns the built instance, so later
 * calls skip the lock and the build. Because the database lives in memory, its contents last only
 * as long as the process.
 */
package melneren.companyuser.mobileapp.database.room;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.concurrent.Executors;
import java.util.function.Function;

import javax.inject.Singleton;

import melneren.companyuser.mobileapp.object.Driver;
import melneren.companyuser.mobileapp.object.ObjOrder;
import melneren.companyuser.mobileapp.object.OrderMainItem;
import melneren.companyuser.mobileapp.object.OrderShareCompany;
import melneren.companyuser.mobileapp.object.OrderSmallItem;
import melneren.companyuser.mobileapp.object.RunningOrder;

@Singleton
@Database(
        entities = {
                ObjOrder.MainItem.class,
                ObjOrder.MainItemBody.class,
                ObjOrder.CompanyIds.class,
                OrderShareCompany.class,
                Driver.class,
        },
        views = {
                OrderMainItem.class,
                OrderSmallItem.class,
                RunningOrder.class,
        },
        version = 5,
        exportSchema = false
)
public abstract class AppDatabase extends RoomDatabase
{
    // Starts as a lazy builder; on first use it is replaced by a holder of the built instance.
    private static Function<Context, AppDatabase> sProxy = new LazyHolder();

    public abstract ObjOrderDAO objOrderDAO();
    public abstract OrderShareCompanyDAO orderShareCompanyDAO();
    public abstract DriverDAO driverDAO();

    // The context is only used by the call that builds the database; every later call ignores the
    // context it is given.
    public static AppDatabase getInstance(Context _context)
    {
        return sProxy.apply(_context);
    }

    static Function getSProxy()
    {
        return sProxy;
    }

    static void setSProxy(Function sProxy)
    {
        AppDatabase.sProxy = sProxy;
    }

    private static final class LazyHolder implements Function<Context, AppDatabase>
    {
        @Override
        synchronized public AppDatabase apply(Context appContext)
        {
            class AppDatabaseFactory implements Function<Context, AppDatabase>
            {
                private final AppDatabase INSTANCE;
                AppDatabaseFactory()
                {
                    // Queries and transactions each run one at a time, each on its own single
                    // dedicated thread.
                    INSTANCE = Room
                            .inMemoryDatabaseBuilder(
                                    appContext,
                                    AppDatabase.class
                    )
                            .setTransactionExecutor(Executors.newSingleThreadExecutor())
                            .setQueryExecutor(Executors.newSingleThreadExecutor())
                            .setJournalMode(JournalMode.WRITE_AHEAD_LOGGING)
                            .addCallback(new Callback()
                            {
                                @Override
                                public void onOpen(@NonNull SupportSQLiteDatabase db)
                                {
                                    super.onOpen(db);
                                    // Tells SQLite not to wait for writes to reach storage on each
                                    // commit, which gives up durability for speed.
                                    db.execSQL("PRAGMA synchronous=OFF");
                                }
                            })
                            .build();
                }
                @Override
                public AppDatabase apply(Context context)
                {
                    return INSTANCE;
                }
            }

            // Two threads can both reach the lazy holder before the swap. The lock makes the
            // second one wait, and this check then has it reuse the factory the first thread
            // installed, so a second database is not built.
            if (!AppDatabaseFactory.class.isInstance(getSProxy()))
            {
                setSProxy(new AppDatabaseFactory());
            }

            return (AppDatabase) getSProxy().apply(appContext);
        }
    }
}
