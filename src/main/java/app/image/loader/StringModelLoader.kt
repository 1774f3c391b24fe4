package app.image.loader

import fetch.ImageUri
import fetch.parseImageUri
import coil.request.Options

class StringModelLoader : ModelLoader<String, ImageUri> {

    /**
     * The string goes to the parser unchanged; options are unused and null is never returned.
     */
    override fun buildFetchModel(data: String, options: Options): ImageUri {
        return parseImageUri(data)
    }
}
