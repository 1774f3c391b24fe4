package app.image.loader

import android.content.ContentResolver
import android.content.Context
import android.content.res.Resources
import fetch.ImageUri
import fetch.parseImageUri
import coil.request.Options

internal class ResourceModelLoader : ModelLoader<Int, ImageUri> {

    /**
     * An id that does not resolve to a resource gives null, so no URI is built for it.
     */
    override fun buildFetchModel(data: Int, options: Options): ImageUri? {
        if (!isValidResource(data, options.context)) {
            return null
        }

        val uri = "${ContentResolver.SCHEME_ANDROID_RESOURCE}://" +
            options.context.packageName + "/" + data

        return parseImageUri(
            value = uri
        )
    }

    /**
     * getResourceEntryName throws NotFoundException for unknown ids, including 0, which becomes
     * false.
     */
    fun isValidResource(data: Int, context: Context): Boolean {
        try {
            return context
                .resources
                .getResourceEntryName(data) != null
        } catch (e: Resources.NotFoundException) {
            return false
        }
    }
}
