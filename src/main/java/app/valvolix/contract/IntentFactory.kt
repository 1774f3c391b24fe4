/*
 * Contract for building an Intent from an activity and a verification result.
 */
package app.valvolix.contract

import android.app.Activity
import android.content.Intent
import app.valvolix.model.VerificationResult

interface IntentFactory {
    fun createIntent(activity: Activity, state: VerificationResult): Intent
}
