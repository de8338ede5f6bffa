/*
 * Adapts an untyped one-argument callback: it casts the argument to Boolean, passes it to
 * setAllSelected and returns Unit.
 */
package app.storage

internal class ScrollToTopStateReference(
    private val viewModel: VirtualAppViewModel
) : (Any?) -> Any {

    override fun invoke(p: Any?): Any {
        onScrollToTopChanged(p as Boolean)
        return Unit
    }

    private fun onScrollToTopChanged(show: Boolean) {
        viewModel.setAllSelected(show)
    }
}
