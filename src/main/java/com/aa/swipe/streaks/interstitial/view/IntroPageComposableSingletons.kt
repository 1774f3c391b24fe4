package com.aa.swipe.streaks.interstitial.view

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.aa.swipe.R
import theme.Theme
import app.tokens.TextStyle
import app.ui.text2.Text

// Label of the claim button on the streaks intro page.
internal val IntroPageComposableSingletons: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.claim_reward_text),
        style = TextStyle("Inter", "Bold", 18, 24, 0.0f),
        color = Theme.current.buttonTextColor,
        alignment = TextAlign.Center,
    )
}
