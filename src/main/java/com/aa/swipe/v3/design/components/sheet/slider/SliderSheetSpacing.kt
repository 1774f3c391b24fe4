/*
 * Groups the Dp gaps between the parts of a slider sheet: top, title, postfix, subtitle, slider,
 * checkbox and button. Two presets are provided.
 */
package com.aa.swipe.v3.design.components.sheet.slider

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

data class SliderSheetSpacing(
    val top: Dp,
    val titleToPostfix: Dp,
    val titleToSubtitle: Dp,
    val subtitleToSlider: Dp,
    val titleToSlider: Dp,
    val sliderToCheckbox: Dp,
    val checkboxToButton: Dp,
    val sliderToButton: Dp,
) {
    companion object {
        /**
         * The Single preset is the roomier one, for example 48.dp between the slider and the
         * checkbox.
         */
        val Single = SliderSheetSpacing(
            top = 32.dp,
            titleToPostfix = 8.dp,
            titleToSubtitle = 12.dp,
            subtitleToSlider = 32.dp,
            titleToSlider = 32.dp,
            sliderToCheckbox = 48.dp,
            checkboxToButton = 24.dp,
            sliderToButton = 32.dp,
        )

        /**
         * The Range preset cuts most gaps to 16.dp. Only titleToSlider matches Single at 32.dp,
         * and titleToPostfix is wider here.
         */
        val Range = SliderSheetSpacing(
            top = 16.dp,
            titleToPostfix = 12.dp,
            titleToSubtitle = 8.dp,
            subtitleToSlider = 24.dp,
            titleToSlider = 32.dp,
            sliderToCheckbox = 16.dp,
            checkboxToButton = 16.dp,
            sliderToButton = 16.dp,
        )
    }
}
