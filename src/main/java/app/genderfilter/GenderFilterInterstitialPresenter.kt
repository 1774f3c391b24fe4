/*
 * Forwards the interstitial's visibility event to the gender filter view model, exposing the
 * default interstitial type.
 */
package app.genderfilter

import com.aa.swipe.genderfilterinterstitial.model.GenderFilterInterstitialAction
import com.aa.swipe.genderfilterinterstitial.viewmodel.GenderFilterInterstitialViewModel
import interstitial.InterstitialCallbacks
import interstitial.InterstitialType

class GenderFilterInterstitialPresenter(
    private val genderFilterInterstitialViewModel: GenderFilterInterstitialViewModel,
) : InterstitialCallbacks {
    override val type: InterstitialType.InterstitialTypeDefault = InterstitialType.InterstitialTypeDefault

    override fun onVisible() {
        // The view model receives OnVisible before the interface's default onVisible runs.
        genderFilterInterstitialViewModel.dispatchAction(GenderFilterInterstitialAction.OnVisible)
        super.onVisible()
    }
}
