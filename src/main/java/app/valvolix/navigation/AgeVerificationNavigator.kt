package app.valvolix.navigation

import android.app.Activity
import android.content.Intent
import app.valvolix.contract.IntentFactory
import app.valvolix.model.VerificationResult
import com.aa.swipe.valvolix.ui.AgeVerificationErrorActivity

/**
 * Navigation provider for Age Verification error handling.
 * Provides an intent factory for launching the age verification error activity.
 */
object AgeVerificationNavigator {

    /**
     * Creates an intent factory for age verification error handling.
     * 
     * @return IntentFactory that can create error activity intents
     */
    fun createErrorIntentProvider(): IntentFactory {
        // Each call returns a new factory instance; nothing is cached.
        return AgeVerificationErrorIntentFactory()
    }

    private class AgeVerificationErrorIntentFactory : IntentFactory {
        override fun createIntent(activity: Activity, state: VerificationResult): Intent {
            // Only delegates to the activity's createIntent, so callers depend on IntentFactory
            // rather than on the activity class.
            return AgeVerificationErrorActivity.createIntent(activity, state)
        }
    }
}
