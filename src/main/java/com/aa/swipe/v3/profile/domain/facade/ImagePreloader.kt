/*
 * Declares the contract for warming an image cache from URLs.
 */
package com.aa.swipe.v3.profile.domain.facade

interface ImagePreloader {
    fun preloadImages(urls: List<String>)
}
