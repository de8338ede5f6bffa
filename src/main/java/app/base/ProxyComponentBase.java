package app.base;

import jl.b_2;

import nl.a_2;

/**
 * Aggregator base class combining {@link b_2}, {@link a_2.a_3}, {@link nl.b_2.d_2}, {@link pl.a_2} entry points.
 */
public abstract class ProxyComponentBase implements
    b_2,
    a_2.a_3,
    nl.b_2.d_2,
    pl.a_2 {
}
