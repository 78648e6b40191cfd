/*
 * Deletes one number from the list being edited. It removes the entry from the adapter and
 * notifies the RecyclerView, then deletes the database row. The delete uses the DAO's shared
 * statement directly: it binds the id, runs the statement in a transaction, then releases it.
 */
package numberlist.ui;

import android.view.View;

import com.galberia.fast.auto.redial.database.AppDatabase;

import app.database.num.NumDaoImpl;
import app.database.num.NumEntity;

import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.framework.FrameworkSQLiteStatement;

public class NumberDeleteClickListener implements View.OnClickListener {

    public final NumberEditListAdapter adapter;
    public final NumEntity item;
    public final NumberEditListAdapter.EditViewHolder holder;

    public NumberDeleteClickListener(NumberEditListAdapter adapter, NumberEditListAdapter.EditViewHolder holder, NumEntity item) {
        this.adapter = adapter;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // Reads the holder's position at click time because earlier deletes shift rows; with 3
        // numbers, a position of -1 or 3 fails the check and the click is ignored.
        int pos = holder.getAdapterPosition();
        int currentSize = adapter.numbers.size();
        if (pos < currentSize && pos >= 0) {
            // Blocks a second tap on this button until binding sets a new click listener.
            v.setClickable(false);
            adapter.numbers.remove(pos);
            adapter.mObservable.notifyItemRangeRemoved(pos, 1);

            int newSize = adapter.numbers.size();
            adapter.mObservable.notifyItemRangeChanged(pos, newSize);

            NumDaoImpl numDao = (NumDaoImpl) AppDatabase.getInstance(adapter.context).dialDao();
            long numId = item.numId;
            // Delete the number from the database inside a transaction
            numDao.__db.assertNotMainThread();
            FrameworkSQLiteStatement statement = numDao.__deleteAdapterOfTableNum.acquire();
            statement.bindLong(1, numId);
            numDao.__db.beginTransaction();
            try {
                statement.executeUpdateDelete();
                numDao.__db.setTransactionSuccessful();
            } finally {
                numDao.__db.endTransaction();
                // Clears the in-use flag only when this statement is the cached shared one, so
                // later acquire calls can reuse it.
                SharedSQLiteStatement sharedStatement = numDao.__deleteAdapterOfTableNum;
                if (statement == sharedStatement.mStmt) {
                    sharedStatement.mLock.set(false);
                }
            }
        }
    }
}
