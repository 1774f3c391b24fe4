/*
 * Wraps bio-basics data as a ProfilePhotoSource, taking its element type from that data and its
 * position from elementTypeIndex.
 */
package app.discovery.sections

data class GenericBioBasicsItem(
    val userId: String,
    val bioBasicsData: BioBasicsData,
    val elementTypeIndex: Int,
) : ProfilePhotoSource {
    override val key: String = "$userId-bio-with-sections-basic"

    override val elementType: String = bioBasicsData.elementType

    override val position: Int
        get() = elementTypeIndex
}
