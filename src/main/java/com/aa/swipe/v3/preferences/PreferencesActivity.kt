/*
 * Hosts the preferences flow as a Compose navigation graph in an activity with a transparent
 * background and custom enter and exit animations. createIntent stores an optional filter ID, and
 * onCreate uses it to choose the start destination: the edit screen for that filter, or the
 * preferences list when there is none. Back presses and the list screen's back callback both
 * finish the activity through dismissActivity, which plays the same animation pair.
 */
package com.aa.swipe.v3.preferences

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.addCallback
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import com.aa.swipe.R
import com.aa.swipe.ui.compose.theme.SwipeTheme
import com.aa.swipe.v3.navigation.LocalTopLevelNavController

class PreferencesActivity : PreferencesActivityBase() {

    companion object {
        private const val EXTRA_FILTER_ID = "EXTRA_FILTER_ID"
        private const val FROM_OLD_NAVIGATION = "FROM_OLD_NAVIGATION"

        /**
         * A null filterId writes no extras, so the activity opens on the preferences list. The
         * old-navigation flag is stored only together with a filter ID.
         */
        fun createIntent(
            context: Context,
            filterId: Int? = null,
            fromOldNav: Boolean = false
        ): Intent {
            return Intent(context, PreferencesActivity::class.java).apply {
                filterId?.let { putExtra(EXTRA_FILTER_ID, it) }
                filterId?.let { putExtra(FROM_OLD_NAVIGATION, fromOldNav) }
            }
        }
    }

    /**
     * The transition override runs right after finish so that the closing animation replaces the
     * default one.
     */
    private fun dismissActivity() {
        finish()
        overridePendingTransition(R.anim.v3_preferences_activity_enter, R.anim.v3_preferences_activity_exit)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Transparent window background
        window.setBackgroundDrawableResource(android.R.color.transparent)

        // Apply the custom open animation
        overridePendingTransition(
            R.anim.v3_preferences_activity_enter,
            R.anim.v3_preferences_activity_exit
        )

        onBackPressedDispatcher.addCallback { dismissActivity() }


        // Extract parameters from intent
        val initialFilterId = intent.getIntExtra(EXTRA_FILTER_ID, -1)
        val fromOldNavigation = intent.getBooleanExtra(FROM_OLD_NAVIGATION, false)

        // Start at the edit screen if a filter ID is provided
        val startRoute: Any = if (initialFilterId != -1) {
            PreferenceEditRoute(initialFilterId, fromOldNavigation)
        } else {
            PreferencesRoute
        }

        setContent {
            SwipeTheme {
                PreferencesNavContent(startRoute, this)
            }
        }
    }


    @Composable
    private fun PreferencesNavContent(startDestination: Any, preference: PreferencesActivity) {
        val navController = rememberNavController()

        // Provide the nav controller to shared composables
        val localTopLevelNavController =
            LocalTopLevelNavController provides navController
        CompositionLocalProvider(localTopLevelNavController) {
            //  nav host will handle the screen navigation.
            PreferencesNavHost(navController, startDestination, preference)
        }
    }

    @Composable
    private fun PreferencesNavHost(
        navController: NavHostController,
        startDestination: Any,
        preferences: PreferencesActivity
    ) {
        NavHost(
            navController = navController,
            startDestination = startDestination,
            modifier = Modifier.fillMaxSize()
        ) {
            // Only the list route gets a back handler that closes the activity; the edit route
            // receives just the nav controller.
            preferencesRoute(
                navController,
                onNavigateBack = { preferences.dismissActivity()} // Close settings
            )
            preferenceEditRoute(navController)
        }

    }

}
