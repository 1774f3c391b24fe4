package com.aa.swipe.consent.main.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.aa.swipe.consent.settings.view.ConsentSettingsFragment
import com.aa.swipe.util.Constants

/**
 * The privacy center: hosts the consent settings screen, whose fragments share ConsentViewModel
 * (activity-scoped). A deep link's consent id travels as the DEEPLINK_CONSENT_ID extra, which the
 * view model reads from its SavedStateHandle.
 */
class ConsentActivity : Hilt_ConsentActivity() {
    override val screenName: String = Constants.CONSENT_ACTIVITY

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, ConsentSettingsFragment.create())
                .commit()
        }
    }

    companion object {
        const val EXTRA_DEEPLINK_CONSENT_ID = "DEEPLINK_CONSENT_ID"

        fun newIntent(context: Context, consentId: String? = null): Intent =
            Intent(context, ConsentActivity::class.java).putExtra(EXTRA_DEEPLINK_CONSENT_ID, consentId)

        fun createIntent(context: Context): Intent = newIntent(context)
    }
}
