package com.selvetor.interstitials

import com.selvetor.safety.SafetyPledgeInterstitial
import javax.inject.Inject
import io.reactivex.Observable

class TmgInterstitials
@Inject
constructor(
    safetyPledgeInterstitial: SafetyPledgeInterstitial
) {
    // Maps every isEnabled emission to SAFETY_PLEDGE; the emitted value is not inspected here.
    val tmgInterstitial
            : Observable<TmgInterstitial> =
        safetyPledgeInterstitial.isEnabled.map { TmgInterstitial.SAFETY_PLEDGE }
}
