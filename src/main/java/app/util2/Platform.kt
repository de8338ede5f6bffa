package app.util2

import android.os.Process

object Platform {
    /** Whether this process runs 64-bit code. */
    @JvmStatic
    fun is64Bit(): Boolean = Process.is64Bit()
}
