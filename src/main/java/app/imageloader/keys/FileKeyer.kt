package app.imageloader.keys

import F5.i_2
import F5.r_2
import K5.E_2
import Wu.D_2
import q5.H_2
import q5.I_2

/**
 * Appends a value read from the metadata of the data's file path to its key.
 */
public class FileKeyer : ImageKeyer<H_2> {

    override fun key(data: H_2, options: r_2): String? {
        // If either check fails or no path is found, this keyer returns null.
        return if (E_2.n(data) && i_2.c(options)) {
            val path = I_2.d(data) ?: return null
            // Appending this value changes the key whenever the value read changes.
            val lastModifiedMillis = options.g().s(D_2.a_2.e(D_2.b, path, false, 1, null)).c()
            "$data-$lastModifiedMillis"
        } else {
            null
        }
    }
}
