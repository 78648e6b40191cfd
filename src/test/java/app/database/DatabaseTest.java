package app.database;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.galberia.fast.auto.redial.TestSupport;
import com.galberia.fast.auto.redial.database.AppDatabase;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The schema check run when the database file is opened. */
@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {
    static final String LIST = "CREATE TABLE TableNumList (list_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, list_name TEXT, contacts_count TEXT)";
    static final String NUM = "CREATE TABLE TableNum (num_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, list_id INTEGER NOT NULL, num TEXT, ext TEXT, FOREIGN KEY(list_id) REFERENCES TableNumList(list_id) ON DELETE CASCADE)";

    @After
    public void tearDown() {
        ((SQLiteOpenHelper) AppDatabase.INSTANCE.mOpenHelper).close();
        TestSupport.resetSingletons();
    }

    /** Writes a version-1 database file with the given tables, then opens it through the app. */
    static String open(String... tables) {
        Context app = RuntimeEnvironment.getApplication();
        app.deleteDatabase("auto_redial.db");
        SQLiteDatabase db = app.openOrCreateDatabase("auto_redial.db", 0, null);
        for (String sql : tables) db.execSQL(sql);
        db.setVersion(1);
        db.close();
        if (AppDatabase.INSTANCE != null) ((SQLiteOpenHelper) AppDatabase.INSTANCE.mOpenHelper).close();
        AppDatabase.INSTANCE = null;
        try {
            return String.valueOf(AppDatabase.getInstance(app).dialDao().countByListId(1));
        } catch (IllegalStateException e) {
            return e.getMessage();
        }
    }

    @Test
    public void aTableThatDiffersFailsValidation() {
        assertTrue(open(LIST, NUM).equals("0"));
        // A missing column in the first table.
        String msg = open(LIST.replace(", contacts_count TEXT", ""), NUM);
        assertTrue(msg, msg.startsWith("Database has an invalid schema: TableNumList"));
        // A NOT NULL the app does not declare.
        msg = open(LIST.replace("list_name TEXT", "list_name TEXT NOT NULL"), NUM);
        assertTrue(msg, msg.startsWith("Database has an invalid schema: TableNumList"));
        // The second table's foreign key without its delete action.
        msg = open(LIST, NUM.replace(" ON DELETE CASCADE", ""));
        assertTrue(msg, msg.startsWith("Database has an invalid schema: TableNum("));
    }
}
