/*
 * A database callback that runs the default create handling and then starts LicenseSyncer. It
 * fires only when the database file is first created, not on later opens.
 */
package org.jalbetro.engine.core.database;

import org.jalbetro.engine.AppDatabase;
import org.jalbetro.engine.DatabaseConnection;
import org.jalbetro.engine.LicenseSyncer;
import org.jalbetro.engine.Preconditions;
import org.jalbetro.engine.StringDecryptor;

public final class OpenCallback extends AppDatabase.Callback {
    @Override
    public void onCreate(DatabaseConnection connection) {
        Preconditions.checkNotNullParameter(connection, StringDecryptor.decrypt("", ""));
        super.onCreate(connection);
        LicenseSyncer.INSTANCE.startSync();
    }
}
