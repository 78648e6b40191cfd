// Stand-in for Room's SQLiteCopyOpenHelper: never created here, only tested with instanceof.
package androidx.room;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

public abstract class SQLiteCopyOpenHelper implements SupportSQLiteOpenHelper {
    public DatabaseConfiguration mDatabaseConfiguration;
}
