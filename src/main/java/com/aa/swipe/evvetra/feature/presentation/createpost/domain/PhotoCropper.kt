/*
 * Declares a single operation that turns crop values, the width and height of the space they were
 * measured in, and a content URI into a CroppedPhoto, or null.
 */
package com.aa.swipe.evvetra.feature.presentation.createpost.domain

import android.content.ContentResolver
import android.net.Uri
import app.createpost.events.CropValues
import app.createpost.events.CroppedPhoto

/** Crop photo for further upload. */
interface PhotoCropper {
    fun crop(
        cropValues: CropValues,
        sourceWidth: Int,
        sourceHeight: Int,
        contentResolver: ContentResolver,
        uri: Uri,
    ): CroppedPhoto?
}
