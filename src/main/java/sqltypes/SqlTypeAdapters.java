/*
 * Publishes Gson adapter factories and date-type hooks for java.sql.Date, Time and Timestamp, but
 * only after a startup probe confirms that java.sql.Date can be loaded. The first static block
 * sets SQL_TYPES_SUPPORTED. The second reads it and either fills all five fields or sets all five
 * to null, so callers must check the flag or the field before use.
 */
package sqltypes;

import com.google.gson.TypeAdapterFactory;

import com.google.gson.internal.bind.DefaultDateTypeAdapter;

import java.sql.Date;
import java.sql.Timestamp;

public abstract class SqlTypeAdapters {

    public static final boolean SQL_TYPES_SUPPORTED;

    static {
        // the java.sql types are only used when they can be loaded
        boolean sqlTypesSupported;
        try {
            // Class.forName also initializes java.sql.Date. Only ClassNotFoundException counts as
            // unsupported; any other failure propagates out of class initialization.
            Class.forName("java.sql.Date");
            sqlTypesSupported = true;
        } catch (ClassNotFoundException classNotFound) {
            sqlTypesSupported = false;
        }
        SQL_TYPES_SUPPORTED = sqlTypesSupported;
    }

    public static DefaultDateTypeAdapter.DateType DATE_TYPE_FACTORY;
    public static DefaultDateTypeAdapter.DateType TIMESTAMP_TYPE_FACTORY;
    public static TypeAdapterFactory DATE_ADAPTER_FACTORY;
    public static TypeAdapterFactory TIME_ADAPTER_FACTORY;
    public static TypeAdapterFactory TIMESTAMP_ADAPTER_FACTORY;

    static {
        // This block must stay after the flag's block, because static initializers run in source
        // order and this one reads SQL_TYPES_SUPPORTED.
        if (SQL_TYPES_SUPPORTED) {
            DATE_TYPE_FACTORY = new DefaultDateTypeAdapter.DateType(Date.class) {
                @Override
                protected java.sql.Date deserialize(java.util.Date value) {
                    return new java.sql.Date(value.getTime());
                }
            };
            TIMESTAMP_TYPE_FACTORY = new DefaultDateTypeAdapter.DateType(Timestamp.class) {
                @Override
                protected java.sql.Timestamp deserialize(java.util.Date value) {
                    return new java.sql.Timestamp(value.getTime());
                }
            };

            // These reuse the FACTORY instances of the three adapter classes, so registering a
            // factory through either reference has the same effect.
            DATE_ADAPTER_FACTORY = SqlDateAdapter.FACTORY;
            TIME_ADAPTER_FACTORY = SqlTimeAdapter.FACTORY;
            TIMESTAMP_ADAPTER_FACTORY = SqlTimestampAdapter.FACTORY;
        }
        else {
            DATE_TYPE_FACTORY = null;
            TIMESTAMP_TYPE_FACTORY = null;
            DATE_ADAPTER_FACTORY = null;
            TIME_ADAPTER_FACTORY = null;
            TIMESTAMP_ADAPTER_FACTORY = null;
        }
    }

}
