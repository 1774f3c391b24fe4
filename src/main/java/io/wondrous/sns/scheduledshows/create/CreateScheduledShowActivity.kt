/*
 * Hosts the screen for creating a scheduled show, optionally starting from an existing show. The
 * show travels in the intent extra "arg_show". onCreate puts the toolbar in place with an up arrow
 * and adds a CreateScheduledShowFragment built from that extra. The up arrow is routed to back
 * navigation.
 */
package io.wondrous.sns.scheduledshows.create

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem

import io.wondrous.sns.data.model.scheduledshows.ScheduledShow
import io.wondrous.sns.fragment.SnsActivity

import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic

import com.aa.swipe.R

class CreateScheduledShowActivity : SnsActivity() {

    companion object {
        @JvmStatic
        @JvmOverloads
        fun createIntent(
            context: Context,
            show: ScheduledShow? = null
        ): Intent {
            return Intent(context, CreateScheduledShowActivity::class.java)
                .putExtra("arg_show", show)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.sns_activity_fragment_container)
        setSupportActionBar(findViewById(R.id.sns_toolbar))
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
        }
        // After recreation, such as rotation, the fragment manager restores the earlier fragment,
        // so adding again would stack a duplicate.
        if (supportFragmentManager.findFragmentById(R.id.fragment_container) == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.fragment_container, CreateScheduledShowFragment.newInstance(intent.getParcelableExtra("arg_show")))
                .commit()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar up arrow acts as back, and returning true consumes the event.
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
