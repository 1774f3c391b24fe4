/*
 * Wraps either a solid Color or a Brush; each public constructor sets one and leaves the other
 * null.
 */
package com.aa.swipe.ui.compose.theme

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

class ColorToken private constructor(val color: Color?, val brush: Brush?) {

    constructor(brush: Brush): this(null, brush)

    constructor(color: Color): this(color, null)
}
