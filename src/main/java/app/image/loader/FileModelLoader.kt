package app.image.loader

import fetch.ImageUri
import fetch.buildImageUri
import coil.request.Options
import java.io.File

class FileModelLoader : ModelLoader<File, ImageUri> {

    /**
     * Uses File.path as given, so a relative file yields a relative path.
     */
    override fun buildFetchModel(data: File, options: Options): ImageUri {
        return buildImageUri(scheme = "file", path = data.path)
    }
}
