/*
 * Picks a per-method hook for calls that take PendingIntent arguments, and rewrites those
 * arguments and failed results. getFuncHandle maps a Method, by its name, to one of three handle
 * classes. Both PendingIntent hooks look up the first PendingIntent argument in
 * PendingIntentRegistry, swap in the resolved target and set result[0] to true before the base
 * entry step runs. The tracking variant keeps that target in a ThreadLocal so its exit step, on
 * the same thread, can clear the registry's in-use flag.
 */
package org.jalbetro.engine

import android.app.PendingIntent
import android.net.NetworkCapabilities
import android.net.NetworkRequest

import java.lang.reflect.Method
import java.util.HashMap

import kotlin.jvm.internal.uhe

import org.jalbetro.ext.binder.IFuncHandle
import org.jalbetro.ext.binder.ParamType

object PendingIntentHookProvider : AbstractHookProvider() {
    @JvmField
    val descriptor: String = StringDecoder.decode("", "")

    fun nullResult(): Void? = null

    override fun getDescriptor(): String = descriptor

    /**
     * Always yields null through nullResult, so no interest map is supplied.
     */
    override fun getInterestFuncMap(): HashMap<*, *>? = nullResult() as HashMap<*, *>?

    override fun getFuncHandle(func: Method?): IFuncHandle? {
        func?.let {
            return when (it.name) {
                StringDecoder.decode("", "") -> {
                    PendingIntentTrackingHook()
                }
                StringDecoder.decode("", "") -> {
                    PendingIntentUnwrapHook()
                }
                StringDecoder.decode("", "") -> {
                    FallbackHook()
                }
                else -> {
                    // A method whose name matches none of the three branches still gets the
                    // fallback hook when any parameter type is String, and no handle otherwise.
                    if (ArrayUtils.contains(it.parameterTypes, String::class.java)) {
                        FallbackHook()
                    } else {
                        null
                    }
                }
            }
        }
        // Reached only when func is null, because every branch of the when returns.
        return null
    }

    class PendingIntentTrackingHook : FallbackHook() {
        /**
         * Per-thread storage lets onExit find the target that onEntry stored for the same call,
         * without concurrent calls on other threads overwriting it.
         */
        private val pendingIntents = ThreadLocal<PendingIntent>()

        override fun onEntry(thisObject: Any, args: Array<Any?>, result: Array<Any?>) {
            val intentIndex = ArrayUtils.indexOfInstance(args, PendingIntent::class.java, 0)
            if (intentIndex >= 0) {
                val pendingIntent = args[intentIndex] as PendingIntent
                // When the registry has no target, the arguments and result[0] stay untouched and
                // only the base entry step runs.
                val targetIntent = PendingIntentRegistry.resolve(pendingIntent)
                if (targetIntent != null) {
                    result[0] = true
                    args[intentIndex] = targetIntent
                    pendingIntents.set(targetIntent)
                }
            }
            super.onEntry(thisObject, args, result)
        }

        override fun onExit(thisObject: Any, args: Array<Any?>, result: Array<Any?>) {
            val targetIntent = pendingIntents.get()
            if (targetIntent != null) PendingIntentRegistry.setInUse(targetIntent, false)
            // Every exit forces result[0] to true and a void result, even when no target was
            // stored, and the base onExit is not called.
            result[0] = true
            result[1] = HookReturnValues.instance.voidResult()
        }
    }

    class PendingIntentUnwrapHook : FallbackHook() {
        override fun onEntry(thisObject: Any, args: Array<Any?>, result: Array<Any?>) {
            val intentIndex = ArrayUtils.indexOfInstance(args, PendingIntent::class.java, 0)
            if (intentIndex >= 0) {
                val pendingIntent = args[intentIndex] as PendingIntent
                val targetIntent = PendingIntentRegistry.resolve(pendingIntent)
                if (targetIntent != null) {
                    result[0] = true
                    args[intentIndex] = targetIntent
                }
            }
            super.onEntry(thisObject, args, result)
        }
    }

    open class FallbackHook : AbstractMethodHook() {
        companion object {
            // Native initialisation for this handle class
            init {
                uhe.init0(274)
            }
        }

        // Replaces a thrown failure with a default result for void and NetworkRequest returns
        override fun onExit(thisObject: Any, args: Array<Any?>, result: Array<Any?>) {
            // Only a Throwable in result[1] is replaced, and only for void or NetworkRequest
            // returns; for any other return type the Throwable stays in place.
            if (result[1] is Throwable) {
                if (method.returnType == Void.TYPE) {
                    result[0] = true
                    result[1] = HookReturnValues.instance.voidResult()
                } else if (method.returnType == NetworkRequest::class.java) {
                    result[0] = true
                    // The substitute request asks for internet capability over Wi-Fi or cellular
                    // transport.
                    val request: NetworkRequest = NetworkRequest.Builder()
                        .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                        .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                        .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                        .build()
                    result[1] = request
                }
            }
        }

        external fun provideParamTypes(paramClasses: Array<Class<*>>, paramTypes: Array<ParamType>)

        external fun provideReturnTypes(returnClasses: Array<Class<*>>, returnTypes: Array<ParamType>)
    }
}
