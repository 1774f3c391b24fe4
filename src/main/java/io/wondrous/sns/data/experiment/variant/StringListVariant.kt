/*
 * Wraps a list of strings as an experiment value; EMPTY is a zero-length array.
 */
package io.wondrous.sns.data.experiment.variant

class StringListVariant(override val value: List<String>) : Variant<List<String>> {
    companion object {
        val EMPTY = emptyArray<StringListVariant>()

        fun of(value: List<String>) = StringListVariant(value)
    }
}
