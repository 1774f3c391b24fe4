package com.aa.swipe.swly

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.aa.swipe.util.Constants

/**
 * Hosts [SeeWhoLikedYouFragment] on its own, for callers outside MainActivity (where the likes
 * screen is a navigation tab instead).
 */
class SeeWhoLikedYouActivity : Hilt_SeeWhoLikedYouActivity() {
    override val screenName: String
        get() = Constants.SWLY_ACTIVITY

    companion object {
        fun createIntent(context: Context): Intent = Intent(context, SeeWhoLikedYouActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A recreated activity gets its fragment back from the fragment manager.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, SeeWhoLikedYouFragment.create(), SeeWhoLikedYouFragment.FRAGMENT_TAG)
                .commit()
        }
    }
}
