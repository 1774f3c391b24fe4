/*
 * Draws a group page's top bar. A full-width row on the top-bar background, padded by the model's
 * window insets, holds a back icon, an ellipsized title, a CTA button and an options icon. The
 * options icon opens a dropdown of the model's menu options. Whether that menu is open is local
 * remembered state: the icon sets it to true, and both a dismiss and an item tap set it back to
 * false. An item tap clears the flag before it runs the option's callback.
 */
package topbar

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import app.designtokens2.tokenBackground
import app.topbar.TopBarPageGroupModel
import app.ui.text2.Text
import design.tokens.TopBarColorTokens
import design.tokens.TopBarTypographyTokens

/** The top bars. */
object TopBar {
    /** Top bars of a page (a screen's own bar). */
    object Page
}

/**
 * A group page's compact bar: back icon, the group's title, the join/joined CTA and the options
 * icon opening [TopBarPageGroupModel.menuOptions]; padded by its window insets.
 */
@Composable
fun TopBar.Page.TopBarPageGroup(model: TopBarPageGroupModel) {
    // The menu starts closed each time the bar enters the composition.
    var menuShown by remember { mutableStateOf(false) }
    // The background is applied before the insets padding, so it fills the inset area too while
    // the bar's contents stay clear of it.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .tokenBackground(TopBarColorTokens.background)
            .windowInsetsPadding(model.windowInsets),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        IconButton(onClick = model.onBackTapped) {
            Icon(
                painter = painterResource(model.backIcon),
                contentDescription = null,
                tint = TopBarColorTokens.foreground.color,
            )
        }
        // weight(1f) lets the title take the space the icons and CTA leave. A long title stays on
        // one line and ends in an ellipsis instead of pushing the CTA off the row.
        Text(
            text = model.title,
            modifier = Modifier.weight(1f),
            color = TopBarColorTokens.foreground,
            style = TopBarTypographyTokens.title,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
        // ctaText is a string resource id, resolved on each composition.
        TextButton(onClick = model.onCtaTapped) {
            Text(
                text = stringResource(model.ctaText),
                color = TopBarColorTokens.foreground,
                style = TopBarTypographyTokens.tab,
            )
        }
        // The Box anchors the DropdownMenu to the options icon, so the menu opens at that icon.
        Box {
            IconButton(onClick = { menuShown = true }) {
                Icon(
                    painter = painterResource(model.optionsIcon),
                    contentDescription = null,
                    tint = TopBarColorTokens.foreground.color,
                )
            }
            // A tap outside the menu or a back press dismisses it and sets the flag back to false.
            DropdownMenu(expanded = menuShown, onDismissRequest = { menuShown = false }) {
                model.menuOptions.forEach { option ->
                    DropdownMenuItem(
                        onClick = {
                            menuShown = false
                            option.onOptionTapped()
                        },
                    ) {
                        // Each option's label is a string resource id.
                        Text(text = stringResource(option.option))
                    }
                }
            }
        }
    }
}
