/*
 * Adapts core-values display data to ProfilePhotoSource, keyed by user id and positioned by
 * elementTypeIndex.
 */
package app.discovery.sections

data class GenericCoreValuesItem(
    val userId: String,
    val coreValuesData: CoreValuesDisplayData,
    override val isEnabled: Boolean = true,
    val elementTypeIndex: Int,
    val isExpandable: Boolean = false
) : ProfilePhotoSource {
    override val key: String = "$userId-core-values"

    /**
     * The element type comes from the wrapped data rather than being fixed.
     */
    override val elementType: String = coreValuesData.elementType

    override val position: Int
        get() = elementTypeIndex
}
