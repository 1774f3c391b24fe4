/*
 * Hosts the bouncers list screen. onCreate sets the layout and toolbar with an up arrow, then puts
 * a BouncersFragment into the container and keeps a reference to it. Back presses and
 * dialog-dismiss results are passed on to that fragment, so both depend on onCreate having run
 * first.
 */
package io.wondrous.sns.bouncers

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import com.meetme.util.android.DialogDismissListener
import com.meetme.util.android.FragmentBuilder
import io.wondrous.sns.R
import io.wondrous.sns.fragment.SnsActivity

class BouncersActivity : SnsActivity(), DialogDismissListener {

    companion object {
        @JvmStatic
        fun createIntent(context: Context): Intent {
            return Intent(context, BouncersActivity::class.java)
        }
    }

    private lateinit var fragment: BouncersFragment

    override fun onBackPressed() {
        // The activity's default back handling runs only when the fragment returns false, meaning
        // the fragment did not handle the press.
        if (!fragment.onBackPressed()) {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.sns_activity_users_list)
        val toolbar = findViewById<Toolbar>(R.id.sns_toolbar)
        this.setSupportActionBar(toolbar)
        // Force this as a back arrow
        this.supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // The cast assumes into() returns the fragment that was placed. The lateinit field must be
        // set here before any back press or dialog result arrives.
        fragment = FragmentBuilder.builder(this)
            .withActivity(this)
            .fragment(BouncersFragment.newInstance())
            .into(R.id.fragment_container) as BouncersFragment
    }

    override fun onDialogFragmentDismissed(requestCode: Int, resultCode: Int, responseArgs: Intent?) {
        fragment.onDialogFragmentDismissed(requestCode, resultCode, responseArgs)
    }
}
