/*
 * Static helpers for null-tolerant collection and array checks, copies and searches, Base64 text
 * decoding, eight-byte long conversion and array bounds checking. Most helpers treat a null input
 * as empty or absent instead of throwing. The index searches return -1 when nothing is found.
 */
package org.jalbetro.engine;

import android.util.ArraySet;
import android.util.Base64;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class EngineUtils {
    public static String decodeString(String str) {
        return decodeBase64(str);
    }
    public static String decodeBase64(String str) {
        // The decoded bytes are turned into text with the platform default charset.
        return new String(Base64.decode(str, Base64.DEFAULT));
    }
    /**
     * Reads the given bytes as a big-endian long. More than eight bytes overflow the buffer and
     * throw, while fewer leave the low-order bytes zero. For example, {0,0,0,0,0,0,1,0} gives 256.
     */
    public static long bytesToLong(byte[] bytes){
        ByteBuffer buffer = ByteBuffer.allocate(8);
        buffer.put(bytes);
        // Absolute read: after put() the position is past the written bytes.
        return buffer.getLong(0);
    }

    public static <T> HashSet<T> copyOfHashSet(HashSet<T> set) {
        return set != null ? new HashSet<>(set) : null;
    }

    public static long[] cloneLongArray(long[] source) {
        return source != null ? source.clone() : null;
    }

    public static <T> T[] cloneArray(T[] source) {
        return source != null ? source.clone() : null;
    }

    public static <T> boolean containsSafe(Collection<T> collection, T value) {
        return collection != null && collection.contains(value);
    }

    public static boolean containsInt(int[] source, int value) {
        if (source == null) {
            return false;
        }

        for (int intValue : source) {
            if (intValue == value) {
                return true;
            }
        }

        return false;
    }

    public static <T> boolean containsElement(T[] source, T element) {
        return EngineUtils.indexOfElement(source, element, 0) != -1;
    }

    /**
     * A null subset counts as contained. An empty subset passes, and a non-empty subset checked
     * against a null superset fails on its first element.
     */
    public static <T> boolean containsAll(T[] superset, T[] subset) {
        if (subset == null) {
            return true;
        }

        for (T element : subset) {
            if (!EngineUtils.containsElement(superset, element)) {
                return false;
            }
        }

        return true;
    }

    /**
     * Each string must be Base64 text of a decimal integer. A bad entry throws, either from Base64
     * or as a NumberFormatException, and a null array throws before any decoding.
     */
    public static int[] parseIntArray(String[] intPreferences) {
        int[] result = new int[intPreferences.length];

        for (int i = 0; i < intPreferences.length; ++i) {
            String strValue = decodeBase64(intPreferences[i]);
            result[i] = Integer.parseInt(strValue);
        }

        return result;
    }

    /**
     * Binary search for the first index whose element differs from the index, for a sorted list of
     * distinct non-negative integers. For [0,1,2,4,5]: mid 2 matches so start becomes 3, then mid
     * 3 holds 4 so last becomes 3, and since 4 != 3 it returns 3. [0,1,2] returns 3.
     */
    public static int findFirstGap(List<Integer> segmentNumbers) {
        if (EngineUtils.isEmptyCollection(segmentNumbers)) {
            return 0;
        }

        int startIndex = 0;
        int lastIndex = segmentNumbers.size() - 1;

        while (startIndex < lastIndex) {
            int currentIndex = (startIndex + lastIndex) / 2;
            // The Integer is unboxed for this comparison, so a null element throws
            // NullPointerException.
            if (segmentNumbers.get(currentIndex) == currentIndex) {
                startIndex = currentIndex + 1;
            } else {
                lastIndex = currentIndex;
            }
        }

        return segmentNumbers.get(lastIndex) == lastIndex ? lastIndex + 1 : lastIndex;
    }

    /**
     * A negative start is clamped to 0. A start at or past the end, a null array or a null class
     * gives -1.
     */
    public static int indexOfInstance(Object[] array, Class clazz, int index) {
        if (clazz == null) {
            return -1;
        }

        if (index < 0) {
            index = 0;
        }

        if (array != null && array.length > index) {
            for (int i = index; i < array.length; i++) {
                if (clazz.isInstance(array[i])) {
                    return i;
                }
            }
        }

        return -1;
    }

    public static <T> int indexOfElement(T[] source, T element, int start) {
        if (source == null) {
            return -1;
        }

        // Unlike indexOfInstance, start is not clamped, so a negative start throws
        // ArrayIndexOutOfBoundsException when source is non-null.
        for (int i = start; i < source.length; ++i) {
            // Objects.equals lets a null element match a null target.
            if (Objects.equals(source[i], element)) {
                return i;
            }
        }

        return -1;
    }

    public static boolean isEmptyCollection(Collection source) {
        return source == null || source.isEmpty();
    }

    public static boolean isEmptyMap(Map source) {
        return source == null || source.isEmpty();
    }

    public static boolean isEmptyLongArray(long[] array) {
        return array == null || array.length == 0;
    }

    public static boolean isEmptyArray(Object[] source) {
        return source == null || source.length == 0;
    }

    /**
     * Scans from the end, so the highest matching index wins. Unlike indexOfInstance, a null class
     * is not checked and throws once the array is non-empty.
     */
    public static int lastIndexOfInstance(Object[] source, Class clazz) {
        if (source != null && source.length > 0) {
            for (int i = source.length - 1; i >= 0; --i) {
                if (clazz.isInstance(source[i])) {
                    return i;
                }
            }
        }

        return -1;
    }

    /**
     * Writes eight big-endian bytes, the inverse of bytesToLong: 256 becomes {0,0,0,0,0,0,1,0}.
     */
    public static byte[] longToBytes(long num) {
        ByteBuffer buffer = ByteBuffer.allocate(8);
        buffer.putLong(num);
        return buffer.array();
    }

    /**
     * A null varargs array yields an empty set, and duplicates collapse because ArraySet holds
     * each element once.
     */
    public static <E> ArraySet<E> newArraySet(E... elements) {
        ArraySet<E> set = new ArraySet<>();

        if (elements != null) {
            set.ensureCapacity(elements.length);
            Collections.addAll(set, elements);
        }

        return set;
    }

    /**
     * remove drops only the first equal element. The list is changed in place and null is returned
     * once it is empty, so callers must keep the returned reference.
     */
    public static <T> ArrayList<T> removeAndNullIfEmpty(ArrayList<T> arrayList, T item) {
        if (arrayList == null) {
            return null;
        }

        arrayList.remove(item);
        return arrayList.isEmpty() ? null : arrayList;
    }

    /**
     * Checks that count elements starting at offset fit in an array of arrayLength. (offset |
     * count) < 0 catches either value being negative, and offset > arrayLength - count avoids
     * overflowing offset + count. For example, length 10, offset 8, count 3: 8 > 7, so it throws.
     */
    public static void checkBounds(int arrayLength, int offset, int count) {
        if (arrayLength < 0) {
            throw new ArrayIndexOutOfBoundsException(ByteStringDecoder.decode(new byte[]{}, new byte[]{})+ arrayLength);
        }
        if ((offset | count) < 0 || offset > arrayLength - count) {
            throw new ArrayIndexOutOfBoundsException(ByteStringDecoder.decode(new byte[]{}, new byte[]{})+ arrayLength + ByteStringDecoder.decode(new byte[]{}, new byte[]{}) + offset + ByteStringDecoder.decode(new byte[]{}, new byte[]{})+ count);
        }
    }
}
