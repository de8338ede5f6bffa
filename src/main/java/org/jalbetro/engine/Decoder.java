/*
 * Reads primitive, string, enum, null and nested values from serialized input, while DecoderUtil
 * hands a decoder to a Deserializer that pulls the values it needs.
 */
package org.jalbetro.engine;

public interface Decoder {

    abstract public static class DecoderUtil {
        /**
         * Only the deserializer is null-checked, and its result is an unchecked cast to whatever
         * type the caller expects.
         */
        public static <T> T deserialize(Decoder decoder, Deserializer deserializer) {
            Preconditions.checkNotNullParameter(deserializer, "deserializer");
            return (T) deserializer.deserialize(decoder);
        }
    }

    boolean readBoolean();

    byte readByte();

    char readChar();

    int readEnum(SerialDescriptor serialDescriptor);

    float readFloat();

    int readInt();

    long readLong();

    Void readNull();

    boolean readIsNull();

    Decoder createBranch(SerialDescriptor serialDescriptor);

    short readShort();

    String readString();

    double readDouble();

    ArrayDecoder readRecord(SerialDescriptor serialDescriptor);
}
