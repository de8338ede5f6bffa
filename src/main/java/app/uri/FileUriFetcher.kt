package app.uri

import android.net.Uri

import java.io.File

import request.LoadOptions

import uris.UriUtils

/**
 * Maps a local file [Uri] to a [File].
 */
class FileUriFetcher : UriFetcher {

    override fun fetch(data: Any, options: LoadOptions): Any? {
        // data must be a Uri, otherwise this throws ClassCastException.
        return toFile(data as Uri, options)
    }

    /**
     * Requires no scheme or "file", an absolute path, at least one path segment and no reserved
     * URI.
     */
    fun isLocalFile(uri: Uri): Boolean {
        return !UriUtils.isReservedUri(uri) &&
                (uri.scheme == null || uri.scheme.equals("file")) &&
                uri.path.orEmpty().startsWith('/') &&
                UriUtils.firstPathSegment(uri) != null
    }
    fun toFile(uri: Uri, options: LoadOptions): File? {
        if (!isLocalFile(uri)) return null

        // file: URIs use their path, others use the whole URI string
        return if (uri.scheme.equals("file")) {
            uri.path?.let { File(it) }
        } else {
            // The scheme is null here, so the URI string is used as the file name.
            File(uri.toString())
        }
    }
}
