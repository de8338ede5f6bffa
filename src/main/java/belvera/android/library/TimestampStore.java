/*
 * Stores one long timestamp in a named preference store reached through a lazily created shared
 * instance. Writes go through putLong under a fixed key, and reads fall back to 0.
 */
package belvera.android.library;

import android.content.Context;

public final class TimestampStore extends PreferenceStore2 {
    public static TimestampStore instance;
    public final String key = new String(new byte[]{});

    /**
     * Synchronized so that concurrent first calls create only one instance. Only the Context from
     * the first call is used, and later Contexts are ignored.
     */
    public static synchronized TimestampStore getInstance(Context context) {
        if (instance == null) {
            instance = new TimestampStore(context);
        }
        return instance;
    }

    public TimestampStore(Context application) {
        super(application, new String(new byte[]{}), 0);
    }

    public void setTimestamp(long timestamp) {
        // This shortcut always passes true for the commit flag of putLong.
        setTimestampCommit(timestamp, true);
    }

    public void setTimestampCommit(long timestamp, boolean commits) {
        putLong(key, timestamp, commits);
    }

    public long getTimestamp() {
        // Returns 0 until a timestamp has been stored.
        return getLong(key, 0L);
    }
}
