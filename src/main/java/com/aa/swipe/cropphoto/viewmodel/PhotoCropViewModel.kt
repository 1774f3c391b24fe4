package com.aa.swipe.cropphoto.viewmodel

import android.graphics.BitmapFactory
import android.graphics.Rect
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.aa.swipe.core.SwipeApplication
import com.aa.swipe.cropphoto.model.PhotoCropAction
import com.aa.swipe.cropphoto.model.PhotoCropCommand
import com.aa.swipe.cropphoto.model.PhotoCropState
import com.aa.swipe.mvi.vm.MviAction
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.network.domains.photos.model.UserPhotosV3CropType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.math.max
import kotlin.math.min

/**
 * Walks the user through cropping each picked photo in turn. Photos too small to crop are dropped
 * on load; for the rest it keeps one primary (and, with a secondary crop type, one secondary) crop
 * rect per photo, which the activity returns when the last photo is done.
 */
class PhotoCropViewModel : MviViewModel<PhotoCropState>(PhotoCropState()) {

    companion object {
        private const val MIN_PHOTO_SHORT_SIDE = 300
        private const val MIN_PHOTO_LONG_SIDE = 450
    }

    private val uriList = MutableLiveData<List<String>>()
    private var primaryCropType: UserPhotosV3CropType = UserPhotosV3CropType.Crop2x3
    private var secondaryCropType: UserPhotosV3CropType? = null
    private var currentIndex = 0
    private val primaryCrops = mutableListOf<Rect?>()
    private val secondaryCrops = mutableListOf<Rect?>()

    init {
        tag = "PhotoCropViewModel"
    }

    fun uriList(): LiveData<List<String>> = uriList

    fun setUriList(uris: List<String>?) {
        uriList.value = uris ?: emptyList()
    }

    fun setCropTypes(primary: UserPhotosV3CropType, secondary: UserPhotosV3CropType?) {
        primaryCropType = primary
        secondaryCropType = secondary
    }

    /**
     * Drops the photos smaller than the minimum size (reporting how many), then starts over at the
     * first remaining photo with no crops yet.
     */
    fun loadPhotos() {
        val uris = uriList.value ?: emptyList()
        viewModelScope.launch {
            val valid = withContext(Dispatchers.IO) { uris.filter { isLargeEnough(it) } }
            uriList.value = valid
            currentIndex = 0
            primaryCrops.clear()
            secondaryCrops.clear()
            repeat(valid.size) {
                primaryCrops.add(null)
                secondaryCrops.add(null)
            }
            publishState()
            val invalidPhotoCount = uris.size - valid.size
            if (invalidPhotoCount > 0) {
                dispatchCommand(PhotoCropCommand.InvalidBitmapSizeCommand(invalidPhotoCount))
            }
        }
    }

    /** The stored crop of the current photo, null until it has been shown. */
    fun currentCropRect(): Rect? = primaryCrops.getOrNull(currentIndex)

    fun updateCropRects(primary: Rect, secondary: Rect?) {
        if (currentIndex in primaryCrops.indices) {
            primaryCrops[currentIndex] = primary
            secondaryCrops[currentIndex] = secondary
        }
    }

    fun photoUrls(): List<String>? = uriList.value

    /** One rect per photo; a photo never shown gets an empty rect. */
    fun primaryPhotoCrops(): List<Rect> = primaryCrops.map { it ?: Rect() }

    fun secondaryPhotoCrops(): List<Rect> = secondaryCrops.map { it ?: Rect() }

    override suspend fun handleAction(action: MviAction) {
        when (action) {
            is PhotoCropAction.CancelClicked -> dispatchCommand(PhotoCropCommand.CancelCommand)
            is PhotoCropAction.DoneClicked -> {
                val count = uriList.value?.size ?: 0
                if (currentIndex < count - 1) {
                    currentIndex++
                    publishState()
                } else {
                    dispatchCommand(PhotoCropCommand.DoneCommand)
                }
            }
        }
    }

    private fun publishState() {
        val uris = uriList.value ?: emptyList()
        updateState(
            PhotoCropState(
                currentUri = uris.getOrNull(currentIndex),
                currentIndex = currentIndex,
                photoCount = uris.size,
                primaryCropType = primaryCropType,
                secondaryCropType = secondaryCropType,
            )
        )
    }

    private fun isLargeEnough(uri: String): Boolean {
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        try {
            SwipeApplication.getInstance().contentResolver.openInputStream(Uri.parse(uri))?.use {
                BitmapFactory.decodeStream(it, null, options)
            }
        } catch (e: Exception) {
            return false
        }
        val shortSide = min(options.outWidth, options.outHeight)
        val longSide = max(options.outWidth, options.outHeight)
        return shortSide >= MIN_PHOTO_SHORT_SIDE && longSide >= MIN_PHOTO_LONG_SIDE
    }
}
