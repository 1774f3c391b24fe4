/*
 * Inflates the medium survey layout and binds the view model, image loader and lifecycle owner to
 * it, with no inset handling. onStart and onStop are not overridden, so status bar handling comes
 * from the SurveyTemplateBinding defaults.
 */
package com.aa.swipe.interstitial.templates

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import com.aa.swipe.image.PicassoImageLoader
import com.aa.swipe.interstitial.SurveyInterstitialViewModel
import com.aa.swipe.R
import databinding.SurveyMediumDialogBinding

class MediumSurveyTemplateBinding internal constructor(
    private val surveyImageLoader: PicassoImageLoader
): SurveyTemplateBinding {

    override fun onCreateSurveyView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
        surveyLifecycleOwner: LifecycleOwner,
        surveyViewModel: SurveyInterstitialViewModel
    ): View {
        // The root is returned detached because false is passed for attachToRoot.
        val binding = DataBindingUtil.inflate<SurveyMediumDialogBinding>(
            inflater,
            R.layout.survey_medium_dialog,
            container,
            false
        )
        binding.viewModel = surveyViewModel
        binding.imageLoader = surveyImageLoader
        // The lifecycle owner lets the binding observe lifecycle-aware data in the layout while
        // the owner is active.
        binding.lifecycleOwner = surveyLifecycleOwner
        return binding.root
    }
}
