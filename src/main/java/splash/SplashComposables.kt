/*
 * Defines the composables registered for the splash route. The route lambda gets a SplashViewModel
 * from Hilt, wraps it in a remembered ActionDispatcher, looks up a LocationClient, and passes
 * state, command flow, dispatcher and the content lambda to AiSuggestionsContentView. Its onStart
 * dispatches a Started event carrying whether location permission is needed, and commands that
 * arrive are turned into navigation in the top-level nav controller, a new activity with this one
 * finished, or a Play services error resolution. The content lambda ignores its state and
 * dispatcher and shows SplashScreen.
 */
package splash

import android.content.Intent

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext

import androidx.hilt.navigation.compose.hiltViewModel

import com.aa.swipe.auth.view.SignInActivity
import com.aa.swipe.createuser.view.CreateUserActivity
import com.aa.swipe.v3.ext.finishActivity
import com.aa.swipe.v3.navigation.LocalTopLevelNavController
import com.aa.swipe.onboarding.main.view.OnboardingActivity
import com.aa.swipe.v3.splash.presentation.SplashEffect
import com.aa.swipe.v3.splash.presentation.SplashEvent
import com.aa.swipe.v3.splash.presentation.SplashScreen
import com.aa.swipe.v3.splash.presentation.SplashState
import com.aa.swipe.v3.splash.presentation.SplashViewModel

import com.aa.swipe.mvi.vm.MviCommand
import com.google.android.gms.common.GoogleApiAvailability

import dispatch.ActionDispatcher
import mvi.AiSuggestionsContentView
import mvi.toActionDispatcher

import androidx.navigation.NavBackStackEntry

import androidx.compose.runtime.State

import androidx.compose.animation.AnimatedContentScope

/**
 * Holds the splash composable lambdas used for nav graph registration.
 */
object SplashComposables {

    /**
     * Splash content view from v3.
     */
    val splashContentLambda =
        @Composable { _: State<SplashState>,
                      _: ActionDispatcher ->
            SplashScreen()
        }

    /**
     * Splash route composable from v3.
     */
    val splashRouteLambda =
        @Composable { _: AnimatedContentScope, _: NavBackStackEntry ->
            val viewModel: SplashViewModel = hiltViewModel()
            // Keyed on the view model, so recomposition reuses one dispatcher until the view model
            // changes.
            val dispatcher = remember(viewModel) {
                viewModel.toActionDispatcher()
            }
            val navController = LocalTopLevelNavController.current
            val context = LocalContext.current
            val applicationContext = context.applicationContext
            // Keyed on the application context, so the entry point lookup runs once rather than on
            // every recomposition.
            val locationClient = remember(applicationContext) {
                dagger.hilt.android.EntryPointAccessors.fromApplication(context.applicationContext, LocationProvider::class.java).getLocation()
            }

            // The when has no else branch, so any command other than these six does nothing.
            val navigationChannel: (MviCommand) -> Unit = { command ->
                when (command) {
                    is SplashEffect.NavigateToRoute -> {
                        navController.navigate(command.route) {
                            // Popping up to the graph's own id, inclusive, clears the whole back
                            // stack, so back does not return to splash.
                            popUpTo(navController.graph.id) { inclusive = true }
                        }
                    }
                    is SplashEffect.Finish -> {
                        context.finishActivity()
                    }
                    is SplashEffect.LaunchSignIn -> {
                        val intent = Intent(context, SignInActivity::class.java)
                        context.startActivity(intent)
                        // Finishing after starting the next activity removes splash from the
                        // task's back history.
                        context.finishActivity()
                    }
                    is SplashEffect.LaunchOnboarding -> {
                        val intent = Intent(context, OnboardingActivity::class.java)
                        context.startActivity(intent)
                        context.finishActivity()
                    }
                    is SplashEffect.LaunchLegacyOnboarding -> {
                        val intent = CreateUserActivity.createIntent(context)
                        context.startActivity(intent)
                        context.finishActivity()
                    }
                    is SplashEffect.LaunchSecurityProviderModal -> {
                        // The third argument is a tracking label; a null result means the code has
                        // no resolution, and the activity finishes instead.
                        val intent = GoogleApiAvailability.getInstance()
                            .getErrorResolutionIntent(context, command.code, "startup")
                        if (intent != null) {
                            context.startActivity(intent)
                        } else {
                            context.finishActivity()
                        }
                    }
                }
            }

            // needsLocationPermission is evaluated when onStart runs, not during composition.
            AiSuggestionsContentView(
                state = viewModel.state,
                commands = viewModel.commandFlow,
                dispatcher = dispatcher,
                onStart = {
                    dispatcher.dispatch(SplashEvent.Started(locationClient.needsLocationPermission(context)))
                },
                onCommand = navigationChannel,
                content = splashContentLambda,
            )
        }
}
