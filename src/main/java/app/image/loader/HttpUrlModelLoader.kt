/*
 * Builds a file-scheme Coil Uri from the string form of an okio Path.
 */
package app.image.loader

import coil3.Uri
import okio.Path
import coil.request.Options

internal class HttpUrlModelLoader : ModelLoader<Path, Uri> {

    override fun buildFetchModel(data: Path, options: Options): Uri {
        return Uri(scheme = "file", path = data.toString())
    }
}
