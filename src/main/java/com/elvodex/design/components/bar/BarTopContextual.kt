package com.elvodex.design.components.bar

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.isSpecified
import com.aa.swipe.R
import app.design.tokens.DesignTokens
import kotlin.math.max

private val DefaultCenterMinGap = 2.dp

private val LogoVerticalPadding = 12.dp

/** Tamaño de icono usado en las previews de la barra. */
val PreviewIconSize: Dp = 40.dp

/** Altura por defecto de la barra superior: alto intrínseco del logo más padding vertical. */
@Composable
fun BarTopScope.defaultHeight(): Dp {
    val density = LocalDensity.current
    // The intrinsic size is in pixels, so it is converted with the current density.
    val logoHeight = painterResource(R.drawable.ic_logo_pelais_complete)
        .intrinsicSize
        .height
    val logoHeightDp = with(density) {
        logoHeight.toDp()
    }
    // For example, a 24.dp logo gives a 48.dp bar.
    return logoHeightDp + LogoVerticalPadding * 2
}

/**
 * Barra superior contextual con tres slots (Start / Center / End).
 *
 * El slot **Center** se centra respecto al **ancho total** de la barra, pero su posición
 * se limita para dejar al menos [minCenterGap] respecto a Start y End, y su ancho máximo
 * es el espacio restante entre ambos laterales. **Start** se alinea a la izquierda y
 * **End** a la derecha; los tres slots se centran verticalmente.
 *
 * Altura por defecto: logo + padding vertical de 12.dp por lado.
 *
 * @param height altura de la barra; si no está especificada, no se fija ninguna altura.
 * @param insets insets aplicados como padding alrededor de la barra.
 * @param horizontalPadding padding horizontal aplicado alrededor de toda la barra.
 * @param minCenterGap separación mínima requerida entre el centro y cada lateral.
 */
@Composable
fun BarTopScope.Contextual(
    modifier: Modifier = Modifier,
    height: Dp = BarTopScope.defaultHeight(),
    insets: WindowInsets = WindowInsets.statusBars,
    horizontalPadding: Dp = 12.dp,
    minCenterGap: Dp = DefaultCenterMinGap,
    start: @Composable () -> Unit = {},
    center: @Composable () -> Unit = {},
    end: @Composable () -> Unit = {}
) {
    Layout(
        content = {
            Box(contentAlignment = Alignment.CenterStart) { start() }
            Box(contentAlignment = Alignment.Center) { center() }
            Box(contentAlignment = Alignment.CenterEnd) { end() }
        },
        modifier = modifier
            .windowInsetsPadding(insets)
            .then(if (height.isSpecified) Modifier.height(height) else Modifier)
            .padding(horizontal = horizontalPadding),
        measurePolicy = remember(minCenterGap) {
            // The policy is rebuilt only when minCenterGap changes.
            object : MeasurePolicy {
                override fun MeasureScope.measure(
                    measurables: List<Measurable>,
                    constraints: Constraints
                ): MeasureResult {
                    val gapPx = minCenterGap.roundToPx()
                    // Loose minimums let each slot wrap its content instead of stretching to the
                    // bar's minimum size.
                    val looseConstraints = constraints.copy(minWidth = 0, minHeight = 0)

                    // Start and End are measured first because Center's maximum width depends on
                    // them. The indices follow the content order.
                    val startPlaceable = measurables[0].measure(looseConstraints)
                    val endPlaceable = measurables[2].measure(looseConstraints)

                    val totalWidth = constraints.maxWidth

                    // Floored at 0 so the constraint is never negative. If the sides and gaps fill
                    // the bar, Center gets zero width.
                    val centerMaxWidth = max(
                        0,
                        totalWidth - startPlaceable.width - endPlaceable.width - gapPx * 2,
                    )
                    val centerPlaceable = measurables[1].measure(
                        looseConstraints.copy(maxWidth = centerMaxWidth),
                    )

                    val centerMinX = startPlaceable.width + gapPx
                    // Taking the max keeps the range non-empty, so coerceIn does not throw when
                    // the sides leave less room than the centre needs.
                    val centerMaxX = max(
                        centerMinX,
                        totalWidth - endPlaceable.width - gapPx - centerPlaceable.width,
                    )
                    // Centre on the full width, then clamp between the sides. For example, with
                    // width 360, Start 120, End 48, gap 2 and Center 200, the centred x of 80 is
                    // raised to 122.
                    val centeredX = ((totalWidth - centerPlaceable.width) / 2)
                        .coerceIn(centerMinX, centerMaxX)

                    // Tallest slot, clamped to the incoming constraints. A fixed height from
                    // Modifier.height sets min equal to max, so that height wins.
                    val resolvedHeight = max(
                        startPlaceable.height,
                        max(centerPlaceable.height, endPlaceable.height),
                    ).coerceIn(constraints.minHeight, constraints.maxHeight)

                    return layout(totalWidth, resolvedHeight) {
                        // Integer division rounds the vertical offset down. It goes negative for a
                        // slot taller than the bar.
                        startPlaceable.place(0, (resolvedHeight - startPlaceable.height) / 2)
                        centerPlaceable.place(centeredX, (resolvedHeight - centerPlaceable.height) / 2)
                        endPlaceable.place(
                            totalWidth - endPlaceable.width,
                            (resolvedHeight - endPlaceable.height) / 2,
                        )
                    }
                }
            }
        },
    )
}

/**
 * Logo de la marca usado como ancla autorizada de la App Bar.
 */
@Composable
fun BarTopScope.AppLogo(
    modifier: Modifier = Modifier
) {
    Image(
        painter = painterResource(R.drawable.ic_logo_pelais_complete),
        contentDescription = null,
        modifier = modifier
    )
}
