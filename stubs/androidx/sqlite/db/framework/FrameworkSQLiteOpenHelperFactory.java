// Stand-in for FrameworkSQLiteOpenHelperFactory: opens the database through
// android's SQLiteOpenHelper and hands create/open to the Room callback.
package androidx.sqlite.db.framework;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

public class FrameworkSQLiteOpenHelperFactory {
    public FrameworkSQLiteOpenHelperFactory() {
    }

    public SupportSQLiteOpenHelper a(SupportSQLiteOpenHelper.Configuration configuration) {
        return new OpenHelper(configuration);
    }

    static final class OpenHelper extends SQLiteOpenHelper implements SupportSQLiteOpenHelper {
        private final RoomOpenHelper callback;
        private FrameworkSQLiteDatabase wrapped;

        OpenHelper(SupportSQLiteOpenHelper.Configuration configuration) {
            super(configuration.a, configuration.b, null, configuration.c.version);
            this.callback = configuration.c;
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            callback.onCreate(wrap(db));
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            throw new IllegalStateException("No migration from version " + oldVersion + " to " + newVersion);
        }

        @Override
        public void onOpen(SQLiteDatabase db) {
            callback.onOpen(wrap(db));
        }

        @Override
        public void a(boolean enabled) {
            setWriteAheadLoggingEnabled(enabled);
        }

        @Override
        public FrameworkSQLiteDatabase b() {
            return wrap(getWritableDatabase());
        }

        private synchronized FrameworkSQLiteDatabase wrap(SQLiteDatabase db) {
            if (wrapped == null || wrapped.b != db) {
                wrapped = new FrameworkSQLiteDatabase(db);
            }
            return wrapped;
        }
    }
}
