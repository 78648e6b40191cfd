// Stand-in for FrameworkSQLiteStatement (obfuscated name): the same thing under its real name.
package g.w.a.f;

import android.database.sqlite.SQLiteStatement;

import androidx.sqlite.db.framework.FrameworkSQLiteStatement;

public class f_2 extends FrameworkSQLiteStatement {
    public f_2(SQLiteStatement statement) {
        super(statement);
    }

    // executeUpdateDelete: runs the UPDATE/DELETE and returns the number of rows changed.
    public int a() {
        return b.executeUpdateDelete();
    }
}
