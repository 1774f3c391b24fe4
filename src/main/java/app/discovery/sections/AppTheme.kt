package app.discovery.sections

import com.aa.swipe.v3.discovery.presentation.viewmodel.ContentType2

data class AppTheme(
    val userId: String,
    val profilePhotoData: ProfilePhotoData,
    override val elementTypeIndex: Int,
) : Metro {
    override val superLikeUpsellContentType: ContentType2 = ContentType2.Photo
    /**
     * The photo URL keeps several photos of one user distinct. For example, user u1 gives keys
     * u1-photo-urlA and u1-photo-urlB.
     */
    override val key: String = "$userId-photo-${profilePhotoData.photoUrl}"
    override val elementType: String = profilePhotoData.elementType
    override val contextualTrackingId: String? = profilePhotoData.contextTrackingId

    override fun toString(): String =
        "GenericPhotoItem(userId=$userId, profilePhotoData=$profilePhotoData, elementTypeIndex=$elementTypeIndex)"
}
