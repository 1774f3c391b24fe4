/*
 * Wraps a Boolean experiment value as one of two variants, ON or OFF.
 */
package io.wondrous.sns.data.experiment.variant

enum class BooleanVariant(override val value: Boolean) : Variant<Boolean> {
    ON(true),
    OFF(false);

    fun isOn() = this == ON

    companion object {
        fun of(value: Boolean) = if (value) ON else OFF
    }
}
