package app.welcome

import app.gate.AccountStatus2

sealed class WelcomeState2 : AccountStatus2 {
    /**
     * Carries no data, so every dismissal is the same value.
     */
    data object WelcomeDismissed : WelcomeState2()
}
