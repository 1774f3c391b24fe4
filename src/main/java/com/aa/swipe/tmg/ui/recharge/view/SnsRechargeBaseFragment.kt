package com.aa.swipe.tmg.ui.recharge.view

import com.aa.swipe.tmg.models.SnsProduct

import io.wondrous.sns.data.model.Product
import io.wondrous.sns.economy.RechargeFragmentListener
import io.wondrous.sns.economy.SnsBaseFragment

import com.meetme.util.android.FragmentContainers

/**
 * The recharge screen base fragment to be extended by specific implementations.
 */
abstract class SnsRechargeBaseFragment : SnsBaseFragment() {

    /**
     * Returns a filtered list of enabled [SnsProduct]s.
     *
     * @param products The list of all [SnsProduct]s.
     *
     * @return A list of enabled [SnsProduct]s.
     */
    fun filterEnabledProducts(products: List<SnsProduct>): List<SnsProduct> {
        val enabledProducts = mutableListOf<SnsProduct>()
        products.forEach { product ->
            if (isProductEnabled(product)) {
                enabledProducts.add(product)
            }
        }

        return enabledProducts
    }

    /**
     * Returns [RechargeFragmentListener]
     */
    fun getRechargeListener(): RechargeFragmentListener = FragmentContainers.findContainer(
        this,
        RechargeFragmentListener::class.java
    ) as RechargeFragmentListener

    /**
     * Checks if a [Product] is enabled by invoking [RechargeFragmentListener.isRechargeProductEnabled] through
     * [getRechargeListener].
     *
     * @return `true` if enabled, `false` otherwise.
     */
    fun isProductEnabled(product: Product): Boolean = getRechargeListener().isRechargeProductEnabled(product)

    /**
     * Checks if purchasing a [SnsProduct] is allowed.
     *
     * @param products A list of [SnsProduct]s.
     *
     * @return `false` if the only product is an enabled special offer, `true` otherwise.
     */
    fun isPurchaseAllowed(products: List<SnsProduct>): Boolean {
        // Exactly one product is available
        if (products.size == 1) {
            val product = products.first()
            // The product is enabled and a special offer
            return if (isProductEnabled(product) && product.isSpecialOffer()) {
                false
            } else {
                return true
            }
        }

        return true
    }

}
