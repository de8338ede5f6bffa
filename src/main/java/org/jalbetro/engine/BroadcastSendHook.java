/*
 * Intercepts a broadcast-sending call on entry. It finds each needed argument by its parameter
 * type, and it acts only when the ProcessManager recognises the binder argument. In that case it
 * forwards the broadcast to that binder's IClient through dispatchBroadcast and writes a result
 * into the second slot of objArr2. For an unrecognised binder, objArr2 is left untouched.
 */
package org.jalbetro.engine;

import android.content.IIntentReceiver;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

public class BroadcastSendHook extends BroadcastHookBase {
    @Override
    public void onEntry(Object obj, Object[] objArr, Object[] objArr2) {
        // Arguments are found by parameter type rather than fixed position, so one hook can cover
        // signatures that differ in argument order.
        int binderIndex = EngineUtils.indexOfElement(super.method.getParameterTypes(), ParamTypes.BINDER, 0);
        if (ProcessManager.getInstance().isTrustedBinder((IBinder) objArr[binderIndex])) {
            int indexOfElement = EngineUtils.indexOfElement(super.method.getParameterTypes(), IIntentReceiver.class, 0);
            // The receiver is optional. A missing IIntentReceiver parameter (index -1) or a null
            // argument gives a null wrapper instead of an adapted one.
            ReceiverWrapper receiverWrapperAdapt = (indexOfElement < 0 || objArr[indexOfElement] == null) ? null : ReceiverAdapter.adapt(objArr[indexOfElement]);
            int indexOfElement2 = EngineUtils.indexOfElement(super.method.getParameterTypes(), Integer.TYPE, 0);
            int indexOfElement3 = EngineUtils.indexOfElement(super.method.getParameterTypes(), Intent.class, 0);
            int indexOfElement4 = EngineUtils.indexOfElement(super.method.getParameterTypes(), Bundle.class, 0);
            try {
                // The first int parameter is passed on as the second argument. Two Strings are
                // read by offset: the one just after the Intent and the one just before the
                // Bundle. Exceptions are printed and swallowed, so the result below is set even
                // when dispatch fails.
                IClient.Stub.asInterface((IBinder) objArr[binderIndex]).dispatchBroadcast(android.os.Process.myPid(), (Integer) objArr[indexOfElement2], (Intent) objArr[indexOfElement3], (String) objArr[indexOfElement3 + 1], receiverWrapperAdapt, (String) objArr[indexOfElement4 - 1]);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Variants that return int get 0. Every other return type gets HookUtils' default
            // result.
            if (super.method.getReturnType() == Integer.TYPE) {
                objArr2[1] = 0;
            } else {
                objArr2[1] = HookUtils.INSTANCE.getDefaultResult();
            }
        }
    }
}
