/*
 * Adapts an untyped one-argument callback: it casts the argument to TextFieldValue, sends it to
 * updateSearchText and returns Unit.
 */
package app.storage

import androidx.compose.ui.text.input.TextFieldValue

internal class SyncWithFilterReference(
    private val viewModel: VirtualAppViewModel
) : (Any?) -> Any {
    override fun invoke(p: Any?): Any {
        onTextFieldChanged(p as TextFieldValue)
        return Unit
    }

    private fun onTextFieldChanged(newValue: TextFieldValue) {
        viewModel.updateSearchText(newValue)
    }
}
