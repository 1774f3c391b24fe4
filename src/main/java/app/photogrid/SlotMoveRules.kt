/*
 * Rules for dragging items among grid slots where only some slot indices hold photos;
 * photoSlotIndices lists those slot indices in ascending order. canMoveSlot consults the optional
 * callback only when a move would change which photo sits in the first photo slot.
 * nearestPhotoSlot snaps a raw drop index onto a photo slot, and moveSlot returns a reordered copy
 * of the slots.
 */
package app.photogrid

import app.photogrid.model.ReviewItem
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlin.math.abs

object SlotMoveRules {

    fun canMoveSlot(
        fromSlotIndex: Int,
        toSlotIndex: Int,
        localSlots: ImmutableList<out ReviewItem>,
        photoSlotIndices: List<Int>,
        canMoveToPosition: ((String, Int) -> Boolean)?,
    ): Boolean {
        if (canMoveToPosition == null) return true
        val fromPhotoSlotPos = photoSlotIndexOf(fromSlotIndex, photoSlotIndices)
        val toPhotoSlotPos = photoSlotIndexOf(toSlotIndex, photoSlotIndices)
        // Only moves that change the photo in the first photo slot are checked.
        val coverId = when {
            toPhotoSlotPos == 0 ->
                (localSlots.getOrNull(fromSlotIndex) as? ReviewItem.PhotoSlot)?.photo?.photoId
            // When the first photo slot is dragged away, the photo now in the second photo slot is
            // the one checked for position 0.
            fromPhotoSlotPos == 0 && photoSlotIndices.size > 1 ->
                (localSlots.getOrNull(photoSlotIndices[1]) as? ReviewItem.PhotoSlot)?.photo?.photoId
            else -> null
        }
        return if (coverId != null) canMoveToPosition(coverId, 0) else true
    }

    fun nearestPhotoSlot(rawTarget: Int, photoSlots: List<Int>): Int? {
        if (photoSlots.isEmpty()) return null
        // Coercing keeps out-of-range targets on the end slots. With photoSlots [1, 3, 6], a
        // target of 4 gives distances 3, 1 and 2, so the result is 3. A target of 2 ties between 1
        // and 3, and minByOrNull keeps the first, 1.
        val coerced = rawTarget.coerceIn(photoSlots.first(), photoSlots.last())
        return photoSlots.minByOrNull { abs(it - coerced) }
    }

    fun photoSlotIndexOf(slotIndex: Int, photoSlots: List<Int>): Int =
        photoSlots.indexOf(slotIndex)

    fun ImmutableList<out ReviewItem>.moveSlot(
        fromIndex: Int,
        toIndex: Int,
    ): ImmutableList<ReviewItem> {
        val list = this.toMutableList()
        // toIndex is applied to the list after removal. An out-of-range index throws.
        val item = list.removeAt(fromIndex)
        list.add(toIndex, item)
        return list.toImmutableList()
    }
}
