/*
 * Extension helpers declared inside a class, so they can be called only with an OnboardingHelper
 * receiver in scope. One forwards countdown arguments unchanged to the view's startCountDown, and
 * the other applies each of three independent font flags.
 */
package app.di6

import android.widget.TextView
import com.aa.swipe.ui.countdowntextview.CountDownListener
import com.aa.swipe.ui.countdowntextview.CountDownTextView
import java.util.Date
import java.util.Locale

class OnboardingHelper {
    /**
     * Starts the countdown of this view.
     */
    fun CountDownTextView.applyCountDown(
        date: Date?,
        listener: CountDownListener?,
        prefixColor: Int?,
        suffixColor: Int?,
    ) {
        startCountDown(date, listener, prefixColor, suffixColor)
    }

    /**
     * Applies the onboarding font style: bold type, 32sp size and sentence case.
     */
    fun TextView.applyOnboardingFont(onboardingFontType: Boolean, onboardingFontSize: Boolean, onboardingFontCase: Boolean) {
        if (onboardingFontType) setTypeface(this.typeface, android.graphics.Typeface.BOLD)
        if (onboardingFontSize) textSize = 32f
        // Lowercases the whole text, then capitalises only its first character, so "HELLO World"
        // becomes "Hello world"; toString drops any styling spans.
        if (onboardingFontCase) {
            text =
                text.toString().lowercase(Locale.ROOT).replaceFirstChar { it.uppercase(Locale.ROOT) }
        }
    }
}
