/*
 * Shows a bio as a reaction item: a fixed, localized bold heading from string resources sits above
 * the given bio text, and both are handed to ReactionTextContent to lay out.
 */
package com.aa.swipe.conversation.view.reactionitem.compose

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.aa.swipe.R
import com.aa.swipe.ui.compose.theme.SwipeThemeV1Locals
import com.aa.swipe.ui.compose.theme.LocalSwipeColorScheme

/**
 * Composable for bio reaction item.
 * This is a convenience function that wraps reactionTextContent.
 * 
 * @param bio The bio text to display
 */
@Composable
fun BioReactionItem(bio: String) {
    // The title is passed as a composable lambda and the body as plain text, so only the heading
    // is styled here. Its color and font family come from the theme's composition locals, so they
    // follow whichever theme is active.
    ReactionTextContent(
        title = {
            Text(
                text = stringResource(id = R.string.musing_bio_reaction_message),
                style = TextStyle(
                    color = LocalSwipeColorScheme.current.textPrimary,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = SwipeThemeV1Locals.fontFamily.value,
                    lineHeight = 24.sp
                ),
            )
        },
        body = bio
    )
}
