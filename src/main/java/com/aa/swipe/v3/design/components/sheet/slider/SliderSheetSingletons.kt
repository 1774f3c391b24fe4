/*
 * Holds one shared composable lambda that draws the sheet drag handle.
 */
package com.aa.swipe.v3.design.components.sheet.slider

import androidx.compose.runtime.Composable
import com.elvodex.v3.design.components.sheet.SheetDragHandle

internal object SliderSheetSingletons {

    val previewLambda: @Composable () -> Unit = { SheetDragHandle() }
}
