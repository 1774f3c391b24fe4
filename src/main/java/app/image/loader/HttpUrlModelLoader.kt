package app.image.loader

import fetch.ImageUri
import fetch.buildImageUri
import filesystem.FilePath
import coil.request.Options

internal class HttpUrlModelLoader : ModelLoader<FilePath, ImageUri> {

    /**
     * Builds a file-scheme URI from the path's string form; never returns null.
     */
    override fun buildFetchModel(data: FilePath, options: Options): ImageUri {
        return buildImageUri(scheme = "file", path = data.toString())
    }
}
