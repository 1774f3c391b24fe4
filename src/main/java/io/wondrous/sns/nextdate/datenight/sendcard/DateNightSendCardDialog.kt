/*
 * Shows a full-screen dialog where the user enters an email address to receive a date-night gift
 * card described by the parcelable passed to newInstance. On submit the address is validated
 * locally, stored in the email field, and a confirmation modal is shown for a result.
 * onActivityResult then asks the activity-scoped DateNightDatesViewModel to send the card. The
 * dialog switches between its form and a loading view, and observes that view model's error
 * streams to show the form again along with error modals.
 */
package io.wondrous.sns.nextdate.datenight.sendcard

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.Spannable
import android.text.TextPaint
import android.text.TextWatcher
import android.text.style.URLSpan
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.aa.swipe.R
import com.google.android.material.textfield.TextInputLayout
import io.wondrous.sns.SnsImageLoader
import io.wondrous.sns.data.model.nextdate.SnsDateNightGiftCard
import io.wondrous.sns.di.SnsInjector
import io.wondrous.sns.fragment.ModalBuilder
import io.wondrous.sns.fragment.modalDialog
import io.wondrous.sns.nextdate.datenight.DateNightDatesViewModel
import io.wondrous.sns.nextdate.datenight.DateNightDialog
import io.wondrous.sns.util.ThemeUtils
import java.math.RoundingMode
import java.text.NumberFormat
import javax.inject.Inject
import app.ui.res.ViewUtils

class DateNightSendCardDialog : DateNightDialog<DateNightSendCardDialog>() {

    companion object {
        @JvmStatic
        fun newInstance(card: SnsDateNightGiftCard) =
            DateNightSendCardDialog().apply {
                arguments = Bundle().apply {
                    putParcelable(REQUIRED_CARD_DATA, card)
                }
            }

        @JvmStatic
        fun show(fm: FragmentManager, card: SnsDateNightGiftCard) {
            newInstance(card)
                .apply {
                    setTargetFragment(targetFragment, R.id.sns_request_date_night_send_card_dialog)
                }
                .show(fm, CLASS_NAME)
        }

        private const val REQUIRED_CARD_DATA = "card_data"
        private const val CLASS_NAME = "DateNightSendCardDialog"
    }

    // ---- Vars ----

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var imageLoader: SnsImageLoader

    private lateinit var innerViewsGroup: View
    private lateinit var loading: View

    private var email: String? = null

    /**
     * Truncates rather than rounds and drops trailing zeros: in an English locale 25.0 formats as
     * "25" and 12.999 as "12.99".
     */
    private val numberFormat = NumberFormat.getInstance().apply {
        roundingMode = RoundingMode.DOWN
        minimumFractionDigits = 0
        maximumFractionDigits = 2
    }

    /**
     * Scoped to the activity, so this dialog shares one instance with other fragments of the same
     * activity. It is lazy because viewModelFactory is only set once injection has run.
     */
    private val parentViewModel: DateNightDatesViewModel by lazy {
        ViewModelProvider(requireActivity(), viewModelFactory)
            .get(DateNightDatesViewModel::class.java)
    }

    // ---- Lifecycle methods ----

    override fun createInjector(): SnsInjector<DateNightSendCardDialog> {
        return object : SnsInjector<DateNightSendCardDialog> {
            override fun inject(target: DateNightSendCardDialog) {
                liveComponent.nextDateComponent().inject(target)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Stretches the dialog window to the full screen in both dimensions, overriding the
        // default wrap-content window size.
        requireDialog().window?.setLayout(MATCH_PARENT, MATCH_PARENT)
    }

    // ---- Private methods ----

    private fun isValidEmail(email: CharSequence) =
        !email.isBlank() && Patterns.EMAIL_ADDRESS.matcher(email).matches()

    /**
     * Replaces every URLSpan parsed from the HTML with one covering the same range that has no
     * underline. The link is drawn in the TextView's current text color, so it matches the
     * surrounding text.
     */
    private fun setHtmlText(textView: TextView, urlText: String) {
        val spannable = Html.fromHtml(urlText) as Spannable
        spannable
            .getSpans(0, spannable.length, URLSpan::class.java)
            .forEach { existingUrlSpan ->
                val start = spannable.getSpanStart(existingUrlSpan)
                val end = spannable.getSpanEnd(existingUrlSpan)
                spannable.removeSpan(existingUrlSpan)
                val newUrlSpan =
                    UrlSpanNoUnderline(existingUrlSpan.url, textView.currentTextColor)
                spannable.setSpan(newUrlSpan, start, end, 0)
            }
        textView.text = spannable
    }

    // ---- Fragment methods ----

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Throws if the fragment has no arguments, so it must be created through newInstance.
        val params = requireNotNull(arguments)

        innerViewsGroup = view.findViewById<View>(R.id.sns_dn_send_card_inner_views_group)!!
        loading = view.findViewById<View>(R.id.sns_dn_send_card_loading)!!

        val title: TextView = view.findViewById<TextView>(R.id.sns_dn_send_card_dialog_title)!!
        val submitButton: Button = view.findViewById<Button>(R.id.sns_dn_send_card_submit_btn)!!
        val imageView: ImageView = view.findViewById<ImageView>(R.id.sns_dn_card_iv)!!
        val closeButton: View = view.findViewById<View>(R.id.sns_dn_send_card_close_btn)!!
        val disclaimer: TextView = view.findViewById<TextView>(R.id.sns_dn_send_card_disclaimer)!!
        val emailInputLayout: TextInputLayout = view.findViewById<TextInputLayout>(R.id.sns_dn_send_card_email_view)!!
        val emailView = emailInputLayout.editText

        // If the card is missing, the title, disclaimer and image keep their layout defaults.
        params.getParcelable<SnsDateNightGiftCard>(REQUIRED_CARD_DATA)?.let { card ->
            title.text = getString(
                R.string.sns_date_night_gift_card_dialog_title,
                numberFormat.format(card.cardCost),
                card.brandName
            )
            setHtmlText(disclaimer, card.htmlDisclaimer)

            val imageUrl = card.cardImageUrl
            // A blank URL skips loading entirely; otherwise the same placeholder drawable is used
            // both while loading and on error.
            if (imageUrl.isNotBlank()) {
                val fallbackImage = R.drawable.sns_date_night_card_placeholder
                val options = SnsImageLoader.ImageOptions.CIRCLE.toBuilder()
                    .errorRes(fallbackImage)
                    .placeholderRes(fallbackImage)
                    .build()
                imageLoader.loadImage(imageUrl, imageView, options)
            }
        }

        emailView?.addTextChangedListener(
            object : TextWatcher {
                // Clears any validation or server error as soon as the user edits the address.
                override fun afterTextChanged(s: Editable?) {
                    emailInputLayout.error = null
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) = Unit

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            }
        )

        ViewUtils.setClickListener(submitButton) {
            val typedEmail = emailView?.text?.trim().toString()
            if (isValidEmail(typedEmail)) {
                // The address is kept in a field because onActivityResult, not this listener,
                // sends the card once the user confirms.
                email = typedEmail
                showLoading()
                showConfirmationDialog(typedEmail)
            } else {
                // Clearing the stored address ensures a later positive confirmation result cannot
                // send a stale value.
                email = null
                emailInputLayout.error =
                    getString(R.string.sns_date_night_send_gift_email_address_error)
            }
        }

        ViewUtils.setClickListener(closeButton) {
            dismissCancelled()
        }

        // Each observer acts only when getContentIfNotHandled returns content, so an event that
        // has already been consumed does not show its modal again.
        parentViewModel.emailError.observe(viewLifecycleOwner) { errorEvent ->
            errorEvent.getContentIfNotHandled()?.let {
                emailInputLayout.error =
                    getString(R.string.sns_date_night_send_gift_email_address_error)
                showErrorDialog(
                    R.string.sns_date_night_send_gift_card_email_validation_error_title,
                    R.string.sns_date_night_send_gift_card_email_validation_error
                )
            }
        }

        parentViewModel.duplicateCardError.observe(viewLifecycleOwner) { errorEvent ->
            errorEvent.getContentIfNotHandled()?.let {
                showErrorDialog(
                    R.string.sns_date_night_send_gift_card_duplicate_error_title,
                    R.string.sns_date_night_send_gift_card_duplicate_error,
                )
            }
        }

        // Any emission, whatever its value, restores the form so the loading view does not stay up
        // after a failed send.
        parentViewModel.errors.observe(viewLifecycleOwner) {
            showContent()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.sns_date_night_send_card_dialog, container, false)

    override fun getTheme() = R.style.Sns_ModalDialogTheme_DateNight_AutoSizeTitle

    /**
     * Uses the child fragment manager and a request code; the button pressed comes back through
     * onActivityResult.
     */
    private fun showConfirmationDialog(email: String) {
        requireContext().modalDialog {
            themeRes = R.style.Sns_ModalDialogTheme_DateNight
            title = getString(R.string.sns_date_night_send_gift_card_confirm_title)
            footnote = getString(R.string.sns_date_night_send_gift_card_confirm_message, email)
            primaryButtonText = getString(R.string.sns_date_night_send_gift_card_confirm_pos_btn)
            secondaryButtonText = getString(R.string.sns_cancel)
        }.showForResult(
            childFragmentManager,
            CLASS_NAME,
            R.id.sns_request_date_night_send_card_confirmation_dialog
        )
    }

    private fun showErrorDialog(@StringRes errorTitleResId: Int, @StringRes errorMessageResId: Int) {
        // Shows the form again before showing the error modal, since the loading view is still
        // visible at this point after a submit.
        showContent()

        // Strings are resolved with the builder's own context
        ModalBuilder(requireContext()).apply {
            // The theme is read from a theme attribute instead of a fixed style, unlike the
            // confirmation dialog.
            themeRes = ThemeUtils.resolveAttribute(context, R.attr.snsModalDialogDateNightTheme).resourceId
            title = context.getString(errorTitleResId)
            footnote = context.getString(errorMessageResId)
            primaryButtonText = context.getString(R.string.btn_ok)
        }.build().show(parentFragmentManager, tag)
    }

    private fun showLoading() {
        innerViewsGroup.visibility = INVISIBLE
        loading.visibility = VISIBLE
    }

    private fun showContent() {
        innerViewsGroup.visibility = VISIBLE
        loading.visibility = GONE
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only results from the confirmation dialog are handled; other request codes are ignored
        // after the superclass call.
        if (requestCode != R.id.sns_request_date_night_send_card_confirmation_dialog)
            return

        when (resultCode) {
            // Sends the address stored by the submit listener. While the send is pending the
            // loading view stays visible until an error observer calls showContent.
            DialogInterface.BUTTON_POSITIVE -> {
                email?.let { parentViewModel.sendGiftCard(it) }
            }

            // Cancelling restores the form. Result codes other than positive and negative leave
            // the current visibility unchanged.
            DialogInterface.BUTTON_NEGATIVE -> {
                showContent()
            }
        }
    }

    // ---- Other classes ----

    private class UrlSpanNoUnderline(
        text: String,
        private val color: Int
    ) : URLSpan(text) {
        /**
         * The superclass applies the link color and underline first, so both are overridden here
         * after that call.
         */
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = false
            ds.color = color
        }
    }
}
