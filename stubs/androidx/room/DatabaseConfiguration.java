// Stand-in for Room's DatabaseConfiguration: the settings AppDatabase reads back.
package androidx.room;

import android.content.Context;

import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import g.u.g_2;

import java.io.File;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;

public class DatabaseConfiguration {
    public final FrameworkSQLiteOpenHelperFactory a;               // open-helper factory
    public final Context b;
    public final String c;          // database name
    public final List<Object> e;    // callbacks
    public final boolean f;         // main-thread queries allowed
    public final g_2.b g;           // journal mode
    public final Executor h;        // query executor
    public final boolean j;         // multi-instance invalidation

    public DatabaseConfiguration(Context context, String name, FrameworkSQLiteOpenHelperFactory factory, g_2.c migrations, List<Object> callbacks,
             boolean allowMainThreadQueries, g_2.b journalMode, Executor queryExecutor,
             Executor transactionExecutor, boolean multiInstanceInvalidation, boolean requireMigration,
             boolean allowDestructiveMigrationOnDowngrade, Set<Integer> migrationNotRequiredFrom,
             String copyFromAssetPath, File copyFromFile) {
        this.a = factory;
        this.b = context;
        this.c = name;
        this.e = callbacks;
        this.f = allowMainThreadQueries;
        this.g = journalMode;
        this.h = queryExecutor;
        this.j = multiInstanceInvalidation;
    }
}
