/*
 * Defines three theme choices and keeps the current one in a shared StateFlow that starts at
 * FlowSystem. Changes go through setThemeType or setThemeTypeByName, while readers collect the
 * read-only themeTypeFlow.
 */
package app.theme

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

sealed class ThemeColorType {
    data object FlowSystem : ThemeColorType()
    data object Light : ThemeColorType()
    data object Dark : ThemeColorType()

    companion object {
        private val _themeTypeState = MutableStateFlow<ThemeColorType>(FlowSystem)
        val themeTypeFlow = _themeTypeState.asStateFlow()

        // 按类名设置主题类型，为空或无法识别时使用 FlowSystem
        fun setThemeTypeByName(klass: String?) {
            setThemeType(
                when (klass) {
                    null -> FlowSystem
                    // Compares against JVM binary names such as app.theme.ThemeColorType$Light, so
                    // stored names must come from java.name, not simpleName.
                    FlowSystem::class.java.name -> FlowSystem
                    Light::class.java.name -> Light
                    Dark::class.java.name -> Dark
                    else -> FlowSystem
                }
            )
        }

        fun setThemeType(weThemeColorType: ThemeColorType) {
            // Assigning a value equal to the current one does not notify collectors.
            _themeTypeState.value = weThemeColorType
        }
    }
}
