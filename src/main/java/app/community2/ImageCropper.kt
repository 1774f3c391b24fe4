/*
 * Declares a cropping contract that reads an image through a content resolver and URI.
 */
package app.community2

import android.content.ContentResolver
import android.net.Uri
import app.createpost.CropValues
import app.createpost.CroppedPhoto

interface ImageCropper {

    /**
     * The nullable return lets implementations report that no cropped photo was produced.
     */
    fun cropImage(
        cropValues: CropValues,
        sourceWidth: Int,
        sourceHeight: Int,
        contentResolver: ContentResolver,
        uri: Uri,
    ): CroppedPhoto?
}
