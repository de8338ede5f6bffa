package process

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process
import java.io.File

/**
 * Which process this is: third-party SDKs run only in the app's main process.
 */
object ProcessHelper {
    private lateinit var context: Context

    fun init(context: Context) {
        this.context = context
    }

    fun getProcessName(pid: Int): String? {
        if (pid == Process.myPid() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Application.getProcessName()
        }
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        manager.runningAppProcesses?.firstOrNull { it.pid == pid }?.let { return it.processName }
        return try {
            File("/proc/$pid/cmdline").readText().trim { it <= ' ' }.ifEmpty { null }
        } catch (e: Exception) {
            null
        }
    }

    fun isSdkAllowed(): Boolean = getProcessName(Process.myPid()) == context.applicationInfo.processName
}
