/*
 * Renders an image content item: a bordered, rounded image box above a short caption in a column
 * that fills the available width. The box takes the column's leftover height through its weight,
 * so the image area shrinks or grows while the spacer and caption keep their natural size. The
 * image is loaded asynchronously from the model's URL, and the caption comes from the same model.
 */
package app.content

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import app.design.R
import app.tokens.clipToRadius
import app.tokens.tokenBorder
import app.tokens.tokenPadding
import app.ui.text.Text
import coil3.compose.AsyncImage
import design.tokens.ContentImageBorder
import design.tokens.MediaFillSquare
import design.tokens.PostSpacingTokens
import design.tokens.PostTypographyTokens
import design.tokens.ModeColor
import design.tokens.SemanticSpacingTokens

@Composable
fun ContentScope.Image(
    contentImageModel: ContentImageModel
) {

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The border is drawn before clipping to the same radius, so both share one rounded
        // outline and the image corners stay inside it.
        Box(
            modifier = Modifier.weight(1f).fillMaxWidth()
                .tokenBorder(ContentImageBorder.border, MediaFillSquare.radius.shape)
                .clipToRadius(MediaFillSquare.radius),
        ) {
            // FillWidth scales the image to the box width; any height beyond the box is cut off by
            // the box and image clips.
            AsyncImage(
                model = contentImageModel.imageUrl,
                contentDescription = stringResource(R.string.content_image_description),
                // weight comes from the enclosing column scope
                modifier = with(this@Column) { Modifier.fillMaxWidth().weight(1f) }
                    .clip(MediaFillSquare.radius.shape),
                contentScale = ContentScale.FillWidth,

                )
        }
        // Fixed compact gap that separates the image box from the caption.
        Spacer(
            modifier = Modifier.size(SemanticSpacingTokens.compact.value)
        )
        // The caption is capped at two lines and ends in an ellipsis when longer, so its height
        // stays bounded below the image.
        Text(
            text = contentImageModel.text,
            modifier = Modifier.fillMaxWidth().tokenPadding(PostSpacingTokens.contentPadding),
            color = ModeColor.secondary,
            style = PostTypographyTokens.body,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
        )
    }
}
