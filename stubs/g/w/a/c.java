// Stand-in for SupportSQLiteOpenHelper (obfuscated name) and its Configuration `b`.
package g.w.a;

import android.content.Context;

import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

public interface c {
    // setWriteAheadLoggingEnabled
    void a(boolean enabled);

    // getWritableDatabase
    FrameworkSQLiteDatabase b();

    class b {
        public final Context a;
        public final String b;            // database file name
        public final RoomOpenHelper c;    // callback

        public b(Context context, String name, RoomOpenHelper callback) {
            this.a = context;
            this.b = name;
            this.c = callback;
        }
    }
}
