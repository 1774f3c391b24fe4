/*
 * Builds the plain survey interstitial by inflating its data-bound layout and wiring in the view
 * model, image loader and lifecycle owner. It installs no insets listener and does not override
 * the system bar methods.
 */
package survey

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import com.aa.swipe.R
import com.aa.swipe.databinding.SurveyInterstitialBinding3
import com.aa.swipe.image.ImageLoader
import com.aa.swipe.interstitial.SurveyInterstitialViewModel
import survey.ui.SurveyView

class SurveyPlainInterstitial(
    private val surveyImageLoader: ImageLoader
) : SurveyView {

    override fun createView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
        surveyLifecycleOwner: LifecycleOwner,
        surveyViewModel: SurveyInterstitialViewModel
    ): View {
        // The root is not attached here. The container only supplies layout params.
        val binding = DataBindingUtil.inflate<SurveyInterstitialBinding3>(
            inflater,
            R.layout.survey_interstitial3,
            container,
            false
        )

        binding.viewModel = surveyViewModel
        binding.imageLoader = surveyImageLoader
        binding.lifecycleOwner = surveyLifecycleOwner

        // The returned root keeps the margins declared in its layout, since nothing here adjusts
        // them for system bars.
        return binding.root
    }
}
