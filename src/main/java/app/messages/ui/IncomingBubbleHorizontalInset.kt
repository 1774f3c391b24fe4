/*
 * Pairs a start and an end Dp value in one immutable value type.
 */
package app.messages.ui

import androidx.compose.ui.unit.Dp

data class IncomingBubbleHorizontalInset(val start: Dp, val end: Dp)
