/*
 * Sets up and checks a Room database with two tables: TableNumList holds lists, and TableNum holds
 * numbers that point to a list through list_id. createAllTables builds both tables and writes a
 * fixed identity hash into room_master_table, which Room compares on later opens to detect a
 * schema change. onValidateSchema rebuilds the expected column, foreign-key and index description
 * of each table and compares it with what TableInfo.read finds on disk. It stops at the first
 * mismatch and returns a failed result whose message prints both forms.
 */
package app.database;

import com.galberia.fast.auto.redial.database.AppDatabase_Impl;

import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

/**
 * Room's open helper calls this delegate; the version given to super is the schema version the
 * helper expects.
 */
public class AppSchemaCallback extends RoomOpenHelper.Delegate {
    public final AppDatabase_Impl database;
    public AppSchemaCallback(AppDatabase_Impl database, int version) {
        super(version);
        this.database = database;
    }
    // Creates both tables and stores the schema identity hash.
    @Override
    public void createAllTables(SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `TableNumList` (`list_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `list_name` TEXT, `contacts_count` TEXT)");
        // With ON DELETE CASCADE, deleting a TableNumList row also removes the TableNum rows that
        // share its list_id, when SQLite foreign-key enforcement is on.
        db.execSQL("CREATE TABLE IF NOT EXISTS `TableNum` (`num_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `list_id` INTEGER NOT NULL, `num` TEXT, `ext` TEXT, FOREIGN KEY(`list_id`) REFERENCES `TableNumList`(`list_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a fixed id keeps a single hash row even if this runs again.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd818c638237ff9ff236133f5e9eef8d9')");
    }
    // Compares the tables found in the database with the expected schema.
    @Override
    public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Column arguments are name, type, notNull, primary-key position, default value and
        // created-from; for example, list_id is NOT NULL and primary key position 1, while the
        // other two are nullable with position 0.
        HashMap<String, TableInfo.Column> numListColumns = new HashMap<String, TableInfo.Column>(3);
        numListColumns.put("list_id", new TableInfo.Column("list_id", "INTEGER", true, 1, null, 1));
        numListColumns.put("list_name", new TableInfo.Column("list_name", "TEXT", false, 0, null, 1));
        numListColumns.put("contacts_count", new TableInfo.Column("contacts_count", "TEXT", false, 0, null, 1));
        HashSet<TableInfo.ForeignKey> numListForeignKeys = new HashSet<TableInfo.ForeignKey>(0);
        HashSet<TableInfo.Index> numListIndices = new HashSet<TableInfo.Index>(0);
        TableInfo expectedNumList = new TableInfo("TableNumList", numListColumns, numListForeignKeys, numListIndices);
        TableInfo existingNumList = TableInfo.read(db, "TableNumList");
        // TableNum is only checked after TableNumList matches, so a failure message names one
        // table at a time.
        if (!expectedNumList.equals(existingNumList)) {
            return new RoomOpenHelper.ValidationResult(false, "TableNumList(com.galberia.fast.auto.redial.database.tableNumList.TableNumList).\n Expected:\n" + expectedNumList + "\n" + " Found:\n" + existingNumList);
        } else {
            HashMap<String, TableInfo.Column> numColumns = new HashMap<String, TableInfo.Column>(4);
            numColumns.put("num_id", new TableInfo.Column("num_id", "INTEGER", true, 1, null, 1));
            // list_id is marked not-null and position 0 because the CREATE statement declares it
            // NOT NULL but not part of the key.
            numColumns.put("list_id", new TableInfo.Column("list_id", "INTEGER", true, 0, null, 1));
            numColumns.put("num", new TableInfo.Column("num", "TEXT", false, 0, null, 1));
            numColumns.put("ext", new TableInfo.Column("ext", "TEXT", false, 0, null, 1));
            HashSet<TableInfo.ForeignKey> numForeignKeys = new HashSet<TableInfo.ForeignKey>(1);
            // Arguments are the referenced table, ON DELETE, ON UPDATE, local columns and
            // referenced columns; they must match the FOREIGN KEY clause in createAllTables, or
            // validation fails.
            numForeignKeys.add(new TableInfo.ForeignKey("TableNumList", "CASCADE", "NO ACTION", Arrays.asList("list_id"), Arrays.asList("list_id")));
            HashSet<TableInfo.Index> numIndices = new HashSet<TableInfo.Index>(0);
            TableInfo expectedNum = new TableInfo("TableNum", numColumns, numForeignKeys, numIndices);
            TableInfo existingNum = TableInfo.read(db, "TableNum");
            if (!expectedNum.equals(existingNum)) {
                return new RoomOpenHelper.ValidationResult(false, "TableNum(com.galberia.fast.auto.redial.database.tableNum.TableNum).\n Expected:\n" + expectedNum + "\n" + " Found:\n" + existingNum);
            } else {
                // A valid result with no message is returned only when both tables match.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }
    }
}
