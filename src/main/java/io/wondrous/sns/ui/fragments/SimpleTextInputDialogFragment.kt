/*
 * Shows a dialog with a title, a single text field with a hint, and one button, all configured
 * from arguments that create stores in a Bundle. onCreateView inflates the layout, and
 * onViewCreated reads those arguments back into the views. A button click passes the field's
 * current text to finishWithText, which delivers it with RESULT_OK under RESULT_EXTRA_TEXT.
 * Cancelling instead delivers RESULT_CANCELED with no intent, and onCreateDialog supplies a
 * full-width dialog with a transparent background that cancels on an outside touch.
 */
package io.wondrous.sns.ui.fragments

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams
import android.widget.Button
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.app.AppCompatDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import com.aa.swipe.R

import com.meetme.util.android.FragmentUtils
import com.meetme.util.android.helper.InputHelper

import io.wondrous.sns.fragment.SnsDialogFragment

import app.ui.res.ViewUtils

class SimpleTextInputDialogFragment : SnsDialogFragment() {
    /**
     * The OK result is delivered first, then e2 runs, which in this class hides the keyboard
     * before calling the super implementation.
     */
    fun finishWithText(text: String?) {
        FragmentUtils.deliverResult(this, Activity.RESULT_OK,
            Intent().putExtra(RESULT_EXTRA_TEXT, text))
        e2()
    }

    fun showDialog(fragmentManager: FragmentManager, requestCode: Int, tag: String?) {
        T1(T(), requestCode)
        t2(fragmentManager, tag)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val titleText = view.findViewById<TextView>(R.id.sns_text_input_title)
        val inputText = view.findViewById<EditText>(R.id.sns_text_input_edit_text)
        val button = view.findViewById<Button>(R.id.sns_text_input_button)
        val args = x1()

        titleText.text = args.getString(ARG_TITLE)
        inputText.hint = args.getString(ARG_INPUT_HINT)
        button.text = args.getString(ARG_BUTTON_TEXT)

        // Restored text puts the cursor at its end, so "abc" gives selection 3 and typing
        // continues after it.
        val previousText: String? = args.getString(ARG_INPUT_TEXT)
        if (previousText != null) {
            inputText.setText(previousText)
            inputText.setSelection(previousText.length)
        }

        // create always stores a value here, and its default 0 means no limit. Only a positive
        // value installs a LengthFilter, and that replaces the field's whole filter array.
        val maxLength = args.getInt(ARG_MAX_LENGTH)
        if (maxLength > 0) {
            inputText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
        }

        // The text is read when the button is clicked, not when the listener is set, so it holds
        // whatever the user typed.
        ViewUtils.setClickListener(button, View.OnClickListener {
            finishWithText(inputText.text.toString())
        })
    }

    /**
     * The keyboard is hidden before the super call, while the view it belongs to is still
     * attached.
     */
    override fun e2() {
        InputHelper.hideKeyboard(X())
        super.e2()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The style and theme are set before the AppCompatDialog below is constructed.
        q2(DialogFragment.STYLE_NO_TITLE, R.style.Sns_Dialog_Panel)
        return object : AppCompatDialog(m(), i2()) {
            override fun onCreate(savedInstanceState: Bundle?) {
                super.onCreate(savedInstanceState)
                val window = window
                // The transparent window background lets the inflated layout's own background
                // show; the width spans the screen and the height fits the content.
                window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                window?.setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                setCanceledOnTouchOutside(true)
            }
        }
    }

    /**
     * Only a cancel reaches here; the button path reports through finishWithText, so each path
     * delivers its own result code.
     */
    override fun onCancel(dialog: DialogInterface) {
        FragmentUtils.deliverResult(this, Activity.RESULT_CANCELED, null)
        super.onCancel(dialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.sns_text_input_dialog, container, false)
    }

    companion object {
        /**
         * Public key that callers use to read the entered text from the result intent.
         */
        const val RESULT_EXTRA_TEXT: String = "arg_result_extra"

        private const val ARG_BUTTON_TEXT = "arg_button_text"
        private const val ARG_INPUT_HINT = "arg_input_hint"
        private const val ARG_INPUT_TEXT = "arg_input_text"
        private const val ARG_TITLE = "arg_title"
        private const val ARG_MAX_LENGTH = "arg_max_length"

        /**
         * JvmOverloads gives Java callers overloads without inputText and maxLength. A null
         * inputText leaves the field empty, and 0 leaves the length unlimited.
         */
        @JvmStatic
        @JvmOverloads
        fun create(title: String, hint: String, buttonText: String, inputText: String? = null, maxLength: Int = 0): SimpleTextInputDialogFragment {
            val fragment = SimpleTextInputDialogFragment()
            val args = Bundle()
            args.putString(ARG_TITLE, title)
            args.putString(ARG_INPUT_HINT, hint)
            args.putString(ARG_BUTTON_TEXT, buttonText)
            args.putString(ARG_INPUT_TEXT, inputText)
            args.putInt(ARG_MAX_LENGTH, maxLength)
            fragment.G1(args)
            return fragment
        }
    }
}
