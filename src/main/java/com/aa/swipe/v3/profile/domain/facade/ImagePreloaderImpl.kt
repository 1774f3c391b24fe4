package com.aa.swipe.v3.profile.domain.facade

import F5.g_2
import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import q5.s_2

class ImagePreloaderImpl(private val context: Context, private val imageLoader: s_2) : ImagePreloader {

    private val preloadScope = CoroutineScope(Dispatchers.IO)

    /**
     * Preloads the images one after another on [preloadScope].
     */
    override fun preloadImages(urls: List<String>) {
        // Returns without waiting. All URLs are handled in list order inside one coroutine, and an
        // empty list does nothing.
        preloadScope.launch {
            urls.forEach { url ->
                val imageRequest = g_2.a_2(context)
                    .d(url)
                    .b()

                imageLoader.d(imageRequest)
            }
        }
    }
}
