package app.gate

import androidx.navigation.NavHostController

interface Navigator {
    /**
     * The lambda's receiver is NavHostController, so its members are callable unqualified.
     */
    fun navigate(navigateWith: NavHostController.() -> Unit)
}
