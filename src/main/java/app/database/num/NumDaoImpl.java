/*
 * Reads and writes TableNum rows through one RoomDatabase. insertNum binds a NumEntity into a
 * compiled INSERT OR REPLACE inside a transaction and returns the new row id. countByListId and
 * getNumsByListId take a pooled query, run it through DBUtil, read the cursor, and return both
 * cursor and query in finally. Each method checks that it is not running on the main thread before
 * it touches the database.
 */
package app.database.num;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.framework.FrameworkSQLiteStatement;

import app.calls.receiver.CallEndHelper;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class NumDaoImpl implements NumDao {
    public final RoomDatabase __db;

    // The adapter compiles its INSERT once and reuses it for later inserts.
    public final EntityInsertionAdapter<NumEntity> __insertionAdapterOfTableNum;

    // Shared statement that deletes one TableNum row by num_id.
    public final SharedSQLiteStatement __deleteAdapterOfTableNum;

    public NumDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfTableNum = new EntityInsertionAdapter<NumEntity>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns a numId of 0 into NULL, so SQLite assigns the next
                // autoincrement id. A nonzero numId such as 5 overwrites row 5 through OR REPLACE.
                return "INSERT OR REPLACE INTO `TableNum` (`num_id`,`list_id`,`num`,`ext`) VALUES (nullif(?, 0),?,?,?)";
            }

            @Override
            public void bind(FrameworkSQLiteStatement stmt, NumEntity value) {
                // Parameter positions follow the column list in the INSERT: 1 num_id, 2 list_id, 3
                // num, 4 ext.
                stmt.bindLong(1, value.numId);
                stmt.bindLong(2, value.listId);
                // Null strings are bound as SQL NULL, which both TEXT columns allow.
                if (value.num == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.num);
                }
                if (value.ext == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.ext);
                }
            }
        };
        this.__deleteAdapterOfTableNum = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // SQLite matches table names without regard to case, so tablenum refers to
                // TableNum.
                return "DELETE FROM tablenum WHERE num_id = ?";
            }
        };
    }

    // Returns the value from the insertion adapter. setTransactionSuccessful() is reached only if the
    // insert does not throw, while endTransaction() in finally runs either way.
    public long insertNum(final NumEntity num) {
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
            // insertAndReturnId gives the rowid of the inserted or replaced row.
            final long _result = __insertionAdapterOfTableNum.insertAndReturnId(num);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    public int countByListId(final long listId) {
        // list_id is NOT NULL, so COUNT(list_id) equals the number of matching rows.
        final String _sql = "SELECT COUNT(list_id) FROM tablenum WHERE list_id = ?";
        // The query comes from Room's pool sized for one argument and must be released, which the
        // finally block does after the cursor closes.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, listId);
        __db.assertNotMainThread();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _result;
            // An aggregate query without GROUP BY yields one row, so the else branch is only a
            // fallback that reports 0.
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    public List<NumEntity> getNumsByListId(final long listId) {
        final String _sql = "SELECT * FROM TableNum WHERE list_id=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, listId);
        __db.assertNotMainThread();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are resolved once before the loop rather than per row.
            final int _cursorIndexOfNumId = CallEndHelper.columnIndex(_cursor, "num_id");
            final int _cursorIndexOfListId = CallEndHelper.columnIndex(_cursor, "list_id");
            final int _cursorIndexOfNum = CallEndHelper.columnIndex(_cursor, "num");
            final int _cursorIndexOfExt = CallEndHelper.columnIndex(_cursor, "ext");
            // The list is presized to the cursor's row count; no rows gives an empty list, not
            // null.
            final List<NumEntity> _result = new ArrayList<NumEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final long _tmpListId;
                _tmpListId = _cursor.getLong(_cursorIndexOfListId);
                final String _tmpNum;
                _tmpNum = _cursor.getString(_cursorIndexOfNum);
                final String _tmpExt;
                _tmpExt = _cursor.getString(_cursorIndexOfExt);
                // The constructor does not take numId, so it is set from the cursor afterwards.
                final NumEntity _item = new NumEntity(_tmpListId,_tmpNum,_tmpExt);
                _item.numId = _cursor.getLong(_cursorIndexOfNumId);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
