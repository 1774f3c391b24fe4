/*
 * Holds the details of one boost product as an immutable Parcelable value, so it can be passed in
 * a Bundle or Intent; description and broadcastId are the only nullable fields.
 */
package io.wondrous.sns.consumables.useboost.data

import android.os.Parcelable
import io.wondrous.sns.data.consumables.ConsumablesBoostType
import io.wondrous.sns.data.consumables.ConsumablesProductCategoryType
import io.wondrous.sns.data.model.ConsumablesScreenSource
import kotlinx.android.parcel.Parcelize

@Parcelize
data class UseBoostData(
    val id: String,
    val name: String,
    val boostType: ConsumablesBoostType,
    val categoryType: ConsumablesProductCategoryType,
    val imageUrl: String,
    @ConsumablesScreenSource val screenSource: String,
    val productSku: String,
    val description: String?,
    val broadcastId: String?
) : Parcelable
