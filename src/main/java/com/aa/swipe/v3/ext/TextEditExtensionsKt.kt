/*
 * Swaps a TextFieldState's entire contents in one edit, from index zero to its length.
 */
package com.aa.swipe.v3.ext

import androidx.compose.foundation.text.input.TextFieldState

fun TextFieldState.replaceText(text: CharSequence) {
    edit {
        replace(0, length, text)
    }
}
