/*
 * Holds the future vision card's composable lambdas as object properties, so each lambda is
 * created once and the same instance is returned on every access. The two preview lambdas render
 * the same three fixed items, one as a plain card and one full width with a bottom divider and an
 * action slot.
 */
package com.aa.swipe.v3.design.components.profile.futurevision

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.aa.swipe.R
import com.aa.swipe.v3.ext.bottomDivider
import kotlinx.collections.immutable.persistentListOf
import app.discovery.sections.FutureVisionDisplayItem
import app.ui.text2.Text
import app.design.tokens.DesignTokens
import app.design.tokens.TypographyBodyTokens

/*
 * Composable lambdas used by the future vision card.
 */
internal object FutureVisionSingletons {

  /**
   * maxLines = 1 keeps a long localized title from wrapping; color and style come from design
   * tokens.
   */
  val title: @Composable () -> Unit = {
    val text = stringResource(R.string.future_vision)
    val style = TypographyBodyTokens.textStyle
    val color = DesignTokens.Color.OnBackground.primary
    Text(text = text, color = color, style = style, maxLines = 1)
  }

  /**
   * The list is rebuilt each time this lambda composes, since it is not remembered; ids 1 to 3 are
   * distinct.
   */
  val singlePreviewInHeader:
    @Composable
    () -> Unit = {
    val items = persistentListOf(
      FutureVisionDisplayItem(
        id = 1,
        title = "Wants to get married",
        subtitle = "Within a year",
        iconResId = R.drawable.ic_lucky_play
      ),
      FutureVisionDisplayItem(
        id = 2,
        title = "Wants kids",
        subtitle = "Yes",
        iconResId = R.drawable.ic_lucky_heart
      ),
      FutureVisionDisplayItem(
        id = 3,
        title = "settle down...",
        subtitle = "in a small town",
        iconResId = R.drawable.ic_lucky_map
      )
    )
    FutureVisionStable.FutureVisionCard(items = items)
  }

  /**
   * Uses the same three items as singlePreviewInHeader; the content lambda only returns Unit, so
   * the action slot emits nothing.
   */
  val carouselOnBoard:
    @Composable
    () -> Unit = {
    val items = persistentListOf(
      FutureVisionDisplayItem(
        id = 1,
        title = "Wants to get married",
        subtitle = "Within a year",
        iconResId = R.drawable.ic_lucky_play
      ),
      FutureVisionDisplayItem(
        id = 2,
        title = "Wants kids",
        subtitle = "Yes",
        iconResId = R.drawable.ic_lucky_heart
      ),
      FutureVisionDisplayItem(
        id = 3,
        title = "settle down...",
        subtitle = "in a small town",
        iconResId = R.drawable.ic_lucky_map
      )
    )
    val modifier = Modifier.fillMaxWidth().bottomDivider()
    FutureVisionStable.FutureVisionCardWithAction(
      items = items,
      modifier = modifier,
      content = { noOpUnit() }
    )
  }

  /**
   * Private, so only carouselOnBoard's content lambda calls it.
   */
  private fun noOpUnit() = Unit
}
