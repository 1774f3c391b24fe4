/*
 * Lays out the scrolling main-photo step. It shows a heading and subtitle, then a 200dp rounded
 * tappable box holding the photo, a spinner or a placeholder icon, then a call-to-action label,
 * and finally a row of three photo tips. Tapping the box reports slot index 0 through onAddPhoto,
 * and taps are disabled while shouldShowLoading is true. The caller decides through
 * hasRenderableMainPhoto whether mainPhotoPainter is drawn at all, so a painter that isn't ready
 * can be passed without showing up.
 */
package com.aa.swipe.v3.onboarding.presentation.photos

import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.aa.swipe.R
import com.aa.swipe.v3.onboarding.presentation.components.defaultScrimHeight
import app.ui.text2.Text
import app.design.tokens.DesignTokens
import app.design.tokens.TypographyBodyTokens
import app.design.tokens.TypographyHeadingTokens

@Composable
fun PhotosScreenContent(
    scrollState: ScrollState,
    shouldShowLoading: Boolean,
    onAddPhoto: (Int) -> Unit,
    hasRenderableMainPhoto: Boolean,
    mainPhotoPainter: Painter,
    barsPadding: PaddingValues,
) {
    // verticalScroll comes before the padding, so the bar insets and page margins scroll along
    // with the content. The extra bottom padding of defaultScrimHeight lets the tips row scroll up
    // past that much space at the bottom.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(scrollState)
            .padding(barsPadding)
            .padding(horizontal = DesignTokens.Spacing.layout.marginPage)
            .padding(bottom = defaultScrimHeight),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        val titleStyle = TypographyHeadingTokens.zero
        val subtitleStyle = TypographyBodyTokens.zero

        Text(
            text = stringResource(R.string.onboarding_main_photo_title),
            modifier = Modifier.fillMaxWidth(),
            color = DesignTokens.Color.Semantic.text,
            style = titleStyle,
        )

        Text(
            text = stringResource(R.string.onboarding_main_photo_subtitle),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp),
            color = DesignTokens.Color.Semantic.text,
            style = subtitleStyle,
        )

        Spacer(modifier = Modifier.height(40.dp))

        // Slot 0 is the main photo.
        val onTapMainPhoto = remember(onAddPhoto) { { onAddPhoto(0) } }
        // Clipping comes before the border and clickable, so the cropped photo and the touch
        // ripple both follow the 32dp corners. Disabling the click while loading stops a second
        // tap from calling onAddPhoto(0) during an upload.
        Box(
            modifier = Modifier
                .size(200.dp)
                .clip(RoundedCornerShape(32.dp))
                .border(2.dp, DesignTokens.Color.Semantic.border.color, RoundedCornerShape(32.dp))
                .clickable(
                    enabled = !shouldShowLoading,
                    onClick = onTapMainPhoto,
                ),
            contentAlignment = Alignment.Center,
        ) {
            // The photo is drawn first, so the spinner below is layered on top of it when both
            // show.
            if (hasRenderableMainPhoto) {
                Image(
                    painter = mainPhotoPainter,
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop,
                )
            }

            // Loading shows the spinner, over the photo if there is one. When not loading, a
            // missing photo shows the placeholder icon, and an existing photo is shown alone.
            if (shouldShowLoading) {
                CircularProgressIndicator(
                    modifier = Modifier.size(36.dp),
                    color = DesignTokens.Color.Semantic.primary.color,
                    strokeWidth = 2.dp,
                )
            } else if (!hasRenderableMainPhoto) {
                Icon(
                    painter = painterResource(R.drawable.v4_user_icon),
                    contentDescription = null,
                    modifier = Modifier.size(52.dp),
                    tint = DesignTokens.Color.Semantic.icon.color,
                )
            }
        }

        // This label has no click handler; only the box above responds to taps.
        Text(
            text = stringResource(R.string.onboarding_main_photo_cta),
            modifier = Modifier.padding(top = 12.dp),
            color = DesignTokens.Color.Semantic.textAction,
            style = TypographyBodyTokens.emphasis,
        )

        Spacer(modifier = Modifier.height(40.dp))

        // SpaceEvenly gives equal gaps at both edges and between the three tips.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            PhotoTip(R.drawable.check_fill_h5_primary, stringResource(R.string.onboarding_main_photo_tip_recognizable))
            PhotoTip(R.drawable.v4_nophotofilter_icon, stringResource(R.string.onboarding_main_photo_tip_no_filters))
            PhotoTip(R.drawable.v4_prefer_show_face_icon, stringResource(R.string.onboarding_main_photo_tip_face))
        }
    }
}
