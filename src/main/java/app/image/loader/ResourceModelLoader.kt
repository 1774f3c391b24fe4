package app.image.loader

import android.content.ContentResolver
import android.content.Context
import android.content.res.Resources
import coil3.Uri
import coil3.toUri
import coil.request.Options

internal class ResourceModelLoader : ModelLoader<Int, Uri> {

    override fun buildFetchModel(data: Int, options: Options): Uri? {
        if (!isValidResource(data, options.context)) {
            return null
        }

        val uri = "${ContentResolver.SCHEME_ANDROID_RESOURCE}://" +
            options.context.packageName + "/" + data

        return uri.toUri()
    }

    /**
     * getResourceEntryName throws NotFoundException for unknown ids, which becomes false here.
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
