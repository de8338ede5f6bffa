/*
 * Describes an ASN.1 SEQUENCE of two CHOICE-typed time values; the index fixes their encoding
 * order.
 */
package org.jalbetro.engine;

@Asn1Structure(type = Asn1Type.SEQUENCE)
public class Validity {
    @Asn1Member(index = 0, type = Asn1Type.CHOICE)
    public Asn1Time notBefore;
    @Asn1Member(index = 1, type = Asn1Type.CHOICE)
    public Asn1Time notAfter;
}
