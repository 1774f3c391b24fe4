/*
 * Renders a like-style toast as a composable: a rounded, full-width row with a 32dp circular
 * avatar on the left and a text column on the right. Colors come from the current
 * LocalColorTokens, which are read once at the top and reused for the background, the avatar ring
 * and both lines of text. The avatar is a stack in which later layers paint over earlier ones:
 * first the image or a placeholder, then the ring, then the heart badge. The image and subtitle
 * are optional, and a null value changes the layout as noted below.
 */
package com.aa.swipe.v3.design.components.toast

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.aa.swipe.R
import design.tokens.SemanticBodyTypographyTokens
import design.tokens.SemanticColor
import tracking.PhotoType
import tracking.TrackedAsyncImage
import locals.LocalColorTokens
import app.ui.text2.Text
import app.tokens.ColorToken
import app.tokens.applyColorToken

/**
 * Toast Model: Like Type
 */
@Composable
fun ToastDefaults.Like(
    title: String,
    modifier: Modifier = Modifier,
    imageUrl: String? = null,
    subtitle: String? = null
) {
    // Because the colors come from a composition local, the toast takes on whatever token set is
    // provided above it in the composition.
    val colors = LocalColorTokens.current
    val backgroundToken = ColorToken(colors.background.color)
    // The same foreground token colors the avatar ring, the title and the subtitle, so changing it
    // recolors all three.
    val borderToken = ColorToken(colors.compToastColorForeground.color)

    // The caller's modifier is applied first. The background follows, and the 20dp by 16dp padding
    // then sits inside the filled rounded area, so the fill covers the padding.
    Row(
        modifier = modifier
            .applyColorToken(
                colorToken = backgroundToken,
                shape = RoundedCornerShape(16.dp)
            )
            .padding(horizontal = 20.dp, vertical = 16.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Avatar Container (Left side)
        Box(contentAlignment = Alignment.Center) {
            // Image Shape
            if (imageUrl != null) {
                // The image loads imageUrl as a thumbnail and is cropped to fill the 32dp circle.
                // The dark surface fill sits beneath it inside the same clip.
                TrackedAsyncImage(
                    model = imageUrl,
                    contentDescription = "Toast User Avatar",
                    modifier = Modifier
                        .size(32.dp)
                        .clip(CircleShape)
                        .applyColorToken(SemanticColor.Surface.dark),
                    contentScale = ContentScale.Crop,
                    photoType = PhotoType.THUMBNAIL
                )
            } else {
                // The placeholder keeps the same 32dp size, circular clip and fill, so the ring
                // and badge line up the same way whether or not an image URL is given.
                Box(modifier = Modifier.size(32.dp).clip(CircleShape).applyColorToken(SemanticColor.Surface.dark))
            }

            // Border
            // StandardBorderWidth: 1.5dp
            Box(
                modifier = Modifier
                    .size(32.dp)
                    .border(1.5.dp, borderToken.color, CircleShape)
            )

            // Icon
            // Container: 32x32, heart badge anchored at the bottom
            Box(
                modifier = Modifier.size(32.dp),
                contentAlignment = Alignment.BottomCenter
            ) {
                // The badge is aligned to the bottom center and then offset 6dp down, so its 14dp
                // height sticks 6dp past the avatar's lower edge. The offset does not change the
                // measured size, so the row does not grow to fit it. Color.Unspecified keeps the
                // drawable's own colors instead of tinting them.
                Icon(
                    painter = painterResource(id = R.drawable.aa_likes_24px),
                    contentDescription = "Heart",
                    modifier = Modifier
                        .size(16.dp, 14.dp) // 16x14
                        .offset(y = 6.dp),
                    tint = Color.Unspecified
                )
            }
        }

        // Text Container
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(2.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // Headline
            Text(
                text = title,
                color = borderToken,
                style = SemanticBodyTypographyTokens.mediumProminent
            )
            
            // Optional subtitle
            if (subtitle != null) {
                // The subtitle sits 2dp under the title in the smaller style. When it is null, the
                // column holds only the title.
                Text(
                    text = subtitle,
                    color = borderToken,
                    style = SemanticBodyTypographyTokens.small
                )
            }
        }
    }
}
