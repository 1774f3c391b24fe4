/*
 * Outcome carrying an AccountStatus change instead of retrying the request.
 */
package auth.session2

import app.gate.AccountStatus

internal data class TriggerStateChange(
    val stateChange: AccountStatus
) : BlankUiModel
