/*
 * Holds the close icon used by the boost selection drawer: a 24dp close drawable tinted with the
 * app theme's icon tint.
 */
package com.aa.swipe.boost.ui.selection

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.aa.swipe.R
import com.aa.swipe.ui.compose.theme.AppTheme

object BoostSelectionPageComposables {
    /**
     * This is a stored composable lambda rather than a function, so callers pass it as a slot
     * without calling it here.
     */
    val content: (@Composable () -> Unit) = {
        Icon(
            painter = painterResource(R.drawable.ic_close_button_black),
            contentDescription = "Close button for the drawer",
            tint = AppTheme.colorScheme.iconTint(),
            modifier = Modifier
                .size(24.dp),
        )
    }
}
