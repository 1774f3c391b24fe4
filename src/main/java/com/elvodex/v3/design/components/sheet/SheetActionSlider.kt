package com.elvodex.v3.design.components.sheet

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import collections.ImmutableList
import com.aa.swipe.v3.design.components.sheet.slider.PointSlider
import com.aa.swipe.v3.design.components.sheet.slider.RangeSliderControl
import com.aa.swipe.v3.design.components.sheet.slider.SliderOption
import com.aa.swipe.v3.design.components.sheet.slider.SliderSheet
import com.aa.swipe.v3.design.components.sheet.slider.SliderSheetSpacing
import app.design.tokens.DesignTokens

/**
 * Range variant of the slider sheet. Both selected values are reported together through
 * onValuesChange. minStepsBetweenSliders goes straight to RangeSliderControl, and a null min or
 * max is passed on without substitution.
 */
@Composable
fun SheetActionStyles.RangeSlider(
    title: String,
    subtitle: String? = null,
    options: ImmutableList<SliderOption>,
    selectedMinValue: SliderOption?,
    selectedMaxValue: SliderOption?,
    onValuesChange: (SliderOption, SliderOption) -> Unit,
    checkboxText: String?,
    checkboxChecked: Boolean,
    onCheckboxToggled: () -> Unit,
    buttonText: String,
    onButtonClick: () -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
    containerColor: Long = DesignTokens.Color.resolve(DesignTokens.Color.primaryOverlay).colorValue(),
    buttonEnabled: Boolean = true,
    minStepsBetweenSliders: Int = 0,
    content: @Composable (() -> Unit)? = null,
) {
    // Drag is passed as false here, while SingleSlider passes true. Otherwise the two sheets
    // differ only in spacing and in the slider they host.
    SliderSheet(
        title = title,
        subtitle = subtitle,
        checkboxText = checkboxText,
        checkboxChecked = checkboxChecked,
        onCheckboxToggled = onCheckboxToggled,
        buttonText = buttonText,
        buttonEnabled = buttonEnabled,
        onButtonClick = onButtonClick,
        spacing = SliderSheetSpacing.rangeSpacing,
        enableDrag = false,
        modifier = modifier,
        containerColor = containerColor,
        sliderComponent = {
            RangeSliderControl(
                options = options,
                selectedMinValue = selectedMinValue,
                selectedMaxValue = selectedMaxValue,
                onValuesChange = onValuesChange,
                minStepsBetweenSliders = minStepsBetweenSliders
            )
        },
        content = content,
        onDismiss = onDismiss,
    )
}

/**
 * Single-choice variant. containerColor defaults to the primaryOverlay token, resolved to a Long
 * on each call unless the caller supplies one.
 */
@Composable
fun SheetActionStyles.SingleSlider(
    title: String,
    subtitle: String? = null,
    options: ImmutableList<SliderOption>,
    selectedValue: SliderOption?,
    onValueChange: (SliderOption) -> Unit,
    checkboxText: String?,
    checkboxChecked: Boolean,
    onCheckboxToggled: () -> Unit,
    buttonText: String,
    onButtonClick: () -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
    containerColor: Long = DesignTokens.Color.resolve(DesignTokens.Color.primaryOverlay).colorValue(),
    buttonEnabled: Boolean = true,
    content: @Composable (() -> Unit)? = null,
) {
    // This uses the same SliderSheet as RangeSlider, but with single spacing and drag enabled. The
    // nullable selectedValue is handed to PointSlider unchanged.
    SliderSheet(
        title = title,
        subtitle = subtitle,
        checkboxText = checkboxText,
        checkboxChecked = checkboxChecked,
        onCheckboxToggled = onCheckboxToggled,
        buttonText = buttonText,
        buttonEnabled = buttonEnabled,
        onButtonClick = onButtonClick,
        spacing = SliderSheetSpacing.singleSpacing,
        enableDrag = true,
        modifier = modifier,
        containerColor = containerColor,
        sliderComponent = {
            PointSlider(
                options = options,
                selectedValue = selectedValue,
                onValueChange = onValueChange
            )
        },
        content = content,
        onDismiss = onDismiss,
    )
}
