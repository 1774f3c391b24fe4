/*
 * Collects user feedback in steps held in a bound FeedbackViewModel. The screen starts in PROMPT,
 * and greatClicked or mehClicked switch it to GREAT or MEH with matching title and copy.
 * affirmativeClicked then opens the app's store page for GREAT, or an email chooser with a
 * prefilled body for any other state, and closes the activity. Back returns GREAT or MEH to PROMPT
 * and closes the activity from PROMPT. The user id comes in as an intent extra and is used only in
 * the email body.
 */
package com.aa.swipe.feedback

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.TextUtils

import androidx.databinding.DataBindingUtil

import com.aa.swipe.analytics.AnalyticsTracker
import com.aa.swipe.analytics.event.AnalyticsEvent
import analytics.AnalyticsEventBuilder
import com.aa.swipe.core.BaseActivity
import com.aa.swipe.databinding.ActivityFeedbackBinding
import com.aa.swipe.R

import java.util.Locale

import kotlin.properties.Delegates

/**
 * Activity used to capture user feedback within the app.
 */
class FeedbackActivity : BaseActivity(), FeedbackInteractor {
    override val logTag: String = "FeedbackActivity"

    /**
     * Delegates.notNull throws if binding or viewModel is read before onCreate assigns it.
     */
    var binding: ActivityFeedbackBinding by Delegates.notNull()
    var viewModel: FeedbackViewModel by Delegates.notNull()
    private var userId: String? = null

    companion object {
        /**
         * The same key is written by createIntent and read in onCreate.
         */
        private val EXTRA_USER_ID = "extraUserId"

        fun createIntent(context: Context, selfUserId: String): Intent {
            return Intent(context, FeedbackActivity::class.java).apply {
                putExtra(EXTRA_USER_ID, selfUserId)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        userId = intent.getStringExtra(EXTRA_USER_ID)
        // A missing or empty user id closes the screen.
        if (TextUtils.isEmpty(userId)) {
            finish()
        }

        binding = DataBindingUtil.setContentView(this, R.layout.activity_feedback)
        // Starts at PROMPT with the initial prompt as title and no copy; onBackPressed restores
        // these same values.
        viewModel = FeedbackViewModel(
            FeedbackState.PROMPT,
            getString(R.string.feedback_initial_prompt),
            null
        )

        // The layout reads title, copy and state from the view model and sends its button clicks
        // to this activity as the FeedbackInteractor.
        binding.setViewModel(viewModel)
        binding.setInteractor(this)

        AnalyticsTracker.getInstance().track(
            AnalyticsEventBuilder()
                .event(AnalyticsEvent.FEEDBACK_REQUEST_DISPLAYED)
                .build()
        )
    }

    override fun greatClicked() {
        viewModel.state = FeedbackState.GREAT
        viewModel.copy = getString(R.string.feedback_great_copy)
        viewModel.title = getString(R.string.feedback_great_title)
    }

    override fun mehClicked() {
        viewModel.state = FeedbackState.MEH
        viewModel.copy = getString(R.string.feedback_meh_copy)
        viewModel.title = getString(R.string.feedback_meh_title)
    }

    override fun cancelClicked() {
        finish()
    }

    override fun affirmativeClicked() {
        // Only GREAT leads to the store listing; every other state takes the email branch.
        if (viewModel.state == FeedbackState.GREAT) {
            // The store page is addressed by this app's package name in lower case.
            val uri =
                Uri.parse("https://play.google.com/store/apps/details?id=" + this.packageName.lowercase(Locale.getDefault()))

            this.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    uri
                )
            )
        } else {

            // A mailto URI whose address comes from a string resource, so ACTION_SENDTO is offered
            // only to apps that handle mailto.
            val mailTo = Uri.fromParts(
                "mailto",
                getString(R.string.feedback_email),
                null
            )

            val emailIntent = Intent(Intent.ACTION_SENDTO, mailTo)
            emailIntent.putExtra(
                Intent.EXTRA_SUBJECT,
                getString(R.string.feedback_subject)
            )
            emailIntent.putExtra(
                Intent.EXTRA_TEXT,
                Html.fromHtml(buildEmailBody())
            )
            startActivity(Intent.createChooser(emailIntent, "Send email..."))
        }
        // Runs after either branch, so the activity closes once the store or email intent has been
        // started.
        this.finish()
    }

    override fun onBackPressed() {

        // Back steps out of GREAT or MEH to the prompt instead of leaving the screen.
        if (viewModel.state != FeedbackState.PROMPT) {
            viewModel.state = FeedbackState.PROMPT
            viewModel.copy = null
            viewModel.title = getString(R.string.feedback_initial_prompt)
        } else {
            finish()
        }
    }

    /**
     * Builds an HTML body that starts with blank lines for the user's text, then the instructions,
     * then a block between rules holding device and app details. For example, a user id
     * "abcdefgh12" (length 10) becomes substring(4, 10) = "efgh12". Ids shorter than six
     * characters are left out.
     */
    fun buildEmailBody(): String {
        val stringBuilder = StringBuilder().apply {
            append(
                "<br/><br/><br/><br/><br/><br/><br/>" + getString(R.string.feedback_instruction) +
                    "<br/><hr>" + getString(R.string.feedback_do_not_change) + "<hr><br/>"
            )

            userId?.let {
                if (!TextUtils.isEmpty(it)) {
                    if (it.length >= 6) {
                        val truncated =
                            it.substring(it.length - 6, it.length)
                        append("User id: $truncated<br/>")
                    }
                }
            }
            append("Platform: Android App<br/>")
            append("App Version: 3.2.0<br/>")
            append("Device Manufacturer: ${Build.MANUFACTURER}<br/>")
            append("Device Model: ${Build.MODEL}<br/>")
            append("Device OS: ${Build.VERSION.SDK_INT}<br/>")
            append("Site: ${getString(R.string.app_name)}<br/>")
        }

        return stringBuilder.toString()
    }
}
