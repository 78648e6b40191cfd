/*
 * Writes TableNumList rows through one RoomDatabase: an insertion adapter for adding or replacing
 * lists and a shared DELETE statement for removing one by id. Each public method checks that it is
 * not on the main thread and runs its write inside a transaction that is committed only if the
 * statement does not throw.
 */
package app.database.numlist;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.framework.FrameworkSQLiteStatement;

@SuppressWarnings({"unchecked", "deprecation"})
public final class NumListDaoImpl implements NumListDao {
    public final RoomDatabase __db;

    public final EntityInsertionAdapter<NumList> __insertionAdapterOfNumList;

    public final SharedSQLiteStatement __deleteAdapterOfNumList;

    public NumListDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfNumList = new EntityInsertionAdapter<NumList>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) lets a listId of 0 become NULL, so SQLite assigns the id. A nonzero
                // listId replaces the existing row with that id.
                return "INSERT OR REPLACE INTO `TableNumList` (`list_id`,`list_name`,`contacts_count`) VALUES (nullif(?, 0),?,?)";
            }

            @Override
            public void bind(FrameworkSQLiteStatement stmt, NumList value) {
                // Positions follow the column list: 1 list_id, 2 list_name, 3 contacts_count, with
                // null strings bound as SQL NULL.
                stmt.bindLong(1, value.listId);
                if (value.listName == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.listName);
                }
                if (value.contactsCount == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.contactsCount);
                }
            }
        };
        this.__deleteAdapterOfNumList = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Deleting a list here cascades to its TableNum rows through the foreign key
                // declared on TableNum.
                return "DELETE FROM tablenumlist WHERE list_id = ?";
            }
        };
    }

    // Same shape as the TableNum insert: setTransactionSuccessful() only on success, endTransaction()
    // always.
    public long insertNumList(final NumList numList) {
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
            final long _result = __insertionAdapterOfNumList.insertAndReturnId(numList);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    // Deletes one list with the delete statement, in the same transaction shape as the insert.
    public void deleteNumList(final long listId) {
        __db.assertNotMainThread();
        // The statement is acquired and bound before the transaction, and it is handed back in
        // finally only after endTransaction, so it is released whether or not the delete throws.
        final FrameworkSQLiteStatement _stmt = __deleteAdapterOfNumList.acquire();
        _stmt.bindLong(1, listId);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __deleteAdapterOfNumList.release(_stmt);
        }
    }
}
