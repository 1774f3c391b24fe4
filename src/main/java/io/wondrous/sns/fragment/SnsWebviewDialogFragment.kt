/*
 * Shows a URL in a dialog-hosted WebView with JavaScript enabled, a progress indicator while pages
 * load, and a close button. onCreate applies the theme, onCreateView clears the window background,
 * and onViewCreated installs the WebView client, loads the URL passed to newInstance and wires the
 * close button. The client keeps http and https navigation inside the WebView, hands mailto links
 * to IntentUtils.openMailTo, and offers any other scheme to the system as an ACTION_VIEW intent.
 */
package io.wondrous.sns.fragment

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.MailTo
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import androidx.annotation.RequiresApi
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.meetme.util.android.IntentUtils
import io.wondrous.sns.theme.resolveAttribute
import io.wondrous.sns.util.ThemeUtils
import com.aa.swipe.R
import app.ui.res.ViewUtils

class SnsWebviewDialogFragment : DialogFragment() {

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ThemeUtils.validateTheme(requireContext())
        // Resolves the style from the snsWebViewDialogFragment theme attribute, passing
        // Sns_Webview_Dialog_Theme as the fallback.
        setStyle(
            STYLE_NORMAL,
            requireContext().resolveAttribute(R.attr.snsWebViewDialogFragment, R.style.Sns_Webview_Dialog_Theme)
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // DialogFragment has already created its dialog by this point, so the window can be made
        // transparent and only the inflated layout shows.
        val window = dialog?.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // attachToRoot is false because DialogFragment places the returned view into the dialog
        // itself.
        return inflater.inflate(R.layout.sns_webview_modal_layout, container, false)
    }

    override fun onViewCreated(layout: View, savedInstanceState: Bundle?) {
        super.onViewCreated(layout, savedInstanceState)
        val progressBar: View = layout.findViewById(R.id.model_progress_bar)!!
        val webView = layout.findViewById<WebView>(R.id.modal_webview)!!
            .apply {
                webViewClient = object : WebViewClient() {
                    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                        super.onPageStarted(view, url, favicon)
                        progressBar.visibility = View.VISIBLE
                    }

                    // Returning true keeps the WebView from loading the URL. Only http and https
                    // fall through to super, which lets the WebView load them. Any other
                    // non-mailto scheme is offered as ACTION_VIEW, and if no app can take it, the
                    // exception is caught and the link is dropped.
                    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
                    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                        return if (MailTo.isMailTo(request.url.toString())) {
                            IntentUtils.openMailTo(view.context, request.url)
                            true
                        } else if (request.url.toString().startsWith("http:") || request.url.toString().startsWith("https:")) {
                            super.shouldOverrideUrlLoading(view, request)
                        } else {
                            try {
                                val intent = Intent(Intent.ACTION_VIEW).apply { data = request.url }
                                startActivity(intent)
                            } catch (e: Exception) {
                                return true
                            }
                            return true
                        }
                    }

                    // Applies the same three-way rule to the String overload, so navigation
                    // behaves the same whichever overload the WebView calls.
                    @Suppress("DEPRECATION")
                    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                        return if (MailTo.isMailTo(url)) {
                            IntentUtils.openMailTo(view.context, Uri.parse(url))
                            true
                        } else if (url.startsWith("http:") || url.startsWith("https:")) {
                            super.shouldOverrideUrlLoading(view, url)
                        } else {
                            try {
                                val intent = Intent(Intent.ACTION_VIEW).apply { data = Uri.parse(url) }
                                startActivity(intent)
                            } catch (e: Exception) {
                            }
                            return true
                        }
                    }

                    // Hides the progress bar and fades the close button and the WebView to full
                    // opacity over 500 ms. ViewPropertyAnimator starts these animations on its own
                    // without a start() call.
                    override fun onPageFinished(view: WebView?, url: String?) {
                        ViewUtils.onPageFinished(this, view, url)
                        super.onPageFinished(view, url)
                        progressBar.visibility = View.GONE

                        layout.findViewById<ImageView>(R.id.dismiss_modal)!!
                            .animate()
                            .alpha(1f)
                            .setDuration(500L)

                        layout.findViewById<WebView>(R.id.modal_webview)!!
                            .animate()
                            .alpha(1f)
                            .setDuration(500)
                    }
                }

                settings.javaScriptEnabled = true
            }

        // requireArguments and !! throw when the fragment was created without ARGS_URL;
        // newInstance is what sets it.
        val url = requireArguments().getString(ARGS_URL)!!
        ViewUtils.onLoadUrl(webView)
        webView.loadUrl(url)

        ViewUtils.setOnClickListener(layout.findViewById<ImageView>(R.id.dismiss_modal)) { dismiss() }

    }

    companion object {

        @JvmStatic
        fun newInstance(url: String) = SnsWebviewDialogFragment().apply {
            arguments = bundleOf(ARGS_URL to url)
        }

        private const val ARGS_URL = "args:url"
        private const val TAG = "SnsWebviewDialogFragmen"
    }
}
