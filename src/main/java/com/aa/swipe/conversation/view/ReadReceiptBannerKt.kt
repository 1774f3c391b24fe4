/*
 * Draws a full-width read-receipt banner whose body text names the recipient, on a platinum
 * background with 16dp rounded corners. Its content runs left to right: a start spacer, a 34dp
 * icon, then a column with a bold one-line title above a body of up to two lines. Both texts use
 * the same font size, family and inverse on-background color, and differ only in weight and line
 * limit.
 */
package com.aa.swipe.conversation.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.design.tokens.DesignTokens
import com.aa.swipe.R
import com.aa.swipe.ui.compose.theme.SwipeThemeV1
import com.aa.swipe.ui.compose.theme.SwipeThemeV1Locals
import com.aa.swipe.v3.design.components.banner.platinumBannerBackground
import app.designtokens2.applyBackground
import androidx.compose.ui.res.painterResource
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.res.stringResource

/**
 * Passed as the angle argument to platinumBannerBackground when the banner's background color
 * token is built.
 */
private const val READ_RECEIPT_BANNER_ANGLE_DEGREES = 14

/**
 * Conversation read-receipt banner drawn on the platinum banner background.
 *
 * @param recipientName Name of the recipient.
 */
@Composable
fun ReadReceiptBanner(recipientName: String) {
    // All content is composed inside SwipeThemeV1, and both texts read their font size and family
    // from SwipeThemeV1Locals within it.
    SwipeThemeV1 {
        // The row is vertically centered, so the icon stays level with the middle of the text
        // column whether the body fills one line or two. The column's weight(1f) gives it only the
        // width left after the spacer and icon, so long text ellipsizes instead of widening the
        // row.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .applyBackground(
                    colorToken = platinumBannerBackground(READ_RECEIPT_BANNER_ANGLE_DEGREES),
                    shape = RoundedCornerShape(16.dp)
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Start padding
            Spacer(modifier = Modifier.padding(start = 20.dp))
            
            // Read receipt icon
            Image(
                painter = painterResource(id = R.drawable.ic_read_receipt),
                contentDescription = "Read receipt icon shown in the banner of the conversation.",
                modifier = Modifier.size(34.dp),
                contentScale = ContentScale.Inside
            )
            
            // Title and body
            Column(
                modifier = Modifier
                    .padding(12.dp)
                    .weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The title is cut to one line with an ellipsis. includeFontPadding = false drops
                // the platform's extra font padding, so the column padding and the 2dp spacer set
                // the gaps.
                Text(
                    text = stringResource(id = R.string.read_receipt_banner_title),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = TextStyle(
                        fontSize = SwipeThemeV1Locals.fontSize.medium,
                        fontWeight = FontWeight.Bold,
                        color = DesignTokens.Color.OnBackground.inverse.color,
                        fontFamily = SwipeThemeV1Locals.fontFamily.value,
                        platformStyle = PlatformTextStyle(includeFontPadding = false)
                    )
                )

                // Space between title and body
                Spacer(modifier = Modifier.padding(2.dp))
                
                // recipientName is passed as the format argument of the body string resource. A
                // long name that pushes the text past two lines ends in an ellipsis.
                Text(
                    text = stringResource(id = R.string.read_receipt_banner_body, recipientName),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = TextStyle(
                        fontSize = SwipeThemeV1Locals.fontSize.medium,
                        fontWeight = FontWeight.Normal,
                        color = DesignTokens.Color.OnBackground.inverse.color,
                        fontFamily = SwipeThemeV1Locals.fontFamily.value,
                        platformStyle = PlatformTextStyle(includeFontPadding = false)
                    )
                )
            }
        }
    }
}
