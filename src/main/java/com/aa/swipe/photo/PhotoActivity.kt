/*
 * createIntent stores the URL under EXTRA_PHOTO_URL; onCreate reads it back, expands it with
 * LegacyImageUtil.getFullUrl, and hands it to the injected ImageLoader with the
 * PHOTO_ACTIVITY_PHOTO tracking code. The view is built in code with no layout, and the state and
 * command hooks do nothing.
 */
package com.aa.swipe.photo

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.widget.ImageView
import com.aa.swipe.image.ImageLoader
import com.aa.swipe.image.ImageLoaderConstants
import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.mvi.vm.MviState
import com.aa.swipe.mvi.vm.MviViewModel
import com.elvodex.util.AppConstants
import com.elvodex.util.LegacyImageUtil
import javax.inject.Inject

/**
 * Shows one of a user's photos full screen, fitted inside the screen; a tap closes it.
 */
class PhotoActivity : HiltPhotoActivity() {

    companion object {
        private const val EXTRA_PHOTO_URL = "photoUrl"

        /**
         * A null photoUrl is stored as is and reaches getFullUrl as null.
         */
        fun createIntent(context: Context, photoUrl: String?): Intent =
            Intent(context, PhotoActivity::class.java).putExtra(EXTRA_PHOTO_URL, photoUrl)
    }

    override val TAG: String = AppConstants.PHOTO_ACTIVITY

    /**
     * lateinit: reading it before it is injected throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var imageLoader: ImageLoader

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val imageView = ImageView(this)
        // The black background shows wherever the centered photo leaves the screen uncovered.
        imageView.setBackgroundColor(Color.BLACK)
        imageView.setOnClickListener { finish() }
        setContentView(imageView)
        imageLoader.loadImage(
            imageView = imageView,
            trackingCode = ImageLoaderConstants.PHOTO_ACTIVITY_PHOTO,
            url = LegacyImageUtil.getFullUrl(intent.getStringExtra(EXTRA_PHOTO_URL)),
            fit = true,
            centerInside = true
        )
    }

    // No view model: the screen only shows the photo.
    override fun onRegisterViewModels(): List<MviViewModel<*>> = emptyList()

    override fun handleState(state: MviState) = Unit

    override fun handleCommand(command: MviCommand) = Unit
}
