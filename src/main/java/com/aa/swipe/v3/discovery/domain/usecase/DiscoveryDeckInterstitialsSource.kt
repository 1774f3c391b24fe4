/*
 * Supplies, asynchronously, the next interstitial to insert into the deck, or null.
 */
package com.aa.swipe.v3.discovery.domain.usecase

import kotlinx.coroutines.Deferred

interface DiscoveryDeckInterstitialsSource {
	operator fun invoke(): Deferred<DiscoveryDeckInterstitial?>
}
