/*
 * Shows the contest rules page from a URL in a WebView and hides the progress bar once the page
 * first finishes loading. newInstance stores the URL in the arguments bundle, and onViewCreated
 * reads it back. The fragment must therefore be created through newInstance, or the argument read
 * throws.
 */
package io.wondrous.sns.broadcast.contest.results

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ProgressBar
import io.wondrous.sns.fragment.SnsDialogFragment
import com.aa.swipe.R
import app.ui.res.ViewUtils

class ContestRulesDialogFragment : SnsDialogFragment() {

    companion object {
        private const val ARG_URL = "args:rulesUrl"

        @JvmStatic
        fun newInstance(url: String): ContestRulesDialogFragment {
            val dialogFragment = ContestRulesDialogFragment()
            val args = Bundle()
            args.putString(ARG_URL, url)
            dialogFragment.arguments = args
            return dialogFragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The layout inflated in onCreateView must contain both the webView and indeterminateBar
        // ids, or these assertions throw.
        val webView = view.findViewById<WebView>(R.id.webView)!!
        webView.webViewClient = ContestRulesWebViewClient(object : ContestRulesWebViewClient.WebContentLoadedCallback {
            override fun onWebContentFetched() {
                view.findViewById<ProgressBar>(R.id.indeterminateBar)!!.visibility = View.GONE
            }
        })

        val passedUrl = requireArguments().getString(ARG_URL)!!

        // The client is attached before loadUrl so the first onPageFinished reaches the callback.
        ViewUtils.onLoadUrl(webView)
        webView.loadUrl(passedUrl)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.sns_contest_rules_webview_dialog, container, false)
    }
}
