/*
 * Hosts the scheduled-shows list. onCreate installs the toolbar with an up arrow and no title,
 * then adds a ScheduledShowsFragment only when the container is empty. The up arrow is turned into
 * back navigation, and other menu items go to the superclass.
 */
package io.wondrous.sns.scheduledshows.list

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem

import io.wondrous.sns.fragment.SnsActivity

import kotlin.jvm.JvmStatic

import com.aa.swipe.R

class ScheduledShowsActivity : SnsActivity() {

    companion object {
        @JvmStatic
        fun createIntent(context: Context) = Intent(context, ScheduledShowsActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.sns_scheduled_shows_activity)
        setSupportActionBar(findViewById(R.id.sns_toolbar))
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowTitleEnabled(false)
        }

        // Restored state may already hold the fragment, so adding another would put a duplicate in
        // the container.
        if (supportFragmentManager.findFragmentById(R.id.fragment_container) == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.fragment_container, ScheduledShowsFragment())
                .commit()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Back navigation handles the home button, and returning true marks the item as
            // consumed.
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }
}
