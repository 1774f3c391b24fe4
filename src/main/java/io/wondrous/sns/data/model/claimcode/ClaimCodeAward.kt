/*
 * Parcelable value for one award granted by a claim code, with an optional image.
 */
package io.wondrous.sns.data.model.claimcode

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ClaimCodeAward(
    val name: String,
    val amount: Number,
    val currency: String,
    val image: String?
) : Parcelable
