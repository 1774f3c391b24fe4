/*
 * Sets whether the status bar and navigation bar icons use their light-background appearance on
 * the Activity that hosts the current view. A launched effect finds that Activity by unwrapping
 * the view's context and applies the flags. When revertOnExit is true, it first records the
 * appearance that was there before any change, and a disposable effect writes that back when the
 * composable leaves. The two effects share only the remembered saved pair.
 */
package com.app.swipe.ui.compose

import android.app.Activity
import android.content.ContextWrapper
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalView
import androidx.core.view.WindowInsetsControllerCompat
import kotlinx.coroutines.isActive

@Composable
fun SystemBarsAppearanceControl(
    isLightStatusBar: Boolean,
    isLightNavigationBar: Boolean,
    revertOnExit: Boolean = false
) {
    val view = LocalView.current
    // Holds the pre-change appearance as (status, navigation). It stays null until it is saved and
    // survives recompositions.
    val savedSystemBarsState = remember { mutableStateOf<Pair<Boolean, Boolean>?>(null) }

    // Reruns whenever the view or either flag changes, so that new flag values are applied to the
    // window again.
    LaunchedEffect(view, isLightStatusBar, isLightNavigationBar) {
        var context = view.context
        var activity: Activity? = null
        // The view's context may wrap the Activity in layers of ContextWrapper, so this loop
        // unwraps until an Activity appears. It stops early if the effect is cancelled.
        while (isActive && context is ContextWrapper) {
            if (context is Activity) {
                activity = context
                break
            }
            context = context.baseContext
        }
        if (!isActive) return@LaunchedEffect
        activity?.window?.let { window ->
            val windowInsetsController = WindowInsetsControllerCompat(window, view)
            
            // The pair is saved only once. For example, an original (false, false) stays saved
            // through flags (true, true) and then (false, true), rather than being replaced by
            // values this composable set itself.
            if (revertOnExit && savedSystemBarsState.value == null) {
                val originalLightStatusBar = windowInsetsController.isAppearanceLightStatusBars
                val originalLightNavBar = windowInsetsController.isAppearanceLightNavigationBars
                savedSystemBarsState.value = originalLightStatusBar to originalLightNavBar
            }

            windowInsetsController.isAppearanceLightStatusBars = isLightStatusBar
            windowInsetsController.isAppearanceLightNavigationBars = isLightNavigationBar
        }
    }

    if (revertOnExit) {
        // dispose runs when the composable leaves composition or the view changes. If nothing was
        // saved, for example because no Activity was found, it does nothing.
        DisposableEffect(view) {
            object : DisposableEffectResult {
                override fun dispose() {
                    savedSystemBarsState.value?.let { (originalLightStatusBar, originalLightNavigationBar) ->
                        var context = view.context
                        var activity: Activity? = null
                        // Same unwrapping as in the effect above, but without a cancellation check
                        // because dispose is not a coroutine.
                        while (context is ContextWrapper) {
                            if (context is Activity) {
                                activity = context
                                break
                            }
                            context = context.baseContext
                        }
                        activity?.window?.let { window ->
                            val windowInsetsController = WindowInsetsControllerCompat(window, view)
                            windowInsetsController.isAppearanceLightStatusBars = originalLightStatusBar
                            windowInsetsController.isAppearanceLightNavigationBars = originalLightNavigationBar
                        }
                    }
                }
            }
        }
    }
}
