/*
 * Hosts the details-editing fragment in the content area and closes when the up arrow is pressed.
 * In onCreate the order matters: inject first, then install the injected fragment factory, then
 * call super, then add the fragment on a fresh start only.
 */
package io.wondrous.sns.livetools.details

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.fragment.app.FragmentFactory
import androidx.fragment.app.commit
import components.ComponentLocator
import io.wondrous.sns.fragment.SnsActivity
import io.wondrous.sns.profile.edit.details.ProfileEditMyDetailsFragment
import javax.inject.Inject

class ProfileEditMyDetailsActivity : SnsActivity() {

    @Inject
    lateinit var fragmentFactory: FragmentFactory

    override fun onCreate(savedInstanceState: Bundle?) {

        // Injection has to run before the next line, or reading the lateinit fragmentFactory would
        // throw.
        ComponentLocator.getComponent(this)
            .activityComponentBuilder()
            .activity(this)
            .build()
            .inject(this)

        // Must be set before super.onCreate, because that call recreates saved fragments through
        // the manager's factory.
        supportFragmentManager.fragmentFactory = fragmentFactory

        super.onCreate(savedInstanceState)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // After recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager.commit {
                ProfileEditMyDetailsFragment.add(this, android.R.id.content)
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The up arrow enabled above closes the screen instead of navigating up.
            android.R.id.home -> {
                finish()
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(
                Intent(context, ProfileEditMyDetailsActivity::class.java)
            )
        }
    }
}
