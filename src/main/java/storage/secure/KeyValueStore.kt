/*
 * A minimal string store: write a key, test for it, and read it with a fallback.
 */
package storage.secure

interface KeyValueStore {

    fun put(
        key: String,
        value: String?
    )

    fun contains(key: String): Boolean

    fun getString(key: String, defaultValue: String? = null): String?
}
