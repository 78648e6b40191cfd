// Stand-in for FrameworkSQLiteStatement: binds and runs android's SQLiteStatement.
package androidx.sqlite.db.framework;

import android.database.sqlite.SQLiteStatement;

public class FrameworkSQLiteStatement {
    private final SQLiteStatement mDelegate;

    public FrameworkSQLiteStatement(SQLiteStatement delegate) {
        this.mDelegate = delegate;
    }

    public void bindNull(int index) {
        mDelegate.bindNull(index);
    }

    public void bindLong(int index, long value) {
        mDelegate.bindLong(index, value);
    }

    public void bindString(int index, String value) {
        mDelegate.bindString(index, value);
    }

    // Runs the UPDATE/DELETE and returns the number of rows changed.
    public int executeUpdateDelete() {
        return mDelegate.executeUpdateDelete();
    }

    // Runs the INSERT and returns the new row id.
    public long executeInsert() {
        return mDelegate.executeInsert();
    }
}
