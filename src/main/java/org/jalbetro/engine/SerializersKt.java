/*
 * Finds polymorphic serializers, for decoding by class name and for encoding by a value's runtime
 * class. When no serializer is registered, each function reports an error and never returns null.
 */
package org.jalbetro.engine;

public abstract class SerializersKt {
  public static final <T> Deserializer findDecodingSerializer(PolymorphicSerializerBase serializer, ArrayDecoder decoder, String className) {
    Preconditions.checkNotNullParameter(serializer, "<this>");
    Preconditions.checkNotNullParameter(decoder, "decoder");
    Deserializer result = serializer.findDeserializer(decoder, className);
    // The explicit throw after the error call stops the method from returning even if that call
    // does not throw.
    if (result == null) {
      PolymorphicErrors.throwSubtypeNotRegistered(className, serializer.getBaseClass());
      throw new NothingValueException();
    } else {
      return result;
    }
  }

  public static final <T> ValueSerializer findEncodingSerializer(PolymorphicSerializerBase serializer, ValueEncoder encoder, T value) {
    Preconditions.checkNotNullParameter(serializer, "<this>");
    Preconditions.checkNotNullParameter(encoder, "encoder");
    Preconditions.checkNotNullParameter(value, "value");
    ValueSerializer result = serializer.findSerializer(encoder, value);
    if (result == null) {
      // The error names the runtime class of value, not the declared T, together with the base
      // class.
      PolymorphicErrors.throwClassNotRegistered(AdapterFactory.classOf(value.getClass()), serializer.getBaseClass());
      throw new NothingValueException();
    } else {
      return result;
    }
  }
}
