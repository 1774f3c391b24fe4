/*
 * Two outcomes of checking a draft: intercept dismissed, or proceed back.
 */
package app.messages3

sealed class ModerationIntercept {
    data object DismissedModerationIntercept : ModerationIntercept()
    data object ProceedWithBack : ModerationIntercept()
}
