// Stand-in for Room's SharedSQLiteStatement: one compiled statement reused while nobody else
// holds it.
package androidx.room;

import androidx.sqlite.db.framework.FrameworkSQLiteStatement;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class SharedSQLiteStatement {
    public final AtomicBoolean mLock = new AtomicBoolean(false); // cached statement in use
    public final RoomDatabase mDatabase;
    public volatile FrameworkSQLiteStatement mStmt;              // cached statement

    public SharedSQLiteStatement(RoomDatabase database) {
        this.mDatabase = database;
    }

    // The statement's SQL.
    public abstract String createQuery();

    // The cached statement if free, else a fresh one.
    public FrameworkSQLiteStatement acquire() {
        mDatabase.assertNotMainThread();
        if (mLock.compareAndSet(false, true)) {
            if (mStmt == null) {
                mStmt = mDatabase.compileStatement(createQuery());
            }
            return mStmt;
        }
        return mDatabase.compileStatement(createQuery());
    }

    public void release(FrameworkSQLiteStatement statement) {
        if (statement == mStmt) {
            mLock.set(false);
        }
    }
}
