package app.feature.dialog

import androidx.lifecycle.ViewModel
import app.data.repository.UserDataRepository
import app.theme.ThemeColorType

class ThemeViewModel(private val userDataRepository: UserDataRepository) : ViewModel() {
    fun applyTheme(themeConfig: ThemeColorType) {
        // Changes the theme through ThemeColorType, not through the repository.
        ThemeColorType.setThemeType(themeConfig)
    }
}
