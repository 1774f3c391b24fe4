/*
 * Inflates the default survey layout and binds the view model, image loader and lifecycle owner to
 * it. For an opaque contest shown in a container, it also pushes the survey card below the status
 * bar whenever window insets arrive, and the companion helper does that margin math.
 */
package com.aa.swipe.interstitial.templates

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import com.aa.swipe.image.PicassoImageLoader
import com.aa.swipe.interstitial.SurveyInterstitialViewModel
import com.aa.swipe.R
import databinding.FragmentSurveyInterstitialBinding

class DefaultSurveyTemplateBinding internal constructor(
    private val surveyImageLoader: PicassoImageLoader
): SurveyTemplateBinding {

    override fun onCreateSurveyView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
        surveyLifecycleOwner: LifecycleOwner,
        surveyViewModel: SurveyInterstitialViewModel
    ): View {
        // Passing false leaves the root unattached, so the caller adds the returned view.
        val binding = DataBindingUtil.inflate<FragmentSurveyInterstitialBinding>(
            inflater,
            R.layout.fragment_survey_interstitial,
            container,
            false
        )
        binding.viewModel = surveyViewModel
        binding.imageLoader = surveyImageLoader
        binding.lifecycleOwner = surveyLifecycleOwner
        // The state's current value is read once at creation, so a contest that arrives later does
        // not install the inset listener.
        val contest = surveyViewModel.state.value.contest
        // With no container, no contest, or a transparent background, the card keeps the top
        // margin set in its layout.
        if (container != null
            && contest != null
            && !isTransparent(contest)
        ) {
            ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, insets ->
                applyInsetMargins(binding, container, view, insets)
            }
        }
        return binding.root
    }

    companion object {
        fun applyInsetMargins(
            binding: FragmentSurveyInterstitialBinding,
            container: ViewGroup,
            view: View,
            insets: WindowInsetsCompat
        ): WindowInsetsCompat {

            val statusBarInsets = insets.getInsets(WindowInsetsCompat.Type.statusBars())
            (binding.defaultSurveyCard.layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
                val additionalSpacing = container.resources.getDimensionPixelOffset(R.dimen.spacer_20)
                // This replaces the top margin rather than adding to it, so repeated inset passes
                // don't stack; for example, a 63 px status bar plus a 52 px spacer gives 115 px.
                val extraTopPx = statusBarInsets.top + additionalSpacing
                params.setMargins(params.leftMargin, extraTopPx, params.rightMargin, params.bottomMargin)
            }

            // The insets are returned unconsumed, so other views still receive them.
            return insets
        }
    }
}
