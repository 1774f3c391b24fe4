/*
 * Fills one SDK customization object with the app's fonts, colors, drawables and dimensions from
 * resources, then hands it to the SDK. Values pass from Context resources into nested screen
 * settings for the cancel button, frame, oval, overlay, guidance, feedback and result screens. One
 * feature flag picks the branding image. No state is kept between calls.
 */
package jalvolia

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import com.aa.swipe.R
import com.jalvolia.sdk.JalvoLiaCancelButtonCustomization
import com.jalvolia.sdk.JalvoLiaCustomization
import com.jalvolia.sdk.JalvoLiaOvalCustomization
import com.jalvolia.sdk.JalvoLiaSDK
import app.featureflags.PhoenixFeatureProvider

/**
 * Builds one JalvoLiaCustomization and installs it with JalvoLiaSDK.setCustomization. Nothing takes
 * effect until that last call.
 */
class JalvoLiaCustomizer(
    private val context: Context,
    private val phoenixFeatureProvider: PhoenixFeatureProvider
) {
    /**
     * Each call builds a fresh customization object, so settings from an earlier call are not
     * carried over. The flag and the resources are read again every time.
     */
    fun applyCustomization() {
        val resources = context.resources
        val customization = JalvoLiaCustomization()
        //Fonts
        val textFontRegular = resources.getFont(R.font.lato_regular)
        // The two fonts are loaded once and reused. Regular is used for the guidance header and
        // feedback text. Bold is used for guidance subtext, buttons and the result message.
        val textFontBold = resources.getFont(R.font.lato_bold)
        // This single accent color is used for button backgrounds, oval stroke and progress,
        // feedback background, result animation background, the activity indicator and the upload
        // fill.
        val buttonColor = context.getColor(R.color.jalvolia_button_background_color)
        customization.cancelButtonCustomization.customImage = R.drawable.liveness_topleft

        customization.cancelButtonCustomization.location = JalvoLiaCancelButtonCustomization.ButtonLocation.CUSTOM
        // Define the frame (left, top, right, buttom) the jalvolia cancel button will lay within the jalvolia screen coordinates.
        val margin: Int = (resources.getDimension(R.dimen.default_margin) / resources.displayMetrics.density).toInt()
        // The margin is the default_margin pixel size divided by density, truncated by toInt. For
        // example, 32f px at density 2.0 gives 16. All four Rect values get that same number.
        customization.cancelButtonCustomization.customLocation = Rect(margin, margin, margin, margin)

        customization.frameCustomization.borderColor = Color.WHITE

        //Colors
        val ovalCustomization = JalvoLiaOvalCustomization()
        // A new oval object is filled and assigned below, in place of the one the customization
        // already holds. Stroke and both progress colors share buttonColor.
        ovalCustomization.strokeColor = buttonColor
        ovalCustomization.progressColor1 = buttonColor
        ovalCustomization.progressColor2 = buttonColor
        customization.ovalCustomization = ovalCustomization
        // The branding drawable is chosen on each call. The flag being enabled gives vxs_logo;
        // otherwise jalvolia_logo is used.
        customization.overlayCustomization.brandingImage = if(phoenixFeatureProvider.isPhoenixEnabled()) R.drawable.vxs_logo else R.drawable.jalvolia_logo

        //Images
        customization.guidanceCustomization.cameraPermissionsScreenImage = R.drawable.jalvolia_camera
        customization.guidanceCustomization.retryScreenIdealImage = R.drawable.jalvolia_hold
        //Guidence Screen
        val guidanceCustomization = customization.guidanceCustomization
        guidanceCustomization.headerFont = textFontRegular
        guidanceCustomization.subtextFont = textFontBold
        guidanceCustomization.buttonFont = textFontBold
        // The button text color is white and the background is buttonColor in all three states, so
        // normal, highlighted and disabled buttons look the same.
        guidanceCustomization.foregroundColor = Color.BLACK
        guidanceCustomization.buttonTextNormalColor = Color.WHITE
        guidanceCustomization.buttonTextHighlightColor = Color.WHITE
        guidanceCustomization.buttonTextDisabledColor = Color.WHITE
        guidanceCustomization.buttonBackgroundNormalColor = buttonColor
        guidanceCustomization.buttonBackgroundHighlightColor = buttonColor
        guidanceCustomization.buttonBackgroundDisabledColor = buttonColor
        // Same pixel-to-density conversion as the margin. For example, 24f px at density 3.0 gives
        // a radius of 8.
        guidanceCustomization.buttonCornerRadius = (resources.getDimension(R.dimen.guidance_button_radius) / resources.displayMetrics.density).toInt()
        //Feidback
        val feedbackCustomization = customization.feedbackCustomization
        feedbackCustomization.textFont = textFontRegular
        feedbackCustomization.backgroundColors = buttonColor
        feedbackCustomization.textColor = Color.WHITE
        // Same conversion again. A 12f px dimen at density 2.0 gives 6.
        feedbackCustomization.cornerRadius = (resources.getDimension(R.dimen.feedback_radius) / resources.displayMetrics.density).toInt()
        //Results Page
        val resultScreenCustomization = customization.resultScreenCustomization
        resultScreenCustomization.messageFont = textFontBold
        resultScreenCustomization.foregroundColor = Color.BLACK
        resultScreenCustomization.activityIndicatorColor = buttonColor
        resultScreenCustomization.resultAnimationBackgroundColor = buttonColor
        resultScreenCustomization.resultAnimationForegroundColor = Color.WHITE
        resultScreenCustomization.uploadProgressFillColor = buttonColor
        // This is the only color given as a hex literal rather than a resource or Color constant.
        // parseColor accepts this fixed string.
        resultScreenCustomization.uploadProgressTrackColor = Color.parseColor("#E6EAF0")
        // Installed last, so every field set above is in place before the SDK receives the object.
        JalvoLiaSDK.setCustomization(customization)
    }
}
