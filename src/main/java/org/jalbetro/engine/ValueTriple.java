package org.jalbetro.engine;

public final class ValueTriple implements TripleSource {
    private final Object value;
    private final ValuePart first;
    private final ValuePart second;
    private final ValuePart third;

    public ValueTriple(Object value, ValuePart first, ValuePart second, ValuePart third) {
        this.value = value;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public ValuePart getFirst() {
        return this.first;
    }

    @Override
    public Object getValue() {
        return this.value;
    }

    @Override
    public ValuePart getThird() {
        return this.third;
    }

    @Override
    public ValuePart getSecond() {
        return this.second;
    }

    // Bit 8 of the mask means the third part was left out
    public ValueTriple(Object value, ValuePart first, ValuePart second, ValuePart third, int mask, SyntheticMarker marker) {
        this(value, first, second, (mask & 8) != 0 ? null : third);
    }
}
