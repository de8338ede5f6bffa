/*
 * A concrete database that defines the version-2 schema, checks it on open and hands out lazily
 * created DAO objects. createOpenHelper wraps an anonymous Delegate in a SchemaOpenHelper and
 * passes it to the configured factory. That helper then calls the Delegate's create, open,
 * migrate, drop and validate methods as the file's state changes. The static accessors let the
 * Delegate reach this instance's inherited callbacks list and database field. Each DAO getter
 * builds its object once, using double-checked locking on this instance.
 */
package org.jalbetro.engine.core.database;

import androidx.room.InvalidationTracker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.jalbetro.engine.AppDatabase;
import org.jalbetro.engine.CancellationHelper;
import org.jalbetro.engine.DatabaseConfig;
import org.jalbetro.engine.EntryDao;
import org.jalbetro.engine.EntryDao2;
import org.jalbetro.engine.EventSink;
import org.jalbetro.engine.EventSinkImpl;
import org.jalbetro.engine.SchemaOpenHelper;
import org.jalbetro.engine.TableSchema;
import org.jalbetro.engine.DatabaseConnection;
import org.jalbetro.engine.SqlOpenHelper;
import org.jalbetro.engine.StringDecryptor;
import org.jalbetro.engine.SuspendingSource;
import org.jalbetro.engine.RecordDaoImpl;

public final class LicenseDatabase_Impl extends LicenseDatabase {
    /**
     * Each DAO field stays null until its getter first runs. It is volatile so the getter's
     * unlocked fast path sees a fully built object.
     */
    public volatile EventSink licenseDaoImpl;
    public volatile EntryDao activationDaoImpl;
    public volatile SuspendingSource usageDaoImpl;

    // Accessors used by the open helper delegate
    public static List getDropCallbacks(LicenseDatabase_Impl impl) {
        // All three callback accessors return the same list. The drop, create and open paths
        // differ only in which Callback method they call on each entry.
        return impl.callbacks;
    }

    public static List getCreateCallbacks(LicenseDatabase_Impl impl) {
        return impl.callbacks;
    }

    public static DatabaseConnection setDatabaseHandle(LicenseDatabase_Impl impl, DatabaseConnection connection) {
        // The handle is stored before initInvalidation and the open callbacks run, so work started
        // from them sees the open connection.
        impl.database = connection;
        return connection;
    }

    public static void initInvalidation(LicenseDatabase_Impl impl, DatabaseConnection connection) {
        impl.initInvalidationTracker(connection);
    }

    public static List getOpenCallbacks(LicenseDatabase_Impl impl) {
        return impl.callbacks;
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // The tracker is built with two empty maps and three further string arguments.
        return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), StringDecryptor.decrypt("", ""), StringDecryptor.decrypt("", ""), StringDecryptor.decrypt("", ""));
    }

    @Override
    public SqlOpenHelper createOpenHelper(DatabaseConfig config) {
        // Schema version 2
        SchemaOpenHelper openHelper = new SchemaOpenHelper(config, new SchemaOpenHelper.Delegate(2) {
            // The 2 passed to the Delegate is the schema version, matching the end version of
            // migration1To2 in LicenseDatabase.
            @Override
            public void createAllTables(DatabaseConnection connection) {
                // Runs five SQL statements in sequence when the file is first created.
                // onValidateSchema later checks three tables, none of which is expected to have
                // foreign keys or indices.
                connection.execSQL(StringDecryptor.decrypt("", ""));
                connection.execSQL(StringDecryptor.decrypt("", ""));
                connection.execSQL(StringDecryptor.decrypt("", ""));
                connection.execSQL(StringDecryptor.decrypt("", ""));
                connection.execSQL(StringDecryptor.decrypt("", ""));
            }

            @Override
            public void onCreate(DatabaseConnection connection) {
                // The list is null-checked because the inherited callbacks field may hold no list;
                // in that case no callback runs.
                List list = LicenseDatabase_Impl.getCreateCallbacks(LicenseDatabase_Impl.this);
                if (list != null) {
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        ((AppDatabase.Callback) it.next()).onCreate(connection);
                    }
                }
            }

            @Override
            public void onOpen(DatabaseConnection connection) {
                // The order matters: the handle is set first, then the invalidation tracker, then
                // the open callbacks, so the callbacks run against a fully set-up database.
                LicenseDatabase_Impl.setDatabaseHandle(LicenseDatabase_Impl.this, connection);
                LicenseDatabase_Impl.initInvalidation(LicenseDatabase_Impl.this, connection);
                List list = LicenseDatabase_Impl.getOpenCallbacks(LicenseDatabase_Impl.this);
                if (list != null) {
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        ((AppDatabase.Callback) it.next()).onOpen(connection);
                    }
                }
            }

            @Override
            public void onPreMigrate(DatabaseConnection connection) {
            }

            @Override
            public void onPostMigrate(DatabaseConnection connection) {
                // After migrations finish, the connection is handed to
                // CancellationHelper.postMigrate.
                CancellationHelper.postMigrate(connection);
            }

            @Override
            public void dropAllTables(DatabaseConnection connection) {
                // Runs three statements, then reports the destructive migration to each registered
                // callback.
                connection.execSQL(StringDecryptor.decrypt("", ""));
                connection.execSQL(StringDecryptor.decrypt("", ""));
                connection.execSQL(StringDecryptor.decrypt("", ""));
                List list = LicenseDatabase_Impl.getDropCallbacks(LicenseDatabase_Impl.this);
                if (list != null) {
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        ((AppDatabase.Callback) it.next()).onDestructiveMigration(connection);
                    }
                }
            }

            @Override
            public SchemaOpenHelper.ValidationResult onValidateSchema(DatabaseConnection connection) {
                // The capacity of 6 matches the six columns expected in the first table. Every
                // column is given true and a trailing 1, and the fourth argument is 1 for the
                // first column and 0 for the rest.
                HashMap map = new HashMap(6);
                map.put(StringDecryptor.decrypt("", ""), new TableSchema.Column(StringDecryptor.decrypt("", ""), StringDecryptor.decrypt("", ""), true, 1, null, 1));
                map.put(StringDecryptor.decrypt("", ""), new TableSchema.Column(StringDecryptor.decrypt("", ""), StringDecryptor.decrypt("", ""), true, 0, null, 1));
                map.put(StringDecryptor.decrypt("", ""), new TableSchema.Column(StringDecryptor.decrypt("", ""), StringDecryptor.decrypt("", ""), true, 0, null, 1));
                map.put(StringDecryptor.decrypt("", ""), new TableSchema.Column(StringDecryptor.decrypt("", ""), StringDecryptor.decrypt("", ""), true, 0, null, 1));
                map.put(StringDecryptor.decrypt("", ""), new TableSchema.Column(StringDecryptor.decrypt("", ""), StringDecryptor.decrypt("", ""), true, 0, null, 1));
                map.put(StringDecryptor.decrypt("", ""), new TableSchema.Column(StringDecryptor.decrypt("", ""), StringDecryptor.decrypt("", ""), true, 0, null, 1));
                HashSet<TableSchema.ForeignKey> hashSet = new HashSet<>(0);
                HashSet<TableSchema.Index> hashSet2 = new HashSet<>(0);
                TableSchema expectedTable = new TableSchema(StringDecryptor.decrypt("", ""), map, hashSet, hashSet2);
                // The table's actual layout is read from the open connection and compared by
                // equals. On a mismatch, the failure message joins two strings with the expected
                // and found layouts.
                TableSchema foundTable = TableSchema.read(connection, StringDecryptor.decrypt("", ""));
                // Validation returns at the first table that differs, so later tables are not
                // checked in that run.
                if (!expectedTable.equals(foundTable)) {
                    return new SchemaOpenHelper.ValidationResult(false, StringDecryptor.decrypt("", "") + expectedTable + StringDecryptor.decrypt("", "") + foundTable);
                }
                HashMap map2 = new HashMap(3);
                map2.put(StringDecryptor.decrypt("", ""), new TableSchema.Column(StringDecryptor.decrypt("", ""), StringDecryptor.decrypt("", ""), true, 1, null, 1));
                map2.put(StringDecryptor.decrypt("", ""), new TableSchema.Column(StringDecryptor.decrypt("", ""), StringDecryptor.decrypt("", ""), true, 0, null, 1));
                map2.put(StringDecryptor.decrypt("", ""), new TableSchema.Column(StringDecryptor.decrypt("", ""), StringDecryptor.decrypt("", ""), true, 0, null, 1));
                HashSet<TableSchema.ForeignKey> hashSet3 = new HashSet<>(0);
                HashSet<TableSchema.Index> hashSet4 = new HashSet<>(0);
                TableSchema expectedTable2 = new TableSchema(StringDecryptor.decrypt("", ""), map2, hashSet3, hashSet4);
                TableSchema foundTable2 = TableSchema.read(connection, StringDecryptor.decrypt("", ""));
                if (!expectedTable2.equals(foundTable2)) {
                    return new SchemaOpenHelper.ValidationResult(false, StringDecryptor.decrypt("", "") + expectedTable2 + StringDecryptor.decrypt("", "") + foundTable2);
                }
                HashMap map3 = new HashMap(3);
                map3.put(StringDecryptor.decrypt("", ""), new TableSchema.Column(StringDecryptor.decrypt("", ""), StringDecryptor.decrypt("", ""), true, 1, null, 1));
                // Unlike the other two tables, the third has two columns with a nonzero fourth
                // argument, 1 and then 2.
                map3.put(StringDecryptor.decrypt("", ""), new TableSchema.Column(StringDecryptor.decrypt("", ""), StringDecryptor.decrypt("", ""), true, 2, null, 1));
                map3.put(StringDecryptor.decrypt("", ""), new TableSchema.Column(StringDecryptor.decrypt("", ""), StringDecryptor.decrypt("", ""), true, 0, null, 1));
                HashSet<TableSchema.ForeignKey> hashSet5 = new HashSet<>(0);
                HashSet<TableSchema.Index> hashSet6 = new HashSet<>(0);
                TableSchema expectedTable3 = new TableSchema(StringDecryptor.decrypt("", ""), map3, hashSet5, hashSet6);
                TableSchema foundTable3 = TableSchema.read(connection, StringDecryptor.decrypt("", ""));
                if (!expectedTable3.equals(foundTable3)) {
                    return new SchemaOpenHelper.ValidationResult(false, StringDecryptor.decrypt("", "") + expectedTable3 + StringDecryptor.decrypt("", "") + foundTable3);
                }
                // Reached only when all three tables match.
                return new SchemaOpenHelper.ValidationResult(true, null);
            }
        }, StringDecryptor.decrypt("", ""), StringDecryptor.decrypt("", ""));
        // The configuration takes its context and name from config and uses openHelper as its
        // callback. The factory in config decides which concrete helper is returned.
        SqlOpenHelper.Configuration configuration = SqlOpenHelper.Configuration.builder(config.context).name(config.name).callback(openHelper).build();
        return config.helperFactory.create(configuration);
    }

    @Override
    public List getAutoMigrations(Map autoMigrationSpecs) {
        // No auto-migrations are declared; the explicit migration is added in
        // LicenseDatabase.buildDatabase.
        return new ArrayList();
    }

    @Override
    public Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public Map getDaoImplementations() {
        // Maps each DAO interface to the list returned by a static method on its implementation
        // class.
        HashMap map = new HashMap();
        map.put(EventSink.class, EventSinkImpl.getRequiredConverters());
        map.put(EntryDao.class, EntryDao2.getEmptyList());
        map.put(SuspendingSource.class, RecordDaoImpl.emptyList());
        return map;
    }

    @Override
    public EventSink getLicenseDao() {
        // The fast path skips the lock once the DAO exists.
        if (this.licenseDaoImpl != null) {
            return this.licenseDaoImpl;
        }
        // Checking again under the lock stops two threads from each building a DAO on first use;
        // the same pattern repeats in the two getters below.
        synchronized (this) {
            if (this.licenseDaoImpl == null) {
                this.licenseDaoImpl = new EventSinkImpl(this);
            }
        }
        return this.licenseDaoImpl;
    }

    @Override
    public EntryDao getActivationDao() {
        if (this.activationDaoImpl != null) {
            return this.activationDaoImpl;
        }
        synchronized (this) {
            if (this.activationDaoImpl == null) {
                this.activationDaoImpl = new EntryDao2(this);
            }
        }
        return this.activationDaoImpl;
    }

    @Override
    public SuspendingSource getUsageDao() {
        if (this.usageDaoImpl != null) {
            return this.usageDaoImpl;
        }
        synchronized (this) {
            if (this.usageDaoImpl == null) {
                this.usageDaoImpl = new RecordDaoImpl(this);
            }
        }
        return this.usageDaoImpl;
    }
}
