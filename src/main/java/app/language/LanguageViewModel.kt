package app.language

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.Language
import app.initializer.AppInitializer
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/** The language page: the app's languages and the one in use; a choice is handed to the system, which keeps it. */
class LanguageViewModel(private val appInitializer: AppInitializer) : ViewModel() {

    private val _actions = MutableSharedFlow<LanguageScreenRoute.LanguageEvent>(extraBufferCapacity = 1)
    val actions = _actions.asSharedFlow()

    private val _uiState = MutableStateFlow(LanguageScreenUiState())
    val uiState = _uiState.asStateFlow()

    /** Reads the language in use again (the screen calls it each time it is shown). */
    fun resetLanguage(context: Context) {
        _uiState.value = _uiState.value.copy(usingLanguage = Language.current(context))
    }

    fun onAction(action: LanguageScreenAction) {
        when (action) {
            LanguageScreenAction.OnClickBack -> viewModelScope.launch { _actions.emit(LanguageScreenRoute.LanguageEvent.Back) }
            is LanguageScreenAction.OnLanguageClick -> {
                action.appLanguage.apply(action.context)
                resetLanguage(action.context)
            }
        }
    }
}
