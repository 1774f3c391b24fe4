package app.repository

/**
 * Supplies a current integer value; the return type also allows null.
 */
interface CurrentValueSource {
    fun getCurrentValue(): Int?
}
