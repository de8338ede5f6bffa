/*
 * Computes the last value reached by an unsigned int or long progression from start toward end
 * with a given step, the value an unsigned range loop stops at.
 */
package math.unsigned;

public abstract class UnsignedRanges {

    /**
     * Returns (a - b) mod m with all three read as unsigned, reducing both operands first so the
     * result stays within 0..m-1.
     */
    private static final int unsignedDistanceInt(final int a, final int b, final int unsFactor) {
        final int ar = Integer.remainderUnsigned(a, unsFactor);
        final int br = Integer.remainderUnsigned(b, unsFactor);
        if (Integer.compareUnsigned(ar, br) >= 0) {
            return (ar - br);
        } else {
            return ((ar - br) + unsFactor);
        }
    }

    private static final long unsignedDistanceLong(final long a, final long b, final long unsFactor) {
        final long ar = Long.remainderUnsigned(a, unsFactor);
        final long br = Long.remainderUnsigned(b, unsFactor);
        if (Long.compareUnsigned(ar, br) >= 0) {
            return (ar - br);
        } else {
            return ((ar - br) + unsFactor);
        }
    }

    public static final int progressionLastInt(final int start, final int end, final int step) {
        if (step > 0) {
            if (Integer.compareUnsigned(start, end) >= 0) return end;
            // Ascending: end minus (end - start) mod step, e.g. start 1, end 10, step 4 gives 10 -
            // 1 = 9, matching the sequence 1, 5, 9.
            return (end - unsignedDistanceInt(end, start, (step)));
        } else if (step < 0) {
            if (Integer.compareUnsigned(start, end) <= 0) return end;
            // Descending mirror: adds (start - end) mod -step back onto end, so the last value
            // lands on start's residue.
            return (end + unsignedDistanceInt(start, end, (-step)));
        } else {
            throw new IllegalArgumentException("Step is zero.");
        }
    }

    public static final long progressionLastLong(final long start, final long end, final long step) {
        if (step > 0L) {
            if (Long.compareUnsigned(start, end) >= 0) return end;
            return (end - unsignedDistanceLong(end, start, (step)));
        } else if (step < 0L) {
            if (Long.compareUnsigned(start, end) <= 0) return end;
            return (end + unsignedDistanceLong(start, end, (-step)));
        } else {
            throw new IllegalArgumentException("Step is zero.");
        }
    }
}
