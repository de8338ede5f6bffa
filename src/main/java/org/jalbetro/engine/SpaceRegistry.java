/*
 * Process-wide registry of spaces keyed by user id, with a set of waiting listeners per id,
 * guarded by one lock. loadSpaces fetches the spec list from SpaceService, stores each spec as a
 * UserRecord and opens readyCondition. createSpace runs CreateSpaceContinuation, which queues
 * listeners under the lock and later feeds its outcome back through onSpaceEvent. onSpaceEvent
 * updates the map and detaches the id's listener set under the lock, then notifies that set after
 * releasing it.
 */
package org.jalbetro.engine;

import android.os.ConditionVariable;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class SpaceRegistry implements  ServiceRegistrar {
    public static final SpaceRegistry INSTANCE;
    private static final SparseArray<UserRecord> spaces;
    /**
     * Ids with a creation request in flight, mapped to the listeners waiting on it. An entry lasts
     * from the first request until onSpaceEvent for that id.
     */
    private static final SparseArray<Set<u00>> spaceListeners;
    private static final Object lock;
    /**
     * Opened once loadSpaces finishes, which releases threads blocked on it until the initial list
     * is in place.
     */
    private static final ConditionVariable readyCondition;
    public static final boolean DEBUG = false;
    public static final String TAG = SpaceRegistry.class.getSimpleName();

    static {
        INSTANCE = new SpaceRegistry();
        spaces = new SparseArray<>();
        spaceListeners = new SparseArray<>();
        lock = new Object();
        final ConditionVariable conditionVariable = new ConditionVariable();
        readyCondition = conditionVariable;
    }

    public static final boolean isDebug() {
        return SpaceRegistry.DEBUG;
    }

    public static final Object getLock() {
        return SpaceRegistry.lock;
    }

    /**
     * The raw maps are handed out without the lock; callers must hold getLock() while touching
     * them, as CreateSpaceContinuation does.
     */
    public static final SparseArray getSpaceListeners() {
        return SpaceRegistry.spaceListeners;
    }

    public static final SparseArray getSpaces() {
        return SpaceRegistry.spaces;
    }

    public static final String getTag() {
        return SpaceRegistry.TAG;
    }

    public static final void dispatchSpaceEvent(final SpaceRegistry registry, final UserRecord spaceInfo, final int n, final int n2) {
        registry.onSpaceEvent(spaceInfo, n, n2);
    }

    public final boolean hasSpace(final int n) {
        synchronized (SpaceRegistry.lock) {
            return SpaceRegistry.spaces.get(n) != null;
        }
    }

    /**
     * With b true only active records are returned. The list is a fresh snapshot built under the
     * lock.
     */
    public final List<UserRecord> getAllSpaces(final boolean b) {
        synchronized (SpaceRegistry.lock) {
            final List<UserRecord> list = new ArrayList<UserRecord>();
            for (int size = SpaceRegistry.spaces.size(), i = 0; i < size; ++i) {
                final Object value = SpaceRegistry.spaces.valueAt(i);
                ff0.o(value, StringDecoder.decode("", ""));
                final UserRecord spaceInfo = (UserRecord)value;
                if (!b) {
                    list.add(spaceInfo);
                }
                else if (spaceInfo.isActive()) {
                    list.add(spaceInfo);
                }
            }
            return list;
        }
    }

    /**
     * A suspendable load. Label 0 saves this in owner and moves to label 1 before querying
     * SpaceService. If the query suspends, the continuation's f0 stores the result, sets the high
     * bit and calls back in, and label 1 picks up the list. Loaded specs are put into the map, and
     * entries it already holds for other ids are kept.
     */
    public final Object loadSpaces(final am<? super js1> continuation) {
        final class LoadSpacesContinuation extends bm {
            public Object owner;
            public Object result;
            public int label;

            public LoadSpacesContinuation(am completion) {
                super(completion);
            }

            @Override
            public final Object f0(Object result) {
                this.result = result;
                // The sign bit marks a resumption, so the entry check reuses this object instead
                // of wrapping it again.
                this.label |= 0x80000000;
                return SpaceRegistry.this.loadSpaces(this);
            }
        }
        LoadSpacesContinuation state;
        // Reuse the continuation when this call resumes a suspended run.
        resumed: {
            if ((Object) continuation instanceof LoadSpacesContinuation) {
                state = (LoadSpacesContinuation) (Object) continuation;
                int flags = state.label;
                if ((flags & 0x80000000) != 0) {
                    // Subtracting MIN_VALUE clears that bit, so 0x80000001 wraps to 1.
                    state.label = flags - Integer.MIN_VALUE;
                    break resumed;
                }
            }
            state = new LoadSpacesContinuation(continuation);
        }
        Object result = state.result;
        final Object suspended = hf0.l();
        int n = state.label;
        SpaceRegistry spaceRegistry;
        if (n != 0) {
            if (n != 1) {
                throw new IllegalStateException(StringDecoder.decode("", ""));
            }
            spaceRegistry = (SpaceRegistry) state.owner;
            na1.n(result);
        } else {
            na1.n(result);
            if (SpaceRegistry.DEBUG) {
                Log2.log(SpaceRegistry.TAG, StringDecoder.decode("", ""));
            }
            final SpaceService connection = SpaceService.Companion.getInstance();
            state.owner = this;
            state.label = 1;
            result = connection.querySpaces(state);
            if (result == suspended) {
                return suspended;
            }
            spaceRegistry = this;
        }
        // A null list loads nothing but still opens readyCondition.
        final Iterable iterable = (List) result;
        if (iterable != null) {
            for (final SpaceSpec spec : (Iterable<SpaceSpec>) iterable) {
                final UserRecord info = SpaceSpecs.toUserRecord(spec);
                // The lock is taken per record, so readers can see a partly loaded map.
                synchronized (SpaceRegistry.lock) {
                    SpaceRegistry.spaces.put(info.userId, info);
                    js1 unit = js1.a;
                }
            }
        }
        spaceRegistry.getReadyCondition().open();
        if (SpaceRegistry.DEBUG) {
            Log2.log(SpaceRegistry.TAG, StringDecoder.decode("", ""));
        }
        return js1.a;
    }

    public final boolean isSpaceActive(final int n) {
        synchronized (SpaceRegistry.lock) {
            final UserRecord spaceInfo = SpaceRegistry.spaces.get(n);
            return spaceInfo != null && spaceInfo.isActive();
        }
    }

    /**
     * Runs a new CreateSpaceContinuation through jb.h with zs.c() and the caller's continuation.
     * The suspended marker is passed back as is, and any other result becomes js1.a.
     */
    public final Object createSpace(final int n, final u00 listener, final am<? super js1> continuation) {
        final Object h = jb.h(zs.c(), new CreateSpaceContinuation(n, listener, null), continuation);
        return (h == hf0.l()) ? h : js1.a;
    }

    public final void onSpaceEvent(final UserRecord spaceInfo, final int n, final int n2) {
        if (SpaceRegistry.DEBUG) {
            Log2.log(SpaceRegistry.TAG, "onSpaceEvent " + spaceInfo.userId + " event:" + n + " begin");
        }
        final Object lock = SpaceRegistry.lock;
        Object value3;
        synchronized (lock) {
            // The map changes only with status 0: event 0 stores the record, event 1 removes it,
            // and other events leave it alone. Listeners are detached whatever the status, so
            // (event 0, status -1) stores nothing but still tells listeners false.
            if (n2 == 0) {
                switch (n) {
                    default: {
                        break;
                    }
                    case 1: {
                        SpaceRegistry.spaces.remove(spaceInfo.userId);
                        break;
                    }
                    case 0: {
                        SpaceRegistry.spaces.put(spaceInfo.userId, spaceInfo);
                        break;
                    }
                }
            }
            final SparseArray<Set<u00>> value2 = SpaceRegistry.spaceListeners;
            value3 = value2.get(spaceInfo.userId);
            if (value3 != null) {
                value2.remove(spaceInfo.userId);
            }
            js1 unit = js1.a;
        }
        // Listeners are notified outside the lock.
        final Set set = (Set)value3;
        if (set != null) {
            final Iterator iterator = set.iterator();
            while (iterator.hasNext()) {
                ((u00) iterator.next()).V(spaceInfo.userId, n, n2 == 0, StringDecoder.decode("", ""));
            }
            // The set was already removed from the map, so clearing it affects no later request.
            set.clear();
        }
        if (SpaceRegistry.DEBUG) {
            Log2.log(SpaceRegistry.TAG, "onSpaceEvent " + spaceInfo.userId + " event:" + n + " end");
        }
    }

    public void initialize() {
        ServiceRegistrar.Defaults.initialize(this);
    }

    /**
     * Returns the single static condition, the same one loadSpaces opens.
     */
    @Override
    public ConditionVariable getReadyCondition() {
        return SpaceRegistry.readyCondition;
    }
}
