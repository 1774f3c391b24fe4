package app.model

/**
 * Represents a range of floating-point numbers.
 */
data class FloatRange(
    /** The minimum value of the range. */
    val min: Float,

    /** The maximum value of the range. */
    val max: Float
) {
    /**
     * Prints with the prefix "MercuryFloatRange", not the class name.
     */
    override fun toString(): String = "MercuryFloatRange(min=$min, max=$max)"
}
