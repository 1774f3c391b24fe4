/*
 * Wraps bio-with-sections data as a ProfilePhotoSource, positioned by elementTypeIndex.
 */
package app.discovery.sections

data class GenericBioWithSectionsItem(
    val userId: String,
    val bioWithSectionsData: BioWithSectionsData,
    val keySuffix: String = "",
    val elementTypeIndex: Int,
) : ProfilePhotoSource {
    /**
     * With the default empty keySuffix the key is "<userId>-bio-with-sections"; a suffix sets keys
     * apart for one user.
     */
    override val key: String = "$userId-bio-with-sections$keySuffix"

    override val elementType: String = bioWithSectionsData.elementType

    override val position: Int
        get() = elementTypeIndex
}
