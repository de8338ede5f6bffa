package app.typemap

import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle

import state.BundleWriter

import types.TypeDecoder

/**
 * Decodes each key by reading its raw value from the handle and handing it to the decoder
 * registered for that key in typeMap.
 */
internal class SavedStateHandleDecoder(
    private val handle: SavedStateHandle,
    private val typeMap: Map<String, TypeDecoder<*>>,
) : ArgDecoder() {
    override fun contains(key: String): Boolean {
        return handle.contains(key)
    }

    override fun decode(key: String): Any? {
        // Copy the raw value into a bundle under its own key so that the
        // mapped type can read it back.
        val values = mapOf(key to handle.get<Any>(key))
        val pairs: Array<Pair<String, Any?>> = if (values.isEmpty()) {
            emptyArray()
        } else {
            values.map { (name, value) -> name to value }.toTypedArray()
        }
        val bundle = bundleOf(*pairs)
        // Opens a writer on the bundle without adding anything to it.
        BundleWriter.wrap(bundle)
        // A key with no registered decoder throws IllegalStateException naming the key and handle.
        val decoder = typeMap[key]
            ?: error("Failed to find type for $key when decoding $handle")
        // The decoder reads from the bundle under the same key the value was stored with.
        return decoder.get(bundle, key)
    }
}
