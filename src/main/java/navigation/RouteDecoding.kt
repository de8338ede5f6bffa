package navigation

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavType
import androidx.navigation.internalToRoute
import kotlin.reflect.KClass
import kotlin.reflect.KType

/** The route object of a destination, decoded from its saved state (Navigation's toRoute). */
fun <T : Any> decodeRoute(savedStateHandle: SavedStateHandle, route: KClass<T>, typeMap: Map<KType, NavType<*>>): T =
    savedStateHandle.internalToRoute(route, typeMap)
