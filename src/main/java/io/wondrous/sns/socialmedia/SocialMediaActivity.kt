package io.wondrous.sns.socialmedia

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View

import androidx.appcompat.widget.Toolbar

import com.aa.swipe.R

import com.meetme.util.android.FragmentTransactionBuilder

import io.wondrous.sns.fragment.SnsActivity
import io.wondrous.sns.util.ThemeUtils
import io.wondrous.sns.util.extensions.setVisible

/**
 * Hosts the user's social media links (SocialMediaFragment), opened from the tools menus and
 * SocialMediaActivityNavigator. Set up like SocialMediaInputActivity, which edits one link.
 */
class SocialMediaActivity : SnsActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is applied before super.onCreate so it is in place before the window and
        // content views are created.
        ThemeUtils.applyTheme(this@SocialMediaActivity)
        super.onCreate(savedInstanceState)

        setContentView(R.layout.sns_activity_fragment_container)

        if (supportActionBar != null) {
            // The theme already provides an action bar, hide the layout's toolbar
            findViewById<View>(R.id.sns_toolbar)!!.setVisible(false)
        } else {
            // No action bar from the theme, use the layout's toolbar
            setSupportActionBar(findViewById<Toolbar>(R.id.sns_toolbar))
        }

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        FragmentTransactionBuilder.from(this)
            .host(this)
            .fragment(SocialMediaFragment.newInstance())
            .into(R.id.fragment_container)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar's up arrow behaves exactly like the back button.
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    companion object {
        @JvmStatic
        fun createIntent(context: Context): Intent = Intent(context, SocialMediaActivity::class.java)
    }
}
