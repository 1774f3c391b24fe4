package app.image.loader

import android.net.Uri
import fetch.ImageUri
import fetch.fromAndroidUri
import coil.request.Options

class UriModelLoader : ModelLoader<Uri, ImageUri> {

    /**
     * Converts the Android Uri directly; options are ignored and null is never returned.
     */
    override fun buildFetchModel(data: Uri, options: Options): ImageUri {
        return fromAndroidUri(data)
    }
}
