/*
 * Declares InterstitialTrigger as a DiscoveryDeckInterstitialsSource that adds no members.
 */
package com.aa.swipe.v3.discovery.domain.usecase.interstitial

import com.aa.swipe.v3.discovery.domain.usecase.DiscoveryDeckInterstitialsSource

interface InterstitialTrigger : DiscoveryDeckInterstitialsSource
