package com.aa.swipe.v3.sentencebuilder.presentation.model

/** How a blank of the sentence card is drawn: answered, the one being asked, or still open. */
enum class BlankStatus {
    FILLED,
    FOCUSED,
    OUTFOCUS,
}
