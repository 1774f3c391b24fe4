/*
 * Adapts one profile photo into a Photo profile source, passing through the photo's element type
 * and context tracking id.
 */
package app.discovery.sections

import com.aa.swipe.v3.discovery.presentation.viewmodel.ContentType

data class GenericPhotoItem(
    val userId: String,
    val profilePhotoData: ProfilePhotoData,
    val elementTypeIndex: Int,
) : ProfilePhotoSource {
    override val position: Int get() = elementTypeIndex
    override val component: ContentType = ContentType.Photo
    /**
     * The photo URL in the key separates one user's photos; two photos with the same URL get the
     * same key.
     */
    override val key: String = "$userId-photo-${profilePhotoData.photoUrl}"
    override val elementType: String = profilePhotoData.elementType
    override val contextTrackingId: String? = profilePhotoData.contextTrackingId

    override fun toString(): String =
        "GenericPhotoItem(userId=$userId, profilePhotoData=$profilePhotoData, elementTypeIndex=$elementTypeIndex)"
}
