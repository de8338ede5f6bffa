package org.jalbetro.engine;

import android.os.IBinder;

import org.jalbetro.ext.binder.IFuncHandle;

public class ServiceBinderHandler implements IFuncHandle {
    @Override
    public void onEntry(Object target, Object[] args, Object[] results) {
        if (!EngineUtils.isEmptyArray(args)) {
            ProcessManager processManager = ProcessManager.getInstance();
            Object process = processManager.findByBinder((IBinder) args[0]);
            if (process == null) {
                process = HookUtils.INSTANCE.getNullResult();
            }
            results[1] = process;
        }
    }
}
