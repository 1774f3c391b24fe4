package com.aa.swipe.ui.countdowntextview

/**
 * Both methods return text to display rather than acting on a view.
 */
interface CountDownListener {
    fun formatRemainingTime(millisUntilFinished: Long): String
    fun onFinished(): String

    /** Text shown before the time; CountDownTextView colors it apart. */
    val prefix: String? get() = null

    /** Text for each tick of CountDownTextView. */
    fun onTick(millisUntilFinished: Long): String? = formatRemainingTime(millisUntilFinished)
}
