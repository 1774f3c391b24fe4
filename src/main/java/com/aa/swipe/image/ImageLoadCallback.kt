package com.aa.swipe.image

/**
 * Told once whether a load finished; loaders hold it weakly.
 */
interface ImageLoadCallback {
    fun onSuccess()

    fun onError(e: Exception?)
}
