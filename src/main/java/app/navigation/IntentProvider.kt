package app.navigation

import android.content.Context
import android.content.Intent

/**
 * A provider that abstracts the creation of Intents.
 */
interface IntentProvider {
    /**
     * Implementations choose the Intent's target; the caller supplies the Context.
     */
    fun createIntent(context: Context): Intent
}
