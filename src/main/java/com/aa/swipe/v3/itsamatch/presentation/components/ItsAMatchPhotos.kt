/*
 * Draws the match hero: two overlapping circular profile photos flanked by two star clusters in
 * opposite corners. Hero stacks three children in one centered Box: a star column pinned
 * bottom-start, the padded photo row, and a second star column pinned top-end. Later Box children
 * draw above earlier ones. Every composable here is an extension on the PhotosScope object. Photos
 * lays the match's photo over the user's own, and Photo clips each image to a circle over an
 * inverse-colored fill and border.
 */
package com.aa.swipe.v3.itsamatch.presentation.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import com.aa.swipe.R
import app.designtokens2.applyBackground
import app.design.tokens.DesignTokens
import profile.model.MatchPhotosModel
import tracking.PhotoType
import tracking.TrackedAsyncImage

@Composable
internal fun PhotosScope.Hero(matchPhotosModel: MatchPhotosModel) {
    Box(
        contentAlignment = Alignment.Center,
    ) {
        with(PhotosScope) {
            // Pinned to the bottom-start corner of the hero Box and drawn first, so the photos
            // render above this cluster where they overlap.
            Stars(
                verticalArrangement = Arrangement.Top,
                modifier = Modifier.align(Alignment.BottomStart),
            )
            // Insets the photo row by 34.dp per side and 18.dp top and bottom, giving a hero of
            // about 277 + 68 = 345.dp wide and 150 + 36 = 186.dp tall whose corner margins hold
            // the star columns.
            Box(modifier = Modifier.padding(horizontal = 34.dp, vertical = 18.dp)) {
                Photos(
                    matchPhotoUrl = matchPhotosModel.matchPhotoUrl,
                    myPhotoUrl = matchPhotosModel.myPhotoUrl,
                )
            }
            // Drawn after the photos, so this top-end cluster renders above them wherever the two
            // overlap.
            Stars(
                verticalArrangement = Arrangement.Bottom,
                modifier = Modifier.align(Alignment.TopEnd),
            )
        }
    }
}

/**
 * Two star images in a column with an 8.dp gap; the second is inset 24.dp from the start, making
 * the column 48.dp wide, so the centered 12.dp first star sits at about 18–30.dp and the pair
 * reads as a diagonal.
 */
@Composable
private fun PhotosScope.Stars(verticalArrangement: Arrangement.Vertical, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = verticalArrangement,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(
            painter = painterResource(R.drawable.ic_match_star_1),
            contentDescription = stringResource(R.string.match_star_primary_content_description),
            modifier = Modifier.size(width = 12.dp, height = 17.dp),
        )
        Spacer(modifier = Modifier.size(width = 12.dp, height = 8.dp))
        Image(
            painter = painterResource(R.drawable.ic_match_star_2),
            contentDescription = stringResource(R.string.match_star_secondary_content_description),
            modifier = Modifier
                .padding(start = 24.dp)
                .size(width = 24.dp, height = 28.dp),
        )
    }
}

@Composable
private fun PhotosScope.Photos(matchPhotoUrl: String?, myPhotoUrl: String?) {
    // Negative spacing makes the two photos overlap; the first one is drawn on top.
    Row(
        horizontalArrangement = Arrangement.spacedBy((-23).dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // zIndex(1F) lifts the match's photo above the user's, which as the later Row child would
        // otherwise draw on top; the Row is 150 + 150 − 23 = 277.dp wide.
        Photo(
            url = matchPhotoUrl,
            modifier = Modifier.zIndex(1F),
        )
        Photo(
            url = myPhotoUrl,
        )
    }
}

/**
 * Shared by the outer circle and the image so the fill, border and cropped photo all line up at
 * the same 150.dp size.
 */
private val PHOTO_SIZE = 150.dp

/**
 * url may be null and is handed unchanged to TrackedAsyncImage; the Box's fill still draws a
 * circle of the inverse background color behind whatever the image shows.
 */
@Composable
private fun PhotosScope.Photo(url: String?, modifier: Modifier = Modifier) {
    // Clip comes before applyBackground so the fill is circular, and the 4.dp border is drawn
    // inside the 150.dp bounds over the rim of the image.
    Box(
        modifier = modifier
            .size(PHOTO_SIZE)
            .clip(CircleShape)
            .applyBackground(DesignTokens.Color.OnBackground.inverse)
            .border(4.dp, DesignTokens.Color.OnBackground.inverse.color, CircleShape),
    ) {
        // Crop scales the image to fill the 150.dp square and its own clip keeps the corners
        // hidden; PhotoType.FACE_PHOTO is passed through to the tracking image.
        TrackedAsyncImage(
            model = url,
            contentDescription = stringResource(R.string.match_photo_content_description),
            modifier = Modifier
                .size(PHOTO_SIZE)
                .clip(CircleShape),
            photoType = PhotoType.FACE_PHOTO,
            contentScale = ContentScale.Crop,
        )
    }
}
