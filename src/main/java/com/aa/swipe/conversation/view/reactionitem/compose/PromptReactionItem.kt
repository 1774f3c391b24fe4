/*
 * Shows a profile prompt and its answer as a reaction item. The prompt becomes a one-line bold
 * title, optionally led by a quote icon, and the answer is passed as the body to
 * ReactionTextContent.
 */
package com.aa.swipe.conversation.view.reactionitem.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.aa.swipe.R
import com.aa.swipe.ui.compose.theme.SwipeThemeV1Locals
import com.aa.swipe.ui.compose.theme.LocalSwipeColorScheme

/**
 * Composable for prompt reaction item.
 * This is a convenience function that wraps reactionTextContent.
 * 
 * @param prompt The prompt text to display
 * @param answer The answer text to display
 * @param showQuote Whether to show the quote icon
 */
@Composable
fun PromptReactionItem(
    prompt: String,
    answer: String,
    showQuote: Boolean
) {
    // Unlike the bio item, the title here comes from the caller's prompt text rather than a fixed
    // string resource.
    ReactionTextContent(
        title = {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // When showQuote is false, neither the icon nor its spacer is added, so the prompt
                // starts at the row's start edge.
                if(showQuote) {
                    // The icon is a fixed 16dp square, and the row's centered vertical alignment
                    // lines it up with the text.
                    Image(
                        painter = painterResource(R.drawable.ic_reaction_quote),
                        "Quote icon",
                        modifier = Modifier
                            .size(16.dp),
                    )
                    // The 10dp gap sits inside the if, so it exists only when there is an icon to
                    // separate from the prompt.
                    Spacer(modifier = Modifier.width(10.dp))
                }
                // Long prompts are cut to a single line ending in an ellipsis, which keeps the
                // title one line tall. The answer body is not limited here.
                Text(
                    text = prompt,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = TextStyle(
                        color = LocalSwipeColorScheme.current.textPrimary,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = SwipeThemeV1Locals.fontFamily.value,
                        lineHeight = 24.sp
                    ),
                )
            }
        },
        body = answer
    )
}
