/*
 * Renders a back icon button that sends a Back action with the route id. The id is read from the
 * State when the button is clicked, not when it is composed.
 */
package app.storage

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember

internal class NavigationIconButton(
    private val onAction: (StorageScreenRoute.Action) -> Unit,
    private val fromRouteIdState: State<Int>,
) {

    @Composable
    fun Content() {
        // The lambda is remembered per callback and State object, and it reads the value inside.
        // Recomposition keeps the same lambda, and a later id change still reaches the click.
        val onClick = remember(
            onAction,
            fromRouteIdState,
        ) {
            {
                onAction(
                    StorageScreenRoute.Action.Back(
                        fromRouteIdState.value
                    )
                )
            }
        }
        IconButton(
            onClick = onClick,
            content = StorageComposables.navBackLambda.typed(),
        )
    }
}

// The compiler-output lambdas run as composable lambdas of several arities, which `as` would refuse.
@Suppress("UNCHECKED_CAST")
internal fun <T> Any.typed(): T = this as T
