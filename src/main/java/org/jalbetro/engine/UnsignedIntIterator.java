/*
 * Walks an arithmetic progression of ints compared as unsigned values, from a start to an
 * inclusive end by a step. It yields raw ints through nextInt or boxed values through next, and it
 * rejects removal.
 */
package org.jalbetro.engine;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class UnsignedIntIterator implements Iterator, IntIterator {
    private final int end;
    private final int step;
    private boolean hasMore;
    private int current;

    public UnsignedIntIterator(int i, int i2, int i3, SyntheticMarker syntheticMarker) {
        this(i, i2, i3);
    }

    /**
     * The iterator starts empty when, for a positive step, start is above end unsigned, or when,
     * for a non-positive step, start is below end. For example, start 5, end 3 and step 1 give an
     * empty iterator whose current is set to end.
     */
    private UnsignedIntIterator(int i, int i2, int i3) {
        this.end = i2;
        boolean z = true;
        int compare = Integer.compareUnsigned(i, i2);
        // empty when the start already lies past the end in the step's direction
        if (i3 <= 0 ? compare < 0 : compare > 0) {
            z = false;
        }
        this.hasMore = z;
        this.step = UnsignedInts.toUnsigned(i3);
        this.current = z ? i : this.end;
    }

    @Override
    public boolean hasNext() {
        return this.hasMore;
    }

    public int nextInt() {
        int i = this.current;
        // Reaching end returns end once and clears hasMore, so end is included and a further call
        // throws. Otherwise current advances by step with wraparound, so start 1, end 3 and step 1
        // yield 1, 2, 3.
        if (i == this.end) {
            if (this.hasMore) {
                this.hasMore = false;
            } else {
                throw new NoSuchElementException();
            }
        } else {
            this.current = UnsignedInts.toUnsigned(this.step + i);
        }
        return i;
    }

    @Override
    public Object next() {
        return UnsignedInts.box(nextInt());
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
