package purchase.flow

import androidx.navigation.NavController

/**
 * Navigates to the "rff_purchase_learn_more" route.
 */
public fun NavController.logLearnMoreClicked() {
    // Only navigates; nothing here records an analytics event.
    navigate("rff_purchase_learn_more")
}
