package app.base;

import viewmodel.c_2;

import pl.a_2;

/**
 * Aggregator base class combining {@link jl.c_2}, {@link c_2.d_2}, {@link a_2} entry points.
 */
public abstract class ComponentMarkerBase implements
    jl.c_2,
    c_2.d_2,
    a_2 {
}
