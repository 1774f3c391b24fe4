package app.config3

/**
 * Base interface representing a configuration source with identity,
 * classification and a serialized key representation.
 */

interface ConfigSource {

    /**
     * The configuration identifier.
     */
    val id: String

    /**
     * The category to which this configuration belongs.
     */
    val category: String

    /**
     * The name of this configuration source.
     */
    val name: String

    /**
     * The version identifier of this configuration source.
     */
    val version: Int

    /**
     * Label code of the identifier; defaults to "13".
     */
    val labelCode: String get() = "13"

    /**
     * Type code of the identifier; defaults to "6".
     */
    val typeCode: String get() = "6"

    /**
     * Optional numeric identifier; null by default.
     */
    val optionalId: Int? get() = null

    /**
     * Serializes this configuration source into a key string.
     *
     * Format:
     * `,id,labelCode,typeCode`
     */
    fun toKeyString(): String = ",$id,$labelCode,$typeCode"
}
