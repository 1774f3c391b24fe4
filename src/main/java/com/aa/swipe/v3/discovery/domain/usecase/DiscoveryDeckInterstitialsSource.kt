package com.aa.swipe.v3.discovery.domain.usecase

import iu.W_2

interface DiscoveryDeckInterstitialsSource {
	/**
	 * Operator invoke lets callers call the source directly, as source().
	 */
	operator fun invoke(): W_2<DiscoveryDeckInterstitial>
}
