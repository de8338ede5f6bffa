/*
 * Hook provider that returns a new AbstractMethodHook for any method with at least one String
 * parameter, and null otherwise, including for a null method. Its interest map is always null.
 */
package org.jalbetro.engine;

import java.lang.reflect.Method;
import java.util.HashMap;

import org.jalbetro.ext.binder.IFuncHandle;

public final class StringFuncBinder extends AbstractHookProvider {

    public static final String DESCRIPTOR = StringDecoder.decode("", "");

    public static final StringFuncBinder INSTANCE = new StringFuncBinder();

    public Void noInterestFuncs() {
        return null;
    }

    @Override
    public String getDescriptor() {
        return DESCRIPTOR;
    }

    @Override
    public IFuncHandle getFuncHandle(Method method) {
        if (method != null && EngineUtils.containsElement(method.getParameterTypes(), String.class)) {
            return new AbstractMethodHook();
        }
        return null;
    }

    @Override
    public HashMap getInterestFuncMap() {
        return (HashMap) (Object) noInterestFuncs();
    }
}
