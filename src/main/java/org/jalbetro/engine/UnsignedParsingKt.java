/*
 * Formats and parses unsigned numbers held in Java's signed primitives. The toString functions
 * widen the bits without sign extension before formatting. Each parse function comes in a throwing
 * form and a null-returning form, and the forms without a radix use radix 10. Byte and short
 * parsing reuse parseUIntOrNull and then reject values above their range, while int and long
 * parsing run a digit loop with a two-stage overflow check.
 */
package org.jalbetro.engine;

public abstract class UnsignedParsingKt {

    public static final String ulongToString(long value, int radix) {
        return UnsignedNumbers.toUnsignedString(value, CharDigits.checkRadix(radix));
    }

    public static final String ubyteToString(byte value, int radix) {
        // Masking with 255 drops the sign extension: byte -1 becomes 255, which gives "ff" in
        // radix 16.
        String result = Integer.toString(value & 255, CharDigits.checkRadix(radix));
        Preconditions.checkNotNullExpressionValue(result, "toString(...)");
        return result;
    }

    public static final String uintToString(int value, int radix) {
        // Widening to long with the mask keeps the value positive: int -1 becomes 4294967295.
        return UnsignedNumbers.toUnsignedString(value & 0xffffffffL, CharDigits.checkRadix(radix));
    }

    public static final String ushortToString(short value, int radix) {
        // The 0xFFFF mask makes short -1 format as 65535 in radix 10.
        String result = Integer.toString(value & '\uffff', CharDigits.checkRadix(radix));
        Preconditions.checkNotNullExpressionValue(result, "toString(...)");
        return result;
    }

    public static final byte parseUByte(String string) {
        Preconditions.checkNotNullParameter(string, "<this>");

        UnsignedByte result = parseUByteOrNull(string);
        // A null parse result is reported through numberFormatError with the input string, and the
        // following throw ensures no value is returned; the other throwing parsers follow the same
        // pattern.
        if (result == null) {
            NumberParsing.numberFormatError(string);
            throw new NothingValueException();
        } else {
            return result.unbox();
        }
    }

    public static final byte parseUByte(String string, int radix) {
        Preconditions.checkNotNullParameter(string, "<this>");

        UnsignedByte result = parseUByteOrNull(string, radix);
        if (result == null) {
            NumberParsing.numberFormatError(string);
            throw new NothingValueException();
        } else {
            return result.unbox();
        }
    }

    public static final UnsignedByte parseUByteOrNull(String string) {
        Preconditions.checkNotNullParameter(string, "<this>");
        return parseUByteOrNull(string, 10);
    }

    public static final UnsignedByte parseUByteOrNull(String string, int radix) {
        Preconditions.checkNotNullParameter(string, "<this>");
        UnsignedInt parsed = parseUIntOrNull(string, radix);
        if (parsed != null) {
            int value = parsed.unbox();
            // Because the value is parsed as an unsigned int first, the same sign and digit rules
            // apply. Values above 255, such as "256", give null, and "255" is stored as byte -1.
            return Integer.compareUnsigned(value, UnsignedInt.create(255)) > 0 ? null : UnsignedByte.box(UnsignedByte.create((byte) value));
        } else {
            return null;
        }
    }

    public static final int parseUInt(String string) {
        Preconditions.checkNotNullParameter(string, "<this>");

        UnsignedInt result = parseUIntOrNull(string);
        if (result == null) {
            NumberParsing.numberFormatError(string);
            throw new NothingValueException();
        } else {
            return result.unbox();
        }
    }

    public static final int parseUInt(String string, int radix) {
        Preconditions.checkNotNullParameter(string, "<this>");

        UnsignedInt result = parseUIntOrNull(string, radix);
        if (result == null) {
            NumberParsing.numberFormatError(string);
            throw new NothingValueException();
        } else {
            return result.unbox();
        }
    }

    public static final UnsignedInt parseUIntOrNull(String string) {
        Preconditions.checkNotNullParameter(string, "<this>");
        return parseUIntOrNull(string, 10);
    }

    public static final UnsignedInt parseUIntOrNull(String string, int radix) {
        Preconditions.checkNotNullParameter(string, "<this>");
        // The radix goes to checkRadix before the empty check, so it is validated even when the
        // string is empty.
        CharDigits.checkRadix(radix);
        int length = string.length();
        // Empty input gives null rather than zero.
        if (length == 0) {
            return null;
        } else {
            char firstChar = string.charAt(0);
            int limitBeforeMul;
            int out;
            int i;
            // A first char below '0' is accepted only as a leading '+' followed by at least one
            // more char: "+7" parses, while "+" and "-1" give null.
            if (Preconditions.compare(firstChar, 48) < 0) {
                if (length == 1 || firstChar != '+') {
                    return null;
                }

                i = 1;
                limitBeforeMul = 119304647;
                out = 0;
            } else {
                i = 0;
                limitBeforeMul = 119304647;
                out = 0;
            }

            int rad = UnsignedInt.create(radix);
            // -1 has all 32 bits set, which is the unsigned maximum 4294967295 used to derive the
            // exact limit.
            int limit = -1;

            for (; i < length; i++) {
                int digit = CharDigits.digitOf(string.charAt(i), radix);
                // Any char that is not a digit in this radix, including a sign after the first
                // position, gives null.
                if (digit < 0) {
                    return null;
                }

                // The exact overflow limit is computed only once the cheap bound is exceeded.
                if (Integer.compareUnsigned(out, limitBeforeMul) > 0) {
                    // Once the bound has been replaced by the exact limit, exceeding it means out
                    // * radix would overflow, so parsing stops.
                    if (limitBeforeMul != 119304647) {
                        return null;
                    }

                    // Example for radix 10: the exact limit is 4294967295 / 10 = 429496729, so out
                    // may grow to that before the multiply.
                    limitBeforeMul = Integer.divideUnsigned(limit, rad);
                    if (Integer.compareUnsigned(out, limitBeforeMul) > 0) {
                        return null;
                    }
                }

                // Multiplication and addition wrap in 32 bits; the limit check above keeps the
                // multiply itself exact.
                int product = UnsignedInt.create(out * rad);
                out = UnsignedInt.create(UnsignedInt.create(digit) + product);
                // A sum below the product means adding the digit wrapped. For "4294967295" the
                // last step is 4294967290 + 5, which fits, while "4294967296" wraps to 0 and gives
                // null.
                if (Integer.compareUnsigned(out, product) < 0) {
                    return null;
                }
            }

            return UnsignedInt.box(out);
        }
    }

    public static final long parseULong(String string) {
        Preconditions.checkNotNullParameter(string, "<this>");

        UnsignedLong result = parseULongOrNull(string);
        if (result == null) {
            NumberParsing.numberFormatError(string);
            throw new NothingValueException();
        } else {
            return result.unbox();
        }
    }

    public static final long parseULong(String string, int radix) {
        Preconditions.checkNotNullParameter(string, "<this>");

        UnsignedLong result = parseULongOrNull(string, radix);
        if (result == null) {
            NumberParsing.numberFormatError(string);
            throw new NothingValueException();
        } else {
            return result.unbox();
        }
    }

    public static final UnsignedLong parseULongOrNull(String string) {
        Preconditions.checkNotNullParameter(string, "<this>");
        return parseULongOrNull(string, 10);
    }

    /**
     * Same algorithm as parseUIntOrNull over 64 bits: -1L is the unsigned maximum
     * 18446744073709551615, and the exact limit for radix 10 is 1844674407370955161.
     */
    public static final UnsignedLong parseULongOrNull(String string, int radix) {
        Preconditions.checkNotNullParameter(string, "<this>");
        CharDigits.checkRadix(radix);
        int length = string.length();
        if (length == 0) {
            return null;
        } else {
            char firstChar = string.charAt(0);
            int i;
            long limitBeforeMul;
            if (Preconditions.compare(firstChar, 48) < 0) {
                if (length == 1 || firstChar != '+') {
                    return null;
                }

                i = 1;
                limitBeforeMul = 512409557603043100L;
            } else {
                i = 0;
                limitBeforeMul = 512409557603043100L;
            }

            long rad = UnsignedLong.create(radix);
            long out;
            for (out = 0L; i < length; i++) {
                int digit = CharDigits.digitOf(string.charAt(i), radix);
                if (digit < 0) {
                    return null;
                }

                // The exact overflow limit is computed only once the cheap bound is exceeded.
                if (Long.compareUnsigned(out, limitBeforeMul) > 0) {
                    if (limitBeforeMul != 512409557603043100L) {
                        return null;
                    }

                    limitBeforeMul = Long.divideUnsigned(-1L, rad);
                    if (Long.compareUnsigned(out, limitBeforeMul) > 0) {
                        return null;
                    }
                }

                long product = UnsignedLong.create(out * rad);
                // The digit is zero-extended through the 4294967295L mask before the add; it is
                // never negative here, since a negative digit already returned null.
                out = UnsignedLong.create(UnsignedLong.create(UnsignedInt.create(digit) & 4294967295L) + product);
                // As in the int version, a sum below the product means the digit addition wrapped
                // past 2^64 - 1.
                if (Long.compareUnsigned(out, product) < 0) {
                    return null;
                }
            }

            return UnsignedLong.box(out);
        }
    }

    public static final short parseUShort(String string) {
        Preconditions.checkNotNullParameter(string, "<this>");

        UnsignedShort result = parseUShortOrNull(string);
        if (result == null) {
            NumberParsing.numberFormatError(string);
            throw new NothingValueException();
        } else {
            return result.unbox();
        }
    }

    public static final short parseUShort(String string, int radix) {
        Preconditions.checkNotNullParameter(string, "<this>");

        UnsignedShort result = parseUShortOrNull(string, radix);
        if (result == null) {
            NumberParsing.numberFormatError(string);
            throw new NothingValueException();
        } else {
            return result.unbox();
        }
    }

    public static final UnsignedShort parseUShortOrNull(String string) {
        Preconditions.checkNotNullParameter(string, "<this>");
        return parseUShortOrNull(string, 10);
    }

    public static final UnsignedShort parseUShortOrNull(String string, int radix) {
        Preconditions.checkNotNullParameter(string, "<this>");
        UnsignedInt parsed = parseUIntOrNull(string, radix);
        if (parsed != null) {
            int value = parsed.unbox();
            // Values above 65535 give null, and "65535" is stored as short -1.
            return Integer.compareUnsigned(value, UnsignedInt.create(65535)) > 0 ? null : UnsignedShort.box(UnsignedShort.create((short) value));
        } else {
            return null;
        }
    }
}
