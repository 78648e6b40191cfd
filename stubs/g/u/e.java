// Stand-in for Room's InvalidationTracker (obfuscated name): only its link back to the database.
package g.u;

import androidx.room.RoomDatabase;

public class e {
    public final RoomDatabase d;

    public e(RoomDatabase database) {
        this.d = database;
    }
}
