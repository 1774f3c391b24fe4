/*
 * Draws a circular checkbox as a ControlPlaceholder extension. An unselected circle is always
 * drawn, and a second, selected circle with a check icon appears only while checked is true. The
 * component keeps no state of its own. A click reports the toggled value through onCheckedChange,
 * and the caller must pass that value back as checked before the view changes.
 */
package design.control

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.tokens.BorderStyle
import app.tokens.BorderToken
import app.tokens.applyBorderToken
import app.tokens.applyColorToken
import app.tokens.applySizingToken
import design.tokens.CheckboxSizeTokens
import design.tokens.CheckboxTokens
import design.tokens.PrimaryBackgroundColorTokens
import design.tokens.PrimaryBorderColorTokens
import androidx.compose.foundation.Image
import shape.ShapeDefaults

@Composable
fun ControlPlaceholder.Checkbox(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
) {
    // The callback gets the opposite of the current value. For example, checked = false sends
    // true, and the drawing stays the same until the caller feeds it back.
    Button(
        onClick = { onCheckedChange(checked.not()) },
    ) {
        // Drawn in both states with the same size and border width as the selected circle, so only
        // the colors differ.
        Box(
            modifier = Modifier
                .applySizingToken(CheckboxSizeTokens.main)
                .applyColorToken(PrimaryBackgroundColorTokens.unselected)
                .applyBorderToken(
                    BorderToken(
                        width = CheckboxTokens.borderWidth,
                        style = BorderStyle.SOLID,
                        color = PrimaryBorderColorTokens.unselected,
                    ),
                    ShapeDefaults.circle,
                ),
        )
        // Only exit is set, so showing uses AnimatedVisibility's default enter transition while
        // hiding fades out.
        AnimatedVisibility(
            visible = checked,
            exit = fadeOut()
        ) {
            // The clip comes before the background color so the fill stays inside the round
            // border.
            Box(
                modifier = Modifier
                    .applySizingToken(CheckboxSizeTokens.main)
                    .clip(ShapeDefaults.circle)
                    .applyBorderToken(
                        BorderToken(
                            width = CheckboxTokens.borderWidth,
                            style = BorderStyle.SOLID,
                            color = PrimaryBorderColorTokens.selected,
                        ),
                        ShapeDefaults.circle,
                    )
                    .applyColorToken(PrimaryBackgroundColorTokens.selected),
                contentAlignment = Alignment.Center,
            ) {
                // The icon is centered by contentAlignment, and its description exists only while
                // this checked branch is visible.
                Image(
                    painter = painterResource(R.drawable.ic_check),
                    contentDescription = stringResource(R.string.checkbox_checked)
                )
            }
        }
    }
}
