/*
 * A ReturnHandler built with a cached integer type and 0. It runs entry handling only on SDK 29 or
 * lower, and only while EngineConfig is enabled.
 */
package org.jalbetro.engine;

import android.os.Build;

import org.jalbetro.ext.binder.ParamType;

public class LegacySdkHook extends ReturnHandler {

    public LegacySdkHook() {
        super(ParamType.Cached.INTEGER, 0);
    }

    @Override
    public void onEntry(Object obj, Object[] args, Object[] invocationOptions) {
        if (Build.VERSION.SDK_INT > 29 || !EngineConfig.INSTANCE.isEnabled()) return;
        super.onEntry(obj, args, invocationOptions);
    }
}
