/*
 * Pairs a deck item with the deck index at which to insert it.
 */
package com.aa.swipe.v3.discovery.domain.usecase

import com.aa.swipe.v3.discovery.domain.model.Identifiable

data class DiscoveryDeckInterstitial(
	val item: Identifiable,
	val positionToInsert: Int,
	val hasExplicitPosition: Boolean = true,
)
