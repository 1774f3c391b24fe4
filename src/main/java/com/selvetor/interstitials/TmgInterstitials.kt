package com.selvetor.interstitials

import com.selvetor.safety.SafetyPledgeInterstitial
import javax.inject.Inject
import io.reactivex.Observable

class TmgInterstitials
@Inject
constructor(
    safetyPledgeInterstitial: SafetyPledgeInterstitial
) {
    // Maps every true isEnabled emission to SAFETY_PLEDGE; a false one asks for nothing.
    val tmgInterstitial
            : Observable<TmgInterstitial> =
        safetyPledgeInterstitial.isEnabled.filter { it }.map { TmgInterstitial.SAFETY_PLEDGE }
}
