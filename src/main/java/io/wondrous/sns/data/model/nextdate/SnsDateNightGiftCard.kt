/*
 * Parcelable gift card record; @Parcelize generates the Parcel writing and reading for all five
 * properties.
 */
package io.wondrous.sns.data.model.nextdate

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class SnsDateNightGiftCard(
    val cardId: String,
    val brandName: String,
    val cardCost: Float,
    val cardImageUrl: String,
    val htmlDisclaimer: String
) : Parcelable
