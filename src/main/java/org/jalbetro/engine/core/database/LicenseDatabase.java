/*
 * Declares an abstract database that exposes three DAOs and keeps one shared process-wide
 * instance, created on first request. Companion.getDatabase reads the volatile instance without a
 * lock. If it is null, getDatabase locks on the Companion, reads it again, and only then calls
 * buildDatabase. buildDatabase registers OpenCallback and the version 1 to 2 migration before
 * building. The static getter and setter are how the Companion reads and writes the shared field.
 */
package org.jalbetro.engine.core.database;

import android.content.Context;

import org.jalbetro.engine.AppDatabase;
import org.jalbetro.engine.DatabaseBuilders;
import org.jalbetro.engine.DefaultConstructorMarker;
import org.jalbetro.engine.EntryDao;
import org.jalbetro.engine.EventSink;
import org.jalbetro.engine.Preconditions;
import org.jalbetro.engine.DatabaseConnection;
import org.jalbetro.engine.SchemaMigration;
import org.jalbetro.engine.StringDecryptor;
import org.jalbetro.engine.SuspendingSource;

public abstract class LicenseDatabase extends AppDatabase {
    public abstract EventSink getLicenseDao();

    public abstract EntryDao getActivationDao();

    public abstract SuspendingSource getUsageDao();

    public static final Companion companion = new Companion(null);
    /**
     * This is volatile so that the unlocked first read in getDatabase sees a complete object once
     * another thread has stored it.
     */
    private static volatile LicenseDatabase instance;

    // Schema migration from version 1 to 2
    private static final SchemaMigration migration1To2 = new SchemaMigration(1, 2) {
        @Override
        public void migrate(DatabaseConnection connection) {
            // Upgrades an existing version-1 file in place by running one SQL statement; a thrown
            // exception stops the upgrade.
            Preconditions.checkNotNullParameter(connection, StringDecryptor.decrypt("", ""));
            connection.execSQL(StringDecryptor.decrypt("", ""));
        }
    };

    public static final LicenseDatabase getInstance() {
        return instance;
    }

    public static final SchemaMigration getMigration1To2() {
        return migration1To2;
    }

    public static final void setInstance(LicenseDatabase licenseDatabase) {
        instance = licenseDatabase;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final LicenseDatabase buildDatabase(Context context) {
            // This has no null check and no lock, and it does not store its result. Calling it
            // directly, instead of through getDatabase, creates a second database object alongside
            // the shared one.
            return (LicenseDatabase) DatabaseBuilders.databaseBuilder(context, LicenseDatabase.class, StringDecryptor.decrypt("", ""))
                    .addCallback(new OpenCallback()).addMigrations(LicenseDatabase.getMigration1To2()).build();
        }

        public Companion() {
        }

        public final LicenseDatabase getDatabase(Context context) {
            Preconditions.checkNotNullParameter(context, StringDecryptor.decrypt("", ""));
            LicenseDatabase database = LicenseDatabase.getInstance();
            if (database == null) {
                // The lock is the Companion object. Reading instance again inside the lock catches
                // a database that another thread stored while this one waited, so racing callers
                // end up with a single built instance.
                synchronized (this) {
                    database = LicenseDatabase.getInstance();
                    if (database == null) {
                        LicenseDatabase builtDatabase = LicenseDatabase.companion.buildDatabase(context);
                        LicenseDatabase.setInstance(builtDatabase);
                        database = builtDatabase;
                    }
                }
            }
            return database;
        }
    }
}
