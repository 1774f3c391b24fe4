/*
 * Renders a full-screen age assurance page: a title, a body text, a tappable photo image, a row of
 * three captioned icons, and a footer with an optional contact-care line, a primary upload button
 * and legal text with an embedded link. CaptureAgeAssurancePage binds the view model's state to
 * CaptureAgeAssuranceContent, which is stateless and reports taps through two callbacks. Those
 * callbacks become PhotoUploadTapped and ContactCareTapped actions on the view model. State
 * decides only two things here: whether uploads are enabled (the image tap and the button) and
 * whether the contact-care line is shown. The legal link alone is handled inside the view by
 * launching WebViewActivity.
 */
package com.aa.swipe.captureageassurance.view

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import com.aa.swipe.captureageassurance.model.CaptureAgeAssuranceAction
import com.aa.swipe.captureageassurance.model.CaptureAgeAssuranceState
import com.aa.swipe.captureageassurance.viewmodel.CaptureAgeAssuranceViewModel
import com.elvodex.mvi.view.RegisterViewModel
import com.aa.swipe.onboarding.ui.compose.OnboardingButtonPrimary
import com.app.swipe.ui.compose.asString
import com.aa.swipe.ui.compose.theme.AppTheme
import com.aa.swipe.ui.compose.theme.SwipeThemeV1
import com.aa.swipe.webview.WebViewActivity

@Composable
internal fun CaptureAgeAssurancePage(
    viewModel: CaptureAgeAssuranceViewModel,
) {
    // Registers the view model with no-op second and command handlers, so commands the view model
    // emits are ignored on this page. The content lambda receives a state holder, and reading
    // state.value inside it makes the page recompose whenever the view model publishes a new
    // state.
    RegisterViewModel(viewModel, {}, onCommand = { }) { state ->
        SwipeThemeV1 {
            // The Boolean passed to onPhotoUpload is forwarded unchanged into PhotoUploadTapped,
            // so the view model can tell which control started the upload.
            CaptureAgeAssuranceContent(
                state = state.value,
                onPhotoUpload = {
                    viewModel.dispatchAction(CaptureAgeAssuranceAction.PhotoUploadTapped(it))
                },
                onContactCare = {
                    viewModel.dispatchAction(CaptureAgeAssuranceAction.ContactCareTapped)
                }
            )
        }
    }
}

/**
 * Stateless body of the page, so it can be previewed or tested with any CaptureAgeAssuranceState
 * and stub callbacks. The photo image calls onPhotoUpload(false) and the primary button calls
 * onPhotoUpload(true). onContactCare fires from the contact-care text, but only while that text is
 * visible.
 */
@Composable
fun CaptureAgeAssuranceContent(
    state: CaptureAgeAssuranceState,
    onPhotoUpload: (Boolean) -> Unit,
    onContactCare: () -> Unit,
) {
    // Outer column fills the screen. The upper content column takes weight 1f, so it absorbs all
    // leftover height and pushes the footer column to the bottom edge.
    Column(modifier = Modifier.fillMaxSize()) {
        // Holds the scrolling-free informational content. Because of the weight, if it is taller
        // than the space left, it is squeezed rather than moving the footer.
        Column(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .weight(1f)
        ) {
            Text(
                text = 2131951806.asString(),
                modifier = Modifier.padding(top = 60.dp, bottom = 16.dp),
                textAlign = TextAlign.Start,
                style = TextStyle(
                    color = AppTheme.colors.primaryText,
                    fontSize = AppTheme.textSizes.title,
                    fontWeight = FontWeight.Bold,
                    fontFamily = AppTheme.fonts.primary,
                    platformStyle = PlatformTextStyle(includeFontPadding = false),
                )
            )
            Text(
                text = 2131951802.asString(),
                modifier = Modifier.padding(bottom = 35.dp),
                textAlign = TextAlign.Start,
                style = TextStyle(
                    color = AppTheme.colors.primaryText,
                    fontSize = AppTheme.textSizes.body,
                    fontWeight = FontWeight.Normal,
                    fontFamily = AppTheme.fonts.primary,
                    platformStyle = PlatformTextStyle(includeFontPadding = false),
                )
            )
            // Large image that doubles as an upload trigger when tapped. It is centred in the
            // column by align and cropped to its bounds by ContentScale.Crop.
            Image(
                painter = painterResource(2131230922),
                contentDescription = "Upload Photo",
                modifier = Modifier
                    .padding(bottom = 33.dp)
                    .clickable {
                        // Tapping the image only uploads when uploading is enabled
                        if (state.isUploadEnabled) {
                            // Sends false, unlike the primary button which sends true, so the same
                            // action carries which control was used.
                            onPhotoUpload(false)
                        }
                    }
                    .align(Alignment.CenterHorizontally),
                contentScale = ContentScale.Crop,
            )
            // Three icon-and-caption columns spaced evenly across the full width and aligned to
            // their tops. Each caption is fixed at 100dp wide, so longer captions wrap instead of
            // widening their column.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 21.dp),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.Top,
            ) {
                Column(modifier = Modifier.wrapContentWidth()) {
                    Image(
                        painter = painterResource(2131230924),
                        contentDescription = "Upload Photo",
                        modifier = Modifier
                            .padding(bottom = 10.dp)
                            .align(Alignment.CenterHorizontally),
                        contentScale = ContentScale.Crop,
                    )
                    Text(
                        text = 2131951803.asString(),
                        modifier = Modifier.width(100.dp),
                        textAlign = TextAlign.Center,
                        style = TextStyle(
                            color = AppTheme.colors.primaryText,
                            fontSize = AppTheme.textSizes.body,
                            fontWeight = FontWeight.Normal,
                            fontFamily = AppTheme.fonts.primary,
                            platformStyle = PlatformTextStyle(includeFontPadding = false),
                        )
                    )
                }
                Column(modifier = Modifier.wrapContentWidth()) {
                    Image(
                        painter = painterResource(2131230926),
                        contentDescription = "Upload Photo",
                        modifier = Modifier
                            .padding(bottom = 10.dp)
                            .align(Alignment.CenterHorizontally),
                        contentScale = ContentScale.Crop,
                    )
                    Text(
                        text = 2131951805.asString(),
                        modifier = Modifier.width(100.dp),
                        textAlign = TextAlign.Center,
                        style = TextStyle(
                            color = AppTheme.colors.primaryText,
                            fontSize = AppTheme.textSizes.body,
                            fontWeight = FontWeight.Normal,
                            fontFamily = AppTheme.fonts.primary,
                            platformStyle = PlatformTextStyle(includeFontPadding = false),
                        )
                    )
                }
                Column(modifier = Modifier.wrapContentWidth()) {
                    Image(
                        painter = painterResource(2131230925),
                        contentDescription = "Upload Photo",
                        modifier = Modifier
                            .padding(bottom = 10.dp)
                            .align(Alignment.CenterHorizontally),
                        contentScale = ContentScale.Crop,
                    )
                    Text(
                        text = 2131951804.asString(),
                        modifier = Modifier.width(100.dp),
                        textAlign = TextAlign.Center,
                        style = TextStyle(
                            color = AppTheme.colors.primaryText,
                            fontSize = AppTheme.textSizes.body,
                            fontWeight = FontWeight.Normal,
                            fontFamily = AppTheme.fonts.primary,
                            platformStyle = PlatformTextStyle(includeFontPadding = false),
                        )
                    )
                }
            }
        }
        // Footer column with 36dp side padding, centring its children: the contact-care text, the
        // button and the legal text.
        Column(
            modifier = Modifier
                .padding(bottom = 20.dp)
                .padding(horizontal = 36.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The context is read here in composition because LocalContext.current cannot be read
            // inside the click lambda, which runs outside composition.
            val context = LocalContext.current
            val legalText = 2131954342.asString()
            val linkText = 2131954341.asString()
            val linkUrl = 2131952214.asString()
            // Case-insensitive search for the link phrase inside the legal sentence. For example,
            // with the phrase found at index 30 and 5 characters long, the bold style and URL
            // annotation cover offsets 30 to 35. If the phrase is not found, indexOf returns -1,
            // the text stays plain and taps do nothing.
            val linkStart = legalText.indexOf(linkText, ignoreCase = true)
            val annotatedLegalText = buildAnnotatedString {
                append(legalText)
                // Base span over the whole legal text, so it takes the theme's primary text colour
                // and carries no underline.
                addStyle(
                    SpanStyle(
                        color = AppTheme.colors.primaryText,
                        textDecoration = TextDecoration.None,
                    ),
                    0,
                    legalText.length
                )
                // Mark the link part bold and attach its URL
                if (linkStart >= 0) {
                    addStyle(SpanStyle(fontWeight = FontWeight.Bold), linkStart, linkText.length + linkStart)
                    addStringAnnotation("URL", linkUrl, linkStart, linkText.length + linkStart)
                }
            }
            // The contact-care message animates in and out as state.contactCareVisibility changes.
            // Its strings are resolved only while the message is shown.
            AnimatedVisibility(visible = state.contactCareVisibility) {
                val contactCare = stringResource(2131951800)
                // The contact-care name is passed as a format argument, and its position is then
                // found with a case-sensitive indexOf on the formatted result.
                val contactCareMessage = stringResource(2131951801, contactCare)
                val contactCareStart = contactCareMessage.indexOf(contactCare)
                val contactCareText = buildAnnotatedString {
                    append(contactCareMessage)
                    // Styles the text before the name with no underline. The next span makes the
                    // name itself bold.
                    addStyle(
                        SpanStyle(
                            color = AppTheme.colors.primaryText,
                            textDecoration = TextDecoration.None,
                        ),
                        0,
                        contactCareStart
                    )
                    addStyle(
                        SpanStyle(fontWeight = FontWeight.Bold),
                        contactCareStart,
                        contactCare.length + contactCareStart
                    )
                }
                // The whole message is clickable, not just the bold name, so a tap anywhere on it
                // calls onContactCare.
                Text(
                    text = contactCareText,
                    modifier = Modifier
                        .padding(bottom = 10.dp)
                        .clickable { onContactCare() },
                    textAlign = TextAlign.Center,
                    style = TextStyle(
                        color = AppTheme.colors.primaryText,
                        fontSize = AppTheme.textSizes.small,
                        fontWeight = FontWeight.Normal,
                        fontFamily = AppTheme.fonts.primary,
                        platformStyle = PlatformTextStyle(includeFontPadding = false),
                    )
                )
            }
            // Arguments are passed by position: label, click handler, modifier, then the enabled
            // flag. With state.isUploadEnabled false, the button is disabled and
            // onPhotoUpload(true) cannot fire.
            OnboardingButtonPrimary(
                2131951807.asString(),
                { onPhotoUpload(true) },
                Modifier.fillMaxWidth(),
                state.isUploadEnabled,
            )
            // ClickableText passes the character offset of each tap to onClick. Looking up URL
            // annotations over the range offset to offset returns only those spanning that
            // character, so taps outside the link phrase find nothing and are ignored.
            ClickableText(
                text = annotatedLegalText,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp),
                style = TextStyle(
                    color = AppTheme.colors.primaryText,
                    fontSize = AppTheme.textSizes.body,
                    fontWeight = FontWeight.Normal,
                    fontFamily = AppTheme.fonts.primary,
                    textAlign = TextAlign.Center,
                    platformStyle = PlatformTextStyle(includeFontPadding = false),
                ),
                onClick = { offset ->
                    annotatedLegalText.getStringAnnotations("URL", offset, offset).firstOrNull()?.let {
                        // Opens the annotated URL in WebViewActivity using the context captured
                        // during composition. The null argument and three true flags are passed as
                        // newIntent's positional parameters.
                        context.startActivity(
                            WebViewActivity.newIntent(context, null, it.item, true, true, true)
                        )
                    }
                }
            )
        }
    }
}
