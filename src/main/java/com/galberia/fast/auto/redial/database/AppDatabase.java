/*
 * Holds the single Room database for the app and builds it by hand rather than through a Room
 * builder. buildDatabase assembles a DatabaseConfiguration and settles the journal mode. It then
 * creates the implementation class by reflection, wraps a RoomOpenHelper with AppSchemaCallback
 * into a framework SQLite open helper, and copies the configuration onto the instance. getInstance
 * builds the database once and caches it in INSTANCE. Subclasses supply the two DAO getters.
 */
package com.galberia.fast.auto.redial.database;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.MultiInstanceInvalidationClient;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.SQLiteCopyOpenHelper;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import app.database.AppSchemaCallback;
import app.database.num.NumDao;
import app.database.numlist.NumListDao;

import java.util.concurrent.Executor;

public abstract class AppDatabase extends RoomDatabase {
    /**
     * INSTANCE is written under the class lock in getInstance, and volatile makes the finished
     * instance visible to threads that read the field directly.
     */
    public static volatile AppDatabase INSTANCE;

    public abstract NumDao dialDao();

    public abstract NumListDao numberDao();

    /**
     * Being static synchronized, concurrent first calls build only one database. The context is
     * used only on the call that builds, and later calls ignore it.
     */
    public static synchronized AppDatabase getInstance(Context context) {
        if (INSTANCE == null) {
            INSTANCE = buildDatabase(context);
        }
        return INSTANCE;
    }

    public static AppDatabase buildDatabase(Context context) {
        String name = "auto_redial.db";
        if (name.trim().length() == 0) {
            throw new IllegalArgumentException("Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder");
        }
        // The mode starts as AUTOMATIC, so the branch below always runs and turns it into either
        // WRITE_AHEAD_LOGGING or TRUNCATE.
        RoomDatabase.JournalMode journalMode = RoomDatabase.JournalMode.AUTOMATIC;
        // An empty container means no migrations are registered.
        RoomDatabase.MigrationContainer migrationContainer = new RoomDatabase.MigrationContainer();
        if (context == null) {
            throw new IllegalArgumentException("Cannot provide null context for the database.");
        }
        // The same IO executor is passed as both the query executor and the transaction executor.
        Executor ioExecutor = ArchTaskExecutor.sIOThreadExecutor;
        FrameworkSQLiteOpenHelperFactory openHelperFactory = new FrameworkSQLiteOpenHelperFactory();
        // Automatic mode uses write-ahead logging unless the device is low on RAM.
        if (journalMode == RoomDatabase.JournalMode.AUTOMATIC) {
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            // Before KitKat, isLowRamDevice is not called and the device counts as not low-RAM, so
            // it gets write-ahead logging. A null ActivityManager or a low-RAM device gets
            // TRUNCATE.
            if (activityManager != null && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? !activityManager.isLowRamDevice() : true)) {
                journalMode = RoomDatabase.JournalMode.WRITE_AHEAD_LOGGING;
            } else {
                journalMode = RoomDatabase.JournalMode.TRUNCATE;
            }
        }
        // Callbacks are null, main-thread queries are allowed, multi-instance invalidation is off,
        // migrations are required, destructive downgrade is off, and no prepackaged copy source is
        // set.
        DatabaseConfiguration configuration = new DatabaseConfiguration(context, name, openHelperFactory, migrationContainer, null, true, journalMode,
                ioExecutor, ioExecutor, false, true, false, null, null, null);

        // The generated implementation class is looked up by name.
        String packageName = AppDatabase.class.getPackage().getName();
        String canonicalName = AppDatabase.class.getCanonicalName();
        // wal stays true only when the resolved mode is WRITE_AHEAD_LOGGING, as checked on 368.
        boolean wal = true;
        // Example: "com.galberia.fast.auto.redial.database.AppDatabase" becomes "AppDatabase_Impl"
        // in the same package. A nested class Outer.Inner would become "Outer_Inner_Impl".
        // Renaming or moving this class breaks the lookup.
        String implName = (!packageName.isEmpty() ? canonicalName.substring(packageName.length() + 1) : canonicalName)
                .replace('.', '_') + "_Impl";
        Object instance;
        try {
            // newInstance needs an accessible no-argument constructor. Each reflective failure is
            // rethrown as a RuntimeException naming the class.
            instance = Class.forName(packageName.isEmpty() ? implName : packageName + "." + implName).newInstance();
        } catch (ClassNotFoundException ex) {
            throw new RuntimeException("cannot find implementation for " + AppDatabase.class.getCanonicalName()
                    + ". " + implName + " does not exist");
        } catch (IllegalAccessException ex) {
            throw new RuntimeException("Cannot access the constructor" + AppDatabase.class.getCanonicalName());
        } catch (InstantiationException ex) {
            throw new RuntimeException("Failed to create an instance of " + AppDatabase.class.getCanonicalName());
        }
        RoomDatabase database = (RoomDatabase) instance;
        // The cast to AppDatabase_Impl is needed because AppSchemaCallback takes the concrete
        // type. It fails if the class found by name does not extend AppDatabase_Impl.
        AppDatabase_Impl impl = (AppDatabase_Impl) database;
        AppSchemaCallback delegate = new AppSchemaCallback(impl, 1);
        RoomOpenHelper openHelperCallback = new RoomOpenHelper(configuration, delegate, "d818c638237ff9ff236133f5e9eef8d9",
                "946d5b468a845fcee1226aed684f7b3b");
        Context configContext = configuration.context;
        String configName = configuration.name;
        if (configContext == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        SupportSQLiteOpenHelper.Configuration helperConfiguration = new SupportSQLiteOpenHelper.Configuration(configContext, configName, openHelperCallback);
        SupportSQLiteOpenHelper openHelper = configuration.sqliteOpenHelperFactory.create(helperConfiguration);
        database.mOpenHelper = openHelper;
        if (openHelper instanceof SQLiteCopyOpenHelper) {
            ((SQLiteCopyOpenHelper) openHelper).mDatabaseConfiguration = configuration;
        }
        if (configuration.journalMode != RoomDatabase.JournalMode.WRITE_AHEAD_LOGGING) {
            wal = false;
        }
        // The helper's WAL flag is set before the database is first opened, and 375 mirrors the
        // same value on the instance so the two agree.
        database.mOpenHelper.setWriteAheadLoggingEnabled(wal);
        // With the configuration above, mCallbacks is set to null.
        database.mCallbacks = configuration.callbacks;
        database.mQueryExecutor = configuration.queryExecutor;
        database.mAllowMainThreadQueries = configuration.allowMainThreadQueries;
        database.mWriteAheadLoggingEnabled = wal;
        if (configuration.multiInstanceInvalidation) {
            InvalidationTracker tracker = database.mInvalidationTracker;
            Context trackerContext = configuration.context;
            String trackerName = configuration.name;
            // The tracker executor is read from the database's mQueryExecutor, so this must come
            // after 373 assigns it, or the client would get null.
            Executor trackerExecutor = tracker.mDatabase.mQueryExecutor;
            // The client is created only for its constructor's effects and is not stored; with
            // multiInstanceInvalidation false this block does not run.
            new MultiInstanceInvalidationClient(trackerContext, trackerName, tracker, trackerExecutor);
        }
        return (AppDatabase) database;
    }
}
