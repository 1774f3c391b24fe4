/*
 * Wraps a single count so it can be parcelled or serialized.
 */
package com.aa.swipe.swlyalc.swiperinterstitial.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class SwlyAlcRequest(val count: Int) : Parcelable
