/*
 * Tracks which element indices of a descriptor are already taken, as a bitmask. Indices 0 to 63
 * live in bits, and higher indices live in highWords, where word k covers indices 64(k+1) to
 * 64(k+2)-1. nextFreeBit takes the lowest clear bit, marks it taken and asks readIfAbsent whether
 * that index is accepted; a rejected index stays marked, so the search moves on. When the low word
 * is full and there are more than 64 elements, the search continues in highWords. Bits past the
 * element count are preset to one, so such indices are never returned.
 */
package org.jalbetro.engine;

public final class BitSetAllocator {

    private static final Companion Companion = new Companion();

    private static final long[] EMPTY_WORDS = new long[0];

    private final le1 descriptor;

    private final long[] highWords;

    /**
     * Bit i set means index i (0 to 63) is taken or lies past the element count; -1L means the low
     * word is full.
     */
    public long bits;

    /**
     * Called with the descriptor and a candidate index; its Boolean result decides whether that
     * index is returned or the search goes on.
     */
    private final s00 readIfAbsent;

    public BitSetAllocator(le1 descriptor, s00 readIfAbsent) {
        ff0.p(descriptor, "descriptor");
        ff0.p(readIfAbsent, "readIfAbsent");
        this.descriptor = descriptor;
        this.readIfAbsent = readIfAbsent;
        int elementCount = descriptor.d();
        // Bits past the element count are set up front so they are never handed out.
        if (elementCount <= 64) {
            // For a count of 3, -1L << 3 marks indices 3 to 63 as taken. A count of 64 needs its
            // own case, because Java masks a long shift to its low six bits, so -1L << 64 would be
            // -1L and every bit would look taken.
            this.bits = elementCount != 64 ? -1L << elementCount : 0L;
            this.highWords = EMPTY_WORDS;
        } else {
            this.bits = 0L;
            // With more than 64 elements every low index is real, so the low word starts clear and
            // padding happens only in the last high word.
            this.highWords = createWords(elementCount);
        }
    }

    public final void setBit(int index) {
        if (index < 64) {
            this.bits |= 1L << index;
        } else {
            setHighBit(index);
        }
    }

    public final void setHighBit(int index) {
        long[] words = this.highWords;
        // The first high word starts at index 64. For index 130: 130 >>> 6 = 2, minus 1 gives word
        // 1, and the bit is 130 & 63 = 2.
        int wordIndex = (index >>> 6) - 1;
        words[wordIndex] = words[wordIndex] | (1L << (index & 63));
    }

    public final int nextFreeHighBit() {
        int length = this.highWords.length;
        int next;
        for (int wordIndex = 0; wordIndex < length; wordIndex = next) {
            next = wordIndex + 1;
            // base is (wordIndex + 1) * 64 because the first 64 indices are held in bits, not in
            // highWords.
            int base = next * 64;
            long word = this.highWords[wordIndex];
            while (word != -1L) {
                int trailing = Long.numberOfTrailingZeros(~word);
                // The bit is marked before the callback is asked, so a rejected index is used up
                // and is never offered again.
                word |= 1L << trailing;
                int index = base + trailing;
                if (((Boolean) this.readIfAbsent.v(this.descriptor, index)).booleanValue()) {
                    // The local copy is written back before returning, so the accepted index stays
                    // marked.
                    this.highWords[wordIndex] = word;
                    return index;
                }
            }
            // A word that is fully scanned is stored as all ones and is passed over quickly on
            // later calls.
            this.highWords[wordIndex] = word;
        }
        // -1 means every high index is taken or was rejected.
        return -1;
    }

    public final int nextFreeBit() {
        int size = this.descriptor.d();
        // Loops until the low word is all ones. Each pass takes the lowest zero bit; for example,
        // bits ...0111 gives trailing zeros of ~bits = 3.
        while (this.bits != -1L) {
            int trailing = Long.numberOfTrailingZeros(~this.bits);
            this.bits |= 1L << trailing;
            if (((Boolean) this.readIfAbsent.v(this.descriptor, trailing)).booleanValue()) {
                return trailing;
            }
        }
        // Falls through to the high words only when the descriptor has more than 64 elements;
        // otherwise -1 means nothing is free.
        return size > 64 ? nextFreeHighBit() : -1;
    }

    public final long[] createWords(int count) {
        // One word for every 64 indices above the first 64. For count 130: (129 >>> 6) = 2 words,
        // covering indices 64 to 191. For count 128: 1 word, covering 64 to 127.
        long[] words = new long[(count - 1) >>> 6];
        if ((count & 63) != 0) {
            // The shift uses only count & 63. For count 130 it sets bits 2 to 63, which marks
            // indices 130 to 191 as taken. A count that is a multiple of 64 leaves no padding to
            // set.
            words[m7.ve(words)] = -1L << count;
        }
        return words;
    }

    public static final class Companion {
        public Companion() {
        }
    }
}
