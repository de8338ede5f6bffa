/*
 * Read-only List view over an enum array, where a lookup uses an enum's ordinal as its index.
 * contains, indexOf and lastIndexOf accept only Enum arguments and return false or -1 for anything
 * else. An element counts as present only when the entry at its ordinal is that same instance, so
 * both membership and position cost one array read.
 */
package org.jalbetro.engine;

import java.io.Serializable;

public final class EnumEntriesList<T extends Enum<T>> extends v implements hv, Serializable {

    private final T[] entries;

    public EnumEntriesList(T[] entries) {
        ff0.p(entries, "entries");
        this.entries = entries;
    }

    private final Object createProxy() {
        return new kv(this.entries);
    }

    @Override
    public int b() {
        return this.entries.length;
    }

    /**
     * Compares by identity, not equals, so an enum constant whose slot holds a different entry is
     * reported as absent.
     */
    public boolean containsEntry(T element) {
        ff0.p(element, "element");
        return ((Enum) m7.Pe(this.entries, element.ordinal())) == element;
    }

    @Override
    public final boolean contains(Object obj) {
        if (obj instanceof Enum) {
            return containsEntry((T) obj);
        }
        return false;
    }

    @Override
    public T get(int index) {
        v.m.b(index, this.entries.length);
        return this.entries[index];
    }

    /**
     * Returns the ordinal as the position when the entry at that ordinal is this same element, and
     * -1 otherwise.
     */
    public int indexOfElement(T element) {
        ff0.p(element, "element");
        int ordinal = element.ordinal();
        if (((Enum) m7.Pe(this.entries, ordinal)) != element) {
            return -1;
        }
        return ordinal;
    }

    @Override
    public final int indexOf(Object obj) {
        if (obj instanceof Enum) {
            return indexOfElement((T) obj);
        }
        return -1;
    }

    public int indexOfEntry(T element) {
        ff0.p(element, "element");
        return indexOf(element);
    }

    /**
     * Gives the same position indexOf finds, since a matching element can only sit at its own
     * ordinal.
     */
    @Override
    public final int lastIndexOf(Object obj) {
        if (obj instanceof Enum) {
            return indexOfEntry((T) obj);
        }
        return -1;
    }
}
