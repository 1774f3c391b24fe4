package com.aa.swipe.v3.discovery.domain.usecase

/**
 * Whether the swipe count has reached the interval at which the interstitial shows
 * (SwipeCountInterstitialCheck; UseCaseModule.overrideUseCaseZ). No file held this type; written
 * from its implementation.
 */
interface SwipeCountInterstitial {
    operator fun invoke(): Boolean
}
