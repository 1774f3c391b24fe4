/*
 * Supplies two composable icon lambdas: a 24 dp back arrow tinted for dark backgrounds and a 16 dp
 * filled check circle tinted for normal backgrounds. Each lives in a private backtick-named
 * property that calls a private object's Content, and the public titleLambda and subtitleLambda
 * getters hand out those stored instances.
 */
package com.aa.swipe.events.view

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.aa.swipe.R
import app.design.tokens.DesignTokens

/**
 * Lambda holders for EventDetail.
 */
internal object EventDetailLambdas {
    @Suppress("ktlint:standard:property-naming")
    private val `EventDetailTitleLambda` = @Composable {
        EventDetailTitleContent.Content()
    }

    private object EventDetailTitleContent {
        @Composable
        fun Content() {
            // Icon takes a Compose Color, so the design token is unwrapped with .color.
            Icon(
                painter = painterResource(R.drawable.arrow_back),
                contentDescription = stringResource(R.string.back),
                modifier = Modifier.size(24.dp),
                tint = DesignTokens.Color.OnDarkBackground.primary.color,
            )
        }
    }

    @Suppress("ktlint:standard:property-naming")
    private val `EventDetailSubtitleLambda` = @Composable {
        EventDetailSubtitleContent.Content()
    }

    private object EventDetailSubtitleContent {
        @Composable
        fun Content() {
            Icon(
                painter = painterResource(R.drawable.filled_check_circle),
                contentDescription = stringResource(R.string.chat),
                modifier = Modifier.size(16.dp),
                tint = DesignTokens.Color.OnBackground.primary.color,
            )
        }
    }

    /**
     * Every read returns the same stored lambda instance, so no new lambda is built per access.
     */
    val titleLambda: @Composable () -> Unit
        get() = `EventDetailTitleLambda`

    val subtitleLambda: @Composable () -> Unit
        get() = `EventDetailSubtitleLambda`
}
