/*
 * Consent events; ViewDetailsTapped carries the category, ID and title of the consent tapped.
 */
package app.privacy.consent

import app.gate.AccountStatus

sealed class ConsentEvent : AccountStatus {

    data class ViewDetailsTapped(
        val categoryId: String,
        val consentId: String,
        val consentTitle: String,
    ) : ConsentEvent()
}
