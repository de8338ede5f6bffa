/*
 * Its k0_2 d() callback calls resetTextField on the held view model.
 */
package app.install

import i1.k0_2

class DisposeCallback(private val viewModel: InstallViewModel) : k0_2 {
    override fun d() {
        viewModel.resetTextField()
    }
}
