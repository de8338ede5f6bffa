/*
 * Sink for JSON output that accepts single characters, strings, long values and names.
 */
package app.serial2;

public interface JsonWriter {
    void writeChar(char c);

    void writeString(String str);

    void writeLong(long j);

    void writeName(String str);
}
