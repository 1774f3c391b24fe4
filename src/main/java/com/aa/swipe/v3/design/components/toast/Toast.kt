/*
 * Shows a toast that slides down from the top edge and removes itself after a set time. General
 * reads the current data and visibility from a ToastState. It renders ToastDefaults.Like when the
 * data has a non-blank avatar URL, and ToastCard otherwise. A LaunchedEffect keyed on visibility
 * calls state.hide() after the data's durationMillis, and calls clearToastData() once the exit
 * animation has run. TopSnackbar is a second entry point to the same behaviour, and ToastCard is
 * the stateless card layout with an icon, text and an action label.
 */
package com.aa.swipe.v3.design.components.toast

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import com.aa.swipe.v3.design.components.toast.ToastDefaults.ToastState
import design.tokens.ToastComponent
import app.design.tokens.TypographyBodyTokens

@Composable
fun ToastDefaults.General(
    state: ToastState,
    modifier: Modifier = Modifier
) {
    val data = state.currentToastData
    val visible = state.isVisible

    // The offset lambdas return minus the full height, so the toast enters from fully above its
    // own top edge and leaves the same way, over 300 ms each.
    AnimatedVisibility(
        visible = visible,
        modifier = modifier
            .fillMaxWidth()
            .padding(
                horizontal = 12.dp
            ),
        enter = slideInVertically(animationSpec = tween(durationMillis = 300)) { -it },
        exit = slideOutVertically(animationSpec = tween(durationMillis = 300)) { -it }
    ) {
        // With null data nothing is drawn inside the animated area, even while visible is true.
        data?.let {
            // Null, empty and whitespace-only URLs all take the ToastCard path. For example, "  "
            // renders a card and not Like.
            if (!it.avatarUrl.isNullOrBlank()) {
                ToastDefaults.Like(
                    title = it.title,
                    imageUrl = it.avatarUrl,
                    subtitle = it.subtitle

                )
            } else {
                ToastCard(
                    title = it.title,
                    subtitle = it.subtitle,
                    icon = it.icon,
                    iconDescription = it.iconDescription,
                    iconSize = it.iconSize,
                    minHeight = it.minHeight,
                    actionLabel = it.actionLabel
                )
            }
        }
    }

    // Lida com o ciclo de vida do Toast
    LaunchedEffect(visible) {
        // Keyed only on visible, so each flip cancels the pending delay and restarts the effect. A
        // toast hidden early therefore never reaches the auto-hide call.
        if (!visible) {
            // Dá tempo para a animação de saída terminar
            delay(350) // Ligeiramente maior que a duração da animação de exit (300ms)
            // Clearing only after the exit keeps the content on screen while it slides out.
            // Clearing sooner would hit the null branch above and show an empty area
            // mid-animation.
            state.clearToastData()
        } else {
            // Se visível, esconde após a duração especificada
            data?.let {
                // data is the value captured when visible became true. If new data arrives while
                // visible stays true, the effect does not restart, so the first toast's duration
                // still decides when hide runs.
                delay(it.durationMillis)
                state.hide()
            }
        }
    }

}

@Composable
fun ToastDefaults.TopSnackbar(
    state: ToastState,
    modifier: Modifier = Modifier
) {
    // Adds no behaviour of its own; state and modifier go straight to General.
    ToastDefaults.General(state, modifier)
}

/**
 * Holds no state and has no animation, so timing and visibility come only from the caller.
 */
@Composable
fun ToastCard(
    modifier: Modifier = Modifier, 
    title: String,
    subtitle: String? = null,
    icon: Painter? = null,
    iconDescription: String? = null,
    iconSize: Dp = 48.dp,
    minHeight: Dp = ToastDefaults.minHeight,
    actionLabel: String? = null
) {
    Card(
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(
            containerColor = ToastComponent.ToastColor.background.color
        )
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = minHeight)
                .padding(12.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.Start),
            verticalAlignment = Alignment.CenterVertically
        ) {
            icon?.let {
                // The circular clip is applied before the 4dp padding, so it covers the full
                // iconSize box. A null description becomes an empty string.
                Image(
                    painter = it,
                    contentDescription = iconDescription ?: "",
                    modifier = Modifier
                        .size(iconSize)
                        .clip(CircleShape)
                        .padding(4.dp)
                )
            }
            
            // The weight gives the text all the width the icon and action label leave free, so
            // long titles wrap instead of pushing the label out of the row.
            Column(
                modifier = Modifier
                    .weight(1f)
            ) {
                Text(
                    text = title,
                    color = ToastComponent.ToastColor.foreground.color,
                    style = ToastComponent.typography.textStyle
                )

                // Only null skips the subtitle. An empty string still adds a Text with its 4dp top
                // padding.
                subtitle?.let {
                    Text(
                        text = it,
                        color = ToastComponent.ToastColor.foreground.color,
                        style = TypographyBodyTokens.sm,
                        modifier = Modifier.padding(top = 4.dp)
                    )
                }

            }

            // An action label sits at the end of the row, after the text.
            actionLabel?.let {
                Text(
                    text = it,
                    color = ToastComponent.ToastColor.foreground.color,
                    style = ToastComponent.typography.textStyle
                )
            }
        }
    }
}
