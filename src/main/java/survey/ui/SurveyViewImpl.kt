/*
 * Inflates the full-screen survey layout through data binding and hands the survey view model,
 * image loader and lifecycle owner to it. When a parent container is given, window insets adjust
 * the margins, so the image clears the system bars and the negative button clears the keyboard.
 * Unlike the interface default, applySystemBarStyle here styles the bars even for translucent
 * backgrounds.
 */
package survey.ui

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
import com.aa.swipe.databinding.PortalsFullDialogBinding
import com.aa.swipe.image.ImageLoader
import com.aa.swipe.interstitial.SurveyInterstitialViewModel
import com.aa.swipe.model.SurveyContest
import com.elvodex.util.ColorUtils
import com.elvodex.util.parseColorOrNull

class SurveyViewImpl(private val surveyImageLoader: ImageLoader) : SurveyView {
    /**
     * Only createView assigns this, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var portalsFullDialogBinding: PortalsFullDialogBinding
    override fun applySystemBarStyle(
        baseActivity: BaseSwipeActivity,
        surveyContest: SurveyContest,
    ) {
        val backgroundColor = parseColorOrNull(surveyContest.backgroundColor)
            ?: baseActivity.getColor(R.color.white)
        val isLightBackground = ColorUtils.isLightColor(backgroundColor)

        baseActivity.setSystemBarAppearance(
            !isLightBackground,
            !isLightBackground,
        )
    }
    override fun resetSystemBarStyle(
        baseActivity: BaseSwipeActivity,
        surveyContest: SurveyContest,
    ) {
        baseActivity.revertSystemBarAppearance()
    }

    override fun createView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
        surveyLifecycleOwner: LifecycleOwner,
        surveyViewModel: SurveyInterstitialViewModel,
    ): View {
        // Passing false keeps the root detached from container, which only informs its layout
        // params.
        portalsFullDialogBinding = DataBindingUtil.inflate<PortalsFullDialogBinding>(
            inflater,
            R.layout.portals_full_dialog,
            container,
            false,
        ).apply {
            viewModel = surveyViewModel
            imageLoader = surveyImageLoader
            lifecycleOwner = surveyLifecycleOwner
        }
        container?.let {
            // The listener is installed only when a container exists, because the margin
            // dimensions are read from its resources.
            ViewCompat.setOnApplyWindowInsetsListener(portalsFullDialogBinding.root) { view, windowInsets ->
                val systemBarInsets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
                val imeBarInsets = windowInsets.getInsets(WindowInsetsCompat.Type.ime())

                (portalsFullDialogBinding.surveyFullImage.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                    // The margin is rebuilt from the dimension on each dispatch, so repeated
                    // insets never add up; for example, 24 px plus a 63 px top inset gives 87 px.
                    val hostingLayoutMarginTop = container.resources.getDimensionPixelOffset(R.dimen.survey_image_margin_top)
                    setMargins(
                        leftMargin,
                        hostingLayoutMarginTop + systemBarInsets.top,
                        rightMargin,
                        bottomMargin,
                    )
                }

                (portalsFullDialogBinding.surveyNegativeBtn.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                    val keyboardMargin = container.resources.getDimensionPixelOffset(R.dimen.survey_keyboard_margin)
                    // With the keyboard hidden, the IME inset is 0 and only the keyboard margin
                    // remains.
                    setMargins(leftMargin, topMargin, rightMargin, imeBarInsets.bottom + keyboardMargin)
                }
                // The insets are returned unconsumed, so child views still receive them.
                windowInsets
            }
        }

        return portalsFullDialogBinding.root
    }
}
