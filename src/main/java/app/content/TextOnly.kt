/*
 * Renders a text-only post as a fixed-height colored card. The word count picks the type size, and
 * the card height divided by that line height sets how many lines may show. The text layout then
 * reports whether the text was cut off, and only then is a read-more label shown below it. The
 * background color is chosen from six tokens by the post id, so a given post keeps the same color.
 */
package app.content

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import app.tokens.ColorToken
import app.tokens.TypographyToken
import app.tokens.clipToRadius
import app.designtokens2.tokenBackground
import app.tokens.tokenBorder
import app.ui.text.Text
import design.tokens.ContentColor.TextPost
import design.tokens.ContentTextOnly
import design.tokens.ContentTextOnly.TextOnlySpacing
import design.tokens.ContentTextOnly.TextOnlyTypography
import design.tokens.PostSpacingTokens
import design.tokens.PostTypographyTokens
import design.tokens.SemanticColor
import design.tokens.ModeColor

@Composable
fun ContentScope.TextOnly(
    textOnlyModel: TextOnlyModel
) {

    val textStyle = textOnlyTypography(textOnlyModel.text)
    // Allows two lines fewer than the card height fits, with a floor of one; for example, a 200
    // height and 24 line height give 8 minus 2, so 6 lines, while a 40 height gives -1, raised to
    // 1.
    val textMaxLines = ((textOnlyModel.height / textStyle.lineHeight)
        .toInt() - 2)
        .coerceAtLeast(1)

    // Set from each text layout, so it tracks whether the main text currently overflows its line
    // limit.
    var expanded by remember { mutableStateOf(false) }

    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier.fillMaxWidth()
            .height(textOnlyModel.height)
            .tokenBorder(ContentTextOnly.border, ContentTextOnly.radius.shape)
            .clipToRadius(ContentTextOnly.radius)
            .tokenBackground(backgroundColorToken(textOnlyModel.postId.toString()))
            .padding(TextOnlySpacing.textArea.padding)
    ) {

        //Main Post
        Text(
            text = textOnlyModel.text,
            modifier = Modifier.fillMaxWidth(),
            color = ModeColor.secondary,
            style = textStyle,
            overflow = TextOverflow.Ellipsis,
            maxLines = textMaxLines,
            onTextLayout = {
                expanded = it.hasVisualOverflow
            }
        )

        // The read-more label appears only when the main text was truncated.
        if (expanded) {
            Text(
                text = textOnlyModel.readMoreText,
                modifier = Modifier.fillMaxWidth().padding(top = PostSpacingTokens.verticalPadding.value),
                color = SemanticColor.secondary,
                style = PostTypographyTokens.readMore,
                textAlign = TextAlign.Start
            )
        }
    }
}

@Composable
private fun backgroundColorToken(text: String): ColorToken {
    // Sums the character codes; for post id 12 the string "12" gives 49 plus 50, so 99, and 99 mod
    // 6 picks index 3, the fourth token.
    val seed = text.toCharArray().sumOf { it.code }
    val colorTokens = listOf(
        TextPost.textPost1,
        TextPost.textPost2,
        TextPost.textPost3,
        TextPost.textPost4,
        TextPost.textPost5,
        TextPost.textPost6
    )
    val index = seed % colorTokens.size
    return colorTokens[index]
}

@Composable
private fun textOnlyTypography(text: String): TypographyToken {
    val wordCount = wordCount(text)
    // Fewer words get larger type: up to 6 words is large, 7 to 20 is medium, and more is small;
    // empty text counts as 0 words and is large.
    return when (wordCount) {
        in 0..6 -> TextOnlyTypography.large
        in 7..20 -> TextOnlyTypography.medium
        else -> TextOnlyTypography.small
    }
}

/**
 * Leading whitespace or an empty string produces empty pieces, which the filter drops so they are
 * not counted as words.
 */
private fun wordCount(text: String): Int =
    text.split("\\s+".toRegex()).filter { it.isNotEmpty() }.size
