/*
 * Renders a list of media urls as a column of square image views inside a bound ViewGroup, aligned
 * right for outbound messages and left otherwise. Each image is laid out, added to the group, then
 * handed to the injected image loader. Tapping an image opens its url through a view intent. A
 * null or empty list clears the group and hides it.
 */
package com.aa.swipe.conversation

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.databinding.BindingAdapter
import com.aa.swipe.image.PicassoImageLoader
import com.aa.swipe.R
import javax.inject.Inject
import util.ViewUtils

class MediaBindingAdapter @Inject constructor(private val imageLoader: PicassoImageLoader) {
    @BindingAdapter("bind:media", "bind:isOutbound")
    fun bindMedia(
        viewGroup: ViewGroup,
        media: List<String>?,
        isOutbound: Boolean,
    ) {
        if (media != null && media.isNotEmpty()) {
            // Clearing first matters because the adapter runs again whenever the bound values
            // change, so old images would otherwise pile up.
            viewGroup.removeAllViews()
            viewGroup.visibility = View.VISIBLE
            val context = viewGroup.context
            var i = 0
            for (url in media) {
                val image = ImageView(context)
                // Width and height both use this one dimension, so every thumbnail is square.
                val length =
                    context.resources.getDimensionPixelSize(R.dimen.message_media)
                val params = LinearLayout.LayoutParams(length, length)
                params.gravity =
                    if (isOutbound) {
                        Gravity.RIGHT
                    } else {
                        Gravity.LEFT
                    }
                // The post-increment compares the old value: the first image (i = 0) gets no top
                // margin, and the second and later images (i = 1, 2, …) get the micro spacer.
                if (i++ > 0) {
                    params.topMargin =
                        context.resources.getDimensionPixelSize(R.dimen.spacer_micro)
                }
                ViewUtils.setSafeOnClickListener(image) { view ->
                    openMediaIntent(
                        url,
                        context,
                        view,
                    )
                }
                // The image is added before the load call, so the loader targets a view already in
                // the group.
                viewGroup.addView(image, params)
                imageLoader.loadImage(
                    image,
                    trackingCode = "MediaBindingAdapterImage",
                    url = url,
                    fit = true,
                    centerCrop = true,
                )
            }
        } else {
            viewGroup.removeAllViews()
            viewGroup.visibility = View.GONE
        }
    }

    companion object {
        private fun openMediaIntent(
            url: String,
            context: Context,
            view: View,
        ) {
            val networkIntent = Intent(Intent.ACTION_VIEW)
            // Any url string is parsed as is, and the system picks an app that can view the
            // resulting Uri.
            networkIntent.data = Uri.parse(url)
            try {
                context.startActivity(networkIntent)
            } catch (e: ActivityNotFoundException) {
                // No app can open this link, so the tap does nothing.
            }
        }
    }
}
