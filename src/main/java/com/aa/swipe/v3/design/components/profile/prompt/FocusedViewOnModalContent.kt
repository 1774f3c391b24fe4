package com.aa.swipe.v3.design.components.profile.prompt

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.design.tokens.DesignTokens
import app.design.tokens.TypographyBodyTokens
import app.design.tokens.TypographyHeadingTokens
import app.feed.prompts.EmbeddedOnStandouts

/**
 * A profile's prompt laid over its photo (the standouts card): the prompt's title, then its
 * answer, in the on-dark colour. A tap on the prompt is its secondary action; onCta (the card's
 * call to action) is left to the caller, the standouts card passes none. No file held it; written from its caller
 * (StandoutsList's CardStandouts).
 */
@Composable
fun focusedViewOnModal(
    prompt: EmbeddedOnStandouts,
    modifier: Modifier = Modifier,
    onSecondary: () -> Unit,
    onCta: () -> Unit,
) {
    Column(modifier = modifier.clickable(onClick = onSecondary)) {
        Text(
            text = prompt.promptTitle,
            style = TypographyBodyTokens.smBold,
            color = DesignTokens.Color.OnDarkBackground.primary.color,
        )
        Text(
            text = prompt.promptBody,
            modifier = Modifier.padding(top = 8.dp),
            style = TypographyHeadingTokens.sm,
            color = DesignTokens.Color.OnDarkBackground.primary.color,
        )
    }
}
