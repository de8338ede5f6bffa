package profile

import android.content.Context
import androidx.profileinstaller.ProfileInstaller

/**
 * Installs the app's baseline profile in the main process.
 */
object ProfileSetup {
    fun install(context: Context) {
        ProfileInstaller.writeProfile(context)
    }
}
