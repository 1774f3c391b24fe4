/*
 * Supplies the messages view model, moderator and typing presenter, preferring an optional
 * override and otherwise the default implementation.
 */
package app.messages3

import purchase.privatemode.OverrideResolver
import java.util.Optional
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

interface MessagesModule {
    companion object {
        /**
         * Returns whatever OverrideResolver.resolve yields for the optional override and the
         * default; the two moderator and typing providers below follow the same pattern.
         */
        fun provideMessagesViewModel(
            override: Optional<MessagesViewModel>,
            default: ConversationAdModuleViewModelImpl,
        ): MessagesViewModel = OverrideResolver.resolve(override, default)

        /**
         * Each call builds a new scope. SupervisorJob keeps one failed child from cancelling its
         * siblings, and Main.immediate runs work at once when already on the main thread.
         */
        fun provideScope(): CoroutineScope =
            CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

        fun provideModerator(
            override: Optional<MessageModerator>,
            default: ModerationViewModel,
        ): MessageModerator = OverrideResolver.resolve(override, default)

        fun provideTypingIndicator(
            override: Optional<TypingIndicatorPresenter>,
            default: TypingIndicatorPresenterImpl,
        ): TypingIndicatorPresenter = OverrideResolver.resolve(override, default)
    }
}
