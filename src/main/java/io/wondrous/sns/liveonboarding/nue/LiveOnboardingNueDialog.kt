/*
 * A dialog fragment that shows the live-tab onboarding screen. It is injected in onAttach, before
 * its view exists. onViewCreated then binds the close button and a legal text view to three view
 * model streams: visibility, link data and cancelability. The legal text uses the layout's text as
 * a template and fills in the app name plus two tappable links.
 */
package io.wondrous.sns.liveonboarding.nue

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import com.aa.swipe.R
import com.selvetor.di.viewmodel.ViewModel
import io.wondrous.sns.fragment.SnsDialogFragment
import io.wondrous.sns.util.SpannableTextBuilder
import javax.inject.Inject
import com.squareup.phrase.Phrase

class LiveOnboardingNueDialog : SnsDialogFragment() {

    @Inject
    @ViewModel
    internal lateinit var viewModel: LiveOnboardingNueViewModel

    companion object {

        /**
         * Tag used both to show the dialog and to look it up, so the two must match.
         */
        private val TAG = LiveOnboardingNueDialog::class.java.simpleName

        @JvmStatic
        fun newInstance() = LiveOnboardingNueDialog()

        @JvmStatic
        fun showIfNotShown(fragmentManger: FragmentManager) {
            // Skips showing when a fragment with this tag is already attached, so copies are not
            // stacked.
            if (fragmentManger.findFragmentByTag(TAG) == null) {
                val dialogFragment = newInstance()
                dialogFragment.show(fragmentManger, TAG)
            }
        }
    }

    /**
     * Builds two clickable link spans and puts them, with the app name, into the placeholders of
     * the given text. A null URL falls back to about:blank, so the span still has a target.
     */
    private fun buildLegalText(
        text: CharSequence,
        privacyPolicyUrl: String?,
        liveTosUrl: String?,
        appName: String?
    ): CharSequence {
        val hyperLinkPrivacy = SpannableTextBuilder()
            .span(URLSpan(privacyPolicyUrl ?: "about:blank"))
            .text(getString(R.string.sns_live_onboarding_nue_partner_policy))
            .clickable()
            .build()

        val hyperLinkLiveTos = SpannableTextBuilder()
            .span(URLSpan(liveTosUrl ?: "about:blank"))
            .text(getString(R.string.sns_live_onboarding_nue_live_tos))
            .clickable()
            .build()

        return Phrase.from(text)
            .put("host_app_name", appName)
            .put("partner_policy_link", hyperLinkPrivacy)
            .put("live_tos_link", hyperLinkLiveTos)
            .format()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val closeButton = view.findViewById<View>(R.id.sns_live_onboarding_nue_close_btn)!!
        closeButton.setOnClickListener(View.OnClickListener {
            // Posts a result before dismissing so a listener can tell a button close from other
            // dismissals.
            setFragmentResult("RESULT_LIVE_NUE_DIALOG", bundleOf("DISMISSED_BY_BUTTON" to true))
            dismiss()
        })

        val legalTextView = view.findViewById<TextView>(R.id.sns_live_onboarding_nue_legal)!!
        // Without this movement method, the URL spans in the legal text do not respond to taps.
        legalTextView.movementMethod = LinkMovementMethod.getInstance()

        viewModel.legalEnabled.observe {
            legalTextView.isVisible = it
        }

        viewModel.legalInfo.observe {
            legalTextView.text = buildLegalText(legalTextView.text, it.privacyUrl, it.tosUrl, it.appName)
        }

        // Decides whether back presses and outside touches may cancel the dialog.
        viewModel.isDismissible.observe {
            isCancelable = it
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Must be requested before the dialog's content is set, which happens after onCreateDialog
        // returns.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onAttach(context: Context) {
        // Injection comes before super.onAttach, so viewModel is set before any later lifecycle
        // callback reads it.
        buildFragmentComponent().liveOnboardingNueComponent().inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A transparent window background lets the inflated layout's own background define the
        // visible shape.
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        return inflater.inflate(R.layout.sns_live_onboarding_nue_dialog, container, false)
    }
}
