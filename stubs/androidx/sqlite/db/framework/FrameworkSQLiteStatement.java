// Stand-in for FrameworkSQLiteStatement: wraps android's SQLiteStatement as field `b`.
package androidx.sqlite.db.framework;

import android.database.sqlite.SQLiteStatement;

public class FrameworkSQLiteStatement {
    public final SQLiteStatement b;

    public FrameworkSQLiteStatement(SQLiteStatement statement) {
        this.b = statement;
    }
}
