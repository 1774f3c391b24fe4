/*
 * Builds an Android intent for writing an email to support. The intent takes its recipient and
 * subject from string resources and carries a diagnostics body with device, OS, app version and
 * user id. `createEmailIntent` puts the same body both inside a mailto URI and in the text extra.
 */
package app.support.email

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import com.aa.swipe.R
import java.net.URLEncoder
import java.nio.charset.StandardCharsets

class SupportEmailBuilder(
    private val context: Context,
) {
    /**
     * The run of empty margin lines ends up as blank lines ahead of the resource text.
     * `trimMargin` strips everything up to and including each `|`, so the blank lines survive as
     * empty lines.
     */
    fun buildDiagnosticsText(userId: String): String {
        val otherIssue = context.getString(R.string.otherIssue)
        val logDetails = context.getString(R.string.log_details)
        return """
            |
            |
            |
            |
            |
            |
            |
            |$otherIssue
            |
            |------------------------------
            |
            |$logDetails
            |
            |------------------------------
            |
            |
            |Device: ${Build.MODEL} (${Build.PRODUCT})
            |OS: ${Build.VERSION.RELEASE}
            |App Version: 12.20.0
            |User Id: $userId
        """.trimMargin()
    }

    /**
     * Only the subject and body are encoded; the recipient goes into the URI unchanged. For
     * example, the subject "Need help" becomes "Need%20help".
     */
    fun buildMailtoUri(
        recipient: String,
        subject: String,
        body: String,
    ): Uri =
        Uri.parse(
            "mailto:$recipient?subject=${subject.urlEncode()}&body=${body.urlEncode()}",
        )

    fun createEmailIntent(userId: String): Intent {
        val recipient = context.getString(R.string.support_email)
        val recipients = arrayOf(recipient)
        val subject = context.getString(R.string.support_mail_subject)
        val diagnostics = buildDiagnosticsText(userId)

        // The recipient, subject and body are given twice, in the mailto data and in the extras.
        // `EXTRA_EMAIL` takes the recipient wrapped in a one-element array.
        return Intent(Intent.ACTION_SENDTO).apply {
            data = buildMailtoUri(recipient, subject, diagnostics)
            putExtra(Intent.EXTRA_EMAIL, recipients)
            putExtra(Intent.EXTRA_SUBJECT, subject)
            putExtra(Intent.EXTRA_TEXT, diagnostics)
        }
    }

    // URLEncoder encodes spaces as '+', which mail clients do not decode in mailto URIs
    fun String.urlEncode(): String =
        URLEncoder
            .encode(this, StandardCharsets.UTF_8.toString())
            .replace("+", "%20")
}
