/*
 * Shows a terms page in a WebView with two checkboxes, and lets the user request a biometrics
 * confirmation email once both are checked. Checkbox changes go to VerificationTermsViewModel,
 * which sends the button's enabled state back through LiveData. The view model's terms URL is
 * loaded into the WebView as it arrives. The email result either finishes the host activity with
 * RESULT_OK or shows a toast. An EmailNotFoundException opens an email popup, and a result with
 * request code 100 arriving in onActivityResult re-sends the email with the address carried in
 * that Intent.
 */
package io.wondrous.sns.verification.terms

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.CheckBox
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Observer
import com.meetme.util.android.ToastUtils
import com.squareup.phrase.Phrase
import com.selvetor.di.viewmodel.ViewModel
import io.wondrous.sns.R
import io.wondrous.sns.data.exception.EmailNotFoundException
import io.wondrous.sns.di.SnsInjector
import io.wondrous.sns.ui.views.multistateview.SnsMultiStateView
import io.wondrous.sns.ui.views.multistateview.SnsMultiStateWebViewClient
import io.wondrous.sns.util.SpannableTextBuilder
import io.wondrous.sns.verification.common.VerificationBaseFragment
import io.wondrous.sns.verification.fragmentComponent
import javax.inject.Inject
import app.ui.res.ViewUtils

class VerificationTermsFragment: VerificationBaseFragment<VerificationTermsFragment>() {

    @ViewModel
    @Inject
    lateinit var viewModel: VerificationTermsViewModel

    private lateinit var webView: WebView
    private lateinit var button: View

    companion object {
        @JvmStatic
        fun newInstance() = VerificationTermsFragment()
    }

    /**
     * The multi-state client is swapped for a plain WebViewClient before destroy(), so the WebView
     * stops pointing at a client that holds the multi-state view.
     */
    override fun onDestroyView() {
        webView.webViewClient = WebViewClient()
        webView.destroy()
        super.onDestroyView()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.sns_verification_terms_main,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // initWebView must run first because the termsUrl observer below uses the lateinit
        // webView, and LiveData may deliver a stored value as soon as observe is called.
        initWebView(view)
        initCheckBoxes(view)
        initGetStartedButton(view)

        // The event's value is ignored; every delivery shows the same load-failure toast.
        viewModel.getLoadTermsFailed().observe(
            viewLifecycleOwner,
            Observer {
                showToast(getString(R.string.sns_verification_failed_load_terms))
            }
        )

        viewModel.getButtonEnabled().observe(
            viewLifecycleOwner,
            Observer { button.isEnabled = it }
        )

        // The view model filters out empty strings, so each URL reaching here is non-empty; the
        // WebView is made visible and loads it.
        viewModel.termsUrl.observe(
            viewLifecycleOwner,
            Observer {
                webView.run {
                    visibility = View.VISIBLE
                    loadUrl(it)
                }
            }
        )

        viewModel.getEmailSent().observe(
            viewLifecycleOwner,
            Observer { handleEmailSent(it) }
        )

        viewModel.getErrors().observe(
            viewLifecycleOwner,
            Observer { handleError(it) }
        )
    }

    // Create injector
    override fun createInjector() = object : SnsInjector<VerificationTermsFragment> {
        override fun inject(it: VerificationTermsFragment) {
            it.fragmentComponent().verificationTermsComponent().inject(it)
        }
    }

    /**
     * An EmailNotFoundException opens the email popup, with this fragment passed to it; every
     * other error shows the generic email-failed toast.
     */
    private fun handleError(e: Throwable) {
        when (e) {
            is EmailNotFoundException -> VerificationTermsEmailPopupFragment.show(
                requireFragmentManager(),
                this
            )
            else -> ToastUtils.showToast(requireContext(), R.string.sns_verification_biometrics_confirmation_email_failed)
        }
    }

    /**
     * True finishes the host activity with RESULT_OK. False shows the same toast used for errors
     * other than EmailNotFoundException.
     */
    private fun handleEmailSent(wasEmailSent: Boolean) {
        if (wasEmailSent) {
            requireActivity().run {
                setResult(Activity.RESULT_OK)
                finish()
            }
        } else {
            // Show error
            ToastUtils.showToast(
                requireContext(),
                R.string.sns_verification_biometrics_confirmation_email_failed
            )
        }
    }

    private fun initGetStartedButton(view: View) {
        // The button sends with a null email; onActivityResult is the path that passes an explicit
        // address.
        button = view.findViewById<View>(R.id.sns_verification_terms_get_started_btn)!!.apply {
            ViewUtils.setClickListener(this, View.OnClickListener {
                viewModel.sendConfirmationEmail(null)
            })
        }
    }

    private fun initCheckBoxes(view: View) {
        val checkTerms =
            view.findViewById<CheckBox>(R.id.sns_verification_terms_check_box_terms)!!
        val checkConsents =
            view.findViewById<CheckBox>(R.id.sns_verification_terms_check_box_consents)!!
        val textConsents =
            view.findViewById<TextView>(R.id.sns_verification_terms_text_view_consents)!!

        // Tapping the consents link scrolls the terms WebView to its bottom, because
        // pageDown(true) jumps to the end rather than by one page.
        val span = object : ClickableSpan() {
            override fun onClick(widget: View) {
                webView.pageDown(true)
            }

            // Renders the link in bold Lato and blue with no underline, in place of the default
            // link style.
            override fun updateDrawState(textPaint: TextPaint) {
                super.updateDrawState(textPaint)
                textPaint.run {
                    typeface = ResourcesCompat.getFont(
                        requireContext(),
                        R.font.lato_bold
                    )
                    color = ContextCompat.getColor(
                        requireContext(),
                        R.color.sns_button_color_blue
                    )
                    isUnderlineText = false
                }
            }
        }

        textConsents.run {
            // Wraps only the consents phrase in the clickable span, so just that part of the label
            // reacts to taps.
            val text = SpannableTextBuilder()
                .pushSpan(span)
                .text(getString(R.string.sns_verification_terms_consents))
                .popSpan()
                .build()

            // Phrase puts the spanned text into the {consents} placeholder of the checkbox label,
            // and the span is kept in the formatted CharSequence.
            this.text = Phrase.from(this@VerificationTermsFragment.context, R.string.sns_verification_terms_checkbox_consents)
                .put("consents", text)
                .format()
            // Without a LinkMovementMethod, the TextView would not pass taps to the ClickableSpan.
            movementMethod = LinkMovementMethod()
        }

        // The checkboxes only report their state; the button's enabled state comes back through
        // getButtonEnabled.
        checkTerms.setOnCheckedChangeListener { _, isChecked ->
            viewModel.setTermsChecked(isChecked)
        }

        checkConsents.setOnCheckedChangeListener { _, isChecked ->
            viewModel.setConsentsChecked(isChecked)
        }
    }

    /**
     * JavaScript is enabled for the loaded terms page, and SnsMultiStateWebViewClient receives the
     * multi-state view that wraps the WebView.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView(view: View) {
        val multiState =
            view.findViewById<SnsMultiStateView>(R.id.sns_verification_terms_multi_state_view)!!
        webView =
            view.findViewById<WebView>(R.id.sns_verification_terms_web_view)!!.apply {
                settings.javaScriptEnabled = true
                webViewClient = SnsMultiStateWebViewClient(
                    multiState
                )
            }
    }

    private fun showToast(message: String) {
        ToastUtils.showToastMessage(requireContext(), message)
    }

    /**
     * Acts only when data is non-null, the result is RESULT_OK and the request code is 100. The
     * email extra may still be null and is passed on unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data != null) {
            if (resultCode == Activity.RESULT_OK && requestCode == 100) {
                val adjustedExtraEmail = data.getStringExtra("extra_verification_terms_email")
                viewModel.sendConfirmationEmail(adjustedExtraEmail)
            }
        }
    }
}
