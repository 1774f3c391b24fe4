package io.wondrous.sns.data.experiment.variant

/**
 * An experiment variant and its value
 */
interface Variant<T> {
    /**
     * Nullable, so implementations such as StringVariant can carry no value.
     */
    val value: T?
}
