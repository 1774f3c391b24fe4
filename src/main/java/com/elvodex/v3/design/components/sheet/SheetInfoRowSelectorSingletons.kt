/*
 * Holds a drag handle and an info row selector sheet body as object-level composable lambdas; the
 * body fills InfoSheetContentDirect with a fixed title, image and text, shows the checkbox and
 * uses empty click handlers.
 */
package com.elvodex.v3.design.components.sheet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.design.tokens.DesignTokens
import com.aa.swipe.R

public object SheetInfoRowSelectorSingletons {
  /**
   * Same 32 by 4 dp bar as the core values handle; clip must precede background for the rounded
   * corners to show.
   */
  public val dragHandle: @Composable () -> Unit = {

    // Drag handle
    Box(
      modifier = Modifier.padding(top = 8.dp)
          .width(32.dp)
          .height(4.dp)
          .clip(RoundedCornerShape(2.dp))
          .background(DesignTokens.Color.OnBackground.quaternary.toColor())
    )
  }

  /**
   * painterResource may only be called during composition, which is why the image is loaded inside
   * the lambda rather than held as a field.
   */
  private val infoRowSelectorSheet: @Composable () -> Unit = {

    // Info row selector sheet
    val mockImageRes: Painter = painterResource(R.drawable.img_essential_app)
    InfoSheetContentDirect(
      header = null,
      title = "Essential App",
      painter = mockImageRes,
      ephemeralTitle = "Strava",
      description = "Crazy Rich Asians is a satirical 2013 romantic comedy novel by Kevin Kwan. Crazy Rich Asians is a satirical 2013 romantic comedy novel by Kevin Kwan.",
      onRowClick = {},
      onInfoClick = {},
      showCheckbox = true,
    )
  }

}
