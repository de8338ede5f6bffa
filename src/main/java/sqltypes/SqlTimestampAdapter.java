/*
 * Lets Gson handle java.sql.Timestamp by reusing the java.util.Date adapter of the same Gson
 * instance, so timestamps follow whatever date handling that instance is configured with.
 */
package sqltypes;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;

import java.io.IOException;
import java.sql.Timestamp;
import java.util.Date;

import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

/**
 * Adapter for {@code java.sql.Timestamp} values. It delegates to the
 * adapter that Gson provides for {@code java.util.Date}.
 */
public class SqlTimestampAdapter extends TypeAdapter<Timestamp> {
    public static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
        @Override
        public TypeAdapter create(final Gson gson, TypeToken type) {
            // Only the exact Timestamp type is claimed; returning null lets Gson try its other
            // factories.
            if (type.getRawType() != Timestamp.class) {
                return null;
            }

            // Fetched from the Gson passed in, so any date adapter or date pattern registered on
            // that instance applies. The lookup happens once per create call, and the result is
            // kept in the final field.
            final TypeAdapter<Date> dateTypeAdapter = gson.getAdapter(Date.class);
            return new SqlTimestampAdapter(dateTypeAdapter);
        }
    };

    public final TypeAdapter<Date> dateAdapter;

    public SqlTimestampAdapter(TypeAdapter<Date> dateAdapter) {
        this.dateAdapter = dateAdapter;
    }

    @Override
    public Timestamp read(JsonReader in)
            throws IOException {
        // A null result, such as one from a JSON null, stays null. Otherwise only the millisecond
        // time from getTime carries over, so any finer precision is lost on read.
        Date date = dateAdapter.read(in);
        return date != null ? new Timestamp(date.getTime()) : null;
    }

    @Override
    public void write(JsonWriter out, Timestamp value) throws IOException {
        // Timestamp extends java.util.Date, so the value, including null, goes straight to the
        // date adapter without conversion.
        dateAdapter.write(out, value);
    }
}
