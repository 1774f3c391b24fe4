package app.imageloader.keys

import F5.r_2
import K5.F_2
import android.content.ContentResolver
import q5.H_2

/** Adds the configuration to the key of `android.resource` URIs. */
public class AndroidResourceKeyer : ImageKeyer<H_2> {
    override fun key(data: H_2, options: r_2): String? {
        // The configuration part keeps keys distinct across configurations; any other scheme gets
        // null.
        return if (data.c() == ContentResolver.SCHEME_ANDROID_RESOURCE) {
            "$data:${F_2.d(options.c().resources.configuration)}"
        } else {
            null
        }
    }
}
