package navigation

import android.content.Context
import android.content.Intent
import app.navigation.IntentProvider
import com.aa.swipe.editprofile.main.view.EditUserActivity
import com.aa.swipe.model.CtaAction

/**
 * Screens a CTA opens by intent rather than as a nav tab. Callers try the nav resolver first and
 * fall back to fromCtaAction when the action's tab is not in the nav bar.
 */
sealed class NavigationTarget : IntentProvider {
    /** Edit profile, scrolled to the prompts section. */
    data object EditProfilePrompts : NavigationTarget() {
        override fun createIntent(context: Context): Intent =
            EditUserActivity.newIntent(context, EditUserActivity.ANCHOR_DESTINATION_PROMPTS)
    }

    companion object {
        /** The profile CTA opens the profile prompts; no other action has an intent target. */
        fun fromCtaAction(ctaAction: CtaAction): NavigationTarget? = when (ctaAction) {
            CtaAction.Profile -> EditProfilePrompts
            else -> null
        }
    }
}
