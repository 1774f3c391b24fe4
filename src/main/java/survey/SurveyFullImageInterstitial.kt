/*
 * Builds the full-image survey interstitial and styles the system bars around it. The system bar
 * appearance depends on whether the contest background color is light. That color comes from the
 * contest string when it parses, and from a resource color otherwise. resetSystemBarStyle reverts
 * the appearance, so it is meant to follow applySystemBarStyle. When attached to a container, an
 * insets listener shifts the image's top margin and the negative button's bottom margin on each
 * dispatch.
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
import com.aa.swipe.core.BaseSwipeActivity
import com.aa.swipe.databinding.SurveyInterstitialBinding
import com.aa.swipe.image.ImageLoader
import com.aa.swipe.interstitial.SurveyInterstitialViewModel
import com.aa.swipe.model.SurveyContest
import com.elvodex.util.ColorUtils
import com.elvodex.util.parseColorOrNull
import survey.ui.SurveyView

class SurveyFullImageInterstitial(
    private val surveyImageLoader: ImageLoader
) : SurveyView {

    /**
     * A light background passes false for both appearance arguments and a dark one passes true.
     * For example, a contest with no backgroundColor falls back to survey_background_color, and
     * that color alone decides both.
     */
    override fun applySystemBarStyle(
        baseActivity: BaseSwipeActivity,
        surveyContest: SurveyContest
    ) {
        val backgroundColor = surveyContest.backgroundColor
        // parseColorOrNull is only called on a non-null string. A missing or unparseable value
        // both end up as null, which triggers the resource fallback.
        val parsedColor = if (backgroundColor != null) backgroundColor.parseColorOrNull() else null
        val intValue = parsedColor
            ?: baseActivity.getColor(R.color.survey_background_color)
        val isLightColor = ColorUtils.isLightColor(intValue)
        baseActivity.setSystemBarAppearance(!isLightColor, !isLightColor)
    }

    override fun resetSystemBarStyle(
        baseActivity: BaseSwipeActivity,
        surveyContest: SurveyContest
    ) {
        // The contest is not used here. The activity restores whatever appearance it tracks,
        // regardless of the color applied earlier.
        baseActivity.revertSystemBarAppearance()
    }

    override fun createView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
        surveyLifecycleOwner: LifecycleOwner,
        surveyViewModel: SurveyInterstitialViewModel
    ): View {
        val binding = DataBindingUtil.inflate<SurveyInterstitialBinding>(
            inflater,
            R.layout.survey_interstitial,
            container,
            false
        )

        binding.viewModel = surveyViewModel
        binding.imageLoader = surveyImageLoader
        binding.lifecycleOwner = surveyLifecycleOwner

        // Without a container, no insets listener is installed. The image and button keep the
        // margins from their layout.
        if (container == null) {
            return binding.root
        }

        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, insets -> applyFullImageInsets(binding, container, view, insets) }

        return binding.root
    }

    companion object {
        @JvmStatic
        fun applyFullImageInsets(
            binding: SurveyInterstitialBinding,
            layout: ViewGroup,
            view: View,
            insets: WindowInsetsCompat
        ): WindowInsetsCompat {
            // The margins below are rebuilt from dimens plus these inset values on every dispatch,
            // so repeated dispatches never stack.
            val statusInsets = insets.getInsets(WindowInsetsCompat.Type.h())
            val navigationInsets = insets.getInsets(WindowInsetsCompat.Type.g())

            val imageParams = binding.surveyFullImage.layoutParams as? ViewGroup.MarginLayoutParams
            if (imageParams != null) {
                // Top margin is survey_full_image_layout_margin_top plus statusInsets.b. For
                // example, a 20 px dimen with b of 24 gives 44. Side and bottom margins are kept.
                imageParams.setMargins(
                    imageParams.leftMargin,
                    layout.resources.getDimensionPixelOffset(R.dimen.survey_full_image_layout_margin_top) + statusInsets.b,
                    imageParams.rightMargin,
                    imageParams.bottomMargin
                )
            }

            // Both casts are safe casts. A view whose params are not MarginLayoutParams is skipped
            // without affecting the other view.
            val negativeButtonParams = binding.surveyNegativeBtn.layoutParams as? ViewGroup.MarginLayoutParams
            if (negativeButtonParams != null) {
                // Only the bottom margin changes: survey_negative_button_margin_bottom plus
                // navigationInsets.d. For example, 16 + 48 = 64 px.
                negativeButtonParams.setMargins(
                    negativeButtonParams.leftMargin,
                    negativeButtonParams.topMargin,
                    negativeButtonParams.rightMargin,
                    layout.resources.getDimensionPixelOffset(R.dimen.survey_negative_button_margin_bottom) + navigationInsets.d
                )
            }

            // The insets are returned unconsumed, so descendants still see them.
            return insets
        }
    }
}
