/*
 * Extension on NavController that hands the given privacy preferences route to J.
 */
package app.privacy.consent

import com.e2p.features.privacypreferences.presentation.list.List
import androidx.navigation.NavController

fun NavController.navigateToPrivacyPreferences(route: List) {
    J(route)
}
