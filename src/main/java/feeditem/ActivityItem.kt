/*
 * Composes one activity feed row as a horizontal line of three parts: a cropped thumbnail with a
 * badge overlaid, a sentence that takes the remaining width, and an optional unread dot. Two click
 * targets nest here. The thumbnail's own clickable handles taps on the thumbnail, and the row's
 * clickable gets taps everywhere else.
 */
package feeditem

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.AnnotatedString
import app.tokens.applyBorderRadiusToken
import app.tokens.applyColorToken
import app.tokens.applySizingToken
import app.ui.text2.Text
import coil.compose.AsyncImage
import design.tokens.AvatarThumbnail
import design.tokens.BadgeNotificationSmallTokens
import design.tokens.RowActivitySpacingTokens
import design.tokens.RowActivityUnreadColorTokens
import ui.badge.BadgeDefaults
import ui.badge.BadgeType
import ui.badge.activityBadge

/**
 * One row of the activity feed: the actor's thumbnail (tapping it runs [onProfileClick]) with the
 * activity's badge on its corner, the sentence [text], and the unread dot while [isNew]. Tapping
 * the rest of the row runs [onItemClick]. [id] (the actor's name) describes the thumbnail.
 */
@Composable
fun ActivityItem(
    id: String?,
    badgeType: BadgeType,
    text: AnnotatedString,
    iconUrl: String?,
    isNew: Boolean,
    onProfileClick: () -> Unit,
    onItemClick: () -> Unit,
) {
    // Clickable comes before padding, so the padded area is tappable too; the start padding and
    // the vertical padding values are applied as two separate steps.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onItemClick)
            .padding(start = RowActivitySpacingTokens.leftPadding.padding)
            .padding(RowActivitySpacingTokens.verticalPadding.paddingValues),
        horizontalArrangement = Arrangement.spacedBy(RowActivitySpacingTokens.itemGap.padding),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // BottomEnd alignment pins the badge to the thumbnail's bottom end corner, and the badge
        // draws above the image because it is declared later.
        Box(contentAlignment = Alignment.BottomEnd) {
            // Sizing and rounding come before clickable, so the tap target matches the thumbnail
            // itself, and this inner clickable takes those taps before the row sees them.
            AsyncImage(
                model = iconUrl,
                contentDescription = id,
                contentScale = ContentScale.Crop,
                modifier = Modifier
                    .applySizingToken(AvatarThumbnail.AvatarThumbnailMedium.size)
                    .applyBorderRadiusToken(AvatarThumbnail.borderRadius)
                    .clickable(onClick = onProfileClick),
            )
            BadgeDefaults.activityBadge(badgeType)
        }
        // weight(1f) lets the text take whatever width the thumbnail and the dot leave, so long
        // sentences wrap instead of pushing the dot out of the row.
        Text(
            text = text,
            modifier = Modifier.weight(1f),
        )
        if (isNew) {
            Box(
                modifier = Modifier
                    .applySizingToken(BadgeNotificationSmallTokens.size)
                    .applyColorToken(RowActivityUnreadColorTokens.badge, CircleShape),
            )
        }
    }
}
