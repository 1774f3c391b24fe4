package io.wondrous.sns

import android.content.Context
import android.widget.ImageView

/**
 * Base of a host app's image loader for the live module: keeps the context it was made with and
 * loads the video-call profile avatar as any other image with the given options.
 */
abstract class BaseSnsImageLoader(protected val context: Context) : SnsImageLoader {

    override fun loadVideoProfileAvatar(url: String?, target: ImageView, options: SnsImageLoader.ImageOptions?) {
        loadImage(url, target, options)
    }
}
