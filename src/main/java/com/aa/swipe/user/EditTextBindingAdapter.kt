/*
 * A data binding adapter that runs a callback when an EditText fires its Done action or gets an
 * Enter key press.
 */
package com.aa.swipe.user

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.databinding.BindingAdapter

class EditTextBindingAdapter {

    @BindingAdapter("onImeDoneClicked")
    fun bindImeDoneClicked(editText: EditText, onDone: ()->Unit) {
        editText.setOnEditorActionListener {
            view, actionId, event -> onImeDoneAction(onDone, view, actionId, event)
        }
    }

    private fun onImeDoneAction(onDone: () -> Unit, view: TextView, actionId: Int, event: KeyEvent?) : Boolean {
        // Only the key-down of Enter triggers, not the key-up, so one Enter press calls onDone
        // once.
        if (actionId == EditorInfo.IME_ACTION_DONE ||
            (event?.keyCode == KeyEvent.KEYCODE_ENTER && event?.action == KeyEvent.ACTION_DOWN)) {
            onDone.invoke()
        }
        // Returning false leaves the event unconsumed, so the editor's default handling still runs
        // after onDone.
        return false
    }
}
