package com.aa.swipe.location

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.os.Bundle
import com.google.android.gms.common.api.Status

/**
 * Shows the system's "turn on location" dialog for a resolvable settings check of
 * [SwipeLocationClient] and hands the user's answer back through
 * [SwipeLocationClient.completeLocationSettingsCheck]. No file of the tree held it; written from
 * SwipeLocationClient.
 */
class LocationSettingsActivity : Activity() {

    private val checkId: String? get() = intent.getStringExtra(EXTRA_CHECK_ID)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) return
        val status = intent.getParcelableExtra<Status>(EXTRA_STATUS)
        // No status, or a dialog that can't be started, ends the check as not satisfied.
        if (status == null) return complete(RESULT_CANCELED)
        try {
            status.startResolutionForResult(this, SwipeLocation.LOCATION_REQUEST_CODE)
        } catch (e: IntentSender.SendIntentException) {
            complete(RESULT_CANCELED)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == SwipeLocation.LOCATION_REQUEST_CODE) complete(resultCode)
    }

    private fun complete(resultCode: Int) {
        SwipeLocationClient.completeLocationSettingsCheck(checkId, resultCode)
        finish()
    }

    companion object {
        private const val EXTRA_CHECK_ID = "LocationSettingsActivity.checkId"
        private const val EXTRA_STATUS = "LocationSettingsActivity.status"

        fun newIntent(context: Context, checkId: String, status: Status): Intent =
            Intent(context, LocationSettingsActivity::class.java)
                .putExtra(EXTRA_CHECK_ID, checkId)
                .putExtra(EXTRA_STATUS, status)
                .apply { if (context !is Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }
    }
}
