/*
 * Sealed base for account statuses that the privacy router handles itself.
 */
package privacy

import app.gate.AccountStatus

sealed class PrivacyStateChange: AccountStatus {

}
