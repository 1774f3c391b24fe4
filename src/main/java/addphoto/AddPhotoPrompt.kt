/*
 * Draws an add-photo card as a Compose column with two rows: first an icon and title that together
 * form one tappable target for adding a photo, then a description followed by a link. The enabled
 * flag gates only the first row's click and greys only its title; the link and its callback work
 * either way. Colours and text styles come from the AppTheme and AppTypography tokens.
 */
package addphoto

import androidx.annotation.DrawableRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import theme.AppTheme
import theme.AppTypography

/** The add-photo prompts: AddPhotoPrompt.AddPhotoPromptCard(...). */
object AddPhotoPrompt

/**
 * The card under the post: [icon] and [title] add a photo through [onAddPhotoTapped] (only while
 * [enabled]); below, [description] with the [buttonLabel] link running [onSecondaryTapped].
 */
data class AddPhotoPromptModel(
    val title: String,
    val description: String,
    val buttonLabel: String,
    val onAddPhotoTapped: () -> Unit,
    val onSecondaryTapped: () -> Unit,
    val enabled: Boolean,
    @DrawableRes val icon: Int,
)

@Composable
fun AddPhotoPrompt.AddPhotoPromptCard(model: AddPhotoPromptModel) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
    ) {
        // The clickable modifier sits on the whole row, so the icon, the 8 dp gap and the title
        // all start the add-photo action.
        Row(
            modifier = Modifier.clickable(enabled = model.enabled, onClick = model.onAddPhotoTapped),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A null contentDescription leaves the icon unannounced by accessibility services; the
            // title carries the meaning.
            Icon(
                painter = painterResource(model.icon),
                contentDescription = null,
                tint = AppTheme.colors.primary.color,
            )
            Spacer(modifier = Modifier.width(8.dp))
            Text(
                text = model.title,
                style = AppTypography.labelLarge,
                color = if (model.enabled) {
                    AppTheme.Colors.Content.primary.color
                } else {
                    AppTheme.Colors.Content.disabled.color
                },
            )
        }
        Row(modifier = Modifier.padding(top = 8.dp)) {
            Text(
                text = model.description,
                style = AppTypography.bodySmall,
                color = AppTheme.Colors.Content.secondary.color,
            )
            Spacer(modifier = Modifier.width(4.dp))
            // The click area is only the label's own text, so tapping the description beside it
            // does nothing.
            Text(
                text = model.buttonLabel,
                modifier = Modifier.clickable(onClick = model.onSecondaryTapped),
                style = AppTypography.bodySmall,
                color = AppTheme.colors.primary.color,
            )
        }
    }
}
