// Stand-in for Room's InvalidationTracker: only its link back to the database.
package androidx.room;

public class InvalidationTracker {
    public final RoomDatabase d;

    public InvalidationTracker(RoomDatabase database) {
        this.d = database;
    }
}
