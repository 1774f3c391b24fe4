/*
 * Shows a Compose discount interstitial and acts on the commands its page emits. A CTA click opens
 * the rate card that matches the offer's type, and Exit pops this fragment off the parent back
 * stack. Boost and SuperLike rate cards start as activities; their OK result closes the
 * interstitial unless it reports a failed purchase. Notes opens as a fragment, and a
 * "rateCardResult" fragment result closes the interstitial once the view is resumed.
 */
package com.aa.swipe.alcdiscounts.interstitial.view

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.setFragmentResultListener
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.aa.swipe.alcdiscounts.interstitial.model.AlcDiscountsInterstitialCommand
import com.aa.swipe.alcdiscounts.interstitial.presentation.AlcDiscountsInterstitialViewModel
import com.aa.swipe.alcdiscounts.interstitial.view.compose.AlcDiscountsInterstitialPage
import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.spotlight.notesratecard.view.NotesRateCardFragment
import com.aa.swipe.ui.compose.theme.SwipeThemeV2
import kotlinx.coroutines.launch
import app.ratecard.OfferType2
import app.ratecard.RateCardType2
import com.aa.swipe.rate_card.SourceEvent
import com.aa.swipe.rate_card.SourceOrigin

class AlcDiscountsInterstitialFragment : HiltInterstitialFragment() {

    /**
     * Returns an empty list; the page's view model is obtained inside the composition instead.
     */
    override val bindings: List<MviViewModel<*>>
        get() = emptyList()

    companion object {
        const val TAG = "AlcDiscountsInterstitialFragment"
        // Takes no arguments and sets no Bundle, so the fragment needs no saved arguments to be
        // rebuilt.
        fun newInstance() =
            AlcDiscountsInterstitialFragment()
    }

    /**
     * Registered as a property initializer because the Activity Result API requires registration
     * before the fragment reaches STARTED. Results other than RESULT_OK are ignored, leaving the
     * interstitial open.
     */
    private val rateCardResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Stay on the interstitial when the result says the purchase did not succeed
                if (result.data?.getBooleanExtra("purchaseSuccessfulParameter", false) == false) {
                    return@registerForActivityResult
                }
                // If the result Intent is null, the check above yields null rather than false, so
                // an OK result with no extras still closes the interstitial.
                parentFragmentManager.popBackStack()
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView {
        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the fragment's view lifecycle rather than to
            // window detachment, so a view kept on the back stack is disposed with its view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setFragmentResultListener("rateCardResult") { requestKey, _ ->
                viewLifecycleOwner.lifecycleScope.launch {
                    // The pop waits until the view lifecycle is RESUMED, and the coroutine is
                    // cancelled when the view is destroyed.
                    viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                        if (requestKey == "rateCardResult") {
                            parentFragmentManager.popBackStack()
                        }
                    }
                }
            }
            setContent {
                SwipeThemeV2 {
                    val onCommand: (MviCommand<*>) -> Unit = { command ->
                        val origin = SourceOrigin.INTERSTITIAL_ALC
                        val event = SourceEvent.DISCOUNT_CTA
                        when (command) {
                            is AlcDiscountsInterstitialCommand.CtaClicked -> {
                                val rateCard = command.rateCard
                                // Rate card types other than Boost, SuperLike and Notes are
                                // ignored, so the click does nothing.
                                when (rateCard.type()) {
                                    is RateCardType2.Boost -> RateCardType2.Boost.launch(
                                        requireContext(),
                                        origin,
                                        event,
                                        rateCardResult,
                                        offerTypes = listOf(OfferType2.Promotion,),
                                    )

                                    is RateCardType2.SuperLike -> RateCardType2.SuperLike.launch(
                                        requireContext(),
                                        origin,
                                        event,
                                        rateCardResult,
                                        offerTypes = listOf(OfferType2.Promotion,),
                                    )
                                    is RateCardType2.Notes -> NotesRateCardFragment.show(parentFragmentManager, rateCard, origin, event)
                                    else -> Unit
                                }
                            }

                            AlcDiscountsInterstitialCommand.Exit -> parentFragmentManager.popBackStack()
                        }
                    }
                    // Resolved through Hilt from the composition's ViewModelStoreOwner, which is
                    // this fragment here.
                    val viewModel: AlcDiscountsInterstitialViewModel = hiltViewModel()
                    AlcDiscountsInterstitialPage(viewModel, onCommand)
                }
            }
        }
    }
}
