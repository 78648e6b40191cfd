// Stand-in for Room's SharedSQLiteStatement: the same thing as g.u.k_2 under its real name.
package androidx.room;

import g.u.k_2;

public abstract class SharedSQLiteStatement extends k_2 {
    public SharedSQLiteStatement(RoomDatabase database) {
        super(database);
    }
}
