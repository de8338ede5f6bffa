package org.jalbetro.engine;

import java.util.List;

public final class TileGrid extends BaseGrid {
    public static final Companion Companion = new Companion((SyntheticMarker) null);
    private static final List<Integer> zeroPadding;
    private static final List<Integer> patternWeights;
    public final int rows;
    public final int columns;

    static {
        Integer[] weights = new Integer[9];
        Integer[] zeros = new Integer[9];
        Integer zero = 0;
        zeros[0] = zero;
        zeros[1] = zero;
        zeros[2] = zero;
        zeros[3] = zero;
        zeros[4] = zero;
        zeros[5] = zero;
        zeros[6] = zero;
        zeros[7] = zero;
        zeros[8] = zero;
        zeroPadding = Lists.asList(zeros);
        Integer two = 2;
        Integer one = 1;
        weights[0] = two;
        weights[1] = one;
        weights[2] = zero;
        weights[3] = two;
        weights[4] = one;
        weights[5] = zero;
        weights[6] = two;
        weights[7] = one;
        weights[8] = zero;
        patternWeights = Lists.asList(weights);
    }

    // Bit 4 of the mask selects the default zero padding.
    public TileGrid(final int earlyInitCount, final int columns, final List zerosToAdd, int earlyInitCount1, SyntheticMarker marker) {
        this(earlyInitCount, columns, (earlyInitCount1 & 4) != 0 ? zeroPadding : zerosToAdd);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof TileGrid && this.rows == ((TileGrid)other).rows && this.columns == ((TileGrid)other).columns;
    }

    @Override
    public int hashCode() {
        return this.rows * 31 + this.columns;
    }

    public TileGrid(final int rows, final int columns, final List<Integer> zerosToAdd) {
        super(TimeFields.INSTANCE.getFractionOfSecond(), rows, columns, zerosToAdd);
        Preconditions.checkNotNull(zerosToAdd, "zerosToAdd");
        this.rows = rows;
        this.columns = columns;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(SyntheticMarker marker) {
            this();
        }
    }
}
