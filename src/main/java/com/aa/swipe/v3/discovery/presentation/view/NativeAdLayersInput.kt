/*
 * Carries an ad model, its choices description and a placement callback together.
 */
package com.aa.swipe.v3.discovery.presentation.view

import discovery.deck.DiscoveryAdModel

internal data class NativeAdLayersInput(
    val model: DiscoveryAdModel,
    val adChoicesDescription: String,
    val onCreativePlaced: () -> Unit,
)
