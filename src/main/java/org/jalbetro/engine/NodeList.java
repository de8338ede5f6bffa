/*
 * Kotlin Sequence that also exposes child sequences looked up by an int index.
 */
package org.jalbetro.engine;

import java.util.Iterator;
import kotlin.sequences.Sequence;

public interface NodeList extends Sequence {

    Sequence childAt(int index);

    Sequence childAtOrNull(int index);

    @Override
    Iterator iterator();
}
