/*
 * Adds a dismiss call to the deck interstitial source contract.
 */
package com.aa.swipe.v3.ixrilin.domain.facade

import com.aa.swipe.v3.discovery.domain.usecase.DiscoveryDeckInterstitialsSource

interface IxriLinInterstitialFacadeContract : DiscoveryDeckInterstitialsSource {
    fun dismiss()
}
