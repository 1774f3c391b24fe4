package app.discovery.sections

data class ColorSizing(
    private val userId: String,
    val profileHeaderData: ProfileHeaderData,
    override val elementTypeIndex: Int,
) : Metro {
    /**
     * The key is built from userId alone, so two header items for the same user share a key.
     */
    override val key: String = "$userId-header"
    override val elementType: String = profileHeaderData.elementType

    override fun toString(): String =
        "GenericHeaderItem(userId=$userId, profileHeaderData=$profileHeaderData, elementTypeIndex=$elementTypeIndex)"
}
