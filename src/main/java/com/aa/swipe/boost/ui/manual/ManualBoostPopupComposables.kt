/*
 * Holds two composable lambdas for the manual boost popup. The public popupContent draws only a
 * small bar: 40 by 4 dp with 12 dp of top padding, filled with the quaternary on-background design
 * token color. The private buttons lambda stacks that same bar above a ManualBoostPopup inside a
 * full-width column that is top-aligned and horizontally centered.
 */
package com.aa.swipe.boost.ui.manual

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.design.tokens.DesignTokens

object ManualBoostPopupComposables {
    val popupContent =
        @Composable {
            // A 100 dp corner radius is more than half the 4 dp height, so both ends of the bar
            // are drawn fully rounded.
            Spacer(
                modifier = Modifier
                    .padding(top = 12.dp)
                    .size(width = 40.dp, height = 4.dp)
                    .background(
                        DesignTokens.Color.OnBackground.quaternary.color,
                        RoundedCornerShape(100.dp),
                    ),
            )
        }

    private val buttons: @Composable () -> Unit =
        @Composable {
            Column(
                modifier = Modifier
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Spacer(
                    modifier = Modifier
                        .padding(top = 12.dp)
                        .size(width = 40.dp, height = 4.dp)
                        .background(
                            DesignTokens.Color.OnBackground.quaternary.color,
                            RoundedCornerShape(100.dp),
                        ),
                )
                // Called with 30 and two empty lambdas, so any callback ManualBoostPopup invokes
                // has no effect here.
                ManualBoostPopup(30, {}, {})
            }
        }
}
