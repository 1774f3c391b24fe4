package com.elvodex.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts

/**
 * Picks up to [PhotoPickerRequest.maxItems] media items with the platform photo picker (androidx's
 * visual media contracts, which fall back to the document picker where no photo picker exists).
 * The result is the picked uris in order, empty when the user cancels.
 */
class PhotoPickerContract : ActivityResultContract<PhotoPickerContract.PhotoPickerRequest, List<Uri>>() {

    enum class PickerMediaType {
        IMAGES_ONLY,
    }

    data class PhotoPickerRequest(val mediaType: PickerMediaType, val maxItems: Int)

    override fun createIntent(context: Context, input: PhotoPickerRequest): Intent {
        val request = PickVisualMediaRequest(
            when (input.mediaType) {
                PickerMediaType.IMAGES_ONLY -> ActivityResultContracts.PickVisualMedia.ImageOnly
            },
        )
        // The multiple-pick contract takes a limit of at least 2, so a single pick uses the
        // single-item contract.
        return if (input.maxItems > 1) {
            ActivityResultContracts.PickMultipleVisualMedia(input.maxItems).createIntent(context, request)
        } else {
            ActivityResultContracts.PickVisualMedia().createIntent(context, request)
        }
    }

    // Reads both a single result uri and a multi-pick clip, so it serves either intent.
    override fun parseResult(resultCode: Int, intent: Intent?): List<Uri> =
        ActivityResultContracts.PickMultipleVisualMedia().parseResult(resultCode, intent)
}
