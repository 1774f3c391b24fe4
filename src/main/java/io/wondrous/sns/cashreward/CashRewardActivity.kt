/*
 * Builds and injects its activity component, installs the injected FragmentFactory, inflates the
 * cash reward layout and treats the action bar's up button as back.
 */
package io.wondrous.sns.cashreward

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.fragment.app.FragmentFactory
import com.aa.swipe.R
import io.wondrous.sns.fragment.SnsActivity
import javax.inject.Inject
import kotlin.jvm.JvmStatic
import components.ComponentLocator

class CashRewardActivity : SnsActivity() {

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, CashRewardActivity::class.java))
        }
    }

    @Inject
    lateinit var fragmentFactory: FragmentFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        val component = ComponentLocator.from(this).activityComponentBuilder()
            .activity(this)
            .build()
        component.inject(this)

        // The fragment factory is set before super.onCreate()
        supportFragmentManager.fragmentFactory = fragmentFactory

        // Fragments restored from savedInstanceState are recreated inside super.onCreate, so they
        // go through the injected factory only because it was set above.
        super.onCreate(savedInstanceState)
        setContentView(R.layout.sns_activity_cashreward)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        android.R.id.home -> {
            // Up behaves exactly like back instead of navigating to a parent activity.
            super.onBackPressed()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }
}
