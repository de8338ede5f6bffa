/*
 * Mutable holder for three nullable Integers and a nullable inversion flag, read and written
 * through TripleSource and TripleMutator. toSignedTriple turns it into a Triple and negates every
 * present value when the flag is TRUE. equals, hashCode and toString each treat a null field as
 * its own state.
 */
package org.jalbetro.engine;

/**
 * Three optional values with an optional sign flag.
 *
 * @see Triple
 */
public final class SignedTriple implements TripleSource, TripleMutator {

    private Boolean inverted;

    private Integer x;

    private Integer y;

    private Integer z;

    public SignedTriple() {
        // Mask 15 sets all four bits in the masked constructor, so every field starts null.
        this(null, null, null, null, 15, null);
    }

    @Override
    public void setX(Integer value) {
        x = value;
    }

    @Override
    public void setZ(Integer value) {
        z = value;
    }

    @Override
    public Boolean getInverted() {
        return inverted;
    }

    @Override
    public SignedTriple copy() {
        // The copy shares the same Integer objects, which cannot change, so later setters on
        // either object leave the other unchanged.
        return new SignedTriple(getInverted(), getX(), getY(), getZ());
    }

    /**
     * Returns the values as a {@link Triple}, negated when inverted.
     */
    public final Triple toSignedTriple() {
        // A null or FALSE flag gives +1. For example, TRUE with x=3, y=null, z=-2 yields (-3,
        // null, 2).
        int sign = Preconditions.equal(getInverted(), Boolean.TRUE) ? -1 : 1;

        Integer xValue = x != null ? x.intValue() * sign : null;
        Integer yValue = y != null ? y.intValue() * sign : null;
        Integer zValue = z != null ? z.intValue() * sign : null;

        return Triples.of(xValue, yValue, zValue);
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof SignedTriple) {
            SignedTriple other = (SignedTriple) o;
            return Preconditions.equal(getInverted(), other.getInverted()) && Preconditions.equal(getX(), other.getX()) && Preconditions.equal(getY(), other.getY()) && Preconditions.equal(getZ(), other.getZ());
        }
        return false;
    }

    @Override
    public Integer getY() {
        return y;
    }

    @Override
    public Integer getX() {
        return x;
    }

    @Override
    public int hashCode() {
        // Sums the field hashes, with null counted as 0. For example, FALSE, 1, 2, 3 gives
        // 1237+1+2+3 = 1243.
        int hashCode = getInverted() != null ? getInverted().hashCode() : 0;
        hashCode += x != null ? x.hashCode() : 0;
        hashCode += y != null ? y.hashCode() : 0;
        hashCode += z != null ? z.hashCode() : 0;
        return hashCode;
    }

    @Override
    public Integer getZ() {
        return z;
    }

    @Override
    public void setInverted(Boolean value) {
        inverted = value;
    }

    @Override
    public String toString() {
        // A null flag prints a space and a null value prints "??". For example, TRUE, 1, null, 3
        // gives "-1:??:3".
        return new StringBuilder()
            .append(getInverted() != null ? getInverted() ? "-" : "+" : " ")
            .append(x != null ? x : "??").append(':')
            .append(y != null ? y : "??").append(':')
            .append(z != null ? z : "??")
            .toString();
    }

    @Override
    public void setY(Integer value) {
        y = value;
    }

    public SignedTriple(Boolean inverted, Integer x, Integer y, Integer z) {
        this.inverted = inverted;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public SignedTriple(Boolean inverted, Integer x, Integer y, Integer z, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // Bits 1, 2, 4 and 8 of i null out inverted, x, y and z; all other bits are ignored.
        this((i & 1) != 0 ? null : inverted, (i & 2) != 0 ? null : x, (i & 4) != 0 ? null : y, (i & 8) != 0 ? null : z);
    }
}
