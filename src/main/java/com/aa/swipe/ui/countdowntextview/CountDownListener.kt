package com.aa.swipe.ui.countdowntextview

/**
 * Both methods return text to display rather than acting on a view.
 */
interface CountDownListener {
    fun formatRemainingTime(millisUntilFinished: Long): String
    fun onFinished(): String
}
