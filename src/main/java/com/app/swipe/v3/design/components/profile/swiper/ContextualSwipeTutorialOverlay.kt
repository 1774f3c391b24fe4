/*
 * Draws a static tutorial overlay that explains swiping, built only from Compose layout
 * primitives. A close icon is pinned to the top-left corner. A centered stack holds a badge, a
 * heading and a subtitle, with a row of swipe cues below it. SwipeDirection draws each cue as an
 * icon above a label, and the overlay calls it twice with mirrored alignment and opposite vertical
 * offsets. All text comes from string resources, and everything but the badge label is tinted with
 * the inverse OnBackground token. The overlay holds no state and takes no callbacks.
 */
package com.app.swipe.v3.design.components.profile.swiper

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.aa.swipe.R
import app.ui.text2.Text
import styles.background
import theme.ColorTokens.Content.OnBackground
import app.design.tokens.TypographyBodyTokens
import app.design.tokens.TypographyHeadingTokens

/**
 * Overlay showing tutorial for swiping left/right and getting to see the profile.
 */
@Composable
fun ContextualSwipeTutorialOverlay(
  modifier: Modifier = Modifier
) {

  // The Box draws the close icon and the Column in the same space, so they overlap. The icon
  // covers 24–48dp from the top-left corner, while the Column centers its content across the full
  // width.
  Box(
    modifier = modifier,
    contentAlignment = Alignment.TopStart
  ) {
    // Close button.
    Image(
      modifier = Modifier
        .padding(top = 24.dp, start = 24.dp)
        .size(24.dp)
        .align(Alignment.TopStart),
      painter = painterResource(R.drawable.ic_close),
      contentDescription = "Close button.",
      contentScale = ContentScale.Fit,
      colorFilter = ColorFilter.tint(color = OnBackground.inverse.color),
    )

    Column(
      modifier = Modifier.fillMaxWidth(),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.CenterHorizontally
    ) {
      // Fixed gap that pushes the heading group down from the top edge of the overlay.
      Spacer(modifier = Modifier.height(37.dp))
      Column(
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
      ) {
        // Rounded badge behind the heading label.
        Box(
          modifier = Modifier.background(OnBackground.inverse, CircleShape),
          contentAlignment = Alignment.TopStart
        ) {
          // The padding sets the badge size. CircleShape on a box wider than it is tall gives a
          // pill with rounded ends.
          Text(
            modifier = Modifier.padding(vertical = 4.dp, horizontal = 8.dp),
            text = stringResource(id = R.string.how_it_works),
            style = TypographyBodyTokens.Body3,
            color = OnBackground.primary,
          )
        }
        Text(
          text = stringResource(id = R.string.swipe_to_like),
          style = TypographyHeadingTokens.H3,
          color = OnBackground.inverse
        )
        Text(
          text = stringResource(id = R.string.profile_details_trigger),
          style = TypographyBodyTokens.Body1,
          color = OnBackground.inverse,
        )
      }
      // weight(1f) gives this Box the Column height left below the heading group, within the
      // Column's incoming constraint. The swipe row is then centered in that space.
      Box(
        modifier = Modifier.weight(1f),
        contentAlignment = Alignment.Center
      ) {
        Row(
          verticalAlignment = Alignment.CenterVertically,
          horizontalArrangement = Arrangement.Start
        ) {
          // Offsets move only where a cue is drawn, not the Row's measured size. The left cue sits
          // 42dp lower and the right cue 17dp higher, so their positions are staggered.
          // Alignment.End lines its label up on the side facing the tap indicator.
          SwipeDirection(
            modifier = Modifier.offset(y=(42).dp),
            contentDescription = "Swipe left to pass.",
            text = stringResource(id = R.string.pass),
            alignment = Alignment.End,
            iconRes = R.drawable.ic_pass_swipe
          )
          Spacer(
            modifier = Modifier.width(8.dp)
          )
          // Has no size modifier, so it is drawn at the drawable's intrinsic size.
          Image(
            painter = painterResource(R.drawable.ic_tap_indicator),
            contentDescription = "Swipe at the component level of the profile.",
            colorFilter = ColorFilter.tint(color = OnBackground.inverse.color),
          )
          Spacer(
            modifier = Modifier.width(5.dp)
          )
          // Alignment.Start mirrors the left cue, keeping this label on the side facing the tap
          // indicator.
          SwipeDirection(
            modifier = Modifier.offset(y=(-17).dp),
            contentDescription = "Swipe right to like.",
            text = stringResource(id = R.string.like),
            alignment = Alignment.Start,
            iconRes = R.drawable.ic_like_swipe
          )
        }
      }
    }
  }
}

/**
 * The Column is as wide as the wider of the 31dp icon and the label. The alignment argument places
 * the narrower of the two within that width.
 */
@Composable
fun SwipeDirection(
  modifier: Modifier = Modifier,
  contentDescription: String,
  text: String,
  alignment: Alignment.Horizontal,
  @DrawableRes iconRes: Int
) {
  Column(
    modifier = modifier,
    verticalArrangement = Arrangement.spacedBy(8.dp),
    horizontalAlignment = alignment
  ) {
    // ContentScale.Fit scales the drawable to fit the fixed 31×40dp box while keeping its aspect
    // ratio.
    Image(
      modifier = Modifier.size(width = 31.dp, height = 40.dp),
      painter = painterResource(iconRes),
      contentDescription = contentDescription,
      contentScale = ContentScale.Fit,
      colorFilter = ColorFilter.tint(color = OnBackground.inverse.color),
    )
    Text(
      text = text,
      style = TypographyBodyTokens.Label,
      color = OnBackground.inverse,
    )
  }
}
