package com.aa.swipe.swipe

/**
 * Callback through which an ad card asks to be dismissed.
 */
interface DismissAdInteractor {
    
    fun dismissAd()
}
