package app.di6

import com.airbnb.lottie.LottieAnimationView

/**
 * The extension is a member, so it can be called only where a SettingsHelper is in scope.
 */
class SettingsHelper {
    /**
     * Sets the Lottie animation resource of this view.
     */
    fun LottieAnimationView.applyLottieAnimation(lottieRes: Int) {
        setAnimation(lottieRes)
    }
}
