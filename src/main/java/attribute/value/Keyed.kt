/*
 * Declares a read-only string key that implementing types must expose.
 */
package attribute.value

interface Keyed {
    val key: String
}
