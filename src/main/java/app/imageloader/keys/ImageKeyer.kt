package app.imageloader.keys

import coil3.request.Options

/**
 * Maps an arbitrary data type to a [String] key if it is supported.
 */
public interface ImageKeyer<T> {
    /**
     * Returns the key of [data].
     * Returns null if this keyer doesn't support this data.
     */
    public fun key(data: T, options: Options): String?
}
