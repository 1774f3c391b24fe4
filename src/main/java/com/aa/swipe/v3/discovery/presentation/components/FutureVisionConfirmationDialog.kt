/*
 * Shows a modal "are you sure you want to exit" dialog as a rounded card that fills the screen
 * width except for a 24dp margin on each side, with the screen behind it dimmed. The card has an
 * image header with a close icon over its top-left corner, then a title, body text and a button.
 * That block is pulled upward so it overlaps the image. The close icon and the dialog's own
 * dismiss request both call onDismiss, and the button calls onKeepDiscovering. DimBehindDialog
 * must run inside the dialog content so it can reach the dialog's window.
 */
package com.aa.swipe.v3.discovery.presentation.components

import android.view.WindowManager
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.DialogWindowProvider
import com.aa.swipe.v3.design.components.button.ButtonStyles
import com.aa.swipe.v3.design.components.button.PrimaryString
import com.aa.swipe.R
import app.ui.text2.Text
import designtokens.Body
import app.design.tokens.DesignTokens
import designtokens.Heading

/** Dim amount of the scrim behind the dialog (0.0 = fully transparent, 1.0 = fully opaque). */
private const val ScrimAlpha = 0.75f

/**
 * Dims the content behind the dialog window by [ScrimAlpha].
 * Must be called from within [Dialog]’s content (inside the dialog’s view tree).
 */
@Composable
private fun DimBehindDialog() {
    val view = LocalView.current
    // In a Compose Dialog, the content view's parent provides the dialog window. If the cast
    // fails, window is null and no dimming is applied.
    val window = (view.parent as? DialogWindowProvider)?.window
    // SideEffect runs after every successful composition, so the flag and dim amount are applied
    // again on each recomposition. Setting them again leaves the same result.
    SideEffect {
        window?.run {
            addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            setDimAmount(ScrimAlpha)
        }
    }
}

/** Dialog corner radius in dp. */
private val DialogCornerRadius = 20.dp

/** Close button size in dp. */
private val CloseButtonSize = 22.dp

/** Amount the title block overlaps the image (in dp). */
private val TitleImageOverlap = 50.dp

/**
 * Confirmation dialog, not limited to the platform default width, with the background dimmed behind.
 *
 * @param onDismiss Called when the user taps the close (X) button or the dialog is dismissed.
 * @param onKeepDiscovering Called when the user taps the keep discovering button.
 */
@Composable
fun FutureVisionConfirmationDialog(
    onDismiss: () -> Unit,
    onKeepDiscovering: () -> Unit,
) {
    // Because dismissOnClickOutside is false, tapping the scrim never calls onDismiss, but back
    // press still does by default. Turning off usePlatformDefaultWidth lets the card stretch past
    // the platform's standard dialog width.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(
            dismissOnClickOutside = false,
            usePlatformDefaultWidth = false
        )
    ) {
        // This is called first inside the dialog content so that LocalView resolves to the
        // dialog's view rather than the activity's view.
        DimBehindDialog()
        // Padding is applied before background, so the rounded card is drawn 24dp in from each
        // screen edge instead of edge to edge.
        Column(
            modifier = Modifier
                .padding(horizontal = 24.dp)
                .fillMaxWidth()
                .background(
                    color = DesignTokens.Color2.Dialog2.bg.color,
                    shape = RoundedCornerShape(DialogCornerRadius)
                ),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The Box layers the close icon on top of the header image.
            Box(
                modifier = Modifier.fillMaxWidth()
            ) {
                // FillWidth scales the image to the card width and sets its height proportionally.
                // The image is decorative, so it has no content description.
                Image(
                    painter = painterResource(R.drawable.free_ui_x_curved),
                    contentDescription = null,
                    modifier = Modifier.fillMaxWidth(),
                    contentScale = ContentScale.FillWidth
                )

                // Padding comes before size, so the 16dp inset sits outside the 22dp tappable
                // area. Passing indication as null removes the ripple when the icon is tapped.
                Image(
                    painter = painterResource(R.drawable.ic_close_1),
                    contentDescription = stringResource(R.string.cross_icon_button_cd),
                    colorFilter = ColorFilter.tint(DesignTokens.Color.OnBackground.primary.color),
                    modifier = Modifier
                        .align(Alignment.TopStart)
                        .padding(start = 16.dp, top = 16.dp)
                        .size(CloseButtonSize)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = onDismiss
                        )
                )
            }

            // Title + body + button block, overlapping the image by TitleImageOverlap
            Column(
                modifier = Modifier
                    .offset(y = -TitleImageOverlap),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                // The enclosing column's offset of minus 50dp moves only where it is drawn, not
                // how it is measured. The card therefore keeps 50dp of extra space below the
                // button.
                Text(
                    text = stringResource(R.string.are_you_sure_you_want_to_exit),
                    modifier = Modifier.padding(horizontal = 28.dp),
                    style = Heading.title,
                    color = DesignTokens.Color.OnBackground.primary,
                    textAlign = TextAlign.Center
                )

                // Spacing between the title and the body text.
                Spacer(modifier = Modifier.height(16.dp))

                // Body copy
                Text(
                    text = stringResource(R.string.if_you_choose_to_leave_the_discover_section),
                    modifier = Modifier.padding(horizontal = 20.dp),
                    style = Body.body,
                    color = DesignTokens.Color.OnBackground.primary,
                    textAlign = TextAlign.Center,
                )

                // Larger spacing that separates the text from the action button.
                Spacer(modifier = Modifier.height(40.dp))

                // fillMaxWidth comes before padding, so the button spans the block's width minus
                // 24dp on each side. The button is always enabled.
                ButtonStyles.ButtonVariantStyle.PrimaryString(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 24.dp),
                    text = stringResource(R.string.keep_discovering),
                    enabled = true,
                    onClick = onKeepDiscovering,
                )
            }
        }
    }
}
