/*
 * Converts an Android platform Uri into Coil's own Uri type for fetching.
 */
package app.image.loader

import android.net.Uri
import coil3.toCoilUri
import coil.request.Options

class UriModelLoader : ModelLoader<Uri, coil3.Uri> {

    override fun buildFetchModel(data: Uri, options: Options): coil3.Uri {
        return data.toCoilUri()
    }
}
