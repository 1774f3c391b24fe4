package com.aa.swipe.v3.onboarding.presentation.emailverification

/**
 * State of the "Change Email" bottom sheet.
 *
 * - [Editing] — the email being edited, with an optional [EmailError] shown under the field.
 * - [Submitting] — the email is being submitted; the Continue button disables and
 *   dismissal is suppressed via `confirmValueChange`.
 * - [Hidden] — modal not rendered.
 */
sealed class ChangeEmailState {
    /**
     * The only state in which the sheet renders nothing.
     */
    data object Hidden : ChangeEmailState()

    data class Editing(
        val email: String,
        val error: EmailError? = null,
    ) : ChangeEmailState()

    /**
     * Carries no error, so moving here drops any message shown while editing.
     */
    data class Submitting(val email: String) : ChangeEmailState()
}
