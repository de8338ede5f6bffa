package app.base;

import nl.b_2;

import pl.a_2;

/**
 * Aggregator base class combining {@link ComposeAppInjector}, {@link fl.c_2}, {@link b_2.b_3}, {@link a_2} entry points.
 */
public abstract class ComposeComponentBase implements
    ComposeAppInjector,
    fl.c_2,
    b_2.b_3,
    a_2 {
}
