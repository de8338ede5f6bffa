package analytics

import android.util.Log
import androidx.profileinstaller.ProfileVerifier
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Logs whether the baseline profile was compiled, on the app scope.
 */
open class ProfileVerifierLogger(private val scope: CoroutineScope) {
    fun log() {
        scope.launch(Dispatchers.IO) {
            val status = ProfileVerifier.getCompilationStatusAsync().get()
            Log.d(TAG, "profile status ${status.profileInstallResultCode}, compiled ${status.isCompiledWithProfile}")
        }
    }

    private companion object {
        const val TAG = "ProfileInstaller"
    }
}
