/*
 * Dialog that collects an email address for the terms flow and hands it back to the fragment that
 * opened it. show() builds the dialog with that fragment as its target. A text watcher keeps the
 * send button enabled only while the input matches an email pattern. The click handler then passes
 * the text straight to the target's onActivityResult before dismissing.
 */
package io.wondrous.sns.verification.terms

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import io.wondrous.sns.theme.SnsThemedDialogFragment
import com.aa.swipe.R
import android.app.Dialog
import android.view.Window

internal class VerificationTermsEmailPopupFragment : SnsThemedDialogFragment() {

    lateinit var sendEmailButton: Button
    lateinit var emailInputEditText: EditText

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both lookups fail with a NullPointerException if the inflated layout lacks either id.
        sendEmailButton = view.findViewById<Button>(R.id.sns_terms_email_popup_send_button)!!
        emailInputEditText = view.findViewById<EditText>(R.id.sns_terms_email_popup_input)!!

        emailInputEditText.addTextChangedListener(
            object : TextWatcher {
                override fun afterTextChanged(text: Editable?) {
                }

                override fun beforeTextChanged(
                    text: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                    sendEmailButton.isEnabled = !TextUtils.isEmpty(text) &&
                        android.util.Patterns.EMAIL_ADDRESS.matcher(text).matches()
                }
            }
        )

        sendEmailButton.setOnClickListener {
            val callingFragment: Fragment? = targetFragment
            // With no calling fragment, no result is delivered, but dismiss() still runs.
            if (callingFragment != null) {
                // Calls the target directly rather than going through the fragment manager,
                // passing the request code set in newInstance and the entered text under the
                // extra_verification_terms_email key.
                callingFragment.onActivityResult(
                    targetRequestCode,
                    Activity.RESULT_OK,
                    Intent().putExtra(
                        "extra_verification_terms_email",
                        emailInputEditText.text.toString()
                    )
                )
            }
            dismiss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Requested here, before the dialog's content is set, because a window feature cannot be
        // requested afterwards.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The dialog already exists at this point, so its window background is cleared to let the
        // layout's own background show; the null checks skip this when there is no dialog.
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)

        return inflater.inflate(R.layout.sns_verification_terms_email_input, container, false)
    }

    companion object {
        @JvmStatic
        fun newInstance(fragment: Fragment): VerificationTermsEmailPopupFragment =
            VerificationTermsEmailPopupFragment()
                // 100 is the request code the target fragment receives the email result with
                .apply { setTargetFragment(fragment, 100) }

        @JvmStatic
        fun show(fragmentManager: FragmentManager, fragment: Fragment) =
            newInstance(fragment).show(fragmentManager, VerificationTermsEmailPopupFragment::class.java.simpleName)
    }
}
