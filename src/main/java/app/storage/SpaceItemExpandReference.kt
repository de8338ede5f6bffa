/*
 * Adapts an untyped two-argument callback to setSpaceSelected. The space comes from any Number and
 * the flag from a Boolean.
 */
package app.storage

internal class SpaceItemExpandReference(
    private val viewModel: VirtualAppViewModel
) : (Any?, Any?) -> Any? {

    override fun invoke(
        p1: Any?,
        p2: Any?
    ): Any? {
        onSpaceItemExpandChanged((p1 as Number).toInt(), p2 as Boolean)
        return Unit
    }

    private fun onSpaceItemExpandChanged(space: Int, selected: Boolean) {
        viewModel.setSpaceSelected(space, selected)
    }
}
