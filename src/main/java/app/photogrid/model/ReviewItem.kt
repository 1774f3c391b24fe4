package app.photogrid.model

/**
 * One cell of the review photo grid: a photo, an empty slot the user can fill, or a placeholder
 * padding the grid up to its maximum size. Placeholder indices count from 0, apart from photo indices.
 */
sealed class ReviewItem {
    data class PhotoSlot(
        val photo: PhotoItem,
        val index: Int,
        val canDelete: Boolean = true,
        val canDrag: Boolean = true,
    ) : ReviewItem()

    data class EmptySlot(
        val index: Int,
        val isPrimaryRemovalTarget: Boolean = false,
    ) : ReviewItem()

    data class Placeholder(val placeholderIndex: Int) : ReviewItem()
}
