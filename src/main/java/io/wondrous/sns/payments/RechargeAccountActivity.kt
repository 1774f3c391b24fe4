/*
 * Activity that hosts a RechargeAccountFragment in its content view, built from the launching
 * intent's extras. createIntent is how callers start it, and the up button acts like back.
 */
package io.wondrous.sns.payments

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import com.meetme.util.android.FragmentTransactionBuilder
import io.wondrous.sns.economy.ConsumablesScreenType
import io.wondrous.sns.fragment.SnsActivity

class RechargeAccountActivity : SnsActivity() {

    lateinit var fragment: RechargeAccountFragment

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        val intent = intent
        fragment = FragmentTransactionBuilder.builder(this)
            .withActivity(this)
            .setFragment(RechargeAccountFragment.newInstance(intent.extras!!))
            .findOrAdd(android.R.id.content)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // Up is treated as a back press, and returning true consumes the event.
                super.onBackPressed()
                return true
            }
            else -> {
            }
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {

        @JvmStatic
        fun createIntent(context: Context, source: ConsumablesScreenType): Intent {
            return Intent(context, RechargeAccountActivity::class.java)
                .putExtra("RechargeMenuSource", source)
        }
    }
}
