package org.jalbetro.engine;

public abstract class DelegatingMethodHandle extends DelegateBase implements Handle {

    public DelegatingMethodHandle() {
    }

    public DelegatingMethodHandle(Class paramType1, String paramType2, String paramType3, int metaInf) {
        super(Defaults.KIND, paramType1, paramType2, paramType3, metaInf);
    }

    @Override
    public Object call(Object methodParameters, Object param2) {
        return ((Handle) this.getTarget()).call(methodParameters, param2);
    }

    @Override
    public Object apply(Object methodParameters, Object param2) {
        return this.invoke(methodParameters, param2);
    }

    @Override
    public Handle.Metadata prepare() {
        ((Handle) this.getTarget()).prepare();
        return null;
    }

    @Override
    public abstract Object invoke(Object metaInf, Object paramType1);

    @Override
    public Adapter getAdapter() {
        return AdapterFactory.create(this);
    }
}
