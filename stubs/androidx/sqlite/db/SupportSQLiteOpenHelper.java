// Stand-in for SupportSQLiteOpenHelper and its Configuration.
package androidx.sqlite.db;

import android.content.Context;

import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

public interface SupportSQLiteOpenHelper {
    // setWriteAheadLoggingEnabled
    void a(boolean enabled);

    // getWritableDatabase
    FrameworkSQLiteDatabase b();

    class Configuration {
        public final Context a;
        public final String b;            // database file name
        public final RoomOpenHelper c;    // callback

        public Configuration(Context context, String name, RoomOpenHelper callback) {
            this.a = context;
            this.b = name;
            this.c = callback;
        }
    }
}
