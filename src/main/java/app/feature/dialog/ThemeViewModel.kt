package app.feature.dialog

import androidx.lifecycle.ViewModel
import app.data.repository.UserDataRepository
import app.theme.ThemeColorType

class ThemeViewModel(private val userDataRepository: UserDataRepository) : ViewModel() {
    fun applyTheme(themeConfig: ThemeColorType) {
        // Changes the theme through ThemeColorType.setCurrent, not through the repository.
        ThemeColorType.setCurrent(themeConfig)
    }
}
