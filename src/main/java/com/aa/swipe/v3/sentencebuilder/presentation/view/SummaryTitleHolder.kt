package com.aa.swipe.v3.sentencebuilder.presentation.view

import androidx.compose.ui.text.TextLayoutResult

// Keeps the latest text layout of a title so its layout modifier can read the line extents.
class SummaryTitleHolder {
    /**
     * Stays null until the title has been laid out once.
     */
    var result: TextLayoutResult? = null
}
