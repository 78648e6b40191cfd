// Stand-in for Room's RoomOpenHelper: the open-helper callback that creates the schema on a new
// database and validates it whenever the database is opened.
package androidx.room;

import androidx.sqlite.db.SupportSQLiteDatabase;

public class RoomOpenHelper {
    public final Delegate delegate;
    public final int version;

    public RoomOpenHelper(DatabaseConfiguration configuration, Delegate delegate, String identityHash, String legacyHash) {
        this.delegate = delegate;
        this.version = delegate.version;
    }

    public void onCreate(SupportSQLiteDatabase db) {
        delegate.a(db);
    }

    public void onOpen(SupportSQLiteDatabase db) {
        ValidationResult result = delegate.b(db);
        if (!result.valid) {
            throw new IllegalStateException("Database has an invalid schema: " + result.message);
        }
    }

    public abstract static class Delegate {
        public final int version;

        public Delegate(int version) {
            this.version = version;
        }

        // createAllTables
        public abstract void a(SupportSQLiteDatabase db);

        // validate the existing schema
        public abstract ValidationResult b(SupportSQLiteDatabase db);
    }

    public static class ValidationResult {
        public final boolean valid;
        public final String message;

        public ValidationResult(boolean valid, String message) {
            this.valid = valid;
            this.message = message;
        }
    }
}
