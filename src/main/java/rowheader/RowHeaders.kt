/*
 * Draws a group header in Compose from a RowHeaderGroupModel. Two pieces of local state drive it:
 * whether the description is expanded and whether the options menu is open. The model supplies
 * every text, icon and callback, so the composable decides only layout and visibility: icons
 * appear only with showIcons, the description only when non-empty, the read toggle only when
 * maxLines limits it, and the join button only when public.
 */
package rowheader

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import app.design.button.ButtonColorDefaults
import app.design.button.ButtonTypeDefaults
import app.design.button.FilledButton
import app.tokens.applySpacingPadding
import app.ui.text2.Text
import coil.compose.AsyncImage
import design.tokens.GroupHeaderTypographyTokens
import design.tokens.HeaderGroupColorTokens
import design.tokens.HeaderGroupSize
import design.tokens.HeaderGroupSpacing

/** The row header components. */
object RowHeaders

/**
 * A group's header drawn from [model]: the cover image (with the back and options icons over it
 * when showIcons is set), then the name, the member count, the description and the join button.
 * The description shows maxLines lines until "read more" is tapped; "read less" folds it again.
 */
@Composable
fun RowHeaders.RowHeaderGroup(model: RowHeaderGroupModel) {
    // This state is remembered without a key, so it persists while this call stays composed even
    // if a different model is passed in. It resets when the header leaves composition.
    var expanded by remember { mutableStateOf(false) }
    // Opened by the trailing icon and closed by a dismiss or by picking an option.
    var menuShown by remember { mutableStateOf(false) }
    // bottomInsets pads the whole header, while topInsets pads only the icon row below.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .windowInsetsPadding(model.bottomInsets),
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(HeaderGroupSize.height.size),
        ) {
            AsyncImage(
                model = model.imageUrl,
                contentDescription = model.title,
                contentScale = ContentScale.Crop,
                modifier = Modifier.fillMaxSize(),
            )
            if (model.showIcons) {
                // This row exists only with showIcons. Without it, nothing applies topInsets, so
                // the image reaches the top edge.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .windowInsetsPadding(model.topInsets)
                        .applySpacingPadding(HeaderGroupSpacing.imgOverlayHorizontalPadding),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    IconButton(onClick = model.onCancelTapped) {
                        Icon(
                            painter = painterResource(model.leadingIconId),
                            contentDescription = null,
                            tint = HeaderGroupColorTokens.foreground.color,
                        )
                    }
                    // The weighted spacer takes the leftover width, pushing the options icon to
                    // the far end.
                    Spacer(modifier = Modifier.weight(1f))
                    // Wrapping the button and menu in one Box anchors the dropdown to the options
                    // icon.
                    Box {
                        IconButton(onClick = { menuShown = true }) {
                            Icon(
                                painter = painterResource(model.trailingIconId),
                                contentDescription = null,
                                tint = HeaderGroupColorTokens.foreground.color,
                            )
                        }
                        DropdownMenu(expanded = menuShown, onDismissRequest = { menuShown = false }) {
                            // Each option closes the menu before running its callback, so the menu
                            // is already hidden when the callback acts.
                            model.contentOptions.forEach { option ->
                                DropdownMenuItem(
                                    onClick = {
                                        menuShown = false
                                        option.onOptionTapped()
                                    },
                                ) {
                                    Text(text = stringResource(option.option))
                                }
                            }
                        }
                    }
                }
            }
        }
        Column(modifier = Modifier.applySpacingPadding(HeaderGroupSpacing.infoareaPadding)) {
            Text(
                text = model.title,
                color = HeaderGroupColorTokens.foreground,
                style = GroupHeaderTypographyTokens.groupName,
            )
            Text(
                text = model.subtitle,
                color = HeaderGroupColorTokens.foreground,
                style = GroupHeaderTypographyTokens.membersCount,
            )
            // An empty description hides both the text and its read more/less toggle.
            if (model.content.isNotEmpty()) {
                // Collapsed, the text is cut at model.maxLines with an ellipsis; expanded, it is
                // unlimited. For example, with maxLines 3 a long text shows three lines until
                // tapped.
                Text(
                    text = model.content,
                    color = HeaderGroupColorTokens.foreground,
                    style = GroupHeaderTypographyTokens.groupDescription,
                    maxLines = if (expanded) Int.MAX_VALUE else model.maxLines,
                    overflow = TextOverflow.Ellipsis,
                )
                // When maxLines is already Int.MAX_VALUE, expanding would change nothing, so no
                // toggle is shown. Otherwise the toggle appears even if the text fits, reading
                // readMoreText collapsed and readLessText expanded.
                if (model.maxLines != Int.MAX_VALUE) {
                    Text(
                        text = stringResource(if (expanded) model.readLessText else model.readMoreText),
                        modifier = Modifier.clickable { expanded = !expanded },
                        color = HeaderGroupColorTokens.foreground,
                        style = GroupHeaderTypographyTokens.expandCTA,
                    )
                }
            }
            // Only public groups get the join button, and tapping it runs onOptionsTapped.
            if (model.isPublic) {
                FilledButton(
                    text = stringResource(model.joinCtaText),
                    colors = ButtonColorDefaults.getColors(),
                    type = ButtonTypeDefaults.getType(),
                    onClick = model.onOptionsTapped,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = HeaderGroupSpacing.infoareaPadding.padding),
                )
            }
        }
    }
}
