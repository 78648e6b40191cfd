// Stand-in for Room's InvalidationTracker: only its link back to the database.
package androidx.room;

public class InvalidationTracker {
    public final RoomDatabase mDatabase;

    public InvalidationTracker(RoomDatabase database) {
        this.mDatabase = database;
    }
}
