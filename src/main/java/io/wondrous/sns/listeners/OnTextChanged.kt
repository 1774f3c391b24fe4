/*
 * Callback contract that receives the current text whenever it changes.
 */
package io.wondrous.sns.listeners

interface OnTextChanged {
    fun onTextChanged(text: String)
}
