/*
 * Full-screen host for a discover category feed. The start method packs the arguments into an
 * intent, and onCreate unpacks them, attaches the fragment, sets the title and wires the up button
 * to close the screen.
 */
package io.wondrous.sns.feed2.discover

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem

import androidx.appcompat.app.AppCompatActivity

import com.meetme.util.android.os.getParcelableDataExtra
import com.meetme.util.android.os.putParcelableDataExtra
import com.meetme.util.android.os.toParcelableDataArgs
import com.meetme.util.androidx.fragment.findOrAddActivityFragment

import kotlin.jvm.JvmStatic

class LiveFeedDiscoverActivity : AppCompatActivity() {

    companion object {
        @JvmStatic
        fun start(context: Context, args: DiscoverCategoryArgs) {
            val intent = Intent(context, LiveFeedDiscoverActivity::class.java).apply {
                putParcelableDataExtra(args)
            }
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // These arguments are the same ones that start placed into the intent.
        val args = intent.getParcelableDataExtra<DiscoverCategoryArgs>()
        // The builder passes the arguments on as the fragment's arguments, where
        // DiscoverCategoryModule.provideArgs reads them.
        findOrAddActivityFragment(android.R.id.content) {
            DiscoverCategoryFragment().apply {
                arguments = args.toParcelableDataArgs()
            }
        }

        title = args.title
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The action bar's up arrow closes this activity.
        return if (item.itemId == android.R.id.home) {
            finish()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }
}
