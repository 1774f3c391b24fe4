package com.aa.swipe.createuser.view

import android.content.Context
import android.content.Intent
import com.aa.swipe.coreg.BriravikLauncher

/**
 * The legacy create-user (onboarding) screen, opened from the splash and from sign-in.
 */
class CreateUserActivity : CreateUserBaseActivity() {
    override val TAG: String = "CreateUserActivity"

    /** Set by CreateUserActivityMembersInjector. */
    lateinit var mercuryBriravikV2Coordinator: BriravikLauncher

    companion object {
        const val EXTRA_FROM_SPLASH = "extraFromSplash"

        /** The splash opens it with the default; sign-in passes false. */
        @JvmStatic
        @JvmOverloads
        fun createIntent(context: Context, fromSplash: Boolean = true): Intent =
            Intent(context, CreateUserActivity::class.java).putExtra(EXTRA_FROM_SPLASH, fromSplash)
    }
}
