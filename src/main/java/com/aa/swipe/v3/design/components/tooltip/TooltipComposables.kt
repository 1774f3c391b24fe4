/*
 * Holds reusable composable lambdas for tooltip demos: labeled buttons that act as anchors, bubble
 * contents for each TooltipAnchorPosition, and a demo layout that puts four anchors in two rows.
 * The demo passes each anchor a text, a position and one of the button lambdas defined here.
 * Colors and text style come from LocalAppColors and TypographyBodyTokens, read when the lambda
 * composes. The lambdas are properties, so each is created once with the object and the same
 * instance is reused.
 */
package com.aa.swipe.v3.design.components.tooltip

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TooltipScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.aa.swipe.v3.design.components.tooltip.Tooltip.TooltipAnchorPosition
import theme.LocalAppColors
import app.design.tokens.TypographyBodyTokens

/**
 * Wrapper object for composable functions used in Tooltip components.
 */
object TooltipComposables {
    
    /**
     * Draws nothing; it fits any slot typed as a parameterless composable.
     */
    val EmptyContent: @Composable () -> Unit = {}

    // Button labels and buttons for the start/end tooltip demos
    val StartLabel: @Composable (RowScope.() -> Unit) = { Text("Start") }
    /**
     * StartLabel has a RowScope receiver because Button lays out its content in a Row, so the
     * label can be passed directly as the content parameter. The button's own onClick is empty.
     */
    val StartButton: @Composable (() -> Unit) = { Button(onClick = {}, content = StartLabel) }

    val EndLabel: @Composable (RowScope.() -> Unit) = { Text("End") }
    val EndButton: @Composable (() -> Unit) = { Button(onClick = {}, content = EndLabel) }
    
    /**
     * A full-width box, filled with the theme background, centers a column whose children sit 24dp
     * apart. The column holds an instruction line, then a row with the vertical positions and a
     * row with the horizontal ones, and each row spaces its anchors 16dp apart.
     */
    val TooltipDemo: @Composable (() -> Unit) = {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(LocalAppColors.current.background.color),
            contentAlignment = Alignment.Center
        ) {
            Column(
                verticalArrangement = Arrangement.spacedBy(24.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    "Click any button to show its tooltip:",
                    style = TypographyBodyTokens.current.body,
                    color = LocalAppColors.current.text.color
                )

                // Top + Bottom
                Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
                    // The anchor content is a Button whose label comes from TooltipContent6.
                    Tooltip.TooltipAnchor(
                        text = "This is a top tooltip!",
                        position = TooltipAnchorPosition.TOP,
                        content = TopTooltipContent
                    )

                    Tooltip.TooltipAnchor(
                        text = "This is a bottom tooltip!",
                        position = TooltipAnchorPosition.BOTTOM,
                        content = BottomTooltipContent
                    )
                }

                // Start + End
                Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
                    // The start and end anchors use StartButton and EndButton, built the same way
                    // as the top and bottom buttons but from separate label lambdas.
                    Tooltip.TooltipAnchor(
                        text = "Start tooltip",
                        position = TooltipAnchorPosition.START,
                        content = StartButton
                    )

                    Tooltip.TooltipAnchor(
                        text = "End tooltip",
                        position = TooltipAnchorPosition.END,
                        content = EndButton
                    )
                }
            }
        }
    }
    
    /**
     * The TooltipScope receiver is an experimental Material3 type, so each lambda that uses it
     * needs this opt-in.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    val CustomTopTooltip: @Composable (TooltipScope.() -> Unit) = {
        Tooltip.TooltipBubble(
            text = "Custom top tooltip",
            position = TooltipAnchorPosition.TOP
        )
    }

    /**
     * Wraps a single-letter Text in TooltipComponent. TooltipContent18, 20 and 22 follow the same
     * pattern with other letters.
     */
    val TooltipContent16: @Composable (() -> Unit) = { TooltipComponent { Text("T") } }
    
    /**
     * The bubble text reads "Bottom sheet", and the position is BOTTOM.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    val TooltipContent17: @Composable (TooltipScope.() -> Unit) = { 
        Tooltip.TooltipBubble(
            text = "Bottom sheet",
            position = TooltipAnchorPosition.BOTTOM
        ) 
    }
    
    val TooltipContent18: @Composable (() -> Unit) = { TooltipComponent { Text("B") } }
    
    @OptIn(ExperimentalMaterial3Api::class)
    val TooltipContent19: @Composable (TooltipScope.() -> Unit) = { 
        Tooltip.TooltipBubble(
            text = "Left tooltip",
            position = TooltipAnchorPosition.START
        ) 
    }
    
    val TooltipContent20: @Composable (() -> Unit) = { TooltipComponent { Text("L") } }
    
    @OptIn(ExperimentalMaterial3Api::class)
    val TooltipContent21: @Composable (TooltipScope.() -> Unit) = { 
        Tooltip.TooltipBubble(
            text = "Right tooltip",
            position = TooltipAnchorPosition.END
        ) 
    }
    
    val TooltipContent22: @Composable (() -> Unit) = { TooltipComponent { Text("R") } }
    
    /**
     * The RowScope receiver allows this to be called inside Button's content lambda, which
     * supplies that scope, as TopTooltipContent does.
     */
    val TooltipContent6: @Composable (RowScope.() -> Unit) = { Text("Top") }
    
    val TopTooltipContent: @Composable (() -> Unit) = { Button(onClick = {}) { TooltipContent6() } }
    
    val TooltipContent8: @Composable (RowScope.() -> Unit) = { Text("Bottom") }
    
    /**
     * Same structure as TopTooltipContent, with TooltipContent8 as the button label.
     */
    val BottomTooltipContent: @Composable (() -> Unit) = { Button(onClick = {}) { TooltipContent8() } }
}
