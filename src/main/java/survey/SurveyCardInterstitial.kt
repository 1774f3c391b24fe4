/*
 * Builds the card-style survey interstitial view. It inflates a data-bound layout and wires in the
 * view model, image loader and lifecycle owner. When the view has a container and the current
 * contest has no custom background, an insets listener pushes the card below the status bar. The
 * companion's applyCardInsets does that offset and can be called on its own.
 */
package survey

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import com.aa.swipe.R
import com.aa.swipe.databinding.BaseSurveyInterstitialBinding
import com.aa.swipe.image.ImageLoader
import com.aa.swipe.interstitial.SurveyInterstitialState
import com.aa.swipe.interstitial.SurveyInterstitialViewModel
import survey.ui.SurveyView

class SurveyCardInterstitial(
    private val surveyImageLoader: ImageLoader
) : SurveyView {

    override fun createView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
        surveyLifecycleOwner: LifecycleOwner,
        surveyViewModel: SurveyInterstitialViewModel
    ): View {
        // attachToParent is false. The container only supplies layout params, and the caller
        // attaches the returned root.
        val binding = DataBindingUtil.inflate<BaseSurveyInterstitialBinding>(
            inflater,
            R.layout.fragment_survey_interstitial,
            container,
            false
        )

        binding.setViewModel(surveyViewModel)
        binding.setImageLoader(surveyImageLoader)
        // A lifecycle owner lets the binding observe the view model's observable values and stop
        // when that owner is destroyed.
        binding.lifecycleOwner = surveyLifecycleOwner

        // This requires the state to already hold a SurveyInterstitialState. The unchecked cast
        // throws if it is null or of another type. surveyContest itself may still be null.
        val surveyContest = (surveyViewModel.state.value as SurveyInterstitialState).surveyContest
        // All three conditions must hold for the listener to be set. Otherwise the card keeps the
        // top margin from its layout and ignores status bar insets.
        if (container != null && surveyContest != null && !hasCustomBackground(surveyContest)) {
            // The listener runs on every insets dispatch to the root, for example after rotation,
            // not just once.
            ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, insets -> applyCardInsets(binding, container, view, insets) }
        }

        return binding.root
    }

    companion object {
        /**
         * JvmStatic lets Java and binding code call this as a plain static method.
         */
        @JvmStatic
        fun applyCardInsets(
            binding: BaseSurveyInterstitialBinding,
            layout: ViewGroup,
            view: View,
            insets: WindowInsetsCompat
        ): WindowInsetsCompat {
            // Only the top margin changes: default_margin plus statusInsets.top, e.g. 16 + 24 = 40
            // px. It is rebuilt from the dimen on each dispatch, so repeated insets never
            // accumulate.
            val statusInsets = insets.getInsets(WindowInsetsCompat.Type.statusBars())
            // If the card's params are not MarginLayoutParams, the cast yields null and nothing
            // changes. The insets are still returned.
            val cardParams = binding.defaultSurveyCard.layoutParams as? ViewGroup.MarginLayoutParams
            if (cardParams != null) {
                cardParams.setMargins(
                    cardParams.leftMargin,
                    layout.resources.getDimensionPixelOffset(R.dimen.default_margin) + statusInsets.top,
                    cardParams.rightMargin,
                    cardParams.bottomMargin
                )
            }
            // The insets are returned unchanged rather than consumed, so child views still receive
            // them.
            return insets
        }
    }
}
