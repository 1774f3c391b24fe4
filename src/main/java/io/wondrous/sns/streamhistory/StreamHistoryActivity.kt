/*
 * Hosts the stream history screen. It applies the theme, shows an up arrow in the action bar, and
 * places a StreamHistoryFragment in the content view under a fixed tag.
 */
package io.wondrous.sns.streamhistory

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import com.meetme.util.android.FragmentBuilder
import io.wondrous.sns.fragment.SnsActivity
import io.wondrous.sns.streamhistory.history.StreamHistoryFragment
import io.wondrous.sns.util.ThemeUtils

internal class StreamHistoryActivity : SnsActivity() {

    private lateinit var fragment: StreamHistoryFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate, ahead of any view creation in the base activity.
        ThemeUtils.applyTheme(this)

        super.onCreate(savedInstanceState)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // The fragment is looked up by its tag before a new one is added, so a fragment restored
        // after recreation is kept in the field rather than duplicated.
        fragment = FragmentBuilder
                .builder(this)
                .host(this)
                .fragment(StreamHistoryFragment.newInstance())
                .tag("StreamHistoryFragment")
                .findOrAdd(android.R.id.content)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // The up arrow behaves like back, returning to the previous screen instead of
                // starting a parent activity.
                super.onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    companion object {
        /**
         * JvmStatic exposes newIntent as a static method to Java callers.
         */
        @JvmStatic
        fun newIntent(context: Context) = Intent(context, StreamHistoryActivity::class.java)
    }
}
