/*
 * A non-nullable navigation argument type that stores nothing, always reads back null, and parses
 * any input to the literal text "null".
 */
package app.typemap

import android.os.Bundle

import androidx.navigation.NavType

internal object UnknownTypeDecoder : NavType<String>(isNullableAllowed = false) {
    override val name: String
        get() = "unknown"

    override fun put(bundle: Bundle, key: String, value: String) {
        // Nothing is stored for an unknown type.
    }

    override fun get(bundle: Bundle, key: String): String? {
        return null
    }

    override fun parseValue(value: String): String {
        return "null"
    }
}
