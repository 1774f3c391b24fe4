package app.privacy.consent

import app.gate.AccountStatus2

sealed class ConsentEvent : AccountStatus2 {

    /**
     * Holds the ids and title of the consent whose details were tapped.
     */
    data class ViewDetailsTapped(
        val categoryId: String,
        val consentId: String,
        val consentTitle: String,
    ) : ConsentEvent()
}
