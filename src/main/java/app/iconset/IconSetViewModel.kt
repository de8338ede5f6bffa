package app.iconset

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.repository.UserDataRepository
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * The icon-set page: the launcher icon alias, the password-screen style and the splash style the
 * user picked, kept in the user data (icon tag, pwd tag and splash tag of user_info.pb).
 */
class IconSetViewModel(
    private val userDataRepository: UserDataRepository,
    private val context: Context,
) : ViewModel() {

    private val profile = userDataRepository.getPreferencesFlow()

    val aliasFlow = profile.map { it.remark }.stateIn(viewModelScope, SharingStarted.Eagerly, null)
    val pwdFlow = profile.map { it.phone }.stateIn(viewModelScope, SharingStarted.Eagerly, null)
    val initSplashFlow = profile.map { it.email }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    // UserDataRepository stores the icon tag through setSessionToken, the pwd tag through setEmail
    // and the splash tag through setAccountToken.
    // The launcher entry is the picked alias of the splash activity; the page's other aliases go off.
    fun selectTargetAlias(alias: String) {
        PasswordError.entries.forEach {
            context.packageManager.setComponentEnabledSetting(
                ComponentName(context, "${context.packageName}.${it.alias}"),
                if (it.alias == alias) PackageManager.COMPONENT_ENABLED_STATE_ENABLED else PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP
            )
        }
        viewModelScope.launch { userDataRepository.setSessionToken(alias) }
    }

    fun setPwdTag(tag: String) {
        viewModelScope.launch { userDataRepository.setEmail(tag) }
    }

    fun setSplashTag(tag: String) {
        viewModelScope.launch { userDataRepository.setAccountToken(tag) }
    }
}
