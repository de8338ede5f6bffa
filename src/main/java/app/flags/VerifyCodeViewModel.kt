/*
 * Holds the state of a code verification screen: the email, the entered code and the result of
 * validating that code. submitCode emits the code on a coroutine in viewModelScope. validateCode
 * then reads whatever code value is current and sets an Error or NoError state.
 */
package app.flags

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import androidx.navigation.toRoute
import app.resources.StringIds
import app.util.StringResources

/**
 * ViewModel for verify code screen with email and code state management.
 */
class VerifyCodeViewModel(savedStateHandle: SavedStateHandle) : ViewModel() {

    /**
     * Decoded from the navigation route stored in the saved state handle, and used only for the
     * initial email value.
     */
    private val args: VerifyArgs = savedStateHandle.toRoute()

    /** Email kept in the saved state, starting from the navigation arguments. */
    val emailFlow: StateFlow<String?> = savedStateHandle.getStateFlow("email", args.email)

    private val codeInput = MutableStateFlow("")
    val codeFlow: StateFlow<String> = codeInput

    /**
     * Stays null until validateCode first runs, so observers can tell "not validated yet" apart
     * from NoError.
     */
    private val stateInput = MutableStateFlow<VerifyState?>(null)
    val stateFlow: StateFlow<VerifyState?> = stateInput

    /**
     * Handles code submission and forwards it to [codeFlow].
     */
    fun submitCode(code: String) {
        viewModelScope.launch {
            codeInput.emit(code)
        }
    }

    /**
     * Validates the code and updates [stateFlow].
     */
    fun validateCode() {
        // isBlank treats empty and whitespace-only input the same way, so a code of "  " gives an
        // Error carrying the codeRequired string.
        if (codeInput.value.isBlank()) {
            stateInput.value = VerifyState.Error(StringResources.instance.getString(StringIds.codeRequired))
        } else {
            stateInput.value = VerifyState.NoError
        }
    }
}
