/*
 * Wraps an Int experiment value; EMPTY is a shared zero-length array.
 */
package io.wondrous.sns.data.experiment.variant

class IntegerVariant(override val value: Int) : Variant<Int> {
    companion object {
        val EMPTY = emptyArray<IntegerVariant>()

        fun of(value: Int) = IntegerVariant(value)
    }
}
