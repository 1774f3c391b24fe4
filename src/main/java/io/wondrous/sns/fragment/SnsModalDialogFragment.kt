/*
 * Shows a configurable modal with a title, subtitle, message, hint, image and up to three buttons,
 * built entirely from the argument bundle that newInstance fills. onCreate picks the theme,
 * onCreateView inflates the layout under that theme, and onViewCreated binds each view from the
 * bundle and wires the buttons. Each button stores a DialogInterface button code in resultCode and
 * then dismisses. onDismiss reports that code through FragmentUtils.deliverResult and also, when a
 * request key was supplied, through the Fragment Result API under KEY_MODAL_DIALOG_BUTTON. A
 * dismissal with no button press, such as a cancel by back press, reports the initial 0.
 */
package io.wondrous.sns.fragment

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StyleRes
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import com.meetme.util.android.FragmentUtils
import io.wondrous.sns.util.ThemeUtils
import io.wondrous.sns.util.extensions.setTextOrHideIfEmpty
import io.wondrous.sns.util.extensions.setVisible
import com.aa.swipe.R
import android.view.ContextThemeWrapper
import app.ui.res.ViewUtils

class SnsModalDialogFragment : SnsDialogFragment() {

    /**
     * Starts at 0, which matches none of the DialogInterface button codes (positive -1, negative
     * -2, neutral -3), so a receiver can tell a dismissal without a button press from a real
     * answer.
     */
    private var resultCode: Int = 0
    /**
     * Read from ARG_REQUEST_KEY in onViewCreated; while it is null, onDismiss skips
     * setFragmentResult and only the FragmentUtils path reports the result.
     */
    private var requestKey: String? = null

    /**
     * resultCode has to be assigned before dismissAllowingStateLoss(), because onDismiss reads it whenever the result is
     * delivered.
     */
    private fun finishWithNegative() {
        resultCode = DialogInterface.BUTTON_NEGATIVE
        dismissAllowingStateLoss()
    }

    private fun finishWithNeutral() {
        resultCode = DialogInterface.BUTTON_NEUTRAL
        dismissAllowingStateLoss()
    }

    private fun finishWithPositive() {
        resultCode = DialogInterface.BUTTON_POSITIVE
        dismissAllowingStateLoss()
    }

    @Deprecated("It's recommended to get results using the Fragment Result API. The target fragment APIs have been deprecated in favor of these new APIs",
        replaceWith = ReplaceWith("FragmentManager#setFragmentResult(String, Bundle)")
    )
    /**
     * Sets the request code through the deprecated target-fragment API and then shows the dialog
     * through the show override below.
     */
    fun showForResult(fragmentManager: FragmentManager, tag: String?, requestCode: Int) {
        @Suppress("DEPRECATION")
        setTargetFragment(targetFragment, requestCode)
        show(fragmentManager, tag)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val title: TextView = view.findViewById(R.id.sns_modal_dialog_title)!!
        val subTitle: TextView = view.findViewById(R.id.sns_modal_dialog_sub_title)!!
        val message: TextView = view.findViewById(R.id.sns_modal_dialog_message)!!
        val outsideHint: TextView = view.findViewById(R.id.sns_modal_dialog_outside_hint)!!
        val image: ImageView = view.findViewById(R.id.sns_modal_dialog_image)!!
        val positiveBtn: Button = view.findViewById(R.id.sns_modal_dialog_positive_btn)!!
        val neutralBtn: Button = view.findViewById(R.id.sns_modal_dialog_neutral_btn)!!
        val negativeBtn: Button = view.findViewById(R.id.sns_modal_dialog_negative_btn)!!
        val cancelBtn: View = view.findViewById(R.id.sns_modal_dialog_cancel_btn)!!

        // With no arguments nothing is bound and no button gets a click listener, so the dialog
        // can then only be closed by cancelling it.
        arguments?.let { bundle ->
            requestKey = arguments?.getString(ARG_REQUEST_KEY)
            // Defaults to true when the key is missing; false stops back press and outside touches
            // from dismissing the dialog.
            isCancelable = bundle.getBoolean(ARG_CANCELABLE, true)
            title.setTextOrHideIfEmpty(bundle.getCharSequence(ARG_TITLE))
            subTitle.setTextOrHideIfEmpty(bundle.getCharSequence(ARG_SUB_TITLE))
            message.setTextOrHideIfEmpty(bundle.getCharSequence(ARG_MESSAGE))
            outsideHint.setTextOrHideIfEmpty(bundle.getCharSequence(ARG_OUTSIDE_HINT))
            // newInstance puts ARG_IMAGE only for a non-null imageRes, so a missing image reads as
            // 0; takeIf turns 0 or any negative value into null, which hides the ImageView instead
            // of loading a resource.
            bundle.getInt(ARG_IMAGE)
                .takeIf { it > 0 }
                .also { imageRes ->
                    if (imageRes == null) {
                        image.visibility = View.GONE
                    } else {
                        image.setImageResource(imageRes)
                    }
                }
            positiveBtn.apply {
                // The click only records the code and dismisses; the result itself leaves from
                // onDismiss.
                ViewUtils.setOnClickListener(this) { handlePositiveClick(this@SnsModalDialogFragment) }
                setTextOrHideIfEmpty(bundle.getCharSequence(ARG_POSITIVE_TEXT))
            }
            neutralBtn.apply {
                ViewUtils.setOnClickListener(this) { handleNeutralClick(this@SnsModalDialogFragment) }
                setTextOrHideIfEmpty(bundle.getCharSequence(ARG_NEUTRAL_TEXT))
            }
            negativeBtn.apply {
                ViewUtils.setOnClickListener(this) { handleNegativeClick(this@SnsModalDialogFragment) }
                setTextOrHideIfEmpty(bundle.getCharSequence(ARG_NEGATIVE_TEXT))
            }
            cancelBtn.apply {
                // Hidden unless ARG_SHOW_CANCEL_BTN is true; its click is handled as a negative
                // answer, so the receiver gets BUTTON_NEGATIVE for it as well.
                setVisible(bundle.getBoolean(ARG_SHOW_CANCEL_BTN, false))
                ViewUtils.setOnClickListener(this) { handleNegativeClick(this@SnsModalDialogFragment) }
            }
        }
    }

    /**
     * Runs for button dismissals and for cancels alike, so resultCode holds the code from the last
     * finishWith call, or 0 if none ran. Both result paths run before super.onDismiss.
     */
    override fun onDismiss(dialog: DialogInterface) {
        FragmentUtils.deliverResult(this, resultCode, null)
        requestKey?.let {
            setFragmentResult(it, bundleOf(KEY_MODAL_DIALOG_BUTTON to resultCode))
        }
        super.onDismiss(dialog)
    }

    /**
     * Commits the add transaction directly instead of calling the base show. An
     * IllegalStateException from the transaction, for example a commit after the host has saved
     * its state, is swallowed, and the dialog then does not appear.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            manager.beginTransaction().apply {
                add(this@SnsModalDialogFragment, tag)
                commit()
            }
        } catch (e: IllegalStateException) {
            // Do nothing
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // An ARG_THEME of 0 or a missing bundle falls back to the style referenced by
        // snsModalDialogTheme in the context theme. setStyle must run here, before the dialog is
        // created, for the style to take effect.
        val themeStyle = arguments?.getInt(ARG_THEME)
            ?.takeIf { it > 0 }
            ?: ThemeUtils.resolveAttribute(requireContext(), R.attr.snsModalDialogTheme).resourceId
        setStyle(STYLE_NO_FRAME, themeStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // theme returns the style chosen in onCreate, so the cloned inflater resolves the layout's
        // attributes against that style rather than the host's theme.
        val inflaterContext = ContextThemeWrapper(context, theme)
        val localInflater = inflater.cloneInContext(inflaterContext)
        return localInflater.inflate(R.layout.sns_modal_dialog, container)
    }

    companion object {
        // Bundle params
        private const val ARG_REQUEST_KEY = "ARG_REQUEST_KEY"
        private const val ARG_TITLE = "ARG_TITLE"
        private const val ARG_SUB_TITLE = "ARG_SUB_TITLE"
        private const val ARG_MESSAGE = "ARG_MESSAGE"
        private const val ARG_POSITIVE_TEXT = "ARG_POSITIVE_TEXT"
        private const val ARG_NEUTRAL_TEXT = "ARG_NEUTRAL_TEXT"
        private const val ARG_NEGATIVE_TEXT = "ARG_NEGATIVE_TEXT"
        private const val ARG_OUTSIDE_HINT = "ARG_OUTSIDE_HINT"
        private const val ARG_CANCELABLE = "ARG_CANCELABLE"
        private const val ARG_SHOW_CANCEL_BTN = "ARG_SHOW_CANCEL_BTN"
        private const val ARG_IMAGE = "ARG_IMAGE"
        private const val ARG_THEME = "ARG_THEME"

        // Result params
        const val KEY_MODAL_DIALOG_BUTTON = "key_modal_dialog_button"

        /**
         * Only imageRes and themeStyle are left out of the bundle when null, which makes their
         * reads fall back to 0. Every text argument and the request key are stored even when null.
         */
        @JvmStatic
        fun newInstance(
            title: CharSequence? = null,
            subTitle: CharSequence? = null,
            message: CharSequence? = null,
            positiveText: CharSequence? = null,
            neutralText: CharSequence? = null,
            negativeText: CharSequence? = null,
            outsideHint: CharSequence? = null,
            isCancelable: Boolean = true,
            showCancelBtn: Boolean = false,
            @DrawableRes imageRes: Int? = null,
            @StyleRes themeStyle: Int? = null,
            requestKey: String? = null
        ): SnsModalDialogFragment {
            val fragment = SnsModalDialogFragment()
            val bundle = Bundle()
            bundle.putCharSequence(ARG_TITLE, title)
            bundle.putCharSequence(ARG_SUB_TITLE, subTitle)
            bundle.putCharSequence(ARG_MESSAGE, message)
            bundle.putCharSequence(ARG_POSITIVE_TEXT, positiveText)
            bundle.putCharSequence(ARG_NEUTRAL_TEXT, neutralText)
            bundle.putCharSequence(ARG_NEGATIVE_TEXT, negativeText)
            bundle.putCharSequence(ARG_OUTSIDE_HINT, outsideHint)
            bundle.putBoolean(ARG_CANCELABLE, isCancelable)
            bundle.putBoolean(ARG_SHOW_CANCEL_BTN, showCancelBtn)
            imageRes?.let { bundle.putInt(ARG_IMAGE, it) }
            themeStyle?.let { bundle.putInt(ARG_THEME, it) }
            bundle.putString(ARG_REQUEST_KEY, requestKey)
            fragment.arguments = bundle
            return fragment
        }

        /**
         * These static bridges let the click lambdas in onViewCreated reach the private finishWith
         * methods of the given fragment.
         */
        private fun handlePositiveClick(fragment: SnsModalDialogFragment) {
            fragment.finishWithPositive()
        }

        private fun handleNeutralClick(fragment: SnsModalDialogFragment) {
            fragment.finishWithNeutral()
        }

        private fun handleNegativeClick(fragment: SnsModalDialogFragment) {
            fragment.finishWithNegative()
        }
    }
}
