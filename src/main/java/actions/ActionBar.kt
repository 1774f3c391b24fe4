package actions

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.post.PostActionsModel
import app.tokens.applySpacingPadding
import app.ui.text2.Text
import design.tokens.ButtonBarPostActionsSpacing
import design.tokens.ModeColor

/** The post action bars. */
object PostActions

/**
 * The like and comment buttons of a post with their counts; the like count is shown in the
 * primary colour while the post is liked.
 */
@Composable
fun PostActions.ActionBar(model: PostActionsModel) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .applySpacingPadding(ButtonBarPostActionsSpacing.padding),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        TextButton(onClick = model.likeTapped) {
            Text(
                text = model.likeCount.toString(),
                color = if (model.isPostLiked) ModeColor.primary else ModeColor.onOnBackground,
            )
        }
        TextButton(onClick = model.commentTapped) {
            Text(text = model.commentCount.toString(), color = ModeColor.onOnBackground)
        }
    }
}
