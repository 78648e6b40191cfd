// Stand-in for Room's EntityInsertionAdapter: binds an entity to the shared INSERT statement and runs it.
package androidx.room;

import androidx.sqlite.db.framework.FrameworkSQLiteStatement;

public abstract class EntityInsertionAdapter<T> extends SharedSQLiteStatement {
    public EntityInsertionAdapter(RoomDatabase database) {
        super(database);
    }

    // Binds the entity's values to the statement.
    public abstract void bind(FrameworkSQLiteStatement statement, T entity);

    // Inserts the entity and returns its row id.
    public final long insertAndReturnId(T entity) {
        FrameworkSQLiteStatement statement = acquire();
        try {
            bind(statement, entity);
            return statement.executeInsert();
        } finally {
            release(statement);
        }
    }
}
