package destinations

import androidx.navigation.NavHostController

/**
 * The upsell screen's route and the call that opens it.
 */
object UpsellDestinations {
    const val ROUTE = "upsell"

    fun openUpsell(navController: NavHostController) {
        navController.navigate(ROUTE)
    }
}
