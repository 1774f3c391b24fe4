package com.aa.swipe.v3.design.components.sheet.slider

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.aa.swipe.v3.design.components.CheckboxComponents
import com.aa.swipe.v3.design.components.button.ButtonStyles
import com.aa.swipe.v3.design.components.button.PrimaryString
import com.elvodex.v3.design.components.sheet.DismissGuard
import com.elvodex.v3.design.components.sheet.guardedSheetSwipeGesture
import com.elvodex.v3.design.components.sheet.rememberGuardedSheetState
import com.elvodex.v3.design.components.sheet.sheetSwipeGesture
import com.aa.swipe.v3.ext.trackPosition
import kotlinx.coroutines.launch
import app.design.tokens.DesignTokens
import app.design.tokens.TypographyBodyTokens
import app.design.tokens.TypographyHeadingTokens
import app.ui.text2.Text

/**
 * A bottom sheet that displays a slider Composable.
 *
 * @param title Title of the sheet.
 * @param subtitle Subtitle of the sheet. Pass null to skip.
 * @param checkboxLabel Label of the checkbox. Pass null to skip.
 * @param isCheckboxChecked Whether the checkbox is checked.
 * @param onCheckboxToggled The callback when the checkbox is toggled.
 * @param buttonText Text of the button.
 * @param buttonEnabled Whether the button is enabled.
 * @param hideBeforeButtonClick If true, the sheet will be hidden before the `onButtonClick` is
 *   called.
 * @param onButtonClick The callback when the button is clicked.
 * @param onDismiss The callback when the sheet is dismissed.
 * @param spacing The spacing between the elements in the sheet.
 * @param modifier The modifier to be applied to the sheet.
 * @param scrimColor The color of the scrim behind the sheet.
 * @param titlePostfixComposable A Composable that can be added after the title.
 * @param slider The Composable slider.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
public fun SliderSheet(
    title: String,
    subtitle: String?,
    checkboxLabel: String?,
    isCheckboxChecked: Boolean,
    onCheckboxToggled: () -> Unit,
    buttonText: String,
    buttonEnabled: Boolean,
    onButtonClick: () -> Unit,
    onDismiss: () -> Unit,
    spacing: SliderSheetSpacing,
    hideBeforeButtonClick: Boolean,
    modifier: Modifier = Modifier,
    scrimColor: Color = DesignTokens.Color.primaryOverlay.color,
    titlePostfixComposable: (@Composable () -> Unit)? = null,
    slider: @Composable () -> Unit,
) {
    val scope = rememberCoroutineScope()
    // Remembered so the sheet state and the slider's gesture modifier hold the same DismissGuard
    // instance. A new instance on each recomposition would split that link.
    val dismissGuard = remember { DismissGuard() }
    val sheetState = rememberGuardedSheetState(guard = dismissGuard)

    // The drag handle is empty and the window insets are zeroed, so the sheet adds no inset
    // padding of its own. The navigation bar inset comes from the Box inside it instead.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        modifier = modifier.wrapContentHeight(),
        sheetState = sheetState,
        containerColor = DesignTokens.Color.Surface.bg.color,
        scrimColor = scrimColor,
        dragHandle = {},
        contentWindowInsets = { WindowInsets(0, 0, 0, 0) },
    ) {
        // This supplies the navigation bar inset that contentWindowInsets removed. The button's
        // own 24dp bottom padding is added on top of it.
        Box(modifier = Modifier.navigationBarsPadding(), contentAlignment = Alignment.Center) {
            SliderSheetContent(
                title = title,
                subtitle = subtitle,
                checkboxLabel = checkboxLabel,
                isCheckboxChecked = isCheckboxChecked,
                onCheckboxToggled = onCheckboxToggled,
                buttonText = buttonText,
                onButtonClick = {
                    if (hideBeforeButtonClick) {
                        // The click is reported only once the sheet has been hidden
                        scope.launch {
                            // If the scope is cancelled while hide() is suspended, for example
                            // because this composable leaves composition, the coroutine stops here
                            // and onButtonClick is never called.
                            sheetState.hide()
                            onButtonClick.invoke()
                        }
                    } else {
                        // Runs at once while the sheet is still showing, so the caller decides
                        // whether to dismiss.
                        onButtonClick.invoke()
                    }
                },
                spacing = spacing,
                sliderModifier =
                    Modifier
                        .guardedSheetSwipeGesture(dismissGuard)
                        .sheetSwipeGesture()
                        .trackPosition(),
                buttonEnabled = buttonEnabled,
                titlePostfixComposable = titlePostfixComposable,
                slider = slider,
            )
        }
    }
}

/**
 * Usable without the sheet. The default sliderModifier adds no swipe gesture handling around the
 * slider.
 */
@Composable
public fun SliderSheetContent(
    title: String,
    subtitle: String?,
    checkboxLabel: String?,
    isCheckboxChecked: Boolean,
    onCheckboxToggled: () -> Unit,
    buttonText: String,
    onButtonClick: () -> Unit,
    spacing: SliderSheetSpacing,
    modifier: Modifier = Modifier,
    sliderModifier: Modifier = Modifier,
    buttonEnabled: Boolean = true,
    titlePostfixComposable: (@Composable () -> Unit)? = null,
    slider: @Composable () -> Unit,
) {
    // The slider ends up 32dp in from each edge: 24dp here plus 8dp on its Box.
    Column(
        modifier =
            modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(Modifier.height(spacing.top))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = title,
                style = TypographyHeadingTokens.title,
                color = DesignTokens.Color.OnBackground.primary,
                textAlign = TextAlign.Center,
            )
            // The titleToPostfix gap only appears when a postfix is given, so a bare title stays
            // centred.
            titlePostfixComposable?.let {
                Spacer(Modifier.width(spacing.titleToPostfix))
                it()
            }
        }
        // Exactly one gap separates the title from the slider: titleToSubtitle plus
        // subtitleToSlider with a subtitle, otherwise titleToSlider.
        if (subtitle != null) {
            Spacer(Modifier.height(spacing.titleToSubtitle))
            Text(
                text = subtitle,
                modifier = Modifier.fillMaxWidth(),
                style = TypographyBodyTokens.body,
                color = DesignTokens.Color.OnBackground.primary,
                textAlign = TextAlign.Center,
            )
            Spacer(Modifier.height(spacing.subtitleToSlider))
        } else {
            Spacer(Modifier.height(spacing.titleToSlider))
        }

        // The padding comes before sliderModifier, so its gestures and position tracking cover
        // only the area inside the 8dp inset.
        Box(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 8.dp)
                    .then(sliderModifier),
            contentAlignment = Alignment.Center,
        ) { slider() }
        // The let block ends with a Spacer call, which returns Unit, not null. So the elvis
        // branch, and with it sliderToButton, runs only when checkboxLabel is null.
        checkboxLabel?.let {
            Spacer(Modifier.height(spacing.sliderToCheckbox))
            CheckboxComponents.RoundedWithLabel(
                checked = isCheckboxChecked,
                onCheckedChange = onCheckboxToggled,
                label = it,
            )
            Spacer(Modifier.height(spacing.checkboxToButton))
        } ?: Spacer(Modifier.height(spacing.sliderToButton))

        ButtonStyles.ButtonVariantStyle.PrimaryString(
            modifier = Modifier.fillMaxWidth().padding(bottom = 24.dp),
            enabled = buttonEnabled,
            text = buttonText,
            onClick = onButtonClick,
        )
    }
}
