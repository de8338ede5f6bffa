package org.jalbetro.engine;

import java.util.Iterator;

public final class EmptyIntList implements ElementSequence,
        NodeList {

    public static final EmptyIntList INSTANCE = new EmptyIntList();

    private EmptyIntList() {
    }

    @Override
    public EmptyIntList childAtOrNull(int i) {
        return INSTANCE;
    }

    @Override
    public EmptyIntList childAt(int i) {
        return INSTANCE;
    }

    @Override
    public Iterator iterator() {
        return NoElementsIterator.INSTANCE;
    }
}
