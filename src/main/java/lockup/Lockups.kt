/*
 * Builds a post's author header in Compose: a weighted column holding the name row and the
 * subheader, then an optional call-to-action button, then an overflow menu. Lockups is an empty
 * object that serves only as the receiver, so the composable is called as Lockups.AuthorLockup.
 * The only local state is whether the dropdown is open. Every tap is handed to callbacks on
 * TopBarProps or its author, and opening or dismissing the menu is reported through
 * props.onMenuAction.
 */
package lockup

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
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
import app.ui.text2.Text
import com.aa.swipe.R
import design.tokens.PostInfoColor
import design.tokens.PostInfoSpacing
import design.tokens.PostInfoTypography
import topbar.TopBarProps

/** The lockups (rows that group an avatar/name with their actions). */
object Lockups

/**
 * A post's author row: "name connector community" over the subheader, the optional header CTA,
 * and the options icon opening [TopBarProps.menuOptions]; padded by its window insets.
 */
@Composable
fun Lockups.AuthorLockup(props: TopBarProps) {
    val author = props.author
    // remember keeps the open flag across recompositions; it starts false again once the lockup
    // leaves the composition.
    var menuShown by remember { mutableStateOf(false) }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .windowInsetsPadding(props.windowInsets),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the text column whatever width the button and icon leave, so long names
        // ellipsize instead of pushing the actions out.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(PostInfoSpacing.headerSubheadGap.padding),
        ) {
            Row(horizontalArrangement = Arrangement.spacedBy(PostInfoSpacing.itemGap.padding)) {
                Text(
                    text = author.name,
                    modifier = Modifier.clickable {
                        // A tap on the name runs both callbacks, the props' one first and then the
                        // author's.
                        props.onAuthorTapped()
                        author.onUserProfileTapped()
                    },
                    color = PostInfoColor.header,
                    style = PostInfoTypography.headerProminent,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
                // The connector and the community name appear only when a community is set; the
                // connector takes no tap and has no ellipsis.
                author.community?.let { community ->
                    Text(
                        text = author.connector,
                        color = PostInfoColor.header,
                        style = PostInfoTypography.headerRegular,
                        maxLines = 1,
                    )
                    Text(
                        text = community,
                        modifier = Modifier.clickable { author.onGroupTapped() },
                        color = PostInfoColor.header,
                        style = PostInfoTypography.headerProminent,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                    )
                }
            }
            Text(
                text = author.subheaderText,
                color = PostInfoColor.header,
                style = PostInfoTypography.subhead,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        }
        // Without headerCTAText no button is composed, even if an icon is set.
        author.headerCTAText?.let { ctaText ->
            TextButton(onClick = author.onHeaderCTATapped, enabled = author.headerCTAEnabled) {
                author.headerCTAIcon?.let {
                    Icon(painter = painterResource(it), contentDescription = null)
                }
                Text(text = ctaText, color = PostInfoColor.header, style = PostInfoTypography.headerRegular)
            }
        }
        // With no options neither the icon nor the menu is composed, so onMenuAction is never
        // called.
        if (props.menuOptions.isNotEmpty()) {
            // The Box anchors the dropdown to the icon button's position.
            Box {
                IconButton(onClick = {
                    menuShown = true
                    props.onMenuAction(true)
                }) {
                    Icon(
                        painter = painterResource(R.drawable.sns_ic_invite_card_overflow),
                        contentDescription = null,
                    )
                }
                // A dismissal closes the menu and reports false, matching the true reported when
                // the icon opened it.
                DropdownMenu(
                    expanded = menuShown,
                    onDismissRequest = {
                        menuShown = false
                        props.onMenuAction(false)
                    },
                ) {
                    // Choosing an item closes the menu and runs the option's callback; the false
                    // report is sent only by dismissal.
                    props.menuOptions.forEach { option ->
                        DropdownMenuItem(onClick = {
                            menuShown = false
                            option.onOptionTapped()
                        }) {
                            // option.option is a string resource id, resolved for the current
                            // configuration.
                            Text(text = stringResource(option.option))
                        }
                    }
                }
            }
        }
    }
}
