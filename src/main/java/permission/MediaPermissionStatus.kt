/*
 * Reduces the media read permissions to a single PackageManager grant constant, one method for
 * images and one for video. Each method picks its checks from both the device API level and the
 * app's target SDK. The two follow the same three-tier shape and differ only in the media
 * permission they test, so a change to one usually belongs in the other.
 */
package permission

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

object MediaPermissionStatus {
    fun getImagesAccessState(context: Context): Int =
        when {
            // This branch applies only when the device runs API 34+ and the app also targets 34+.
            // An app targeting 33 on an API 34 device falls through to the TIRAMISU branch.
            android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE
                && context.applicationInfo.targetSdkVersion >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE -> {
                // Both READ_MEDIA_VISUAL_USER_SELECTED and READ_MEDIA_IMAGES must be granted; with
                // only one of them the result is PERMISSION_DENIED.
                val hasFullImageAccess =
                    context.checkSelfPermission(Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED) == PackageManager.PERMISSION_GRANTED &&
                        context.checkSelfPermission(Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED

                if (hasFullImageAccess) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
            }
            android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                val hasImageAccess =
                    context.checkSelfPermission(Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED
                if (hasImageAccess) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
            }
            else -> PackageManager.PERMISSION_GRANTED
        }

    fun getVideoAccessState(context: Context): Int =
        when {
            android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE
                && context.applicationInfo.targetSdkVersion >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE -> {
                // As with images, both permissions are required here; READ_MEDIA_VIDEO alone
                // yields PERMISSION_DENIED.
                val hasFullVideoAccess =
                    context.checkSelfPermission(Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED) == PackageManager.PERMISSION_GRANTED &&
                        context.checkSelfPermission(Manifest.permission.READ_MEDIA_VIDEO) == PackageManager.PERMISSION_GRANTED

                if (hasFullVideoAccess) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
            }
            android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                val hasVideoAccess =
                    context.checkSelfPermission(Manifest.permission.READ_MEDIA_VIDEO) == PackageManager.PERMISSION_GRANTED
                if (hasVideoAccess) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
            }
            else -> PackageManager.PERMISSION_GRANTED
        }
}
