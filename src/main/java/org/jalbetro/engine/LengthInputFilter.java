/*
 * Validates and stores a numeric text field within optional length bounds. parse checks the length
 * of text[start, end) against the maximum, then the minimum. It then parses an integer and passes
 * it, negated when keepEmpty is set, to the FieldSetter through ParseSupport.assign. The
 * constructor hands the superclass a fixed length only when both bounds are equal, and rejects a
 * fixed length outside IntInterval(1, 9).
 */
package org.jalbetro.engine;

public final class LengthInputFilter extends NumberFieldParser {

    private final Integer minLength;
    private final Integer maxLength;
    private final FieldSetter setter;
    // When set, the parsed value is stored negated
    public final boolean keepEmpty;

    // Bit 4 of the mask means the last argument was left at its default (false)
    public LengthInputFilter(Integer modifier, Integer minValue, FieldSetter setter, String fieldName, boolean keepEmpty, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // Delegates to the main constructor, mapping the first two arguments to the minimum and
        // maximum lengths.
        this(modifier, minValue, setter, fieldName, (i & 16) != 0 ? false : keepEmpty);
    }

    @Override
    public ParseError parse(Object thisRef, CharSequence text, int start, int end) {
        Preconditions.checkParameter(text, "input");

        ParseError result;
        // The maximum check runs first; for example, with bounds 2 and 4, a span of 5 characters
        // yields TooLong(4) without parsing.
        if (maxLength != null && end - start > maxLength) {
            result = new ParseError.TooLong(maxLength);
        } else if (minLength != null && end - start < minLength.intValue()) {
            result = new ParseError.TooShort(minLength);
        } else {
            // A null result means the span is not a valid integer, which becomes the NotANumber
            // singleton.
            Integer intValue = ParseSupport.parseIntOrNull(text, start, end);
            if (intValue == null) {
                result = ParseError.NotANumber.INSTANCE;
            } else {
                // For example, "0042" over its full span with keepEmpty set stores -42; with
                // keepEmpty clear it stores 42.
                result = ParseSupport.assign(setter, thisRef, keepEmpty ? -intValue.intValue() : intValue.intValue());
            }
        }
        return result;
    }


    public LengthInputFilter(Integer minLength, Integer maxLength, FieldSetter setter, String fieldName, boolean keepEmpty) {
        // For example, bounds 3 and 3 give a fixed length of 3, while bounds 2 and 4 give null and
        // skip the range check below.
        super(Preconditions.areEqual(minLength, maxLength) ? minLength : null, fieldName, null);
        this.minLength = minLength;
        this.maxLength = maxLength;
        this.setter = setter;
        this.keepEmpty = keepEmpty;
        if (getLength() != null && !new IntInterval(1, 9).contains(getLength())) {
            throw new IllegalArgumentException(("Invalid length for field " + getFieldName() + ": " + getLength()).toString());
        }
    }
}
