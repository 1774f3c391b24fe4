/*
 * newInstance packs the other user's name and gender into the fragment arguments. onViewCreated
 * reads them back, picks a gender-specific body text with the name filled in, and wires the single
 * button to dismiss the dialog.
 */
package io.wondrous.sns.ui.fragments

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.aa.swipe.R
import com.meetme.util.android.FragmentUtils
import com.meetme.util.android.PreferenceUtils
import io.wondrous.sns.data.model.Gender
import io.wondrous.sns.fragment.SnsDialogFragment
import io.wondrous.sns.util.fragments.OnDialogFragmentDismissListener

/**
 * Explains chat gifts the first time the user opens gifts in a conversation. Being shown stores
 * the flag the conversation input checks, and its dismissal is reported to the
 * [OnDialogFragmentDismissListener] found for it.
 */
class ChatGiftEducationDialog : SnsDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.sns_chat_gift_education_dialog, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireArguments throws if the dialog was built without newInstance, because only that
        // factory sets the arguments.
        val args = requireArguments()
        val farUserName = args.getString(ARG_FAR_USER_NAME)
        // The nullable cast lets a missing gender through. Null, or any gender other than MALE and
        // FEMALE, falls to the unknown-gender text. For example, FEMALE picks the female body
        // string.
        val bodyRes = when (args.getSerializable(ARG_FAR_USER_GENDER) as Gender?) {
            Gender.MALE -> R.string.sns_chat_gift_education_body_male
            Gender.FEMALE -> R.string.sns_chat_gift_education_body_female
            else -> R.string.sns_chat_gift_education_body_unknown
        }
        // farUserName fills the format argument of whichever body string was chosen.
        view.findViewById<TextView>(R.id.sns_chat_gift_education_body)!!.text = getString(bodyRes, farUserName)
        view.findViewById<View>(R.id.sns_chat_gift_education_btn)!!.setOnClickListener { dismiss() }
        // The flag is stored as soon as the view is created, so it is set even if the user never
        // taps the button.
        PreferenceUtils.putBoolean(context, PREF_CHAT_GIFT_EDUCATION_SHOWN, true)
    }

    /**
     * This runs on every dismissal, by the button or any other way. The fragment tag is passed so
     * that a listener shared by several dialogs can tell which one closed. If no listener is
     * found, nothing is reported.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        FragmentUtils.findListener(this, OnDialogFragmentDismissListener::class.java)
            ?.onDialogFragmentDismissed(this, tag)
    }

    companion object {
        private const val ARG_FAR_USER_NAME = "chat_gift_education:far_user_name"
        private const val ARG_FAR_USER_GENDER = "chat_gift_education:far_user_gender"

        /** Read by the conversation input to decide whether to show this dialog. */
        const val PREF_CHAT_GIFT_EDUCATION_SHOWN = "sns_has_chat_gift_education_shown"

        /**
         * JvmStatic lets Java callers write ChatGiftEducationDialog.newInstance directly, without
         * going through Companion.
         */
        @JvmStatic
        fun newInstance(farUserName: String?, farUserGender: Gender?): ChatGiftEducationDialog =
            ChatGiftEducationDialog().apply {
                arguments = Bundle().apply {
                    putString(ARG_FAR_USER_NAME, farUserName)
                    putSerializable(ARG_FAR_USER_GENDER, farUserGender)
                }
            }
    }
}
