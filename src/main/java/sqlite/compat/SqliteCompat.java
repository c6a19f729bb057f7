package sqlite.compat;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Both methods ignore their arguments, so every database gets the same result.
 */
public final class SqliteCompat {

  /**
   * Not supported; always throws {@link UnsupportedOperationException}.
   */
  public static void execSql(SupportSQLiteDatabase database, @NonNull String sql, @Nullable @SuppressLint("ArrayReturn") Object[] binds) {
    throw new UnsupportedOperationException();
  }

  /**
   * Always reports write-ahead logging as disabled.
   */
  public static boolean isWalEnabled(SupportSQLiteDatabase database) {
    return false;
  }
}
