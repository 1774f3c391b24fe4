/*
 * Adapts header data into a profile source that is ordered by its element type index.
 */
package app.discovery.sections

data class GenericHeaderItem(
    private val userId: String,
    val profileHeaderData: ProfileHeaderData,
    val elementTypeIndex: Int,
) : ProfilePhotoSource {
    override val position: Int get() = elementTypeIndex
    /**
     * The fixed suffix gives one header key per user, so "u1" yields "u1-header".
     */
    override val key: String = "$userId-header"
    override val elementType: String = profileHeaderData.elementType

    override fun toString(): String =
        "GenericHeaderItem(userId=$userId, profileHeaderData=$profileHeaderData, elementTypeIndex=$elementTypeIndex)"
}
