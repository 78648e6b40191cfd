// Stand-in for Room's RoomDatabase: holds the open helper and runs real SQLite transactions,
// statements and queries on its writable database.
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
    public SupportSQLiteOpenHelper c;  // open helper
    public final InvalidationTracker d = new InvalidationTracker(this);
    public Executor b_3;              // query executor
    public List<Object> g_4;          // callbacks
    public boolean e;                 // main-thread queries allowed
    public boolean f;                 // write-ahead logging on

    // assertNotMainThread
    public void b() {
        if (!e && Looper.getMainLooper().isCurrentThread()) {
            throw new IllegalStateException("Cannot access database on the main thread");
        }
    }

    // No suspending (coroutine) transactions exist here, so there is nothing to check.
    public void assertNotSuspendingTransaction() {
    }

    // beginTransaction
    public void c() {
        sqlite().beginTransaction();
    }

    // setTransactionSuccessful
    public void g() {
        sqlite().setTransactionSuccessful();
    }

    // endTransaction
    public void d() {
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
        return c.getWritableDatabase();
    }
}
