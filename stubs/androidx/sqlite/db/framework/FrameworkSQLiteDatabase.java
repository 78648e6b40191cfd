// Stand-in for FrameworkSQLiteDatabase: wraps android's SQLiteDatabase as field `b`.
package androidx.sqlite.db.framework;

import android.database.sqlite.SQLiteDatabase;

import androidx.sqlite.db.SupportSQLiteDatabase;

public class FrameworkSQLiteDatabase implements SupportSQLiteDatabase {
    public final SQLiteDatabase b;

    public FrameworkSQLiteDatabase(SQLiteDatabase db) {
        this.b = db;
    }
}
