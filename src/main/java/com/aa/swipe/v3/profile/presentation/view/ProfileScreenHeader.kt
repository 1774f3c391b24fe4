/*
 * Builds the Profile screen's header row from the observed screen state. It shows a tappable count
 * label that calls onAllClicked, then an optional visible-count label that fades with scrolling.
 * The tappable label writes its vertical position in the root once into allLabelY, which the
 * caller owns. isScrolledPastHeader is only read here, to drive the fade.
 */
package com.aa.swipe.v3.profile.presentation.view

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.design.tokens.DesignTokens
import app.design.tokens.TypographyBodyTokens
import app.profile.screen.ProfileScreenState
import com.aa.swipe.R
import app.ui.text2.Text

/** The header row of the Profile screen: a clickable total count label, followed by
 * the visible count, which fades out once scrolled past the header.
 */
class ProfileScreenHeader(
    val state: State<ProfileScreenState>,
    val onAllClicked: () -> Unit,
    val allLabelY: MutableState<Float?>,
    val isScrolledPastHeader: State<Boolean>,
) {
    @Composable
    fun renderHeader() {
        // Profile Count Header
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            modifier = Modifier.padding(start = 16.dp)
        ) {
            // totalItemsCount wins when present; otherwise the deck size is used. For example, a
            // null total with 12 profiles in the deck shows 12.
            val itemCount = state.value.totalItemsCount ?: state.value.profileDeck.size
            Text(
                text = stringResource(R.string.profileHeaderText, itemCount),
                color = DesignTokens.Color.OnBackground.primary,
                style = TypographyBodyTokens.p3Regular,
                modifier = Modifier
                    .clickable(onClick = onAllClicked)
                    .onGloballyPositioned { coords ->
                        // Keep only the first vertical position of the label in the root
                        if (allLabelY.value == null) {
                            // The write happens only while the value is null, so later layouts,
                            // such as the label moving during scrolling, do not overwrite the
                            // first position. Only a reset to null by the owner lets it record
                            // again.
                            allLabelY.value = coords.positionInRoot().y
                        }
                    }
            )
            // With a null totalVisibleCount, no AnimatedVisibility is composed, so the second
            // label is absent whatever the scroll state. When it is present, fading in takes 200
            // ms and fading out 150 ms.
            state.value.totalVisibleCount?.let { totalCount ->
                // Fades in and out as isScrolledPastHeader changes
                AnimatedVisibility(
                    visible = !isScrolledPastHeader.value,
                    enter = fadeIn(animationSpec = tween(200)),
                    exit = fadeOut(animationSpec = tween(150)),
                    content = {
                        AnimatedCountLabel(totalCount).apply { renderCountLabel() }
                    }
                )
            }
        }
    }
}
