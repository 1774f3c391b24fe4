/*
 * Lists every user action the messages screen reports as one sealed class, so a when over
 * ScreenEvent can be exhaustive without an else. Most actions carry no data and are singletons.
 * The rest carry the single value they need: a message id for clicks and long presses, the new
 * input text, or a scroll offset.
 */
package app.messages2

import app.base.viewmodel.ViewModelDefaults

/**
 * User actions of the messages screen, dispatched to the conversation view model.
 */
sealed class ScreenEvent : ViewModelDefaults() {
    data object BackClicked : ScreenEvent()
    data object PendingEventTriggered : ScreenEvent()
    data object TooltipDismissed : ScreenEvent()
    data object HeaderAdSlotClicked : ScreenEvent()
    data object HeaderAdSlotClosed : ScreenEvent()
    data object ContentTapped : ScreenEvent()
    data object EmptyStateActionClicked : ScreenEvent()
    data class MessageClicked(val messageId: String) : ScreenEvent()
    data object LoadOlderMessages : ScreenEvent()
    data object ScrollToBottomClicked : ScreenEvent()
    data object NewMessagesBannerClicked : ScreenEvent()
    data class ScrollOffsetChanged(val offset: Float) : ScreenEvent()
    data class MessageLongPressed(val messageId: String) : ScreenEvent()
    data object FooterAdSlotClicked : ScreenEvent()
    data object FooterAdSlotClosed : ScreenEvent()
    data class InputTextChanged(val text: String) : ScreenEvent()
    data object SendClicked : ScreenEvent()
    data object AttachmentClicked : ScreenEvent()
    data object HeaderProfileClicked : ScreenEvent()
    data object SafetyCenterClicked : ScreenEvent()
    data object OverflowClicked : ScreenEvent()
    data object TitleClicked : ScreenEvent()
    /**
     * These three events are the three choices on the same moderation intercept: confirm, edit or
     * dismiss.
     */
    data object ModerationInterceptConfirmed : ScreenEvent()
    data object ModerationInterceptEdited : ScreenEvent()
    data object ModerationInterceptDismissed : ScreenEvent()
}
