/*
 * A resumable state machine that creates one space for an id and registers the listener waiting
 * for it. In state 0 it checks the id, then under SpaceRegistry's lock it either reports an
 * existing space to the listener or records the listener. It then asks SpaceService to create the
 * space, saving the spec in event and moving to state 1 first so that a later resumption can
 * continue. The numeric result, once available, is dispatched through SpaceRegistry as an event
 * for the new space.
 */
package org.jalbetro.engine;

import java.util.LinkedHashSet;
import java.util.Set;

public final class CreateSpaceContinuation extends wl1 implements s00 {
    public Object event;
    public int state;
    public final int id;
    public final u00 listener;

    public CreateSpaceContinuation(final int id, final u00 listener, am p3) {
        super(2, p3);
        this.id = id;
        this.listener = listener;
    }

    /**
     * Builds a fresh instance with the same id and listener, bound to the given continuation, so
     * each run starts in state 0; the first argument is not used.
     */
    @Override
    public final am Y(final Object o, final am continuation) {
        final CreateSpaceContinuation continuation2 = new CreateSpaceContinuation(this.id, this.listener, continuation);
        return continuation2;
    }

    /**
     * Creates a fresh instance and starts it with js1.a as the initial result.
     */
    public final Object runCoroutine(final xm cospevar1, final am cospevar2) {
        return ((CreateSpaceContinuation) this.Y(cospevar1, cospevar2)).f0(js1.a);
    }

    @Override
    public Object v(final Object o, final Object o2) {
        return this.runCoroutine((xm)o, (am)o2);
    }

    @Override
    public final Object f0(Object o) {
        final Object l2 = hf0.l();
        int n = this.state;
        SpaceSpec info;
        // State 1 means a resumption after createSpace suspended: the spec saved in event is
        // restored, and o holds the creation result.
        if (n != 0) {
            if (n != 1) {
                throw new IllegalStateException(StringDecoder.decode("", ""));
            }
            info = (SpaceSpec)this.event;
            na1.n(o);
        } else {
            na1.n(o);
            // Negative ids are refused before any registry state is touched.
            if (this.id < 0) {
                String invalidSpaceId = StringDecoder.decode("", "");
                throw new IllegalStateException(invalidSpaceId.toString());
            }
            if (SpaceRegistry.isDebug()) {
                Log2.log(SpaceRegistry.getTag(), "newSpace " + this.id + " begin");
            }
            final Object lock = SpaceRegistry.getLock();
            final int spaceId = this.id;
            final u00 spaceListener = this.listener;
            synchronized (lock) {
                // An id that already has a space is reported to the listener at once with a false
                // flag and a message naming the id, and nothing is created.
                if (SpaceRegistry.getSpaces().get(spaceId) != null) {
                    spaceListener.V(wa.f(spaceId), wa.f(0), wa.a(false), "" + spaceId + " already exists!");
                    return js1.a;
                }
                Set set = (Set) SpaceRegistry.getSpaceListeners().get(spaceId);
                // A set taken from the map is the stored one itself, so adding to it places this
                // listener among those waiting on the earlier request.
                if (set == null) {
                    set = new LinkedHashSet<>();
                }
                set.add(spaceListener);
                // A pending request for this id is already running.
                if (SpaceRegistry.getSpaceListeners().get(spaceId) != null) {
                    return js1.a;
                }
                // Only the first request stores its set, which marks the id as pending until
                // onSpaceEvent removes it.
                SpaceRegistry.getSpaceListeners().put(spaceId, set);
                js1 unit = js1.a;
            }
            info = new SpaceSpec(this.id, 0, null, null, 0, 0L, 62, null);
            final SpaceService connection = SpaceService.Companion.getInstance();
            // event and state are saved before createSpace, which receives this object as its
            // continuation; if that call returns the l2 marker, execution later re-enters f0 in
            // state 1.
            this.event = info;
            this.state = 1;
            final Object createSpacePolicy2 = connection.createSpace(info, this);
            if (createSpacePolicy2 == l2) {
                return l2;
            }
            o = createSpacePolicy2;
        }
        final long longValue = ((Number) o).longValue();
        // A non-negative result is dispatched as status 0 and a negative one as -1, always with
        // event 0. For example, a result of 5 gives status 0, so onSpaceEvent stores the space and
        // listeners get true; -1 stores nothing and listeners get false.
        SpaceRegistry.dispatchSpaceEvent(SpaceRegistry.INSTANCE, SpaceSpecs.toUserRecord(info), 0, (longValue >= 0L) ? 0 : -1);
        return js1.a;
    }
}
