/*
 * Decides for a WebView whether a URL stays in the page. http and https return false, so the
 * WebView loads them itself. Any other scheme is sent to the system as an ACTION_VIEW intent and
 * returns true.
 */
package io.wondrous.sns.ui.views.multistateview

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import com.meetme.util.android.ToastUtils
import strings.StringResources

object AllowCustomSchemesUrlLoadingHandler : (WebView, String) -> Boolean {
    override fun invoke(view: WebView, url: String): Boolean {
        val uri = Uri.parse(url)?.normalizeScheme()
        return if (uri?.scheme == "http" || uri?.scheme == "https") {
            false
        } else {
            try {
                view.context.startActivity(Intent(Intent.ACTION_VIEW, uri))
            } catch (ex: ActivityNotFoundException) {
                // No app handles the URL, so the user gets a generic error toast; the URL is still
                // reported as handled.
                ToastUtils.showToast(view.context, StringResources.error_unknown)
            }
            true
        }
    }
}
