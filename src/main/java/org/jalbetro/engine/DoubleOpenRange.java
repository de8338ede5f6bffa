/*
 * Half-open range of doubles that holds start and excludes endExclusive, with equality that treats
 * every empty range as the same value.
 */
package org.jalbetro.engine;

public final class DoubleOpenRange implements kotlin.ranges.OpenEndRange {

    private final double start;

    private final double endExclusive;

    public DoubleOpenRange(double start, double endExclusive) {
        this.start = start;
        this.endExclusive = endExclusive;
    }

    private final boolean lessOrEqual(double a, double b) {
        return a <= b;
    }

    /**
     * Example: for 1.0..<2.0, 1.0 is contained and 2.0 is not; a NaN value fails both comparisons
     * and is never contained.
     */
    public boolean containsValue(double value) {
        return value >= this.start && value < this.endExclusive;
    }

    @Override
    public boolean contains(Comparable value) {
        // Any argument that is not a Number fails this cast with a ClassCastException.
        return this.containsValue(((Number)value).doubleValue());
    }

    @Override
    public Double getEndExclusive() {
        return this.endExclusive;
    }

    @Override
    public Double getStart() {
        return this.start;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof DoubleOpenRange)) {
            return false;
        } else {
            // All empty ranges are equal, so 3.0..<1.0 equals 5.0..<5.0, and hashCode returns -1
            // for every empty range to match.
            return this.isEmpty() && ((DoubleOpenRange)other).isEmpty()
                    || this.start == ((DoubleOpenRange)other).start && this.endExclusive == ((DoubleOpenRange)other).endExclusive;
        }
    }

    @Override
    public int hashCode() {
        return this.isEmpty() ? -1 : Double.hashCode(this.start) * 31 + Double.hashCode(this.endExclusive);
    }

    @Override
    public boolean isEmpty() {
        // Written as a negated less-than, so a NaN bound also makes the range empty.
        return !(this.start < this.endExclusive);
    }

    @Override
    public String toString() {
        return this.start + "..<" + this.endExclusive;
    }
}
