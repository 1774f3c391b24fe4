/*
 * Wraps a nullable String experiment value; EMPTY is a zero-length array.
 */
package io.wondrous.sns.data.experiment.variant

class StringVariant(override val value: String?) : Variant<String> {
    companion object {
        val EMPTY = emptyArray<StringVariant>()

        fun of(value: String?) = StringVariant(value)
    }
}
