/*
 * Holds composable content lambdas as object properties: a 24 dp close icon tinted with the
 * primary on-background token, and four lambdas that compose the Learn More screen or one of its
 * sections with fixed drawables and empty callbacks.
 */
package com.elvodex.spotlight.main.compose

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.aa.swipe.R
import app.design.tokens.DesignTokens

// Composable content lambdas used by the Standouts Learn More screen.
internal object StandoutsLearnMoreSingletons {
    val lambda1: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_close),
            contentDescription = "Exit",
            modifier = Modifier.size(24.dp),
            tint = DesignTokens.Color.OnBackground.primary.color,
        )
    }

    /**
     * Both callbacks are empty, so exit and privacy-policy taps do nothing when composed through
     * this lambda.
     */
    val lambda2: @Composable () -> Unit = {
        standoutsLearnMoreScreen(
            roseIconRes = R.drawable.ic_rose,
            superLikeIconRes = R.drawable.ic_super_like,
            onExit = {},
            onPrivacyPolicyClick = {},
        )
    }

    val lambda3: @Composable () -> Unit = {
        learnMoreHeaderEntry(
            onExit = {},
        )
    }

    /**
     * Passes the same rose drawable that lambda2 gives the full screen.
     */
    val lambda4: @Composable () -> Unit = {
        welcomeSectionEntry(
            roseIconRes = R.drawable.ic_rose,
        )
    }

    /**
     * Passes the same super-like drawable that lambda2 gives the full screen.
     */
    val lambda5: @Composable () -> Unit = {
        superLikeSectionEntry(
            superLikeIconRes = R.drawable.ic_super_like,
        )
    }
}
