/*
 * Crop screen that loads the photos whose URIs arrive in its launch intent, keeps crop state in
 * PhotoCropViewModel and hands the finished crops back to the caller. createIntent packs the URIs
 * and crop types as ints, and onCreate and onResume unpack them into the view model before loading
 * photos. The crop view's callbacks push overlay moves into the view model and reapply its current
 * rect once an image loads. handleCommand turns commands into cancel, a result intent, or a
 * too-small dialog. The dialog is gated by the shared hasDismissedInvalidPhotosDialog flag.
 */
package com.aa.swipe.cropphoto.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.aa.swipe.R
import com.aa.swipe.cropper.CropImageView
import com.aa.swipe.cropphoto.model.PhotoCropCommand
import com.aa.swipe.cropphoto.viewmodel.PhotoCropViewModel
import com.aa.swipe.databinding.PhotoCropBinding
import com.aa.swipe.image.ImageLoader
import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.network.domains.photos.model.UserPhotosV3CropType
import analytics.events.AnalyticsEvent
import analytics.AnalyticsEventBuilder
import kotlinx.coroutines.launch

class PhotoCropActivityV2 :
    BaseCropActivity(), CropImageView.OnSetImageUriCompleteListener,
    CropImageView.OnSetCropOverlayMovedListener {

    companion object {
        private const val URI_LIST = "uriList"
        private const val PRIMARY_CROP_TYPE = "primaryCropType"
        private const val SECONDARY_CROP_TYPE = "secondaryCropType"

        /**
         * Crop types travel as their int value. A null secondary type leaves its key out entirely,
         * which readers detect through the -1 default.
         */
        fun createIntent(
            context: Context,
            uriList: ArrayList<String>,
            primaryCropType: UserPhotosV3CropType,
            secondaryCropType: UserPhotosV3CropType?
        ): Intent {
            return Intent(context, PhotoCropActivityV2::class.java).apply {
                putStringArrayListExtra(URI_LIST, uriList)
                putExtra(PRIMARY_CROP_TYPE, primaryCropType.value)
                secondaryCropType?.let { putExtra(SECONDARY_CROP_TYPE, it.value) }
            }
        }
    }

    /**
     * Lateinit, so reading it before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var imageLoader: ImageLoader

    /**
     * Becomes true only from the dialog's confirm button. It is a plain field, so it resets when
     * the activity is recreated.
     */
    private var hasDismissedInvalidPhotosDialog = false

    override val TAG: String = "PhotoCropActivityV2"

    private val viewModel: PhotoCropViewModel by viewModels()

    /**
     * The first access inflates the layout through setContentView, so it must happen after
     * super.onCreate, as it does in onCreate.
     */
    private val binding: PhotoCropBinding by lazy {
        DataBindingUtil.setContentView(this, R.layout.activity_photo_crop_v2)
    }

    private fun trackEvent(eventType: AnalyticsEvent) {
        eventTrackingManager.logEvent(AnalyticsEventBuilder().setName(eventType.name).build())
    }

    /**
     * Picks a title and message by count: exactly 1 with photos still in the list uses the
     * all-edited text. Above 1 uses the plural text with the count, so 3 formats as 3, minSize and
     * maxSize. Anything else, such as null or 1 with an empty list, uses the single-photo text.
     */
    private fun showInvalidPhotosDialog(invalidPhotoCount: Int?) {
        val minSize = 300
        val maxSize = 450
        eventTrackingManager.logEvent(AnalyticsEventBuilder().setName("PHOTO_TOO_SMALL").build())

        val builder = AlertDialog.Builder(this)
            .setCancelable(false)

        val dialogMessage: String = when {
            invalidPhotoCount == 1 && viewModel.uriList().value?.isNotEmpty() == true -> {
                builder.setTitle(resources.getString(R.string.photo_size_too_small_dialog_title))
                resources.getString(
                    R.string.photo_size_too_small_for_all_edited_photos_dialog_msg,
                    minSize,
                    maxSize
                )
            }
            invalidPhotoCount != null && invalidPhotoCount > 1 -> {
                builder.setTitle(resources.getString(R.string.photo_size_too_small_photos_dialog_title))
                resources.getString(
                    R.string.photo_size_too_small_photos_dialog_msg,
                    invalidPhotoCount,
                    minSize,
                    maxSize
                )
            }
            else -> {
                builder.setTitle(resources.getString(R.string.photo_size_too_small_dialog_title))
                resources.getString(
                    R.string.photo_size_too_small_dialog_msg,
                    minSize,
                    maxSize
                )
            }
        }

        builder.setMessage(dialogMessage)
        // Because the dialog is not cancelable, this button is its only exit. It closes the screen
        // when no URIs remain, otherwise it marks the dialog dismissed so later size commands stay
        // silent.
        builder.setPositiveButton(resources.getString(R.string.dialog_confirm_button)) { dialog, _ ->
            // finish if there are no photos left
            if (viewModel.uriList().value.isNullOrEmpty()) finish()

            dialog.dismiss()
            hasDismissedInvalidPhotosDialog = true
        }
        builder.show()
    }

    /**
     * A null rect or a null crop rect is ignored. Otherwise both the primary and secondary rects
     * go to the view model so it tracks the overlay's position.
     */
    override fun onSetCropOverlayMoved(rect: Rect?) {
        if (rect != null) {
            val cropRect = binding.cropImageView.cropRect
            if (cropRect != null) {
                viewModel.updateCropRects(cropRect, binding.cropImageView.secondaryCropRect)
            }
        }
    }

    override fun handleCommand(command: MviCommand) {
        when {
            command is PhotoCropCommand.CancelCommand -> {
                trackEvent(AnalyticsEvent.PHOTO_CROP_CANCELLED)
                finish()
            }
            command is PhotoCropCommand.DoneCommand -> {
                // Runs in lifecycleScope, so it is cancelled if the activity is destroyed first. A
                // null photoUrls result stores a null list under the key.
                lifecycleScope.launch {
                    val resultIntent = Intent()
                    resultIntent.putStringArrayListExtra(
                        "extraPhotoUrls",
                        viewModel.photoUrls()?.let { ArrayList(it) }
                    )
                    resultIntent.putParcelableArrayListExtra(
                        "extraPrimaryPhotoCrop",
                        ArrayList(viewModel.primaryPhotoCrops())
                    )
                    resultIntent.putParcelableArrayListExtra(
                        "extraSecondaryPhotoCrop",
                        ArrayList(viewModel.secondaryPhotoCrops())
                    )
                    // The crop types are re-read from the launch intent with the same defaults as
                    // onCreate. A secondary of -1 means none was given, so its result key is
                    // omitted.
                    val primaryCropType = intent.getIntExtra(
                        PRIMARY_CROP_TYPE,
                        UserPhotosV3CropType.Crop2x3.value
                    )
                    val secondaryCropType = intent.getIntExtra(SECONDARY_CROP_TYPE, -1)
                    resultIntent.putExtra(
                        "extraPrimaryCropType", primaryCropType
                    )
                    if (secondaryCropType != -1) {
                        resultIntent.putExtra(
                            "extraSecondaryCropType", secondaryCropType
                        )
                    }
                    trackEvent(AnalyticsEvent.PHOTO_CROP_DONE_TAPPED)
                    setResult(Activity.RESULT_OK, resultIntent)
                    finish()
                }
            }
            command is PhotoCropCommand.InvalidBitmapSizeCommand -> {
                // Only a positive count shows the dialog, and only until the user has confirmed it
                // once.
                if (command.invalidPhotoCount > 0 && !hasDismissedInvalidPhotosDialog) {
                    showInvalidPhotosDialog(command.invalidPhotoCount)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.setLifecycleOwner(this)
        binding.setViewModel(viewModel)
        binding.cropImageView.setOnSetImageUriCompleteListener(this)
        binding.cropImageView.setOnSetCropOverlayMovedListener(this)

        val uriList = intent.getStringArrayListExtra(URI_LIST)
        // A missing primary type falls back to Crop2x3. A missing secondary type reads as -1 and
        // becomes null below.
        val primaryCropType = intent.getIntExtra(PRIMARY_CROP_TYPE, UserPhotosV3CropType.Crop2x3.value)
        val secondaryCropType = intent.getIntExtra(SECONDARY_CROP_TYPE, -1)

        viewModel.setCropTypes(
            UserPhotosV3CropType.fromValue(primaryCropType),
            if (secondaryCropType != -1) UserPhotosV3CropType.fromValue(secondaryCropType) else null
        )

        viewModel.setUriList(uriList)
        viewModel.loadPhotos()
    }

    override fun onRegisterViewModels(): List<PhotoCropViewModel> {
        return listOf(viewModel)
    }

    override fun onResume() {
        super.onResume()

        // onResume also runs right after onCreate, so on first launch the list is set and
        // loadPhotos is called twice. It then repeats on every later resume.
        val uriList = intent.getStringArrayListExtra(URI_LIST)
        viewModel.setUriList(uriList)
        viewModel.loadPhotos()
    }

    override fun onSetImageUriComplete(view: CropImageView, uri: Uri, error: Exception?) {
        // The error argument is ignored. After any image is set, the view model's current crop
        // rect is pushed back onto the view.
        binding.cropImageView.cropRect = viewModel.currentCropRect()
    }
}
