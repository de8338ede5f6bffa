/*
 * Tracks pending items in a set and, when clearAll is called, marks itself cleared after a
 * main-thread check.
 */
package viewmodel;

import casts.CastCheck;

import lifecycle.ClearableScope;
import lifecycle.RetainedScope;

import threads.ThreadChecks;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class PendingCleaner implements RetainedScope, ClearableScope {
    public final Set<Object> pendingItems = new HashSet();
    public boolean cleared = false;

    public void clearAll() {
        ThreadChecks.ensureMainThread();
        // cleared is set before the set is inspected, so it stays true even when clearAll throws.
        // With an empty set the method returns normally.
        this.cleared = true;
        Iterator iterator = this.pendingItems.iterator();

        // a pending item ends in a NullPointerException
        if(iterator.hasNext()) {
            Object item = iterator.next();
            // Only the first item the iterator yields reaches CastCheck.check before the throw.
            // HashSet order is unspecified, so which item that is can vary.
            CastCheck.check(item);
            throw null;
        }
    }
}
