package com.aa.swipe.ratecard.ui.base

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.aa.swipe.R
import com.aa.swipe.ratecard.ui.base.resources.LocalRateCardResources

/**
 * A composable lambda that renders the close icon of the rate card page.
 */
val CloseButtonLambda: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.ic_exit_page),
        contentDescription = "Close button for the rate card page.",
        modifier = Modifier.size(16.dp),
        tint = LocalRateCardResources.current.closeIconTintColor(),
    )
}
