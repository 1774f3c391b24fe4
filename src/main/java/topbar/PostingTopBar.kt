/*
 * Draws the create-post screen's top bar as one row: a close icon, a weighted column, and the post
 * button. The column holds the title, a tappable group selector and a description. All text and
 * callbacks come from the model's PostingTopBarContent, except the close action, which TopBarModel
 * carries on its own. The post button's enabled state and its text colour are both driven by
 * ctaEnabled.
 */
package topbar

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.aa.swipe.R
import postingbar.PostingTopBarContent
import theme.AppTheme
import theme.AppTypography

/** The kinds of top bar; [Posting] is the create-post screen's bar. */
object TopBarType {
    /**
     * The bar is declared as an extension on this object, so it is called as
     * TopBarType.Posting.PostingTopBar(model).
     */
    object Posting
}

/** A top bar's [content] and what its close icon runs. */
data class TopBarModel(
    val content: PostingTopBarContent,
    val onNavigationClick: () -> Unit,
)

/**
 * The create-post bar: close icon, title, the group selector above its description, and the post
 * button.
 */
@Composable
fun TopBarType.Posting.PostingTopBar(model: TopBarModel) {
    /**
     * Read once, so each element below can use content directly.
     */
    val content = model.content
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The close icon only calls onNavigationClick; what closing means is left to the caller.
        IconButton(onClick = model.onNavigationClick) {
            Icon(
                painter = painterResource(R.drawable.ic_close),
                contentDescription = null,
                tint = AppTheme.Colors.Content.primary.color,
            )
        }
        // weight(1f) gives the column all the width the close icon and post button leave, keeping
        // the button at the row's end.
        Column(modifier = Modifier.weight(1f)) {
            // content.title is a string resource id that is resolved here.
            Text(
                text = stringResource(content.title),
                style = AppTypography.title,
                color = AppTheme.Colors.Content.primary.color,
            )
            // The whole selector row, image and label together, is one tap target for the group
            // selector's onClick.
            Row(
                modifier = Modifier.clickable(onClick = content.groupSelector.onClick),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // When imageUrl is null, both the 20 dp round image and the 4 dp spacer are left
                // out, so the label starts at the row's edge.
                content.groupSelector.imageUrl?.let { url ->
                    AsyncImage(
                        model = url,
                        contentDescription = null,
                        modifier = Modifier
                            .size(20.dp)
                            .clip(CircleShape),
                    )
                    Spacer(modifier = Modifier.width(4.dp))
                }
                Text(
                    text = content.groupSelector.label,
                    style = AppTypography.labelMedium,
                    color = AppTheme.Colors.Content.primary.color,
                )
            }
            // The description sits under the selector in the secondary content colour.
            Text(
                text = content.description,
                style = AppTypography.bodySmall,
                color = AppTheme.Colors.Content.secondary.color,
            )
        }
        // With ctaEnabled false, the TextButton ignores taps, so onPostTapped cannot fire.
        TextButton(
            onClick = content.onPostTapped,
            enabled = content.ctaEnabled,
            modifier = Modifier.padding(end = 8.dp),
        ) {
            // The text sets its colour explicitly, so that colour is what shows in both states:
            // primary when enabled, the disabled content colour otherwise.
            Text(
                text = content.ctaText,
                color = if (content.ctaEnabled) {
                    AppTheme.colors.primary.color
                } else {
                    AppTheme.Colors.Content.disabled.color
                },
            )
        }
    }
}
