/*
 * Hook provider that picks a function handle for a reflected method. Two exact method names map to
 * a new NameFuncHandle and to the shared SharedFuncHandle, checked in that order. Any other method
 * with a String parameter gets a new StringParamFuncHandle, and everything else, including a null
 * method, gets null.
 */
package org.jalbetro.engine;

import java.lang.reflect.Method;
import java.util.HashMap;

import org.jalbetro.ext.binder.IFuncHandle;

public final class MethodNameFuncBinder extends AbstractHookProvider {

    public static final String DESCRIPTOR = StringDecoder.decode("", "");

    public static final MethodNameFuncBinder INSTANCE = new MethodNameFuncBinder();

    public Void noInterestFuncs() {
        return null;
    }

    @Override
    public String getDescriptor() {
        return DESCRIPTOR;
    }

    @Override
    public IFuncHandle getFuncHandle(Method method) {
        if (method != null) {
            String name = method.getName();
            if (Preconditions.areEqual(name, StringDecoder.decode("", ""))) {
                return new NameFuncHandle();
            }
            if (Preconditions.areEqual(name, StringDecoder.decode("", ""))) {
                return SharedFuncHandle.INSTANCE;
            }
            if (EngineUtils.containsElement(method.getParameterTypes(), String.class)) {
                return new StringParamFuncHandle();
            }
        }
        return null;
    }

    @Override
    public HashMap getInterestFuncMap() {
        // Always null: noInterestFuncs returns null, and the cast only satisfies the declared
        // type.
        return (HashMap) (Object) noInterestFuncs();
    }
}
