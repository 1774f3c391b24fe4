/*
 * Turns a URL string into an ACTION_VIEW intent started in a new task, or null when LinkType does
 * not recognise the URL. HTTP and HTTPS links open as given. Deep links whose scheme looks like a
 * dotted package name are rewritten to https and pinned to that package. Other deep links open
 * unchanged.
 */
package inapp.display

import android.content.Intent
import android.net.Uri
import java.net.URI

class UrlIntentFactory : UrlIntentResolver {

    override fun resolve(url: String): Intent? =
        LinkType.fromUrl(url)?.let { type ->
            when (type) {
                LinkType.HTTP, LinkType.HTTPS -> buildViewIntent(url)
                LinkType.DEEP_LINK -> {
                    val scheme = extractScheme(url)
                    if (scheme != null) {
                        // The scheme looks like a package name, so the https form of the URL
                        // is opened in that package
                        buildViewIntent(toHttps(url, scheme))
                            .also { it.setPackage(scheme) }
                    } else {
                        // Otherwise the URL is opened unchanged
                        buildViewIntent(url)
                    }
                }
            }
        }

    companion object {
        /**
         * Matches two or more dot-separated segments that each start with a letter, such as
         * com.example.app, in either case.
         */
        private val schemePattern = Regex("^[a-z][a-z0-9]*(\\.[a-z][a-z0-9]*)+$", RegexOption.IGNORE_CASE)
    }

    private fun buildViewIntent(url: String): Intent {
        val intent =
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse(url),
            )

        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        return intent
    }

    private fun extractScheme(url: String): String? =
        runCatching { URI(url.trim()).scheme }.getOrNull()?.takeIf { schemePattern.matches(it) }

    private fun toHttps(url: String, scheme: String): String =
        "https${url.trim().removePrefix(scheme)}"
}
