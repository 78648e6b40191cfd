// Stand-in for Room's RoomDatabase (obfuscated name) with its nested JournalMode and
// MigrationContainer; the work is in androidx.room.RoomDatabase.
package g.u;

import androidx.room.RoomDatabase;

public abstract class g_2 extends RoomDatabase {
    // JournalMode
    public enum b {
        AUTOMATIC, TRUNCATE, WRITE_AHEAD_LOGGING
    }

    // MigrationContainer (this app has no migrations)
    public static class c {
        public c() {
        }
    }
}
