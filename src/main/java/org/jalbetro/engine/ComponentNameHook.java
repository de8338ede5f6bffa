/*
 * Points the ComponentName argument of a hooked call at the host package's proxy class and sets
 * the first flag slot, but only when the method takes both an IBinder and a ComponentName. The
 * base onEntry runs in every case.
 */
package org.jalbetro.engine;

import android.content.ComponentName;
import android.os.IBinder;

public class ComponentNameHook extends ComponentHookBase {
    @Override
    public void onEntry(Object obj, Object[] objArr, Object[] objArr2) {
        int indexOfElement = EngineUtils.indexOfElement(((MethodHookBase) this).method.getParameterTypes(), IBinder.class, 0);
        int indexOfElement2 = EngineUtils.indexOfElement(((MethodHookBase) this).method.getParameterTypes(), ComponentName.class, 0);
        if (indexOfElement != -1 && indexOfElement2 != -1) {
            objArr[indexOfElement2] = new ComponentName(HostEnvironment.appInfo.packageName, OverlayOptions.PROXY_CLASS_PREFIX + OverlayOptions.PROXY_CLASS_SUFFIX);
            objArr2[0] = true;
        }
        super.onEntry(obj, objArr, objArr2);
    }
}
