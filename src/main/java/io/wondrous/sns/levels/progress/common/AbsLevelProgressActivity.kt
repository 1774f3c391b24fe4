package io.wondrous.sns.levels.progress.common

import android.os.Bundle
import android.view.MenuItem
import androidx.fragment.app.Fragment
import io.wondrous.sns.fragment.SnsActivity
import com.meetme.util.android.FragmentBuilder

/**
 * Hosts the level progress screen of the user whose id came in the "extra.user_id" extra; the
 * subclass makes the streamer or viewer fragment.
 */
abstract class AbsLevelProgressActivity : SnsActivity() {

    abstract fun createLevelProgressFragment(userId: String): Fragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // createIntent always puts the user id in.
        val userId = intent.getStringExtra("extra.user_id")!!
        FragmentBuilder.builder(this)
            .withActivity(this)
            .withFragment(createLevelProgressFragment(userId))
            .findOrAdd<Fragment>(android.R.id.content)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
