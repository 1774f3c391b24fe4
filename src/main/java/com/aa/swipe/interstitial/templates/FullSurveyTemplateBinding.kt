/*
 * Inflates the full-screen survey layout and binds the view model, image loader and lifecycle
 * owner to it. When a container is given, it pads the image below the status bar and the negative
 * button above the navigation bar as insets arrive. onStart picks the status bar style from how
 * bright the contest background is, and onStop restores the status bar, so the two calls pair
 * around the survey being shown.
 */
package com.aa.swipe.interstitial.templates

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.ColorUtils
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import com.aa.swipe.core.BaseActivity
import com.aa.swipe.image.PicassoImageLoader
import com.aa.swipe.interstitial.SurveyInterstitialViewModel
import com.aa.swipe.model.SurveyContest
import com.aa.swipe.util.Util
import com.aa.swipe.util.parseHexColor
import com.aa.swipe.R
import databinding.SurveyFullDialogBinding

class FullSurveyTemplateBinding internal constructor(
    private val surveyImageLoader: PicassoImageLoader
): SurveyTemplateBinding {

    override fun onCreateSurveyView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
        surveyLifecycleOwner: LifecycleOwner,
        surveyViewModel: SurveyInterstitialViewModel
    ): View {
        val binding = DataBindingUtil.inflate<SurveyFullDialogBinding>(
            inflater,
            R.layout.survey_full_dialog,
            container,
            false
        )
        binding.viewModel = surveyViewModel
        binding.imageLoader = surveyImageLoader
        binding.lifecycleOwner = surveyLifecycleOwner
        // Unlike the default template, this listener is installed whenever a container exists,
        // whatever the contest's transparency.
        container?.let {
            ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, insets ->
                applyInsetMargins(binding, it, view, insets)
            }
        }
        return binding.root
    }

    /**
     * Unlike the interface default, this runs for transparent contests too and chooses the style
     * by luminance.
     */
    override fun onStart(baseActivity: BaseActivity, surveyContest: SurveyContest) {
        val backgroundColorValue = surveyContest.backgroundColor
        // A null result of this if-expression falls back to the
        // survey_full_dialog_background_color resource.
        val backgroundColor = if (backgroundColorValue != null) {
            parseHexColor(backgroundColorValue)
        } else {
            null
        } ?: baseActivity.getColor(R.color.survey_full_dialog_background_color)
        // Luminance below 0.5 counts as dark and passes true: black (0.0) gives true and white
        // (1.0) gives false.
        baseActivity.applyStatusBarStyle(ColorUtils.calculateLuminance(backgroundColor) < 0.5)
    }

    override fun onStop(baseActivity: BaseActivity, surveyContest: SurveyContest) {
        // Pairs with the applyStatusBarStyle call made in onStart.
        baseActivity.restoreStatusBar()
    }

    companion object {
        fun applyInsetMargins(
            binding: SurveyFullDialogBinding,
            container: ViewGroup,
            view: View,
            insets: WindowInsetsCompat
        ): WindowInsetsCompat {
            val statusBarInsets = insets.getInsets(WindowInsetsCompat.Type.statusBars())
            val navigationBarInsets = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
            (binding.surveyFullImage.layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
                val additionalSpacing = container.resources.getDimensionPixelOffset(R.dimen.spacer_4)
                // The image's top margin becomes the status bar inset plus spacer_4, replacing the
                // previous value.
                val extraTopPx = statusBarInsets.top + additionalSpacing
                params.setMargins(params.leftMargin, extraTopPx, params.rightMargin, params.bottomMargin)
            }
            (binding.surveyNegativeBtn.layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
                val additionalSpacing = container.resources.getDimensionPixelOffset(R.dimen.spacer_24)
                // The button's bottom margin becomes the navigation bar inset plus spacer_24; for
                // example, 63 px plus 48 px gives 111 px, and an inset of 0 leaves only the
                // spacer.
                val extraBottomPx = navigationBarInsets.bottom + additionalSpacing
                params.setMargins(params.leftMargin, params.topMargin, params.rightMargin, extraBottomPx)
            }
            return insets
        }
    }
}
