/*
 * Outcome of MessageModerator.screenMessage: approved, or awaiting intercept confirmation.
 */
package app.messages3

sealed class ModerationResult {
    data object Approved : ModerationResult()
    data object RequiresInterceptConfirmation : ModerationResult()
}
