package com.aa.swipe.v3.discovery.presentation.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.aa.swipe.R
import com.aa.swipe.swiper.compose.DramerenModeSearchToggle
import com.aa.swipe.v3.discovery.presentation.viewmodel.DiscoveryAction
import dispatch.ActionDispatcher

internal class HeaderLogoContent(
    private val isDramerenModeEnabled: Boolean,
    private val isDramerenModeSelected: Boolean,
    private val dispatcher: ActionDispatcher,
) {
    @Composable
    fun renderDramerenOrLogo() {
        // When enabled, the toggle fully replaces the logo. isDramerenModeSelected only affects
        // how the toggle looks.
        if (isDramerenModeEnabled) {
            DramerenModeSearchToggle(
                isDramerenModeSelected = isDramerenModeSelected,
                onClick = { dispatchDramerenToggle(dispatcher) },
                enabled = true,
            )
        } else {
            Image(
                painter = painterResource(R.drawable.discovery_logo),
                contentDescription = "Discovery Logo",
                modifier = Modifier.wrapContentSize(),
            )
        }
    }

    /**
     * The toggle does not flip isDramerenModeSelected here. It only dispatches DramerenToggle, so
     * the shown state changes only when new values are passed in.
     */
    private fun dispatchDramerenToggle(dispatcher: ActionDispatcher) {
        dispatcher.dispatch(DiscoveryAction.DramerenToggle)
    }
}
