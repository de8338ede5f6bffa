/*
 * Serializer for unsigned byte values, written and read as an inline value whose descriptor, named
 * kotlin.UByte, wraps the built-in byte serializer. serialize unboxes the value and hands the raw
 * byte to f; deserialize reads it with e and boxes the result.
 */
package org.jalbetro.engine;

public final class UByteSerializer implements ArraySerializer {
    public static final UByteSerializer INSTANCE = new UByteSerializer();

    private static final SerialDescriptor descriptor = InlineDescriptors.inlinePrimitiveDescriptor("kotlin.UByte", BuiltinSerializers.serializer(ByteCompanion.INSTANCE));

    @Override
    public void serialize(Encoder encoder, Object value) {
        f(encoder, ((UnsignedByte) value).unbox());
    }

    @Override
    public Object deserialize(Decoder decoder) {
        return UnsignedByte.box(e(decoder));
    }

    public byte e(Decoder decoder) {
        Preconditions.checkNotNullParameter(decoder, "decoder");
        return UnsignedByte.create(decoder.decodeInline(getDescriptor()).decodeByte());
    }

    public void f(Encoder encoder, byte value) {
        Preconditions.checkNotNullParameter(encoder, "encoder");
        // The same eight bits travel as a signed byte, so an unsigned 200 is encoded as the byte
        // -56.
        encoder.encodeInline(getDescriptor()).encodeByte(value);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
