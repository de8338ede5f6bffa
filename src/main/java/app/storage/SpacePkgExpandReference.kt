/*
 * Adapts an untyped three-argument callback to setAppSelected. The space comes from any Number,
 * then a package name String and a Boolean flag; Unit is returned.
 */
package app.storage

internal class SpacePkgExpandReference(
    private val viewModel: VirtualAppViewModel
) : (Any?, Any?, Any?) -> Any? {

    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?
    ): Any? {
        // A null or mistyped argument throws ClassCastException before the view model is called.
        onSpacePkgExpandChanged((p1 as Number).toInt(), p2 as String, p3 as Boolean)
        return Unit
    }

    private fun onSpacePkgExpandChanged(
        space: Int,
        packageName: String,
        selected: Boolean
    ) {
        viewModel.setAppSelected(space, packageName, selected)
    }
}
