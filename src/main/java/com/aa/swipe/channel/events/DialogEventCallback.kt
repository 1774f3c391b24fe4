/*
 * Callback told which dialog button was pressed, along with the dialog and the click index.
 */
package com.aa.swipe.channel.events

import android.content.DialogInterface
import androidx.annotation.Keep

interface DialogEventCallback {
    @Keep
    enum class ButtonType {
        POSITIVE,
        NEUTRAL,
        NEGATIVE
    }

    fun onButtonPressed(type: ButtonType, dialog: DialogInterface, which: Int)
}
