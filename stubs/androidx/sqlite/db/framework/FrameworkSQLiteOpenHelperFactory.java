// Stand-in for FrameworkSQLiteOpenHelperFactory: opens the database through android's
// SQLiteOpenHelper and hands create/open to the Room callback.
package androidx.sqlite.db.framework;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

public class FrameworkSQLiteOpenHelperFactory {
    public FrameworkSQLiteOpenHelperFactory() {
    }

    public SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration configuration) {
        return new OpenHelper(configuration);
    }

    // setWriteAheadLoggingEnabled and getWritableDatabase are SQLiteOpenHelper's own.
    static final class OpenHelper extends SQLiteOpenHelper implements SupportSQLiteOpenHelper {
        private final RoomOpenHelper callback;
        private FrameworkSQLiteDatabase wrapped;

        OpenHelper(SupportSQLiteOpenHelper.Configuration configuration) {
            super(configuration.context, configuration.name, null, configuration.callback.version);
            this.callback = configuration.callback;
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            callback.onCreate(wrap(db));
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // Fails on every version increase; the real helper passes upgrades to the Room
            // callback, which runs the registered migrations.
            throw new IllegalStateException("No migration from version " + oldVersion + " to " + newVersion);
        }

        @Override
        public void onOpen(SQLiteDatabase db) {
            callback.onOpen(wrap(db));
        }

        private synchronized FrameworkSQLiteDatabase wrap(SQLiteDatabase db) {
            if (wrapped == null || wrapped.mDelegate != db) {
                wrapped = new FrameworkSQLiteDatabase(db);
            }
            return wrapped;
        }
    }
}
