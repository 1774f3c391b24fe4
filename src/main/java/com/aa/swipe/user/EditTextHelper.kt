/*
 * Wraps common EditText chores behind small callback interfaces: reporting the IME Done action,
 * reporting text after each change, moving the cursor to the end of a value and hiding the soft
 * keyboard. Each method works on its own and keeps no state between calls.
 */
package com.aa.swipe.user

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import com.elvodex.util.textLength

class EditTextHelper {
    fun setOnDoneListener(editText: EditText, onDone: OnDoneListener?) {
        editText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                onDone?.onDone()
            }
            // Returning false leaves the editor action unconsumed, so the framework's default
            // handling for Done still runs after the callback.
            false
        }
    }

    fun setCursorAtEnd(editText: EditText, value: String?) {
        // A null value returns early and leaves the cursor unchanged. Otherwise the index is
        // clamped to the field's current length, so "hello" in a field holding 3 characters puts
        // the cursor at 3.
        val index = value?.length ?: return
        editText.setSelection(index.coerceAtMost(editText.textLength()))
    }

    fun setOnTextChangedListener(editText: EditText, onTextChanged: OnTextChangedListener?) {
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Only afterTextChanged reports, once per edit, and a null Editable is passed on
                // as an empty string.
                onTextChanged?.onChanged(s?.toString() ?: "")
            }
        })
    }

    fun hideKeyboard(editText: EditText, shouldHide : Boolean) {
        // The keyboard is hidden only when the flag is true. If the system service is not an
        // InputMethodManager, the safe cast makes the call do nothing.
        if (shouldHide) {
            (editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
                ?.hideSoftInputFromWindow(editText.windowToken, 0)
        }
    }

    fun interface OnDoneListener {
        fun onDone()
    }

    fun interface OnTextChangedListener {
        fun onChanged(text: String)
    }
}
