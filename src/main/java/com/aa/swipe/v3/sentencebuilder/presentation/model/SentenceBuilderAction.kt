/*
 * Lists each event the sentence builder screen can send as a UiAction. These cover screen display
 * and config load, option and blank choices, the see-more options sheet with its call to action,
 * confirming or cancelling an exit, and back and skip.
 */
package com.aa.swipe.v3.sentencebuilder.presentation.model

import app.ui.action.UiAction
import app.sentencebuilder.SentenceBuilderConfig

sealed class SentenceBuilderAction : UiAction() {
    data object ScreenDisplayed : SentenceBuilderAction()
    data class ConfigLoaded(val config: SentenceBuilderConfig) : SentenceBuilderAction()
    data class OptionSelected(val optionValue: Int) : SentenceBuilderAction()
    data object SummaryContinueTapped : SentenceBuilderAction()
    data object ConfirmExitTapped : SentenceBuilderAction()
    data object CancelExitTapped : SentenceBuilderAction()
    data class BlankTapped(val blankIndex: Int) : SentenceBuilderAction()
    data object SeeMoreOptionsTapped : SentenceBuilderAction()
    data object SeeMoreOptionsDismissed : SentenceBuilderAction()
    data object SeeMoreOptionsCtaTapped : SentenceBuilderAction()
    data class SeeMoreOptionSelected(val optionValue: Int) : SentenceBuilderAction()
    data object BackTapped : SentenceBuilderAction()
    data object SkipTapped : SentenceBuilderAction()
}
