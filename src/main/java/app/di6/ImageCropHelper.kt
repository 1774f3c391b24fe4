/*
 * Loads images into crop and thumbnail views and configures crop overlay ratios. Local files are
 * decoded synchronously with a decoder that depends on the API level, and other sources are left
 * to the crop view's asynchronous loader. The static applyAspectRatio only builds options and
 * needs no instance. Both instance loaders read the content resolver from the SwipeApplication
 * singleton, so that singleton must exist before either is called.
 */
package app.di6

import android.graphics.ImageDecoder
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.widget.ImageView
import com.aa.swipe.core.SwipeApplication
import com.aa.swipe.cropper.CropImageOptions
import com.aa.swipe.cropper.CropImageView
import com.elvodex.util.ImageUtil

class ImageCropHelper(private val imageUtilV2: ImageUtil) {
    companion object {

        /**
         * Sets a fixed crop overlay aspect ratio on [view] when both primary ratios are positive.
         */
        @JvmStatic
        fun applyAspectRatio(
            view: CropImageView,
            aspectRatioX: Int?,
            aspectRatioY: Int?,
            showSecondaryOverlay: Boolean?,
            secondaryAspectRatioX: Int?,
            secondaryAspectRatioY: Int?,
        ) {
            // Null or non-positive primary ratios leave the view's current options untouched, so 0
            // and 4 change nothing, while 4 and 5 replace them with a newly built
            // CropImageOptions.
            if (aspectRatioX != null && aspectRatioY != null && aspectRatioX > 0 &&
                aspectRatioY > 0
            ) {
                // Missing secondary values fall back to no secondary overlay and a 1 by 1
                // secondary ratio.
                val showSecondary = showSecondaryOverlay ?: false
                val secondaryX = secondaryAspectRatioX ?: 1
                val secondaryY = secondaryAspectRatioY ?: 1
                view.imageCropOptions =
                    CropImageOptions(
                        fixAspectRatio = true,
                        aspectRatioX = aspectRatioX,
                        aspectRatioY = aspectRatioY,
                        showSecondaryOverlay = showSecondary,
                        secondaryAspectRatioX = secondaryX,
                        secondaryAspectRatioY = secondaryY,
                    )
            }
        }
    }

    /**
     * Loads the image at [path] into [cropImageView]. Local files are decoded directly and get the
     * crop rect at [index] of [cropRectList]; other paths are loaded asynchronously.
     */
    fun loadCropImage(
        cropImageView: CropImageView,
        path: String?,
        cropRectList: List<Rect>?,
        index: Int,
    ) {
        if (path != null && path.startsWith("file:///data")) {
            // On API 30 (R) and above ImageDecoder decodes the image at its full size; below that,
            // ImageUtil.loadScaledBitmap is called with 200.
            val bitmap = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                ImageDecoder.decodeBitmap(
                    ImageDecoder.createSource(
                        SwipeApplication.getInstance().contentResolver,
                        Uri.parse(path),
                    ),
                )
            } else {
                imageUtilV2.loadScaledBitmap(
                    SwipeApplication.getInstance().contentResolver,
                    path,
                    200,
                )
            }
            cropImageView.setImageBitmap(bitmap)
            if (cropRectList != null) {
                // index must be within cropRectList, or List.get throws after the bitmap has
                // already been set; a null list keeps the view's current crop rect.
                cropImageView.cropRect = cropRectList[index]
            }
        } else {
            // A null path hands a null Uri to the asynchronous loader.
            cropImageView.setImageUriAsync(if (path != null) Uri.parse(path) else null)
        }
    }

    /**
     * Loads the scaled bitmap of the entry of [uriList] at [thumbnailIndex] into [view].
     */
    fun loadThumbnail(view: ImageView, uriList: List<String>?, thumbnailIndex: Int) {
        // A null list or an index outside 0 until size leaves the view unchanged.
        if (uriList != null && thumbnailIndex >= 0 && thumbnailIndex < uriList.size) {
            view.setImageBitmap(
                imageUtilV2.loadScaledBitmap(
                    SwipeApplication.getInstance().contentResolver,
                    uriList[thumbnailIndex],
                    200,
                ),
            )
        }
    }
}
