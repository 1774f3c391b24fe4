package app.privacy.consent

import com.e2p.features.privacypreferences.presentation.list.List
import s4.I_2

/**
 * Passes the route unchanged to J, adding no logic of its own.
 */
fun I_2.navigateToPrivacyPreferences(route: List) {
    J(route)
}
