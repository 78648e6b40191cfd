// Stand-in for SupportSQLiteOpenHelper and its Configuration. getWritableDatabase hands out
// android's SQLiteDatabase itself, since the helper is android's SQLiteOpenHelper.
package androidx.sqlite.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import androidx.room.RoomOpenHelper;

public interface SupportSQLiteOpenHelper {
    void setWriteAheadLoggingEnabled(boolean enabled);

    SQLiteDatabase getWritableDatabase();

    class Configuration {
        public final Context context;
        public final String name;       // database file name
        public final RoomOpenHelper callback;

        public Configuration(Context context, String name, RoomOpenHelper callback) {
            this.context = context;
            this.name = name;
            this.callback = callback;
        }
    }
}
