/*
 * Submits a load request to Coil for each URL from a private IO coroutine, so preloadImages
 * returns immediately. An empty list launches a coroutine that does nothing.
 */
package com.aa.swipe.v3.profile.domain.facade

import coil3.request.ImageRequest
import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import coil3.ImageLoader

class ImagePreloaderImpl(private val context: Context, private val imageLoader: ImageLoader) : ImagePreloader {

    private val preloadScope = CoroutineScope(Dispatchers.IO)

    /**
     * Preloads the images one after another on [preloadScope].
     */
    override fun preloadImages(urls: List<String>) {
        preloadScope.launch {
            urls.forEach { url ->
                val imageRequest = ImageRequest.Builder(context)
                    .data(url)
                    .build()

                // enqueue returns without waiting for the load, so the loop only submits requests
                // in list order and Coil fetches them in the background.
                imageLoader.enqueue(imageRequest)
            }
        }
    }
}
