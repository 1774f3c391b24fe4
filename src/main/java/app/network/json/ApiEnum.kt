package app.network.json

/**
 * Enum backed by an integer value.
 */
interface ApiEnum {
    /**
     * Return integer representation of ApiEnum
     */
    val value: Int
}
