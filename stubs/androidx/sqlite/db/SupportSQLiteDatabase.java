// Stand-in for SupportSQLiteDatabase: the project reaches the database through FrameworkSQLiteDatabase.b.
package androidx.sqlite.db;

public interface SupportSQLiteDatabase {
}
