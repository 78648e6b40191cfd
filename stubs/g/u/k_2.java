// Stand-in for Room's SharedSQLiteStatement (obfuscated name): one compiled statement reused
// while nobody else holds it.
package g.u;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.framework.FrameworkSQLiteStatement;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class k_2 {
    public final AtomicBoolean a = new AtomicBoolean(false); // cached statement in use
    public final RoomDatabase b;
    public volatile FrameworkSQLiteStatement c;                                // cached statement

    public k_2(RoomDatabase database) {
        this.b = database;
    }

    // The statement's SQL.
    public abstract String c();

    // acquire: the cached statement if free, else a fresh one.
    public FrameworkSQLiteStatement a() {
        b.b();
        if (a.compareAndSet(false, true)) {
            if (c == null) {
                c = b.compileStatement(c());
            }
            return c;
        }
        return b.compileStatement(c());
    }

    public void release(FrameworkSQLiteStatement statement) {
        if (statement == c) {
            a.set(false);
        }
    }
}
