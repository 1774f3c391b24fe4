/*
 * Hosts the verification terms screen by adding VerificationTermsFragment to the window content
 * after injection and theming.
 */
package io.wondrous.sns.verification.terms

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.meetme.util.android.FragmentTransactionBuilder
import io.wondrous.sns.theme.SnsTheme
import io.wondrous.sns.verification.activityComponent
import javax.inject.Inject

class VerificationTermsActivity : FragmentActivity() {

    @Inject
    lateinit var snsTheme: SnsTheme

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection and theming come before super.onCreate, so snsTheme is set and the theme
        // applies before the activity's views are created.
        activityComponent().termsComponent().inject(this)
        snsTheme.apply(this)
        super.onCreate(savedInstanceState)

        FragmentTransactionBuilder.from(this)
            .host(this)
            .fragment(VerificationTermsFragment.newInstance())
            .tag("VERIFICATION_TERMS_FRAGMENT_TAG")
            .add(android.R.id.content)
    }

    companion object {
        @JvmStatic
        fun createIntent(context: Context) = Intent(context, VerificationTermsActivity::class.java)
    }
}
