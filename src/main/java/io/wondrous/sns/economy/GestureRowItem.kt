/*
 * Holds one row of the gestures menu: a gesture type, its drawable resource and the products
 * listed under it.
 */
package io.wondrous.sns.economy

import androidx.annotation.DrawableRes

import io.wondrous.sns.data.model.GestureProduct
import io.wondrous.sns.data.model.GestureType

data class GestureRowItem(
    val gestureType: GestureType,
    @DrawableRes val gestureResourceId: Int,
    val products: List<GestureProduct>
)
