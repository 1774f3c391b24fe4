package app.profile.onboarding

/** Side of a transition screen the tape is drawn on. */
enum class TransitionAlignment {
    Leading,
    Trailing,
}
