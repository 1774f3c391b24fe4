package com.aa.swipe.v3.messagebottomsheet.presentation

/**
 * The AI suggestions page over the message sheet: hidden, showing, or closing while the keyboard
 * is brought back.
 */
enum class SheetVisibility {
    Hidden,
    Showing,
    RestoringKeyboard,
}
