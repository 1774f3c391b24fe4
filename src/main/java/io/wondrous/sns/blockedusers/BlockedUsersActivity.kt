/*
 * Hosts the blocked-users screen: it sets up the toolbar with an up button, places a
 * BlockedUsersMainFragment into the container, and then forwards back presses and dialog
 * dismissals to that fragment.
 */
package io.wondrous.sns.blockedusers

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.aa.swipe.R
import com.meetme.util.android.DialogDismissListener
import com.meetme.util.android.FragmentBuilder
import io.wondrous.sns.fragment.SnsActivity

class BlockedUsersActivity : SnsActivity(), DialogDismissListener {

    companion object {
        @JvmStatic
        fun createIntent(context: Context): Intent = Intent(context, BlockedUsersActivity::class.java)
    }

    /**
     * Set in onCreate, so back presses and dialog callbacks only work after onCreate has run.
     */
    private lateinit var fragment: BlockedUsersMainFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.sns_activity_users_list)
        setSupportActionBar(findViewById(R.id.sns_toolbar))
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
        }

        // The result of into is cast to BlockedUsersMainFragment, so the builder must return the
        // fragment it placed or the cast throws.
        fragment = FragmentBuilder
            .builder(this)
            .activity(this)
            .fragment(BlockedUsersMainFragment.newInstance())
            .into(R.id.fragment_container) as BlockedUsersMainFragment
    }

    override fun onBackPressed() {
        // The fragment gets the first chance to handle back; the default behaviour runs only when
        // it returns false.
        if (!fragment.onBackPressed()) {
            super.onBackPressed()
        }
    }

    override fun onDialogFragmentDismissed(requestCode: Int, resultCode: Int, data: Intent?) {
        fragment.onDialogFragmentDismissed(requestCode, resultCode, data)
    }
}
