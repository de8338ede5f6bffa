/*
 * Presents the entries of a MapStore as a live collection. Size, lookups, removal, clearing and
 * iteration all go straight to the backing store, so a change made through either side shows in
 * the other. Adding entries is refused, whether one at a time or in bulk. Bulk removal and bulk
 * retention first ask the store to confirm it is mutable, then run the inherited BaseCollection
 * logic.
 */
package org.jalbetro.engine;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public final class EntrySetView extends BaseCollection {
    /**
     * The only state; the view copies nothing, so it always reflects the store's current contents.
     */
    private final MapStore backing;

    public EntrySetView(MapStore MapStore) {
        super();
        Preconditions.checkNotNullParameter(MapStore, "backing");
        this.backing = MapStore;
    }

    @Override
    public boolean add(Object element) {
        // A non-entry argument fails the cast with ClassCastException before addEntry can refuse
        // it.
        return addEntry((Map.Entry) element);
    }

    @Override
    public boolean addAll(Collection<? extends Map.Entry<Object, Object>> collection) {
        Preconditions.checkNotNullParameter(collection, "elements");
        throw new UnsupportedOperationException();
    }

    @Override
    public int size() {
        return this.backing.size();
    }

    @Override
    public void clear() {
        this.backing.clear();
    }

    @Override
    public boolean containsAll(Collection<? extends Object> elements) {
        Preconditions.checkNotNullParameter(elements, "elements");
        // Membership is decided by the store's entry comparison, so an entry counts only if the
        // store holds its key with that value.
        return this.backing.containsAllEntries(elements);
    }

    @Override
    public boolean contains(Map.Entry<Object, Object> element) {
        Preconditions.checkNotNullParameter(element, "element");
        return this.backing.containsEntry(element);
    }

    @Override
    public boolean remove(Map.Entry element) {
        Preconditions.checkNotNullParameter(element, "element");
        return this.backing.removeEntry(element);
    }

    @Override
    public boolean isEmpty() {
        return this.backing.isEmpty();
    }

    @Override
    public Iterator<Map.Entry<Object, Object>> iterator() {
        return this.backing.entriesIterator();
    }

    public boolean addEntry(Map.Entry<Object, Object> Entry) {
        Preconditions.checkNotNullParameter(Entry, "element");
        // The null check runs first, so a null entry raises the null-parameter error rather than
        // UnsupportedOperationException.
        throw new UnsupportedOperationException();
    }

    public final MapStore getBacking() {
        return this.backing;
    }

    @Override
    public boolean removeAll(Collection<? extends Object> elements) {
        Preconditions.checkNotNullParameter(elements, "elements");
        // The mutability check comes before the inherited removal, so a read-only store is
        // rejected before any element is touched.
        this.backing.checkIsMutable();
        return super.removeAll(elements);
    }

    @Override
    public boolean retainAll(Collection<? extends Object> elements) {
        Preconditions.checkNotNullParameter(elements, "elements");
        this.backing.checkIsMutable();
        return super.retainAll(elements);
    }
}
