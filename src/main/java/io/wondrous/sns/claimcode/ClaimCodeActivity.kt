/*
 * Hosts the claim-code screen: it installs the toolbar as the action bar with an up arrow and
 * places a new ClaimCodeFragment into the fragment container, which does all of the claim-code
 * work.
 */
package io.wondrous.sns.claimcode

import android.os.Bundle
import android.view.MenuItem
import com.meetme.util.android.FragmentTransactionBuilder
import io.wondrous.sns.fragment.SnsActivity
import res.IdRes
import resources.LayoutRes

class ClaimCodeActivity : SnsActivity() {

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutRes.sns_activity_claim_code)
        setSupportActionBar(findViewById(IdRes.sns_toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        FragmentTransactionBuilder.create(this)
            .setActivity(this)
            .setFragment(ClaimCodeFragment.newInstance())
            .into(IdRes.fragment_container)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar's up arrow arrives as android.R.id.home and is treated as a back press;
            // returning true consumes the event.
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
