// Stand-in for Room's RoomDatabase with its JournalMode and MigrationContainer: holds the open
// helper and runs real SQLite transactions, statements and queries on its writable database.
package androidx.room;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.CancellationSignal;
import android.os.Looper;

import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteStatement;

import java.util.List;
import java.util.concurrent.Executor;

public abstract class RoomDatabase {
    public SupportSQLiteOpenHelper mOpenHelper;
    public final InvalidationTracker mInvalidationTracker = new InvalidationTracker(this);
    public Executor mQueryExecutor;
    public List<Object> mCallbacks;
    public boolean mAllowMainThreadQueries;
    public boolean mWriteAheadLoggingEnabled;

    public void assertNotMainThread() {
        if (!mAllowMainThreadQueries && Looper.getMainLooper().isCurrentThread()) {
            throw new IllegalStateException("Cannot access database on the main thread");
        }
    }

    // No suspending (coroutine) transactions exist here, so there is nothing to check.
    public void assertNotSuspendingTransaction() {
    }

    public void beginTransaction() {
        sqlite().beginTransaction();
    }

    public void setTransactionSuccessful() {
        sqlite().setTransactionSuccessful();
    }

    public void endTransaction() {
        sqlite().endTransaction();
    }

    public FrameworkSQLiteStatement compileStatement(String sql) {
        return new FrameworkSQLiteStatement(sqlite().compileStatement(sql));
    }

    // Runs the query with its arguments bound as parameters.
    public Cursor query(RoomSQLiteQuery query, CancellationSignal signal) {
        return sqlite().rawQueryWithFactory((db, driver, table, program) -> {
            query.bindTo(program);
            return new SQLiteCursor(driver, table, program);
        }, query.sql, null, null, signal);
    }

    private SQLiteDatabase sqlite() {
        return mOpenHelper.getWritableDatabase();
    }

    public enum JournalMode {
        AUTOMATIC, TRUNCATE, WRITE_AHEAD_LOGGING
    }

    // This app has no migrations.
    public static class MigrationContainer {
        public MigrationContainer() {
        }
    }
}
