/*
 * Hosts the streamer bonus screens in the activity's content view, starting on the screen named by
 * an intent extra. If the extra is absent, it starts on progress. showScreen builds the progress
 * or history fragment and adds or replaces it by tag. onAttachFragment gives each attached
 * progress fragment this activity as its navigator, so that fragment can switch screens.
 */
package io.wondrous.sns.bonus

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem

import androidx.fragment.app.Fragment

import com.meetme.util.android.FragmentContainers
import com.meetme.util.android.FragmentTransactionBuilder

import io.wondrous.sns.fragment.SnsActivity

class StreamerBonusActivity : SnsActivity(), StreamerBonusScreenNavigator {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The extra holds an enum ordinal; it must be one written by createIntent, or the values()
        // lookup below fails.
        val startScreenName = intent.getIntExtra(EXTRA_START_SCREEN_TYPE, StreamerBonusScreenType.PROGRESS.ordinal)
        showScreen(StreamerBonusScreenType.values()[startScreenName])

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onOptionsItemSelected(item: MenuItem) =
        if (item.itemId == android.R.id.home) {
            // Up in the action bar behaves exactly like the back button.
            super.onBackPressed()
            true
        } else super.onOptionsItemSelected(item)

    override fun onAttachFragment(fragment: Fragment) {
        super.onAttachFragment(fragment)
        // This also runs for fragments restored after recreation, so a restored progress fragment
        // gets its navigator back.
        if (fragment is StreamerBonusMainFragment) {
            fragment.screenNavigator = this
        }
    }

    override fun showScreen(screenType: StreamerBonusScreenType) {
        val fragment = when (screenType) {
            StreamerBonusScreenType.PROGRESS -> StreamerBonusMainFragment.newInstance()
            StreamerBonusScreenType.HISTORY -> StreamerBonusHistoryFragment.newInstance()
        }

        val builder = FragmentTransactionBuilder.create(this)
            .withActivity(this)
            .withFragment(fragment)
            .withTag(screenType.tag)

        // The first screen is added. A later screen replaces the current one only when no fragment
        // with its tag exists yet. Otherwise nothing happens, which avoids duplicates when
        // fragments are restored.
        if (supportFragmentManager.fragments.isEmpty()) {
            builder.add(android.R.id.content)
        } else if (FragmentContainers.findFragmentByTag(this, screenType.tag) == null) {
            builder.replace(android.R.id.content)
        }
    }

    companion object {
        private const val EXTRA_START_SCREEN_TYPE = "start_screen_type"

        @JvmStatic
        fun createIntent(context: Context, startBonusScreenType: StreamerBonusScreenType): Intent {
            // The screen type travels as its ordinal; onCreate maps it back with values().
            return Intent(context, StreamerBonusActivity::class.java)
                .putExtra(EXTRA_START_SCREEN_TYPE, startBonusScreenType.ordinal)
        }
    }
}
