// Stand-in for SupportSQLiteDatabase: runs SQL; FrameworkSQLiteDatabase implements it.
package androidx.sqlite.db;

public interface SupportSQLiteDatabase {
    void execSQL(String sql);
}
