/*
 * Provides a shared, stateless empty node list that is also an empty Kotlin Sequence. Child
 * lookups return the same singleton, and iteration yields nothing.
 */
package org.jalbetro.engine;

import java.util.Iterator;
import kotlin.collections.EmptyIterator;
import kotlin.sequences.Sequence;

public final class EmptyIntList implements Sequence,
        NodeList {

    public static final EmptyIntList INSTANCE = new EmptyIntList();

    private EmptyIntList() {
    }

    @Override
    public EmptyIntList childAtOrNull(int i) {
        // Returning the singleton instead of null lets callers chain child lookups without null
        // checks.
        return INSTANCE;
    }

    @Override
    public EmptyIntList childAt(int i) {
        return INSTANCE;
    }

    @Override
    public Iterator iterator() {
        return EmptyIterator.INSTANCE;
    }
}
