/*
 * Hosts ContentGuidelinesFragment full-screen in android.R.id.content and passes it the guidelines
 * URL and the optional terms URL from the launch intent that createIntent builds. The fragment
 * carries R.id.sns_request_content_guidelines as its request code. When a dismissal with that code
 * arrives, RESULT_OK starts broadcasting through the fragment, and any result finishes the
 * activity.
 */
package io.wondrous.sns.contentguidelines

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.aa.swipe.R
import com.meetme.util.android.DialogDismissListener
import com.meetme.util.android.FragmentTransactionBuilder
import io.wondrous.sns.fragment.SnsActivity

class ContentGuidelinesActivity : SnsActivity(), DialogDismissListener {

    lateinit var contentGuidelinesFragment: ContentGuidelinesFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val arguments = requireNotNull(intent)
        val termsOfServiceUrl = arguments.getStringExtra(EXTRA_TOS_URL)
        // The guidelines URL must be present, since createIntent takes it as non-null; the terms
        // URL may be null.
        val guidelinesUrl = arguments.getStringExtra(EXTRA_GUIDELINES_URL)!!
        contentGuidelinesFragment = FragmentTransactionBuilder.from(this)
                .host(this)
                .add(ContentGuidelinesFragment.newInstance(guidelinesUrl, termsOfServiceUrl).apply {
                    // Sets no target fragment, only the request code that
                    // onDialogFragmentDismissed matches against.
                    setTargetFragment(null, R.id.sns_request_content_guidelines)
                })
                .commit(android.R.id.content) as ContentGuidelinesFragment
    }

    override fun onDialogFragmentDismissed(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == R.id.sns_request_content_guidelines) {
            if (resultCode == Activity.RESULT_OK) {
                contentGuidelinesFragment.startBroadcasting()
            }
            // Finishes on cancel as well as on accept; dismissals with other request codes are
            // ignored.
            finish()
        }
    }

    companion object {
        private const val EXTRA_TOS_URL = "ContentGuidelinesActivity.EXTRA_TOS_URL"
        private const val EXTRA_GUIDELINES_URL = "ContentGuidelinesActivity.EXTRA_GUIDELINES_URL"

        @JvmStatic
        fun createIntent(
                context: Context,
                guideLinesUrl: String,
                tosUrl: String?
        ): Intent = Intent(context, ContentGuidelinesActivity::class.java)
                .putExtra(EXTRA_GUIDELINES_URL, guideLinesUrl)
                .putExtra(EXTRA_TOS_URL, tosUrl)
    }
}
