/*
 * Lays out the banner as one Row: an optional icon, a weighted text Column, and a close icon. The
 * background and the border use the same shape, so the fill and the outline follow the same
 * corners. The close icon has the only click handler InfoBanner adds.
 */
package com.aa.swipe.v3.discovery.presentation.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.designtokens2.ColorToken
import app.designtokens2.applyBackground
import com.aa.swipe.R

/**
 * Both applyBackground and border use this shape, so the fill and the outline share the same 20dp
 * corners.
 */
private val InfoBannerShape = RoundedCornerShape(20.dp)

/**
 * A rounded banner: an optional icon, a bold title over a message, and a close icon that calls
 * onDismiss.
 */
@Composable
fun InfoBanner(
    title: String,
    message: String,
    backgroundColor: ColorToken,
    border: BorderStroke,
    modifier: Modifier = Modifier,
    iconRes: Int? = null,
    onDismiss: () -> Unit = {},
) {
    // The 16dp padding comes after the background and border, so it insets the content inside the
    // painted shape. spacedBy(12dp) puts a gap between the children.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .applyBackground(backgroundColor, InfoBannerShape)
            .border(border, InfoBannerShape)
            .padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // When iconRes is null, no Image is added and the Row starts with the text.
        if (iconRes != null) {
            Image(
                painter = painterResource(iconRes),
                contentDescription = null,
                modifier = Modifier.size(40.dp)
            )
        }
        // weight(1f) gives the text the width left over after the fixed-size images. This keeps
        // the close icon at the end even when the text is short.
        Column(modifier = Modifier.weight(1f)) {
            Text(text = title, fontWeight = FontWeight.Bold, fontSize = 16.sp)
            Text(text = message, fontSize = 14.sp)
        }
        // The clickable sits on the 24dp image, so the tap target is only 24dp square.
        Image(
            painter = painterResource(R.drawable.ic_close),
            contentDescription = "Close",
            modifier = Modifier
                .size(24.dp)
                .clickable { onDismiss() }
        )
    }
}
