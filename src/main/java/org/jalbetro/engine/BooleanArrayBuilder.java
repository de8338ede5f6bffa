package org.jalbetro.engine;

import java.util.Arrays;

public final class BooleanArrayBuilder extends CapacityHolder {

    private boolean[] buffer;

    public int size;

    @Override
    public final int getCapacity() {
        return this.size;
    }

    @Override
    public final void ensureCapacity(int i) {
        boolean[] current = this.buffer;
        if (current.length < i) {
            boolean[] copyOf = Arrays.copyOf(current, RangeUtils.coerceAtLeast(i, current.length * 2));
            NullChecks.checkResult(copyOf, "copyOf(...)");
            this.buffer = copyOf;
        }
    }

    public final void append(boolean value) {
        CapacityHolder.ensureCapacity(this, 0, 1, null);
        boolean[] current = this.buffer;
        int capacity = getCapacity();
        this.size = capacity + 1;
        current[capacity] = value;
    }

    public BooleanArrayBuilder(boolean[] bufferWithData) {
        NullChecks.checkParameter(bufferWithData, "bufferWithData");
        this.buffer = bufferWithData;
        this.size = bufferWithData.length;
        ensureCapacity(10);
    }

    @Override
    public final boolean[] getValue() {
        boolean[] copyOf = Arrays.copyOf(this.buffer, getCapacity());
        NullChecks.checkResult(copyOf, "copyOf(...)");
        return copyOf;
    }
}
