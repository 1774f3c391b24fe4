/*
 * Hosts one DatesFragment in the activity's content area, treats the action bar up arrow as back,
 * and passes results from dismissed dialogs on to that fragment through its onActivityResult.
 */
package io.wondrous.sns.nextdate.dateshistory

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import com.meetme.util.android.DialogDismissListener
import com.meetme.util.android.FragmentTransactionBuilder
import io.wondrous.sns.fragment.SnsActivity

class DatesActivity : SnsActivity(), DialogDismissListener {

    lateinit var fragment: DatesFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // The result is cast to DatesFragment and kept, so that results from dismissed dialogs can
        // be routed to it later.
        fragment = FragmentTransactionBuilder.builder(this)
            .withHost(this)
            .withFragment(DatesFragment.newInstance())
            .tag("DatesFragment")
            .findOrAdd(android.R.id.content) as DatesFragment
    }

    /**
     * Relies on fragment having been set in onCreate; a call before that would throw.
     */
    override fun onDialogFragmentDismissed(requestCode: Int, resultCode: Int, data: Intent?) {
        fragment.onActivityResult(requestCode, resultCode, data)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            super.onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    companion object
}
