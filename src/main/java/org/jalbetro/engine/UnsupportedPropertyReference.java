package org.jalbetro.engine;

public class UnsupportedPropertyReference extends lr0 {
    public UnsupportedPropertyReference(dj0 declarationContainer, String str, String str2) {
        super(uc.s, ((vf) declarationContainer).M(), str, str2, !(declarationContainer instanceof bj0) ? 1 : 0);
    }

    @Override
    public Object get(Object obj) {
        a();
        throw null;
    }

    @Override
    public void K(Object obj, Object obj2) {
        r();
        throw null;
    }

    public UnsupportedPropertyReference(Class cls, String str, String str2, int i) {
        super(uc.s, cls, str, str2, i);
    }

    public UnsupportedPropertyReference(Object obj, Class cls, String str, String str2, int i) {
        super(obj, cls, str, str2, i);
    }
}
