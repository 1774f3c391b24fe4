/*
 * Lays out a post's body in a column. An image post gives a square, cropped image followed by its
 * caption. A text-only post gives its text at a height set by the model. Both end with the action
 * bar built from the model's actions, and the text-area gap token separates the items.
 */
package postblock

import actions.ActionBar
import actions.PostActions
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import app.ui.text2.Text
import coil.compose.AsyncImage
import components.PostBlockComponents
import design.tokens.ModeColor
import design.tokens.PostBlockTokens
import model.StandardPostModel

/**
 * A post's body below its author row: the square image with its caption (at most two lines) or
 * the text-only body at the model's height, then the like/comment action bar.
 */
@Composable
fun PostBlockComponents.PostBlockContent(postModel: StandardPostModel) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(PostBlockTokens.PostSpacingTokens.textAreaGap.padding),
    ) {
        // The image and textOnly parts are checked independently, so a model with both shows both,
        // and a model with neither shows only the action bar.
        postModel.contentImage?.let { image ->
            AsyncImage(
                model = image.imageUrl,
                contentDescription = image.text,
                contentScale = ContentScale.Crop,
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(1f)
                    .clip(PostBlockTokens.borderRadius.radius),
            )
            // The caption reuses the image's text, which also serves as the image's content
            // description.
            Text(
                text = image.text,
                color = ModeColor.onOnBackground,
                style = PostBlockTokens.PostTypographyTokens.body,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
            )
        }
        // The height comes from the model, so text longer than fits is cut with an ellipsis at the
        // bottom instead of making the post taller.
        postModel.textOnly?.let { textOnly ->
            Text(
                text = textOnly.text,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(textOnly.height),
                color = ModeColor.onOnBackground,
                style = PostBlockTokens.PostTypographyTokens.body,
                overflow = TextOverflow.Ellipsis,
            )
        }
        PostActions.ActionBar(postModel.actions)
    }
}
