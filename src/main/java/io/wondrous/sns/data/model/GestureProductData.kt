/*
 * Adds a gesture type and forwards every UnlockableProduct member to delegate.
 */
package io.wondrous.sns.data.model

data class GestureProductData(
    override val type: GestureType,
    val delegate: UnlockableProduct
) : GestureProduct, UnlockableProduct by delegate
