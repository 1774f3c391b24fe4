package app.imageloader.keys

import F5.r_2

/**
 * Maps an arbitrary data type to a [String] key if it is supported.
 */
public interface ImageKeyer<T> {
    /**
     * Returns the key of [data].
     * Returns null if this keyer doesn't support this data.
     */
    public fun key(data: T, options: r_2): String?
}
