package org.jalbetro.engine;

import java.util.Iterator;

public interface NodeList extends ElementSequence {

    ElementSequence childAt(int index);

    ElementSequence childAtOrNull(int index);

    @Override
    Iterator iterator();
}
