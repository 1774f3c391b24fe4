/*
 * Stores the info icon content once in an object, so every header composition passes the same
 * lambda instance to its IconButton.
 */
package com.elvodex.spotlight.main.compose

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.aa.swipe.R

// Icon shown inside the header's info button.
internal object StandoutsHeaderSingletons {
    /**
     * No tint is passed, so Icon falls back to the current content color.
     */
    val lambda1: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_info_i),
            contentDescription = "Spotlight Info",
            modifier = Modifier.size(16.dp),
        )
    }
}
