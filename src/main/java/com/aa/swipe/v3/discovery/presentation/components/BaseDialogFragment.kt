/*
 * Holds Compose UI as lambda values on a singleton object, so each is created once and reused on
 * every composition. lambda1 runs inside an AnimatedContentScope and picks content from the Metro
 * phase it receives: a centered white title for CELEBRATION, or TipsContent for TIPS. lambda2 lays
 * out a padded column with an icon and heading row, then two TipRow lines separated by fixed
 * spacers. The two private lambdas show Phase1Content and Phase2Content. No state is shared, since
 * each lambda reads only resources and design tokens.
 */
package com.aa.swipe.v3.discovery.presentation.components

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.design.tokens.TypographyBodyTokens
import app.design.tokens.TypographyHeadingTokens

internal object BaseDialogFragment {
    // Content shown for each completion phase.
    val lambda1: @Composable AnimatedContentScope.(targetPhase: Metro) -> Unit = { targetPhase ->
        when (targetPhase) {
            // fillMaxWidth gives the text the full width, which TextAlign.Center needs in order to
            // visibly center it.
            Metro.CELEBRATION -> Text(
                text = stringResource(2131952897),
                modifier = Modifier.fillMaxWidth(),
                color = Color.White,
                textAlign = TextAlign.Center,
                style = TypographyHeadingTokens.styles.title
            )
            Metro.TIPS -> TipsContent()
        }
    }

    val lambda2: @Composable () -> Unit = {
        Column(modifier = Modifier.padding(24.dp)) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A null content description leaves this icon without an accessibility label.
                Icon(
                    painterResource(2131231860),
                    null,
                    Modifier.size(20.dp),
                    Color.White
                )
                // weight(1f) gives the heading all width left after the 20 dp icon and the 8 dp
                // gap, so long text wraps inside the row.
                Text(
                    text = stringResource(2131952900),
                    modifier = Modifier.weight(1f),
                    color = Color.White,
                    style = TypographyBodyTokens.styles.strong
                )
            }
            // 12 dp separates the heading from the first tip, and the tips are then 8 dp apart.
            Spacer(Modifier.height(12.dp))
            TipRow(stringResource(2131952899))
            Spacer(Modifier.height(8.dp))
            TipRow(stringResource(2131952898))
        }
    }

    /**
     * Passing an empty onDone means finishing this phase triggers nothing.
     */
    private val lambda3: @Composable () -> Unit = {
        Phase1Content(onDone = {})
    }

    private val lambda4: @Composable () -> Unit = {
        Phase2Content(onDone = {})
    }
}
