/*
 * Shows a single fragment built from a user id that arrives with the launching intent.
 * createIntent stores the id as an extra, and onCreate reads it back to fill the fragment
 * container.
 */
package io.wondrous.sns.broadcast.end.extended

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.aa.swipe.R
import io.wondrous.sns.fragment.SnsActivity

class BroadcastEndExtendedActivity : SnsActivity() {

    companion object {
        private const val ARG_TMG_USER_ID = "arg_tmg_user_id"

        @JvmStatic
        fun createIntent(tmgUserId: String, context: Context): Intent {
            return Intent(context, BroadcastEndExtendedActivity::class.java).putExtra(ARG_TMG_USER_ID, tmgUserId)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.sns_activity_broadcast_end_deeplink)
        // The fragment manager restores an existing fragment after recreation, so this check keeps
        // a second copy from being added.
        if (supportFragmentManager.findFragmentById(R.id.fragment_container) == null) {
            supportFragmentManager.beginTransaction().run {
                // Throws if the extra is absent, so launch only through createIntent.
                val tmgUserId = intent.getStringExtra(ARG_TMG_USER_ID)!!
                b(R.id.fragment_container, BroadcastEndExtendedFragment.newInstance(tmgUserId))
                k()
            }
        }
    }

}
