/*
 * Shows one web page in a WebView under a toolbar, configured entirely through Intent extras. The
 * two companion factories write the URL, the toolbar label and three flags. onCreate reads them
 * back and closes the screen at once when the URL is missing or blank. Otherwise it sets up the
 * toolbar and passes the flags to a RedirectWebViewClient before loading the page. The activity
 * registers no view models and ignores MVI state and commands, and both the toolbar's home button
 * and system back end it through finish.
 */
package com.aa.swipe.webview

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.webkit.WebView
import androidx.appcompat.widget.Toolbar
import com.aa.swipe.R
import com.aa.swipe.core.BaseSwipeActivity
import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.mvi.vm.MviState
import com.aa.swipe.mvi.vm.MviViewModel
import com.elvodex.util.applyTopInsetMargin
import com.elvodex.util.applyTopInsetPadding
import result.RedirectWebViewClient

class WebViewActivity : BaseSwipeActivity() {

    companion object {
        private const val EXTRA_WEB_URL = "extraWebUrl"
        private const val EXTRA_LABEL = "extraLabel"
        private const val EXTRA_ALWAYS_HANDLE_REDIRECT = "extraAlwaysHandleRedirect"
        private const val EXTRA_ENABLE_JAVASCRIPT = "extraEnableJavascript"
        private const val EXTRA_IGNORE_ONE_TRUST = "extraIgnoreOneTrust"

        /**
         * Fixed defaults: empty label, redirect handling and JavaScript on, OneTrust not ignored;
         * note alwaysHandleRedirect is true here but defaults to false in newIntentWithLabel.
         */
        fun newIntent(context: Context?, url: String?): Intent {
            return Intent(context, WebViewActivity::class.java).apply {
                action = Intent.ACTION_VIEW
                putExtra(EXTRA_WEB_URL, url)
                putExtra(EXTRA_LABEL, "")
                putExtra(EXTRA_ALWAYS_HANDLE_REDIRECT, true)
                putExtra(EXTRA_ENABLE_JAVASCRIPT, true)
                putExtra(EXTRA_IGNORE_ONE_TRUST, false)
            }
        }

        /**
         * The caller sets every flag except alwaysHandleRedirect, which is false unless passed.
         */
        fun newIntentWithLabel(
            context: Context?,
            label: String?,
            url: String?,
            enableJavascript: Boolean,
            ignoreOneTrust: Boolean,
            alwaysHandleRedirect: Boolean = false
        ): Intent {
            return Intent(context, WebViewActivity::class.java).apply {
                action = Intent.ACTION_VIEW
                putExtra(EXTRA_WEB_URL, url)
                putExtra(EXTRA_LABEL, label)
                putExtra(EXTRA_ALWAYS_HANDLE_REDIRECT, alwaysHandleRedirect)
                putExtra(EXTRA_ENABLE_JAVASCRIPT, enableJavascript)
                putExtra(EXTRA_IGNORE_ONE_TRUST, ignoreOneTrust)
            }
        }
    }

    override val TAG = "WebViewActivity"
    override val ignoreSession = true
    override val ignoreAgeVerification = true

    private var webView: WebView? = null

    override fun onRegisterViewModels(): List<MviViewModel<*>> = listOf()

    override fun handleState(state: MviState) {}

    override fun handleCommand(command: MviCommand) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_webview)

        // A missing extra becomes an empty string, so null, empty and whitespace-only URLs all
        // take the blank check; the return is needed because finish does not stop the rest of
        // onCreate from running.
        val url = intent.getStringExtra(EXTRA_WEB_URL) ?: ""
        if (url.isBlank()) {
            finish()
            return
        }

        setupToolbar()

        // Each flag falls back to false, so an Intent not built by the factories gets JavaScript
        // off and no forced redirect handling.
        val enableJavascript = intent.getBooleanExtra(EXTRA_ENABLE_JAVASCRIPT, false)
        val ignoreOneTrust = intent.getBooleanExtra(EXTRA_IGNORE_ONE_TRUST, false)
        val alwaysHandleRedirect = intent.getBooleanExtra(EXTRA_ALWAYS_HANDLE_REDIRECT, false)

        // If the layout has no view with this id, the safe call skips the block and nothing is
        // loaded.
        webView = findViewById<WebView?>(R.id.webView)?.apply {
            // The client gets the two flags, the one_trust_prefix string, a callback that starts a
            // given Intent from this activity and a callback that closes the screen through
            // onBackPressed.
            webViewClient = RedirectWebViewClient(
                ignoreOneTrust,
                getString(R.string.one_trust_prefix),
                alwaysHandleRedirect,
                { startActivity(it) },
                { onBackPressed() }
            )

            // When not requested, the WebView's own JavaScript setting is left untouched.
            if (enableJavascript) {
                settings.javaScriptEnabled = true
            }

            // The client and settings are assigned before this call, so they are already in place
            // when the first page loads.
            loadUrl(url)

            applyTopInsetMargin(0f)
        }
    }

    private fun setupToolbar() {
        val toolbar = findViewById<Toolbar?>(R.id.toolbar)
        toolbar?.apply {
            // This is null when the extra is absent; newIntent stores an empty string instead.
            title = intent.getStringExtra(EXTRA_LABEL)
            setSupportActionBar(this)
            supportActionBar?.apply {
                setHomeButtonEnabled(true)
                setDisplayHomeAsUpEnabled(true)
                setDisplayShowHomeEnabled(true)
            }
            setContentInsetStartWithNavigation(0)
            setContentInsetsAbsolute(0, 0)
            applyTopInsetPadding(resources.getDimensionPixelSize(R.dimen.regular_margin).toFloat())
        }
    }

    /**
     * The up arrow is routed to onBackPressed, so it behaves exactly like system back.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }

    /**
     * This closes the activity directly and never steps back through the WebView's page history.
     */
    override fun onBackPressed() {
        finish()
    }
}
