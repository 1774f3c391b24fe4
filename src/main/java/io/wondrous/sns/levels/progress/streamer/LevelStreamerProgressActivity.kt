/*
 * Activity that shows the streamer level progress screen for one user, giving its base class a
 * fragment built for that user id.
 */
package io.wondrous.sns.levels.progress.streamer

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import io.wondrous.sns.levels.progress.common.AbsLevelProgressActivity

class LevelStreamerProgressActivity : AbsLevelProgressActivity() {

    /**
     * Each call returns a new fragment whose arguments carry the given id.
     */
    override fun createLevelProgressFragment(userId: String): Fragment {
        return LevelStreamerProgressFragment.newInstanceForUser(userId)
    }

    companion object {
        @JvmStatic
        fun createIntent(context: Context, userId: String): Intent {
            // The intent carries only the user id, under the "extra.user_id" key.
            return Intent(context, LevelStreamerProgressActivity::class.java)
                .putExtra("extra.user_id", userId)
        }
    }
}
