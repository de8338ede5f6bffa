/*
 * Argument and state checks that return their input when it is valid and throw otherwise. Bad
 * values or ranges throw IllegalArgumentException, missing references or null elements throw
 * NullPointerException, and failed state checks throw IllegalStateException. Every range check is
 * inclusive at both ends. Messages join the value name with decoded text, and the int, long and
 * array checks format them with Locale.ENGLISH.
 */
package org.jalbetro.engine;

import android.text.TextUtils;

import java.util.Collection;
import java.util.Locale;

public class Preconditions2 {

    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    /**
     * String.valueOf turns a null message into the text "null" rather than failing.
     */
    public static void checkArgumentMessage(boolean expression, Object message) {
        if (!expression) {
            throw new IllegalArgumentException(String.valueOf(message));
        }
    }

    /**
     * The template is formatted only when the check fails.
     */
    public static void checkArgumentFormat(boolean expression, String template, Object... args) {
        if (!expression) {
            throw new IllegalArgumentException(String.format(template, args));
        }
    }

    /**
     * Rejects NaN and both infinities with separate messages. Any finite value passes.
     */
    public static float checkFiniteFloat(float value, String valueName) {
        if (Float.isNaN(value)) {
            throw new IllegalArgumentException(valueName + Bytes.decode(new byte[]{}, new byte[]{}));
        } else if (Float.isInfinite(value)) {
            throw new IllegalArgumentException(valueName + Bytes.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * NaN is tested first because every comparison with NaN is false, so the range tests alone
     * would let it through. Example: with start 0 and end 1, the value 1.0f passes and 1.01f
     * throws.
     */
    public static float checkFloatInRange(float value, float start, float end, String valueName) {
        if (Float.isNaN(value)) {
            throw new IllegalArgumentException(valueName + Bytes.decode(new byte[]{}, new byte[]{}));
        } else if (value < start) {
            // This format call uses the default locale, unlike the int and long checks, so how
            // start and end are printed can differ by device locale.
            throw new IllegalArgumentException(String.format(Bytes.decode(new byte[]{}, new byte[]{}), valueName, start, end));
        } else if (value > end) {
            throw new IllegalArgumentException(String.format(Bytes.decode(new byte[]{}, new byte[]{}), valueName, start, end));
        }
        return value;
    }

    /**
     * Example: value 5 with range 0 to 4 fails the second test and throws. The bounds are not
     * checked for order, so a start greater than end rejects every value.
     */
    public static int checkIntInRange(int value, int start, int end, String valueName) {
        if (value < start) {
            throw new IllegalArgumentException(String.format(Locale.ENGLISH, Bytes.decode(new byte[]{}, new byte[]{}), valueName, start, end));
        } else if (value > end) {
            throw new IllegalArgumentException(String.format(Locale.ENGLISH, Bytes.decode(new byte[]{}, new byte[]{}), valueName, start, end));
        }
        return value;
    }

    public static long checkLongInRange(long value, long start, long end, String valueName) {
        if (value < start) {
            throw new IllegalArgumentException(String.format(Locale.ENGLISH, Bytes.decode(new byte[]{}, new byte[]{}), valueName, start, end));
        } else if (value > end) {
            throw new IllegalArgumentException(String.format(Locale.ENGLISH, Bytes.decode(new byte[]{}, new byte[]{}), valueName, start, end));
        }
        return value;
    }

    /**
     * Zero passes here; only negative values throw.
     */
    public static int checkNonNegativeInt(int value) {
        if (value < 0) {
            throw new IllegalArgumentException();
        }
        return value;
    }

    public static int checkNonNegativeIntMessage(int value, String message) {
        if (value < 0) {
            throw new IllegalArgumentException(message);
        }
        return value;
    }

    public static long checkNonNegativeLong(long value) {
        if (value < 0L) {
            throw new IllegalArgumentException();
        }
        return value;
    }

    public static long checkNonNegativeLongMessage(long value, String message) {
        if (value < 0L) {
            throw new IllegalArgumentException(message);
        }
        return value;
    }

    /**
     * Zero is rejected here, unlike in the non-negative checks.
     */
    public static int checkPositiveInt(int value, String message) {
        if (value <= 0) {
            throw new IllegalArgumentException(message);
        }
        return value;
    }

    /**
     * Scans elements in index order and stops at the first bad one. The message reports i; i2 only
     * advances the loop. An empty array passes once the null check succeeds.
     */
    public static float[] checkFloatArrayInRange(float[] value, float start, float end, String valueName) {
        checkNotNull(value, valueName + Bytes.decode(new byte[]{}, new byte[]{}));
        int i = 0;
        while (i < value.length) {
            float v = value[i];
            if (Float.isNaN(v)) {
                throw new IllegalArgumentException(valueName + Bytes.decode(new byte[]{}, new byte[]{}) + i + Bytes.decode(new byte[]{}, new byte[]{}));
            }
            int i2 = i + 1;
            if (v < start) {
                throw new IllegalArgumentException(String.format(Locale.ENGLISH, Bytes.decode(new byte[]{}, new byte[]{}), valueName, Integer.valueOf(i), Float.valueOf(start), Float.valueOf(end)));
            } else if (v > end) {
                throw new IllegalArgumentException(String.format(Locale.ENGLISH, Bytes.decode(new byte[]{}, new byte[]{}), valueName, Integer.valueOf(i), Float.valueOf(start), Float.valueOf(end)));
            }
            i = i2;
        }
        return value;
    }

    /**
     * Same scan as checkFloatArrayInRange, without the NaN test, since an int cannot hold NaN.
     */
    public static int[] checkIntArrayInRange(int[] value, int start, int end, String valueName) {
        checkNotNull(value, valueName + Bytes.decode(new byte[]{}, new byte[]{}));
        int i = 0;
        while (i < value.length) {
            int v = value[i];
            int i2 = i + 1;
            if (v < start) {
                throw new IllegalArgumentException(String.format(Locale.ENGLISH, Bytes.decode(new byte[]{}, new byte[]{}), valueName, Integer.valueOf(i), Integer.valueOf(start), Integer.valueOf(end)));
            } else if (v > end) {
                throw new IllegalArgumentException(String.format(Locale.ENGLISH, Bytes.decode(new byte[]{}, new byte[]{}), valueName, Integer.valueOf(i), Integer.valueOf(start), Integer.valueOf(end)));
            }
            i = i2;
        }
        return value;
    }

    /**
     * A null array and a null element both throw NullPointerException. For an element, the message
     * includes its index.
     */
    public static <T> T[] checkNoNullElements(T[] list, String name) {
        if (list == null) {
            throw new NullPointerException(name + Bytes.decode(new byte[]{}, new byte[]{}));
        }
        for (int i = 0; i < list.length; i++) {
            if (list[i] == null) {
                throw new NullPointerException(String.format(Locale.ENGLISH, Bytes.decode(new byte[]{}, new byte[]{}), name, i));
            }
        }
        return list;
    }

    /**
     * Counts positions in a long as it iterates, so the reported index follows the collection's
     * iteration order.
     */
    public static <C extends Collection<T>, T> C checkNoNullItems(C collection, String name) {
        if (collection == null) {
            throw new NullPointerException(name + Bytes.decode(new byte[]{}, new byte[]{}));
        }
        long i = 0L;
        for (T value : collection) {
            if (value == null) {
                throw new NullPointerException(String.format(Locale.ENGLISH, Bytes.decode(new byte[]{}, new byte[]{}), name, Long.valueOf(i)));
            }
            i++;
        }
        return collection;
    }

    /**
     * A null collection throws NullPointerException, while an empty one throws
     * IllegalArgumentException.
     */
    public static <T> Collection<T> checkNotEmpty(Collection<T> collection, String name) {
        if (collection == null) {
            throw new NullPointerException(name + Bytes.decode(new byte[]{}, new byte[]{}));
        } else if (collection.isEmpty()) {
            throw new IllegalArgumentException(name + Bytes.decode(new byte[]{}, new byte[]{}));
        }
        return collection;
    }

    /**
     * Passes only when every bit of allFlags is also set in subset. Example: allFlags 0x3 with
     * subset 0x7 gives 0x3, which matches, so it passes. allFlags 0x5 with subset 0x3 gives 0x1,
     * so it throws with both values shown in hex.
     */
    public static int checkFlagsSubset(int allFlags, int subset) {
        if ((allFlags & subset) != allFlags) {
            throw new IllegalArgumentException(Bytes.decode(new byte[]{}, new byte[]{}) + Integer.toHexString(allFlags) + Bytes.decode(new byte[]{}, new byte[]{}) + Integer.toHexString(subset) + Bytes.decode(new byte[]{}, new byte[]{}));
        }
        return allFlags;
    }

    public static <T> T requireNonNullObject(T obj) {
        if (obj != null) {
            return obj;
        }
        // Throwing null raises a NullPointerException that has no message.
        throw null;
    }

    public static <T> T checkNotNull(T reference, Object errorMessage) {
        if (reference != null) {
            return reference;
        }
        throw new NullPointerException(String.valueOf(errorMessage));
    }

    public static <T> T checkNotNullFormat(T reference, String errorMessageTemplate, Object... errorMessageArgs) {
        if (reference != null) {
            return reference;
        }
        throw new NullPointerException(String.format(errorMessageTemplate, errorMessageArgs));
    }

    /**
     * Passes a null message, so the IllegalStateException carries no detail text.
     */
    public static void checkState(boolean expression) {
        checkStateMessage(expression, null);
    }

    public static void checkStateMessage(boolean expression, String message) {
        if (!expression) {
            throw new IllegalStateException(message);
        }
    }

    /**
     * TextUtils.isEmpty counts both null and zero-length text as empty, so either one throws
     * IllegalArgumentException, not NullPointerException.
     */
    public static <T extends CharSequence> T checkNonEmptyText(T text) {
        if (!TextUtils.isEmpty(text)) {
            return text;
        }
        throw new IllegalArgumentException();
    }

    public static <T extends CharSequence> T checkNonEmptyTextMessage(T text, Object message) {
        if (!TextUtils.isEmpty(text)) {
            return text;
        }
        throw new IllegalArgumentException(String.valueOf(message));
    }
}
