package com.elvodex.util

import android.widget.EditText

/**
 * Length of the text now in the field; 0 while it holds no text. EditTextHelper.setCursorAtEnd
 * caps the cursor index with it.
 */
fun EditText.textLength(): Int = text?.length ?: 0
