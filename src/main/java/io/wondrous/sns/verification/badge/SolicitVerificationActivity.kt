/*
 * Shows the verification blocker as its own screen, building a SolicitVerificationFragment from
 * the title, message and optional source intent extras and adding it to the content view. The Up
 * button acts as Back, and the fragment finishes this activity once verification succeeds.
 */
package io.wondrous.sns.verification.badge

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import com.meetme.util.android.FragmentTransactionBuilder
import io.wondrous.sns.theme.SnsTheme
import io.wondrous.sns.util.extensions.letIfBothNonNull
import io.wondrous.sns.verification.verificationUiComponent
import javax.inject.Inject

/**
 * This class hosts the [SolicitVerificationFragment].
 */
class SolicitVerificationActivity : AppCompatActivity() {

    @Inject
    internal lateinit var snsTheme : SnsTheme

    override fun onCreate(savedInstanceState: Bundle?) {
        // This must run first because snsTheme is lateinit, and reading it before injection
        // throws.
        verificationUiComponent().inject(this)
        snsTheme.apply(this)
        super.onCreate(savedInstanceState)

        // The fragment is added only when both the title and message extras are present, since the
        // lambda passes them on as non-null strings. The source extra may be null.
        letIfBothNonNull(intent.getStringExtra(TITLE_KEY), intent.getStringExtra(MESSAGE_KEY)) { title, message ->
            val source = intent.getStringExtra(SOURCE_KEY)
            FragmentTransactionBuilder.from(this).host(this)
                .add(SolicitVerificationFragment.newInstance(title, message, source))
                .tag(SOLICIT_VERIFICATION_FRAGMENT)
                .commit(android.R.id.content)
        }

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Up is treated as Back and reported as handled.
            android.R.id.home -> {
                super.onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    companion object {
        private const val SOLICIT_VERIFICATION_FRAGMENT = "SolicitVerificationActivity"
        private const val TITLE_KEY = "SolicitVerificationActivity.title"
        private const val MESSAGE_KEY = "SolicitVerificationActivity.message"
        private const val SOURCE_KEY = "SolicitVerificationActivity.source"
    }
}
