/*
 * Holds the match screen's whole display as one immutable value that extends UiState, with
 * defaults that start it loading, with the done button visible and the send button disabled.
 */
package discovery.deck

import app.ui.action.UiAction
import app.base.viewmodel.UiState

/**
 * As a data class, updates come from copy() with changed fields, and equality compares every
 * field. Int resource and color fields default to -1, and text fields to null or an empty message.
 */
data class DiscoveryMatchedScreenState(
    val isLoading: Boolean = true,
    val backgroundRes: Int = -1,
    val profileImageBorderRes: Int = -1,
    val profileImageUrl: String? = null,
    val matchedTextImageRes: Int = -1,
    val textColor: Int = -1,
    val myMatchedText: String? = null,
    val theyMatchedText: String? = null,
    val myMatchedIcon: UiAction? = null,
    val theyMatchedIcon: UiAction? = null,
    val myMatchedDatingType: String? = null,
    val theyMatchedDatingType: String? = null,
    val shouldShowVibes: Boolean = false,
    val vibesText: String? = null,
    val isDramerenSubhead: Boolean = false,
    val hasNote: Boolean = false,
    val shouldShowNoteMessage: Boolean = false,
    val noteMessageName: String? = null,
    val noteMessage: String? = null,
    val isLightSystemBars: Boolean = false,
    val message: String = "",
    val hideMessageInput: Boolean = false,
    val sendButtonEnabled: Boolean = false,
    val sendButtonBackground: Int = -1,
    val sendButtonTextColor: Int = -1,
    val isDoneButtonVisible: Boolean = true,
) : UiState()
