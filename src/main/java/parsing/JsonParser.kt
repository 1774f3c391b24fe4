package parsing

/**
 * Converts a JSON string into a T; each implementation defines the mapping.
 */
interface JsonParser<T> {
    fun parse(jsonString: String): T
}
