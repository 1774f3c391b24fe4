/*
 * Supplies the chevron icon used by the section header, built lazily from one filled path. The
 * 16-unit viewport matches the 16dp default size, so path coordinates read as dp, and the fixed
 * dark fill is overridden by the header's tint.
 */
package app.renvevan

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

internal object SectionIcons {
    // Built once on first access, then reused.
    private var _sectionCheveron: ImageVector? = null
    val sectionCheveron: ImageVector
        get() {
            if (_sectionCheveron != null) {
                return _sectionCheveron!!
            }
            // The builder's output is assigned before the return, so the non-null assertion below
            // always holds.
            _sectionCheveron = Builder(
                name = "SectionCheveron", defaultWidth = 16.0.dp, defaultHeight = 16.0.dp,
                viewportWidth = 16.0f, viewportHeight = 16.0f
            ).apply {
                // The path is filled with no stroke, so the stroke settings have no visible
                // effect.
                path(
                    fill = SolidColor(Color(0xFF0F0F0F)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = NonZero
                ) {
                    // Outline of an upward-pointing chevron with its apex near (8, 4.33);
                    // RenveVan rotates it 180° when collapsed.
                    moveTo(1.33337f, 10.5878f)
                    lineTo(2.36658f, 11.667f)
                    // The inner apex at y 6.34 against the outer apex at 4.33 gives the chevron a
                    // band about 2 units thick.
                    lineTo(8.00004f, 6.34481f)
                    lineTo(13.6335f, 11.667f)
                    lineTo(14.6667f, 10.5878f)
                    lineTo(8.00029f, 4.33366f)
                    lineTo(7.99979f, 4.33366f)
                    lineTo(1.33337f, 10.5878f)
                    close()
                }
            }.build()
            return _sectionCheveron!!
        }
}
