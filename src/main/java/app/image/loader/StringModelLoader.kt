/*
 * Parses any string into a Coil Uri without checking its scheme.
 */
package app.image.loader

import coil3.Uri
import coil3.toUri
import coil.request.Options

class StringModelLoader : ModelLoader<String, Uri> {

    override fun buildFetchModel(data: String, options: Options): Uri {
        return data.toUri()
    }
}
