/*
 * Resolves a value at most once per instance. b prepares a proposal from its input, and the first
 * proposal stored by compare-and-set becomes the consensus that later calls of b read back. The
 * field starts at the g8.a marker, which means undecided. Each call passes its input and the
 * settled value to onResolved.
 */
package org.jalbetro.engine;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public abstract class ConsensusResolver extends yu0 {
    private volatile Object _consensus$volatile = g8.a;
    public abstract Object prepare(Object obj);

    public abstract void onResolved(Object obj, Object obj2);
    // The updater looks the field up by its name.
    private static final AtomicReferenceFieldUpdater _consensus$volatile$FU = AtomicReferenceFieldUpdater.newUpdater(ConsensusResolver.class, Object.class, "_consensus$volatile");
    /**
     * Returns the settled value. An existing consensus wins; otherwise a compare-and-set from the
     * marker installs proposal. If another thread's compare-and-set won in between, its value is
     * reread and returned, so racing callers all end with the same value.
     */
    private final Object decide(Object proposal) {
        Object currentConsensus = ConsensusResolver._consensus$volatile$FU.get(this);
        if (currentConsensus != g8.a) {
            return currentConsensus;
        }
        if (ConsensusResolver._consensus$volatile$FU.compareAndSet(this, g8.a, proposal)) {
            return proposal;
        }
        return ConsensusResolver._consensus$volatile$FU.get(this);
    }

    private final Object getConsensus() {
        return this._consensus$volatile;
    }

    private static final AtomicReferenceFieldUpdater getUpdater() {
        return ConsensusResolver._consensus$volatile$FU;
    }

    private final void setConsensus(Object value) {
        this._consensus$volatile = value;
    }

    /**
     * prepare runs only while the value is undecided, so racing threads may each prepare a
     * proposal but only one is kept. onResolved runs on every call, even after the value is
     * settled.
     */
    @Override
    public final Object b(Object data) {
        Object currentConsensus = ConsensusResolver._consensus$volatile$FU.get(this);
        if (currentConsensus == g8.a) {
            currentConsensus = this.decide(this.prepare(data));
        }
        this.onResolved(data, currentConsensus);
        return currentConsensus;
    }

    @Override
    public ConsensusResolver a() {
        return this;
    }
}
