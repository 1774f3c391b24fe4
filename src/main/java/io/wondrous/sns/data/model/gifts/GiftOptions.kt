/*
 * Wraps gift options keyed by string, exposing lookup plus size, key and value accessors.
 */
package io.wondrous.sns.data.model.gifts

data class GiftOptions(val options: Map<String, GiftOption> = emptyMap()) {

    /**
     * Returns null when no option has this key.
     */
    fun getOption(key: String): GiftOption? = options[key]

    val keys = options.keys
    val size = options.size
    val isNotEmpty = size > 0
    /**
     * These properties are computed once at construction; values keeps the map's iteration order.
     */
    val values = options.values.toList()
}
