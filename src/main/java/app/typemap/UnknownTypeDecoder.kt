package app.typemap

import android.os.Bundle

import types.TypeDecoder

/**
 * Stores nothing and always reads back null, so a value written through it cannot be recovered; it
 * serializes as the text "null".
 */
internal object UnknownTypeDecoder : TypeDecoder<String>(nullable = false) {
    override fun typeName(): String {
        return "unknown"
    }

    override fun putString(bundle: Bundle, key: String, value: String) {
        // Nothing is stored for an unknown type.
    }

    override fun get(bundle: Bundle, key: String): String? {
        return null
    }

    override fun serializeValue(value: String): String {
        return "null"
    }
}
