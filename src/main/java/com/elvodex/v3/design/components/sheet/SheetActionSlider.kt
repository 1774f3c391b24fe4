/*
 * Two composable extensions on SheetActionStyles build a slider sheet by delegating to
 * SliderSheet. They pass the caller's title, subtitle, checkbox and button arguments straight
 * through, and always set hideBeforeButtonClick to false. Into the slider slot they plug either a
 * two-value RangeSliderControl or a SingleSliderControl. Neither function keeps state of its own:
 * the selected options arrive as parameters, and every change leaves only through the callbacks.
 * The caller must therefore store the new selection and pass it back in on recomposition.
 * containerColor is forwarded as SliderSheet's scrimColor, and the optional content lambda goes to
 * titlePostfixComposable, so a null leaves that slot empty.
 */
package com.elvodex.v3.design.components.sheet

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import kotlinx.collections.immutable.ImmutableList
import com.aa.swipe.v3.design.components.sheet.slider.RangeSliderControl
import com.aa.swipe.v3.design.components.sheet.slider.SliderOption
import com.aa.swipe.v3.design.components.sheet.slider.SliderSheet
import com.aa.swipe.v3.design.components.sheet.slider.SliderSheetSpacing
import com.aa.swipe.v3.design.components.sheet.slider.SingleSliderControl
import app.design.tokens.DesignTokens

/**
 * Range variant: selectedMinValue and selectedMaxValue may be null and are handed to
 * RangeSliderControl unchanged as minOption and maxOption. onValuesChange is passed through as is,
 * so it receives both options on each change. minStepsBetweenSliders becomes the control's
 * minDistance and defaults to 0. checkboxText is also nullable and becomes SliderSheet's
 * checkboxLabel. Unlike SingleSlider, this variant uses SliderSheetSpacing.Range.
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
    containerColor: Color = DesignTokens.Color.primaryOverlay.color,
    buttonEnabled: Boolean = true,
    minStepsBetweenSliders: Int = 0,
    content: @Composable (() -> Unit)? = null,
) {
    // The two sheets differ only in spacing and in the slider they host.
    SliderSheet(
        title = title,
        subtitle = subtitle,
        checkboxLabel = checkboxText,
        isCheckboxChecked = checkboxChecked,
        onCheckboxToggled = onCheckboxToggled,
        buttonText = buttonText,
        buttonEnabled = buttonEnabled,
        onButtonClick = onButtonClick,
        spacing = SliderSheetSpacing.Range,
        hideBeforeButtonClick = false,
        modifier = modifier,
        scrimColor = containerColor,
        slider = {
            RangeSliderControl(
                options = options,
                minOption = selectedMinValue,
                maxOption = selectedMaxValue,
                onValuesChange = onValuesChange,
                minDistance = minStepsBetweenSliders
            )
        },
        titlePostfixComposable = content,
        onDismiss = onDismiss,
    )
}

/**
 * Single-choice variant. containerColor (the scrim) defaults to the primaryOverlay token unless the
 * caller supplies one.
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
    containerColor: Color = DesignTokens.Color.primaryOverlay.color,
    buttonEnabled: Boolean = true,
    content: @Composable (() -> Unit)? = null,
) {
    // This uses the same SliderSheet as RangeSlider, but with single spacing. The nullable
    // selectedValue is handed to SingleSliderControl unchanged.
    SliderSheet(
        title = title,
        subtitle = subtitle,
        checkboxLabel = checkboxText,
        isCheckboxChecked = checkboxChecked,
        onCheckboxToggled = onCheckboxToggled,
        buttonText = buttonText,
        buttonEnabled = buttonEnabled,
        onButtonClick = onButtonClick,
        spacing = SliderSheetSpacing.Single,
        hideBeforeButtonClick = false,
        modifier = modifier,
        scrimColor = containerColor,
        slider = {
            SingleSliderControl(
                options = options,
                option = selectedValue,
                onValueChange = onValueChange
            )
        },
        titlePostfixComposable = content,
        onDismiss = onDismiss,
    )
}
