/*
 * Converts java.sql.Time values to and from JSON strings in a fixed 12-hour clock pattern, with
 * JSON null mapping to Java null in both directions. The constructor is private, so Gson reaches
 * the adapter only through FACTORY. Each adapter owns one SimpleDateFormat, and read and write
 * lock the adapter around every use of it because that formatter keeps mutable state.
 */
package sqltypes;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;

import java.io.IOException;
import java.sql.Time;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.TimeZone;

import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

/**
 * Adapter for {@code java.sql.Time} values.
 */
public final class SqlTimeAdapter extends TypeAdapter<Time> {
    public static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
        @Override
        public TypeAdapter create(Gson gson, TypeToken typeToken) {
            // Matches only when the raw type is exactly java.sql.Time; anything else gets null so
            // Gson tries its next factory. Each match builds a new adapter with its own formatter.
            return typeToken.getRawType() == Time.class ? new SqlTimeAdapter() : null;
        }
    };

    /**
     * hh is the 12-hour field and a is the AM/PM marker, so "02:30:00 PM" reads as 14:30 and noon
     * writes as "12:00:00 PM". The pattern has no date fields, so a parsed value falls on the
     * epoch's day in the formatter's zone, and writing drops both the date and the milliseconds.
     */
    public final DateFormat format = new SimpleDateFormat("hh:mm:ss a");

    private SqlTimeAdapter() {
    }

    @Override
    public Time read(JsonReader in) throws IOException {
        // A null token is consumed before null is returned; calling nextString on it would fail.
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }

        String s = in.nextString();
        synchronized (this) {
            TimeZone originalTimeZone = format.getTimeZone(); // restored once parsing is done
            try {
                java.util.Date date = format.parse(s);
                return new Time(date.getTime());
            } catch (ParseException e) {
                // Wraps the ParseException so callers see a Gson syntax error that names the
                // rejected text and the JSON path where it was read.
                throw new JsonSyntaxException("Failed parsing '" + s + "' as SQL Time; at path " + in.getPath(), e);
            } finally {
                // Puts the zone back even when parse throws, so a zone change made during parsing
                // cannot leak into later reads or writes.
                format.setTimeZone(originalTimeZone);
            }
        }
    }

    @Override
    public void write(JsonWriter out, Time value) throws IOException {
        if (value == null) {
            out.nullValue();
            return;
        }
        String timeFormatAsString;
        synchronized (this) {
            timeFormatAsString = format.format(value);
        }
        out.value(timeFormatAsString);
    }
}
