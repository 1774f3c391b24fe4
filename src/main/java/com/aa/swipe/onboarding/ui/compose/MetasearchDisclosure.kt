/*
 * Renders a centered disclosure paragraph in which the learn-more phrase, when it appears inside
 * the full disclosure text, becomes an underlined link that opens learnMoreUrl. Both strings come
 * from resources, so the link appears only when the localized full text contains the localized
 * phrase exactly; otherwise the whole text shows with no link.
 */
package com.aa.swipe.onboarding.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withLink
import androidx.compose.ui.text.withStyle
import com.aa.swipe.R
import components.AppText
import app.design.tokens.DesignTokens
import app.design.tokens.TypographyBodyTokens

@Composable
internal fun MetasearchDisclosure(
    learnMoreUrl: String,
    modifier: Modifier = Modifier,
) {
    val learnMore = stringResource(R.string.student_metasearch_disclosure_learn_more)
    val fullText = stringResource(R.string.student_metasearch_disclosure)
    val annotated = buildAnnotatedString {
        // indexOf is case-sensitive and finds only the first match; for "Ads shown. Learn more"
        // with phrase "Learn more", index is 11, so the prefix is chars 0–10 and the suffix starts
        // at 21, which is empty.
        val index = fullText.indexOf(learnMore)
        if (index < 0) {
            append(fullText)
            return@buildAnnotatedString
        }

        append(fullText.substring(0, index))
        withLink(LinkAnnotation.Url(url = learnMoreUrl)) {
            withStyle(SpanStyle(textDecoration = TextDecoration.Underline)) {
                append(learnMore)
            }
        }
        append(fullText.substring(index + learnMore.length))
    }

    AppText(
        text = annotated,
        modifier = modifier,
        color = DesignTokens.Color.OnDarkBackground.primary,
        style = TypographyBodyTokens.md,
        textAlign = TextAlign.Center,
    )
}
