/*
 * Wraps an mg1 delegate: p and s forward straight to it, while a hands this wrapper itself, not
 * the delegate, to og1.e along with the channel, parallelism and transformer.
 */
package org.jalbetro.engine;

import java.util.List;

public final class DelegatingSource implements mg1, kd, e10 {
    private final fg0 config;
    private final mg1 delegate;

    public DelegatingSource(mg1 delegate, fg0 config) {
        super();
        this.config = config;
        this.delegate = delegate;
    }

    @Override
    public jy a(nm channel, int parallelism, db transformer) {
        return og1.e(this, channel, parallelism, transformer);
    }

    @Override
    public Object p(ky collector, am<?> kontin){
        return this.delegate.p(collector,kontin);
    }

    @Override
    public List<Object> s() {
        return this.delegate.s();
    }
}
