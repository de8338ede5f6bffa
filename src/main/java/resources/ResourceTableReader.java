/*
 * Pull-style reader over a little-endian resource table. Each readNextChunk call moves past chunks
 * and returns a code for the kind reached, while storing the string pool, remap table, indices and
 * an entry view in public fields that the getters then read. Callers must make the first call to
 * consume the header, which returns 1, and keep calling until it returns 7. String and remap
 * chunks are absorbed without returning. The entry getters read the view taken by the last 0x0102
 * chunk, where each entry is five ints.
 */
package resources;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.IntBuffer;

public class ResourceTableReader {

    public ByteBuffer buffer;
    /**
     * Negative until the header is read, which is how readNextChunk tells its first call apart;
     * afterward it is compared against absolute buffer positions as the stopping point.
     */
    public int tableEnd = -1;

    public String[] strings;
    /**
     * Stays null until a 0x0180 chunk is read, and getRemappedIndex returns -1 while it is null.
     */
    public int[] remap;
    public int packageIndex;
    public int typeIndex;
    public int typeNameIndex;
    /**
     * Indexed from its own start, so later reads that move the byte buffer do not shift it; only
     * another 0x0102 chunk replaces it.
     */
    public IntBuffer offsets;
    public int entryCount;
    public int specIndex;
    /**
     * Stored minus one, so a zero in the chunk becomes -1, which no entry index matches.
     */
    public int keyIndex;
    public int nameIndex;
    public int idIndex;
    public int nameStringIndex;

    public ResourceTableReader(byte[] data) {
        this(ByteBuffer.wrap(data));
    }

    public ResourceTableReader(ByteBuffer buffer) {
        // order() changes the given buffer itself, so the caller's buffer is switched to
        // little-endian as well.
        this.buffer = buffer.order(ByteOrder.LITTLE_ENDIAN);
    }

    /**
     * Entry count read from the last 0x0102 chunk.
     */
    public int getEntryCount() {
        return entryCount;
    }

    /**
     * Returns the string referenced by the second int of the entry's five-int record.
     */
    public String getFirstString(int entryIndex) {
        // With five ints per record, entry 2 starts at int 10 and this reads int 11.
        int pos = entryIndex * 5;
        return strings[offsets.get(pos + 1)];
    }

    /**
     * Returns the string referenced by the first int of the entry's record, or null if unset.
     */
    public String getSecondString(int entryIndex) {
        int pos = entryIndex * 5;
        int index = offsets.get(pos);
        // A negative index such as -1 yields null instead of an array index error.
        return index >= 0 ? strings[index] : null;
    }

    /**
     * Returns the string referenced by the third int of the entry's record, or null if unset.
     */
    public String getThirdString(int entryIndex) {
        int pos = entryIndex * 5;
        int index = offsets.get(pos + 2);
        return index >= 0 ? strings[index] : null;
    }

    /**
     * Returns the remap table value for the entry's string index, or -1 if there is none.
     */
    public int getRemappedIndex(int entryIndex) {
        if (remap != null) {
            int pos = entryIndex * 5;
            int index = offsets.get(pos + 1);
            // This check covers both a negative index and one past the end of the remap table.
            if (index >= 0 && index < remap.length) {
                return remap[index];
            }
        }
        return -1;
    }

    /**
     * Type byte of the entry's value (top byte of the fourth int).
     */
    public int getValueType(int entryIndex) {
        int pos = entryIndex * 5;
        // Arithmetic shift: 0x03000008 gives 3, but a top byte of 0x80 or more gives a negative
        // type.
        return offsets.get(pos + 3) >> 24;
    }

    /**
     * Returns the entry's value: a string for type 3, a boolean for type 18, otherwise the raw int.
     */
    public Object getValueData(int entryIndex) {
        int pos = entryIndex * 5;
        int data = offsets.get(pos + 4);
        // The three special entries named by the last 0x0102 chunk take precedence over the type
        // byte and are built from the raw data plus the third-int string.
        if (entryIndex == nameIndex) {
            return AttributeValues.ofName(data, getThirdString(entryIndex));
        }
        if (entryIndex == idIndex) {
            return AttributeValues.ofId(data, getThirdString(entryIndex));
        }
        if (entryIndex == keyIndex) {
            return AttributeValues.ofKey(data, getThirdString(entryIndex));
        }
        int valueType = getValueType(entryIndex);
        switch (valueType) {
            case 3:
                // For type 3 the data int is itself an index into strings.
                return strings[data];
            case 18:
                // Any non-zero data counts as true.
                return data != 0;
            default:
                return data;
        }
    }

    /**
     * Holds whichever of the 0x0100, 0x0102 or 0x0104 chunks was read last.
     */
    public int getPackageId() {
        return packageIndex;
    }

    public String getTypeString() {
        return strings[typeIndex];
    }

    public String getTypeNameString() {
        return strings[typeNameIndex];
    }

    public String getSpecString() {
        return specIndex >= 0 ? strings[specIndex] : null;
    }

    public String getEntryNameString() {
        return strings[nameStringIndex];
    }

    /**
     * Advances to the next reportable chunk and returns its kind; 1 for the header, 7 once the end is reached.
     */
    public int readNextChunk() throws UnsupportedEncodingException {
        // The first call requires header type 3 and throws otherwise; the following int becomes
        // tableEnd.
        if (tableEnd < 0) {
            // Only the low 16 bits hold the type, so the upper half of the int is masked off here
            // and below.
            int type = buffer.getInt() & 0xffff;
            if (type != 3) {
                throw new RuntimeException();
            }
            tableEnd = buffer.getInt();
            return 1;
        }

        // Chunks are walked by their declared length, and each case seeks to header plus length
        // afterward, so unread bytes inside a chunk are skipped.
        while (buffer.position() < tableEnd) {
            int header = buffer.position();
            int chunkType = buffer.getInt() & 0xffff;
            int segmentLength = buffer.getInt();
            // A chunk at position 8 with length 28 puts the next header at 36.
            int nextHeader = header + segmentLength;

            switch (chunkType) {
                // This case and the remap case break and keep looping instead of returning, so
                // callers never see these chunks.
                case 0x0001 -> {
                    strings = pool.StringPoolReader.read(buffer);
                    buffer.position(nextHeader);
                    break;
                }
                case 0x0180 -> {
                    // The length includes the eight-byte header, so a 24-byte chunk holds 24/4 - 2
                    // = 4 remap ints.
                    int rlen = segmentLength / 4 - 2;
                    remap = new int[rlen];
                    for (int ri = 0; ri < rlen; ri++) {
                        remap[ri] = buffer.getInt();
                    }

                    buffer.position(nextHeader);
                    break;
                }
                case 0x0100 -> {
                    packageIndex = buffer.getInt();
                    // Ints read and dropped here and in the later cases only move the position
                    // forward.
                    buffer.getInt();
                    typeNameIndex = buffer.getInt();
                    specIndex = buffer.getInt();

                    buffer.position(nextHeader);
                    return 4;
                }
                case 0x0101 -> {
                    buffer.position(nextHeader);
                    return 5;
                }
                case 0x0102 -> {
                    packageIndex = buffer.getInt();
                    buffer.getInt();
                    specIndex = buffer.getInt();
                    typeIndex = buffer.getInt();

                    // Any value other than this fixed one stops parsing with an exception.
                    if (buffer.getInt() != 1_310_740) {
                        throw new RuntimeException();
                    }
                    // Unsigned 16-bit reads; a stored 3 for nameIndex becomes entry 2, and a
                    // stored 0 becomes -1.
                    entryCount = buffer.getShort() & 0xffff;
                    nameIndex = (buffer.getShort() & 0xffff) - 1;
                    keyIndex = (buffer.getShort() & 0xffff) - 1;
                    idIndex = (buffer.getShort() & 0xffff) - 1;

                    // Taken before the position reset, so the view begins right after the fixed
                    // fields, where the getters expect the five-int records.
                    offsets = buffer.asIntBuffer();

                    buffer.position(nextHeader);
                    return 2;
                }
                case 0x0103 -> {
                    buffer.position(nextHeader);
                    return 3;
                }
                case 0x0104 -> {
                    packageIndex = buffer.getInt();
                    buffer.getInt();
                    nameStringIndex = buffer.getInt();
                    buffer.getInt();
                    buffer.getInt();

                    buffer.position(nextHeader);
                    return 6;
                }
                // Unknown chunk types throw instead of being skipped.
                default -> throw new RuntimeException();
            }
        }
        // Returned on this and every later call once the position reaches tableEnd.
        return 7;
    }
}
