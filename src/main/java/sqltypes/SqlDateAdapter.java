/*
 * Converts java.sql.Date values to and from JSON strings in a fixed month-day-year text pattern,
 * with JSON null mapping to Java null in both directions. The constructor is private, so Gson
 * reaches the adapter only through FACTORY. Each adapter owns one SimpleDateFormat, and read and
 * write lock the adapter around every use of it because that formatter keeps mutable state.
 */
package sqltypes;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;

import java.io.IOException;
import java.sql.Date;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.TimeZone;

import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

/**
 * Adapter for {@code java.sql.Date} values.
 */
public final class SqlDateAdapter extends TypeAdapter<Date> {
    public static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
        @Override
        public TypeAdapter create(Gson gson, TypeToken typeToken) {
            // Matches only when the raw type is exactly java.sql.Date, so subclasses and other
            // types get null and Gson moves on to its next factory. Each match builds a new
            // adapter with its own formatter.
            return typeToken.getRawType() == Date.class ? new SqlDateAdapter() : null;
        }
    };

    /**
     * The pattern has no time fields, so writing drops the time of day and reading yields midnight
     * in the formatter's time zone, which defaults to the JVM's. Month names follow the default
     * locale.
     */
    public final DateFormat format = new SimpleDateFormat("MMM d, yyyy");

    private SqlDateAdapter() {
    }

    @Override
    public Date read(JsonReader in) throws IOException {
        // A null token is consumed before null is returned; calling nextString on it would fail.
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }

        String s = in.nextString();
        synchronized (this) {
            TimeZone originalTimeZone = format.getTimeZone(); // restored once parsing is done
            try {
                java.util.Date parsed = format.parse(s);
                return new Date(parsed.getTime());
            } catch (ParseException e) {
                // Wraps the ParseException so callers see a Gson syntax error that names the
                // rejected text and the JSON path where it was read.
                throw new JsonSyntaxException("Failed parsing '" + s + "' as SQL Date; at path " + in.getPath(), e);
            } finally {
                // Puts the zone back even when parse throws, so a zone change made during parsing
                // cannot leak into later reads or writes.
                format.setTimeZone(originalTimeZone);
            }
        }
    }

    @Override
    public void write(JsonWriter out, Date value) throws IOException {
        if (value == null) {
            out.nullValue();
            return;
        }
        String dateFormatAsString;
        synchronized (this) {
            dateFormatAsString = format.format(value);
        }
        out.value(dateFormatAsString);
    }
}
