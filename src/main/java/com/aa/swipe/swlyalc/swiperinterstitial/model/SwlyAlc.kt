/*
 * Pairs a user with a high-intent flag so it can be parcelled or serialized.
 */
package com.aa.swipe.swlyalc.swiperinterstitial.model

import android.os.Parcelable
import com.aa.swipe.model.User
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class SwlyAlc(val isHighIntent: Boolean, val user: User) : Parcelable
