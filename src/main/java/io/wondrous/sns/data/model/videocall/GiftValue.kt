/*
 * Parcelable gift price stored as a float, with an optional currency.
 */
package io.wondrous.sns.data.model.videocall

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class GiftValue(
    val price: Float,
    val currency: String?
) : Parcelable
