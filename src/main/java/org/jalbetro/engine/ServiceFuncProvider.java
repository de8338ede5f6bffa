/*
 * A singleton hook provider that chooses a handle for each reflected method from its parameter
 * types. It needs no pre-initialisation and reports a null interest map.
 */
package org.jalbetro.engine;

import android.content.ComponentName;

import java.lang.reflect.Method;
import java.util.HashMap;

import org.jalbetro.ext.binder.IFuncHandle;

public final class ServiceFuncProvider extends AbstractHookProvider {
    public static final String DESCRIPTOR;

    public static final ServiceFuncProvider INSTANCE;

    @Override
    public String getDescriptor() {
        return DESCRIPTOR;
    }

    @Override
    public boolean needPreInit() {
        return false;
    }

    @Override
    public HashMap getInterestFuncMap() {
        // `emptyInterestMap` returns null, so this always returns null.
        return (HashMap) (Object) emptyInterestMap();
    }

    @Override
    public IFuncHandle getFuncHandle(Method method) {
        if (method != null) {
            Class<?>[] parameterTypes = method.getParameterTypes();
            // `ComponentName` is checked first, so a method taking both `ComponentName` and
            // `String` gets `ComponentNameFuncHandle`. Methods with neither type get null.
            if (EngineUtils.containsElement(parameterTypes, ComponentName.class)) {
                return new ComponentNameFuncHandle();
            } else {
                return EngineUtils.containsElement(parameterTypes, String.class) ? new StringFuncHandle() : null;
            }
        } else {
            return null;
        }
    }

    public Void emptyInterestMap() {
        return null;
    }

    static {
        // `DESCRIPTOR` is assigned before `INSTANCE` exists, so the instance never sees it unset.
        DESCRIPTOR = StringDecoder.decode("", "");
        INSTANCE = new ServiceFuncProvider();
    }
}
