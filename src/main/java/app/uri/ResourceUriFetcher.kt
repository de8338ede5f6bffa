/*
 * Rewrites android.resource URIs of the form authority/type/name into authority/id form by looking
 * the name up in that package's resources; any other URI maps to null.
 */
package app.uri

import android.content.ContentResolver
import android.net.Uri

import coil.map.Mapper
import coil.request.Options

/**
 * Resolves an android.resource [Uri] that names a resource by type and name
 * to one that uses the resource's numeric id.
 */
class ResourceUriFetcher : Mapper<Uri, Uri> {

    override fun map(data: Uri, options: Options): Uri? {
        return data.toResourceUri(options)
    }

    private fun Uri.isAndroidResourceUri(): Boolean {
        return scheme == ContentResolver.SCHEME_ANDROID_RESOURCE
                && !authority.isNullOrBlank() && pathSegments.size == 2
    }

    fun Uri.toResourceUri(options: Options): Uri? {
        if (!isAndroidResourceUri()) return null

        val authority = this.authority ?: ""
        val resources = options.context.packageManager.getResourcesForApplication(authority)
        val type = pathSegments[0]
        val name = pathSegments[1]
        val id = resources.getIdentifier(name, type, authority)

        // getIdentifier returns 0 when no resource matches, and that case throws rather than
        // returning null.
        if (id == 0) error("Invalid android.resource URI: $this")
        return Uri.parse("${ContentResolver.SCHEME_ANDROID_RESOURCE}://$authority/$id")
    }
}
