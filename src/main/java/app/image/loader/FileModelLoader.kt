/*
 * Wraps a File's path string in a Coil Uri with the file scheme.
 */
package app.image.loader

import coil3.Uri
import coil.request.Options
import java.io.File

class FileModelLoader : ModelLoader<File, Uri> {

    override fun buildFetchModel(data: File, options: Options): Uri {
        return Uri(scheme = "file", path = data.path)
    }
}
