/*
 * Welcome state with a single case, the singleton WelcomeDismissed object.
 */
package app.welcome

import app.gate.AccountStatus

sealed class WelcomeState2 : AccountStatus {
    data object WelcomeDismissed : WelcomeState2()
}
