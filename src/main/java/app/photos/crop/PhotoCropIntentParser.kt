package app.photos.crop

import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import com.aa.swipe.model.ImageWithCrops
import com.aa.swipe.model.PhotoCrop
import com.aa.swipe.network.domains.photos.model.UserPhotosV3CropType

/**
 * Lightweight parser for photo crop data passed via Intent extras.
 *
 * Extracts photo URLs and crop rectangles from the Intent extras.
 */
internal object PhotoCropIntentParser {

    /**
     * Parses photo crops from an Intent's extras.
     *
     * @param intent The Intent containing photo crop data
     * @return List of ImageWithCrops with URLs and their associated crops
     */
    fun parsePhotoCropsFromIntent(intent: Intent?): List<ImageWithCrops> {
        // A null intent or a missing URL list gives an empty list rather than an error.
        if (intent == null) return emptyList()

        // Get photo URLs from intent
        val photoUrls = intent.getStringArrayListExtra("extraPhotoUrls") ?: return emptyList()

        // Parse primary crops
        val primaryCrops = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // TIRAMISU (API 33) and later use the typed overload; older versions need the
            // deprecated untyped one.
            @Suppress("DEPRECATION")
            intent.getParcelableArrayListExtra("extraPrimaryPhotoCrop", Rect::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableArrayListExtra<Rect>("extraPrimaryPhotoCrop")
        }

        // Parse secondary crops (optional - may be null)
        val secondaryCrops = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            @Suppress("DEPRECATION")
            intent.getParcelableArrayListExtra("extraSecondaryPhotoCrop", Rect::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableArrayListExtra<Rect>("extraSecondaryPhotoCrop")
        }

        // Parse crop types
        val primaryCropType = cropTypeFromValue(
            intent.getIntExtra("extraPrimaryCropType", UserPhotosV3CropType.Crop2x3.value)
        )
        // Without this extra, the secondary type stays null and no secondary crops are added, even
        // if secondary rects exist.
        val secondaryCropType = if (intent.hasExtra("extraSecondaryCropType")) {
            intent.getIntExtra("extraSecondaryCropType", -1).let { cropTypeFromValue(it) }
        } else {
            null
        }

        // Build ImageWithCrops list
        return if (primaryCrops != null) {
            // Crops pair with URLs by index, and a URL past a crop list's size gets no crop from
            // that list. For example, 3 URLs and 2 primary rects leave the third URL with no
            // primary crop.
            photoUrls.mapIndexed { index, url ->
                val crops = mutableListOf<PhotoCrop>().apply {
                    // Add primary crop if available
                    if (index < primaryCrops.size) {
                        add(
                            PhotoCrop(
                                rect = primaryCrops[index],
                                cropType = primaryCropType
                            )
                        )
                    }

                    // Add secondary crop if available
                    if (secondaryCrops != null && index < secondaryCrops.size && secondaryCropType != null) {
                        add(
                            PhotoCrop(
                                rect = secondaryCrops[index],
                                cropType = secondaryCropType
                            )
                        )
                    }
                }

                ImageWithCrops(
                    uri = Uri.parse(url),
                    crops = crops
                )
            }
        } else {
            // Without primary crops every URL is dropped, even if secondary crops exist.
            emptyList()
        }
    }

    /**
     * Converts an integer crop type value to UserPhotosV3CropType.
     */
    fun cropTypeFromValue(value: Int): UserPhotosV3CropType {
        return UserPhotosV3CropType.fromValue(value)
    }
}
