/*
 * Keys android.resource URIs as the URI plus a value F_2.d computes from the resource
 * configuration, so a new configuration yields a new key.
 */
package app.imageloader.keys

import coil3.request.Options
import K5.F_2
import android.content.ContentResolver
import coil3.Uri

/** Adds the configuration to the key of `android.resource` URIs. */
public class AndroidResourceKeyer : ImageKeyer<Uri> {
    override fun key(data: Uri, options: Options): String? {
        return if (data.c() == ContentResolver.SCHEME_ANDROID_RESOURCE) {
            "$data:${F_2.d(options.c().resources.configuration)}"
        } else {
            // Null marks the URI as unsupported by this keyer.
            null
        }
    }
}
