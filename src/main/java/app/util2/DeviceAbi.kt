package app.util2

import android.os.Build

/** The device's primary ABI, which a cloned app's native code must match. */
object DeviceAbi {
    val isArm64: Boolean get() = Build.SUPPORTED_ABIS.firstOrNull()?.startsWith("arm64") == true
}
