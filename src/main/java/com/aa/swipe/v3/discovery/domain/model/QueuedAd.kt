/*
 * Pairs a native ad with the millisecond time recorded as its load time.
 */
package com.aa.swipe.v3.discovery.domain.model

import app.ads.core.NativeAd

data class QueuedAd(
    val ad: NativeAd,
    val loadedAtMillis: Long,
)
