/*
 * Hosts a Compose layout inside a classic Android view. It draws a horizontal rule split by a
 * centered upgrade label, followed by a full-width rounded button in the brand color with a title
 * and subtitle, with fixed vertical gaps around them. Host code sets the label, button texts and
 * click handler by assigning the public MutableState fields, and each assignment recomposes the
 * content. The composition is disposed when the view tree's lifecycle owner is destroyed.
 */
package com.aa.swipe.spotlight.notesratecard.view

import android.content.Context
import android.util.AttributeSet
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.app.swipe.ui.compose.TitleSubTitleButton
import com.aa.swipe.ui.compose.theme.SwipeThemeV1
import com.aa.swipe.ui.compose.theme.SwipeThemeV1Locals

class NotesRedirectCtaView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AbstractComposeView(context, attrs, defStyleAttr) {
    /**
     * These strings are read inside Content, so they start empty and render blank until host code
     * assigns a value.
     */
    val redirectButtonTitle = mutableStateOf("")
    val redirectButtonSubTitle = mutableStateOf("")
    val redirectUpgradeText = mutableStateOf("")

    /**
     * Defaults to a no-op so a tap before the handler is assigned does nothing; replacing the
     * value recomposes the button with the new lambda.
     */
    val redirectButtonOnClick: MutableState<() -> Unit> = mutableStateOf({})

    @Composable
    override fun Content() {
        // Ties disposal to the ViewTreeLifecycleOwner's destruction, not to window detach, so the
        // composition survives the view being detached and reattached while that lifecycle lives.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        SwipeThemeV1 {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Divider()
                // Padding on an empty Spacer acts as a 26dp vertical gap between the rule and the
                // button.
                Spacer(modifier = Modifier.padding(top = 26.dp))
                TitleSubTitleButton(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .heightIn(min = 60.dp) // Set minimum height
                            .background(
                                SwipeThemeV1Locals.colorScheme.backgroundBrand,
                                RoundedCornerShape(28.dp),
                            ),
                    title = redirectButtonTitle.value,
                    subTitle = redirectButtonSubTitle.value,
                    color = SwipeThemeV1Locals.colorScheme.textElevatedPrimary,
                    onClick = redirectButtonOnClick.value,
                )
                // Leaves 60dp of empty space below the button.
                Spacer(modifier = Modifier.padding(top = 60.dp))
            }
        }
    }

    /**
     * Reports this view's concrete class name to accessibility services.
     */
    override fun getAccessibilityClassName(): CharSequence = this::class.java.name

    @Composable
    fun Divider() {
        // Min intrinsic height makes the row as tall as the label, so each segment's fillMaxHeight
        // matches the text height and its line sits at the label's vertical middle.
        Row(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .height(IntrinsicSize.Min),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // First divider segment
            DividerSegment(modifier = Modifier.weight(1f).fillMaxHeight())
            // Text in the middle
            Text(
                text = redirectUpgradeText.value,
                modifier = Modifier.padding(horizontal = 10.dp),
                style =
                    TextStyle(
                        color = SwipeThemeV1Locals.colorScheme.textSecondary,
                        fontSize = SwipeThemeV1Locals.fontSize.mediumSmall,
                        fontWeight = FontWeight.Normal,
                        fontFamily = SwipeThemeV1Locals.fontFamily.value,
                        platformStyle = PlatformTextStyle(includeFontPadding = false),
                    ),
            )

            // Second divider segment
            DividerSegment(modifier = Modifier.weight(1f).fillMaxHeight())
        }
    }

    @Composable
    fun DividerSegment(modifier: Modifier = Modifier) {
        // The theme color is read here, in composable scope, because the draw lambda below cannot
        // read composition locals.
        val dividerColor = SwipeThemeV1Locals.colorScheme.borderTertiary
        Box(
            modifier =
                modifier.drawWithCache {
                    // drawWithCache keeps the draw block until the box size or the captured color
                    // changes.
                    drawDividerWithCache(dividerColor)
                },
        )
    }

    private fun CacheDrawScope.drawDividerWithCache(color: Color) =
        onDrawBehind {
            drawDividerLine(color)
        }

    /**
     * The line starts at half the box height and runs down by its thickness across the full width;
     * for a 40px-tall box it occupies 20px to 23px at density 3.
     */
    private fun DrawScope.drawDividerLine(color: Color) {
        // Converted with the current density, so 1dp is 3px at density 3.
        val dividerThickness = 1.dp.toPx()

        // Draw straight line
        drawRect(
            color = color,
            topLeft = Offset(0f, size.height / 2),
            size = Size(size.width, dividerThickness),
        )
    }
}
