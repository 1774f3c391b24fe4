/*
 * Wraps a Float experiment value; EMPTY is a shared zero-length array.
 */
package io.wondrous.sns.data.experiment.variant

class FloatVariant(override val value: Float) : Variant<Float> {
    companion object {
        val EMPTY = emptyArray<FloatVariant>()

        fun of(value: Float) = FloatVariant(value)
    }
}
