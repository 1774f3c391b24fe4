/*
 * Chooses how a list of subscription packages is shown: a single upgrade card when the list has a
 * default subscription upgrade, otherwise the shared package picker with fixed item and trailing
 * widths. The upgrade card draws a full-width divider line, then a custom Layout that stacks four
 * children top to bottom: highlight text, price description, an underline bar and the price. The
 * underline takes the width of the wider of the first two texts. The block is as wide as the wider
 * of that width and the price.
 */
package com.aa.swipe.ratecard.ui.subscription

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import app.offer.PackageModel
import app.offer.hasDefaultSubscriptionUpgrade
import com.aa.swipe.ratecard.ui.base.ModernizedRateCardPackages
import com.aa.swipe.ratecard.ui.base.resources.LocalRateCardResources
import com.aa.swipe.ui.compose.theme.drawRectColorToken
import kotlinx.collections.immutable.ImmutableList

@Composable
internal fun SubscriptionRateCardPackages(
    index: Int,
    packages: ImmutableList<PackageModel>,
    onRateCardSelected: (index: Int) -> Unit,
) {
    // In the upgrade case only the first package is rendered, and any other packages in the list
    // are not shown.
    if (packages.hasDefaultSubscriptionUpgrade()) {
        SubscriptionUpgradeRateCardPackage(packageModel = packages.first())
    } else {
        // packageBuilder is a val on an object, so the same lambda reference is passed on every
        // recomposition.
        ModernizedRateCardPackages(
            selectedIndex = index,
            packages = packages,
            itemWidth = 140.dp,
            trailingWidth = 156.dp,
            packageBuilder = SubscriptionRateCardSingletons.rateCardPackagesContent,
            onRateCardSelected = onRateCardSelected,
        )
    }
}

@Composable
fun SubscriptionUpgradeRateCardPackage(packageModel: PackageModel) {
    // Read in composition so the remembered measure policy below is rebuilt whenever the layout
    // direction changes, because centering takes it as input.
    val layoutDirection = LocalLayoutDirection.current
    // Both colours are read once here and captured by the draw lambdas of the divider and the
    // underline bar.
    val themeBackground = LocalRateCardResources.current.packageUpgradeDividerLineColor()
    val secondaryThemeBackground = LocalRateCardResources.current.packageUpgradeTextUnderlineColor()
    Column(modifier = Modifier.fillMaxWidth().height(180.dp).padding(vertical = 20.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Box(
            modifier =
                Modifier.height(1.dp).fillMaxWidth().drawWithCache {
                    onDrawBehind { drawRectColorToken(themeBackground, size = size) }
                },
        )
        Layout(
            modifier = Modifier.padding(top = 50.dp),
            measurePolicy = remember(layoutDirection) {
                // Children are picked by index in the order they are declared in content:
                // highlight, price description, underline bar, price. Reordering or removing a
                // child in content breaks this indexing.
                object : MeasurePolicy {
                    override fun MeasureScope.measure(
                        measurables: List<Measurable>,
                        constraints: Constraints,
                    ): MeasureResult {
                        val highlight = measurables[0].measure(constraints)
                        val priceDesc = measurables[1].measure(constraints)
                        // The divider is stretched to the wider of the two texts above it
                        val dividerWidth = highlight.width.coerceAtLeast(priceDesc.width)
                        // The Box has a height but no width modifier, so it settles at this
                        // minimum width. For example, a 120px highlight and a 90px description
                        // give a 120px bar. Both texts were measured against the same max width,
                        // so minWidth never exceeds maxWidth.
                        val divider = measurables[2].measure(constraints.copy(minWidth = dividerWidth))
                        val price = measurables[3].measure(constraints)
                        // For example, a 150px price against a 120px bar gives a 150px-wide
                        // layout.
                        val layoutWidth = price.width.coerceAtLeast(dividerWidth)
                        // Height is constraints.maxHeight, not the sum of the child heights. This
                        // depends on the parent Column's fixed 180dp height to keep maxHeight
                        // finite.
                        return layout(layoutWidth, constraints.maxHeight) {
                            // Children are stacked vertically, each centered horizontally
                            highlight.place(
                                0.coerceAtLeast(Alignment.CenterHorizontally.align(highlight.width, layoutWidth, layoutDirection)),
                                0,
                            )
                            // Each child's y is the sum of the heights placed above it. For
                            // example, a 40px highlight puts the description at y=40.
                            priceDesc.place(
                                0.coerceAtLeast(Alignment.CenterHorizontally.align(priceDesc.width, layoutWidth, layoutDirection)),
                                highlight.height,
                            )
                            // Continuing the example, a 30px description puts the bar at y=70.
                            // Padding modifiers are part of each child's measured height.
                            divider.place(
                                0.coerceAtLeast(Alignment.CenterHorizontally.align(divider.width, layoutWidth, layoutDirection)),
                                highlight.height + priceDesc.height,
                            )
                            // x is clamped at zero. Since every child is no wider than
                            // layoutWidth, centering gives x=(150-100)/2=25 for a 100px price in a
                            // 150px layout.
                            price.place(
                                0.coerceAtLeast(Alignment.CenterHorizontally.align(price.width, layoutWidth, layoutDirection)),
                                highlight.height + priceDesc.height + divider.height,
                            )
                        }
                    }
                }
            },
            content = {
                Text(
                    text = packageModel.highlightDesc,
                    textAlign = TextAlign.Center,
                    style = LocalRateCardResources.current.upgradePackageHighlightDescTextStyle(),
                )

                Text(
                    modifier = Modifier.padding(top = 2.dp),
                    text = packageModel.priceDesc,
                    textAlign = TextAlign.Center,
                    style = LocalRateCardResources.current.upgradePackagePriceDescTextStyle(),
                )

                Box(
                    modifier =
                        Modifier
                            .padding(top = 10.dp)
                            .height(1.dp)
                            .drawWithCache {
                                // The underline uses the secondary colour, unlike the full-width
                                // divider at the top of the card.
                                onDrawBehind { drawRectColorToken(secondaryThemeBackground, size = size) }
                            },
                )
                Text(
                    modifier = Modifier.padding(top = 10.dp),
                    text = packageModel.price,
                    textAlign = TextAlign.Center,
                    style = LocalRateCardResources.current.upgradePackagePriceTextStyle(),
                )
            },
        )
    }
}
