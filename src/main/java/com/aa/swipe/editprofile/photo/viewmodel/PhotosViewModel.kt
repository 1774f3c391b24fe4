/*
 * Holds the user's editable photo list in LiveData and applies delete and reorder actions against
 * the server through PhotosRepository. Delete waits for the server before it removes the photo.
 * Reorder posts the swapped list at once and restores the earlier list if the server rejects the
 * change. Both actions take 1-based positions. All updates use postValue, so photos.value can lag
 * behind a list that was just posted.
 */
package com.aa.swipe.editprofile.photo.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.aa.swipe.editprofile.photo.repo.PhotosRepository
import com.aa.swipe.model.Image
import com.aa.swipe.util.AnalyticsUtil
import com.aa.swipe.util.postValueIfNotNull
import analytics.events.AnalyticsEvent

class PhotosViewModel : ViewModel() {
    private val photosRepository = PhotosRepository()

    val photos: MutableLiveData<List<Image>> = MutableLiveData()

    init {
        // Because this uses postValue, photos.value stays null until the main thread applies it;
        // the methods below all handle null.
        photos.postValue(ArrayList())
    }

    fun deletePhoto(photoIndex: Int) {
        val flaggedForDelete = photos.value ?: java.util.ArrayList()
        // A position past the end returns without sending a request; with three photos, index 4
        // does nothing.
        if (photoIndex - 1 >= flaggedForDelete.size) {
            return
        }

        val image = flaggedForDelete[photoIndex - 1]

        // Fall back to the id embedded in the photo path when the image has none
        val photoId = image.id ?: image.url.replace("/photos/", "").replace(".jpg", "")

        // Only a success changes state. On failure the list stays as it is and no event is logged.
        photosRepository.deletePhoto(photoId) { result ->
            if (result.isSuccess) {

                AnalyticsUtil.logEvent(
                    "EditUserActivity",
                    AnalyticsEvent.PHOTO_DELETED
                )

                // Filters the current list, so the posted result keeps later changes and drops
                // only the deleted photo.
                val filtered =
                    (photos.value ?: flaggedForDelete).filter { it != image }
                photos.postValue(filtered)
            }
        }
    }

    fun reorderPhotos(oldPosition: Int, newPosition: Int) {

        val photoOrder = ArrayList<Int>()
        val updatedPhotos = ArrayList<Image>()

        // If no list has been applied yet, reorder does nothing and sends no request.
        val photos = this.photos.value ?: return

        val oldImage = photos[oldPosition - 1]
        val newImage = photos[newPosition - 1]

        // This swaps two entries. For [A,B,C,D] with oldPosition 1 and newPosition 3, the list
        // becomes [C,B,A,D] and the order sent is [3,2,1,4].
        photos.forEachIndexed { index, s ->
            if (index == newPosition - 1) {
                photoOrder.add(oldPosition)
                updatedPhotos.add(oldImage)
            } else if (index == oldPosition - 1) {
                photoOrder.add(newPosition)
                updatedPhotos.add(newImage)
            } else {
                photoOrder.add(index + 1)
                updatedPhotos.add(s)
            }
        }

        // The swapped list is posted before the request, so the UI shows the new order at once.
        this.photos.postValue(updatedPhotos)

        // Restore the previous order if the server rejects the change
        photosRepository.reorderPhotos(photoOrder) { result ->
            if (!result.isSuccess) {
                // Here photos is the local pre-swap list, not the property. Reverting to it
                // overwrites any list posted in the meantime.
                this.photos.postValueIfNotNull(photos)
            }
        }
    }

    fun setPhotos(photoList: List<Image>) {
        this.photos.postValue(photoList)
    }

    /**
     * Reads the applied value, so the count is 0 until the first posted list takes effect.
     */
    val photoCount: Int
        get() = photos.value?.size ?: 0
}
