/*
 * Describes the intro sheet's content as Android resource IDs and turns the description into
 * styled text during composition. The description ID and the ID of its bold part are private.
 * Callers get the description only through buildIntroDescription, which resolves both strings,
 * locates the bold part once per pair of strings, and applies a bold span to it.
 */
package app.evvetra.introsheet

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import app.resources.DrawableIds
import app.resources.StringResources
import app.base.viewmodel.UiState

data class IntroSheetViewState(
    val headerImage: Int =  DrawableIds.evvetra_intro_interstitial_header,
    val title: Int = StringResources.evvetra_intro_interstitial_title,
    val subTitle: Int = StringResources.evvetra_intro_interstitial_subtitle,
    private val description: Int = StringResources.evvetra_intro_interstitial_description,
    private val descriptionBoldedTextSubstring: Int = StringResources.evvetra_intro_interstitial_description_bold_text,
    val initiateEvveTraCtaText: Int = StringResources.evvetra_intro_interstitial_initiate_social_playbook_onboarding_cta,
    val dismissCtaText: Int = StringResources.evvetra_intro_interstitial_dismiss_cta,
    ): UiState() {

    /** Description text with its bolded substring styled bold; nothing is bolded when the substring is absent. */
    @Composable
    fun buildIntroDescription(): AnnotatedString {
        val fullText = stringResource(description)
        val boldedText = stringResource(descriptionBoldedTextSubstring)

        // Keyed on both strings, so the search reruns only when either one changes. indexOf finds
        // the first match; for example, 'Join us today' with bold part 'us' gives 5 to 7.
        val (startIndex, endIndex) = remember(fullText, boldedText) {
            val start = fullText.indexOf(boldedText)
            val end = if (start > -1) start + boldedText.length else -1
            start to end
        }

        return buildAnnotatedString {
            // This reads the same resource as fullText, so the indices computed above fit this
            // text.
            append(stringResource(description))
            if (startIndex > -1) addStyle(
                style = SpanStyle(fontWeight = FontWeight.Bold),
                start = startIndex,
                end = endIndex
            )
        }
    }
}
